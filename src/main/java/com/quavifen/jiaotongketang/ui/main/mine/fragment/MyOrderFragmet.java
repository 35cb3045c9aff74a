/*
 * Shows one category of the user's orders in a pull-to-refresh list and sends taps on an order to
 * its detail, payment or product screens. The category is the "type" argument set by newInstance.
 * Each load passes it, with the app token and a refresh flag, to MyOrderPresenter.getMyOrderList.
 * The presenter answers through the MyOrderView callbacks: showOrderList fills or replaces the
 * adapter, and closeRefresh and closeLoadMore end the refresh layout's spinners. Cancelling an
 * order, returning from any started activity and every visibility change reload the list with the
 * refresh flag set.
 */
package com.quavifen.jiaotongketang.ui.main.mine.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.OrderListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.OrderDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyOrderAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.order.MyOrderPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.order.MyOrderView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */

public class MyOrderFragmet extends BaseFragment<MyOrderPresenter> implements MyOrderView {
    @BindView(R.id.mRecycler)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created on the first usable list in showOrderList and kept after that, so the click
     * listeners are attached only once.
     */
    private MyOrderAdapter mAdapter;
    /**
     * Order category taken from the arguments. It is also checked in showError, where only type 1
     * reacts to errors.
     */
    int type;

    /**
     * Stores the type under "type". Both getBundleExtras and initData read it back with a default
     * of 0.
     */
    public static MyOrderFragmet newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyOrderFragmet fragmet = new MyOrderFragmet();
        fragmet.setArguments(bundle);
        return fragmet;
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type = bundle.getInt("type", 0);
    }

    /**
     * Reads type from the arguments again on each call, so a missing bundle sends "0". isRefresh
     * is true for pull-to-refresh and the other reload triggers, and false only for load-more.
     */
    private void initData(boolean isRefresh) {
        Bundle bundle = getArguments();
        type = bundle != null ? bundle.getInt("type", 0) : 0;
        mPresenter.getMyOrderList(App.getToken(), String.valueOf(type), isRefresh);
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        // First load, run once the view is set up.
        initData(true);
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // Presenter callbacks can arrive when the layout is not bound; then they do nothing.
        if (refreshLayout != null) {
            if (isSuccess) {
                // Scrolls back to the top only after a successful refresh, so the reloaded list
                // starts in view.
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isSuccess);
            // A failed load-more is treated as the end of the list: the footer switches to its
            // no-more-data state.
            if (!isSuccess) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showOrderList(ArrayList<OrderListBean> mList) {
        // When Utils.isNull reports the list as missing, nothing changes and the rows already
        // shown stay.
        if (!Utils.isNull(mList)) {
            // The first list builds the layout manager, the adapter, the empty view and the
            // listeners. Later lists only replace the adapter data through setNewData.
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new MyOrderAdapter(mList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderid", mList.get(position).getOrderId());
                        startActivity(OrderDetailActivity.class, bundle);
                    }
                });
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Child clicks read the adapter's current data, so the position matches
                        // the row on screen after setNewData.
                        List<OrderListBean> data = adapter.getData();
                        switch (view.getId()) {
                            // The cancel button opens a confirm dialog built from view_cancel.
                            // Only tv_ok calls the presenter, and a successful cancel comes back
                            // through orderCancelSuccess.
                            case R.id.btn_cancel:
                                AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                                View dialogView = View.inflate(getContext(), R.layout.view_cancel, null);
                                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                    }
                                });
                                dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.orderCancel(data.get(position).getOrderId());
                                        alertDialog.dismiss();
                                    }
                                });
                                alertDialog.setView(dialogView);
                                alertDialog.show();
                                break;
                            // Status "1" opens payment for a result with request code 1001. Status
                            // "2" opens the product by order type: types 1 and 2 go to course
                            // detail (2 also sets mType 1), type 3 goes to scene detail, and type
                            // 4 goes to paper detail. Any other status or type does nothing.
                            case R.id.btn_invoice:
                                OrderListBean orderListBean = data.get(position);
                                Bundle bundle = new Bundle();
                                // The product id under "id" is passed to every target. Scene
                                // detail also gets it again under "SceneId".
                                bundle.putString("id", orderListBean.getProId());
                                if ("1".equals(orderListBean.getStatus())) {
                                    bundle.putInt("OrderType", orderListBean.getOrderType());
                                    bundle.putString("orderId", orderListBean.getOrderId());
                                    startActivityForResult(OrderPayActivity.class, bundle, 1001);
                                } else if ("2".equals(orderListBean.getStatus())) {
                                    switch (orderListBean.getOrderType()) {
                                        case 2:
                                            bundle.putInt("mType", 1);
                                            startActivity(CourseDetailActivity.class, bundle);
                                            break;
                                        case 3:
                                            bundle.putString("SceneId", orderListBean.getProId());
                                            startActivity(SceneDetailActivity.class, bundle);
                                            break;
                                        case 4:
                                            startActivity(PaperDetailActivity.class, bundle);
                                            break;
                                        case 1:
                                            startActivity(CourseDetailActivity.class, bundle);
                                            break;
                                    }
                                }
                                break;
                        }

                    }
                });
            } else {
                mAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void orderCancelSuccess() {
        // Reloads the list so the cancelled order shows its new state.
        initData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result, whatever its request or result code, including the return from
        // OrderPayActivity with 1001.
        initData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on each hint change, whether it is true or false, as long as the presenter
        // exists. Calls made before the presenter is created are skipped.
        if (mPresenter != null) {
            initData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Sets the visible hint before super. If the presenter already exists at this point, this
        // also starts a load.
        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showError(String error) {
        // Only the type 1 instance handles a "尚未" error, by logging out and showing
        // LoginLoseDialog. Every other error, and every error in the other types, is dropped
        // without any message.
        if (error.contains("尚未") && type == 1) {
            App.logOut();
            new LoginLoseDialog(getActivity(), true)
                    .show();
        }
    }
}
