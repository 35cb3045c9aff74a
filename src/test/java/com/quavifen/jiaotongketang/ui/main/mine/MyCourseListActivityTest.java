/*
 * Opens MyCourseListActivity twice, once with each "title" extra, and checks that the same screen
 * lists either bought courses or bought materials, and that tapping a row opens
 * CourseDetailActivity on that item.
 */
package com.quavifen.jiaotongketang.ui.main.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCourseListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCourseListActivityTest extends MineListTestCase {
    /** My courses and my materials list what was bought; a row opens the course or the material. */
    @Test
    public void coursesAndMaterialsOpenTheirDetail() {
        login();
        // Only the "title" extra differs from the materials run below, yet the rows loaded differ,
        // so the extra decides what is listed.
        MyCourseListActivity a = start(MyCourseListActivity.class, "title", "我的课程");
        RecyclerView rv = rows(a, R.id.recycler_view, 2);
        assertEquals("道路货运：法规解读课程", rowText(rv, 1, R.id.tv_title));
        assertEquals("道路货运", rowText(rv, 1, R.id.tv_ProfessionName));
        rv.getChildAt(1).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路货运：法规解读课程");

        MyCourseListActivity m = start(MyCourseListActivity.class, "title", "我的资料");
        rows(m, R.id.recycler_view, 1).getChildAt(0).performClick();
        // A material's detail screen is matched by its download button label. Its title is checked
        // on the next line.
        CourseDetailActivity d = opened(m, CourseDetailActivity.class, R.id.btn_submit, "下载资料");
        assertEquals("道路客运车辆维护手册", text(d.getWindow().getDecorView(), R.id.tvTitle));
    }
}
