/*
 * Starts a WeChat app payment from prepay data returned by the server and reports WeChat's result
 * code to a listener. Builder collects the activity and six strings (appId, partnerId, prepayId,
 * nonceStr, timeStamp, sign), and create copies them into a new request. The listener is set
 * separately, and PayAPI.sendPayRequest calls send. send registers the app id, hands the
 * activity's intent to handleIntent with this object as handler, and sends a PayReq. onResp then
 * maps errCode to success, cancel or failure.
 */
package com.quavifen.jiaotongketang.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付请求：用服务端返回的预支付信息调起微信，结果回到监听里。
 */
public class WeChatPayReq implements IWXAPIEventHandler {
    /**
     * Fixed package value of a WeChat app payment.
     */
    private static final String PACKAGE_VALUE = "Sign=WXPay";

    private Activity mActivity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    private OnWeChatPayListener mOnWeChatPayListener;

    private WeChatPayReq() {
    }

    void send() {
        // The WeChat API object is created for the activity under the app id of this payment.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mActivity, appId);
        wxApi.registerApp(appId);
        // WeChat's answer to the request comes to onResp through this handler.
        wxApi.handleIntent(mActivity.getIntent(), this);
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = PACKAGE_VALUE;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // sendReq returns false when the request could not be handed to WeChat; that is reported
        // at once, with the code ERR_COMM.
        if (!wxApi.sendReq(request)) {
            // This call runs inside send itself, so the listener must be set before the request is
            // sent.
            mOnWeChatPayListener.onPayFailure(BaseResp.ErrCode.ERR_COMM);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // The raw errCode goes to the listener unchanged, so callers can tell failure codes apart.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mOnWeChatPayListener.onPaySuccess(resp.errCode);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mOnWeChatPayListener.onPayCancel(resp.errCode);
        } else {
            mOnWeChatPayListener.onPayFailure(resp.errCode);
        }
    }

    public void setOnWeChatPayListener(OnWeChatPayListener onWeChatPayListener) {
        this.mOnWeChatPayListener = onWeChatPayListener;
    }

    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * A setter that was not called leaves its field null, and that null is copied into the
         * PayReq as it is.
         */
        public WeChatPayReq create() {
            WeChatPayReq req = new WeChatPayReq();
            req.mActivity = activity;
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            return req;
        }
    }

    public interface OnWeChatPayListener {
        void onPaySuccess(int code);

        void onPayFailure(int code);

        void onPayCancel(int code);
    }
}
