package com.quavifen.jiaotongketang.bean;

/**
 * Course of a home floor: the same item as the course list.
 */
public class CourseBean extends CourseListBean {

    public String getId() {
        return id;
    }
}
