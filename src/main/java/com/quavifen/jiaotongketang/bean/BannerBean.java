package com.quavifen.jiaotongketang.bean;

/**
 * Home banner slide. Field names are the JSON keys.
 */
public class BannerBean {

    private String ImgPath;
    private String Title;

    public String getImgPath() {
        return ImgPath;
    }

    public String getTitle() {
        return Title;
    }
}
