/*
 * Wraps one integer code in the field what. The constants give the codes 0 through 6, covering
 * login, logout, user-info refresh and the other cases.
 */
package com.quavifen.jiaotongketang.bean;

public class RefreshEvent {

    public static final int LOGIN = 0;
    public static final int LOGOUT = 1;
    public static final int REFRESH_USER_INFO = 2;
    public static final int GOTO = 3;
    public static final int GOTO2 = 4;
    public static final int REFRESH = 5;
    public static final int REFRESHD = 6;
    public int what;

    public RefreshEvent(int what) {
        this.what = what;
    }
}
