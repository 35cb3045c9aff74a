/*
 * Lists chapters with their title and formatted price, and shows the tvFree view only for chapters
 * not yet bought.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ChapterBean;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {
    public CourseListAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.layout_course_list_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        TextView tvContent = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        tvContent.setText(item.title);
        tvPrice.setText(String.format(mContext.getString(R.string.money_sign_format), item.price));
        // Both branches set the visibility explicitly, so a recycled row never keeps the previous
        // chapter's state.
        if (item.isBuy) {
            helper.getView(R.id.tvFree).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvFree).setVisibility(View.VISIBLE);
        }
    }
}
