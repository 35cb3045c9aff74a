package com.quavifen.jiaotongketang.bean;

/**
 * On-site teaching list item. Field names are the JSON keys.
 */
public class SceneListBean {

    private String SceneId;
    private String Title;
    private String Brief;
    private String CreateTime;

    public String getSceneId() {
        return SceneId;
    }

    public String getTitle() {
        return Title;
    }

    public String getBrief() {
        return Brief;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
