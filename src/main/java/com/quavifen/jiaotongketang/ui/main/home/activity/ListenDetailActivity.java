/*
 * Plays one audition item. The id from the launching intent is sent with the user token to
 * ListenDetailPresenter, which answers through getAuditionSuccess with a title and a media path.
 * That callback shows the title, builds the media address with UrlFactory and starts the JzvdStd
 * player. Tapping rv_bar toggles the rv_item row, and tapping rv_item restarts playback. Pausing
 * the activity releases all Jzvd players.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.AuditionDetailBean;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.home.mvp.ListenDetailPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.ListenDetailView;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class ListenDetailActivity extends BaseActivity<ListenDetailPresenter> implements ListenDetailView {

    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.mVideo)
    JzvdStd mVideo;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.rv_bar)
    RelativeLayout rvBar;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.rv_item)
    RelativeLayout rvItem;
    /**
     * Null until getAuditionSuccess runs; after that, the rv_item tap replays from it.
     */
    private String url;
    /**
     * True while rv_item is hidden. It starts false, so the first rv_bar tap hides the row and the
     * second shows it again.
     */
    private boolean isGone = false;
    private String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The detail request goes out as soon as the extras are read; if the "id" extra is
        // missing, getString yields null and that null is passed on unchanged.
        id = extras.getString("id");
        mPresenter.getAuditionDetail(id, App.getToken());
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener((View v) -> {
            finish();
        });
    }

    @Override
    protected ListenDetailPresenter createPresenter() {
        return new ListenDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // ListenDetailActivity_ViewBinding, using the window's decor view as the source.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listen_detail;
    }

    @OnClick({R.id.rv_bar, R.id.rv_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_bar:
                if (isGone) {
                    // 展开
                    rvItem.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏：
                    rvItem.setVisibility(View.GONE);
                }
                isGone = !isGone;
                break;
            case R.id.rv_item:
                // Replays the stored address from the start instead of requesting the detail
                // again; before the detail has arrived there is no address to play.
                if (url != null) {
                    mVideo.setUp(url, "");
                    mVideo.startVideo();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees playback whenever the activity is paused, so the media does not keep
        // playing behind another screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the player consumed the press, for example by leaving
        // full screen; only otherwise does the activity handle back and close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    //获取收听详细数据
    @Override
    public void getAuditionSuccess(AuditionDetailBean data) {
        // REFRESH is posted on every successful load, before the UI is filled in.
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH));
        tvTitle.setText(data.getTitle());
        // The media path goes through getImageUrl, the same prefixing used for images. The result
        // is kept in url so that an rv_item tap can replay it.
        url = UrlFactory.getImageUrl(data.getFilePath());
        mVideo.setUp(url, "");
        mVideo.startVideo();
    }

}
