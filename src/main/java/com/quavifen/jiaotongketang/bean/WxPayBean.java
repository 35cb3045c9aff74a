/*
 * Holds the WeChat payment values read from JSON: APPID, MCHID, nonce string, prepay id, sign and
 * timestamp.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 描述: 微信支付对象
 */

public class WxPayBean {
    @SerializedName("APPID")
    public String appId;
    @SerializedName("MCHID")
    public String mchId;
    @SerializedName("NonceStr")
    public String noncestr;
    @SerializedName("PrepayId")
    public String prepayId;
    @SerializedName("Sign")
    public String sign;
    @SerializedName("Timestamp")
    public String timestamp;
}
