/*
 * Shows the news tab: a news list under a banner header, with pull-to-refresh, load-more and a
 * right-side drawer that filters the list by profession. NewsPresenter fetches the data and calls
 * back into the NewsView methods here. initView requests the profession list and the first page,
 * and each callback then updates the adapter, header, popup or refresh state. The selected
 * profession id is kept in professid and passed to every list request, so refresh and load-more
 * stay within the current filter. The banner header is shown only while no profession filter is
 * active.
 */
package com.quavifen.jiaotongketang.ui.main.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.NewsBannerBean;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.ui.main.news.activity.NewsDetailActivity;
import com.quavifen.jiaotongketang.ui.main.news.activity.NewsHeadView;
import com.quavifen.jiaotongketang.ui.main.news.adapter.NewsAdapter;
import com.quavifen.jiaotongketang.ui.main.news.mvp.NewsPresenter;
import com.quavifen.jiaotongketang.ui.main.news.mvp.NewsView;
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

public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsView {
    @BindView(R.id.tb_titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Drawer content, created on the first profession-list callback and reused after that.
     */
    RightPopupView rightPopupView;
    // 新闻列表
    private NewsAdapter mAdapter;
    // banner 轮播头部
    private NewsHeadView newsHeadView;
    /**
     * Popup that wraps rightPopupView; it stays null until setProfessionData runs, which is why
     * the title-bar click checks it before showing.
     */
    BasePopupView mPopupView;
    /**
     * Current profession filter; an empty string means all professions and keeps the banner header
     * visible.
     */
    String professid = "";

    public static NewsFragment newInstance() {
        Bundle bundle = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        // Requested first so the drawer can be built; until setProfessionData creates mPopupView,
        // tapping the title-bar button does nothing.
        mPresenter.getProfessionList();
        mTitleBar.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupView != null) {
                    mPopupView.show();
                }
            }
        });
        mTitleBar.getLeftViewContainer().setVisibility(View.INVISIBLE);
        mTitleBar.setTitle("全部资讯");
        // Built once and reused as the adapter header across refreshes.
        newsHeadView = new NewsHeadView(getActivity());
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
        initData(true);
    }

    /**
     * isFirst true asks the presenter for a fresh first page and false for the next page; the
     * banner is fetched again on both refresh and load-more.
     */
    private void initData(boolean isFirst) {
        mPresenter.getNewsList(professid, isFirst);
        mPresenter.getNewsBanner();
    }

    @Override
    public void showNewsBanner(List<NewsBannerBean> bannerBeen) {
        newsHeadView.setData(bannerBeen);
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> data) {
        // The drawer is built only from the first data received, but the callback and the popup
        // wrapper are replaced on every call.
        if (rightPopupView == null) {
            rightPopupView = new RightPopupView(_mActivity, data);
        }
        rightPopupView.setCallBack(new RightPopupView.CallBack() {
            @Override
            public void onCallBack(String mProfessid) {
                // The new filter takes effect only after the dismiss animation ends; the list then
                // restarts from the first page and the title-bar button is recolored.
                mPopupView.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        professid = mProfessid;
                        mPresenter.getNewsList(professid, true);
                        setmTitle();
                    }
                });
            }
        });
        mPopupView = new XPopup.Builder(_mActivity)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false) //不显示状态栏
                .asCustom(rightPopupView);
    }

    @Override
    public void showNewsList(List<NewsListBean> data, String professid) {
        if (!Utils.isNullOrEmpty(data)) {
            // The first non-empty result creates the layout manager, adapter, header, empty view
            // and click listener; empty results that arrive before that leave the list without an
            // adapter.
            if (mAdapter == null) {
                mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mRecycler.setHasFixedSize(true);
                mAdapter = new NewsAdapter(data);
                mAdapter.setHeaderView(newsHeadView.getView());
                mRecycler.setAdapter(mAdapter);
                mAdapter.setEmptyView(View.inflate(getContext(), R.layout.empty_normal, null));
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Opens the detail screen with the tapped item's newsId under the key
                        // "id"; position indexes the list that was handed to the adapter when it
                        // was created.
                        bundle.putString("id", data.get(position).getNewsId());
                        startActivity(NewsDetailActivity.class, bundle);
                    }
                });
            } else {
                if (!professid.isEmpty()) {
                    mAdapter.removeAllHeaderView();
                } else {
                    mAdapter.setHeaderView(newsHeadView.getView());
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (mAdapter != null) {
            if (!professid.isEmpty()) {
                mAdapter.removeAllHeaderView();
            } else {
                mAdapter.setHeaderView(newsHeadView.getView());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onErrorCode(BaseResponse response) {
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // Does nothing while refreshLayout is null; after a successful refresh, the list jumps
        // back to the top before the indicator closes.
        if (refreshLayout != null) {
            if (isSuccess) {
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isSuccess);
            // A failed load-more also puts the footer into its no-more-data state.
            if (!isSuccess) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * A null or empty filter gives the gray arrow and the default text color; any selected
     * profession gives the green arrow and the highlighted color, and the label stays "专业分类" in
     * both cases.
     */
    private void setmTitle() {
        if (professid != null) {
            if (professid.isEmpty()) {
                mTitleBar.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
                mTitleBar.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
            } else {
                mTitleBar.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_home_text_true));
                mTitleBar.setRightViewAndStr(R.mipmap.ic_green_down, "专业分类");
            }
        } else {
            mTitleBar.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
            mTitleBar.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
        }
    }
}
