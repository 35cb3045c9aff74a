/*
 * Shows each FAQ entry's title in a MineItemView. Tapping the entry opens FaqDetailActivity with
 * that entry's body and title as the "body" and "title" extras.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.FaqListBean;
import com.quavifen.jiaotongketang.ui.main.mine.activity.FaqDetailActivity;
import com.quavifen.jiaotongketang.widget.MineItemView;

import java.util.List;

public class FaqAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {
    public FaqAdapter(@Nullable List<FaqListBean> data) {
        super(R.layout.item_faq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FaqListBean item) {
        MineItemView mineItemView = helper.getView(R.id.miv_faq_title);
        // A new listener is set on every bind and replaces the old one, so a recycled row always
        // opens the item it currently shows.
        mineItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, FaqDetailActivity.class);
                intent.putExtra("body",item.getBody());
                intent.putExtra("title",item.getTitle());
                mContext.startActivity(intent);
            }
        });
        mineItemView.setLeftText(item.getTitle());
    }
}
