/*
 * Binds one numbered answer-card cell per question and colours it by the item's status string. The
 * isLook flag, passed at construction, decides whether wrong answers get their own background.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamSubjectBean;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<ExamSubjectBean.CardList, BaseViewHolder> {
    /**
     * When true, status "2" uses the false background. When false, wrong answers are drawn with
     * the same background as correct ones.
     */
    private final Boolean isLook;

    public CardAdapter(@Nullable List<ExamSubjectBean.CardList> data, Boolean isLook) {
        super(R.layout.item_card, data);
        this.isLook = isLook;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSubjectBean.CardList item) {
        // The label is 1-based, so adapter position 0 shows "1" and position 4 shows "5".
        int pos=helper.getAdapterPosition()+1;

        helper.setText(R.id.tv_card_num,pos+"");

        // getStatus() must not return null, since equals is called on it. A value other than "0",
        // "1" or "2" sets neither background nor colour.
        if(item.getStatus().equals("0")){//未答
            helper.setBackgroundRes(R.id.tv_card_num, R.drawable.bg_card);
            helper.setTextColor(R.id.tv_card_num, Color.parseColor("#888888"));
        }else if(item.getStatus().equals("1")){//对
            helper.setBackgroundRes(R.id.tv_card_num, R.drawable.bg_card_true);
            helper.setTextColor(R.id.tv_card_num, Color.parseColor("#ffffff"));
        }else if(item.getStatus().equals("2")){//错
            if (isLook) {
                helper.setBackgroundRes(R.id.tv_card_num, R.drawable.bg_card_false);
            }else {
                helper.setBackgroundRes(R.id.tv_card_num, R.drawable.bg_card_true);
            }
            helper.setTextColor(R.id.tv_card_num, Color.parseColor("#ffffff"));
        }

    }
}
