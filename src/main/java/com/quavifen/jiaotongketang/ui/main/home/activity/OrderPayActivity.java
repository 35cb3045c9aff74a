/*
 * Shows one order's summary, lets the user choose Alipay or WeChat Pay, and starts the payment for
 * that order. Extras read in getBundleExtras feed bindView, which asks the presenter for the order
 * details by orderId. Those details arrive in showOrderPayInfo, which fills the header and enables
 * the pay button. Tapping a payment row sets payType, and the pay button then asks the presenter
 * for payment data, which comes back through showZhiFuBao or showPayWeiXin and is handed to
 * PayAPI. On success, orderType decides the type label passed with id to the result screen.
 */
package com.quavifen.jiaotongketang.ui.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.ChapterBean;
import com.quavifen.jiaotongketang.bean.CourseDetailBean;
import com.quavifen.jiaotongketang.bean.OrderPayInfo;
import com.quavifen.jiaotongketang.bean.WxPayBean;
import com.quavifen.jiaotongketang.pay.AliPayReq;
import com.quavifen.jiaotongketang.pay.PayAPI;
import com.quavifen.jiaotongketang.pay.WeChatPayReq;
import com.quavifen.jiaotongketang.ui.main.home.adapter.OrderPayAdapter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.PayPresenter;
import com.quavifen.jiaotongketang.ui.main.home.mvp.PayView;
import com.quavifen.jiaotongketang.util.ImageLoaderUtils;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.util.UrlFactory;
import com.quavifen.jiaotongketang.util.Utils;
import com.quavifen.jiaotongketang.util.aspect.SingleClick;
import com.quavifen.jiaotongketang.widget.TitleBar;

import java.util.ArrayList;

/**
 * 订单支付
 */
public class OrderPayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.mTitle)
    TitleBar mTitle;
    @BindView(R.id.rv_pay_item)
    RecyclerView rv_item;
    @BindView(R.id.ivZhiFuBao)
    ImageView ivZhiFuBao;
    @BindView(R.id.ivWeiXin)
    ImageView ivWeiXin;
    @BindView(R.id.relZhiFuBao)
    RelativeLayout relZhiFuBao;
    @BindView(R.id.relWeiXin)
    RelativeLayout relWeiXin;
    @BindView(R.id.btnPay)
    SuperButton btnPay;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTotal)
    TextView tvTotal;


    /**
     * orderId keys every presenter call on this screen, and imgPath is turned into the header
     * image URL once order details arrive.
     */
    String orderId, imgPath, price;
    /**
     * -1 means no method has been chosen yet, so pay() shows a toast instead of calling the
     * presenter until a row is tapped.
     */
    int payType = -1;//0 支付宝  1 微信
    private String type;
    private ArrayList<ChapterBean> selectedList;
    private String id;
    private CourseDetailBean mCourseDetailBean;
    /**
     * Defaults to 1 when the extra is absent. After a successful payment it is mapped to the type
     * label sent to the result screen.
     */
    private int orderType;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing string extras become empty strings rather than null, but selectedList can still
        // be null when that extra is missing.
        orderId = extras.getString("orderId", "");
        imgPath = extras.getString("imgPath", "");
        price = extras.getString("price", "");
        type = extras.getString("type", "");
        selectedList = extras.getParcelableArrayList("selectedList");
        orderType = extras.getInt("OrderType", 1);
        id = extras.getString("id", "");
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void bindView() {
        // The chapter list is wired up only when there are selected chapters. Otherwise the
        // RecyclerView gets no adapter and shows nothing.
        if (!Utils.isNullOrEmpty(selectedList)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_item.setLayoutManager(layoutManager);
            OrderPayAdapter orderPayAdapter = new OrderPayAdapter(selectedList);
            rv_item.setHasFixedSize(true);
            rv_item.setAdapter(orderPayAdapter);
        }
        mTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order details are requested by orderId, and the screen is filled from the reply in
        // showOrderPayInfo.
        mPresenter.getOrderPayInfo(orderId);

    }

    /**
     * The same amount, formatted through money_sign_format, fills the price, the total and the pay
     * button's caption. The button is enabled here, after the order details have loaded.
     */
    @Override
    public void showOrderPayInfo(OrderPayInfo bean) {
        ImageLoaderUtils.display(mContext, ivImage, UrlFactory.getImageUrl(imgPath));
        tvTitle.setText(bean.title);
        tvPrice.setText(String.format(getString(R.string.money_sign_format), bean.amount));
        tvTotal.setText(String.format(getString(R.string.money_sign_format), bean.amount));
        btnPay.setText("立即支付 " + String.format(getString(R.string.money_sign_format), bean.amount));
        btnPay.setEnabled(true);

    }


    /**
     * Tapping a payment row only records the choice and refreshes the icons. A payment starts only
     * from btnPay.
     */
    @SingleClick
    @OnClick({R.id.btnPay, R.id.relZhiFuBao, R.id.relWeiXin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                pay();
                break;
            case R.id.relZhiFuBao:
                payType = 0;
                selectPayType();
                break;
            case R.id.relWeiXin:
                payType = 1;
                selectPayType();
                break;
        }
    }

    /**
     * 0 sends the order to Alipay and 1 to WeChat Pay, both by orderId.
     */
    private void pay() {
        if (payType == -1) {
            ToastUtil.showShort("请选择支付方式！");
        } else if (payType == 0) {
            mPresenter.payByZhiFuBao(orderId);
        } else if (payType == 1) {
            mPresenter.payWeiXin(orderId);
        }
    }

    /**
     * The chosen row's icon is marked selected and the other row's icon unselected. A payType
     * other than 0 or 1 leaves both icons unchanged.
     */
    private void selectPayType() {
        if (payType == 0) {
            ivZhiFuBao.setImageResource(R.drawable.ic_select);
            ivWeiXin.setImageResource(R.drawable.ic_unselect);
        } else if (payType == 1) {
            ivZhiFuBao.setImageResource(R.drawable.ic_unselect);
            ivWeiXin.setImageResource(R.drawable.ic_select);
        }
    }

    /**
     * Builds the WeChat request from the presenter's reply, with the merchant id used as the
     * partner id. The listener registered below receives the outcome of the request sent through
     * the PayAPI singleton.
     */
    @Override
    public void showPayWeiXin(WxPayBean bean) {
        WeChatPayReq payReq = new WeChatPayReq.Builder()
                .with(this)
                .setAppId(bean.appId)
                .setPartnerId(bean.mchId)
                .setPrepayId(bean.prepayId)
                .setNonceStr(bean.noncestr)
                .setTimeStamp(bean.timestamp)
                .setSign(bean.sign)
                .create();
        payReq.setOnWeChatPayListener(new WeChatPayReq.OnWeChatPayListener() {
            @Override
            public void onPaySuccess(int code) {
                ToastUtil.showShort("支付成功");
                Bundle bundle = new Bundle();
                // For example, orderType 2 replaces type with the materials label. With orderType
                // 0, or a value outside 1 to 4 such as 5, type keeps the value from the extras,
                // which is an empty string if none was passed.
                if (orderType != 0) {

                    switch (orderType) {
                        case 1:
                            type = "课程";
                            break;
                        case 2:
                            type = "资料";
                            break;
                        case 3:
                            type = "现场教学";
                            break;
                        case 4:
                            type = "考试";
                            break;
                    }
                }
                bundle.putString("type", type);
                bundle.putString("id", id);
                // The result screen receives the type label and the item id under request code
                // 1001. This screen then finishes, so Back does not return to the paid order.
                startActivityForResult(PaySuccessResultActivity.class, bundle, 1001);
                finish();

            }

            @Override
            public void onPayFailure(int code) {
                ToastUtil.showShort("支付失败");
            }

            @Override
            public void onPayCancel(int code) {
                ToastUtil.showShort("支付取消");
            }


        });
        PayAPI.getInstance().sendPayRequest(payReq);
    }

    /**
     * The signed order string from the presenter goes straight into the Alipay request. A
     * successful payment maps orderType to the type label the same way as the WeChat path.
     */
    @Override
    public void showZhiFuBao(String signedAliPayOrderInfo) {
        AliPayReq aliPayReq = new AliPayReq.
                Builder()
                .with(this)
                .setSignedAliPayOrderInfo(signedAliPayOrderInfo)
                .create();
        aliPayReq.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String resultInfo) {
                ToastUtil.showShort("支付成功");
                Bundle bundle = new Bundle();
                if (orderType != 0) {

                    switch (orderType) {
                        case 1:
                            type = "课程";
                            break;
                        case 2:
                            type = "资料";
                            break;
                        case 3:
                            type = "现场教学";
                            break;
                        case 4:
                            type = "考试";
                            break;
                    }
                }

                Log.i("zashui", type);
                bundle.putString("type", type);
                bundle.putString("id", id);
                startActivityForResult(PaySuccessResultActivity.class, bundle, 1001);
                finish();
            }

            @Override
            public void onPayFailure(String resultInfo) {
                ToastUtil.showShort("支付失败");
            }

            @Override
            public void onPayCancel(String resultInfo) {

            }
        });
        PayAPI.getInstance().sendPayRequest(aliPayReq);
    }

    /**
     * Whatever the request or result codes, the caller is given result code 1000 and this screen
     * closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(1000);
        finish();

    }
}
