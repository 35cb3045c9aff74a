/*
 * Opens MainActivity with consent already stored, goes to the category tab and waits for the
 * server's professions, then taps each section before a profession and checks the started screen
 * with its professid and mType extras. The captured materials intent is then launched on its own
 * to check that the list it opens is titled for materials and shows only that profession's items.
 */
package com.quavifen.jiaotongketang.ui.main.classs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.MainActivity;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.CourseCenterActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.ExamActivity;
import com.quavifen.jiaotongketang.ui.main.home.activity.SceneTeachActivity;
import com.quavifen.jiaotongketang.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.quavifen.jiaotongketang.MainActivityTest.findText;
import static com.quavifen.jiaotongketang.MainActivityTest.findTextStarting;
import static com.quavifen.jiaotongketang.MainActivityTest.nextStarted;
import static com.quavifen.jiaotongketang.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The category tab: four sections on the left, the server's professions grouped on the right; a profession opens
 * the selected section's list filtered by it.
 */
public class ClassFragmentTest extends AppTestCase {

    @Test
    public void professionOpensTheSelectedSectionsListFilteredByIt() {
        // Storing IsFirst as false keeps the consent popup from appearing.
        SPUtils.saveBooleanData("IsFirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(findText(main, "分类"));
        waitUntil("professions from the server", () -> findText(main, "轨道交通") != null);

        // No section tapped yet, so the default one applies: CourseCenterActivity with mType 0.
        tap(findText(main, "道路运输"));
        assertOpened(nextStarted(), CourseCenterActivity.class, "1", 0);
        tap(findText(main, "资料中心"));
        // marker reads the view with id view beside the section label, whose visibility shows
        // which section is selected.
        assertEquals(View.VISIBLE, marker(main, "资料中心"));
        assertEquals(View.GONE, marker(main, "课程中心"));
        tap(findText(main, "港口作业"));
        Intent materials = nextStarted();
        // Materials reuse CourseCenterActivity, told apart from the course list only by mType 1.
        assertOpened(materials, CourseCenterActivity.class, "22", 1);
        tap(findText(main, "考试中心"));
        tap(findText(main, "道路客运"));
        assertOpened(nextStarted(), ExamActivity.class, "11", 0);
        tap(findText(main, "现场预约"));
        tap(findText(main, "城市交通"));
        assertOpened(nextStarted(), SceneTeachActivity.class, "3", 0);
        tap(main.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Launching the captured intent gives the list screen the same extras the tap produced.
        Activity list = Robolectric.buildActivity(CourseCenterActivity.class, materials).setup().get();
        waitUntil("materials of 港口作业", () -> findTextStarting(list, "港口作业") != null);
        assertEquals("资料中心", text(list.getWindow().getDecorView(), R.id.tv_title_bar_title));
        // A row of another profession here would mean the professid filter was ignored.
        assertNull(findTextStarting(list, "道路客运"));
    }

    private static int marker(Activity activity, String section) {
        return ((View) findText(activity, section).getParent()).findViewById(R.id.view).getVisibility();
    }

    /**
     * mType defaults to 0 when absent, so a type of 0 also passes for an intent without that
     * extra.
     */
    private static void assertOpened(Intent intent, Class<?> screen, String professid, int type) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(professid, intent.getStringExtra("professid"));
        assertEquals(type, intent.getIntExtra("mType", 0));
    }
}
