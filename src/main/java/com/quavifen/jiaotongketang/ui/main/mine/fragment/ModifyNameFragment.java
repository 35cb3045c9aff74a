/*
 * Lets the user edit a nickname. The current name arrives in the arguments under nickName and
 * prefills the input, and submit sends a non-empty entry through AccountPresenter.modifyName. The
 * presenter reports back through the AccountView callbacks, and errors go to showError.
 */
package com.quavifen.jiaotongketang.ui.main.mine.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AccountPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.AccountView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

/**
 * @类名描述：修改昵称
 */
public class ModifyNameFragment extends BaseFragment<AccountPresenter> implements AccountView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.et_accountNo)
    ClearEditText etAccountNo;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    /**
     * Name passed in the arguments; it may be null when the key is absent, and initView treats
     * null as empty.
     */
    String nickName;

    public static ModifyNameFragment newInstance(Bundle bundle) {
        ModifyNameFragment fragment = new ModifyNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modifyname_layout;
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Bundle.getString returns null for an absent key, and no default is given here.
        nickName = bundle.getString("nickName");
    }

    @Override
    protected void initView() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        // Prefills only when a name was passed; otherwise the field keeps whatever the layout
        // defines.
        if (!TextUtils.isEmpty(nickName)) {
            etAccountNo.setText(nickName);
            // Puts the cursor after the last character, so for a name of length 3 the cursor sits
            // at index 3 and typing appends.
            etAccountNo.setSelection(nickName.length());
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Reads the edited text, not the nickName field passed in, so the submitted value is
        // whatever is in the box at the time of the tap.
        String nickName = etAccountNo.getText().toString();
        // An empty entry never reaches the presenter; instead the field shakes and a toast asks
        // for a user name.
        if (TextUtils.isEmpty(nickName)) {
            YoYoUtils.shake(etAccountNo);
            ToastUtil.showShort("请填写用户名");
            return;
        }
        mPresenter.modifyName(nickName);
    }


    @Override
    public void sendCodeSuccess(int type) {

    }


    @Override
    public void showError(String error) {
        // Only messages containing "尚未" count as a lost login. The local session is cleared first,
        // then a dialog offers to sign in again. Other errors are shown as they are.
        if (error.contains("尚未")) {
            App.logOut();
            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            View view = View.inflate(getContext(), R.layout.view_login_lose, null);
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens login with request code 1001; the dialog is dismissed after the start
                    // call is made.
                    startActivityForResult(LoginActivity.class, 1001);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setView(view);
            alertDialog.show();
        } else {
            ToastUtil.showShort(error);
        }
    }

}
