/*
 * Plain holder for an audition's detail: title, file path and NumView as Strings plus one login
 * flag, each read and written only through its getter and setter pair.
 */
package com.quavifen.jiaotongketang.bean;

public class AuditionDetailBean {

    private String Title;
    private boolean IsLogin;
    private String FilePath;
    private String NumView;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The boolean accessors drop the Is prefix, so IsLogin is read by isLogin() and set by
     * setLogin(); NumView is kept as a String, not a number.
     */
    public boolean isLogin() {
        return IsLogin;
    }

    public void setLogin(boolean login) {
        IsLogin = login;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getNumView() {
        return NumView;
    }

    public void setNumView(String numView) {
        NumView = numView;
    }
}
