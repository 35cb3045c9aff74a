package com.quavifen.jiaotongketang.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.BuildConfig;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.http.ApiServer;
import com.quavifen.jiaotongketang.ui.main.home.fragment.CourseDetailPagerFragment;
import com.quavifen.jiaotongketang.ui.main.home.fragment.QuestionFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the course, material, play and pay screen tests: start, lay out, reach rows, follow started screens. */
public abstract class ShopTestCase extends AppTestCase {

    /** Starts the screen with extras given as name, value pairs (String, Integer or Boolean values). */
    protected static <T extends Activity> T start(Class<T> c, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return start(c, intent);
    }

    protected static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        layout(a);
        return a;
    }

    /** Lays the window out tall enough that every row of a list is bound. */
    protected static void layout(Activity a) {
        idle();
        layout(a.getWindow().getDecorView());
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    /** As waitUntil, letting the main looper's clock run, for answers posted with a delay. */
    protected static void waitTicking(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Waits until the list has n items and returns it laid out. */
    protected static RecyclerView rows(Activity a, RecyclerView rv, int n) {
        waitUntil(n + " rows", () -> {
            layout(a);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        });
        return rv;
    }

    /** The view id inside the row at adapter position pos. */
    protected static View in(RecyclerView rv, int pos, int id) {
        return row(rv, pos).findViewById(id);
    }

    protected static View row(RecyclerView rv, int pos) {
        layout(rv.getRootView());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    protected static void clickRow(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        idle();
    }

    /** The next screen the activity started; fails if it is not of class c. */
    protected static Intent next(Activity a, Class<?> c) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started, wanted " + c.getSimpleName(), next);
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent next) throws ClassNotFoundException {
        return start((Class<T>) Class.forName(next.getComponent().getClassName()), next);
    }

    protected static ApiServer api() {
        return new Retrofit.Builder().baseUrl(BuildConfig.API_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServer.class);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Text of the view id inside row pos. */
    protected static String rowText(RecyclerView rv, int pos, int id) {
        return text(in(rv, pos, id), id);
    }

    /** Without idling, what the refresh shows at once can be seen before any answer is handled. */
    protected static void pullDown(View refreshLayout, boolean idle) {
        drag(refreshLayout, 100, 150, 400, 700);
        if (idle) idle();
    }

    /** A finger pushes the content up at its end: the next page loads. */
    protected static void pullUp(View refreshLayout) {
        drag(refreshLayout, 700, 650, 600, 500);
        idle();
    }

    private static void drag(View refreshLayout, float... ys) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < ys.length; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 500, ys[i], 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 500, ys[3], 0));
    }

    /**
     * Once the last of n rows has loaded, a refresh fails (the server is away): the rows stay, and the load-more
     * that follows asks for no page they already hold.
     */
    protected static void failedRefreshKeepsPaging(Activity a, RecyclerView rv, int n) throws IOException {
        View refreshLayout = a.findViewById(R.id.refreshLayout);
        ApiStubServer.stop();
        pullDown(refreshLayout, true);
        waitForAnswers();
        ApiStubServer.start();
        rv.scrollToPosition(n - 1);
        layout(a);
        pullUp(refreshLayout);
        waitForAnswers();
        layout(a);
        assertEquals("a failed refresh keeps the pages and loads on after them", n, rv.getAdapter().getItemCount());
    }

    /** The popup (XPopup) last laid over the activity's content. */
    protected static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Clicks the view id inside the dialog last shown. */
    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** The view a page (CourseDetailPagerFragment of this type, or the question page for 3) of a detail pager shows. */
    protected static View page(FragmentActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type == 3 ? f instanceof QuestionFragment
                    : f instanceof CourseDetailPagerFragment && f.getArguments().getInt("type") == type) {
                return type == 3 ? f.getView().findViewById(R.id.mRecycler)
                        : ((ViewGroup) f.getView().findViewById(R.id.mContent)).getChildAt(0);
            }
        }
        throw new AssertionError("no page " + type);
    }
}
