package com.quavifen.jiaotongketang.bean;

import java.util.List;

/**
 * Detail of one order. PayWay: 1 Alipay, 2 WeChat, 3 other. Status: 0 cancelled, 1 unpaid, 2 paid.
 * ItemList holds the order lines.
 */
public class OrderDetailBean {

    private String OrderNo;
    private String Title;
    private String Amount;
    private String CreateTime;
    private String PayWay;
    private String Status;
    private List<ItemListData> ItemList;

    public String getOrderNo() {
        return OrderNo;
    }

    public String getTitle() {
        return Title;
    }

    public String getAmount() {
        return Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPayWay() {
        return PayWay;
    }

    public String getStatus() {
        return Status;
    }

    public List<ItemListData> getItemList() {
        return ItemList;
    }

    /**
     * One order line.
     */
    public static class ItemListData {
        private String Title;

        public String getTitle() {
            return Title;
        }
    }
}
