/*
 * Callbacks through which MyCourseListPresenter delivers the accumulated list and ends its refresh
 * and load-more indicators.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.Course;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MyCourseListBean;

import java.util.List;

public interface MyCourseListView extends BaseView {
    void showCourseList(List<MyCourseListBean> listBeans);

    void closeRefresh(boolean success);

    /**
     * Given true after a page loads and false when a request fails or the last page has arrived.
     */
    void closeLoadMore(boolean hasMoreData);
}
