/*
 * Lists on-site teaching scenes, optionally filtered by a profession id, with pull-to-refresh,
 * load-more and a right-side popup for choosing a profession. bindView starts both the first list
 * load and the profession list request. The profession data builds the popup; a choice in it
 * replaces professid, reloads the list as a refresh and recolors the title's right button.
 * SceneTeachPresenter drives paging through the isRefresh flag and reports back through
 * showSceneList, closeRefresh and closeLoadMore. Tapping an item's start button opens
 * SceneDetailActivity with that scene's id.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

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
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.bean.SceneDetailBean;
import com.quavifen.jiaotongketang.bean.SceneListBean;
import com.quavifen.jiaotongketang.ui.main.home.adapter.SceneTeachAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.SceneTeachView;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.widget.RightPopupView;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SceneTeachActivity extends BaseActivity<SceneTeachPresenter> implements SceneTeachView {
    @BindView(R.id.mRecycler)
    RecyclerView recyclerView;
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SceneTeachAdapter mAdapter;
    BasePopupView mPopupView;
    RightPopupView rightPopupView;

    private String professid;//专业id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_teach;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        professid = extras.getString("professid");
        setmTitle();
    }

    @Override
    protected void bindView() {
        // The title starts in the unfiltered gray style; setmTitle later recolors it from
        // professid.
        mTitle.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
        mTitle.setLeftOnClickListener((v) -> {
            finish();
        });
        mTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup exists only after setProfessionData has run, so taps made before the
                // profession list arrives do nothing.
                if (mPopupView != null) {
                    mPopupView.show();
                }
            }
        });
        initData(true);
        mPresenter.getProfessionList();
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

    private void initData(boolean isRefresh) {
        // isRefresh tells the presenter whether this is a refresh or a load-more. The current
        // professid is sent each time, so a changed filter applies to both kinds of load.
        mPresenter.getSceneList(App.getToken(), isRefresh, professid);
    }

    @Override
    protected SceneTeachPresenter createPresenter() {
        return new SceneTeachPresenter(this);
    }

    @Override
    public void showSceneDetail(SceneDetailBean bean) {

    }

    @Override
    public void onsuccess(BaseResponse<OrderIdBean> base) {

    }

    @Override
    public boolean isCanSwipeBack() {
        return true;
    }

    @Override
    public void closeRefresh(boolean success) {
        if (null != refreshLayout) {
            // A successful refresh scrolls back to the top and turns load-more on again, clearing
            // any no-more-data state left by a failed load-more.
            if (success) {
                recyclerView.scrollToPosition(0); //复位滚动条
                refreshLayout.setNoMoreData(false);
            }
            refreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void closeLoadMore(boolean success) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadMore(success);
            // A failed load-more also marks the list as having no more data, so load-more stays
            // off until a successful refresh clears it.
            if (!success) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void collectionSuccess(String message) {

    }

    @Override
    public void showSceneList(final ArrayList<SceneListBean> mList) {
        // When Utils.isNull is true for the list, the adapter and its rows are left as they were.
        if (!Utils.isNull(mList)) {
            // The adapter is built once, from the first non-null list. Later calls do not pass
            // their list to it and only call notifyDataSetChanged.
            if (mAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                mAdapter = new SceneTeachAdapter(mList);
                recyclerView.setAdapter(mAdapter);
                recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
                mAdapter.setEmptyView(View.inflate(this, R.layout.empty_normal, null));
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btnStart:
                                Bundle bundle = new Bundle();
                                // The position indexes the list captured when the adapter was
                                // built.
                                bundle.putString("SceneId", mList.get(position).getSceneId());
                                startActivity(SceneDetailActivity.class, bundle);
                                break;

                        }
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setProfessionData(List<ProfessionListBean> professionListBeans) {
        // The popup view is created once, from the first profession list; later calls keep it and
        // only replace its callback.
        if (rightPopupView == null) {
            rightPopupView = new RightPopupView(this, professionListBeans);
        }
        rightPopupView.setCallBack(new RightPopupView.CallBack() {
            @Override
            public void onCallBack(final String mProfessid) {
                // The filter is applied only after the popup has dismissed: the new id is stored,
                // the list reloads as a refresh and the title is recolored.
                mPopupView.dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        professid = mProfessid;
                        initData(true);
                        setmTitle();
                    }
                });
            }
        });
        // A new XPopup wrapper is built on every call, around the same RightPopupView.
        mPopupView = new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(false) //不启用状态栏阴影
                .asCustom(rightPopupView);
    }

    private void setmTitle() {
        // Null and empty ids both mean no filter and give gray text with the gray arrow; any other
        // id gives the green text and arrow. The label text is the same in every case.
        if (professid != null) {
            if (professid.isEmpty()) {
                mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
                mTitle.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
            } else {
                mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_home_text_true));
                mTitle.setRightViewAndStr(R.mipmap.ic_green_down, "专业分类");
            }
        } else {
            mTitle.getRightTextVeiw().setTextColor(getResources().getColor(R.color.color_333333));
            mTitle.setRightViewAndStr(R.mipmap.ic_gray_down, "专业分类");
        }
    }

    @Override
    public void goPay(String orderId) {

    }
}
