/*
 * Adapter over plain String items that inflates one item_pending_order row per item; each row
 * holds an order number, a title, an amount, and cancel and pay text views.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;

import java.util.List;

public class PendingOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list may be null, as the annotation allows, and goes straight to BaseQuickAdapter
     * together with the row layout.
     */
    public PendingOrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_pending_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView tv_order_no = holder.getView(R.id.tv_order_no);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_money = holder.getView(R.id.tv_money);
        TextView tv_cancel_order = holder.getView(R.id.tv_cancel_order);
        TextView tv_to_pay = holder.getView(R.id.tv_to_pay);
    }
}
