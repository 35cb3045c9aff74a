/*
 * Checks that a failing request handed to BasePresenter.addDisposable with a BaseObserver reaches
 * onError with a readable message, on the main thread. The BaseView stub counts showLoading
 * against hideLoading, so the counter must read one while waiting and zero after the reply.
 * request polls the main looper until a callback has stored a result or the poll limit runs out.
 */
package com.quavifen.jiaotongketang.base.mvp;

import android.content.Context;
import android.os.Looper;

import com.quavifen.jiaotongketang.bean.BaseResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.ConnectException;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * BaseObserver joined to a request through BasePresenter.addDisposable: a failed request reaches onError
 * with a message, on the main thread; loading is shown then hidden. (The screen tests take the server's answers.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Net count of showLoading minus hideLoading calls.
     */
    private int loading;
    private BaseResponse<String> success;
    private String error;
    private boolean onMain;

    private final BaseView view = new BaseView() {
        public void showError(String msg) { }
        public void onErrorCode(BaseResponse bean) { }
        public Context getContext() { return null; }
        public void showLoading() { loading++; }
        public void hideLoading() { loading--; }
    };

    private void request(Observable<BaseResponse<String>> reply) throws InterruptedException {
        new BasePresenter<>(view).addDisposable(reply, new BaseObserver<String>(view, true) {
            public void onSuccess(BaseResponse<String> response) { onMain = isMain(); success = response; }
            public void onError(String msg) { onMain = isMain(); error = msg; }
        });
        assertEquals("loading shown while waiting", 1, loading);
        // Polls at most 500 times, sleeping 10 ms and idling the main looper each time, so about
        // five seconds; a callback posted to the main thread only runs during an idle.
        for (int i = 0; i < 500 && success == null && error == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("loading hidden on reply", 0, loading);
        assertTrue("delivered on the main thread", onMain);
    }

    private static boolean isMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Test
    public void networkFailureReachesOnErrorReadably() throws Exception {
        request(Observable.<BaseResponse<String>>error(new ConnectException("Failed to connect to lessons.example")));
        assertNull(success);
        assertNotNull(error);
        assertFalse(error.trim().isEmpty());
        // The message must carry neither the exception class name nor the host named in the
        // exception text.
        assertFalse("no exception text for the user: " + error, error.contains("Exception") || error.contains("lessons.example"));
    }
}
