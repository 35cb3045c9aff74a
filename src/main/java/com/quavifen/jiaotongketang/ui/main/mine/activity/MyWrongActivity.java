/*
 * Shows the signed-in user's wrong-question sets in a pull-to-refresh list and opens one for
 * review. bindView wires pull-down to initData(true) and pull-up to initData(false), then loads
 * once itself. The presenter fetches with the app token and answers through closeRefresh,
 * closeLoadMore, showMyWrongList or showError. showMyWrongList builds the adapter on the first
 * usable list and afterwards only notifies it, so the adapter keeps showing that first list
 * object, and later results appear only if that same object is changed. Returning from the review
 * screen triggers a full reload.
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
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;
import com.quavifen.jiaotongketang.bean.WrongBean;
import com.quavifen.jiaotongketang.bean.WrongResultBean;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyWrongAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.mywrong.MyWrongView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyWrongActivity extends BaseActivity<MyWrongPresenter> implements MyWrongView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Null until showMyWrongList first gets a usable list; that null check is what decides between
     * building the adapter and just notifying it.
     */
    MyWrongAdapter mAdapter;
    @Override
    protected void bindView() {
        toolbar.setTitle("我的错题集");
        toolbar.setLeftOnClickListener(v -> MyWrongActivity.this.finish());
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
        // The first load takes the same path as a pull-down, passing true.
        initData(true);
    }

    @Override
    protected MyWrongPresenter createPresenter() {
        return new MyWrongPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrong_list;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    private void initData(boolean isRefresh){
        // isRefresh is passed through unchanged: true for the first load, pull-down and return
        // from review, false only for pull-up.
        mPresenter.getMyWrong(App.getToken(),isRefresh);
    }

    @Override
    public void closeRefresh(boolean success) {
        if (refreshLayout != null) {
            // Jumps back to the top only on success, so a fresh first page is seen from its start;
            // on failure the scroll position is kept.
            if (success)
                recyclerView.scrollToPosition(0);
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean isLoadMore) {
        if (refreshLayout != null) {
            // Reports the outcome first; when isLoadMore is false the footer is then also put in
            // its no-more-data state, which stops further pull-up loading.
            refreshLayout.finishLoadMore(isLoadMore);
            if (!isLoadMore)
                refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showWrong(WrongBean bean) {

    }

    @Override
    public void showMyWrongList(List<MyWrongListBean> mList) {
        // When Utils.isNull flags the list, nothing changes: no adapter is built and an existing
        // one is not notified.
        if(Utils.isNull(mList))
            return;
        if(mAdapter==null) {
            // Runs once: layout manager, adapter, empty view and both click listeners are set up
            // only on this first call.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            mAdapter = new MyWrongAdapter(mList);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setEmptyView(View.inflate(MyWrongActivity.this,R.layout.empty_normal,null));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(view.getId()==R.id.tv_look_detail){
                        Bundle bundle = new Bundle();
                        // Reads the id from the list captured on the first call, which is the
                        // adapter's own data; starting the screen for a result is what makes
                        // onActivityResult reload on return.
                        bundle.putString("wrongId",mList.get(position).getWrongId());
                        startActivityForResult(WrongTestActivity.class,bundle,1);
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @SingleClick
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                }
            });
        }else{
            // Only notifies, because the adapter still holds the list object from the first call.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getWrongResultSuccess(WrongResultBean bean) {

    }

    @Override
    public void getWrongSaveAnswerSuccess() {

    }

    @Override
    public void showWrongSubject(ExamSubjectBean bean) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads as a refresh for any return, whatever the request or result code, so changes
        // made in the review screen show up.
        initData(true);
    }

    @Override
    public void showError(String msg) {
        // Only a message containing this fixed phrase is acted on: the session is cleared and a
        // LoginLoseDialog is shown; any other error is ignored here.
        if(msg.contains("尚未")){
            App.logOut();
            new LoginLoseDialog(this,true).show();
        }
    }
}
