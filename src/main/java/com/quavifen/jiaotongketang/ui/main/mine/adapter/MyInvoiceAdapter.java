/*
 * Shows each invoice row's order number and title and sets the invoice button's text, text color
 * and background from the status string. Status "0" gives a green button, and "1" and "2" give
 * gray ones. Clicks on the button go to the adapter's child-click listener for every status.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyInvoiceListBean;

import java.util.List;

public class MyInvoiceAdapter extends BaseQuickAdapter<MyInvoiceListBean, BaseViewHolder> {

    public MyInvoiceAdapter(@Nullable List<MyInvoiceListBean> data) {
        super(R.layout.item_my_invoice_list, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MyInvoiceListBean item) {
        helper.setText(R.id.tv_invoice_id, "订单号" + item.getOrderNo());
        helper.setText(R.id.tv_invoice_title, item.getTitle());
        // Read as a String; a null value would throw NullPointerException in the switch below.
        String invoiceStatus = item.getInvoiceStatus();//0申请开票 1申请中 2查看发票
        TextView btnInvoice = helper.getView(R.id.btn_invoice);
        helper.addOnClickListener(R.id.btn_invoice);
        // Stays -1 for any status other than "0", "1" or "2", and then no case below runs.
        int result = -1;
        switch (invoiceStatus) {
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
        // With result -1 the button keeps whatever text and style a recycled row last gave it.
        switch (result) {
            case 0:
                //申请开票
                btnInvoice.setText("申请开票");
                btnInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_13c496));
                btnInvoice.setBackgroundResource(R.drawable.shape_green_bg_frame);
                break;
            case 1:
                //申请中
                btnInvoice.setText("申请中");
                btnInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                btnInvoice.setBackgroundResource(R.drawable.shape_gray_bg_frame);
                break;
            case 2:
                //查看发票
                btnInvoice.setText("查看发票");
                btnInvoice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                btnInvoice.setBackgroundResource(R.drawable.shape_gray_bg_frame);
                break;
        }

    }
}
