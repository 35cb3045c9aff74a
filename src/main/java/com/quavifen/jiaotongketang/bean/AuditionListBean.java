/*
 * Plain holder for one audition list entry: six String fields, each exposed through a getter and a
 * setter that only read or assign it, with no checks or defaults.
 */
package com.quavifen.jiaotongketang.bean;

public class AuditionListBean {

    /**
     * Every field starts as null until a setter or a mapper fills it, and the getters hand back
     * that null unchanged.
     */
    private String AuditionId;
    private String Title;
    private String ImgPath;
    private String ProfessionName;
    private String NumView;
    private String ChapterId;

    public String getAuditionId() {
        return AuditionId;
    }

    public void setAuditionId(String auditionId) {
        AuditionId = auditionId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public void setProfessionName(String professionName) {
        ProfessionName = professionName;
    }

    /**
     * NumView is a String, so a caller that needs a count must parse it and handle null or
     * non-numeric text itself.
     */
    public String getNumView() {
        return NumView;
    }

    public void setNumView(String numView) {
        NumView = numView;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }
}
