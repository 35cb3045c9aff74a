package com.quavifen.jiaotongketang.bean;

/**
 * News page banner slide.
 */
public class NewsBannerBean {

    private String ImgPath;

    public String getImgPath() {
        return ImgPath;
    }
}
