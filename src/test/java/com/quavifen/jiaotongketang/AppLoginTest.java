package com.quavifen.jiaotongketang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Login state: a saved token logs in; logOut drops token and cached profile but keeps the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {
    @Test
    public void logOutDropsTokenAndProfileKeepsPhone() {
        assertFalse(App.isLogin());
        App.saveLoginPhone("13800000000");
        App.saveUserInfo("13800000000", "{\"name\":\"x\"}");
        App.saveToken("tok-1");
        assertTrue(App.isLogin());
        assertEquals("tok-1", App.getToken());

        App.logOut();
        assertFalse(App.isLogin());
        assertEquals("", App.getToken());
        assertEquals("", App.getUserInfo("13800000000"));
        assertEquals("13800000000", App.getLoginPhone());
    }
}
