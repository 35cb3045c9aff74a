/*
 * Starts each Mine list screen with an expired token and checks that it logs out and offers the
 * login dialog, using MineAccountLostLoginTest.assertLoginOffered. For MyCollectionActivity it
 * also logs in again, saves one favourite course, and returns RESULT_OK to the recorded login
 * request. It then checks that the course tab lists a row.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Activity;
import android.content.Intent;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.ui.main.mine.activity.AnswerQuestionsActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FeedbackActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCollectionActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCourseListActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyPracticeAndTestActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyReservationActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyWrongActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class MineListsLostLoginTest extends MineListTestCase {
    /** A lost login (the server's 尚未...) on each list screen logs out and asks to log in again. */
    @Test
    public void eachListScreenLogsOutAndOffersLogin() {
        // A second element is passed as the "title" extra. MyCourseListActivity and
        // MyPracticeAndTestActivity each appear twice with different titles, so both variants are
        // tried.
        Object[][] screens = {{MyCourseListActivity.class, "我的课程"}, {MyCourseListActivity.class, "我的资料"},
                {MyPracticeAndTestActivity.class, "我的考试"}, {MyPracticeAndTestActivity.class, "我的练习"},
                {MyWrongActivity.class}, {MyReservationActivity.class}, {FeedbackActivity.class},
                {AnswerQuestionsActivity.class}, {MyCollectionActivity.class}};
        for (Object[] s : screens) {
            // Each pass starts from the expired token and an empty dialog record, so the previous
            // screen's dialog cannot satisfy the check.
            App.saveToken("expired-token");
            ShadowDialog.reset();
            @SuppressWarnings("unchecked")
            Activity a = start((Class<Activity>) s[0], s.length > 1 ? new String[]{"title", (String) s[1]} : new String[0]);
            ShadowActivity.IntentForResult login = MineAccountLostLoginTest.assertLoginOffered(a);
            if (a instanceof MyCollectionActivity) {
                // Logged in again, the result reaches the favourites tab that asked, and it reloads.
                ok(api().collection(map("token", login(), "type", "1", "id", "1")));
                // Delivers RESULT_OK as the answer to the exact login intent the screen started
                // for a result.
                shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
                // tab waits for one row in the type 1 fragment, so this fails unless the reload
                // shows the favourite saved above.
                MyCollectionActivityTest.tab((MyCollectionActivity) a, 1);
            }
        }
    }
}
