/*
 * Holds the user's profile fields read from JSON: phone, avatar, nick name, real name and ID card
 * number.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {
    @SerializedName("Phone")
    public String phone;
    @SerializedName("Avatar")
    public String avatar;
    @SerializedName("NickName")
    public String nickName;
    @SerializedName("RealName")
    public String realName;
    @SerializedName("IDCard")
    public String idCard;
}
