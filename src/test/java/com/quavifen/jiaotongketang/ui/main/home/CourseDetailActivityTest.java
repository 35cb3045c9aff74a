/*
 * Covers CourseDetailActivity for a course: the price and chapter badges, collecting, asking a
 * question, buying one chapter through to OrderPayActivity, and the logged-out path through
 * LoginDialog and LoginActivity. open, tab and buyChapter are reused by other tests. open waits
 * for the title text, so anything read after it sees a loaded detail. A login made after the
 * detail opened takes effect only once RESULT_OK is delivered back to it, and the pages must be
 * read again after that.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.OrderPayActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PlayActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.widget.dialog.LoginDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's detail. */
public class CourseDetailActivityTest extends ShopTestCase {

    static CourseDetailActivity open(String id) {
        CourseDetailActivity a = start(CourseDetailActivity.class, "id", id);
        // An empty tvTitle means the detail has not arrived yet. The layout afterwards gives the
        // pages their rows.
        waitUntil("detail", () -> !text(a, R.id.tvTitle).isEmpty());
        layout(a);
        return a;
    }

    /** Taps tab i of the detail's tab bar. */
    static void tab(Activity a, int i) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.mTabLayout)).getChildAt(0)).getChildAt(i).performClick();
        // Lays out after the click so the selected page's views exist before the caller reads
        // them.
        layout(a);
    }

    /** Picks chapter row pos in the buy popup (its button then shows the price) and submits: the pay screen opens. */
    static Intent buyChapter(Activity a, int pos, String price) {
        // btn_submit opens the chapter buy popup, which popup(a) reads after the layout.
        a.findViewById(R.id.btn_submit).performClick();
        layout(a);
        View buy = popup(a);
        clickRow((RecyclerView) buy.findViewById(R.id.mRecycler), pos);
        // The popup's own btn_submit shows the price of the picked chapters, e.g. 选购价格 ¥60.00 for
        // row 1 of course 2.
        assertEquals(price, text(buy, R.id.btn_submit));
        buy.findViewById(R.id.btn_submit).performClick();
        // The wait is on a started activity, not on the click, because the pay screen opens only
        // after the order request answers.
        waitUntil("pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, OrderPayActivity.class);
    }

    @Test
    public void collectBuyChaptersToOrderAndAskQuestion() {
        login();
        CourseDetailActivity a = open("2");
        assertEquals("道路货运：法规解读课程", text(a, R.id.tvTitle));
        assertEquals("¥110.00", text(a, R.id.tvPrice));
        assertEquals("立即购买", text(a, R.id.btn_submit));
        RecyclerView chapters = (RecyclerView) page(a, 1);
        // On course 2, tvFree is hidden on row 0 and shown on row 1; row 1 is the chapter bought
        // below.
        assertEquals(View.GONE, in(chapters, 0, R.id.tvFree).getVisibility());
        assertEquals(View.VISIBLE, in(chapters, 1, R.id.tvFree).getVisibility());

        a.findViewById(R.id.btnCollection).performClick();
        // The label flips as soon as the click happens. The toast comes only after the server
        // answers, hence the wait.
        assertEquals("已收藏", text(a, R.id.tvCollection));
        waitUntil("collected", () -> "收藏成功".equals(toast()));
        // A second click undoes the collecting and restores 我要收藏.
        a.findViewById(R.id.btnCollection).performClick();
        assertEquals("我要收藏", text(a, R.id.tvCollection));
        waitUntil("uncollected", () -> "已取消收藏".equals(toast()));

        // Q&A: ask, then the question is listed when the detail opens again.
        tab(a, 3);
        // Tab 3 shows relQuestion, the box used for asking.
        assertEquals(View.VISIBLE, a.findViewById(R.id.relQuestion).getVisibility());
        ((EditText) a.findViewById(R.id.etContent)).setText("第二章有练习吗？");
        a.findViewById(R.id.btnSend).performClick();
        waitUntil("asked", () -> "提问成功".equals(toast()));
        // The question is checked on a newly opened detail for course 2, where it is the newest of
        // 2 and sits at row 0.
        CourseDetailActivity again = open("2");
        tab(again, 3);
        RecyclerView questions = rows(again, (RecyclerView) page(again, 3), 2);
        assertEquals("第二章有练习吗？", rowText(questions, 0, R.id.tv_Body));

        // Buy the chapter not yet bought: an order, then the pay screen with that chapter.
        Intent pay = buyChapter(a, 1, "选购价格 ¥60.00");
        assertEquals("课程", pay.getStringExtra("type"));
        // OrderType 1 is the value OrderPayActivityTest also gives course orders; type is 课程.
        assertEquals(1, pay.getIntExtra("OrderType", 0));
        ArrayList<ChapterBean> chosen = pay.getParcelableArrayListExtra("selectedList");
        assertEquals(1, chosen.size());
        assertEquals("第2章 法规解读提高", chosen.get(0).title);
        assertFalse(pay.getStringExtra("orderId").isEmpty());
        // The detail finishes once it has handed off to the pay screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutGetsLoginDialogsAndLoginRefreshesPages() {
        CourseDetailActivity a = open("1");
        ShadowActivity shadow = shadowOf(a);
        assertEquals("立即购买", text(a, R.id.btn_submit));
        RecyclerView chapters = (RecyclerView) page(a, 1);
        // Logged out, row 0 of course 1 shows tvFree; after the login reload it is hidden.
        assertEquals(View.VISIBLE, in(chapters, 0, R.id.tvFree).getVisibility());

        a.findViewById(R.id.btnCollection).performClick();
        assertEquals("我要收藏", text(a, R.id.tvCollection));
        // Collecting while logged out opens a dialog instead. Cancelling it closes the dialog and
        // leaves the label as it was.
        clickInDialog(R.id.tv_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Choosing chapters to buy asks for a login.
        a.findViewById(R.id.btn_submit).performClick();
        layout(a);
        View buy = popup(a);
        clickRow((RecyclerView) buy.findViewById(R.id.mRecycler), 0);
        buy.findViewById(R.id.btn_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        clickInDialog(R.id.tv_ok);
        ShadowActivity.IntentForResult toLogin = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        // LoginActivity is started for a result with request code 1001.
        assertEquals(1001, toLogin.requestCode);

        // Back from login: the detail and its pages reload as bought.
        login();
        shadow.receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        waitUntil("reloaded", () -> text(a, R.id.btn_submit).equals("开始学习"));
        layout(a);
        // The chapters page is fetched again after the reload rather than reusing the earlier
        // list.
        RecyclerView reloaded = (RecyclerView) page(a, 1);
        assertEquals(View.GONE, in(reloaded, 0, R.id.tvFree).getVisibility());
        // Once the course is bought, btn_submit starts PlayActivity with the first chapter as a
        // Parcelable ChapterBean.
        a.findViewById(R.id.btn_submit).performClick();
        Intent play = next(a, PlayActivity.class);
        assertEquals("第1章 安全驾驶基础", ((ChapterBean) play.getParcelableExtra("ChapterBean")).title);

        // The Q&A tab pages its 22 questions by 20.
        tab(a, 3);
        RecyclerView questions = rows(a, (RecyclerView) page(a, 3), 20);
        // pullUp is given the list's parent, which is the view it pulls to load the last 2
        // questions.
        pullUp((View) questions.getParent());
        rows(a, questions, 22);
    }
}
