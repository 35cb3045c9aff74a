/*
 * Shows a pending-order list built locally from the strings "0" to "9", with no presenter and no
 * fetch. A pull-down rebuilds those same ten rows after a two-second delay. A pull-up appends a
 * copy of what is shown and then closes further loading. Rows have no click handling.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.PendingOrderAdapter;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PendingOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PendingOrderAdapter mAdapter;
    /**
     * Shared with the adapter as its data, so refresh can clear and refill it in place before
     * notifying.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PendingOrderActivity.this.finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(PendingOrderActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Filled before the adapter is built so the first render shows ten rows.
        getData();
        mAdapter = new PendingOrderAdapter(data);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posted 2000 ms later on the layout's view; the clear followed by getData resets
                // the list to exactly ten rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (data != null) {
                            data.clear();
                        }
                        getData();
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A copy of the current rows is appended, doubling 10 rows to 20; the no-more-data
                // footer then stops later pull-ups until a refresh.
                mAdapter.addData(new ArrayList<>(data));
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pending_order;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    public void getData() {
        // Adds ten more strings on each call, so callers must clear data first to avoid
        // duplicates.
        for (int i = 0; i < 10; i++) {
            data.add("" + i);
        }
    }
}
