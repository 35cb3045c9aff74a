package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.quavifen.jiaotongketang.R;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the trial-lesson, exam, test and on-site teaching screen tests: drawers, delayed tasks. */
public abstract class StudyTestCase extends ShopTestCase {

    /** Lets the main looper's clock run on by ms, running the tasks that fall due. */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the view id and runs what the tap posted. */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps row pos of the shown drawer's list, then its OK, and waits for the drawer's delayed answer. */
    protected static void choose(Activity a, int pos) {
        layout(a);
        View p = popup(a);
        assertTrue("no drawer shown", p instanceof BasePopupView);
        RecyclerView list = p.findViewById(R.id.mRecycler);
        clickRow(list, pos);
        p.findViewById(R.id.tv_ok).performClick();
        later(300);
        layout(a);
    }
}
