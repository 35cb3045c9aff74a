package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.quavifen.jiaotongketang.bean.AuditionBean;

import java.util.List;

/**
 * Trial lessons in the home header, with the trial lesson list's cell.
 */
public class ListenAdapter extends TheListenAdapter {

    @SuppressWarnings("unchecked")
    public ListenAdapter(@Nullable List<AuditionBean> data) {
        super((List) data);
    }
}
