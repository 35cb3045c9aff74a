package com.quavifen.jiaotongketang.bean;

/**
 * News list item. Field names are the JSON keys.
 */
public class NewsListBean {

    private String NewsId;
    private String Title;
    private String ImgPath;
    private String CreateTime;

    public String getNewsId() {
        return NewsId;
    }

    public String getTitle() {
        return Title;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
