package com.quavifen.jiaotongketang.bean;

/**
 * One feedback of the user with its reply. IsReply is false until answered.
 */
public class MyFeedBackListBean extends QueAnswerListBean {

    private boolean IsReply;

    public boolean isReply() {
        return IsReply;
    }
}
