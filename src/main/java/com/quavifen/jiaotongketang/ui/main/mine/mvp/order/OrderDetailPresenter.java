/*
 * Fetches one order's detail for an OrderDetailView and passes it to showOrderDetail, or passes
 * the error message to showError.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.order;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderDetailBean;

import java.util.HashMap;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    public void getOrderDetail(String orderId, String token){
        HashMap<String,String> map = new HashMap<>();
        map.put("orderId",orderId);
        // The token is optional; a null or empty token leaves it out of the request.
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        addDisposable(apiServer.getOrderDetail(map), new BaseObserver<OrderDetailBean>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView!=null){
                    // A reply with no data is ignored, so the view gets neither a detail nor an
                    // error.
                    if (response.getData()==null){
                       return;
                    }
                    // The response is untyped here, so the data is cast to OrderDetailBean before
                    // display.
                    OrderDetailBean detailBean= (OrderDetailBean) response.getData();
                    baseView.showOrderDetail(detailBean);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    baseView.showError(message);
                }
            }
        });
    }
}
