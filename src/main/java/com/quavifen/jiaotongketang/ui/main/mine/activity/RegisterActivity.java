/*
 * Runs a phone sign-up screen: the user requests a verification code, fills in the phone, code and
 * password twice, ticks the agreement box, and the form goes to LoginPresenter.register. The
 * presenter answers through the LoginView callbacks. sendCodeSuccess locks the code button for a
 * 60-step countdown. loginSuccess swaps the input form for a real-name verification panel and
 * broadcasts a login refresh. The back key and the toolbar arrow follow the same rule: when App
 * reports a login they call App.finishOther(MainActivity) instead of a plain finish.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.LoginView;
import com.quavifen.jiaotongketang.util.RxHelper;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<LoginPresenter> implements LoginView {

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
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.tv_upper)
    CheckBox tvUpper;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.ly_input)
    LinearLayout lyInput;
    @BindView(R.id.bt_certification)
    TextView btCertification;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Refilled from the inputs each time register() or sendCode() runs. sendCode stores the
     * trimmed phone, while register keeps the raw text and trims only when building the request
     * map.
     */
    String phone;
    String code;
    String pwd;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void bindView() {
        // Same branching as onBackPressedSupport, so the arrow and the back key end this screen
        // the same way.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (App.getInstance().isLogin()) {
                    App.getInstance().finishOther(MainActivity.class);
                } else {
                    finish();
                }
            }
        });
        cbSetEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    etSetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etSetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text. This is skipped for empty text, where there is no end to move
                // to.
                if (!TextUtils.isEmpty(etSetPwd.getText())) {
                    etSetPwd.setSelection(etSetPwd.getText().toString().length());
                }
            }
        });
        cbConfirmEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    @OnClick({R.id.btnCode, R.id.bt_register, R.id.tv_xieyi, R.id.bt_certification, R.id.tv_certification_tip})
    public void onViewClicked(View view) {
        // One Bundle is built per click, but only the agreement and certification cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btnCode://发送验证码
                sendCode();
                break;
            case R.id.bt_register://注册
                register();
                break;
            case R.id.tv_xieyi://服务协议

                bundle.putString("url", BaseUrl.service_agreement);
                startActivity(XieyiActivity.class, bundle);
                break;
            case R.id.bt_certification://实名认证
                bundle.putInt(AccountContractActivity.TARGET, AccountContractActivity.REAL_NAME);
                startActivityForResult(AccountContractActivity.class, bundle, 1002);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first problem. An empty phone, code,
     * password or confirmation shakes that field and shows a toast; a password mismatch or an
     * unticked agreement box only shows a toast. showLoading runs only after every check passes,
     * and loginSuccess pairs with it through hideLoading.
     */
    private void register() {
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
        String confirmPwd = etConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(confirmPwd)) {
            YoYoUtils.shake(etConfirmPwd);
            ToastUtil.showShort("请确认密码");
            return;
        }
        // Compares the raw text, so whitespace counts: "abc" and "abc " are treated as different
        // passwords.
        if (!TextUtils.equals(pwd, confirmPwd)) {
            ToastUtil.showShort("两次输入的密码不一样");
            return;
        }
        if (!tvUpper.isChecked()) {
            ToastUtil.showShort("请同意用户注册协议");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Phone and code are trimmed, e.g. " 123 " is sent as "123". Both passwords go as typed,
        // so leading or trailing spaces stay part of them.
        map.put("phone", phone.trim());
        map.put("code", code.trim());
        map.put("password", pwd);
        map.put("confirmPassword", confirmPwd);
        showLoading();
        mPresenter.register(map);
    }

    private void sendCode() {
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            YoYoUtils.shake(etPhone);
            ToastUtil.showShort("请输入正确的手机号");
        } else {
            phone = phone.trim();
            // The trimmed number is sent with the fixed string "0" as the second argument. No
            // loading indicator is shown for this request.
            mPresenter.sendCode(phone, "0");
        }
    }

    /**
     * The user stays on this screen. The form and bottom bar are hidden and the certification
     * panel shown, so bt_certification becomes the next step.
     */
    @Override
    public void loginSuccess() {
        hideLoading();
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGIN));

        lyInput.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        llCertification.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendCodeSuccess() {
        // Disabled before the countdown starts, so further taps cannot request another code until
        // onFinish enables it again.
        btnCode.setEnabled(false);
        // The countdown's disposable is handed to the presenter through addDisposable rather than
        // kept here. Each tick writes the remaining time with an "s" suffix into the button label,
        // and onFinish restores a retry label.
        mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {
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
    public void onBackPressedSupport() {
        if (App.getInstance().isLogin()) {
            App.getInstance().finishOther(MainActivity.class);
        } else {
            finish();
        }
    }

    /**
     * Left empty: this screen uses only the loginSuccess and sendCodeSuccess callbacks of
     * LoginView.
     */
    @Override
    public void editAvatarSuccess() {

    }

    @Override
    public void showUserInfo(UserBean userBean) {

    }
}
