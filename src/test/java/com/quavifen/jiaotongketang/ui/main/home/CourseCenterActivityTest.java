/*
 * Checks CourseCenterActivity in the three uses its extras select: mType 0 lists courses, mType 1
 * lists materials, and a title with isSearch true shows search results without the tab bar. The
 * course test walks through paging, both sort orders, the profession filter and opening a detail.
 * Every list check waits through the base-class rows helper, which takes an expected row count.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The course and material centre. */
public class CourseCenterActivityTest extends ShopTestCase {

    @Test
    public void coursesPageSortFilterByProfessionAndOpenDetail() throws Exception {
        CourseCenterActivity a = start(CourseCenterActivity.class, "mType", 0);
        assertEquals("课程中心", text(a, R.id.tv_title_bar_title));
        // The first page holds 20 rows; pulling up loads the remaining 2, for 22 in all.
        RecyclerView list = rows(a, a.findViewById(R.id.recycler_view), 20);
        assertEquals("道路客运：安全驾驶课程", rowText(list, 0, R.id.tv_title));
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, list, 22);
        // Runs only once all 22 rows are loaded and passes that count in.
        failedRefreshKeepsPaging(a, list, 22);

        // Sorting by latest reloads the list, so the wait is on the first title changing, not on
        // the click.
        a.findViewById(R.id.ll_latest_release).performClick();
        waitUntil("newest first", () -> rowText(list, 0, R.id.tv_title).equals("危险品运输：消防常识课程"));
        // Paging starts again after the sort reloads the first page.
        rows(a, list, 20);
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, list, 22);
        a.findViewById(R.id.ll_hot_recommended).performClick();
        waitUntil("hottest first", () -> rowText(list, 0, R.id.tv_title).equals("船员培训：车辆维护课程"));

        // The profession drawer: pick 道路客运 and confirm.
        a.findViewById(R.id.ll_classification).performClick();
        RecyclerView professions = a.findViewById(R.id.mRecycler);
        // 道路客运 sits at row 1 of the profession list, not row 0.
        assertEquals("道路客运", rowText(professions, 1, R.id.tv_small));
        clickRow(professions, 1);
        a.findViewById(R.id.tv_ok).performClick();
        // Advances the main looper clock by 100 ms rather than only idling, so work posted to run
        // within that time also runs before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows(a, list, 3);
        // Once a profession filter is set, the classification label takes color_home_text_true.
        assertEquals(a.getResources().getColor(R.color.color_home_text_true),
                ((TextView) a.findViewById(R.id.tv_classification)).getCurrentTextColor());

        // Still sorted by 热门推荐 within the profession.
        assertEquals("道路客运：安全驾驶课程", rowText(list, 0, R.id.tv_title));
        clickRow(list, 2);
        Intent detail = next(a, CourseDetailActivity.class);
        // Row 2 of the filtered list is course 17. The detail gets the list's mType 0 and the id
        // as a String.
        assertEquals(0, detail.getIntExtra("mType", -1));
        assertEquals("17", detail.getStringExtra("id"));
    }

    @Test
    public void materialCentreAndSearchResults() throws Exception {
        CourseCenterActivity a = start(CourseCenterActivity.class, "mType", 1);
        assertEquals("资料中心", text(a, R.id.tv_title_bar_title));
        RecyclerView list = rows(a, a.findViewById(R.id.recycler_view), 20);
        pullUp(a.findViewById(R.id.refreshLayout));
        rows(a, list, 22);
        failedRefreshKeepsPaging(a, list, 22);
        assertEquals("道路客运车辆维护手册", rowText(list, 0, R.id.tv_title));
        clickRow(list, 0);
        Intent detail = next(a, CourseDetailActivity.class);
        assertEquals(1, detail.getIntExtra("mType", -1));
        assertEquals("1", detail.getStringExtra("id"));

        // Search mode: title carries the keyword and isSearch is true.
        CourseCenterActivity search = start(CourseCenterActivity.class, "title", "安全", "isSearch", true);
        // The tab bar is hidden in search mode, and only the 2 matches for 安全 are listed.
        assertEquals(View.GONE, search.findViewById(R.id.ll_tab).getVisibility());
        RecyclerView found = rows(search, search.findViewById(R.id.recycler_view), 2);
        assertEquals("船员培训：安全驾驶课程", rowText(found, 1, R.id.tv_title));
    }
}
