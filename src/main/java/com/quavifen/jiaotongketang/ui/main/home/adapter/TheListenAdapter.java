/*
 * Fills each row of the audition list with a cover image, title, profession name and viewer count,
 * all taken from one AuditionListBean.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.AuditionListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

public class TheListenAdapter extends BaseQuickAdapter<AuditionListBean, BaseViewHolder> {

    public TheListenAdapter(@Nullable List<AuditionListBean> data) {
        super(R.layout.item_the_listen_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionListBean item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // UrlFactory turns the stored image path into a full address before ImageLoaderUtils loads
        // it into the row's image view, using the adapter's own context.
        ImageLoaderUtils.display(mContext,imageView, UrlFactory.getImageUrl(item.getImgPath()));
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_ProfessionName,item.getProfessionName());
        // The count is joined with a fixed Chinese suffix, so a numView of 120 shows as "120人观看".
        helper.setText(R.id.tv_NumView,item.getNumView()+"人观看");
    }
}
