/*
 * Handles sign-up, login, password reset, user info and avatar requests. register and resetPwd
 * both chain into login using the phone and password from their params map, so a successful
 * sign-up or reset ends with a login attempt. login stores the phone and the returned token in
 * App; getUserInfo then reads that token and saves the user JSON under the stored phone. Failures
 * from register, login and resetPwd hide loading before showing the error.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.util.JsonUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * params must hold "phone" and "password", because both are read back for the follow-up login;
     * a missing key passes null to login.
     */
    public void register(HashMap<String, String> params) {
        addDisposable(apiServer.register(params), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // Passes false for showLoading, the same value this observer was built with.
                    login(params.get("phone"), params.get("password"),false);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // Called explicitly because the loading state may have been raised by the
                    // screen before this request, and the chained login adds none of its own.
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    public void sendCode(String phone, String type) {
        addDisposable(apiServer.sendCode(phone, type), new BaseObserver(baseView) {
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
     * showLoading goes straight to BaseObserver; the chained calls from register and resetPwd pass
     * false.
     */
    public void login(String phone, String password,boolean showLoading) {
        addDisposable(apiServer.login(phone, password), new BaseObserver(baseView, showLoading) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // Phone and token are both stored before loginSuccess, so a getUserInfo call
                    // made from that callback uses the new token.
                    App.saveLoginPhone(phone);
                    App.saveToken(baseResponse.token);
                    baseView.loginSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Same chain as register: a successful reset logs in with the "phone" and "password" entries
     * of params.
     */
    public void resetPwd(HashMap<String, String> params) {
        addDisposable(apiServer.resetPassword(params), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    login(params.get("phone"), params.get("password"),false);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.hideLoading();
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getUserInfo() {
        // Requires a token already saved by login; the request carries App.getToken() as it
        // stands.
        addDisposable(apiServer.getUserInfo(App.getToken()), new BaseObserver<UserBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<UserBean> baseResponse) {
                if (baseResponse != null && baseView != null) {
                    // The JSON is keyed by App.getLoginPhone(), so the saved entry follows
                    // whichever phone login or editPhone stored last.
                    App.saveUserInfo(App.getLoginPhone(), JsonUtils.bean2json(baseResponse.data));
                    baseView.showUserInfo(baseResponse.data);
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
     * Uses the token passed in rather than App.getToken(), and builds its observer with true in
     * the slot where login passes showLoading.
     */
    public void editAvatar(String token, String head) {
        addDisposable(apiServer.EditAvatar(token, head), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseResponse != null && baseView != null) {
                    baseView.editAvatarSuccess();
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
