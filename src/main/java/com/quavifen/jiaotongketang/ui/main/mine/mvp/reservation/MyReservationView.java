/*
 * Callbacks MyReservationPresenter uses to end refresh and load-more states and to show the
 * accumulated reservation list.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.reservation;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.MySceneListBean;

import java.util.List;

/**
 * 我的预约
 */
public interface MyReservationView extends BaseView {
    void closeLoadMore(boolean isSuccess);
    void closeRefresh(boolean isSuccess);
    void showMyReservationList(List<MySceneListBean> mySceneListBeans);
}
