/*
 * Lists the answer options of a test question, one String per row of item_the_test_answer, and
 * writes each option's text into that row's answer text view.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;

import java.util.List;

public class TheTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TheTestAdapter(@Nullable List<String> data) {
        super(R.layout.item_the_test_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout ll_choose = helper.getView(R.id.ll_choose);
        CheckBox checkBox = helper.getView(R.id.cb_answer);
        TextView textView = helper.getView(R.id.tv_answer);
        textView.setText(item);
    }
}
