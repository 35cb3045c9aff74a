/*
 * Logs a user in with phone and password through LoginPresenter, and opens the register and
 * reset-password screens. bindView prefills the last login phone from App and wires the password
 * visibility toggle. login checks that both fields are filled before it calls the presenter. Of
 * the LoginView callbacks, only loginSuccess does anything here. It broadcasts the login event and
 * closes this screen.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.etPhone)
    ClearEditText etPhone;
    @BindView(R.id.etPwd)
    ClearEditText etPwd;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cbEye)
    CheckBox cbEye;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //设置手机号
        String phone = App.getInstance().getLoginPhone();
        // Skipped when App has no stored phone. Otherwise the cursor goes to the end, so the
        // remembered number can be edited at once.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checked shows the password in plain text and unchecked masks it. The cursor is
                // then put back at the end when there is text.
                if (isChecked) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (!TextUtils.isEmpty(etPwd.getText())) {
                    etPwd.setSelection(etPwd.getText().toString().length());
                }
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * This screen does not use these LoginView callbacks, so it leaves them empty.
     */
    @Override
    public void sendCodeSuccess() {
    }

    @Override
    public void editAvatarSuccess() {

    }

    @Override
    public void loginSuccess() {
        // Other screens get RefreshEvent.LOGIN before this one closes.
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGIN));
        finish();
    }


    @OnClick({R.id.tv_register, R.id.tvForgetPwd, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tvForgetPwd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.bt_login:
                login();
                break;
        }
    }


    /**
     * 登录
     */
    private void login() {
        //手机号和密码为必填项
        String phone = etPhone.getText().toString();
        // Only emptiness is checked, so a phone of spaces passes here and is sent as an empty
        // string after trim.
        if (TextUtils.isEmpty(phone)) {
            YoYoUtils.shake(etPhone);
            ToastUtil.showShort("请填写手机号");
            return;
        }
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            YoYoUtils.shake(etPwd);
            ToastUtil.showShort("请填写密码");
            return;
        }
        // The phone is trimmed but the password is sent as typed, along with a fixed true third
        // argument.
        mPresenter.login(phone.trim(), pwd, true);
    }

    @Override
    public void showUserInfo(UserBean bean) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }
}
