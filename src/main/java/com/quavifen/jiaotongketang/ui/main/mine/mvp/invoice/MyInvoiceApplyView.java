/*
 * Callbacks for reporting a finished invoice application and a loaded invoice detail to the
 * screen.
 */
package com.quavifen.jiaotongketang.ui.main.mine.mvp.invoice;

import com.quavifen.jiaotongketang.base.mvp.BaseView;
import com.quavifen.jiaotongketang.bean.InvoiceDetailBean;

public interface MyInvoiceApplyView extends BaseView {
    void invoiceApplySuccess();

    void invoiceDetailSuccess(InvoiceDetailBean invoiceDetailBean);

}
