package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Course shown in a home page floor. id is read from CourseId.
 */
public class CourseBean {
    @SerializedName("CourseId")
    private String id;
    @SerializedName("Title")
    private String title;
    @SerializedName("ImgPath")
    private String imgPath;
    @SerializedName("Price")
    private String price;
    @SerializedName("ProfessionName")
    private String professionName;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getPrice() {
        return price;
    }

    public String getProfessionName() {
        return professionName;
    }
}
