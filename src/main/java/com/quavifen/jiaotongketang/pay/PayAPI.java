package com.quavifen.jiaotongketang.pay;

/**
 * 支付入口：把支付宝或微信的支付请求交给对应的 SDK。
 */
public class PayAPI {

    private static final PayAPI INSTANCE = new PayAPI();

    private PayAPI() {
    }

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    /**
     * The answer comes to the listener set on the request.
     */
    public void sendPayRequest(AliPayReq aliPayReq) {
        aliPayReq.send();
    }

    public void sendPayRequest(WeChatPayReq weChatPayReq) {
        weChatPayReq.send();
    }
}
