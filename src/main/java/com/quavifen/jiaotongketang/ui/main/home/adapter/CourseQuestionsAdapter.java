/*
 * Binds one question entry per row, copying the bean's phone, time, body and reply strings
 * straight into four text views with no formatting.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.QuestionBean;

import java.util.List;

public class CourseQuestionsAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    public CourseQuestionsAdapter(@Nullable List<QuestionBean> data) {
        super(R.layout.item_course_questions, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {

        // The tvName view receives the phone value.
        helper.setText(R.id.tvName, item.phone);
        helper.setText(R.id.tv_createTime, item.time);
        helper.setText(R.id.tv_Body, item.body);
        helper.setText(R.id.tv_reply, item.reply);

    }
}
