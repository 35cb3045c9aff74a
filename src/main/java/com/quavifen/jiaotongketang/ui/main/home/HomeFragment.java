/*
 * Shows the home screen as a pull-to-refresh list, with a header view built from the home data
 * above an adapter of floor entries. The presenter's getHomeData is the single load path. It runs
 * on view init, on pull-to-refresh and on a bus refresh event. Every outcome, whether success,
 * error message or error code, ends the refresh spinner. The fragment registers itself on the
 * RxBus in initView and unregisters in onDestroy.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.HomeBean;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.home.activity.HomeHeadView;
import com.quavifen.jiaotongketang.ui.main.home.adapter.HomeAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.HomePresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.HomeView;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.util.rxbus.Subscribe;
import com.quavifen.jiaotongketang.util.rxbus.ThreadMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @description: 首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The arguments bundle is empty, and getBundleExtras reads nothing from it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private HomeAdapter adapter;
    /**
     * Created once in initView before the first load, so onSuccess can always call setData on it.
     */
    private HomeHeadView homeHeadView;
    private HomeBean homeBean;


    @Override
    public void initView() {
        // The guard means repeated initView calls on this instance register it at most once;
        // onDestroy removes the registration.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        homeHeadView = new HomeHeadView(getActivity());
        // This is the initial load, and the refresh listener below repeats the same call. Results
        // arrive through onSuccess, showError or onErrorCode.
        mPresenter.getHomeData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getHomeData();
            }
        });
    }

    /**
     * Only a RefreshEvent with what == REFRESH reloads the home data; every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(RefreshEvent event) {
        switch (event.what) {
            case RefreshEvent.REFRESH:
                mPresenter.getHomeData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps bus events from reaching this fragment after it is destroyed.
        RxBus.getDefault().unregister(this);
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showError(String errorMsg) {
        // A failure only stops the spinner. The list keeps whatever was last shown, or stays
        // without an adapter if nothing has loaded yet.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onErrorCode(BaseResponse model) {
        // Server error codes are handled the same way as errors: the spinner stops and the list is
        // left as it is.
        refreshLayout.finishRefresh();
    }

    /**
     * The first success builds the adapter, layout manager and header once. Later successes, from
     * pull-to-refresh or event REFRESH, only swap in the new floor list, so the header is never added
     * twice. Until the first success the list has no adapter at all.
     */
    @Override
    public void onSuccess(HomeBean homeBean) {
        refreshLayout.finishRefresh();
        this.homeBean = homeBean;
        homeHeadView.setData(homeBean);
        if (adapter == null) {
            adapter = new HomeAdapter(homeBean.getFloor());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setHeaderView(homeHeadView.getView());
        } else {
            adapter.setNewData(homeBean.getFloor());
        }
    }
}
