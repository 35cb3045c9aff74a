/*
 * Opens WebActivity in Robolectric with a URL extra after a login and checks what its WebView and
 * title bar end up with. The page's title is handed to the WebChromeClient by the test itself,
 * since Robolectric's shadow WebView only records calls and loads nothing. The WebView is found by
 * walking the window's views rather than by an id.
 */
package com.quavifen.jiaotongketang.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.quavifen.jiaotongketang.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page: WebActivity shows the page of its WEB_URL extra, takes the page's title, gives page scripts the
 * login token, and its back arrow closes it.
 */
public class WebActivityTest extends AppTestCase {

    @Test
    public void showsItsUrlWithThePageTitleAndBackCloses() {
        // The token returned by the login is what the "App" script interface must hand out later.
        String token = login();
        String url = "http://app.example/m/privacy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebFragment.WEB_URL, url);
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        idle();

        WebView page = findWebView(web.getWindow().getDecorView());
        assertTrue(page.isShown());
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onReceivedTitle(page, "隐私政策");
        TitleBar title = web.findViewById(R.id.mTitle);
        assertEquals("隐私政策", title.getTitle());
        // The interface object is fetched under the name "App", the name it was added with, and
        // cast to WebFragment.JsInterface to read its token.
        assertEquals(token, ((WebFragment.JsInterface) shadow.getJavascriptInterface("App")).getToken());

        tap(title.getLeftImageView());
        assertTrue(web.isFinishing());
    }

    /**
     * Depth-first search from v that returns the first WebView met, or null when the tree holds
     * none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
