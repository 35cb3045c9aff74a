/*
 * Deletes the account in two requests. sendCode asks for a verification code with the stored
 * token, and cancelAccount sends that code with the token. Each success toasts the server's
 * message and then notifies the view; each failure goes to showError.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.util.ToastUtil;

public class CancelAccountPresenter extends BasePresenter<CancelAccountView> {
    public CancelAccountPresenter(CancelAccountView view) {
        super(view);
    }

    public void sendCode() {
        // Uses the same sendCodeToBind endpoint as AccountPresenter, so the request carries only
        // the token.
        addDisposable(apiServer.sendCodeToBind(App.getToken()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    baseView.sendCodeSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The view is told only after the server accepts the code; this presenter clears no stored
     * token or user data itself.
     */
    public void cancelAccount(String code) {
        addDisposable(apiServer.cancelAccount(App.getToken(), code), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ToastUtil.showShort(baseResponse.getMessage());
                    baseView.cancelAccountSuccess();
                }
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
