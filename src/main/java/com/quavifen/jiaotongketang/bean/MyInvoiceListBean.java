package com.quavifen.jiaotongketang.bean;

/**
 * Invoice row of one paid order. InvoiceStatus: 0 not applied, 1 applying, 2 issued.
 */
public class MyInvoiceListBean {

    private String OrderId;
    private String OrderNo;
    private String Title;
    private String InvoiceStatus;

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getInvoiceStatus() {
        return InvoiceStatus;
    }
}
