package com.quavifen.jiaotongketang.bean;

/**
 * One course question of the user with its reply.
 */
public class QueAnswerListBean {

    private String Title;
    private String Body;
    private String CreateTime;
    private String Reply;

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
}
