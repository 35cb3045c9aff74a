/*
 * Collects the invoice details for one order and submits them through the presenter. Two pairs of
 * tappable labels act as two-way choices; each tap restyles its pair and stores a "0" or "1" code.
 * The apply label runs the field checks and, if they pass, sends the order id, both codes and all
 * seven text fields with the App token. On success the screen closes.
 */
package com.quavifen.jiaotongketang.ui.main.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.jiaotongketang.App;
import com.quavifen.jiaotongketang.R;
import com.quavifen.jiaotongketang.base.BaseActivity;
import com.quavifen.jiaotongketang.bean.InvoiceDetailBean;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoiceApplyPresenter;
import com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice.MyInvoiceApplyView;
import com.quavifen.jiaotongketang.util.ToastUtil;
import com.quavifen.jiaotongketang.widget.TitleBar;
import com.quavifen.jiaotongketang.widget.edittext.ClearEditText;

/**
 * 申请发票
 */
public class MyInvoiceApplyActivity extends BaseActivity<MyInvoiceApplyPresenter> implements MyInvoiceApplyView {

    @BindView(R.id.tv_invoice_type1)
    TextView tvInvoiceType1;
    @BindView(R.id.tv_invoice_type2)
    TextView tvInvoiceType2;
    @BindView(R.id.tv_invoice_type3)
    TextView tvInvoiceType3;
    @BindView(R.id.tv_invoice_type4)
    TextView tvInvoiceType4;
    @BindView(R.id.et_InvoiceTitle)
    ClearEditText etInvoiceTitle;
    @BindView(R.id.et_TaxpayerNumber)
    ClearEditText etTaxpayerNumber;
    @BindView(R.id.et_OpenBank)
    ClearEditText etOpenBank;
    @BindView(R.id.et_BankAccount)
    ClearEditText etBankAccount;
    @BindView(R.id.et_Name)
    ClearEditText etName;
    @BindView(R.id.et_Phone)
    ClearEditText etPhone;
    @BindView(R.id.et_Address)
    ClearEditText etAddress;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.mTitle)
    TitleBar mTitle;

    /**
     * Sent as the user-type argument; it stays "0" if neither label is tapped.
     */
    private String mUserType = "0";//由 tv_invoice_type1 / tv_invoice_type2 切换
    /**
     * Sent as the invoice-type argument; it stays "0" if neither label is tapped.
     */
    private String mInvoiceType = "0";//由 tv_invoice_type3 / tv_invoice_type4 切换
    /**
     * Taken from the "orderId" extra and passed unchanged to the presenter; it is not checked
     * here.
     */
    private String mOrderId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mOrderId = extras.getString("orderId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_apply;
    }

    @Override
    protected void bindView() {
        mTitle.setLeftOnClickListener(v -> finish());
    }

    @Override
    protected MyInvoiceApplyPresenter createPresenter() {
        return new MyInvoiceApplyPresenter(this);
    }

    @OnClick({R.id.tv_invoice_type1, R.id.tv_invoice_type2, R.id.tv_invoice_type3, R.id.tv_invoice_type4, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Each pair behaves like a radio group: the tapped label gets #13c496 text and
        // shape_green_bg, its partner goes back to #333333 text on a transparent background, and
        // the matching code is stored. Tapping the label that is already selected just applies the
        // same state again.
        switch (view.getId()) {
            case R.id.tv_invoice_type1: {
                tvInvoiceType1.setTextColor(Color.parseColor("#13c496"));
                tvInvoiceType1.setBackgroundResource(R.drawable.shape_green_bg);
                tvInvoiceType2.setTextColor(Color.parseColor("#333333"));
                tvInvoiceType2.setBackgroundResource(android.R.color.transparent);
                mUserType = "0";
                break;
            }
            case R.id.tv_invoice_type2: {
                tvInvoiceType2.setTextColor(Color.parseColor("#13c496"));
                tvInvoiceType2.setBackgroundResource(R.drawable.shape_green_bg);
                tvInvoiceType1.setTextColor(Color.parseColor("#333333"));
                tvInvoiceType1.setBackgroundResource(android.R.color.transparent);
                mUserType = "1";
                break;
            }
            case R.id.tv_invoice_type3: {
                tvInvoiceType3.setTextColor(Color.parseColor("#13c496"));
                tvInvoiceType3.setBackgroundResource(R.drawable.shape_green_bg);
                tvInvoiceType4.setTextColor(Color.parseColor("#333333"));
                tvInvoiceType4.setBackgroundResource(android.R.color.transparent);
                mInvoiceType = "0";
                break;
            }
            case R.id.tv_invoice_type4: {
                tvInvoiceType4.setTextColor(Color.parseColor("#13c496"));
                tvInvoiceType4.setBackgroundResource(R.drawable.shape_green_bg);
                tvInvoiceType3.setTextColor(Color.parseColor("#333333"));
                tvInvoiceType3.setBackgroundResource(android.R.color.transparent);
                mInvoiceType = "1";
                break;
            }
            case R.id.tv_apply: {
                invoiceApply();
                break;
            }
        }
    }

    /**
     * 开票申请
     */
    private void invoiceApply() {
        // Only the taxpayer number and the opening bank are trimmed; the other values are checked
        // and sent exactly as typed, so spaces alone pass the empty check for those fields.
        String bankAccount = etBankAccount.getText().toString();
        String invoiceTitle = etInvoiceTitle.getText().toString();
        String taxpayerNumber = etTaxpayerNumber.getText().toString().trim();
        String openBank = etOpenBank.getText().toString().trim();
        String address = etAddress.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();

        // The checks run in this order and stop at the first empty field, so each tap shows at
        // most one toast; address, name and phone are optional and may be sent empty.
        if (TextUtils.isEmpty(bankAccount)) {
            ToastUtil.showShort("银行账号不能为空");
        } else if (TextUtils.isEmpty(invoiceTitle)) {
            ToastUtil.showShort("付款方名称不能为空");
        } else if (TextUtils.isEmpty(taxpayerNumber)) {
            ToastUtil.showShort("纳税人识别号不能为空");
        } else if (TextUtils.isEmpty(openBank)) {
            ToastUtil.showShort("开户银行不能为空");
        } else {
            // Arguments in order: token, order id, user type, invoice type, title, taxpayer
            // number, bank, account, address, name, phone.
            mPresenter.invoiceApply(App.getToken(),mOrderId,mUserType,mInvoiceType,invoiceTitle,taxpayerNumber,openBank,bankAccount,address,name,phone);
        }

    }

    @Override
    public void invoiceDetailSuccess(InvoiceDetailBean bean) {

    }

    @Override
    public void invoiceApplySuccess() {
        // If MyInvoiceActivity opened this screen with request 1002, closing it makes that list
        // reload.
        finish();
    }
}
