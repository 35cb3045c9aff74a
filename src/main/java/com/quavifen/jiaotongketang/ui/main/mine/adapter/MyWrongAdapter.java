/*
 * Shows MyWrongListBean items in item_my_wrong_list rows, filling in each row's title and question
 * count and exposing a detail button to the owner's child-click listener.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyWrongListBean;

import java.util.List;

public class MyWrongAdapter extends BaseQuickAdapter<MyWrongListBean, BaseViewHolder> {

    public MyWrongAdapter(@Nullable List<MyWrongListBean> data) {
        super(R.layout.item_my_wrong_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyWrongListBean item) {
        holder.setText(R.id.tv_Title, item.getTitle());
        // The count is joined to the suffix 题 as text, so a total of 12 shows as 12题.
        holder.setText(R.id.tv_TotalNum,item.getTotalNum() + "题");

        // Registers tv_look_detail for child clicks, so taps on it go to whatever
        // OnItemChildClickListener the owner sets on this adapter.
        holder.addOnClickListener(R.id.tv_look_detail);
    }
}
