/*
 * Supports the paper detail screen: it loads a paper's detail, creates a purchase order, toggles
 * the paper as a favourite and resets the user's exam on it. Detail and order calls take the token
 * from App.getToken(). collection and setExamReset take the token as an argument and leave it out
 * of the request when it is empty. Results are sent to PaperDetailView, while errors from loading
 * the detail go to showShort instead of the view.
 */
package com.quavifen.jiaotongketang.ui.main.home.mvp;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.ExamBean;
import com.quavifen.jiaotongketang.bean.OrderIdBean;
import com.quavifen.jiaotongketang.bean.PaperDetailBean;

import java.util.HashMap;

public class PaperDetailPresenter extends BasePresenter<PaperDetailView> {

    public PaperDetailPresenter(PaperDetailView baseView) {
        super(baseView);
    }

    //收藏或者取消收藏
    public void collection(String token, String id, String type) {
        // Blank arguments are left out of the map, so only the fields that were given reach the
        // server.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        if (!TextUtils.isEmpty(id))
            map.put("id", id);
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        addDisposable(apiServer.collection(map), new BaseObserver<BaseResponse>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse resp) {
                if (baseView == null)
                    return;
                // Passes on the server's message text, not a fixed string.
                baseView.collectionSuccess(resp.getMessage());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });

    }

    /**
     * A null payload is ignored, so the view gets showPaperDetail only when real detail data comes
     * back.
     */
    public void getPaperDetail(String paperId) {
        addDisposable(apiServer.getPaperDetail(App.getToken(), paperId), new BaseObserver<PaperDetailBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<PaperDetailBean> resp) {

                if (baseView == null || resp.data == null)
                    return;
                baseView.showPaperDetail(resp.data);
            }

            @Override
            public void onError(String msg) {
                showShort(msg);
            }
        });
    }

    /**
     * The order id returned by the server goes straight to goPay. A null payload produces no
     * callback.
     */
    public void createPaperOrder(String paperId) {
        addDisposable(apiServer.createPaperOrder(paperId, App.getToken()), new BaseObserver<OrderIdBean>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderIdBean> resp) {
                if (baseView == null || resp.data == null)
                    return;
                baseView.goPay(resp.data.orderid);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Empty paperId or token values are left out of the map. The response is typed as ExamBean,
     * but only the fact that it succeeded is reported.
     */
    public void setExamReset(String paperId, String token) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(paperId))
            map.put("paperId", paperId);
        if (!TextUtils.isEmpty(token))
            map.put("token", token);
        addDisposable(apiServer.setExamReset(map), new BaseObserver<ExamBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView == null)
                    return;
                baseView.setExamResetSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
