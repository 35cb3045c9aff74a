/*
 * Shows one order's invoice details. The order id from the launch extras is sent with the login
 * token to MyInvoiceApplyPresenter when views are bound. invoiceDetailSuccess is the view callback
 * that copies an InvoiceDetailBean into the labels. The screen implements the same view interface
 * as the invoice-apply flow, so the apply callback stays empty here.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.InvoiceDetailBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoiceApplyPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoiceApplyView;
import com.quavifen.jiaotongketang.widget.TitleBar;

public class MyInvoiceDetailActivity extends BaseActivity<MyInvoiceApplyPresenter>
        implements MyInvoiceApplyView {
    @BindView(R.id.tv_InvoiceType)
    TextView tvInvoiceType;
    @BindView(R.id.tv_UserType)
    TextView tvUserType;
    @BindView(R.id.tv_InvoiceTitle)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_TaxpayerNumber)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_OpenBank)
    TextView tvOpenBank;
    @BindView(R.id.tv_BankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.toolbar)
    TitleBar toolbar;

    /**
     * Holds the "orderId" extra; bindView sends this value, so it is only meaningful once
     * getBundleExtras has stored it.
     */
    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mOrderId = extras.getString("orderId");
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> finish());
        // The token and order id go to the presenter; this method does not wait for any result.
        mPresenter.invoiceDetail(App.getToken(), mOrderId);
    }

    @Override
    protected MyInvoiceApplyPresenter createPresenter() {
        return new MyInvoiceApplyPresenter(this);
    }

    /**
     * Part of the shared view interface; this detail screen takes no action on an apply result.
     */
    @Override
    public void invoiceApplySuccess() {

    }

    @Override
    public void invoiceDetailSuccess(InvoiceDetailBean result) {
        tvAddress.setText(result.getAddress());
        tvBankAccount.setText(result.getBankAccount());
        tvInvoiceTitle.setText(result.getInvoiceTitle());
        tvName.setText(result.getName());
        tvOpenBank.setText(result.getOpenBank());
        tvPhone.setText(result.getPhone());
        tvTaxpayerNumber.setText(result.getTaxpayerNumber());
        // User type codes map to labels: "0" shows 个人 (individual) and "1" shows 企业 (enterprise);
        // any other code leaves the label as the layout set it.
        if (result.getUserType().equals("0")){
            tvUserType.setText("个人");
        }else if (result.getUserType().equals("1")){
            tvUserType.setText("企业");
        }
        // Same pattern for the invoice kind: "0" gives 普票 (ordinary invoice), "1" gives 专票
        // (special invoice), anything else leaves the text untouched.
        if (result.getInvoiceType().equals("0")){
            tvInvoiceType.setText("普票");
        }else if (result.getInvoiceType().equals("1")){
            tvInvoiceType.setText("专票");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields by looking each id up under the window's decor view; the
        // views must already be in the layout or the lookup throws.
        ButterKnife.bind(this);
    }
}
