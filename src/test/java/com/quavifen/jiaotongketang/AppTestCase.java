package com.quavifen.jiaotongketang;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavifen.jiaotongketang.base.http.ApiServer;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.util.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the app runs under Robolectric against the API stand-in server (stubs/server),
 * started in this JVM and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    /** The io scheduler's threads, watched so that no request of a test answers into the next one's setup. */
    private static ThreadPoolExecutor io;

    @Before
    public void startServer() throws Exception {
        ApiStubServer.start();
        ApiStubServer.reset();
        io = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        Scheduler scheduler = Schedulers.from(io);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        // ButterKnife's click debounce is a static flag that a message posted after each tap sets again; the main
        // looper's queue is dropped between tests, so a test that ends right after a tap would leave it unset.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the requests still in flight finish and deliver while this test's activities exist, until none is left;
     * then ends what the test's screens started or registered, as they are never destroyed: the SMS-code countdowns
     * ticking on RxJava's computation threads (stopped and started again) and the subscribers on RxBus.
     */
    @After
    public void finishRequests() throws Exception {
        waitForAnswers();
        RxJavaPlugins.setIoSchedulerHandler(null);
        io.shutdown();
        Schedulers.shutdown();
        Schedulers.start();
        Field subscriptions = RxBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscriptions.get(RxBus.getDefault())).keySet())) {
            RxBus.getDefault().unregister(subscriber);
        }
    }

    /** Waits until every request in flight has answered and the answer has been delivered, until none is left. */
    protected static void waitForAnswers() {
        long started;
        do {
            started = io.getTaskCount();
            waitUntil("the requests in flight", () -> io.getCompletedTaskCount() == io.getTaskCount());
            idle();
        } while (io.getTaskCount() != started);
    }

    /** Logs the seeded user in through the API, as LoginPresenter does, and keeps the token in App. */
    protected static String login() {
        ApiServer api = new Retrofit.Builder().baseUrl(BuildConfig.API_HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServer.class);
        BaseResponse response = api.login(PHONE, PASSWORD).blockingFirst();
        App.saveToken(response.token);
        App.saveLoginPhone(PHONE);
        return response.token;
    }

    /** Runs the main looper until the condition holds; requests finish on io threads meanwhile. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
