/*
 * A centered popup that shows a message with confirm and cancel buttons. Each constructor stores
 * one of two callback kinds, and onCreate finds the three views and wires the buttons to whichever
 * callbacks are non-null before dismissing. The setters can swap callbacks any time before a tap,
 * because the listeners read the fields only when clicked.
 */
package com.quavifen.jiaotongketang.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavifen.jiaotongketang.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PermissionPopupView extends CenterPopupView {
    TextView tv_content, tv_confirm, tv_cancel;

    Context mContext;
    String content;
    CallBack callBack;
    /**
     * Only this callback kind is told about cancel; the single-method CallBack hears confirm
     * alone.
     */
    CallBackConfirmCancel callBackConfirmCancel;

    public PermissionPopupView(@NonNull Context context, String content, CallBack callBack) {
        super(context);
        this.mContext = context;
        this.content = content;
        this.callBack = callBack;
    }

    public PermissionPopupView(@NonNull Context context, String content, CallBackConfirmCancel callBack) {
        super(context);
        this.mContext = context;
        this.content = content;
        this.callBackConfirmCancel = callBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);

        tv_content.setText(content);

        tv_confirm.setOnClickListener(view -> {
            // If both callbacks are set, both fire, CallBack first, and then the popup closes.
            if (callBack != null) {
                callBack.onConfirm();
            }
            if (callBackConfirmCancel != null) {
                callBackConfirmCancel.onConfirm();
            }
            dismiss();
        });
        // Cancel closes the popup even when no callback is set.
        tv_cancel.setOnClickListener(view -> {
            if (callBackConfirmCancel != null) {
                callBackConfirmCancel.onCancel();
            }
            dismiss();
        });

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBackConfirmCancel(CallBackConfirmCancel callBackConfirmCancel) {
        this.callBackConfirmCancel = callBackConfirmCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_permission;
    }

    public interface CallBackConfirmCancel {
        void onConfirm();

        void onCancel();
    }

    public interface CallBack {
        void onConfirm();
    }

}
