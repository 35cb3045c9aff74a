/*
 * Fills a course-center card from a CourseListBean. It sets a cover image loaded from a URL built
 * by UrlFactory, then the title, the profession name and the price formatted through
 * money_sign_format.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.CourseListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

public class CourseCenterAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {
    public CourseCenterAdapter(@Nullable List<CourseListBean> data) {
        super(R.layout.item_course_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_img);
        TextView tvTile = helper.getView(R.id.tv_title);
        TextView tvTypeName = helper.getView(R.id.tv_type_name);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        // imgUrl is turned into a full address by UrlFactory before ImageLoaderUtils loads it into
        // the card.
        ImageLoaderUtils.display(mContext, ivIcon, UrlFactory.getImageUrl(item.imgUrl));
        tvTile.setText(item.title);
        tvTypeName.setText(item.professionName);
        // The price type must match the specifier in money_sign_format, or String.format throws.
        // The format string is read through App.getInstance rather than mContext.
        tvPrice.setText(String.format(App.getInstance().getString(R.string.money_sign_format), item.price));
    }
}
