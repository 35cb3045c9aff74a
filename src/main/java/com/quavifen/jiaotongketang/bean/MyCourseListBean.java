package com.quavifen.jiaotongketang.bean;

/**
 * One bought course or material. Only the id that matches the list is set.
 */
public class MyCourseListBean {

    private String CourseId;
    private String MaterialId;
    private String Title;
    private String ImgPath;
    private String ProfessionName;

    public String getCourseId() {
        return CourseId;
    }

    public String getMaterialId() {
        return MaterialId;
    }

    public String getTitle() {
        return Title;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public String getProfessionName() {
        return ProfessionName;
    }
}
