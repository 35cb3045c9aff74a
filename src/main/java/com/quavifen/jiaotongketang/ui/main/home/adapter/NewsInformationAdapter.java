package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.NewsBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

/**
 * Latest news in the home header, one row per item with the same row as the news list.
 */
public class NewsInformationAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsInformationAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.layout_news_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoaderUtils.display(mContext, imageView, UrlFactory.getImageUrl(item.getImgPath()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
