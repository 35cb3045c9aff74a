package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.quavifen.jiaotongketang.bean.CourseBean;

import java.util.List;

/**
 * The courses of one home floor, with the same card as the course centre.
 */
public class HomeCourcesAdapter extends CourseCenterAdapter {

    @SuppressWarnings("unchecked")
    public HomeCourcesAdapter(@Nullable List<CourseBean> data) {
        super((List) data);
    }
}
