/*
 * Binds each reservation row's title, company, contact date and contact, with fixed Chinese
 * labels, and registers btnStart for child clicks.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MySceneListBean;

import java.util.List;

public class MyReservationAdapter extends BaseQuickAdapter<MySceneListBean, BaseViewHolder> {
    public MyReservationAdapter(@Nullable List<MySceneListBean> data) {
        super(R.layout.item_my_reservation_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySceneListBean item) {
        helper.setText(R.id.btnStart, "查看内容");
        helper.setText(R.id.tv_Title, item.getTitle());
        helper.setText(R.id.tv_Company, "预约单位：" + item.getCompany());
        helper.setText(R.id.tv_contactDate, "预约时间：" + item.getContactDate());
        // The contact shows as the label, then the name, then the phone number in parentheses.
        helper.setText(R.id.tv_contact, "联系人：" + item.getContactName() + "(" + item.getContactTel() + ")");
        helper.addOnClickListener(R.id.btnStart);
    }

}
