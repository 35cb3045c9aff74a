/*
 * Tests the settings screen of a logged-in account. The first test covers the profile summary,
 * then an avatar upload that follows a storage permission grant and a picked image. It also covers
 * both agreement pages, the forgotten-password screen and logging out. The second test edits the
 * nickname, real name and phone through edit(). That helper starts the shared
 * AccountContractActivity for result with a "target" extra that picks the form, and a callback
 * fills and submits the form. It then hands the editor's result back so settings shows the new
 * value.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.bean.UserBean;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AccountContractActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.ForgetPwdActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.SettingActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings. */
public class SettingActivityTest extends MineAccountTestCase {

    static String hint(Activity a, int itemId) {
        // Each settings item is a container whose tv_hint child holds the current value, so the
        // lookup stays within that item.
        return text(a.findViewById(itemId), R.id.tv_hint);
    }

    @Test
    public void profileAvatarAgreementsResetAndLogOut() throws Exception {
        String token = login();
        SettingActivity a = start(SettingActivity.class);
        // The profile loads after the screen starts, so its values are awaited before they are
        // read.
        waitUntil("profile", () -> "学员小王".equals(hint(a, R.id.miv_accountNo)));
        assertEquals("王明", hint(a, R.id.miv_certification));
        assertEquals(PHONE, hint(a, R.id.miv_phone));

        click(a, R.id.ll_icon);
        // Confirming in the avatar dialog leads to the storage permission request checked below.
        a.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The system asks; the user grants.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric records the request but does not call back, so the grant is delivered to the
        // activity by hand.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // Only after the grant does the screen start an image picker for result.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File png = new File(a.getCacheDir(), "picked.png");
        // Files.copy fails if picked.png already exists, so this needs an empty cache directory.
        // The copy makes the picker result point at a readable PNG.
        Files.copy(new File("stubs/server/data/images/avatar.png").toPath(), png.toPath());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitUntil("avatar uploaded", () -> "上传成功".equals(toast()));
        UserBean user = api().getUserInfo(token).blockingFirst().data;
        // The server must now hold an uploaded avatar path, and the actual value is reported if it
        // doesn't.
        assertTrue(user.avatar, user.avatar.startsWith("/upload/avatar/"));

        int[] agreements = {R.id.miv_user_agreement, R.id.miv_privacy_agreement};
        String[] urls = {BaseUrl.service_agreement, BaseUrl.privacy_policy};
        // Both agreement items open XieyiActivity, each with its own address.
        for (int i = 0; i < 2; i++) {
            click(a, agreements[i]);
            Intent xieyi = next(a);
            assertEquals(XieyiActivity.class.getName(), xieyi.getComponent().getClassName());
            assertEquals(urls[i], xieyi.getStringExtra("url"));
        }
        click(a, R.id.miv_forgetPwd);
        // The forgotten-password screen opens with the account's phone already filled in.
        opened(a, ForgetPwdActivity.class, R.id.etPhone, PHONE);

        click(a, R.id.btnExit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming log-out clears the login, opens the login screen and finishes settings.
        dialog.findViewById(R.id.tvConfirm).performClick();
        assertFalse(App.isLogin());
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** Opens the editor the item starts, lets edit() fill it, submits, and hands its result back to settings. */
    static void edit(SettingActivity s, int item, int target, Consumer<Activity> editAndSubmit) {
        click(s, item);
        ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(AccountContractActivity.class.getName(), r.intent.getComponent().getClassName());
        // The target selects the editor's form: 0 for the nickname, 1 for the real name and 2 for
        // the phone, as used below.
        assertEquals(target, r.intent.getIntExtra("target", -1));
        // The editor is built from the captured intent, so it sees the same extras settings sent.
        AccountContractActivity c = Robolectric.buildActivity(AccountContractActivity.class, r.intent).setup().get();
        idle();
        editAndSubmit.accept(c);
        // Submitting closes the editor after its request returns, so its result is read only once
        // it is finishing.
        waitUntil("editor closes", c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        // Settings receives the editor's own result intent, and the assertions that follow expect
        // the item to show the new value.
        shadowOf(s).receiveResult(r.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
    }

    @Test
    public void nicknameRealNameWithIdCheckAndPhoneWithBothCodes() {
        login();
        SettingActivity s = start(SettingActivity.class);
        waitUntil("profile", () -> "学员小王".equals(hint(s, R.id.miv_accountNo)));

        edit(s, R.id.miv_accountNo, 0, c -> {
            assertEquals("学员小王", text(c.getWindow().getDecorView(), R.id.et_accountNo));
            type(c, R.id.et_accountNo, "新昵称");
            click(c, R.id.btn_submit);
        });
        assertEquals("新昵称", hint(s, R.id.miv_accountNo));

        edit(s, R.id.miv_certification, 1, c -> {
            // The real-name form opens with the stored ID number.
            assertEquals("110101199001011237", text(c.getWindow().getDecorView(), R.id.et_idCard));
            type(c, R.id.et_RealName, "李四");
            // This ID number fails the form's check and shows a toast; the one typed next passes.
            type(c, R.id.et_idCard, "110101199003071234");
            click(c, R.id.btn_submit);
            assertEquals("请检查身份证号码", toast());
            type(c, R.id.et_idCard, "110101199003071233");
            click(c, R.id.btn_submit);
        });
        assertEquals("李四", hint(s, R.id.miv_certification));

        String newPhone = "13900000002";
        edit(s, R.id.miv_phone, 2, c -> {
            // Changing the phone needs two codes, one sent to the current phone and one to the new
            // phone. Each is fetched back once it has been issued.
            click(c, R.id.btn_old_send_code);
            waitUntil("old code", () -> code(PHONE, "2") != null);
            type(c, R.id.et_old_code, code(PHONE, "2"));
            type(c, R.id.et_new_accountNo, newPhone);
            click(c, R.id.btnCode);
            waitUntil("new code", () -> code(newPhone, "3") != null);
            type(c, R.id.et_new_code, code(newPhone, "3"));
            click(c, R.id.btn_commit);
        });
        assertEquals(newPhone, hint(s, R.id.miv_phone));
        // The new phone also becomes the stored login phone, and it works with the old password.
        assertEquals(newPhone, App.getLoginPhone());
        ok(api().login(newPhone, PASSWORD));
    }
}
