/*
 * Shows the current user's questions in a list that supports pull-to-refresh and load-more.
 * bindView issues the first request and wires refresh to reload from the start and load-more to
 * fetch further items. Both go through the presenter with the login token. The presenter reports
 * back through closeRefresh, closeLoadMore, showAnswerList and showError. The adapter is built on
 * the first list that passes the null check. Later results never hand it a new list and only call
 * notifyDataSetChanged.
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
import com.quavifen.jiaotongketang.bean.QueAnswerListBean;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.AnswerQuestionsAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AnswerQuestionsPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AnswerQuestionsView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 类描述：我的问题
 */
public class AnswerQuestionsActivity extends BaseActivity<AnswerQuestionsPresenter> implements AnswerQuestionsView {
	@BindView(R.id.toolbar)
	TitleBar toolbar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;

	AnswerQuestionsAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_answer_questions;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected AnswerQuestionsPresenter createPresenter() {
		return new AnswerQuestionsPresenter(this);
	}

	@Override
	protected void bindView() {
		toolbar.setLeftOnClickListener(v -> finish());

		// The first load runs before the listener is attached and is treated as a refresh
		// (isRefresh true).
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
	 * 初始化数据
	 */
	private void initData(boolean isRefresh) {
		// isRefresh is true for the first load and pull-to-refresh and false for load-more, so the
		// presenter can tell a reload from a request for more items.
		mPresenter.getMyQuestionList(App.getToken(), isRefresh);
	}

	//region ============================================链接后台=====================================================
	@Override
	public void closeRefresh(boolean success) {
		// Guards against a presenter callback that arrives after the views have been released.
		if (null != refreshLayout) {
			if (success) {
				// After a successful refresh, scrolls back to the top so the reloaded first rows
				// are in view.
				recyclerView.scrollToPosition(0);
			}
			refreshLayout.finishRefresh(success);
		}
	}

	@Override
	public void closeLoadMore(boolean isLoadMore) {
		if (null != refreshLayout) {
			refreshLayout.finishLoadMore(isLoadMore);
			// A false result marks the end of the data, so the footer switches to its no-more-data
			// state.
			if (!isLoadMore) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			}
		}
	}

	@Override
	public void showAnswerList(List<QueAnswerListBean> list) {
		// When Utils.isNull reports the list as absent, nothing happens: no adapter, layout
		// manager or empty view is set up.
		if (!Utils.isNull(list)) {
			if (null == mAdapter) {
				recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
				recyclerView.setHasFixedSize(true);
				mAdapter = new AnswerQuestionsAdapter(list);
				recyclerView.setAdapter(mAdapter);

				// The empty view is shown by the adapter whenever its data has no rows.
				View view = View.inflate(this, R.layout.empty_normal, null);
				mAdapter.setEmptyView(view);
				mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@SingleClick
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						Bundle bundle = new Bundle();
					}
				});
			} else {
				// Only notifies the adapter and does not pass it the new list, so new rows appear
				// only if they are in the list instance it was built with.
				mAdapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void showError(String msg) {
		// Only messages containing this marker text are handled, as a lost login: the session is
		// cleared and the re-login dialog is shown. All other errors are ignored here.
		if (msg.contains("尚未")) {
			App.logOut();
			new LoginLoseDialog(this, true).show();
		}
	}
	//endregion 网络
}
