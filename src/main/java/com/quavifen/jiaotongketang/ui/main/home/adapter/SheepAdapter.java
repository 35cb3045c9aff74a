/*
 * Numbers the cards of an exam answer sheet, giving each row its 1-based position and reporting
 * taps on that number through the adapter's child-click listener.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ExamBean;

import java.util.List;

public class SheepAdapter extends BaseQuickAdapter<ExamBean.Card, BaseViewHolder> {
    public SheepAdapter(@Nullable List<ExamBean.Card> data) {
        super(R.layout.item_the_test_sheep, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, ExamBean.Card item) {
        TextView textView = helper.getView(R.id.tv_num);
        // The label comes from the holder's position alone: position 0 shows "1" and position 9
        // shows "10".
        textView.setText(String.format("%d",helper.getPosition() + 1));
        helper.addOnClickListener(R.id.tv_num);
    }
}
