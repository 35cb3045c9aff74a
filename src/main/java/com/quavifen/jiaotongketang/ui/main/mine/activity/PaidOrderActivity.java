/*
 * Shows a paid-order list filled locally with the strings "0" to "9", with no presenter and
 * nothing fetched. Pull-down waits two seconds and rebuilds the same ten rows. Pull-up appends a
 * copy of the current rows and then marks the list as finished. Tapping any row opens the order
 * detail screen.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.PaidOrderAdapter;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaidOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    PaidOrderAdapter mAdapter;
    /**
     * The adapter's backing list, so refresh clears and refills it in place and then only has to
     * notify.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaidOrderActivity.this.finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(PaidOrderActivity.this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Filled before the adapter is created, so the first render already has ten rows.
        getData();
        mAdapter = new PaidOrderAdapter(data);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh result is posted 2000 ms later on the layout's view; after the
                // clear, getData adds "0" to "9" again, so the list is back to exactly ten rows.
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
                // Appends a copy of the current rows, so 10 rows become 20; footer is then set to
                // no more data, so later pull-ups load nothing until a refresh.
                mAdapter.addData(new ArrayList<>(data));
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts the detail screen with no extras, whichever row was tapped.
                startActivity(OrderDetailActivity.class);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter for this screen; all rows are built locally.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paid_order;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    public void getData() {
        // Appends rather than replaces: two calls without a clear in between give 20 strings.
        for (int i = 0; i < 10; i++) {
            data.add("" + i);
        }
    }
}
