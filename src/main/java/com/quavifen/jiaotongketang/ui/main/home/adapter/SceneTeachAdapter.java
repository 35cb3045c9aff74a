/*
 * Binds each scene entry to one row of layout_sceneteach_adapter, showing its title, brief and
 * creation time, and reports taps on its start button through the adapter's child-click listener.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.SceneListBean;

import java.util.List;

public class SceneTeachAdapter extends BaseQuickAdapter<SceneListBean, BaseViewHolder> {

    public SceneTeachAdapter(@Nullable List<SceneListBean> data) {
        super(R.layout.layout_sceneteach_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneListBean item) {
        helper.setText(R.id.tv_Title,item.getTitle());
        helper.setText(R.id.tv_Brief,item.getBrief());
        // The creation time is written into the view whose id is tv_PayTime.
        helper.setText(R.id.tv_PayTime,item.getCreateTime());
        helper.addOnClickListener(R.id.btnStart);
    }
}
