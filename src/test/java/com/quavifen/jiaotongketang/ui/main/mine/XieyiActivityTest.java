/*
 * Starts XieyiActivity with and without a "url" extra, then reads the last address its WebView
 * loaded through Robolectric's WebView shadow.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.webkit.WebView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class XieyiActivityTest extends MineListTestCase {
    /** The page of the "url" extra, and the service agreement when there is none. */
    @Test
    public void urlExtraElseServiceAgreement() {
        XieyiActivity a = start(XieyiActivity.class, "url", BaseUrl.privacy_policy);
        assertEquals(BaseUrl.privacy_policy, shadowOf((WebView) a.findViewById(R.id.web_xieyi)).getLastLoadedUrl());
        // Without the extra, the service agreement address is loaded.
        XieyiActivity b = start(XieyiActivity.class);
        assertEquals(BaseUrl.service_agreement, shadowOf((WebView) b.findViewById(R.id.web_xieyi)).getLastLoadedUrl());
    }
}
