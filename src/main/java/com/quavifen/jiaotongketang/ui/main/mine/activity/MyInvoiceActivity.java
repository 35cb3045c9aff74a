/*
 * Shows the user's invoice list with pull-to-refresh and paging, loaded through the presenter with
 * the token from App. Each row's btn_invoice acts on that row's invoice status: "0" opens
 * MyInvoiceApplyActivity for the order, "1" shows a toast, and "2" opens MyInvoiceDetailActivity.
 * Returning from the apply screen (request 1002) reloads the list, so the status of a new
 * application is picked up. The presenter answers through closeRefresh, closeLoadMore,
 * showMyInvoiceList and showError.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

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
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.MyInvoiceListBean;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyInvoiceAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoicePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoiceView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 我的发票
 */
public class MyInvoiceActivity extends BaseActivity<MyInvoicePresenter> implements MyInvoiceView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Null until the first list arrives; whether it exists decides if showMyInvoiceList sets up
     * the RecyclerView or only notifies.
     */
    private MyInvoiceAdapter mAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // The first load starts in refresh mode, before the refresh listener is attached.
        initData(true);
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
    }

    private void initData(boolean refresh) {
        // Every load sends the current App token; true asks for a reload and false for the next
        // page, as chosen by the refresh layout callbacks.
        mPresenter.getMyInvoiceList(App.getToken(),refresh);
    }

    @Override
    protected MyInvoicePresenter createPresenter() {
        return new MyInvoicePresenter(this);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        if (refreshLayout != null) {
            // Only a successful refresh scrolls back to the top; finishRefresh(false) ends a
            // failed one.
            if (refresh) {
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean loadMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(loadMore);
            // false means there is no further page, so the footer shows no-more-data and stops
            // further load-more.
            if (!loadMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMyInvoiceList(ArrayList<MyInvoiceListBean> mList) {
        // A rejected list leaves the screen as it is, and no adapter or empty view is created.
        if (Utils.isNull(mList)) return;

        if (mAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(MyInvoiceActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new MyInvoiceAdapter(mList);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setHasFixedSize(true);
            mAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
            // Only child clicks are handled, and only those on btn_invoice; a tap elsewhere on a
            // row does nothing.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.btn_invoice) {
                        // The status is compared as a string; any value other than "0", "1" or "2"
                        // falls through with no action.
                        switch (mList.get(position).getInvoiceStatus()) {
                            case "0": {//未申请
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", mList.get(position).getOrderId());
                                // Request code 1002 is the one onActivityResult reloads on; the
                                // order id travels under "orderId", the key the apply screen
                                // reads.
                                startActivityForResult(MyInvoiceApplyActivity.class, bundle, 1002);
                                break;
                            }
                            case "1": {//申请中
                                ToastUtil.showShort("申请中");
                                break;
                            }
                            case "2": {//已开票
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", mList.get(position).getOrderId());
                                // Opened with 1003, which onActivityResult ignores, so returning
                                // from the detail screen leaves the list unchanged.
                                startActivityForResult(MyInvoiceDetailActivity.class, bundle, 1003);
                                break;
                            }
                        }
                    }
                }
            });
        } else {
            // Later deliveries only notify; the new mList is not passed to the adapter, and the
            // listener reads from the first delivery's list.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on 1002 whatever the resultCode, so backing out of the apply screen without
        // submitting also reloads the list.
        if (requestCode == 1002) {
            initData(true);
        }
    }

    @Override
    public void showError(String message) {
        // Only messages containing "尚未" log the user out and show LoginLoseDialog; any other error
        // is ignored here.
        if (message.contains("尚未")) {
            App.logOut();
            LoginLoseDialog dialog = new LoginLoseDialog(MyInvoiceActivity.this, true);
            dialog.show();
        }
    }

}
