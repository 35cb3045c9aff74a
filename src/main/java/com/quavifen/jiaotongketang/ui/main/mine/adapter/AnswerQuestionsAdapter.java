/*
 * Fills each row of the question list from a QueAnswerListBean: title, body, creation time and,
 * when present, the reply text.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.QueAnswerListBean;

import java.util.List;

/**
 * 我的提问页面适配器
 */
public class AnswerQuestionsAdapter extends BaseQuickAdapter<QueAnswerListBean, BaseViewHolder> {

    /**
     * Holds the same list reference passed to the base adapter.
     */
    List<QueAnswerListBean> list;

    public AnswerQuestionsAdapter(@Nullable List<QueAnswerListBean> data) {
        super(R.layout.item_myanswer_questions, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QueAnswerListBean item) {
        helper.setText(R.id.tv_Title, item.getTitle());
        helper.setText(R.id.tv_Body, item.getBody());
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        View tvReply = helper.getView(R.id.tv_reply);
        // A reply that is null or empty hides the view with GONE. The else branch is needed
        // because a recycled row may still show an earlier item's reply.
        if (!TextUtils.isEmpty(item.getReply())) {
            tvReply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply, item.getReply());
        } else {
            tvReply.setVisibility(View.GONE);
        }
    }
}
