/*
 * Inflates the chapter practice layout once per string item. convert binds nothing, so every row
 * shows the layout's static content whatever the string holds.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;

import java.util.List;

public class ChapterPracticeAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public ChapterPracticeAdapter(@Nullable List<String> data) {
        super(R.layout.layout_chapter_practice_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
