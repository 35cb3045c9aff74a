/*
 * Follows a new user from the login screen through registration. The test covers the agreement
 * link and the code button's countdown, then the password-match and agreement checks in that
 * order. A successful registration logs the user in and switches the screen to its real-name step,
 * whose button starts the account editor for real name.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AccountContractActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.RegisterActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register. */
public class RegisterActivityTest extends MineAccountTestCase {
    /**
     * A phone with no account yet, so registering it can succeed.
     */
    static final String NEW_PHONE = "13900000001";

    @Test
    public void codeCountdownRegisterAutoLoginThenRealName() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity a = opened(login, RegisterActivity.class, R.id.bt_register, "注册");
        click(a, R.id.tv_xieyi);
        Intent xieyi = next(a);
        assertEquals(XieyiActivity.class.getName(), xieyi.getComponent().getClassName());
        // The agreement link passes the service agreement address as the "url" extra.
        assertEquals(BaseUrl.service_agreement, xieyi.getStringExtra("url"));

        type(a, R.id.etPhone, NEW_PHONE);
        click(a, R.id.btnCode);
        // Once a code is sent, the button counts down and stays disabled.
        waitUntil("countdown", () -> text(a.getWindow().getDecorView(), R.id.btnCode).endsWith("s后重试"));
        assertFalse(a.findViewById(R.id.btnCode).isEnabled());
        // Reads back the code just issued for this phone, so the form is filled as a user would
        // fill it.
        String code = code(NEW_PHONE, "0");
        type(a, R.id.et_code, code);
        type(a, R.id.et_setPwd, "abc123");
        // The confirmation is typed to differ first, to reach the password-match check.
        type(a, R.id.et_confirmPwd, "abc124");
        click(a, R.id.bt_register);
        assertEquals("两次输入的密码不一样", toast());
        type(a, R.id.et_confirmPwd, "abc123");
        click(a, R.id.bt_register);
        // With the passwords matching, the unticked agreement box is the next check, and nobody is
        // logged in yet.
        assertEquals("请同意用户注册协议", toast());
        assertFalse(App.isLogin());

        ((CheckBox) a.findViewById(R.id.tv_upper)).setChecked(true);
        click(a, R.id.tv_certification_tip); // listed in @OnClick: does nothing
        // Registering also logs in, so the login state and phone are checked once the real-name
        // step shows.
        click(a, R.id.bt_register);
        waitUntil("real-name step", () -> a.findViewById(R.id.ll_certification).getVisibility() == View.VISIBLE);
        // The input section hides when the real-name section appears.
        assertEquals(View.GONE, a.findViewById(R.id.ly_input).getVisibility());
        assertTrue(App.isLogin());
        assertEquals(NEW_PHONE, App.getLoginPhone());
        click(a, R.id.bt_certification);
        ShadowActivity.IntentForResult realName = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AccountContractActivity.class.getName(), realName.intent.getComponent().getClassName());
        // Target 1 asks the editor for its real-name form, the same target the settings test uses
        // for that item.
        assertEquals(1, realName.intent.getIntExtra("target", -1));
    }
}
