/*
 * Shows a web page in a WebView. The URL comes from the "url" extra and falls back to
 * BaseUrl.service_agreement when missing or empty. bindView relies on getBundleExtras having read
 * the extra before it runs.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;

/**
 * 协议页：显示 "url" 传入的网页，没有传入时显示服务协议
 */
public class XieyiActivity extends BaseActivity {
    @BindView(R.id.web_xieyi)
    WebView webXieyi;

    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the page only loads a URL.
        return null;
    }

    @Override
    protected void bindView() {
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(url)) {
            url = BaseUrl.service_agreement;
        }
        // Links inside the page open here instead of in the browser.
        webXieyi.setWebViewClient(new WebViewClient());
        webXieyi.loadUrl(url);
    }
}
