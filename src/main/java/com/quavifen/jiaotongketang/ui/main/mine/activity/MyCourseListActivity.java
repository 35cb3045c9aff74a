/*
 * Shows a paged, pull-to-refresh list that serves two screens, chosen by the "title" extra. "我的资料"
 * loads materials and "我的课程" loads courses through the presenter, and any other title loads
 * nothing. bindView sets the title and the refresh and load-more hooks, then starts the first
 * load. The presenter answers through closeRefresh, closeLoadMore, showCourseList and showError.
 * The same title decides which id and mType a tapped row passes to CourseDetailActivity.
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
import com.quavifen.jiaotongketang.bean.MyCourseListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyCourseListAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.Course.MyCourseListPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.Course.MyCourseListView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 我的课程 / 我的资料
 */
public class MyCourseListActivity extends BaseActivity<MyCourseListPresenter> implements MyCourseListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Null until the first list that passes the Utils.isNull check arrives; showCourseList uses
     * that null to tell the first delivery from later ones.
     */
    MyCourseListAdapter mAdapter;

    /**
     * Read once from the extras; initData and the row click both call equals on it, so the "title"
     * extra must be present and non-null.
     */
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
    }

    @Override
    protected void bindView() {
        toolbar.setTitle(title);
        toolbar.setLeftOnClickListener(v -> finish());
        // Pull-down passes true and pull-up passes false; initData forwards the flag unchanged to
        // the presenter.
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
        // The first load uses refresh mode, the same as a pull-down.
        initData(true);
    }

    @Override
    protected MyCourseListPresenter createPresenter() {
        return new MyCourseListPresenter(this);
    }

    /**
     * Picks the request by an exact match on title and reads the token from App.getToken on every
     * call; an unmatched title sends no request.
     */
    private void initData(boolean refresh) {
        if (title.equals("我的资料")) {
            mPresenter.getMyMaterialList(App.getToken(), refresh);
        } else if (title.equals("我的课程")) {
            mPresenter.getMyCourseList(App.getToken(), refresh);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads in refresh mode on every return, whatever requestCode and resultCode are.
        initData(true);
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // Skips all work when the bound view has been cleared.
        if (refreshLayout != null) {
            if (refresh) {
                // Only a successful refresh jumps back to the top; finishRefresh(false) ends a
                // failed one and leaves the scroll position as it was.
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean loadMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(loadMore);
            // false means there is no further page, so the footer switches to its no-more-data
            // state and further pull-ups stop loading.
            if (!loadMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showCourseList(List<MyCourseListBean> mList) {
        // A list that Utils.isNull rejects leaves the screen unchanged, so before any adapter
        // exists no empty view can appear either.
        if (Utils.isNull(mList)) return;

        if (mAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            mAdapter = new MyCourseListAdapter(mList,"课程");
            recyclerView.setAdapter(mAdapter);
            mAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    // Materials send getMaterialId with mType 1 and courses send getCourseId with
                    // mType 0; any other title opens the detail screen with an empty bundle.
                    if (title.equals("我的资料")) {
                        bundle.putString("id", mList.get(position).getMaterialId());
                        bundle.putInt("mType",1);
                    } else if (title.equals("我的课程")) {
                        bundle.putString("id", mList.get(position).getCourseId());
                        bundle.putInt("mType",0);
                    }
                    startActivity(CourseDetailActivity.class,bundle);
                }
            });
        } else {
            // Later deliveries only notify and never hand the new mList to the adapter. The click
            // listener keeps reading the list from the first delivery, so new rows show only if
            // that first list's contents were changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        // Only messages containing "尚未" are handled: App.logOut ends the session and a
        // LoginLoseDialog is shown. Any other error is ignored here.
        if (message.contains("尚未")) {
            App.logOut();
            LoginLoseDialog dialog = new LoginLoseDialog(MyCourseListActivity.this, true);
            dialog.show();
        }
    }
}
