/*
 * Subclasses implement only onSuccess and onError(String): server rejections and transport
 * failures both arrive at onError as text. Loading starts in onStart, when the observer is
 * subscribed. Both onNext and onError(Throwable) hide it before dispatching, which is why
 * onComplete has nothing to do.
 */
package com.quavifen.jiaotongketang.base.mvp;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.util.ToastUtil;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Receives one API reply: a reply whose code is BaseUrl.SUCCESS_CODE goes to onSuccess, any other
 * code (TOKEN_OVERDUE too) to onError with the server's message, and a failed request to onError
 * with a readable message. With showLoading the view shows loading until the reply arrives.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    protected BaseView view;
    private final boolean showLoading;

    public BaseObserver(BaseView view) {
        this(view, true);
    }

    public BaseObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        // With showLoading false, or with no view, nothing is shown here and hideLoading does
        // nothing either.
        if (showLoading && view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Hidden before the code is checked, so it goes away on both the success and the rejection
        // path.
        hideLoading();
        // The constant is on the left, so a reply with a null code goes to onError with its
        // message rather than throwing.
        if (BaseUrl.SUCCESS_CODE.equals(response.code)) {
            onSuccess(response);
        } else {
            onError(response.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // The Throwable is turned into text, so subclasses never see the exception itself.
        onError(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(BaseResponse<T> response);

    public abstract void onError(String msg);

    protected void showShort(String msg) {
        ToastUtil.showShort(msg);
    }

    private void hideLoading() {
        if (showLoading && view != null) {
            view.hideLoading();
        }
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            // For example, an HTTP 500 reply gives 服务器错误（500），请稍后重试.
            return "服务器错误（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        } else if (e instanceof InterruptedIOException) {
            // A socket timeout is an InterruptedIOException, so it lands here.
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        // Any other failure gets this generic text.
        return "网络请求失败，请稍后重试";
    }
}
