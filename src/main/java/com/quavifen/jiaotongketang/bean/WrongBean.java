package com.quavifen.jiaotongketang.bean;

/**
 * A wrong-question set opened for redoing. TotalNum is a String.
 */
public class WrongBean {

    private String Title;
    private String TotalNum;

    public String getTitle() {
        return Title;
    }

    public String getTotalNum() {
        return TotalNum;
    }
}
