/*
 * Shows the user's reservations, titled 我的预约 ("my reservations"), in a refreshable list loaded
 * through MyReservationPresenter with the login token. Pull-down and the first load ask with
 * refresh true, pull-up with false. The presenter answers through closeRefresh, closeLoadMore,
 * showMyReservationList and showError. A row's start button opens SceneDetailActivity for that
 * reservation's scene.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.MySceneListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyReservationAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.reservation.MyReservationPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.reservation.MyReservationView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyReservationActivity extends BaseActivity<MyReservationPresenter> implements MyReservationView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyReservationAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // Reuses the activity_my_wrong_list layout, which has to supply the toolbar, recycler_view
        // and refreshLayout ids bound above.
        return R.layout.activity_my_wrong_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {
        toolbar.setTitle("我的预约");
        toolbar.setLeftOnClickListener(view -> finish());
        // Pull-down sends refresh true; pull-up sends false to ask for more rows.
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

    @Override
    protected MyReservationPresenter createPresenter() {
        return new MyReservationPresenter(this);
    }

    private void initData(boolean refresh) {
        // Every load, first or later, goes through here with the current token.
        mPresenter.getMyReservationList(App.getToken(), refresh);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // Skips the work when the view field is null.
        if (refreshLayout != null) {
            if (refresh) {
                // After a reload the list returns to its first row.
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean isMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isMore);
            // With no more pages, the footer shows its no-more-data state and load-more stops
            // firing.
            if (!isMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMyReservationList(List<MySceneListBean> mList) {
        // The adapter is built once, on the first non-null list; later results only trigger
        // notifyDataSetChanged. Both the rows and the click handler keep that first list instance.
        if (!Utils.isNull(mList)) {
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new MyReservationAdapter(mList);
                recyclerView.setAdapter(mAdapter);
                // Shown by the adapter when its list holds no rows.
                mAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the btnStart child opens the scene; the id is sent under the key
                        // "SceneId", case included.
                        if (view.getId() == R.id.btnStart) {
                            Bundle bundle=new Bundle();
                            bundle.putString("SceneId",mList.get(position).getSceneId());
                            startActivity(SceneDetailActivity.class,bundle);
                        }
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showError(String msg) {
        // Same lost-login rule as the practice list: text containing 尚未 logs the user out and
        // shows the re-login dialog, and other messages are dropped.
        if (msg.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        }
    }

}
