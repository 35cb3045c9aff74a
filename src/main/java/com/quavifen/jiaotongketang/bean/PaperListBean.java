/*
 * Holds one row of a paper list: id, title, image path, price, count, total score and profession
 * name. Each value is a String behind a plain getter and setter pair.
 */
package com.quavifen.jiaotongketang.bean;

public class PaperListBean {

    /**
     * These fields are capitalised and have no annotation, so a mapper that matches by field name
     * uses these exact names, such as PaperId, as its keys.
     */
    private String PaperId;
    private String Title;
    private String ImgPath;
    private String Price;
    /**
     * Counts and scores are stored as strings, so they must be parsed before any arithmetic. A
     * null or non-numeric value fails at that step.
     */
    private String TotalNum;
    private String TotalScore;
    //专业类型
    private String ProfessionName;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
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

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        TotalScore = totalScore;
    }
}
