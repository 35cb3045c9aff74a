/*
 * Tests the Mine tab of MainActivity. It checks that the profile text is fetched from the server
 * and fetched again on a REFRESH_USER_INFO event, and that each of thirteen tiles starts its
 * screen with the expected title extra. After a LOGOUT event it checks the logged-out text and the
 * login redirect. With only a cached profile and an expired token, the cached nickname shows first
 * and the lost-login dialog follows. openMineTab is shared with LoginActivityTest.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.RefreshEvent;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AnswerQuestionsActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FAQActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FeedbackActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.LoginActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCollectionActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCourseListActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyInvoiceActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyOrderActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyPracticeAndTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyReservationActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyWrongActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.SettingActivity;
import com.quavifen.jiaotongketang.util.SPUtils;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab. */
public class MineFragmentTest extends MineAccountTestCase {

    /** Opens MainActivity logged in and switches to the Mine tab; returns the tab's root view. */
    static View openMineTab(MainActivity main) {
        // Index 3 is the tab these tests treat as Mine. idle lets the switch's fragment work run
        // before R.id.profile is looked up.
        main.switchFragment(3);
        idle();
        // Returns the window's root so every id of the tab can be found from it.
        return main.findViewById(R.id.profile).getRootView();
    }

    @Test
    public void fetchedProfileTilesAndRefresh() {
        SPUtils.saveBooleanData("IsFirst", false);
        String token = login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openMineTab(main);
        // The profile comes from a request, so its text is waited for.
        waitUntil("fetched profile", () -> text(root, R.id.tv_to_login).equals("学员小王"));
        // The name is changed on the server directly, and the tab shows it only after the refresh
        // event makes it fetch again.
        ok(api().modifyName(token, "改了名"));
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.REFRESH_USER_INFO));
        waitUntil("refetched profile", () -> text(root, R.id.tv_to_login).equals("改了名"));

        ShadowActivity shadow = shadowOf(main);
        // Clearing first makes the loop's first getNextStartedActivity belong to the settings tile
        // and not to anything started earlier.
        shadow.clearNextStartedActivities();
        // tiles, opens and titles are parallel arrays read with the same index. For example, index
        // 2 (miv_my_data) opens MyCourseListActivity with title 我的资料, while index 1 opens the same
        // class with 我的课程. A null entry expects no title extra, and getStringExtra returns null in
        // that case.
        int[] tiles = {R.id.iv_setting, R.id.miv_my_course, R.id.miv_my_data, R.id.miv_my_test, R.id.miv_my_practice,
                R.id.miv_my_question, R.id.miv_my_faq, R.id.ll_answer_question, R.id.ll_my_class, R.id.ll_wrong_topic,
                R.id.miv_my_collection, R.id.miv_invoice, R.id.miv_my_reservation};
        Class<?>[] opens = {SettingActivity.class, MyCourseListActivity.class, MyCourseListActivity.class,
                MyPracticeAndTestActivity.class, MyPracticeAndTestActivity.class, FeedbackActivity.class, FAQActivity.class,
                AnswerQuestionsActivity.class, MyOrderActivity.class, MyWrongActivity.class, MyCollectionActivity.class,
                MyInvoiceActivity.class, MyReservationActivity.class};
        String[] titles = {null, "我的课程", "我的资料", "我的考试", "我的练习", null, null, null, null, null, null, null, null};
        for (int i = 0; i < tiles.length; i++) {
            root.findViewById(tiles[i]).performClick();
            // Each tap is followed by idle, as in MineAccountTestCase.click, so its activity start
            // is recorded before it is read.
            idle();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
            assertEquals(titles[i], next.getStringExtra("title"));
        }

        App.logOut();
        RxBus.getDefault().post(new RefreshEvent(RefreshEvent.LOGOUT));
        idle();
        assertEquals("未登录，去登录？", text(root, R.id.tv_to_login));
        // Logged out, this tile starts LoginActivity instead, yet still passes its title extra.
        root.findViewById(R.id.miv_my_data).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("我的资料", next.getStringExtra("title"));
    }

    /** A lost login: the cached profile shows, the server answers 尚未..., the app logs out and asks to log in again. */
    @Test
    public void lostLoginShowsCachedProfileThenLoginLoseDialog() {
        SPUtils.saveBooleanData("IsFirst", false);
        // Seeds a login state the server will reject: a stored phone, a token the server refuses,
        // and a cached user JSON for that phone.
        App.saveLoginPhone(PHONE);
        App.saveToken("expired-token");
        App.saveUserInfo(PHONE, "{\"NickName\":\"缓存昵称\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openMineTab(main);
        // The cached nickname is asserted with no wait, right after the tab opens and before the
        // request fails.
        assertEquals("缓存昵称", text(root, R.id.tv_to_login));
        MineAccountLostLoginTest.assertLoginOffered(main);
    }
}
