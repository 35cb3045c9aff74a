package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every API reply. code is compared as a string with BaseUrl.SUCCESS_CODE;
 * token is set by the login reply.
 */
public class BaseResponse<T> {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
    @SerializedName("token")
    public String token;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
