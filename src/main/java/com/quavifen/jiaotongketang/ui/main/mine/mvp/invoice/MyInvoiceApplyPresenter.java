/*
 * Sends an invoice application or an invoice-detail request for one order and reports the outcome
 * to a MyInvoiceApplyView. Each method builds a string map of request fields and passes the server
 * call and an observer to addDisposable from BasePresenter. The observer forwards success to the
 * view, or shows the error message as a short toast. The two requests share no state, so they can
 * be called in any order.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice;

import android.text.TextUtils;

import com.quavifen.jiaotongketang.base.mvp.BaseObserver;
import com.quavifen.jiaotongketang.base.mvp.BasePresenter;
import com.quavifen.jiaotongketang.bean.BaseResponse;
import com.quavifen.jiaotongketang.bean.InvoiceDetailBean;
import com.quavifen.jiaotongketang.util.ToastUtil;

import java.util.HashMap;

public class MyInvoiceApplyPresenter extends BasePresenter<MyInvoiceApplyView> {

    public MyInvoiceApplyPresenter(MyInvoiceApplyView baseView) {
        super(baseView);
    }

    public void invoiceApply(String token, String OrderId, String UserType, String InvoiceType, String InvoiceTitle, String TaxpayerNumber, String OpenBank, String BankAccount,
                             String Address, String Name, String Phone) {
        // The fields from token through BankAccount are always put, even when null or empty.
        // Phone, Address and Name are added only when TextUtils.isEmpty reports them non-empty, so
        // a blank contact field is left out of the request instead of being sent as an empty
        // value.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("OrderId", OrderId);
        map.put("UserType", UserType);
        map.put("InvoiceType", InvoiceType);
        map.put("InvoiceTitle", InvoiceTitle);
        map.put("TaxpayerNumber", TaxpayerNumber);
        map.put("OpenBank", OpenBank);
        map.put("BankAccount", BankAccount);
        if(!TextUtils.isEmpty(Phone)){
            map.put("Phone", Phone);
        }
        if(!TextUtils.isEmpty(Address)){
            map.put("Address", Address);
        }
        if(!TextUtils.isEmpty(Name)){
            map.put("Name", Name);
        }

        addDisposable(apiServer.invoiceApply(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view may be gone by the time the response arrives, so the view is notified
                // only while it is still set. The response body is not read.
                if (baseView != null) {
                    baseView.invoiceApplySuccess();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void invoiceDetail(String token, String OrderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("OrderId", OrderId);

        addDisposable(apiServer.invoiceDetail(map), new BaseObserver<InvoiceDetailBean>(baseView) {

            @Override
            public void onSuccess(BaseResponse<InvoiceDetailBean> baseResponse) {
                if (baseView != null) {
                    InvoiceDetailBean invoiceDetailBean = baseResponse.data;
                    // A success without a data object never calls the view, so the screen keeps
                    // whatever it showed before.
                    if (invoiceDetailBean != null) {
                        baseView.invoiceDetailSuccess(invoiceDetailBean);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
