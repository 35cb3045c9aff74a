/*
 * Fetches one news article by id and passes it to the view when the response carries data. Request
 * errors go to the view's showError.
 */
package com.quavifen.jiaotongketang.ui.main.news.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.NewsDetailBean;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    public NewsDetailPresenter(NewsDetailView baseView) {
        super(baseView);
    }

    public void getNewsDetail(String id) {
        addDisposable(apiServer.getNewsDetail(id),new BaseObserver<NewsDetailBean>(baseView,false) {
            @Override
            public void onSuccess(BaseResponse<NewsDetailBean> baseResponse) {
                // A response with null data is dropped without any callback, so the screen keeps
                // its unfilled views.
                if (baseView != null) {
                    if (baseResponse.getData() != null) {
                        baseView.showNewsDetail(baseResponse.getData());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
