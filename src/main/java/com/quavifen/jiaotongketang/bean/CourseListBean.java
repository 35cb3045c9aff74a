/*
 * List entry for a course, with Gson annotations mapping capitalized JSON keys such as CourseId
 * and ImgPath to lowercase public fields.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

public class CourseListBean {

    @SerializedName("CourseId")
    public String id;
    @SerializedName("ImgPath")
    public String imgUrl;
    @SerializedName("Title")
    public String title;
    @SerializedName("ProfessionName")
    public String professionName;
    @SerializedName("Price")
    public String price;
}
