/*
 * Holder for one note's detail: title, duration and file path as Strings, plus three boolean
 * flags, each read with isX() and set with setX().
 */
package com.quavifen.jiaotongketang.bean;

public class ChapterNoteDetailBean {

    private String Title;
    private boolean IsFree;
    private boolean IsLogin;
    private boolean IsBuy;
    /**
     * Duration is stored as text, so any unit or format comes from whatever fills it.
     */
    private String Duration;
    private String FilePath;

    /**
     * Boolean getters use the isX form without repeating Is; for example, IsFree is read by
     * isFree().
     */
    public boolean isFree() {
        return IsFree;
    }

    public void setFree(boolean free) {
        IsFree = free;
    }

    public boolean isLogin() {
        return IsLogin;
    }

    public void setLogin(boolean login) {
        IsLogin = login;
    }

    public boolean isBuy() {
        return IsBuy;
    }

    public void setBuy(boolean buy) {
        IsBuy = buy;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }
}
