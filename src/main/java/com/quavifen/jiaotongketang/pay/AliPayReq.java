/*
 * Launches Alipay with an order string signed by the server and reports the outcome to a listener
 * on the main thread. A caller builds the request through Builder (activity and signed order),
 * sets the OnAliPayListener, then passes it to PayAPI.sendPayRequest, which calls the
 * package-private send. send runs the blocking PayTask.payV2 on a new thread and posts the result
 * map back through a main-looper Handler. There, resultStatus picks onPaySuccess, onPayCancel or
 * onPayFailure.
 */
package com.quavifen.jiaotongketang.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付请求：用服务端签好的订单串调起支付宝，结果回到主线程的监听里。
 */
public class AliPayReq {
    /**
     * resultStatus values of the Alipay answer: paid, and cancelled by the user. Any other value is
     * a failure.
     */
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CANCEL = "6001";

    private Activity mActivity;
    private String signedAliPayOrderInfo;
    private OnAliPayListener mOnAliPayListener;

    private AliPayReq() {
    }

    /**
     * PayTask blocks until Alipay answers, so it runs off the main thread; the listener is called on
     * the main thread.
     */
    void send() {
        // Built on the main looper, whichever thread calls send, so the listener always runs on
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                final Map<String, String> result = payTask.payV2(signedAliPayOrderInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus picks the callback; the "result" entry goes to every
                        // callback unchanged.
                        String resultStatus = result.get("resultStatus");
                        String resultInfo = result.get("result");
                        if (STATUS_SUCCESS.equals(resultStatus)) {
                            // The listener is read only here, after Alipay answers, so it must be
                            // set by then.
                            mOnAliPayListener.onPaySuccess(resultInfo);
                        } else if (STATUS_CANCEL.equals(resultStatus)) {
                            mOnAliPayListener.onPayCancel(resultInfo);
                        } else {
                            mOnAliPayListener.onPayFailure(resultInfo);
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnAliPayListener(OnAliPayListener onAliPayListener) {
        this.mOnAliPayListener = onAliPayListener;
    }

    public static class Builder {
        private Activity activity;
        private String signedAliPayOrderInfo;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The order string as the server signed it, passed to Alipay unchanged.
         */
        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            this.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        /**
         * Only the activity and the order are copied; the listener is set on the request itself
         * with setOnAliPayListener.
         */
        public AliPayReq create() {
            AliPayReq aliPayReq = new AliPayReq();
            aliPayReq.mActivity = activity;
            aliPayReq.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return aliPayReq;
        }
    }

    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayFailure(String resultInfo);

        void onPayCancel(String resultInfo);
    }
}
