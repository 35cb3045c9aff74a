/*
 * Shows a bottom sheet for buying chapters of a course. It fills the header views from a
 * CourseDetailBean and lists the bean's chapterList in a CoursePayAdapter. The submit button's
 * price label is kept current as single chapters or all chapters are toggled. totalPrice returns
 * the sum of selected, unbought chapter prices and also rewrites the shared chapterids field, so
 * every toggle path calls it before the label or submit reads chapterids. On submit, the course
 * id, that comma-joined id string and the matching chapters go to the CallBack set through
 * setCallBack.
 */
package com.quavifen.jiaotongketang.widget.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CoursePayAdapter;
import com.quavifen.jiaotongketang.util.BigDecimalUtils;
import com.quavifen.jiaotongketang.util.CourseBiz;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.Utils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买课程
 */
public class BuyCoursePopupView extends BottomPopupView {
    ImageView ivImage;
    ImageView ivClose;
    ImageView ivSelectAll;
    TextView tvPrice;
    TextView tvTime;
    TextView tvTitle;
    RecyclerView mRecycler;
    /**
     * Mirrors whether the whole list is selected; recomputed after each item tap and fed back into
     * CourseBiz.selectAll when the select-all icon is tapped.
     */
    boolean isAllSelect = false;
    CallBack callBack;
    /**
     * Comma-joined ids of selected, unbought chapters, written only by totalPrice; stays null
     * until totalPrice first runs, and submit treats null or empty as nothing chosen.
     */
    String chapterids;
    SuperButton btn_submit;
    CourseDetailBean mDetailBean;

    /**
     * The bean is only stored here; views are looked up and filled in onCreate.
     */
    public BuyCoursePopupView(@NonNull Context context, CourseDetailBean detailBean) {
        super(context);
        this.mDetailBean = detailBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImage = findViewById(R.id.ivImage);
        ivClose = findViewById(R.id.ivClose);
        ivSelectAll = findViewById(R.id.ivSelectAll);
        tvPrice = findViewById(R.id.tvPrice);
        tvTime = findViewById(R.id.tvTime);
        tvTitle = findViewById(R.id.tvTitle);
        btn_submit = findViewById(R.id.btn_submit);
        mRecycler = findViewById(R.id.mRecycler);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no bean or no chapters the popup still opens with a working close button, but the
        // list, select-all and submit listeners are never attached.
        if (mDetailBean == null || Utils.isNullOrEmpty(mDetailBean.chapterList)) return;
        ImageLoaderUtils.display(getContext(), ivImage, UrlFactory.getImageUrl(mDetailBean.imgPath));
        tvPrice.setText(String.format(App.getAppContext().getString(R.string.money_sign_format), mDetailBean.price));
        tvTime.setText(String.format(App.getAppContext().getString(R.string.keep_days), mDetailBean.keepDays));
        tvTitle.setText(mDetailBean.title);
        isAllSelect = CourseBiz.isSelectAll(mDetailBean.chapterList);
        CourseBiz.checkItem(isAllSelect, ivSelectAll);
        // This first totalPrice call also seeds chapterids, so chapters that arrive pre-selected
        // can be submitted without any tap.
        btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), totalPrice(mDetailBean.chapterList)));
        CoursePayAdapter payAdapter = new CoursePayAdapter(mDetailBean.chapterList);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //全选模式系统会自动选中，所以要排除已经购买了得课程
                if (mDetailBean.chapterList.get(position).isBuy) return;
                isAllSelect = CourseBiz.selectOne(mDetailBean.chapterList, position);
                CourseBiz.checkItem(isAllSelect, ivSelectAll);
                boolean selectAll = CourseBiz.isSelectAll(mDetailBean.chapterList);
                if (CourseBiz.isHasBuy(mDetailBean.chapterList)) {
                    btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), totalPrice(mDetailBean.chapterList)));
                } else {
                    // When no chapter is already bought and every chapter ends up selected, the
                    // label shows the course's own price instead of the chapter sum, which may
                    // differ from it.
                    if (selectAll) {
                        // 刷新已选章节 id
                        totalPrice(mDetailBean.chapterList);
                        btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), mDetailBean.price));
                    } else {
                        btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), totalPrice(mDetailBean.chapterList)));
                    }
                }
                // Only the tapped row is redrawn, whereas select-all redraws every row because any
                // of them may change.
                payAdapter.notifyItemChanged(position);
            }
        });
        ivSelectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // CourseBiz.selectAll gets the current flag and the icon and returns the new flag,
                // which the label branch below depends on.
                isAllSelect = CourseBiz.selectAll(mDetailBean.chapterList, isAllSelect, ivSelectAll);
                if (CourseBiz.isHasBuy(mDetailBean.chapterList)) {
                    btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), totalPrice(mDetailBean.chapterList)));
                } else {
                    // 刷新已选章节 id
                    totalPrice(mDetailBean.chapterList);
                    if (isAllSelect) {
                        btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), mDetailBean.price));
                    } else {
                        btn_submit.setText("选购价格 " + String.format(App.getAppContext().getString(R.string.money_sign_format), totalPrice(mDetailBean.chapterList)));
                    }
                }
                payAdapter.notifyDataSetChanged();
            }
        });
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // chapterids is current only because every toggle path above calls totalPrice;
                    // an empty value, e.g. after deselecting everything, shows a toast instead of
                    // calling back.
                    if (!TextUtils.isEmpty(chapterids)) {
                        // Uses the same skip-bought, keep-selected filter as totalPrice, so this
                        // list lines up with the ids string.
                        List list = totoalSelected(mDetailBean.chapterList);
                        callBack.onCallBack(mDetailBean.courseid,chapterids, list);
                    } else {
                        ToastUtil.showShort("请选择课程！");
                    }
                }
            }
        });
    }

    /**
     * 筛选选中
     */
    private List totoalSelected(List<ChapterBean> chapterList) {
        List list = new ArrayList();
        for (ChapterBean bean : chapterList) {
            if (bean.isBuy) continue;
            if (bean.isSelected)
                list.add(bean);
        }
        return list;
    }

    /**
     * 计算价格
     */
    private String totalPrice(List<ChapterBean> chapterList) {
        // Example: chapters with ids 5 (bought, selected), 7 and 9 (both selected, unbought) give
        // ids "7,9" and a price built from "0.00" plus both prices through BigDecimalUtils.add
        // with 2 as its last argument; with none selected, ids stay empty and "0.00" is returned.
        StringBuilder ids = new StringBuilder();
        String price = "0.00";
        for (ChapterBean bean : chapterList) {
            if (bean.isBuy) continue;
            if (bean.isSelected) {
                ids.append(bean.chapterId).append(",");
                price = BigDecimalUtils.add(price, bean.price, 2);
            }
        }
        // Drops the trailing comma; skipped when empty so deleteCharAt never gets index -1.
        if (!TextUtils.isEmpty(ids))
            ids.deleteCharAt(ids.length() - 1);
        chapterids = ids.toString();
        return price;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of window height, e.g. 1700 px on a 2000 px window; the int cast
        // truncates any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_buycourse;
    }


    /**
     * Read only when submit is tapped; while it is unset, submit does nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onCallBack(String courseId,String ids, List<ChapterBean> datas);
    }
}
