/*
 * Lists the questions asked on one course and sends new ones for it, using the course id from the
 * arguments. initView requests the list once, and the load-more gesture requests it again for the
 * same id; the presenter answers through showQuestions and closeLoadMore. Text entered in
 * CourseDetailActivity reaches onSend through its callback interface and is posted for this
 * course.
 */
package com.quavifen.jiaotongketang.ui.main.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.QuestionBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.adapter.CourseQuestionsAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.QuestionPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.QuestionView;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class QuestionFragment extends BaseFragment<QuestionPresenter> implements QuestionView, CourseDetailActivity.SendQuestionAskCallBack {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    CourseQuestionsAdapter mAdapter;
    String id; //课程id


    public static QuestionFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_layout;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing id becomes an empty string, which is still passed to every request.
        id = bundle.getString("id", "");
    }

    @Override
    protected void initView() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Repeats the first request with only the course id; whatever comes back replaces
                // the list in showQuestions.
                mPresenter.getCourseQuestion(id);
            }
        });
        mPresenter.getCourseQuestion(id);
    }

    public void update() {


    }

    @Override
    public void showQuestions(List<QuestionBean> data) {
        // The first result creates the adapter, empty view and layout manager; later results
        // replace the adapter's data rather than append to it.
        if (mAdapter == null) {
            mAdapter = new CourseQuestionsAdapter(data);
            mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void closeLoadMore(boolean isSuccess) {
        // refreshLayout can be null if the result arrives while the views are unbound, so the call
        // is skipped then.
        if (refreshLayout != null)
            refreshLayout.finishLoadMore(isSuccess);
    }

    @Override
    public void onSend(String problemContent) {
        mPresenter.sendCourseAsk(id, problemContent);
    }

    @Override
    public void showError(String msg) {
        // Matching messages log the user out and open a dialog that starts LoginActivity with
        // request 1001; any other message has no effect here.
        if (msg.contains("尚未")) {
            App.logOut();
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            View view = View.inflate(getContext(), R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(view);
            alertDialog.show();
        }
    }

}
