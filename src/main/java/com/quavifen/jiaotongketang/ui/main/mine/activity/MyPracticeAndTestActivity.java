/*
 * Lists the user's exams or practice sessions, chosen by the "title" launch extra, with
 * pull-to-refresh and load-more. Each load goes through initData to MyPracticePresenter with the
 * login token. The presenter reports back through closeRefresh, closeLoadMore, showMyExercisesList
 * and showError. Tapping an item's detail button opens either the test or its result, and
 * returning from there reloads the list from the start.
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
import com.quavifen.jiaotongketang.bean.MyExercisesListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyPracticeAndTestAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.practice.MyPracticePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.practice.MyPractiveView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyPracticeAndTestActivity extends BaseActivity<MyPracticePresenter> implements MyPractiveView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Serves as both the toolbar text and the data selector: only 我的考试 (my exams) and 我的练习 (my
     * practice) load anything.
     */
    String title;
    MyPracticeAndTestAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_practice_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
    }

    @Override
    protected void bindView() {
        toolbar.setTitle(title);
        toolbar.setLeftOnClickListener(view -> finish());
        // Pull-down reloads with refresh true; pulling up asks for more with refresh false.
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
        // Initial load on entering the screen, using the same refresh path as pull-down.
        initData(true);
    }

    @Override
    protected MyPracticePresenter createPresenter() {
        return new MyPracticePresenter(this);
    }

    /**
     * Any title other than the two handled ones makes no request.
     */
    private void initData(boolean refresh) {
        if (title.equals("我的考试")) {
            mPresenter.getMyExaml(App.getToken(), refresh);
        } else if (title.equals("我的练习")) {
            mPresenter.getMyExercises(App.getToken(), refresh);
        }

    }

    @Override
    public void closeRefresh(boolean refresh) {
        // Skips the UI work if the view field has been cleared.
        if (refreshLayout != null) {
            if (refresh) {
                // A reload jumps back to the first row so the new list is seen from its top.
                recyclerView.scrollToPosition(0);
            }
            // The same flag is passed on as the success argument of finishRefresh.
            refreshLayout.finishRefresh(refresh);
        }
    }

    @Override
    public void closeLoadMore(boolean isMore) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isMore);
            // When nothing remains, the footer switches to its no-more-data state, which also
            // stops further load-more callbacks.
            if (!isMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMyExercisesList(List<MyExercisesListBean> mList) {
        // The adapter is created once, on the first non-null list; later calls only redraw it. The
        // rows and the click handler keep reading the list instance passed that first time.
        if (!Utils.isNull(mList)) {
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new MyPracticeAndTestAdapter(mList);
                recyclerView.setAdapter(mAdapter);
                // Shown by the adapter in place of rows when its list is empty.
                mAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.tv_look_detail) {
                            // Item status picks the screen: 0 or 1 opens TheTestActivity, 2 opens
                            // TestResultActivity, any other value does nothing. For example, a
                            // practice row with status 2 opens the result screen with its
                            // chapterId and isLianxi true.
                            int status = mList.get(position).getStatus();
                            Bundle bundle = new Bundle();
                            // Exam rows are keyed by paperId; practice rows pass chapterId plus
                            // the isLianxi flag.
                            if (title.equals("我的考试")){
                                bundle.putString("paperId", mList.get(position).getPaperId());
                            }else if (title.equals("我的练习")){
                                bundle.putString("chapterId", mList.get(position).getChapterId());
                                bundle.putBoolean("isLianxi",true);
                            }
                            switch (status) {
                                case 0:
                                    // Request code 1 is not checked later, because
                                    // onActivityResult reloads on any return.
                                    startActivityForResult(TheTestActivity.class, bundle, 1);
                                    break;
                                case 1:
                                    startActivityForResult(TheTestActivity.class, bundle, 1);
                                    break;
                                case 2:
                                    startActivityForResult(TestResultActivity.class, bundle, 1);
                                    break;

                            }
                        }
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the first page whatever the request or result, so statuses changed in the
        // test screen show up.
        initData(true);
    }

    @Override
    public void showError(String msg) {
        // A message containing 尚未 ("not yet") is treated as a lost login: the session is cleared
        // and the re-login dialog shown. Other errors are ignored here.
        if (msg.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        }
    }
}
