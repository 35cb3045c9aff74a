package com.quavifen.jiaotongketang.bean;

/**
 * One collected item. ProId is the id of the collected course, material or paper; SceneId is set for collected on-site items.
 */
public class MyCollectionListBean {

    private String ProId;
    private String SceneId;
    private String Title;
    private String Brief;
    private String ImgPath;
    private String ProfessionName;
    private String Price;
    private String CreateTime;

    public String getProId() {
        return ProId;
    }

    public String getSceneId() {
        return SceneId;
    }

    public String getTitle() {
        return Title;
    }

    public String getBrief() {
        return Brief;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public String getPrice() {
        return Price;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
