/*
 * Callbacks MyOrderPresenter uses to end refresh and load-more states, show the accumulated order
 * list and report a successful cancel.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.order;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.OrderListBean;

import java.util.ArrayList;

public interface MyOrderView extends BaseView {
    void closeLoadMore(boolean isSuccess);
    void closeRefresh(boolean isSuccess);

    void showOrderList(ArrayList<OrderListBean> mList);
    void orderCancelSuccess();

}
