/*
 * Contract a view implements so callers can report an error message or a BaseResponse error, get a
 * Context, and show or hide loading.
 */
package com.quavifen.jiaotongketang.base.mvp;

import android.content.Context;

import com.quavifen.jiaotongketang.bean.BaseResponse;

public interface BaseView {
    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 错误状态码处理
     */
    void onErrorCode(BaseResponse bean);

    Context getContext();

    void showLoading();

    void hideLoading();
}
