/*
 * Shows each course row's image, title and profession name; the image URL is built from the item's
 * image path by UrlFactory and loaded by ImageLoaderUtils.
 */
package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyCourseListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

public class MyCourseListAdapter extends BaseQuickAdapter<MyCourseListBean, BaseViewHolder> {

    public MyCourseListAdapter(@Nullable List<MyCourseListBean> data, String title) {
        super(R.layout.item_my_course_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseListBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        String imgPath = item.getImgPath();
        // The raw path is never loaded directly; only the URL from UrlFactory goes to the image
        // loader.
        String url = UrlFactory.getImageUrl(imgPath);
        ImageLoaderUtils.display(mContext, img, url);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_ProfessionName, item.getProfessionName());

    }
}
