/*
 * Header view that shows a rotating banner of news images. setData reduces each banner bean to its
 * image path and hands the list to the Banner. The Banner's GlideImageLoader turns each path into
 * a full URL through UrlFactory before loading it into an ImageView. onResume and onPause start
 * and stop the banner's automatic scrolling.
 */
package com.quavifen.jiaotongketang.ui.main.news.activity;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseHeadView;
import com.quavifen.jiaotongketang.bean.NewsBannerBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsHeadView extends BaseHeadView {

    @BindView(R.id.convenientBanner)
    Banner convenientBanner;

    public NewsHeadView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_head;
    }

    @Override
    protected void onBind() {

    }

    @Override
    protected void onResume() {
        // Guarded because the bound field may still be null when this callback runs.
        if (convenientBanner != null) {
            convenientBanner.startAutoPlay();
        }
    }

    @Override
    protected void onPause() {
        if (convenientBanner != null) {
            convenientBanner.stopAutoPlay();
        }
    }

    /**
     * Only each bean's image path is kept, in list order. The loader and images are set before
     * start(), which builds the banner from them.
     */
    public void setData(List<NewsBannerBean> newsBannerBeans) {
        List<String> bannerList = new ArrayList<>();
        for (NewsBannerBean bannerBean : newsBannerBeans) {
            bannerList.add(bannerBean.getImgPath());
        }
        convenientBanner.setImageLoader(new GlideImageLoader());
        convenientBanner.setImages(bannerList);
        convenientBanner.setOnBannerListener(i -> {
        });
        convenientBanner.start();
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one of the strings collected in setData. It is turned into a full URL before
            // display.
            ImageLoaderUtils.display(context, imageView, UrlFactory.getImageUrl(String.valueOf(path)));
        }
    }
}
