/*
 * Builds the header block of the home screen: a rotating image banner, four channel entries, a
 * search bar, a vertical news list and a two-column grid of audition items. onBind wires the
 * clicks and layout managers. setData then fills the banner and both lists from one HomeBean.
 * onPause and onResume stop and restart the banner's auto-play. A click either opens another
 * screen or posts an event on RxBus for whichever subscriber handles it.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.BaseHeadView;
import com.quavifen.jiaotongketang.bean.BannerBean;
import com.quavifen.jiaotongketang.bean.HomeBean;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.classs.SearchActivity;
import com.quavifen.jiaotongketang.ui.main.home.adapter.ListenAdapter;
import com.quavifen.jiaotongketang.ui.main.home.adapter.NewsInformationAdapter;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Describe: 首页头布局
 */
public class HomeHeadView extends BaseHeadView implements View.OnClickListener {

    /**
     * Kept so that the banner and its loader share the same list; the banner hands each element of
     * it to GlideImageLoader.displayImage as the path argument.
     */
    List<BannerBean> bannerBeanList;
    @BindView(R.id.convenientBanner)
    Banner convenientBanner;
    @BindView(R.id.tv_channel_course)
    TextView tvChannelCourse;
    @BindView(R.id.tv_channel_data)
    TextView tvChannelData;
    @BindView(R.id.tv_channel_the_test)
    TextView tvChannelTheTest;
    @BindView(R.id.tv_channel_teaching)
    TextView tvChannelTeaching;
    @BindView(R.id.tv_news_more)
    TextView tvNewsMore;
    @BindView(R.id.news_recyclerview)
    RecyclerView newsRecyclerview;
    @BindView(R.id.tv_listen_more)
    TextView tvListenMore;
    @BindView(R.id.listen_recyclerview)
    RecyclerView listenRecyclerview;
    /**
     * Holds the last HomeBean given to setData; nothing else in this class reads it back.
     */
    private HomeBean homeBean;
    /**
     * Each setData call that brings a non-empty list replaces the matching adapter with a new one;
     * otherwise the old one is kept.
     */
    private NewsInformationAdapter newsAdapter;
    private ListenAdapter listenAdapter;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.search)
    LinearLayout search;

    public HomeHeadView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_head;
    }

    /**
     * Dereferences every bound view, so all of them must already be present. Every click,
     * including the one on ivActivity, goes to the single onClick below, which picks its action by
     * view id.
     */
    @Override
    protected void onBind() {
        tvChannelCourse.setOnClickListener(this);
        tvChannelData.setOnClickListener(this);
        tvChannelTheTest.setOnClickListener(this);
        tvChannelTeaching.setOnClickListener(this);
        tvNewsMore.setOnClickListener(this);
        tvListenMore.setOnClickListener(this);
        ivActivity.setOnClickListener(this);
        search.setOnClickListener(this);
        //最新资讯布局管理
        newsRecyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the size of the
        // list container itself, so item updates need no relayout of the container.
        newsRecyclerview.setHasFixedSize(true);
        //收听布局管理
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        listenRecyclerview.setLayoutManager(manager);
        listenRecyclerview.setHasFixedSize(true);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_news_more:
                // Only posts GOTO2 on the bus; whichever subscriber listens for that code decides
                // what happens.
                RxBus.getDefault().post(new RefreshEvent(RefreshEvent.GOTO2));
                break;
            case R.id.tv_channel_course:
                // Course and data both open CourseCenterActivity; the mType extra, 0 here and 1 in
                // the data case below, is the only difference between the two launches.
                Intent intent = new Intent(context, CourseCenterActivity.class);
                intent.putExtra("mType", 0);
                context.startActivity(intent);
                break;
            case R.id.tv_channel_data:
                Intent materialIntent = new Intent(context, CourseCenterActivity.class);
                materialIntent.putExtra("mType", 1);
                context.startActivity(materialIntent);

                break;
            case R.id.tv_channel_teaching:

                // The remaining screens open through BaseActivity's startActivity(Class) helper;
                // if the view's context is not a BaseActivity, the click is ignored instead of
                // failing on the cast.
                if (getView().getContext() instanceof BaseActivity) {
                    ((BaseActivity) getView().getContext()).startActivity(SceneTeachActivity.class);
                }
                break;
            case R.id.tv_listen_more:
                if (getView().getContext() instanceof BaseActivity) {
                    ((BaseActivity) getView().getContext()).startActivity(TestListenActivity.class);
                }
                break;
            case R.id.tv_channel_the_test:
                if (getView().getContext() instanceof BaseActivity) {
                    ((BaseActivity) getView().getContext()).startActivity(ExamActivity.class);
                }
                break;

            case R.id.search:
                if (getView().getContext() instanceof BaseActivity) {
                    ((BaseActivity) getView().getContext()).startActivity(SearchActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        // This field is null after HomeHeadView_ViewBinding.unbind has run, so the check keeps a
        // lifecycle call after teardown from throwing.
        if (convenientBanner != null) {
            convenientBanner.stopAutoPlay();
        }
    }

    @Override
    protected void onResume() {
        // Same null guard as onPause; rotation resumes over whatever images setData last supplied.
        if (convenientBanner != null) {
            convenientBanner.startAutoPlay();
        }
    }

    //轮播图图片加载类
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean banner = (BannerBean) path;
            ImageLoaderUtils.display(context, imageView, UrlFactory.getImageUrl(banner.getImgPath()));
        }
    }

    /**
     * homeBean must be non-null, and its banner list is read without a null check.
     */
    public void setData(HomeBean homeBean) {
        this.homeBean = homeBean;
        //轮播数据
        bannerBeanList = homeBean.getBanner();
        // Loader, images, listener and style are all set before start(), the call that builds the
        // banner from them.
        convenientBanner.setImageLoader(new GlideImageLoader());
        convenientBanner.setImages(bannerBeanList);
        convenientBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        // Build.VERSION_CODES.O is API 26, so only API 27 and above switch the banner to
        // NOT_INDICATOR; on 26 and below the library's default style stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            List<? extends Object> title = bannerBeanList.stream()
                    .map(new Function<BannerBean, String>() {
                        @Override
                        public String apply(BannerBean bannerBean) {
                            return bannerBean.getTitle();
                        }
                    })
                    .collect(Collectors.toList());
            convenientBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        }
        convenientBanner.start();
        //最新资讯数据展示
        if (homeBean.getNews() != null && homeBean.getNews().size() > 0) {
            // A null or empty news list leaves the RecyclerView with whatever adapter it already
            // had, so an earlier call's news stays on screen. Audition data below follows the same
            // rule.
            newsAdapter = new NewsInformationAdapter(homeBean.getNews());
            newsRecyclerview.setAdapter(newsAdapter);
        }
        //收听数据展示
        if (homeBean.getAudition() != null && homeBean.getAudition().size() > 0) {
            listenAdapter = new ListenAdapter(homeBean.getAudition());
            listenRecyclerview.setAdapter(listenAdapter);
        }
    }

}
