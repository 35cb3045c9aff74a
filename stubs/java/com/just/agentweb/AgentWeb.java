// Stand-in for AgentWeb 4.x's com.just.agentweb.AgentWeb, on Android's WebView: the builder chain
// puts the given WebView (JavaScript and DOM storage on) into the given parent, with a thin
// progress bar over its top edge and, when the main page fails to load, the given error layout in
// its place (a tap reloads); go(url) loads the page; getWebLifeCycle() pauses, resumes and
// destroys the WebView with the fragment.
package com.just.agentweb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb {
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(final AgentBuilder builder) {
        Context context = builder.fragment.requireActivity();
        // No WebView is made here, so setWebView must be called first; AgentWeb creates its own
        // when none is given.
        webView = builder.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setMax(100);
        indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
        int height = (int) (builder.indicatorHeightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, height), Gravity.TOP));
        // Without setMainFrameErrorView, errorLayout stays 0 and inflating it throws; AgentWeb
        // falls back to its own error page.
        final View errorView = LayoutInflater.from(context).inflate(builder.errorLayout, frame, false);
        errorView.setVisibility(View.GONE);
        frame.addView(errorView);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                webView.reload();
            }
        });
        if (builder.layoutParams != null) {
            builder.parent.addView(frame, builder.index, builder.layoutParams);
        } else {
            builder.parent.addView(frame, builder.index);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The chrome client is called with no null check, so this stub needs setWebChromeClient,
        // which AgentWeb treats as optional.
        final WebChromeClient client = builder.webChromeClient;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }
        });

        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onDestroy() {
                webView.resumeTimers();
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            }
        };
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment);
    }

    /** Nothing more to set up before a page loads; here for the builder chain. */
    public AgentWeb ready() {
        // AgentWeb's ready() returns a PreAgentWeb that offers go; this stub returns the same
        // object.
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /**
     * Only STRICT_CHECK exists here; AgentWeb also has DEFAULT_CHECK.
     */
    public enum SecurityType {
        STRICT_CHECK
    }

    public interface WebLifeCycle {
        void onResume();

        void onPause();

        void onDestroy();
    }

    public static class AgentBuilder {
        private final Fragment fragment;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient webChromeClient;
        private WebView webView;
        private int errorLayout;

        AgentBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        /** index -1 adds the web view at the end of parent. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            this.indicatorColor = color;
            this.indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /**
         * The check allows only @JavascriptInterface methods to page scripts, which Android's
         * WebView already enforces.
         */
        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        /** The app passes clickId -1 only: the whole error layout is the reload button. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            this.errorLayout = layoutRes;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
