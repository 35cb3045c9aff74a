/*
 * Shows one of three account-editing screens (name change, real-name, phone change) inside a
 * single activity, chosen by an int extra. getBundleExtras stores that code and the whole extras
 * bundle, and bindView then loads the matching fragment into R.id.mContent, passing the same
 * bundle on. bindView reads what getBundleExtras stored, so it only works if that ran first. No
 * presenter is created.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.ModifyNameFragment;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.ModifyPhoneFragment;
import com.quavifen.jiaotongketang.ui.main.mine.fragment.RealNameFragment;

/**
 * Description:账号设置Act
 */
public class AccountContractActivity extends BaseActivity {
	public static final String TARGET = "target";
	public static final int MODIFY_NAME = 0;
	public static final int REAL_NAME = 1;
	public static final int MODIFY_PHONE = 2;

	/**
	 * Stays -1 unless a known code arrives; -1 or any other unmatched value hits the default
	 * branch, which loads no fragment and leaves the content area empty.
	 */
	int target = -1;
	Bundle mBundle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_contract;
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		// A missing TARGET key yields -1, so no fragment is loaded.
		target = extras.getInt(TARGET, -1);
		mBundle = extras;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected void bindView() {
		switch (target) {
			default:
				break;
			case MODIFY_NAME:
				loadRootFragment(R.id.mContent, ModifyNameFragment.newInstance(mBundle));
				break;
			case REAL_NAME:
			    loadRootFragment(R.id.mContent, RealNameFragment.newInstance(mBundle));
				break;
			case MODIFY_PHONE:
			    loadRootFragment(R.id.mContent, ModifyPhoneFragment.newInstance(mBundle));
				break;
		}
	}
}
