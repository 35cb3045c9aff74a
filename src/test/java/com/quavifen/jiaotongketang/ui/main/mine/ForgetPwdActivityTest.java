/*
 * Resets a password starting from the login screen. A code is requested, and a wrong code is
 * refused. The right code then resets the password, logs the user in and closes the screen. A
 * direct API login with the new password confirms the change.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.ForgetPwdActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Forgot password. */
public class ForgetPwdActivityTest extends MineAccountTestCase {

    @Test
    public void sendCodeResetAndLoggedIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvForgetPwd);
        ForgetPwdActivity a = opened(login, ForgetPwdActivity.class, R.id.btnCode, "获取验证码");
        type(a, R.id.etPhone, PHONE);
        click(a, R.id.btnCode);
        waitUntil("code sent", () -> code(PHONE, "1") != null);
        waitForAnswers();
        // Appending a digit gives a code that cannot match: a recorded 123456 becomes 1234560.
        type(a, R.id.et_code, code(PHONE, "1") + "0");
        type(a, R.id.et_setPwd, "654321");
        type(a, R.id.et_confirmPwd, "654321");
        click(a, R.id.bt_register);
        // This is waited for, unlike a local check, because the refusal arrives with the server's
        // answer.
        waitUntil("the wrong code refused", () -> "验证码错误".equals(toast()));
        type(a, R.id.et_code, code(PHONE, "1"));
        click(a, R.id.bt_register);
        waitUntil("reset and logged in", a::isFinishing);
        assertTrue(App.isLogin());
        ok(api().login(PHONE, "654321"));
    }
}
