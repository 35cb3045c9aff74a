package com.quavifen.jiaotongketang.ui.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.jiaotongketang.AppTestCase;
import com.quavifen.jiaotongketang.BuildConfig;
import com.quavifen.jiaotongketang.base.http.ApiServer;
import com.quavifen.jiaotongketang.bean.BaseResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine list-screen tests: start a screen, lay it out, reach list rows, seed data through the API. */
public abstract class MineListTestCase extends AppTestCase {
    protected static ApiServer api() {
        return new Retrofit.Builder().baseUrl(BuildConfig.API_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServer.class);
    }

    protected static HashMap<String, String> map(String... kv) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    /** Waits for the API's answer and checks that it is a success. */
    protected static void ok(Observable<? extends BaseResponse> call) {
        BaseResponse r = call.blockingFirst();
        assertEquals(r.message, "0", r.code);
    }

    protected static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T a = Robolectric.buildActivity(c, intent).setup().get();
        layout(a);
        return a;
    }

    protected static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    protected static void layout(View root) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Waits until the list shows n rows (after the request ends) and returns it. */
    protected static RecyclerView rows(Activity a, int listId, int n) {
        return rows(a, (RecyclerView) a.findViewById(listId), n);
    }

    protected static RecyclerView rows(Activity a, RecyclerView rv, int n) {
        waitUntil(n + " rows", () -> {
            layout(a);
            return rv.getAdapter() != null && rv.getChildCount() == n && rv.getAdapter().getItemCount() == n;
        });
        return rv;
    }

    /** The view id of row pos, with the list laid out again first: a layout at the window's own size binds fewer rows. */
    protected static View in(RecyclerView rv, int pos, int id) {
        layout(rv.getRootView());
        return rv.getChildAt(pos).findViewById(id);
    }

    protected static String rowText(RecyclerView rv, int pos, int id) {
        return text(in(rv, pos, id), id);
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen the last tap opened: checks its class, starts it and waits until its view titleId shows title. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T opened(Activity from, Class<T> c, int titleId, String title) {
        Intent i = next(from);
        assertEquals(c.getName(), i.getComponent().getClassName());
        T d = Robolectric.buildActivity(c, i).setup().get();
        waitUntil(title, () -> title.equals(text(d.getWindow().getDecorView(), titleId)));
        return d;
    }
}
