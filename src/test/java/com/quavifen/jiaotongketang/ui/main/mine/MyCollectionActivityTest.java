/*
 * Tests MyCollectionActivity. The first test saves one favourite of each type 1 to 4 through the
 * API, finds each tab's fragment by its type argument, and checks that its first row opens the
 * matching detail screen. The second test pages 21 favourites with touch drags and stops the stub
 * server during one refresh. drag lays the window out 8000 pixels tall and sends a synthetic down,
 * three moves and an up to the refresh layout. tab is shared with MineListsLostLoginTest.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCollectionActivity;

import org.junit.Test;

import apistub.ApiStubServer;

import static org.junit.Assert.assertEquals;

public class MyCollectionActivityTest extends MineListTestCase {
    /** The four tabs list the favourites of their type; each item opens its detail screen. */
    @Test
    public void fourTabsOpenTheirItems() {
        String t = login();
        // One favourite per type, all with id 1.
        for (String type : new String[]{"1", "2", "3", "4"}) ok(api().collection(map("token", t, "type", type, "id", "1")));
        MyCollectionActivity a = start(MyCollectionActivity.class);
        TabLayout tabs = a.findViewById(R.id.mTabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText());
        // The tab texts are joined in order, so their order is checked as well as their text.
        assertEquals("课程考试资料预约", titles.toString());

        RecyclerView course = tab(a, 1);
        assertEquals("道路客运：安全驾驶课程", rowText(course, 0, R.id.tv_title));
        assertEquals("¥100.00", rowText(course, 0, R.id.tv_money));
        course.getChildAt(0).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路客运：安全驾驶课程");

        // The type 4 row opens PaperDetailActivity, while type 2 below opens CourseDetailActivity,
        // the same screen as type 1.
        tab(a, 4).getChildAt(0).performClick();
        opened(a, PaperDetailActivity.class, R.id.tvTitle, "道路客运模拟试卷（1）");

        tab(a, 2).getChildAt(0).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路客运车辆维护手册");

        RecyclerView scene = tab(a, 3);
        assertEquals("专家现场授课与实操演练", rowText(scene, 0, R.id.tv_Brief));
        // The scene row is opened through its btnStart view, not by tapping the row.
        in(scene, 0, R.id.btnStart).performClick();
        opened(a, SceneDetailActivity.class, R.id.tvTitle, "现场教学：道路客运服务礼仪");
    }

    /** 21 favourite courses, paged by 20: a refresh that fails keeps them, and the load-more after it adds none twice. */
    @Test
    public void failedRefreshKeepsTheLoadedPages() throws Exception {
        String t = login();
        // 21 is one more than the page size of 20, so the second page holds a single item.
        for (int id = 1; id <= 21; id++) ok(api().collection(map("token", t, "type", "1", "id", String.valueOf(id))));
        MyCollectionActivity a = start(MyCollectionActivity.class);
        View root = a.getWindow().getDecorView();
        RecyclerView course = a.findViewById(R.id.mRecycler);
        View refresh = a.findViewById(R.id.refreshLayout);
        waitUntil("the first page", () -> course.getAdapter() != null && course.getAdapter().getItemCount() == 20);
        // Moving from y 700 up to 500 loads more, and moving from 100 down to 700 pulls to
        // refresh.
        drag(root, refresh, 700, 500);
        waitUntil("the second page", () -> course.getAdapter().getItemCount() == 21);
        // With the server stopped the refresh fails. waitForAnswers lets that failure arrive, and
        // the server is restarted before the next load-more.
        ApiStubServer.stop();
        drag(root, refresh, 100, 700);
        waitForAnswers();
        ApiStubServer.start();
        drag(root, refresh, 700, 500);
        waitForAnswers();
        // The count must stay at 21: a failed refresh that cleared the list, or a load-more that
        // appended a page again, would give another count.
        assertEquals(21, course.getAdapter().getItemCount());
    }

    /** A finger drag over the list, laid out tall enough to hold every row: down refreshes, up loads more. */
    private static void drag(View root, View refreshLayout, float from, float to) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        // All events share the down time t, and the moves are 20 ms apart, each a third of the way
        // along. From 700 to 500 the moves land at about 633.3, 566.7 and 500, and the up follows
        // at t+100.
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, from, 0));
        for (int i = 1; i <= 3; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 500, from + (to - from) * i / 3, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, to, 0));
        // Lets the refresh or load-more the gesture started send its request.
        idle();
    }

    /**
     * Fragments are matched by their "type" argument, not by tab position. rows then waits for
     * exactly one row, so the tab must hold a single favourite.
     */
    static RecyclerView tab(MyCollectionActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return rows(a, (RecyclerView) f.getView().findViewById(R.id.mRecycler), 1);
            }
        }
        // Reached when no fragment in the manager carries that type.
        throw new AssertionError("no tab of type " + type);
    }
}
