package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.CourseBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

/**
 * The courses of one home floor, with the same card as the course centre.
 */
public class HomeCourcesAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public HomeCourcesAdapter(@Nullable List<CourseBean> data) {
        super(R.layout.item_course_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_img);
        ImageLoaderUtils.display(mContext, ivIcon, UrlFactory.getImageUrl(item.imgUrl));
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_type_name, item.professionName);
        helper.setText(R.id.tvPrice, String.format(App.getInstance().getString(R.string.money_sign_format), item.price));
    }
}
