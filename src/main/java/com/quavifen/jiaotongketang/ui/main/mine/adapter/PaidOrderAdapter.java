/*
 * Adapter over plain String items that inflates one item_paid_order row per item; each row holds
 * an order number, a title, an amount and a view-course text view.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;

import java.util.List;

public class PaidOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and goes straight to BaseQuickAdapter
     * together with the row layout.
     */
    public PaidOrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_paid_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv_order_no = holder.getView(R.id.tv_order_no);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_look_course = holder.getView(R.id.tv_look_course);
    }
}
