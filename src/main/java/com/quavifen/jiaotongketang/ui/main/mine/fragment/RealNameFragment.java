/*
 * Collects a real name and an ID card number, checks them locally, then submits them through
 * AccountPresenter.modifyRealName. Values passed in the arguments under "realName" and "idCard"
 * are read by getBundleExtras and then placed in the fields by initView. Presenter errors come
 * back to showError, which handles a lost session by logging out and offering the login screen.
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
import com.quavifen.jiaotongketang.util.FormatUtil;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

public class RealNameFragment extends BaseFragment<AccountPresenter> implements AccountView {

    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_idCard)
    ClearEditText etIdCard;
    @BindView(R.id.et_RealName)
    ClearEditText etRealName;
    @BindView(R.id.btn_submit)
    SuperButton btnSubmit;
    /**
     * First holds the values passed in, then on each submit is overwritten with the field
     * contents.
     */
    String realName;
    String idCard;

    /**
     * The bundle is used as given. The "realName" and "idCard" keys are optional.
     */
    public static RealNameFragment newInstance(Bundle bundle) {
        RealNameFragment realNameFragment = new RealNameFragment();
        realNameFragment.setArguments(bundle);
        return realNameFragment;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_layout;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // A missing key gives null, which the isEmpty checks in initView skip.
        realName = bundle.getString("realName");
        idCard = bundle.getString("idCard");
    }

    @Override
    protected void initView() {
        // The back arrow finishes the whole host activity.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        if (!TextUtils.isEmpty(realName)) {
            etRealName.setText(realName);
            // Puts the cursor after the prefilled text.
            etRealName.setSelection(realName.length());
        }
        if (!TextUtils.isEmpty(idCard)) {
            etIdCard.setText(idCard);
            etIdCard.setSelection(idCard.length());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The checks run in order: name not empty, ID not empty, then FormatUtil.isIdCardNo. The
        // first check that fails shakes its field, shows a toast and stops. Text is not trimmed,
        // so a name of only spaces passes.
        realName = etRealName.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            YoYoUtils.shake(etRealName);
            ToastUtil.showShort("请填写真实姓名");
            return;
        }
        idCard = etIdCard.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            YoYoUtils.shake(etIdCard);
            ToastUtil.showShort("请填写身份证号码");
            return;
        }
        if (!FormatUtil.isIdCardNo(idCard)) {
            YoYoUtils.shake(etIdCard);
            ToastUtil.showShort("请检查身份证号码");
            return;
        }
        // Reached only when all three checks pass. The outcome arrives through the AccountView
        // callbacks.
        mPresenter.modifyRealName(realName, idCard);
    }

    @Override
    public void showError(String error) {
        // "尚未" errors log out, then offer login. Other errors are shown as they are.
        if (error.contains("尚未")) {
            App.logOut();
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            View dialogView = View.inflate(getContext(), R.layout.view_login_lose, null);
            dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens login for a result with request code 1001, then closes the dialog.
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(dialogView);
            alertDialog.show();
        } else {
            ToastUtil.showShort(error);
        }
    }

    @Override
    public void sendCodeSuccess(int type) {

    }
}
