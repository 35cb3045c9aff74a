/*
 * Gson fills each field from its same-named key; missing keys stay null.
 */
package com.quavifen.jiaotongketang.bean;

/**
 * One news article. Body is HTML.
 */
public class NewsDetailBean {

    private String Title;
    private String CreateTime;
    private String Body;

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getBody() {
        return Body;
    }
}
