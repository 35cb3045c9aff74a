/*
 * Fills a card for each study material using the same item_course_center layout as the course
 * center. It sets a cover image from a URL built by UrlFactory, then the title, the profession
 * name and a price formatted through money_sign_format.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MaterialBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

public class MaterialCenterAdapter extends BaseQuickAdapter<MaterialBean, BaseViewHolder> {
    public MaterialCenterAdapter(@Nullable List<MaterialBean> data) {
        // Because this layout is shared with the course center, the view ids bound below must stay
        // in step with it.
        super(R.layout.item_course_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_img);
        TextView tvTile = helper.getView(R.id.tv_title);
        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        ImageLoaderUtils.display(mContext, ivIcon, UrlFactory.getImageUrl(item.imgUrl));
        tvTile.setText(item.title);
        tvTypeName.setText(item.professionName);
        // The price type must match the specifier in money_sign_format, or String.format throws.
        tvPrice.setText(String.format(App.getInstance().getString(R.string.money_sign_format), item.price));
    }
}
