/*
 * Callbacks PayPresenter uses to hand back order payment info, the WxPayBean and the ZhiFuBao
 * string, each only when non-null.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.OrderPayInfo;
import com.quavifen.jiaotongketang.bean.WxPayBean;

public interface PayView extends BaseView {
    void showOrderPayInfo(OrderPayInfo orderPayInfo);

    void showPayWeiXin(WxPayBean wxPayBean);

    void showZhiFuBao(String strZhiFuBao);

}
