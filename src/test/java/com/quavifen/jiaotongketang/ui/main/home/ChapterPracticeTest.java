/*
 * Drives the 练习 tab of CourseDetailActivity: a logged-out tap leads to login, a bought chapter
 * opens TheTestActivity on its first question, a chapter without questions or one not bought only
 * toasts, and a handed-in chapter opens its result. practiceTab and tapped are shared helpers.
 * practiceTab is called again after the login reload to get the list that is shown at that point.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TestResultActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.TheTestActivity;
import com.quavifen.jiaotongketang.ui.main.home.fragment.CourseDetailPagerFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChapterPracticeTest extends StudyTestCase {

    /** The course detail on its 练习 tab; returns the practice list. */
    static RecyclerView practiceTab(CourseDetailActivity a) {
        // Waits for the pager's adapter first, because setCurrentItem on a pager with no adapter
        // has no page to select.
        waitUntil("course", () -> ((ViewPager) a.findViewById(R.id.mPager)).getAdapter() != null);
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(2);
        // Lays the activity out so the newly selected page's fragment has its view and rows before
        // they are searched.
        layout(a);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Several CourseDetailPagerFragment instances are attached at once. The one whose type
            // argument is 2 is the practice page, matching pager index 2.
            if (f instanceof CourseDetailPagerFragment && f.getArguments().getInt("type") == 2) {
                // The list is taken as the first child of the fragment's mContent group, so a
                // change to that layout breaks this lookup.
                return (RecyclerView) ((ViewGroup) f.getView().findViewById(R.id.mContent)).getChildAt(0);
            }
        }
        throw new AssertionError("no practice tab");
    }

    /**
     * Clicks row pos, waits until the activity has started something, then pops that intent so
     * that a later call sees only the next start.
     */
    static Intent tapped(Activity a, RecyclerView list, int pos) {
        clickRow(list, pos);
        waitUntil("next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Practice from the course's 练习 tab: login first, then a bought chapter opens on its own first question. */
    @Test
    public void loginThenBoughtChapterPractice() throws Exception {
        CourseDetailActivity a = start(CourseDetailActivity.class, "id", "1");
        RecyclerView list = practiceTab(a);
        // Row 0 of course 1's practice list reports 8 questions.
        assertEquals("共8道题", rowText(list, 0, R.id.tv_content));
        clickRow(list, 0);
        // While logged out, the row tap shows a dialog; its tv_ok starts the login screen for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ShadowActivity.IntentForResult toLogin = shadowOf(a).getNextStartedActivityForResult();
        // Clears the queue so the later peekNextStartedActivity waits only see starts made after
        // the login.
        shadowOf(a).clearNextStartedActivities();
        String token = login();
        // login() runs before RESULT_OK is delivered, so the detail reloads as a logged-in user.
        // That shows as btn_submit turning to 开始学习.
        shadowOf(a).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        waitUntil("bought", () -> { layout(a); return text(a.getWindow().getDecorView(), R.id.btn_submit).equals("开始学习"); });

        // Looked up again because the list taken before login may no longer be the one on screen.
        list = practiceTab(a);
        clickRow(list, 1);
        // Row 1 is a chapter with no questions, so tapping it only shows a toast.
        assertEquals("此练习无习题", toast());
        Intent test = tapped(a, list, 0);
        assertEquals(TheTestActivity.class.getName(), test.getComponent().getClassName());
        // Row 0 is chapter 101, passed to TheTestActivity as a String extra.
        assertEquals("101", test.getStringExtra("chapterId"));
        TheTestActivity t = follow(test);
        TheTestActivityTest.shows(t, "1.(单选题)");
        View root = t.getWindow().getDecorView();
        assertEquals("驾驶员连续驾驶不得超过多少小时？", text(root, R.id.tv_SubjectTitle));
        assertEquals(View.GONE, t.findViewById(R.id.ll_result).getVisibility());
        // Picking option 1 reveals ll_result, which was GONE before, together with the correct
        // answer B.
        TheTestActivityTest.option(t, 1);
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_result).getVisibility());
        assertEquals("B", text(root, R.id.tv_SubjectAnswer));

        // Handed in: the chapter now opens on its result.
        HashMap<String, String> m = new HashMap<>();
        m.put("chapterId", "101");
        m.put("token", token);
        // Uses the same chapterId and token map to read the chapter's first card id from
        // getExercisesSubject. finish=1 then saves that card as handed in.
        m.put("id", String.valueOf(api().getExercisesSubject(m).blockingFirst().data.getCardList().get(0).getId()));
        m.put("finish", "1");
        api().getExercisesSaveAnswer(m).blockingFirst();
        // After the hand-in, the same row 0 starts TestResultActivity instead of TheTestActivity.
        assertEquals(TestResultActivity.class.getName(), tapped(a, list, 0).getComponent().getClassName());
    }

    /** A chapter not bought is refused on the 练习 tab. */
    @Test
    public void unboughtChapterRefused() {
        // Logging in before the start makes course 3 load with the user's purchases, so the
        // refusal is the not-bought toast rather than the login dialog.
        login();
        CourseDetailActivity a = start(CourseDetailActivity.class, "id", "3");
        RecyclerView list = practiceTab(a);
        clickRow(list, 0);
        assertEquals("尚未购买此章节", toast());
        assertTrue(shadowOf(a).peekNextStartedActivity() == null);
    }
}
