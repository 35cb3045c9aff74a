/*
 * Holder for one entry in an exercises list: eight private fields, each exposed by a getter and a
 * setter that only read or assign it.
 */
package com.quavifen.jiaotongketang.bean;

public class MyExercisesListBean {
    private String PaperId;
    /**
     * TotalScore, TotalNum, Status, RightCount and WrongCount are ints and read 0 when never set,
     * which a caller can't tell apart from a real 0.
     */
    private int TotalScore;
    private String ChapterId;
    private String Title;
    private int TotalNum;
    private int Status;
    private int RightCount;
    private int WrongCount;

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }
    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }
    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String ChapterId) {
        this.ChapterId = ChapterId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    /**
     * Status is a plain int, and the meaning of each value is decided by whatever reads it.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getRightCount() {
        return RightCount;
    }

    public void setRightCount(int RightCount) {
        this.RightCount = RightCount;
    }

    public int getWrongCount() {
        return WrongCount;
    }

    public void setWrongCount(int WrongCount) {
        this.WrongCount = WrongCount;
    }
}
