/*
 * Shows the chapters offered for payment, each with its title and formatted price. The row
 * background marks chapters that are already bought or currently selected.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;

import java.util.List;

public class CoursePayAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public CoursePayAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.adapter_coursepay_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvPrice, String.format(mContext.getString(R.string.money_sign_format), item.price));
        // Bought and selected chapters share the same bordered background, so isSelected only
        // matters for chapters not yet bought. Every other row gets the plain grey shape.
        if (item.isBuy) {
            helper.setBackgroundRes(R.id.relLayout, R.drawable.shape_radius_14_solid_c0ecd3_stroke_0d6b36);
        } else {
            if (item.isSelected) {
                helper.setBackgroundRes(R.id.relLayout, R.drawable.shape_radius_14_solid_c0ecd3_stroke_0d6b36);
            } else {
                helper.setBackgroundRes(R.id.relLayout, R.drawable.shape_radius_14_solid_ececec);
            }
        }
    }
}
