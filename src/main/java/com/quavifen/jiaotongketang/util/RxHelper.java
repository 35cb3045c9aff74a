/*
 * Runs a countdown on the main thread, once per second, and reports each remaining count and the
 * end to a listener. Disposing the returned Disposable stops it.
 */
package com.quavifen.jiaotongketang.util;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxHelper {

    /*倒计时*/
    public static Disposable countdown(long time, final onCountdownOnClickListener listener) {
        // Emits 0 through time in one-second steps, starting at once, so the listener sees time,
        // time-1, …, 0. For time 3 that is 3, 2, 1, 0, then onFinish.
        return Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (listener != null) {
                            listener.onCountdown(time - aLong);
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }).subscribe();
    }

    /*倒计时监听*/
    public interface onCountdownOnClickListener {
        void onCountdown(long time);

        void onFinish();
    }
}
