/*
 * Hosts WebFragment in the mContent container and passes the launch extras to it unchanged as its
 * arguments. It has no presenter and only supplies its layout.
 */
package com.quavifen.jiaotongketang.ui.webview;

import android.os.Bundle;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;

public class WebActivity extends BaseActivity {
    Bundle mBundle;

    @Override
     protected void getBundleExtras(Bundle extras) {
        // Kept so bindView can pass it on, so it must be set before bindView runs.
        mBundle = extras;
    }

    @Override
     protected void bindView() {
        loadRootFragment(R.id.mContent, WebFragment.newInstance(mBundle));

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 此处填写布局id
     */
    @Override
    protected int getLayoutId() {

        return R.layout.activity_web;
    }
}
