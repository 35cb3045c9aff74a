/*
 * Lists chapters on the order payment screen, binding only each chapter's title and its price
 * formatted through money_sign_format.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;

import java.util.List;

public class OrderPayAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public OrderPayAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.orderpay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        helper.setText(R.id.tv_title,item.title);
        // No purchase or selection state is shown here; each row always displays the same two
        // fields.
        helper.setText(R.id.tv_price,String.format(mContext.getString(R.string.money_sign_format),item.price));
    }
}
