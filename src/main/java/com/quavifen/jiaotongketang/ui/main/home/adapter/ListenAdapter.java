package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.AuditionBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

/**
 * Trial lessons in the home header, shown in a two-column grid with the same cell as the trial
 * lesson list.
 */
public class ListenAdapter extends BaseQuickAdapter<AuditionBean, BaseViewHolder> {

    public ListenAdapter(@Nullable List<AuditionBean> data) {
        super(R.layout.item_the_listen_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        ImageLoaderUtils.display(mContext, imageView, UrlFactory.getImageUrl(item.getImgPath()));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_ProfessionName, item.getProfessionName());
        helper.setText(R.id.tv_NumView, item.getNumView() + "人观看");
    }
}
