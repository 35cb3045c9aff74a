/*
 * Shows a session-expired notice whose OK button opens LoginActivity for a result and then closes
 * the dialog; whether the user can dismiss it otherwise is fixed by the constructor flag.
 */
package com.quavifen.jiaotongketang.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 登录失效，点击确定跳转登录页
 */
public class LoginLoseDialog extends BaseDialog {

    Activity mContext;
    boolean isCanceleable;

    public LoginLoseDialog(Activity activity, boolean isCanceleable) {
        super(activity);
        // Kept as an Activity, not a plain Context, because startActivityForResult is an Activity
        // method; the login result arrives in that activity's onActivityResult with request code
        // 1001.
        this.mContext = activity;
        this.isCanceleable = isCanceleable;
    }

    OnCallBack onCallBack;

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View v = View.inflate(mContext, R.layout.view_login_lose, null);
        setCancelable(isCanceleable);
        View tvOk = v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivityForResult(intent, 1001);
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
