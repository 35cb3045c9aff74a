/*
 * Builds a dialog 85% of the screen wide with two buttons: cancel only closes it, while OK first
 * opens LoginActivity for a result through the owning activity and then closes the dialog.
 */
package com.quavifen.jiaotongketang.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 未登录提示，点击去登录跳转登录页
 */
public class LoginDialog extends BaseDialog {

    /**
     * Typed as Activity rather than Context because only an Activity offers
     * startActivityForResult, which sends the login result back to that screen.
     */
    Activity mContext;

    public LoginDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View v = View.inflate(mContext, R.layout.view_login, null);
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back to this activity's onActivityResult with request code
                // 1001, which reloads the screen under the new login.
                mContext.startActivityForResult(new Intent(mContext, LoginActivity.class), 1001);
                dismiss();
            }
        });
        return v;
    }

    /**
     * Left empty, so nothing is refreshed before each show; onCreateView does all the setup.
     */
    @Override
    public void setUiBeforShow() {
    }
}
