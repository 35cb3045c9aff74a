/*
 * Left-side entry with a name and int id given at construction, plus a selection flag that starts
 * false.
 */
package com.quavifen.jiaotongketang.bean;

public class ClassLeftBean {
    public ClassLeftBean(String bigSortName, int bigSortId) {
        this.bigSortName = bigSortName;
        this.bigSortId = bigSortId;
    }

    public String bigSortName;
    public int bigSortId;
    public boolean isSelected;
}
