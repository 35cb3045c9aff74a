/*
 * Resets a forgotten password for a phone number and then runs the logged-in path. sendCode asks
 * LoginPresenter for a code, and sendCodeSuccess starts a 60-step countdown on the code button.
 * commit validates the four fields, shows loading and passes them to resetPwd. The presenter
 * replies through LoginView: loginSuccess hides loading, broadcasts RefreshEvent.LOGIN and calls
 * App.finishOther with MainActivity. showError either logs out or defers to BaseActivity.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginView;
import com.quavifen.jiaotongketang.util.RxHelper;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.LoginLoseDialog;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

import java.util.HashMap;

public class ForgetPwdActivity extends BaseActivity<LoginPresenter> implements LoginView {


    @BindView(R.id.toolbar)
    TitleBar toolbar;

    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.btnCode)
    SuperButton btnCode;
    @BindView(R.id.et_setPwd)
    ClearEditText etSetPwd;
    @BindView(R.id.et_confirmPwd)
    ClearEditText etConfirmPwd;
    @BindView(R.id.cb_setEye)
    CheckBox cbSetEye;
    @BindView(R.id.cb_confirmEye)
    CheckBox cbConfirmEye;



    /**
     * Holds the last values read from the form. commit overwrites all three, and phone keeps the
     * untrimmed text there. sendCode writes only phone, and stores it trimmed.
     */
    String phone, code, pwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Checked shows the new password in plain text and unchecked masks it. The cursor is then
        // put back at the end, only when the field has text. The confirm box below works the same
        // way on its own field.
        cbSetEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    etSetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etSetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(etSetPwd.getText())) {
                    etSetPwd.setSelection(etSetPwd.getText().toString().length());
                }
            }
        });
        cbConfirmEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(etConfirmPwd.getText())) {
                    etConfirmPwd.setSelection(etConfirmPwd.getText().toString().length());
                }
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void showUserInfo(UserBean bean) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Prefills the phone from the "phone" extra; if the key is absent, phone becomes null and
        // the field is left empty. etPhone must already be bound when this runs.
        phone = extras.getString("phone");
        etPhone.setText(phone);
    }

    @Override
    public void loginSuccess() {
        // Pairs with the showLoading call made in commit before resetPwd.
        hideLoading();
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGIN));
        App.getInstance().finishOther(MainActivity.class);
    }

    @Override
    public void editAvatarSuccess() {
    }

    @Override
    public void sendCodeSuccess() {
        // The button stays disabled until onFinish, so a second code cannot be requested during
        // the countdown. The subscription is handed to the presenter through addDisposable.
        btnCode.setEnabled(false);
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {

            @Override
            public void onCountdown(long time) {
                // For example, a tick value of 42 shows "42s后重试".
                btnCode.setText(time + "s后重试");
            }

            @Override
            public void onFinish() {
                btnCode.setText("再次获取");
                btnCode.setEnabled(true);
            }
        }));
    }

    @Override
    public void showError(String msg) {
        // A message containing "尚未" logs the user out and shows LoginLoseDialog. Any other message
        // goes to BaseActivity.showError.
        if (msg.contains("尚未")) {
            App.logOut();
            new LoginLoseDialog(this, true).show();
        } else {
            super.showError(msg);
        }
    }

    @OnClick({R.id.bt_register, R.id.btnCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_register:
                commit();
                break;
            case R.id.btnCode:
                sendCode();
                break;
        }
    }



    /**
     * 提交
     */
    private void commit() {
        // Checks run in field order and stop at the first empty field, which is shaken and named
        // in a toast. Only emptiness is checked, so a field holding only spaces passes.
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            YoYoUtils.shake(etPhone);
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            YoYoUtils.shake(etCode);
            ToastUtil.showShort("请输入验证码");
            return;
        }
        pwd = etSetPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            YoYoUtils.shake(etSetPwd);
            ToastUtil.showShort("请输入密码");
            return;
        }
        String pwdConfirm = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(pwdConfirm)) {
            YoYoUtils.shake(etConfirmPwd);
            ToastUtil.showShort("请确认密码");
            return;
        }
        // Compares the untrimmed passwords, so "abc " and "abc" count as different. Unlike the
        // checks above, this branch toasts without shaking a field.
        if (!TextUtils.equals(pwd, pwdConfirm)) {
            ToastUtil.showShort("两次输入的密码不一样");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Phone and code are sent trimmed, while both passwords are sent exactly as typed.
        params.put("phone", phone.trim());
        params.put("code", code.trim());
        params.put("password", pwd);
        params.put("confirmPassword", pwdConfirm);
        showLoading();
        mPresenter.resetPwd(params);
    }

    private void sendCode() {
        // Uses the same emptiness check as commit. The trimmed number is then kept in phone and
        // sent with the fixed second argument "1".
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            YoYoUtils.shake(etPhone);
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }
        phone = phone.trim();
        mPresenter.sendCode(phone, "1");
    }

}
