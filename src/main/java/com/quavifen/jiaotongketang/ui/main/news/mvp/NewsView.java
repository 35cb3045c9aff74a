/*
 * Callbacks NewsPresenter uses to drive the news screen: closing the refresh and load-more
 * indicators, and delivering the article list, banner items and profession list.
 */
package com.quavifen.jiaotongketang.ui.main.news.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.NewsBannerBean;
import com.quavifen.jiaotongketang.bean.NewsListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;

import java.util.List;

public interface NewsView extends BaseView {

    void closeRefresh(boolean isSuccess);

    /**
     * hasDate is true when more pages may follow, and false when the list has ended or the request
     * failed.
     */
    void closeLoadMore(boolean hasDate);

    void showNewsList(List<NewsListBean> mList,String professid);

    void showNewsBanner(List<NewsBannerBean> bannerList);

    void setProfessionData(List<ProfessionListBean> professionList);
}
