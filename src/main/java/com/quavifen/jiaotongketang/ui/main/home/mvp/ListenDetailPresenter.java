/*
 * Fetches one audition detail record for an id and token and passes it to ListenDetailView, or
 * passes the error message to showError.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.AuditionDetailBean;
import com.quavifen.jiaotongketang.bean.BaseResponse;

public class ListenDetailPresenter extends BasePresenter<ListenDetailView> {

    public ListenDetailPresenter(ListenDetailView baseView) {
        super(baseView);
    }

    public void getAuditionDetail(String auditionid,String token){
        addDisposable(apiServer.getAuditionDetail(auditionid,token), new BaseObserver<AuditionDetailBean>(baseView) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView == null)
                    return;
                // Because onSuccess takes the raw BaseResponse, the payload is cast here. It is
                // passed on even when it is null.
                AuditionDetailBean bean = (AuditionDetailBean) response.getData();
                baseView.getAuditionSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
