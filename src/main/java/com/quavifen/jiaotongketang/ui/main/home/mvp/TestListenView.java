/*
 * Callbacks TestListenPresenter uses for the accumulated audition list, the profession filters,
 * and the outcome of refresh and load-more. The success flag is false when the request failed.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.AuditionListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;

import java.util.List;

public interface TestListenView extends BaseView {
    void showAuditionList(List<AuditionListBean> list);

    void setProfessionData(List<ProfessionListBean> list);

    void closeLoadMore(boolean success);

    void closeRefresh(boolean success);
}
