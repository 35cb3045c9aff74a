/*
 * Loads the user's order list page by page for a MyOrderView and cancels orders through apiServer.
 * getMyOrderList keeps one growing list, a next-page counter and a more-data flag across calls, so
 * a refresh must succeed to reset them before load-more calls move on to later pages. Replies go
 * back through the view's closeRefresh, closeLoadMore, showOrderList and showError callbacks, and
 * each callback is skipped when baseView is null.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.order;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.OrderListBean;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    /**
     * Holds every page loaded since the last successful refresh; the same instance is passed to
     * showOrderList each time.
     */
    private ArrayList<OrderListBean> mList= new ArrayList<>();

    /**
     * Next page to request on load-more; it stays 0 until a refresh succeeds and sets it to 1.
     */
    private int page;
    private boolean hasMoreData;
    public MyOrderPresenter(MyOrderView view) {
        super(view);
    }

    public void getMyOrderList(String token, String orderStatus, Boolean refresh){
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        // orderStatus must be non-null; the value "3" sends no orderStatus filter at all.
        if (!orderStatus.equals("3")){
            map.put("orderStatus",orderStatus);
        }
        // A refresh asks for page 1 and restarts paging once it succeeds.
        map.put("page",String.valueOf(refresh ? 1 : page));
        addDisposable(apiServer.getMyOrderList(map), new BaseObserver<List<OrderListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<OrderListBean>> response) {

                if (baseView!=null){
                    if (refresh){
                        page=1;
                        hasMoreData = true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        baseView.closeLoadMore(true);
                    }
                    if (Utils.isNull(response.getData())){
                        if (refresh){
                            baseView.showOrderList(mList);
                        }
                        return;
                    }
                    // Once a short page has been seen, further load-more replies are dropped
                    // without being appended.
                    if (!refresh && !hasMoreData){
                        return;
                    }
                    mList.addAll(response.getData());
                    // A page of fewer than 20 items is taken as the last: a page of 20 moves page
                    // from 1 to 2, while a page of 7 leaves page unchanged and closes load-more
                    // with false.
                    if (response.getData().size()<20){
                        hasMoreData =false;
                        baseView.closeLoadMore(false);
                    }else {
                        page++;
                    }
                    baseView.showOrderList(mList);
                }
            }

            @Override
            public void onError(String message) {
                if (baseView!=null){
                    if (refresh){
                        baseView.closeRefresh(false);
                    }else {
                        baseView.closeLoadMore(false);
                    }
                    baseView.showError(message);
                }
            }
        });
    }
    public  void orderCancel(String orderId){
        // Shows the server's message as a toast before telling the view the cancel succeeded.
        addDisposable(apiServer.orderCancel(orderId,App.getToken()), new BaseObserver<BaseResponse>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView!=null){
                    ToastUtil.showShort(response.message);
                    baseView.orderCancelSuccess();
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
