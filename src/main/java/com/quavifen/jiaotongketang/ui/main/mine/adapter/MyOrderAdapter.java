/*
 * Shows each order row's number, title, price and status. The status string decides whether the
 * cancel button and the second button appear and what the second button says. Both buttons are
 * registered for child clicks on every row, even when hidden.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.OrderListBean;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public MyOrderAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.item_my_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_order_id, "订单号：" + item.getOrderNo());
        helper.setText(R.id.tv_order_title, item.getTitle());
        // The money_sign string is joined with the amount as the bean returns it.
        helper.setText(R.id.tvPrice, App.getInstance().getString(R.string.money_sign) + item.getAmount());
        String status = item.getStatus();//订单状态（0=已取消；1=未完成；2=已完成）
        TextView btnCancel = helper.getView(R.id.btn_cancel);
        TextView btnInvoice = helper.getView(R.id.btn_invoice);
        helper.addOnClickListener(R.id.btn_cancel);
        helper.addOnClickListener(R.id.btn_invoice);
        // Stays -1 for any status other than "0", "1" or "2". Then no case below runs, and the row
        // keeps the status text and button visibility a recycled row last had.
        int result = -1;
        switch (status) {
            case "0":
                result = 0;
                break;

            case "1":
                result = 1;
                break;
            case "2":
                result = 2;
                break;

        }
        switch (result) {
            case 0:
                //已取消
                helper.setText(R.id.tv_status, "已取消");
                btnCancel.setVisibility(View.GONE);
                btnInvoice.setVisibility(View.GONE);
                break;
            case 1:
                //未完成
                helper.setText(R.id.tv_status, "未完成");
                // Only unfinished orders show the cancel button; here the second button reads as a
                // pay action.
                btnCancel.setVisibility(View.VISIBLE);
                btnInvoice.setVisibility(View.VISIBLE);
                btnInvoice.setText("去支付");
                break;
            case 2:
                //已完成
                helper.setText(R.id.tv_status, "已完成");
                btnCancel.setVisibility(View.GONE);
                btnInvoice.setVisibility(View.VISIBLE);
                btnInvoice.setText("查看内容");
                break;
        }

    }
}
