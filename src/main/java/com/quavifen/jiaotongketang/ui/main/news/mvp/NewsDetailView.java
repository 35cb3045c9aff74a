/*
 * Callback through which NewsDetailPresenter hands a fetched article to its screen.
 */
package com.quavifen.jiaotongketang.ui.main.news.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.NewsDetailBean;

public interface NewsDetailView extends BaseView {

    void showNewsDetail(NewsDetailBean newsDetailBean);
}
