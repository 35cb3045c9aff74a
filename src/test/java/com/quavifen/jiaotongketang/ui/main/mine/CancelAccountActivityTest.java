/*
 * Drives account cancellation from SettingActivity. The warning dialog shown on entry is
 * confirmed, and an empty code is refused. The code the stub server recorded is then typed in, and
 * the commit logs the user out, finishes both screens and starts LoginActivity. A final API login
 * with the old password shows that the server no longer knows the phone.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Dialog;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.CancelAccountActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cancel the account. */
public class CancelAccountActivityTest extends MineAccountTestCase {

    @Test
    public void warningCodeCancelThenLoggedOut() {
        login();
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.miv_cancel_account);
        // opened waits until tv_phone shows PHONE, so the screen has bound the logged-in phone
        // before the latest dialog is read.
        CancelAccountActivity a = opened(s, CancelAccountActivity.class, R.id.tv_phone, PHONE);
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.tvConfirm).performClick();
        assertFalse(warning.isShowing());

        click(a, R.id.btn_commit);
        assertEquals("请填写验证码", toast());
        click(a, R.id.btnCode);
        // This is the code the stub server recorded for this phone under send type "2". The wait
        // covers the asynchronous send request.
        waitUntil("code sent", () -> code(PHONE, "2") != null);
        type(a, R.id.et_code, code(PHONE, "2"));
        click(a, R.id.btn_commit);
        waitUntil("account cancelled", a::isFinishing);
        assertFalse(App.isLogin());
        // The settings screen underneath is closed as well, not only the cancel screen.
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("该手机号未注册", api().login(PHONE, PASSWORD).blockingFirst().message);
    }
}
