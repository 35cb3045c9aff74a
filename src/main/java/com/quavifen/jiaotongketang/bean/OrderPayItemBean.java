/*
 * Holds one title and price pair read from JSON by Gson.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayItemBean {
    @SerializedName("Title")
    private String title;
    @SerializedName("Price")
    private String price;
}
