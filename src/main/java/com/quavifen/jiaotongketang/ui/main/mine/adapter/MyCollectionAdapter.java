package com.quavifen.jiaotongketang.ui.main.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.bean.MyCollectionListBean;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.UrlFactory;

import java.util.ArrayList;

/**
 * Binds collection rows, and the type given at construction decides which views are filled. Types
 * 1, 2 and 4 load an image and show the title, profession name and price. Type 3 shows title,
 * brief and creation time and makes btnStart clickable. Any other type leaves the row unbound. The
 * layout passed in must contain the ids the chosen type uses.
 */
public class MyCollectionAdapter extends BaseQuickAdapter<MyCollectionListBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; every row is bound the same way.
     */
    private int type;

    public MyCollectionAdapter(int layoutResId, ArrayList<MyCollectionListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCollectionListBean item) {
        String title = item.getTitle();
        String brief = item.getBrief();
        String imgPath = item.getImgPath();
        String professionName = item.getProfessionName();
        TextView tvMoney;
        switch (type) {
            case 1:
                ImageView img1 = helper.getView(R.id.iv_img);
                // The stored image path is turned into a loadable URL by UrlFactory before
                // display.
                String url = UrlFactory.getImageUrl(imgPath);

                ImageLoaderUtils.display(mContext, img1, url);
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_ProfessionName, professionName);
                tvMoney = helper.getView(R.id.tv_money);
                // The price is formatted through the money_sign_format string resource with
                // String.format.
                tvMoney.setText(String.format(App.getInstance().getString(R.string.money_sign_format), item.getPrice()));
                break;
            case 2:
                ImageView img = helper.getView(R.id.iv_img);
                String url2 = UrlFactory.getImageUrl(imgPath);
                ImageLoaderUtils.display(mContext, img, url2);
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_ProfessionName, professionName);
                tvMoney = helper.getView(R.id.tv_money);
                tvMoney.setText(String.format(App.getInstance().getString(R.string.money_sign_format), item.getPrice()));
                break;
            case 3:
                helper.setText(R.id.btnStart,"查看内容");
                helper.setText(R.id.tv_Title, title);
                helper.setText(R.id.tv_Brief, brief);
                helper.setText(R.id.tv_PayTime, item.getCreateTime());
                // Clicks on btnStart reach the adapter's child-click listener rather than the
                // row's item-click listener.
                helper.addOnClickListener(R.id.btnStart);
                break;
            case 4:
                ImageView img4 = helper.getView(R.id.iv_img);
                String url4 = UrlFactory.getImageUrl(imgPath);
                ImageLoaderUtils.display(mContext, img4, url4);
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_ProfessionName, professionName);
                tvMoney = helper.getView(R.id.tv_money);
                tvMoney.setText(String.format(App.getInstance().getString(R.string.money_sign_format), item.getPrice()));
                break;
        }
    }
}
