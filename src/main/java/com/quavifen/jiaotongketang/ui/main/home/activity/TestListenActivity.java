/*
 * Shows a pageable list of audition (试听) items that can be filtered by a profession category
 * chosen from a right-side popup. bindView wires the title bar and the pull-to-refresh layout,
 * then asks the presenter for the first page and for the category list. The presenter answers
 * through the TestListenView callbacks. The fields professid and order are the filter and sort
 * sent with every list request, so changing professid and calling initData(true) reloads from the
 * first page. The category popup exists only after setProfessionData has run, and the title's
 * right button does nothing before then.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.AuditionListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.TheListenAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.TestListenPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.TestListenView;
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
 * 试听列表页面
 */
public class TestListenActivity extends BaseActivity<TestListenPresenter> implements TestListenView {
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.mRecycler)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //专业分类筛选属性
    private String professid = "";
    //排序属性
    private String order = "0";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_listen;
    }

    @Override
    protected void bindView() {
        // The right button starts in its grey, unfiltered state; setmTitle switches it once a
        // category is picked.
        mTitle.setRightViewAndStr(R.mipmap.ic_gray_down,"专业分类");
        mTitle.setLeftOnClickListener(view->finish());
        mTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPopupView is built in setProfessionData, so taps before the category list
                // arrives are ignored.
                if (mPopupView != null) mPopupView.show();
            }
        });
        // Pull-down reloads from the first page; pull-up asks for the next page with the same
        // filter and order.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        // The first page and the category list are requested separately, and either answer may
        // arrive first.
        initData(true);
        mPresenter.getProfessionList();
    }

    /**
     * isRefresh tells the presenter whether to start over or to append. The current professid and
     * order go with every request, so a filter change takes effect on the next call.
     */
    private void initData(boolean isRefresh) {
        mPresenter.getAuditionList(professid,order,isRefresh);
    }

    @Override
    protected TestListenPresenter createPresenter() {
        return new TestListenPresenter(this);
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> mList) {
        // The popup view is created once, with the first category list; later calls keep it and
        // its original list.
        if (rightPopupView == null){
            rightPopupView = new RightPopupView(this, mList);
        }
        // The selection callback waits for the dismiss animation to finish before it stores the
        // new category, reloads page one and recolours the title.
        rightPopupView.setCallBack(new RightPopupView.CallBack() {
            @Override
            public void onCallBack(String mProfessid) {
                mPopupView.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        professid = mProfessid;
                        initData(true);
                        setmTitle();
                    }
                });
            }
        });
        // A new XPopup wrapper, anchored to the right edge, is built on every call around the same
        // popup view.
        mPopupView = new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(false)
                .asCustom(rightPopupView);

    }


    @Override
    public void closeRefresh(boolean success) {
        // Skips all work when the layout is not bound.
        if (refreshLayout != null) {
            if (success){
                // A successful refresh shows page one, so the list jumps back to the top.
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(success);
        }


    }

    @Override
    public void closeLoadMore(boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
            if (!success){//如果失败了 代表 没有数据了，防止重复无效请求
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Created by the first non-empty result that reaches showAuditionList.
     */
    private TheListenAdapter mAdapter;

    @Override
    public void showAuditionList(List<AuditionListBean> list) {
        // Results that Utils.isNull rejects leave the current list and empty view as they are.
        if (!Utils.isNull(list)) {
            // On the first result, the layout manager, adapter, empty view and item click handler
            // are set up once.
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new TheListenAdapter(list);
                mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    @SingleClick
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The audition id at the tapped position goes to ListenDetailActivity
                        // under the key "id".
                        bundle.putString("id",list.get(position).getAuditionId());
                        startActivity(ListenDetailActivity.class, bundle);
                    }
                });
            } else {
                // Later results replace the adapter's whole data set.
                mAdapter.setNewData(list);
            }
        }
    }

    private BasePopupView mPopupView;

    private RightPopupView rightPopupView;

    private void setmTitle(){
        // Green text and a green arrow mark an active category filter. A null or empty professid
        // means no filter and restores the grey default.
        if (professid == null){
            mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
            mTitle.setRightViewAndStr(R.mipmap.ic_gray_down,"专业分类");
        }
        else if (!professid.isEmpty()){
            mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_home_text_true));
            mTitle.setRightViewAndStr(R.mipmap.ic_green_down,"专业分类");
        }else {
            mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
            mTitle.setRightViewAndStr(R.mipmap.ic_gray_down,"专业分类");
        }
    }
}
