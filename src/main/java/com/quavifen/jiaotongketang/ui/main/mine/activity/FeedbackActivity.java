/*
 * Shows the signed-in user's past feedback in a paged list and submits new feedback. Every list
 * load goes through initData to FeedbackPresenter, with the current App token and a refresh flag.
 * The presenter answers through the FeedbackView callbacks. showMyFeedbackList delivers data, and
 * closeRefresh or closeLoadMore ends the pull gesture. feedBackSuccess follows a submit, and
 * showError reports a failure. A successful submit reloads the first page so the list can show the
 * new entry.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.MyFeedBackListBean;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyFeedBackAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.feedback.FeedbackPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.feedback.FeedbackView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Objects;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Stays null until the first non-empty list arrives; showMyFeedbackList uses that null check
     * so the RecyclerView is set up only once.
     */
    private MyFeedBackAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loads the first page as soon as the screen is bound, before any pull gesture.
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

    /**
     * true asks the presenter for the first page again and false for the next page; both paths
     * send whatever token App holds at call time.
     */
    private void initData(boolean isRefresh) {
        mPresenter.getMyFeedbackList(App.getToken(),isRefresh);
    }

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @SingleClick
    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // requireNonNull throws if a field returns no Editable. The trimmed title and
                // content are passed on unchecked here, so an empty string still reaches the
                // presenter.
                String title = Objects.requireNonNull(etTitle.getText()).toString().trim();
                String content = Objects.requireNonNull(etContent.getText()).toString().trim();
                mPresenter.feedBack(title,content);
                break;
        }
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        // Guards against a callback arriving while the bound layout is null. On success the list
        // jumps to position 0 so the reloaded first page is in view.
        if (refreshLayout != null) {
            if (isSuccess){
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(isSuccess);
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(isSuccess);
            // A failed load also marks the list as having no more data, so the footer stops
            // offering further pages.
            if (!isSuccess) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMyFeedbackList(ArrayList<MyFeedBackListBean> list) {
        // The adapter and its empty view are created only by the first non-empty result. Later
        // calls just notify, an empty list too, and the adapter keeps the list it was built with.
        // New rows show only if that same list object was updated.
        if (!Utils.isNullOrEmpty(list)) {
           if (mAdapter==null){
               LinearLayoutManager manager = new LinearLayoutManager(this);
               manager.setOrientation(RecyclerView.VERTICAL);
               recyclerView.setLayoutManager(manager);
               mAdapter = new MyFeedBackAdapter(list);
               mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
               recyclerView.setAdapter(mAdapter);
               recyclerView.setHasFixedSize(true);
               recyclerView.setNestedScrollingEnabled(false);
           }else {
               mAdapter.notifyDataSetChanged();
           }
        } else if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads from page one after the toast so the newly submitted entry can appear.
     */
    @Override
    public void feedBackSuccess(String msg) {
        ToastUtil.showShort(msg);
        initData(true);
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "尚未" are acted on, by logging out and showing LoginLoseDialog.
        // Every other message is dropped here, without a call to super.showError.
        if (msg.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        }
    }
}
