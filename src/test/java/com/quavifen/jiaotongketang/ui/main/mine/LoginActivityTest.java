/*
 * Starts MainActivity logged in, then logs out through App and a LOGOUT RefreshEvent so the Mine
 * tab shows its logged-out text, and opens LoginActivity from the tab. The missing-password and
 * missing-phone refusals are asserted at once, while the server's refusal of a wrong password is
 * waited for. A correct login finishes the screen, stores the phone and brings the user's name
 * back on the still-open Mine tab.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.view.View;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in. */
public class LoginActivityTest extends MineAccountTestCase {

    @Test
    public void refusalsThenLoginUpdatesMineTab() {
        SPUtils.saveBooleanData("IsFirst", false);
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineFragmentTest.openMineTab(main);
        waitUntil("fetched profile", () -> "学员小王".equals(text(mine, R.id.tv_to_login)));
        App.logOut();
        // Posts a LOGOUT event and idles so the Mine tab's handling has run before its text is
        // read.
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGOUT));
        idle();
        assertEquals("未登录，去登录？", text(mine, R.id.tv_to_login));

        mine.findViewById(R.id.tv_to_login).performClick();
        // opened waits until etPhone holds PHONE, so the login screen has prefilled the phone
        // before the taps.
        LoginActivity a = opened(main, LoginActivity.class, R.id.etPhone, PHONE);
        click(a, R.id.bt_login);
        // Asserted with no wait, because this refusal comes before any request.
        assertEquals("请填写密码", toast());
        type(a, R.id.etPwd, "wrong");
        click(a, R.id.bt_login);
        waitUntil("refusal", () -> "账号或密码错误".equals(toast()));
        assertFalse(App.isLogin());
        // The phone is cleared while the wrong password is still typed, to check the phone refusal
        // on its own.
        type(a, R.id.etPhone, "");
        click(a, R.id.bt_login);
        assertEquals("请填写手机号", toast());

        type(a, R.id.etPhone, PHONE);
        type(a, R.id.etPwd, PASSWORD);
        click(a, R.id.bt_login);
        waitUntil("login", a::isFinishing);
        assertTrue(App.isLogin());
        assertEquals(PHONE, App.getLoginPhone());
        // The Mine tab behind the finished login screen updates itself once the login succeeds.
        waitUntil("Mine tab shows the user", () -> "学员小王".equals(text(mine, R.id.tv_to_login)));
    }
}
