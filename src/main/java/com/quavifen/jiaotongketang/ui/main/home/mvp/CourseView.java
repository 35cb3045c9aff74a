/*
 * Callbacks that CoursePresenter uses to send profession filters, course and material lists,
 * indicator state, details, order ids and favourite results to the screen.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.bean.MaterialDetailBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;

import java.util.List;

public interface CourseView extends BaseView {

    void setProfessionData(List<ProfessionListBean> list);

    void showCourseList(List<CourseListBean> list);

    void showMaterialList(List<MaterialBean> list);

    /**
     * The value is false when the refresh request failed.
     */
    void closeRefresh(boolean isSuccess);

    /**
     * Gets true after any successful load-more, and false after a failed one or once a page comes
     * back short.
     */
    void closeLoadMore(boolean hasMore);

    void showCourseDetail(CourseDetailBean bean);

    void showMaterialDetail(MaterialDetailBean bean);

    void goPay(String orderId);

    void collectionSuccess(String msg);
}
