/*
 * Binds one ClassRightBean to a small text label in a SimpleRecyclerAdapter list: the label always
 * shows the item name, and its text color and background switch between a white-on-green look and
 * a gray look depending on whether the item is marked selected.
 */
package com.quavifen.jiaotongketang.ui.main.classs.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.adapter.SimpleRecyclerAdapter;
import com.quavifen.jiaotongketang.base.adapter.SimpleViewHolder;
import com.quavifen.jiaotongketang.bean.ClassRightBean;

public class RightSmallSortViewHolder extends SimpleViewHolder<ClassRightBean> {
    private TextView textView;

    public RightSmallSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ClassRightBean> adapter) {
        super(itemView, adapter);
        textView = itemView.findViewById(R.id.tv_small);
    }

    @Override
    protected void refreshView(ClassRightBean item) {
        textView.setText(item.name);
        // Both branches set the color and the background, so a recycled holder never keeps the
        // previous item's selected look.
        if (item.isSelected) {
            textView.setTextColor(getContext().getResources().getColor(R.color.white));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_green_item_bg));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_gray_item_bg));
        }
    }
}
