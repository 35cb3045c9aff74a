/*
 * Lists one kind of collected item, chosen by the type argument, in a RecyclerView inside a
 * SmartRefreshLayout. initView wires pull-to-refresh and load-more to initData, which asks
 * MyCollectionPresenter for the list using the login token and the type. The presenter answers
 * through showCollectionList, closeRefresh, closeLoadMore and showError. Taps open a detail screen
 * with request code 1001, and any activity result reloads the list through the refresh path.
 */
package com.quavifen.jiaotongketang.ui.main.mine.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.bean.MyCollectionListBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.adapter.MyCollectionAdapter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.collection.MyCollectionPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.collection.MyCollectionView;
import com.quavifen.jiaotongketang.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * @类名描述：我的收藏
 */
public class MyCollectionFragmet extends BaseFragment<MyCollectionPresenter> implements MyCollectionView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView recyclerView;
    private boolean isVisible;

    /**
     * Kind of collection to show, read from the arguments with 0 as the default. Types 1, 2 and 4
     * use the shared list row and type 3 the reservation row, and the same value selects the click
     * behaviour.
     */
    int type;

    public static MyCollectionFragmet newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MyCollectionFragmet fragment = new MyCollectionFragmet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type = bundle.getInt("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public void initView() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onRefresh passes true and onLoadMore passes false; the flag goes to the
                // presenter unchanged.
                initData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        // The first load runs through the refresh path, so the list is requested without waiting
        // for a pull.
        initData(true);
    }

    private void initData(boolean isRefresh) {
        // The type goes to the presenter as a string, so type 3 is sent as "3"; the token is read
        // from App on every call.
        mPresenter.getMyCollectionList(App.getToken(), String.valueOf(type), isRefresh);
    }

    @Override
    public void closeRefresh(boolean success) {
        // Skipped entirely when refreshLayout is null.
        if (refreshLayout != null) {
            if (success) {
                // A successful refresh scrolls back to the first row before the refresh header is
                // closed with the success flag.
                recyclerView.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {
        if (refreshLayout != null) {
            // hasMoreData is passed as the finish flag. When it is false, the footer is also
            // switched to its no-more-data state: false leads to finishLoadMore(false) and then
            // finishLoadMoreWithNoMoreData.
            refreshLayout.finishLoadMore(hasMoreData);
            if (!hasMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Created on the first list that passes the check in showCollectionList, and kept from then
     * on.
     */
    private MyCollectionAdapter mAdapter;

    @Override
    public void showCollectionList(ArrayList<MyCollectionListBean> mList) {
        // Nothing happens when Utils.isNull(mList) is true: the adapter is neither built nor
        // notified.
        if (!Utils.isNull(mList)) {
            // The adapter is built only once. It and both click listeners keep the list object
            // from this first call, and later calls only run notifyDataSetChanged, so the rows
            // shown are whatever that first list object holds.
            if (mAdapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                // Type 3 uses the reservation row layout; types 1, 2 and 4 use the common
                // collection row, and type is passed on to the adapter in every case.
                switch (type) {
                    case 1:
                        mAdapter = new MyCollectionAdapter(R.layout.item_my_collection_list, mList, type);
                        break;
                    case 2:
                        mAdapter = new MyCollectionAdapter(R.layout.item_my_collection_list, mList, type);
                        break;
                    case 3:
                        mAdapter = new MyCollectionAdapter(R.layout.item_my_reservation, mList, type);
                        break;
                    case 4:
                        mAdapter = new MyCollectionAdapter(R.layout.item_my_collection_list, mList,type);
                        break;
                }
                recyclerView.setAdapter(mAdapter);
                // The empty view is set after the adapter is attached and shows when the adapter's
                // list has no items.
                mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.empty_normal, null));
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the btnStart child in type 3 rows reacts, opening the scene with
                        // that row's SceneId.
                        if (view.getId() == R.id.btnStart && type == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SceneId", mList.get(position).getSceneId());
                            startActivityForResult(SceneDetailActivity.class, bundle, 1001);

                        }
                    }
                });
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Row taps are routed by type. Type 1 opens the course detail, type 2
                        // opens the same activity with mType 1, and type 4 opens the paper detail,
                        // each with the row's proId as id. Type 3 rows ignore row taps and rely on
                        // the btnStart child.
                        switch (type) {
                            case 1:
                                Bundle courseBundle = new Bundle();
                                courseBundle.putString("id", mList.get(position).getProId());
                                startActivityForResult(CourseDetailActivity.class, courseBundle, 1001);
                                break;
                            case 2:
                                Bundle materialBundle = new Bundle();
                                materialBundle.putInt("mType", 1);
                                materialBundle.putString("id", mList.get(position).getProId());
                                startActivityForResult(CourseDetailActivity.class, materialBundle, 1001);
                                break;
                            case 3:
                                break;
                            case 4:
                                Bundle paperBundle = new Bundle();
                                paperBundle.putString("id", mList.get(position).getProId());
                                startActivityForResult(PaperDetailActivity.class, paperBundle, 1001);
                                break;
                        }
                    }
                });
            } else {
                // Redraws from the list the adapter already holds; the mList argument of this call
                // is not handed to the adapter.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String error) {
        // Only type 1 reacts to a message containing 尚未, by clearing the session and offering
        // login; for other types, and for every other error, nothing is shown.
        if (error.contains("尚未") && type == 1) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads through the refresh path after any result, whatever the request or result code,
        // so returning from login or a detail screen refreshes the list.
        initData(true);
    }
}
