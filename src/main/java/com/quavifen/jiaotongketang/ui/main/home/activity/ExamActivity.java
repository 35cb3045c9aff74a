/*
 * Lists exam papers under three optional filters (a profession id, a paper-type id and a staff id)
 * and pages through them with pull-to-refresh and load-more. bindView asks ExamPresenter for the
 * three option lists and the first page. The presenter answers through the ExamView callbacks,
 * which build right-side XPopup panels, fill the RecyclerView and end the refresh or load-more
 * animations. Each pick takes effect only after its popup has finished closing: it stores the id,
 * asks again for page one with all three current ids, and colors that filter's label and arrow
 * green when an id is set or gray when it is null or empty.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.PaperForListBean;
import com.quavifen.jiaotongketang.bean.PaperListBean;
import com.quavifen.jiaotongketang.bean.PaperTypeListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.ExamAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.ExamPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.ExamView;
import com.quavifen.jiaotongketang.util.ISelectModel;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.RightPopupView;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.popupwindow.ExamClassPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The three id fields below are shared state. Every list request, whether it comes from a refresh,
 * a load-more or a filter pick, reads all three at the moment it is made.
 */
public class ExamActivity extends BaseActivity<ExamPresenter> implements ExamView {
    @BindView(R.id.tvPaperType)
    TextView tvPaperType;
    @BindView(R.id.llPaperType)
    LinearLayout llPaperType;

    @BindView(R.id.llPaperFor)
    LinearLayout llPaperFor;
    @BindView(R.id.llClass)
    LinearLayout llClass;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ExamAdapter mAdapter;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvPaperFor)
    TextView tvPaperFor;
    @BindView(R.id.ivClass)
    ImageView ivClass;
    @BindView(R.id.ivPaperType)
    ImageView ivPaperType;
    @BindView(R.id.ivPaperFor)
    ImageView ivPaperFor;
    RightPopupView rightPopupView;

    /**
     * Null and empty both mean that no profession is chosen. In either case the label is gray and
     * the staff popup will not open.
     */
    String professId;//分类id
    String paperFor;//考试人员id
    String paperType;//试卷类型id
    /**
     * These three stay null until the matching presenter callback arrives, so onViewClicked
     * ignores taps on a filter whose options have not loaded yet.
     */
    BasePopupView mPaperTypePopup;
    BasePopupView mPaperForPopup;
    BasePopupView mProfessionPopup;
    /**
     * Holds the full, unfiltered staff list, so each profession pick filters from every entry and
     * not from a list an earlier pick already narrowed.
     */
    private List<PaperForListBean> mPaperForList;
    ExamClassPopupView paperTypePopupView;
    ExamClassPopupView paperForPopupView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A profession may be preset by the caller under the key "professid". settvClass then
        // colors the class label to match it.
        professId = extras.getString("professid");
        settvClass();
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These three option requests are independent. The first list request below carries the
        // preset professId, while paperType and paperFor are still null at that point.
        mPresenter.getPaperTypeList();
        mPresenter.getPaperForList();
        mPresenter.getProfessionList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The last argument is false for load-more and true for refresh, and every filter
                // change also passes true.
                mPresenter.getExamList(professId, paperType, paperFor, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getExamList(professId, paperType, paperFor, true);
            }
        });
        mPresenter.getExamList(professId, paperType, paperFor, true);

    }

    @Override
    protected ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @OnClick({R.id.llClass, R.id.llPaperFor, R.id.llPaperType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llClass:
                if (mProfessionPopup != null) {
                    mProfessionPopup.show();
                }
                break;
            case R.id.llPaperFor:
                // A null id and an empty id get the same short toast, which asks the user to
                // choose a profession first, and the popup stays closed.
                if (professId != null) {
                    if (professId.isEmpty()) {
                        ToastUtil.showShort("请先选择对应的专业分类");
                        return;
                    }
                } else {
                    ToastUtil.showShort("请先选择对应的专业分类");
                    return;
                }
                if (mPaperForPopup != null) {
                    mPaperForPopup.show();
                }
                break;
            case R.id.llPaperType:
                if (mPaperTypePopup != null) {
                    mPaperTypePopup.show();
                }
                break;
        }
    }
    /**
     * On success the list jumps back to the top, and the no-more-data state is cleared so a footer
     * locked by an earlier last page can load again.
     */
    @Override
    public void closeRefresh(boolean flag) {
        if (refreshLayout != null) {
            if (flag) {
                recyclerView.scrollToPosition(0);
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishRefresh(flag);

        }
    }

    /**
     * False ends the load and also marks that there is no more data, so the footer stops offering
     * further loads until a successful refresh clears that state.
     */
    @Override
    public void closeLoadMore(boolean flag) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(flag);
            if (!flag) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Nothing happens when Utils.isNull reports the list as null. The adapter is built only once,
     * from the first list. Later calls only notify it, so new rows appear only if they were put
     * into that same list object.
     */
    @Override
    public void showPaperList(List<PaperListBean> list) {
        if (!Utils.isNull(list)) {
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new ExamAdapter(list);
                // This view appears whenever the adapter's list has no items.
                mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped row's paper id is read from the list that the adapter was
                        // built with, at the clicked position, and passed on under the key "id".
                        bundle.putString("id", list.get(position).getPaperId());
                        startActivity(PaperDetailActivity.class, bundle);
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showPaperTypeList(List<PaperTypeListBean> list) {
        // The popup content is built once, with the options from the first call. mPaperTypePopup
        // is rebuilt on every call around that same view.
        if (paperTypePopupView == null) {
            paperTypePopupView = new ExamClassPopupView(getContext(), getPaperTypeList(list), "试卷类型");
            paperTypePopupView.setCallBack(new ExamClassPopupView.CallBack() {
                @Override
                public void onCallBack(String id) {
                    // dismissWith runs the Runnable after the popup has closed, so the refresh and
                    // the recoloring happen after it is gone.
                    mPaperTypePopup.dismissWith(new Runnable() {
                        @Override
                        public void run() {
                            paperType = id;
                            //列表刷新
                            mPresenter.getExamList(professId, paperType, paperFor, true);
                            // Same coloring rule as settvClass: gray for a null or empty id, green
                            // for any other id.
                            if (paperType != null) {
                                if (paperType.isEmpty()) {
                                    tvPaperType.setTextColor(getResources().getColor(R.color.color_333333));
                                    ivPaperType.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                                } else {
                                    tvPaperType.setTextColor(getResources().getColor(R.color.color_home_text_true));
                                    ivPaperType.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
                                }
                            } else {
                                tvPaperType.setTextColor(getResources().getColor(R.color.color_333333));
                                ivPaperType.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                            }
                        }
                    });

                }
            });
        }
        mPaperTypePopup = new XPopup.Builder(this).
                popupPosition(PopupPosition.Right).hasStatusBarShadow(false).asCustom(paperTypePopupView);
    }

    @Override
    public void showPaperForListBean(List<PaperForListBean> list) {
        // The raw list is stored before the popup is built, because every later profession pick
        // filters from it.
        this.mPaperForList = list;
        if (paperForPopupView == null) {
            // Built once with every staff entry. Narrowing happens only in the profession
            // callback, through setDate.
            paperForPopupView = new ExamClassPopupView(getContext(), getPaperForList(list), "考试人员");
            paperForPopupView.setCallBack(new ExamClassPopupView.CallBack() {
                @Override
                public void onCallBack(String id) {
                    mPaperForPopup.dismissWith(new Runnable() {
                        @Override
                        public void run() {
                            paperFor = id;
                            //列表刷新
                            mPresenter.getExamList(professId, paperType, paperFor, true);
                            if (paperFor != null) {
                                if (paperFor.isEmpty()) {
                                    tvPaperFor.setTextColor(getResources().getColor(R.color.color_333333));
                                    ivPaperFor.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                                } else {
                                    tvPaperFor.setTextColor(getResources().getColor(R.color.color_home_text_true));
                                    ivPaperFor.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
                                }
                            } else {
                                tvPaperFor.setTextColor(getResources().getColor(R.color.color_333333));
                                ivPaperFor.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                            }
                        }
                    });

                }
            });
        }
        mPaperForPopup = new XPopup.Builder(this).
                popupPosition(PopupPosition.Right).hasStatusBarShadow(false).asCustom(paperForPopupView);
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> list) {
        // The profession view is created once, but its callback is attached again on every call.
        // mProfessionPopup is also rebuilt on every call.
        if (rightPopupView == null) {
            rightPopupView = new RightPopupView(this, list);
        }
        rightPopupView.setCallBack(new RightPopupView.CallBack() {
            @Override
            public void onCallBack(String mProfessid) {
                mProfessionPopup.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // The staff popup is narrowed to entries whose professionId equals the
                        // chosen id. If none match, it gets an empty list. A staff filter chosen
                        // under the previous profession no longer applies.
                        professId = mProfessid;
                        paperFor = null;
                        tvPaperFor.setTextColor(getResources().getColor(R.color.color_333333));
                        ivPaperFor.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                        //其它分类刷新
                        if (mPaperForList != null) {
                            List<PaperForListBean> ls = new ArrayList<>();
                            for (PaperForListBean bean : mPaperForList) {
                                if (bean.professionId.equals(professId)) {
                                    ls.add(bean);
                                }
                            }
                            // setDate replaces the popup's options. For example, picking
                            // profession "3" keeps only the entries whose professionId is "3".
                            paperForPopupView.setDate(getPaperForList(ls));
                        }
                        //列表刷新
                        mPresenter.getExamList(professId, paperType, paperFor, true);
                        // The class label is recolored only after professId has been updated, so
                        // it reflects the new pick.
                        settvClass();
                    }
                });

            }
        });

        mProfessionPopup = new XPopup.Builder(this).
                popupPosition(PopupPosition.Right).hasStatusBarShadow(false).asCustom(rightPopupView);
    }

    /**
     * Colors the class label and arrow green when professId is non-empty, and gray when it is null
     * or empty, so the label shows whether a profession filter is active.
     */
    private void settvClass() {
        if (professId != null) {
            if (professId.isEmpty()) {
                tvClass.setTextColor(getResources().getColor(R.color.color_333333));
                ivClass.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
            } else {
                tvClass.setTextColor(getResources().getColor(R.color.color_home_text_true));
                ivClass.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
            }
        } else {
            tvClass.setTextColor(getResources().getColor(R.color.color_333333));
            ivClass.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
        }

    }

    /**
     * The popup takes List<ISelectModel>, so each bean is copied by reference into a new list of
     * that type. An empty input gives an empty list.
     */
    private List<ISelectModel> getPaperForList(List<PaperForListBean> list) {
        List<ISelectModel> iSelectModels = new ArrayList<>();
        for (PaperForListBean bean : list) {
            iSelectModels.add(bean);
        }
        return iSelectModels;
    }

    /**
     * Same conversion as getPaperForList, for paper types. The order is kept, so the popup lists
     * the types in the order the presenter returned them.
     */
    private List<ISelectModel> getPaperTypeList(List<PaperTypeListBean> list) {
        List<ISelectModel> iSelectModels = new ArrayList<>();
        for (PaperTypeListBean bean : list) {
            iSelectModels.add(bean);
        }
        return iSelectModels;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam;
    }
}
