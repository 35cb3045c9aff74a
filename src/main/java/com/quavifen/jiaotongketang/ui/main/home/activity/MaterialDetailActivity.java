/*
 * Shows the activity_matetial_detail layout and nothing more: no extras are read, no views are set
 * up, and createPresenter returns null, so the screen has no presenter.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.os.Bundle;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;

public class MaterialDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matetial_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void bindView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
