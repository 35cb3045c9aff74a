/*
 * Binds feedback rows into the same row layout the question list uses, showing title, body and
 * creation time, plus the reply only when one exists and is flagged as sent.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyFeedBackListBean;

import java.util.List;

public class MyFeedBackAdapter extends BaseQuickAdapter<MyFeedBackListBean, BaseViewHolder> {
    public MyFeedBackAdapter(@Nullable List<MyFeedBackListBean> data) {
        super(R.layout.item_myanswer_questions, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyFeedBackListBean item) {
        helper.setText(R.id.tv_Title, item.getTitle());
        helper.setText(R.id.tv_Body, item.getBody());
        helper.setText(R.id.tv_createTime, item.getCreateTime());
        View tvReply = helper.getView(R.id.tv_reply);
        // Both checks must pass: a reply text with isReply false stays hidden. GONE in the else
        // branch also clears a recycled row.
        if (!TextUtils.isEmpty(item.getReply()) && item.isReply()) {
            tvReply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reply, item.getReply());
        } else {
            tvReply.setVisibility(View.GONE);
        }
    }
}
