/*
 * Callback through which OrderDetailPresenter hands a loaded order detail to the screen.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.order;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.OrderDetailBean;

public interface OrderDetailView extends BaseView {
    void showOrderDetail(OrderDetailBean detailBean);
}
