package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.quavifen.jiaotongketang.bean.NewsBean;
import com.quavifen.jiaotongketang.ui.main.news.adapter.NewsAdapter;

import java.util.List;

/**
 * Latest news in the home header, with the news list's row.
 */
public class NewsInformationAdapter extends NewsAdapter {

    @SuppressWarnings("unchecked")
    public NewsInformationAdapter(@Nullable List<NewsBean> data) {
        super((List) data);
    }
}
