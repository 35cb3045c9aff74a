/*
 * Presents professions as a grouped list. Each ProfessionListBean is a group whose header shows
 * its name, and its children are the ProfessionBean entries in its professList. Group and child
 * counts are read directly from mList, and there are no footers. Selection styling comes from each
 * bean's isSelected flag at bind time, so restyling needs those flags changed and the rows
 * rebound.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.ProfessionBean;
import com.quavifen.jiaotongketang.bean.ProfessionListBean;
import com.quavifen.jiaotongketang.util.Utils;

import java.util.List;

public class ProfessionAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Kept as passed in by the caller. Groups and children are read from it on every count and
     * bind.
     */
    List<ProfessionListBean> mList;

    public ProfessionAdapter(Context context, List<ProfessionListBean> mList) {
        super(context);
        this.mList = mList;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so no group is counted or bound.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose professList is null reports zero children instead of failing.
        if (mList.get(groupPosition).professList != null && mList.get(groupPosition).professList != null) {
            return mList.get(groupPosition).professList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header, which shows the group name.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_profession_head_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is used because hasFooter is false for all groups.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_profession_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ProfessionListBean professionListBean = mList.get(groupPosition);
        TextView tvSmall = holder.get(R.id.tv_title);
        tvSmall.setText(professionListBean.professionName);
        if (professionListBean.isSelected) {
            // Both branches set the background and the text colour, so a recycled header never
            // keeps the previous group's styling.
            tvSmall.setBackgroundResource(R.drawable.shape_13c496_item_bg);
            tvSmall.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvSmall.setBackgroundResource(R.drawable.shape_white_item_bg);
            tvSmall.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        List<ProfessionBean> list = mList.get(groupPosition).professList;
        // Matches getChildrenCount: a null or empty list produced no children, so this guard only
        // skips binding in that case.
        if(!Utils.isNullOrEmpty(list)){
            ProfessionBean bean = list.get(childPosition);
            LinearLayout ll = holder.get(R.id.bg);
            TextView tvSmall = holder.get(R.id.tv_small);
            tvSmall.setText(bean.professionName);
            if (bean.isSelected) {
                // For children, selection colours the LinearLayout background, not the TextView as
                // in the header.
                ll.setBackgroundResource(R.drawable.shape_13c496_item_bg);
                tvSmall.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                ll.setBackgroundResource(R.drawable.shape_gray_item_bg);
                tvSmall.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            }
        }


    }
}
