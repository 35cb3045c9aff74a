package com.quavifen.jiaotongketang.ui.main.mine;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.PaperDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneDetailActivity;
import com.quavifen.jiaotongketang.ui.main.mine.activity.MyCollectionActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCollectionActivityTest extends MineListTestCase {
    /** Job 9: the four tabs list the favourites of their type; each item opens its detail screen. */
    @Test
    public void fourTabsOpenTheirItems() {
        String t = login();
        for (String type : new String[]{"1", "2", "3", "4"}) ok(api().collection(map("token", t, "type", type, "id", "1")));
        MyCollectionActivity a = start(MyCollectionActivity.class);
        TabLayout tabs = a.findViewById(R.id.mTabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText());
        assertEquals("课程考试资料预约", titles.toString());

        RecyclerView course = tab(a, 1);
        assertEquals("道路客运：安全驾驶课程", rowText(course, 0, R.id.tv_title));
        assertEquals("¥100.00", rowText(course, 0, R.id.tv_money));
        course.getChildAt(0).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路客运：安全驾驶课程");

        tab(a, 4).getChildAt(0).performClick();
        opened(a, PaperDetailActivity.class, R.id.tvTitle, "道路客运模拟试卷（1）");

        tab(a, 2).getChildAt(0).performClick();
        opened(a, CourseDetailActivity.class, R.id.tvTitle, "道路客运车辆维护手册");

        RecyclerView scene = tab(a, 3);
        assertEquals("专家现场授课与实操演练", rowText(scene, 0, R.id.tv_Brief));
        in(scene, 0, R.id.btnStart).performClick();
        opened(a, SceneDetailActivity.class, R.id.tvTitle, "现场教学：道路客运服务礼仪");
    }

    static RecyclerView tab(MyCollectionActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return rows(a, (RecyclerView) f.getView().findViewById(R.id.mRecycler), 1);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }
}
