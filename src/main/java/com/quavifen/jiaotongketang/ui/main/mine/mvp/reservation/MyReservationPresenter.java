/*
 * Loads the user's reservation list page by page for a MyReservationView. A list, a next-page
 * counter and a more-data flag persist between calls. A successful refresh clears the list and
 * sets the page to 1, and load-more calls then append pages until one shorter than 20 items
 * arrives. Results and errors go back through showMyReservationList, closeRefresh, closeLoadMore
 * and showError, but only when baseView is not null.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.reservation;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.MySceneListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyReservationPresenter extends BasePresenter<MyReservationView> {
    /**
     * Holds all reservations loaded since the last successful refresh and is passed whole to the
     * view each time.
     */
    List<MySceneListBean> mList= new ArrayList<>();
    private boolean hasMoreData;
    private int page;
    public MyReservationPresenter(MyReservationView view) {
        super(view);
    }
    /**
     * 我的预约
     */
    public void getMyReservationList(String token,boolean refresh){
        // A refresh asks for page 1 and restarts paging once it succeeds.
        HashMap<String,String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        map.put("page",String.valueOf(refresh ? 1 : page));
        addDisposable(apiServer.getMySceneList(map), new BaseObserver<List<MySceneListBean>>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MySceneListBean>> response) {
                if (baseView!=null){
                    if (refresh){
                        page=1;
                        hasMoreData=true;
                        baseView.closeRefresh(true);
                        mList.clear();
                    }else {
                        baseView.closeLoadMore(true);
                    }
                    // When Utils.isNull flags the data, a refresh still shows the just-cleared
                    // list, while a load-more shows nothing new.
                    if (Utils.isNull(response.data)){
                        if (refresh){
                            baseView.showMyReservationList(mList);
                        }
                        return;
                    }
                    if (!hasMoreData){
                        return;
                    }
                    mList.addAll(response.data);
                    // Example: a refresh with 20 items sets page to 2; a load-more with 5 appends
                    // them, clears hasMoreData and closes load-more with false.
                    if (response.data.size()<20){
                        hasMoreData =false;
                        baseView.closeLoadMore(hasMoreData);
                    }else {
                        page++;
                    }
                    baseView.showMyReservationList(mList);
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
}
