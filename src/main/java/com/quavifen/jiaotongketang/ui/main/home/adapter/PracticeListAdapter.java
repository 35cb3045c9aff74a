/*
 * Shows practice chapters as a title plus a question-count line, made by inserting subjectCount
 * into the problem_number format string.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;

import java.util.List;

public class PracticeListAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public PracticeListAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.item_detail_practice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        helper.setText(R.id.tv_title,item.title);
        // subjectCount must match the specifier in problem_number. For example, a count of 20
        // fills that template's placeholder with 20.
        helper.setText(R.id.tv_content,String.format(mContext.getString(R.string.problem_number),item.subjectCount));
    }
}
