/*
 * Fills each exam paper row from a PaperListBean through its getters. The image URL is built by
 * UrlFactory and loaded with ImageLoaderUtils, followed by the title, the profession name and the
 * price formatted through money_sign_format.
 */
package com.quavifen.jiaotongketang.ui.main.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.PaperListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.List;

/**
 * 考试试卷列表适配器
 */
public class ExamAdapter extends BaseQuickAdapter<PaperListBean, BaseViewHolder> {
    public ExamAdapter(@Nullable List<PaperListBean> data) {
        super(R.layout.layout_exam_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperListBean bean) {
        ImageView ivIcon = helper.getView(R.id.iv_img);
        // getImgPath gives a value that UrlFactory turns into a full URL before loading, the same
        // way the course and material adapters do.
        ImageLoaderUtils.display(mContext, ivIcon, UrlFactory.getImageUrl(bean.getImgPath()));
        helper.setText(R.id.tv_title,bean.getTitle());
        helper.setText(R.id.tv_type_name,bean.getProfessionName());
        helper.setText(R.id.tvPrice, String.format(mContext.getString(R.string.money_sign_format), bean.getPrice()));
    }
}
