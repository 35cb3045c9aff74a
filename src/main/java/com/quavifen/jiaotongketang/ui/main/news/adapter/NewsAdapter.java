/*
 * Binds each NewsListBean to one row of layout_news_adapter. The image path is expanded to a full
 * URL and loaded into the row's image, and the title and creation time go into its two text views.
 */
package com.quavifen.jiaotongketang.ui.main.news.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    /**
     * data may be null, as the annotation allows.
     */
    public NewsAdapter(@Nullable List<NewsListBean> data) {
        super(R.layout.layout_news_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoaderUtils.display(mContext, imageView, UrlFactory.getImageUrl(item.getImgPath()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
