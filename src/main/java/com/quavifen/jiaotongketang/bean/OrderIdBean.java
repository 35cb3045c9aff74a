/*
 * Holds a single public orderid String field, set and read directly.
 */
package com.quavifen.jiaotongketang.bean;

public class OrderIdBean {
    public String orderid;
}
