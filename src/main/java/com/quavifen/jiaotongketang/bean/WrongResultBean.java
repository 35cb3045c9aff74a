/*
 * Holds a result summary: a title, a finished flag, and the right, wrong and none counts, each
 * count stored as a String.
 */
package com.quavifen.jiaotongketang.bean;

public class WrongResultBean {

    private String Title;
    /**
     * Accessed through isFinish and setFinish, so setFinish(true) makes isFinish() return true.
     */
    private boolean IsFinish;
    /**
     * The counts are text and must be parsed before summing; "3", "2" and "1" give 6 only after
     * conversion.
     */
    private String RightNum;
    private String WrongNum;
    private String NoneNum;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public boolean isFinish() {
        return IsFinish;
    }

    public void setFinish(boolean finish) {
        IsFinish = finish;
    }

    public String getRightNum() {
        return RightNum;
    }

    public void setRightNum(String rightNum) {
        RightNum = rightNum;
    }

    public String getWrongNum() {
        return WrongNum;
    }

    public void setWrongNum(String wrongNum) {
        WrongNum = wrongNum;
    }

    public String getNoneNum() {
        return NoneNum;
    }

    public void setNoneNum(String noneNum) {
        NoneNum = noneNum;
    }
}
