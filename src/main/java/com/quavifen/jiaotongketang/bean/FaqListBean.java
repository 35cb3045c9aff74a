package com.quavifen.jiaotongketang.bean;

/**
 * One FAQ entry. Field names are the JSON keys.
 */
public class FaqListBean {

    private String Title;
    private String Body;

    public String getTitle() {
        return Title;
    }

    public String getBody() {
        return Body;
    }
}
