/*
 * A booking as the server sends it: every field is a String filled by Gson from the key of the
 * same name, null when that key is missing.
 */
package com.quavifen.jiaotongketang.bean;

/**
 * One on-site teaching booking of the user.
 */
public class MySceneListBean {

    private String SceneId;
    private String Title;
    private String Company;
    /**
     * Kept as the server's text; nothing here parses it as a date.
     */
    private String ContactDate;
    private String ContactName;
    private String ContactTel;

    public String getSceneId() {
        return SceneId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCompany() {
        return Company;
    }

    public String getContactDate() {
        return ContactDate;
    }

    public String getContactName() {
        return ContactName;
    }

    public String getContactTel() {
        return ContactTel;
    }
}
