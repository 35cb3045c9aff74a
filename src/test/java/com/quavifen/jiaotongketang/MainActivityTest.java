/*
 * Drives MainActivity under Robolectric and checks what a user would see: which tab and fragment
 * are shown, which activity each tap asks to start, the toasts, and whether the activity finishes.
 * Each test launches through launch, which keeps the controller so closeMain can tear the activity
 * down afterwards. The static helpers search the decor view tree for shown TextViews by exact or
 * prefix text, tap the nearest clickable ancestor, and idle the main looper after each step so
 * posted work has run before any assertion.
 */
package com.quavifen.jiaotongketang;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.quavifen.jiaotongketang.base.http.BaseUrl;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.classs.ClassFragment;
import com.quavifen.jiaotongketang.ui.main.home.activity.ExamActivity;
import com.quavifen.jiaotongketang.ui.main.mine.MineFragment;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.XieyiActivity;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity: the four tabs, the login gate of Mine, the consent popup, back twice to exit, and the RxBus tab
 * events. Also holds the small view helpers other screen tests use.
 */
public class MainActivityTest extends AppTestCase {
    /**
     * Holds the latest launch's controller; closeMain tears down whichever activity it holds at
     * that moment.
     */
    private ActivityController<MainActivity> controller;

    /**
     * JUnit runs a subclass's After methods before the superclass's, so the activity is destroyed
     * before finishRequests waits on requests and unregisters RxBus subscribers.
     */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * With agreed true, IsFirst is stored as false first so the consent popup stays away; with
     * false the stored value is left alone, so a launch(false) after tapping agree still shows no
     * popup.
     */
    private MainActivity launch(boolean agreed) {
        if (agreed) {
            SPUtils.saveBooleanData("IsFirst", false);
        }
        // setup runs create through resume and makes the window visible; the idle then runs work
        // posted during startup, such as fragment transactions.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    @Test
    public void tabsSwitchKeepTheirStateAndMineNeedsLogin() {
        MainActivity main = launch(true);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);

        // Picks a section, leaves for news and returns: the same fragment instance must be shown,
        // and a profession tap must still open ExamActivity for the section picked before leaving.
        tap(findText(main, "分类"));
        ClassFragment classes = (ClassFragment) shownFragment(main);
        waitUntil("professions", () -> findText(classes.getView(), "道路客运") != null);
        tap(findText(classes.getView(), "考试中心"));
        tap(findText(main, "全部资讯"));
        waitUntil("news rows", () -> findTextStarting(main, "交通资讯") != null);
        tap(findText(main, "分类"));
        assertSame(classes, shownFragment(main));
        tap(findText(classes.getView(), "道路客运"));
        assertEquals(ExamActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Without a token, Mine starts LoginActivity instead, and the bar stays at position 1 with
        // the category fragment still shown.
        tap(findText(main, "我的"));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertSame(classes, shownFragment(main));

        // Once the token is stored, the same tap opens Mine at position 3 and starts nothing.
        login();
        tap(findText(main, "我的"));
        assertNull(nextStarted());
        assertEquals(3, bar.getCurrentSelectedPosition());
        assertTrue(shownFragment(main) instanceof MineFragment);
    }

    @Test
    public void consentShowsEachLaunchUntilAgreedAndDecliningTwiceExits() {
        MainActivity first = launch(false);
        TextView consent = (TextView) findTextStarting(first, "请您仔细阅读");
        assertNotNull(consent);
        Spanned text = (Spanned) consent.getText();
        List<String> urls = new ArrayList<>();
        // Clicks every ClickableSpan in the consent text; each must start XieyiActivity, and the
        // two urls collected must be the agreement and the privacy policy.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(consent);
            Intent opened = nextStarted();
            assertEquals(XieyiActivity.class.getName(), opened.getComponent().getClassName());
            urls.add(opened.getStringExtra("url"));
        }
        assertEquals(2, urls.size());
        assertTrue(urls.contains(BaseUrl.service_agreement) && urls.contains(BaseUrl.privacy_policy));

        // Back sent to the decor view must leave the popup up, so its refuse button is still
        // found.
        first.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertNotNull(findText(first, "拒绝"));
        // Declining works like back-to-exit: the first tap only toasts, the second finishes the
        // activity.
        tap(findText(first, "拒绝"));
        assertEquals("再按一次退出程序", toast());
        assertFalse(first.isFinishing());
        tap(findText(first, "拒绝"));
        assertTrue(first.isFinishing());
        closeMain();

        // Agreeing hides the popup and stores the choice, so the next launch with agreed false
        // shows none.
        MainActivity second = launch(false);
        tap(findText(second, "同意"));
        assertNull(findText(second, "同意"));
        closeMain();
        assertNull(findText(launch(false), "同意"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(true);
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        // Shifting startTime back by 2001 ms puts the second press outside the two-second window,
        // so it only toasts again; the third follows at once and finishes.
        main.startTime -= 2001;
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openWhileRunningSelectsTheTab() {
        MainActivity main = launch(true);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        // The extra bottonPosition 2 is delivered to the running activity, which must switch to
        // the news tab.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("bottonPosition", 2));
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertEquals("NewsFragment", shownFragment(main).getClass().getSimpleName());
    }

    @Test
    public void rxBusGotoEventsSelectHomeAndNews() {
        MainActivity main = launch(true);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.GOTO2));
        idle();
        assertEquals(2, bar.getCurrentSelectedPosition());
        assertEquals("NewsFragment", shownFragment(main).getClass().getSimpleName());
        // LOGOUT must not move the bar: it stays at position 2.
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGOUT));
        idle();
        assertEquals(2, bar.getCurrentSelectedPosition());
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.GOTO));
        idle();
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertEquals("HomeFragment", shownFragment(main).getClass().getSimpleName());
    }

    // ---- helpers for the screen tests

    public static Fragment shownFragment(androidx.fragment.app.FragmentActivity activity) {
        // Idles first so pending fragment transactions are committed, then returns the first
        // visible fragment in the manager's list, or null.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The next activity any screen asked to start, or null. */
    public static Intent nextStarted() {
        // Idles so clicks that post their start have run; each call removes the intent it returns
        // from Robolectric's queue, so consecutive calls see consecutive starts.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    public static View findTextStarting(Activity activity, String start) {
        return find(activity.getWindow().getDecorView(), start, true);
    }

    /** The shown TextView that reads exactly text, or null. */
    public static View findText(View root, String text) {
        return find(root, text, false);
    }

    private static View find(View v, String text, boolean prefix) {
        // A hidden view prunes its whole subtree, as isShown is false for every descendant as
        // well.
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            if (prefix ? s.startsWith(text) : s.equals(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            // Later children are drawn on top: popups over the content are searched first.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable view holding it (a list row, a tab), as a finger would. */
    public static void tap(View v) {
        assertNotNull("nothing to tap", v);
        View target = v;
        // Climbs parents until one is clickable, stopping at the root, whose parent is not a View.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // performClick returns false when no click listener runs, so a tap on dead space fails the
        // test.
        assertTrue("no clickable view at " + v, target.performClick());
        idle();
    }
}
