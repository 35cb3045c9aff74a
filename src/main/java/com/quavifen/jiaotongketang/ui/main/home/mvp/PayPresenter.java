/*
 * Fetches payment details for an order and starts WeiXin or ZhiFuBao payment for it, each through
 * apiServer with the order id and the token from App.getToken(). Each request goes to
 * addDisposable with a BaseObserver. On success it forwards non-null data to the matching PayView
 * method, and on error it shows the message as a short toast. The three calls share no state, so
 * they can run in any order.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderPayInfo;
import com.quavifen.jiaotongketang.bean.WxPayBean;
import com.quavifen.jiaotongketang.util.ToastUtil;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView baseView) {
        super(baseView);
    }

    public void getOrderPayInfo(String orderId) {
        // The view is told only when both it and response.data are non-null, so a success without
        // data leaves the screen unchanged.
        addDisposable(apiServer.getOrderPayInfo(orderId, App.getToken()), new BaseObserver<OrderPayInfo>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderPayInfo> response) {
                if (baseView != null && response.data != null)
                    baseView.showOrderPayInfo(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void payWeiXin(String orderId) {
        // The WxPayBean reaches showPayWeiXin as received; none of its fields are checked here.
        addDisposable(apiServer.payByWeiXin(orderId, App.getToken()), new BaseObserver<WxPayBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WxPayBean> response) {
                if (baseView != null && response.data != null)
                    baseView.showPayWeiXin(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void payByZhiFuBao(String orderId){
        // The data here is a plain String, passed unchanged to showZhiFuBao.
        addDisposable(apiServer.payByZhiFuBao(orderId, App.getToken()), new BaseObserver<String>(baseView) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (baseView != null && response.data != null)
                    baseView.showZhiFuBao(response.data);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
