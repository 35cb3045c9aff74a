/*
 * Drives the paper detail screen under Robolectric against the stub API server. Logged out, a tap
 * on the paper tab raises a login prompt whose OK starts the login screen for a result. Once that
 * result comes back after login, the screen shows the paper as bought, and both the paper tab and
 * the submit button start the exam screen for the paper. The test then checks collecting, and that
 * an unbought paper's button starts the pay screen with an order. It also checks that ordering
 * still works when the detail request failed because the stub server was stopped while the screen
 * loaded.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaperDetailActivityTest extends StudyTestCase {

    /**
     * Starts the detail screen with the paper id as its "id" extra and waits until the title view
     * shows the expected title. Each check first lays the window out at 1080 by 8000, so the views
     * the answer updated are measured and bound before the title is read.
     */
    static PaperDetailActivity open(String id, String title) {
        PaperDetailActivity a = start(PaperDetailActivity.class, "id", id);
        waitUntil(title, () -> {
            layout(a);
            return text(a.getWindow().getDecorView(), R.id.tvTitle).equals(title);
        });
        return a;
    }

    /** A paper's intro and paper tabs; logged out both ask to log in; bought, the paper tab and the button start the exam; collect; buy. */
    @Test
    public void loginThenStartExamCollectAndBuy() throws Exception {
        PaperDetailActivity a = open("1", "道路客运模拟试卷（1）");
        View root = a.getWindow().getDecorView();
        assertEquals("立即购买", text(root, R.id.btn_submit));
        assertEquals("总共70分，共8道试题", text(root, R.id.tv_content));
        root.findViewById(R.id.item).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_ok).performClick();
        // The login screen is read as started for a result and the queue is then cleared, so the
        // later next() calls see only the exam and pay screens.
        ShadowActivity.IntentForResult toLogin = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).clearNextStartedActivities();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        assertFalse(ask.isShowing());

        login();
        // Plays the login screen's OK result back into the detail screen, as the system would when
        // the login screen closes.
        shadowOf(a).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        waitUntil("bought", () -> text(root, R.id.btn_submit).equals("开始做题"));
        layout(a);
        root.findViewById(R.id.item).performClick();
        // peekNextStartedActivity only looks, so the wait does not consume the intent; next() then
        // takes it and checks its class, leaving the queue empty for the button's exam.
        waitUntil("exam from the paper tab", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("1", next(a, TheTestActivity.class).getStringExtra("paperId"));
        root.findViewById(R.id.btn_submit).performClick();
        waitUntil("exam from the button", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent exam = next(a, TheTestActivity.class);
        assertEquals("1", exam.getStringExtra("paperId"));
        // The default is true, so a missing extra also fails: the button must start an exam, not a
        // practice.
        assertFalse(exam.getBooleanExtra("isLianxi", true));

        root.findViewById(R.id.btnCollection).performClick();
        assertEquals("已收藏", text(root, R.id.tvCollection));
        waitUntil("collected", () -> "收藏成功".equals(toast()));

        PaperDetailActivity other = open("3", "危险品运输专项练习（3）");
        other.findViewById(R.id.btn_submit).performClick();
        waitUntil("order", () -> shadowOf(other).peekNextStartedActivity() != null);
        Intent pay = next(other, OrderPayActivity.class);
        // The default of 0 makes a missing OrderType extra fail as well as a wrong one.
        assertEquals(4, pay.getIntExtra("OrderType", 0));
        assertTrue(pay.getStringExtra("orderId").length() > 0);

        // The detail failed to load: buying still orders and opens the pay screen.
        ApiStubServer.stop();
        PaperDetailActivity failed = start(PaperDetailActivity.class, "id", "4");
        waitForAnswers();
        ApiStubServer.start();
        failed.findViewById(R.id.btn_submit).performClick();
        waitUntil("order without the detail", () -> shadowOf(failed).peekNextStartedActivity() != null);
        assertEquals(4, next(failed, OrderPayActivity.class).getIntExtra("OrderType", 0));
    }
}
