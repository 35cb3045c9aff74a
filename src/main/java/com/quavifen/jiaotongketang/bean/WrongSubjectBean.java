/*
 * Holds only a Title string and has no accessors.
 */
package com.quavifen.jiaotongketang.bean;

public class WrongSubjectBean {

    private String Title;
}
