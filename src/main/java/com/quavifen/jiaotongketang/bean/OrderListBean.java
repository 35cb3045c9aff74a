/*
 * Gson fills the fields from the same-named JSON keys. ProId is the id of the bought item, read
 * together with OrderType.
 */
package com.quavifen.jiaotongketang.bean;

/**
 * One order of the user. Status: 0 cancelled, 1 unpaid, 2 paid. OrderType: 1 course, 2 material, 3 on-site, 4 paper.
 */
public class OrderListBean {

    private String OrderId;
    private String OrderNo;
    private String Title;
    private String Amount;
    private String Status;
    /**
     * Unlike Status, this is an int: compare Status with "2" but OrderType with 2. A missing key
     * leaves 0 here but null in Status.
     */
    private int OrderType;
    private String ProId;

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public int getOrderType() {
        return OrderType;
    }

    public String getProId() {
        return ProId;
    }
}
