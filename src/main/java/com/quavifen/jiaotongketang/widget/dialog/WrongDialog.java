/*
 * Shows an error notice whose single OK button reports onConfirm to the registered callback and
 * then dismisses the dialog.
 */
package com.quavifen.jiaotongketang.widget.dialog;

import android.app.Activity;
import android.view.View;

import com.quavifen.jiaotongketang.R;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 错误提示弹窗
 */
public class WrongDialog extends BaseDialog {

    Activity mContext;

    public WrongDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    OnCallBack onCallBack;

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View v = View.inflate(mContext, R.layout.view_wrong_dialog, null);
        View tvOk = v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnCallBack must run before the button is tapped, because onConfirm is invoked
                // directly on the stored callback; the dialog is dismissed only after it returns.
                onCallBack.onConfirm();
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void setUiBeforShow() {
    }

    public interface OnCallBack {
        void onCancel();

        void onConfirm();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }
}
