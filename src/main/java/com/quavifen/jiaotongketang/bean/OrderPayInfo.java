/*
 * Payment details for an order, with Gson mapping capitalized JSON keys to public fields; amount
 * is kept as a String, and itemList holds OrderPayItemBean entries.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPayInfo {

    @SerializedName("OrderId")
    public String orderId;
    @SerializedName("OrderNo")
    public String orderNo;
    @SerializedName("OrderType")
    public String orderType;
    @SerializedName("ProId")
    public String proId;
    @SerializedName("Amount")
    public String amount;
    @SerializedName("ItemList")
    public List<OrderPayItemBean> itemList;
    @SerializedName("Title")
    public String title;
}
