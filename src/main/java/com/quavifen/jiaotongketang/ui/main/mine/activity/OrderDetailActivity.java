/*
 * Loads a single order by id and fills a detail screen with its number, creation time, amount,
 * payment method, status and item titles. getBundleExtras stores the id from the launch extras,
 * bindView sends it with the app token to the presenter, and the presenter answers through
 * showOrderDetail. bindView uses whatever getBundleExtras stored, so the extras must be read
 * before it runs.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.OrderDetailBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.order.OrderDetailPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.order.OrderDetailView;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.tv_OrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_Status)
    TextView tvStatus;
    @BindView(R.id.tv_CreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Amount)
    TextView tvAmount;
    @BindView(R.id.tv_PayWay)
    TextView tvPayWay;
    @BindView(R.id.tv_childTitle)
    TextView tvChildTitle;
    /**
     * Empty when the launch bundle had no orderid entry; the request is still sent with that empty
     * id.
     */
    private String orderid;
    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        mPresenter.getOrderDetail(orderid, App.getToken());
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        orderid = bundle.getString("orderid","");
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Prefixes the money-sign string resource, so an amount of 99 shows as that sign followed
        // by 99.
        tvAmount.setText(App.getInstance().getString(R.string.money_sign) + bean.getAmount());
        tvCreateTime.setText(bean.getCreateTime());
        tvOrderNo.setText(bean.getOrderNo());
        // Pay-way codes 1, 2 and 3 map to fixed labels; any other code leaves the text as it was.
        switch (bean.getPayWay()) {
            case "1":
                tvPayWay.setText("支付宝");
                break;
            case "2":
                tvPayWay.setText("微信");
                break;
            case "3":
                tvPayWay.setText("其它");
                break;
        }
        // Status codes 0, 1 and 2 mean cancelled, awaiting payment and paid; any other code leaves
        // the text unchanged.
        switch (bean.getStatus()) {
            case "0":
                tvStatus.setText("已取消");
                break;
            case "1":
                tvStatus.setText("待支付");
                break;
            case "2":
                tvStatus.setText("已支付");
                break;
        }
        // Item titles are joined in reverse order, one per line
        String title = "";
        // Each title is put in front of the text so far, so items A then B give "B\nA\n" with a
        // trailing newline; an empty item list leaves title empty and hides the sub-title view.
        for (OrderDetailBean.ItemListData data : bean.getItemList()) {
            title = String.format("%s\n%s", data.getTitle(), title);
        }
        tvTitle.setText(bean.getTitle());
        if (!title.isEmpty()) {
            tvChildTitle.setText(title);
        } else {
            tvChildTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity right after the base onCreate.
        ButterKnife.bind(this);
    }
}
