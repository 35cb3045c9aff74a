/*
 * Checks that an expired token makes the settings, orders and invoices screens, and each of three
 * account editors on submit, log the user out and offer a dialog whose button starts LoginActivity
 * for a result. assertLoginOffered is the shared check, also called by the Mine tab and list
 * screen tests. Each loop pass saves the expired token and resets ShadowDialog first, so the
 * dialog found belongs to the screen under test and not to an earlier pass.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AccountContractActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A lost login (the server's 尚未...) on the settings, orders and invoices screens and the account editors. */
public class MineAccountLostLoginTest extends MineAccountTestCase {

    /** Waits for the lost-login dialog, taps its button and checks that it asks LoginActivity for a result. */
    static ShadowActivity.IntentForResult assertLoginOffered(Activity a) {
        // The loading dialog may come first: wait for the one with the login button.
        waitUntil("lost-login dialog on " + a, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        // This is the dialog the wait found, the one holding tv_ok.
        Dialog d = ShadowDialog.getLatestDialog();
        // The logout has already happened by the time the dialog shows.
        assertFalse(App.isLogin());
        d.findViewById(R.id.tv_ok).performClick();
        // Lets the tap's dismissal and its activity start run before both are checked.
        idle();
        assertFalse(d.isShowing());
        // The login start is read as a start for result, and the record is returned so a caller
        // can deliver a result to it.
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        return login;
    }

    @Test
    public void screensLogOutAndOfferLogin() {
        // These three screens fail on their first request, with no input needed.
        for (Class<? extends Activity> c : new Class[]{SettingActivity.class, MyOrderActivity.class, MyInvoiceActivity.class}) {
            App.saveToken("expired-token");
            ShadowDialog.reset();
            assertLoginOffered(start(c));
        }
        // Each pair holds the editor's "target" extra and the field typed into. Target 2 also
        // needs a new code and the old and new phones, and it submits with btn_commit instead of
        // btn_submit.
        int[][] editors = {{0, R.id.et_accountNo}, {1, R.id.et_RealName}, {2, R.id.et_old_code}};
        for (int[] e : editors) {
            App.saveToken("expired-token");
            ShadowDialog.reset();
            Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountContractActivity.class).putExtra("target", e[0]);
            AccountContractActivity a = Robolectric.buildActivity(AccountContractActivity.class, i).setup().get();
            // The editors reach the server only on submit, so the screen is settled and its fields
            // filled before the tap.
            idle();
            type(a, e[1], "王五");
            // Target 1 also needs an ID card number besides the name.
            if (e[0] == 1) type(a, R.id.et_idCard, "110101199003071233");
            if (e[0] == 2) {
                type(a, R.id.et_new_code, "123456");
                type(a, R.id.et_old_accountNo, PHONE);
                type(a, R.id.et_new_accountNo, "13900000003");
            }
            click(a, e[0] == 2 ? R.id.btn_commit : R.id.btn_submit);
            assertLoginOffered(a);
        }
    }
}
