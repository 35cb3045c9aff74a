/*
 * Callbacks that ExamPresenter uses to send the three filter lists, the gathered paper list and
 * the end state of the refresh and load-more indicators.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.PaperForListBean;
import com.quavifen.jiaotongketang.bean.PaperListBean;
import com.quavifen.jiaotongketang.bean.PaperTypeListBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;

import java.util.List;

public interface ExamView extends BaseView {

    void showPaperForListBean(List<PaperForListBean> beans);

    void showPaperTypeList(List<PaperTypeListBean> beans);

    void showPaperList(List<PaperListBean> list);

    void setProfessionData(List<ProfessionListBean> list);

    void closeRefresh(boolean isSuccess);

    /**
     * Gets false after a failed load-more or once a page returns fewer than 20 rows.
     */
    void closeLoadMore(boolean hasMore);
}
