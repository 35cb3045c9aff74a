/*
 * Right-side entry carrying a view type, name, id and selection flag; position stays -1 until
 * something assigns it.
 */
package com.quavifen.jiaotongketang.bean;

public class ClassRightBean {
    public ClassRightBean() {

    }

    public ClassRightBean(int viewType, String name) {
        this.viewType = viewType;
        this.name = name;
    }

    public int viewType;
    public boolean isSelected;
    public int position = -1; // 当前右边的item在左边的位置
    public int id;
    public String name;
}
