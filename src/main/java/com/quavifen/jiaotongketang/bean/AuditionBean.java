package com.quavifen.jiaotongketang.bean;

/**
 * Trial lesson on the home page. Field names are the JSON keys.
 */
public class AuditionBean {

    private String AuditionId;
    private String Title;
    private String ImgPath;
    private String ProfessionName;
    private String NumView;

    public String getAuditionId() {
        return AuditionId;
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

    public String getNumView() {
        return NumView;
    }
}
