/*
 * Holds one question record from JSON: its id, body text, time, reply and phone, all stored as
 * strings.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

public class QuestionBean {
    @SerializedName("QuestionId")
    public String questionId;
    @SerializedName("Body")
    public String body;
    @SerializedName("Time")
    public String time;
    @SerializedName("Reply")
    public String reply;
    @SerializedName("Phone")
    public String phone;
}
