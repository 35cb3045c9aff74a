/*
 * Changes the account phone number in two steps, each checked by a code. The old number is
 * prefilled from the phone argument, one code is requested for the old phone and another for the
 * new number, and commit sends both codes with the new number to AccountPresenter.editPhone. After
 * a send succeeds, the presenter calls sendCodeSuccess, which locks the matching button for a
 * countdown of 60 whose subscription is handed to the presenter. Errors containing 尚未 clear the
 * session and offer a login dialog; anything else becomes a toast.
 */
package com.quavifen.jiaotongketang.ui.main.mine.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AccountPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AccountView;
import com.quavifen.jiaotongketang.util.RxHelper;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

/**
 * @类名描述：修改手机号码
 */
public class ModifyPhoneFragment extends BaseFragment<AccountPresenter> implements AccountView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_old_code)
    ClearEditText etOldCode;
    @BindView(R.id.et_old_accountNo)
    ClearEditText etOldAccountNo;
    @BindView(R.id.btn_old_send_code)
    SuperButton btnOldSendCode;
    @BindView(R.id.et_new_code)
    ClearEditText etNewCode;
    @BindView(R.id.et_new_accountNo)
    ClearEditText etNewAccountNo;
    @BindView(R.id.btnCode)
    SuperButton btnCode;
    @BindView(R.id.btn_commit)
    SuperButton btnCommit;
    /**
     * Current number from the arguments under the key phone; it is shown in the old-number field.
     */
    String phone;

    public static ModifyPhoneFragment newInstance(Bundle bundle) {

        ModifyPhoneFragment fragment = new ModifyPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modifyphone_layout;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        phone = bundle.getString("phone");
    }

    @Override
    protected void initView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });

        // TextView.setText shows an empty field when phone is null.
        etOldAccountNo.setText(phone);
    }

    @OnClick({R.id.btnCode, R.id.btn_commit, R.id.btn_old_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCode://发送新手机验证码
                // Only emptiness is checked here before the new number goes to sendNewCode.
                String newAccountNo = etNewAccountNo.getText().toString();
                if (!TextUtils.isEmpty(newAccountNo)) {
                    mPresenter.sendNewCode(newAccountNo);
                } else {
                    YoYoUtils.shake(etNewAccountNo);
                    ToastUtil.showShort("请填写正确的手机号");
                }
                break;
            case R.id.btn_commit://提交
                // Fields are checked in a fixed order: old code, new code, old number, new number.
                // The first empty one is shaken and toasted before returning, so at most one
                // message shows per tap.
                String oldCode = etOldCode.getText().toString();
                if (TextUtils.isEmpty(oldCode)) {
                    YoYoUtils.shake(etOldCode);
                    ToastUtil.showShort("请填写验证码");
                    return;
                }
                String newCode = etNewCode.getText().toString();
                if (TextUtils.isEmpty(newCode)) {
                    YoYoUtils.shake(etNewCode);
                    ToastUtil.showShort("请填写验证码");
                    return;
                }
                String oldAccountNo = etOldAccountNo.getText().toString();
                if (TextUtils.isEmpty(oldAccountNo)) {
                    YoYoUtils.shake(etOldAccountNo);
                    ToastUtil.showShort("请填写正确的手机号");
                    return;
                }
                // A second name is needed because newAccountNo, declared in the btnCode case,
                // shares the scope of the whole switch block.
                String newAccountNo2 = etNewAccountNo.getText().toString();
                if (TextUtils.isEmpty(newAccountNo2)) {
                    YoYoUtils.shake(etNewAccountNo);
                    ToastUtil.showShort("请填写正确的手机号");
                    return;
                }
                // Only the new number is passed; the old-number field has to be non-empty but its
                // value is not sent.
                mPresenter.editPhone(oldCode, newCode, newAccountNo2);
                break;
            case R.id.btn_old_send_code://发送旧手机的验证码
                // The old-number field is only tested for emptiness; sendCodeToBind takes no
                // number from it.
                if (!TextUtils.isEmpty(etOldAccountNo.getText().toString())) {
                    //获取验证码
                    mPresenter.sendCodeToBind();
                } else {
                    YoYoUtils.shake(etOldAccountNo);
                    ToastUtil.showShort("请填写正确的手机号");
                }
                break;
        }
    }


    @Override
    public void sendCodeSuccess(int type) {
        // type 0 drives the old-phone button and type 1 the new-phone button; any other value
        // changes nothing.
        if (type == 0) {
            // Disabling the button before the countdown stops a second request while the timer
            // runs; onFinish is the only place it is enabled again.
            btnOldSendCode.setEnabled(false);
            mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
                @Override
                public void onCountdown(long value) {
                    // Each tick writes the value it receives followed by s后重试, so a tick of 45
                    // shows 45s后重试.
                    btnOldSendCode.setText(value + "s后重试");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the label reads 再次获取 and the button accepts taps
                    // again.
                    btnOldSendCode.setText("再次获取");
                    btnOldSendCode.setEnabled(true);
                }
            }));

        } else if (type == 1) {
            btnCode.setEnabled(false);
            // Same countdown of 60 as above, applied to btnCode and likewise registered with the
            // presenter through addDisposable.
            mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
                @Override
                public void onCountdown(long value) {
                    btnCode.setText(value + "s后重试");
                }

                @Override
                public void onFinish() {
                    btnCode.setText("再次获取");
                    btnCode.setEnabled(true);
                }
            }));
        }

    }

    @Override
    public void showError(String error) {
        // Errors containing 尚未 count as a lost login: App.logOut clears the session first, then a
        // dialog with an OK action opens login with request code 1001.
        if (error.contains("尚未")) {
            App.logOut();
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            View view = View.inflate(getContext(), R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(view);
            alertDialog.show();
        } else {
            // All other errors, including an empty message, show as a short toast.
            ToastUtil.showShort(error);
        }
    }

}
