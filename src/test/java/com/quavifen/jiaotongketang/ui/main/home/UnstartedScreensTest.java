/*
 * Opens MaterialDetailActivity directly and adds four fragments to its content view, to check that
 * they build and bind without any caller. The checks cover the title bar text,
 * CourseCenterFragment's refresh layout being shown, TheTestFragment's four answer rows, and the
 * empty content of the two detail fragments built with null data. Each pair of fragments is added
 * with commitNow, so their views exist before the assertions read them.
 */
package com.quavifen.jiaotongketang.ui.main.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.ui.main.home.activity.MaterialDetailActivity;
import com.quavifen.jiaotongketang.ui.main.home.fragment.CourseCenterFragment;
import com.quavifen.jiaotongketang.ui.main.home.fragment.CourseDetailPagerFragment;
import com.quavifen.jiaotongketang.ui.main.home.fragment.PaperDetailFragment;
import com.quavifen.jiaotongketang.ui.main.home.fragment.TheTestFragment;
import com.quavifen.jiaotongketang.widget.TitleBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UnstartedScreensTest extends StudyTestCase {

    /** The screens nothing starts still open: MaterialDetailActivity, and in it CourseCenterFragment and TheTestFragment. */
    @Test
    public void open() {
        MaterialDetailActivity m = start(MaterialDetailActivity.class);
        assertEquals("资料详情", ((TitleBar) m.findViewById(R.id.mTitle)).getTitle());

        CourseCenterFragment center = CourseCenterFragment.newInstance("课程");
        TheTestFragment test = TheTestFragment.newInstance("0");
        m.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, center).add(android.R.id.content, test).commitNow();
        // The window is laid out again after the commit so the new fragment views are measured
        // before isShown and the list rows are read.
        layout(m);
        assertTrue(center.getView().findViewById(R.id.refreshLayout).isShown());
        RecyclerView answers = test.getView().findViewById(R.id.rv_question);
        assertEquals(4, answers.getAdapter().getItemCount());
        // Row 3 is the last of the four, so the assertion shows the list binds to its end.
        assertEquals("答案：4", rowText(answers, 3, R.id.tv_answer));

        // A detail page given no data stays blank.
        CourseDetailPagerFragment course = CourseDetailPagerFragment.newInstance(0, null);
        PaperDetailFragment paper = PaperDetailFragment.newInstance(2, null);
        m.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, course).add(android.R.id.content, paper).commitNow();
        // A child count of 0 means nothing was put into mContent when the data argument is null.
        assertEquals(0, ((ViewGroup) course.getView().findViewById(R.id.mContent)).getChildCount());
        assertEquals(0, ((ViewGroup) paper.getView().findViewById(R.id.mContent)).getChildCount());
    }
}
