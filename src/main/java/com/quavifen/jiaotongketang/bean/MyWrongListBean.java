/*
 * Holder for one entry with WrongId, Title and TotalNum, all Strings with plain accessors.
 */
package com.quavifen.jiaotongketang.bean;

public class MyWrongListBean {

    private String WrongId;
    private String Title;
    private String TotalNum;

    public String getWrongId() {
        return WrongId;
    }

    public void setWrongId(String WrongId) {
        this.WrongId = WrongId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * TotalNum is a String here, though the exam beans use int, so parse it before any numeric
     * use.
     */
    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String TotalNum) {
        this.TotalNum = TotalNum;
    }
}
