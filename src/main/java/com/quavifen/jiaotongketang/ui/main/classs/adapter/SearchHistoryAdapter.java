/*
 * Binds a list of search keyword strings to rows of item_search_history.
 */
package com.quavifen.jiaotongketang.ui.main.classs.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;

import java.util.List;

/**
 * One row per stored search keyword, newest first, in item_search_history.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each keyword string goes into tv_history as it is, with no trimming or formatting.
        helper.setText(R.id.tv_history, item);
    }
}
