/*
 * Covers the material variant of CourseDetailActivity, opened with mType 1. A bought material
 * downloads through FileDownloadService and is then viewed as a PDF, and an unbought one goes
 * straight to an order on OrderPayActivity. Logged out, a tap asks for login and the detail then
 * reloads as bought. open mirrors CourseDetailActivityTest.open with mType 1 added.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.widget.dialog.LoginDialog;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A material's detail (CourseDetailActivity with mType 1). */
public class MaterialDetailTest extends ShopTestCase {

    static CourseDetailActivity open(String id) {
        CourseDetailActivity a = start(CourseDetailActivity.class, "mType", 1, "id", id);
        // An empty tvTitle means the detail has not arrived yet. The layout afterwards gives page
        // 0 its views.
        waitUntil("detail", () -> !text(a, R.id.tvTitle).isEmpty());
        layout(a);
        return a;
    }

    @Test
    public void boughtMaterialDownloadsAndOpensUnboughtOneIsOrdered() {
        login();
        CourseDetailActivity a = open("1");
        assertEquals("资料详情", text(a, R.id.tv_title_bar_title));
        assertEquals("道路客运车辆维护手册", text(a, R.id.tvTitle));
        // trim drops the whitespace around the description text before comparing.
        assertEquals("电子版学习资料，购买后可下载。", text(page(a, 0), R.id.tvDescribe).trim());
        a.findViewById(R.id.btnCollection).performClick();
        waitUntil("collected", () -> "收藏成功".equals(toast()));

        // The downloader's service runs in this process, bound as the system would bind it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(a, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(null));
        // For a bought material, btn_submit reads 下载资料 before the download and 查看资料 after it.
        assertEquals("下载资料", text(a, R.id.btn_submit));
        a.findViewById(R.id.btn_submit).performClick();
        // The download finishes on its own time, so this polls with waitTicking until the button
        // turns to 查看资料.
        waitTicking("downloaded", () -> text(a, R.id.btn_submit).equals("查看资料"));
        // The finished download starts an ACTION_VIEW intent for the file, typed application/pdf.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // Downloaded already: the next tap opens the file at once.
        a.findViewById(R.id.btn_submit).performClick();
        // The second tap views the same file URI without downloading again.
        assertEquals(view.getData(), shadowOf(a).getNextStartedActivity().getData());

        CourseDetailActivity other = open("3");
        assertEquals("立即购买", text(other, R.id.btn_submit));
        // Material 3 is not bought, so btn_submit goes straight to an order with no chapter popup.
        // The pay screen gets type 资料 and OrderType 2.
        other.findViewById(R.id.btn_submit).performClick();
        waitUntil("pay screen", () -> shadowOf(other).peekNextStartedActivity() != null);
        Intent pay = next(other, OrderPayActivity.class);
        assertEquals("资料", pay.getStringExtra("type"));
        assertEquals(2, pay.getIntExtra("OrderType", 0));
    }

    @Test
    public void loggedOutMaterialAsksLoginThenShowsBought() {
        CourseDetailActivity a = open("1");
        assertEquals("立即购买", text(a, R.id.btn_submit));
        a.findViewById(R.id.btn_submit).performClick();
        // Logged out, btn_submit shows the LoginDialog, and its tv_ok starts LoginActivity for a
        // result.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        clickInDialog(R.id.tv_ok);
        ShadowActivity.IntentForResult toLogin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        login();
        shadowOf(a).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        // After RESULT_OK the button reads 下载资料, the bought state.
        waitUntil("reloaded", () -> text(a, R.id.btn_submit).equals("下载资料"));
        layout(a);
        // Page 0 is read again after the reload's layout.
        assertEquals("电子版学习资料，购买后可下载。", text(page(a, 0), R.id.tvDescribe).trim());
    }
}
