/*
 * Lists either courses or study materials, chosen by the mType extra (0 or 1), in one
 * pull-to-refresh, load-more list. Every reload goes through initData, which passes the current
 * professid, title and order to the presenter. The presenter answers through showCourseList or
 * showMaterialList, and it ends the refresh or load-more state through closeRefresh and
 * closeLoadMore. A row of sort tabs sets order and reloads from the start. A right-side popup,
 * built once the profession list arrives, sets professid and reloads. Tapping a row opens
 * CourseDetailActivity with mType and the row id.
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
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CourseCenterAdapter;
import com.quavifen.jiaotongketang.ui.main.home.adapter.MaterialCenterAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CoursePresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.CourseView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.RightPopupView;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @description: 课程中心
 */
public class CourseCenterActivity extends BaseActivity<CoursePresenter> implements CourseView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.iv_classification)
    ImageView ivClassification;
    @BindView(R.id.ll_classification)
    LinearLayout llClassification;
    @BindView(R.id.tv_default_sort)
    TextView tvDefaultSort;
    @BindView(R.id.iv_default_sort)
    ImageView ivDefaultSort;
    @BindView(R.id.ll_default_sort)
    LinearLayout llDefaultSort;
    @BindView(R.id.tv_latest_release)
    TextView tvLatestRelease;
    @BindView(R.id.iv_latest_release)
    ImageView ivLatestRelease;
    @BindView(R.id.ll_latest_release)
    LinearLayout llLatestRelease;
    @BindView(R.id.tv_hot_recommended)
    TextView tvHotRecommended;
    @BindView(R.id.iv_hot_recommended)
    ImageView ivHotRecommended;
    @BindView(R.id.ll_hot_recommended)
    LinearLayout llHotRecommended;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Created on the first setProfessionData call and reused afterwards, so it holds the
     * profession list it was first given.
     */
    RightPopupView rightPopupView;
    CourseCenterAdapter mAdapter;
    MaterialCenterAdapter materialCenterAdapter;
    /**
     * Stays null until setProfessionData runs, so tapping the classification tab before the
     * profession list loads does nothing.
     */
    BasePopupView mPopupView;
    /**
     * Empty means no profession filter. It can also become null from the extras, and
     * setTvClassification treats null like empty.
     */
    String professid = "";
    String order = "0";//0默认排序 1最新发布 2热门推荐
    int mType=0;//0 课程中心 1 资料中心
    private String title;
    /**
     * When true, the whole tab row is hidden, so order stays "0" and the filter can't be changed
     * on screen.
     */
    private boolean isSearch;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only mType, title and isSearch get defaults; a missing professid leaves the field null.
        mType=extras.getInt("mType",0);
        professid=extras.getString("professid");
        title=extras.getString("title","");
        isSearch=extras.getBoolean("isSearch",false);
    }


    @Override
    protected void bindView() {
        if (isSearch){
            llTab.setVisibility(View.GONE);
        }
        // Colors the classification tab from the professid passed in, before any popup choice is
        // made.
        setTvClassification();
        toolbar.setTitle(mType==0?"课程中心":"资料中心");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The default sort starts highlighted, matching the initial order value "0".
        tvDefaultSort.setTextColor(getResources().getColor(R.color.color_home_text_true));
        ivDefaultSort.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        // The first page of the list and the profession list for the popup are requested together.
        // The popup can't open until the second request answers.
        initData(true);
        mPresenter.getProfessionList();
    }
    /**
     * isRefresh true asks for the list from the start, and false asks for the next page. An mType
     * other than 0 or 1 sends no request.
     */
    private void initData(boolean isRefresh) {
        if (mType == 0) {
            mPresenter.getCourseList(professid,title,order,isRefresh);
        } else if (mType == 1) {
            mPresenter.getMaterialList(professid,title,order,isRefresh);
        }
    }
    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_center;
    }


    @OnClick({R.id.ll_classification, R.id.ll_default_sort, R.id.ll_latest_release, R.id.ll_hot_recommended})
    public void onViewClicked(View view) {
        // Each sort tab highlights itself, grays the other two, stores its order code and reloads
        // from the start. For example, Latest release sets order to "1" before calling
        // initData(true).
        switch (view.getId()) {
            case R.id.ll_classification:
                if (mPopupView != null) {
                    mPopupView.show();
                }
                break;
            case R.id.ll_default_sort:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.color_home_text_true));
                tvLatestRelease.setTextColor(getResources().getColor(R.color.color_333333));
                tvHotRecommended.setTextColor(getResources().getColor(R.color.color_333333));
                ivDefaultSort.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
                ivLatestRelease.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                ivHotRecommended.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                order = "0";
                initData(true);
                break;
            case R.id.ll_latest_release:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.color_333333));
                tvLatestRelease.setTextColor(getResources().getColor(R.color.color_home_text_true));
                tvHotRecommended.setTextColor(getResources().getColor(R.color.color_333333));
                ivDefaultSort.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                ivLatestRelease.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
                ivHotRecommended.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                order = "1";
                initData(true);
                break;
            case R.id.ll_hot_recommended:
                tvDefaultSort.setTextColor(getResources().getColor(R.color.color_333333));
                tvLatestRelease.setTextColor(getResources().getColor(R.color.color_333333));
                tvHotRecommended.setTextColor(getResources().getColor(R.color.color_home_text_true));
                ivDefaultSort.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                ivLatestRelease.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
                ivHotRecommended.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
                order = "2";
                initData(true);
                break;
        }
    }

    /**
     * Captures the list instance given to the first showCourseList call, and each tap reads the
     * row's id from that same list by adapter position.
     */
    class CourseItemClickListener implements BaseQuickAdapter.OnItemClickListener{
        final CourseCenterActivity activity;
        final List list;
        CourseItemClickListener(CourseCenterActivity activity, List list){
            this.activity = activity;
            this.list=list;
        }
        @SingleClick
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("mType", activity.mType);
            // The list is a raw List, so each element is cast to CourseListBean, and its id is
            // passed as the "id" extra.
            bundle.putString("id", ((CourseListBean) list.get(position)).id);
            activity.startActivity(CourseDetailActivity.class, bundle);
        }
    }

    @Override
    public void showCourseList(List<CourseListBean> mList) {
        // A result for which Utils.isNull is true leaves the list untouched.
        if (!Utils.isNull(mList)) {
            // The first accepted result builds the layout manager, adapter, empty view and click
            // listener. Later results only call notifyDataSetChanged and don't hand mList to the
            // adapter, so the shown rows come from the list instance passed the first time.
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new CourseCenterAdapter(mList);
                mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new CourseItemClickListener(this,mList));
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showCourseDetail(CourseDetailBean mDetail) {

    }

    @Override
    public void showMaterialList(List<MaterialBean> mList) {
        if (!Utils.isNull(mList)) {
            if (materialCenterAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                materialCenterAdapter = new MaterialCenterAdapter(mList);
                materialCenterAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                recyclerView.setAdapter(materialCenterAdapter);
                // The setup matches showCourseList, but an anonymous listener reads ids from the
                // mList captured by the first call.
                materialCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mType", mType);
                        bundle.putString("id", mList.get(position).id);
                        startActivity(CourseDetailActivity.class, bundle);
                    }
                });
            } else {
                materialCenterAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMaterialDetail(MaterialDetailBean mDetail) {

    }

    @Override
    public void setProfessionData(List<ProfessionListBean> mList) {
        // The popup view is reused, but its callback and the XPopup wrapper are replaced on every
        // call.
        if (rightPopupView == null) {
            rightPopupView = new RightPopupView(this, mList);
        }
        rightPopupView.setCallBack(new RightPopupView.CallBack() {
            @Override
            public void onCallBack(String professid) {
                // The filter change is applied only after the popup finishes dismissing: the
                // chosen professid is stored, the list reloads from the start and the tab color is
                // updated.
                mPopupView.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        CourseCenterActivity.this.professid = professid;
                        initData(true);
                        setTvClassification();
                    }
                });
            }
        });
        // Wraps the popup view so it slides in from the right edge without a status bar shadow.
        // mPopupView is what the classification tab shows.
        mPopupView = new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false)
                .asCustom(rightPopupView);
    }

    /**
     * The text and arrow are gray when professid is null or empty, and green when a profession is
     * chosen.
     */
    private void setTvClassification() {
        if (professid!=null){
            if (professid.isEmpty()) {
                tvClassification.setTextColor(getResources().getColor(R.color.color_333333));
                ivClassification.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
            } else {
                tvClassification.setTextColor(getResources().getColor(R.color.color_home_text_true));
                ivClassification.setBackground(getResources().getDrawable(R.mipmap.ic_green_down));
            }
        }else{
            tvClassification.setTextColor(getResources().getColor(R.color.color_333333));
            ivClassification.setBackground(getResources().getDrawable(R.mipmap.ic_gray_down));
        }
    }

    @Override
    public void collectionSuccess(String mEntity) {

    }

    @Override
    public void goPay(String order) {

    }

    /**
     * A successful refresh scrolls back to the top and clears the no-more-data flag so paging can
     * start again. The null check skips all of this when refreshLayout isn't bound.
     */
    @Override
    public void closeRefresh(boolean success) {
        if (refreshLayout != null) {
            if (success) {
                recyclerView.scrollToPosition(0);
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishRefresh(success);
        }
    }

    /**
     * A failed load-more also marks the list as having no more data. That stops further load-more
     * until a successful refresh clears the flag in closeRefresh.
     */
    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
            if (!success) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
