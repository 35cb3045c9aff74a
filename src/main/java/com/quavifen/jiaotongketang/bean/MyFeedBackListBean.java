package com.quavifen.jiaotongketang.bean;

/**
 * One feedback of the user with its reply. IsReply is false until answered.
 */
public class MyFeedBackListBean {

    private String Title;
    private String Body;
    private String CreateTime;
    private String Reply;
    private boolean IsReply;

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return Body;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getReply() {
        return Reply;
    }

    public boolean isReply() {
        return IsReply;
    }
}
