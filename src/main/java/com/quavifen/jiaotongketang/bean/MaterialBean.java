/*
 * List entry for a material, with Gson annotations mapping capitalized JSON keys such as
 * MaterialId to the lowercase id field.
 */
package com.quavifen.jiaotongketang.bean;

import com.google.gson.annotations.SerializedName;

public class MaterialBean {

    @SerializedName("MaterialId")
    public String id;
    @SerializedName("Title")
    public String title;
    @SerializedName("Price")
    public String price;
    @SerializedName("ImgPath")
    public String imgUrl;
    @SerializedName("ProfessionName")
    public String professionName;
}
