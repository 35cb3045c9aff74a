/*
 * Binds FloorBean.ProfessionItemBean items to rows of item_home_class, showing only each item's
 * profession name.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.FloorBean;

import java.util.List;

/**
 * The strip of sub-professions in one home floor.
 */
public class HomeClassAdapter extends BaseQuickAdapter<FloorBean.ProfessionItemBean, BaseViewHolder> {

    public HomeClassAdapter(@Nullable List<FloorBean.ProfessionItemBean> data) {
        super(R.layout.item_home_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FloorBean.ProfessionItemBean item) {
        // Only the name is bound; the item's other fields don't appear in this cell.
        helper.setText(R.id.tv_name, item.getProfessionName());
    }
}
