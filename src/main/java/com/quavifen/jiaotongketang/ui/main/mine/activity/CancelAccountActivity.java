/*
 * Lets the logged-in user delete their account after confirming with a verification code. On
 * opening, it shows the stored phone number and a warning dialog that cannot be dismissed.
 * Choosing cancel closes the screen, while confirming keeps it open. The code button asks the
 * presenter to send a code, and the commit button submits the typed code for cancellation. On
 * success it broadcasts a logout event over RxBus, calls App.finishOther with MainActivity, logs
 * out, opens LoginActivity and finishes itself.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.CancelAccountPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.CancelAccountView;
import com.quavifen.jiaotongketang.util.RxHelper;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.YoYoUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.dialog.CancelAccountDialog;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

/**
 * Description:注销账户Act
 */
@SuppressLint("NonConstantResourceId")
public class CancelAccountActivity extends BaseActivity<CancelAccountPresenter> implements CancelAccountView {
	@BindView(R.id.toolbar)
	TitleBar toolbar;
	@BindView(R.id.et_code)
	ClearEditText etCode;
	@BindView(R.id.btnCode)
	SuperButton btnCode;
	@BindView(R.id.btn_commit)
	SuperButton btnCommit;
	@BindView(R.id.tv_phone)
	TextView tvPhone;

	/**
	 * Starts empty and is set once in bindView from the stored login phone.
	 */
	String phone = ""; //手机号

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cancel_account;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	@Override
	protected CancelAccountPresenter createPresenter() {
		return new CancelAccountPresenter(this);
	}

	@Override
	protected void bindView() {
		// Concatenating with "" always gives a String, and a null result becomes the text "null".
		phone = App.getLoginPhone() + "";
		tvPhone.setText(phone);

		toolbar.setLeftOnClickListener(v -> finish());

		CancelAccountDialog dialog = new CancelAccountDialog(this);
		dialog.content("您好！我们在此善意提醒您，在您注销交通课堂365账号后，您将无法再以此账号登录和使用交通课堂365APP，账号绑定手机、第三方等相关信息将被释放，账号内资产将无法找回。");
		dialog.setOnCallBack(new CancelAccountDialog.OnCallBack() {
			@Override
			public void onCancel() {
				dialog.dismiss();
				finish();
			}

			@Override
			public void onConfirm() {
				dialog.dismiss();
			}
		});
		// With cancelable set to false, the back key cannot close the dialog, so the user must
		// pick one of its two buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

	@OnClick({R.id.btnCode, R.id.btn_commit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			default:
				break;
			case R.id.btnCode:
				//发送验证码
				mPresenter.sendCode();
				break;
			case R.id.btn_commit:
				//注销账户
				String code = etCode.getText().toString();
				// An empty code sends no request; the field shakes and a toast asks for the code.
				if (TextUtils.isEmpty(code)) {
					YoYoUtils.shake(etCode);
					ToastUtil.showShort("请填写验证码");
					return;
				}
				mPresenter.cancelAccount(code);
				break;
		}
	}

	//region ============================================链接后台=====================================================
	@Override
	public void cancelAccountSuccess() {
		//通知底部我的 更改界面显示
		RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGOUT));
		// Runs after the logout event is posted and before the local logout and the jump to the
		// login screen.
		App.getInstance().finishOther(MainActivity.class);
		App.logOut();
		startActivity(LoginActivity.class);
		finish();
	}

	@Override
	public void sendCodeSuccess() {
		// The button is disabled for the whole countdown, so no second code can be requested until
		// onFinish enables it again.
		btnCode.setEnabled(false);
		// Counts down from 60, and the returned disposable is handed to the presenter with
		// addDisposable so it is tracked with the presenter's other subscriptions.
		mPresenter.addDisposable(RxHelper.countdown(60, new RxHelper.onCountdownOnClickListener() {
			@Override
			public void onCountdown(long time) {
				// For example, a tick with time 42 shows "42s后重试".
				btnCode.setText(time + "s后重试");
			}
			
			@Override
			public void onFinish() {
				btnCode.setText("再次获取");
				btnCode.setEnabled(true);
			}
		}));
	}
	//endregion 网络
}
