/*
 * Shows a list of FAQ entries, fetched once when the screen opens. bindView sets up back
 * navigation and asks the presenter for the FAQ. The presenter answers through showFaq or
 * showError. showFaq builds the layout manager, adapter and empty view on the first list that
 * passes the null check, and later calls only notify the existing adapter. There is no refresh or
 * paging here, so closeLoadMore has nothing to close.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.FaqListBean;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.FaqAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.faq.FAQView;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.faq.FaqPresenter;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;

import java.util.List;

public class FAQActivity extends BaseActivity<FaqPresenter> implements FAQView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null until the first result that passes the null check in showFaq; its non-null state marks
     * the list as already set up.
     */
    private FaqAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected FaqPresenter createPresenter() {
        return new FaqPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取FAQ内容
        mPresenter.getFaq();
    }

    //region ============================================链接后台=====================================================
    @Override
    public void showFaq(List<FaqListBean> result) {
        // When Utils.isNull reports the result as absent, the list stays without an adapter, so
        // not even the empty view appears.
        if (!Utils.isNull(result)) {
            if (null == mAdapter) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                mAdapter = new FaqAdapter(result);
                recyclerView.setAdapter(mAdapter);

                // The adapter shows this view whenever its data has no rows.
                View view = View.inflate(this, R.layout.empty_normal, null);
                mAdapter.setEmptyView(view);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });
            } else {
                // Passes no new list and only notifies, so it only shows changes made to the list
                // instance the adapter was created with.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void closeLoadMore(boolean isLoadMore) {

    }

    @Override
    public void showError(String msg) {
        // As in the other screens, only errors containing this marker text are treated as a lost
        // login: the session is cleared and the re-login dialog is shown. Other errors are
        // ignored.
        if (msg.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        }
    }
//endregion 网络
}
