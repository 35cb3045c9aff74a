/*
 * Sends account edits (nickname, real name with ID card, phone number) and verification-code
 * requests, each as one apiServer call registered through addDisposable with a BaseObserver tied
 * to the view. On success, the edit methods set RESULT_OK with the new values as extras and close
 * the hosting Activity. The two code requests instead call sendCodeSuccess with 0 or 1 to say
 * which request succeeded. Failures go to showError for edits and to a toast for code requests.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;

import java.util.HashMap;

public class AccountPresenter extends BasePresenter<AccountView> {
    public AccountPresenter(AccountView view) {
        super(view);
    }

    /**
     * Sends the nickname with the stored token; the value comes back to the caller as the
     * "nickName" extra.
     */
    public void modifyName(String nickName) {
        addDisposable(apiServer.modifyName(App.getToken(), nickName), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // When baseView is null, every UI step is skipped, including the refresh event and
                // closing the screen.
                if (baseView != null) {
                    ToastUtil.showShort("修改成功！");
                    // REFRESH_USER_INFO is posted so other subscribers can reload the changed profile.
                    RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_USER_INFO));
                    Context context = baseView.getContext();
                    // The cast, setResult and finish run only when the view's context is an
                    // Activity; otherwise the screen stays open and no result is set.
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("nickName", nickName);
                        // setResult has to come before finish, because the result is delivered to
                        // the caller when the Activity finishes.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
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
     * realName and idCard go in one request; on success both are returned, as the "realName" and
     * "idCard" extras.
     */
    public void modifyRealName(String realName, String idCard) {
        addDisposable(apiServer.modifyRealName(App.getToken(), realName, idCard), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    ToastUtil.showShort("修改成功！");
                    RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_USER_INFO));
                    Context context = baseView.getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("realName", realName);
                        intent.putExtra("idCard", idCard);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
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
     * Needs only the stored token; success reports type 0 so the view can tell this request apart
     * from sendNewCode.
     */
    public void sendCodeToBind() {
        addDisposable(apiServer.sendCodeToBind(App.getToken()), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.sendCodeSuccess(0);
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are toasted even when baseView is null, unlike the edit methods, which
                // route them through showError.
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * Sends a code to the given phone; success reports type 1.
     */
    public void sendNewCode(String phone) {
        addDisposable(apiServer.sendCode(phone, "3"), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    baseView.sendCodeSuccess(1);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    /**
     * The request is a map of four fields: token, code, newCode and newPhone. On success the new
     * number is returned as the "phone" extra. No REFRESH_USER_INFO event is posted here.
     */
    public void editPhone(String code, String newCode, String newPhone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("code", code);
        params.put("newCode", newCode);
        params.put("newPhone", newPhone);
        addDisposable(apiServer.editPhone(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (baseView != null) {
                    // Saved before finishing, so later reads of App.getLoginPhone, such as the key
                    // LoginPresenter.getUserInfo stores user JSON under, see the new number.
                    App.saveLoginPhone(newPhone);
                    ToastUtil.showShort("手机号修改成功");
                    Context context = baseView.getContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = new Intent();
                        intent.putExtra("phone", newPhone);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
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
