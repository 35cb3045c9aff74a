/*
 * Shows a web page under a title bar. The URL comes from the arguments under WEB_URL. initView
 * builds a WebView with a script bridge, hands it to AgentWeb inside rootView and loads the URL.
 * Page titles from the chrome client are copied into the title bar. The fragment's pause, resume
 * and view-destroy callbacks are forwarded to AgentWeb so the page follows the screen's lifecycle.
 */
package com.quavifen.jiaotongketang.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseFragment;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.util.LogUtils;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.just.agentweb.AgentWeb;

public class WebFragment extends BaseFragment {

    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.mTitle)
    TitleBar mTitle;
    String webUrl;
    AgentWeb mAgentWeb;
    WebView mWebView;
    /**
     * Bundle key that callers use to pass the page URL; newInstance stores the bundle as arguments
     * and getBundleExtras reads it back.
     */
    public static final String WEB_URL = "web_url";

    public static WebFragment newInstance(Bundle bundle) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        webUrl = extras.getString(WEB_URL);
        LogUtils.logi("H5地址====" + webUrl);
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

        return R.layout.fragment_web;
    }

    /**
     * 初始化view
     */

    @Override
    protected void initView() {
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        mWebView = new WebView(_mActivity);
        // Page script can call App.getToken() to read the token returned by JsInterface.
        mWebView.addJavascriptInterface(new JsInterface(), "App");
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // mAgentWeb is only assigned here, so the lifecycle overrides below depend on initView
        // having run first.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, -1, rootView.getLayoutParams())
                .useDefaultIndicator(ContextCompat.getColor(App.getInstance(), R.color.color_00c595), 1)
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .createAgentWeb()
                .ready()
                .go(webUrl);

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Released in onDestroyView rather than onDestroy, since the WebView lives inside this
        // fragment's view.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The null check skips the update when the title bar is not bound.
            if (mTitle != null) {
                mTitle.setTitle(title);
            }
        }
    };

    public class JsInterface {
        /**
         * Only methods with this annotation can be reached from page script, and WebView calls
         * them on its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public String getToken() {
            return App.getToken();
        }
    }

}
