package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.quavifen.jiaotongketang.R;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the trial-lesson, exam, test and on-site teaching screen tests: drawers, delayed tasks, pull-up. */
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

    /** The drawer popup shown over the activity, laid out. */
    protected static BasePopupView popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                layout(a);
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps row pos of the shown drawer's list, then its OK, and waits for the drawer's delayed answer. */
    protected static void choose(Activity a, int pos) {
        BasePopupView p = popup(a);
        assertNotNull("no drawer shown", p);
        RecyclerView list = p.findViewById(R.id.mRecycler);
        clickRow(list, pos);
        p.findViewById(R.id.tv_ok).performClick();
        later(300);
        layout(a);
    }

    /** A finger pushes the list up at its end: the refresh layout loads the next page. */
    protected static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {700, 650, 400, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 500, ys[i], 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, 100, 0));
        idle();
    }
}
