/*
 * Gson fills the fields from the JSON keys of the same names; each getter returns its value as
 * received, null when the key was absent. No field is parsed or checked here.
 */
package com.quavifen.jiaotongketang.bean;

/**
 * Invoice application of one order. UserType and InvoiceType are codes kept as Strings.
 */
public class InvoiceDetailBean {

    /**
     * Compare as strings, as in "1".equals(getUserType()), since a missing key leaves null.
     */
    private String UserType;
    private String InvoiceType;
    private String InvoiceTitle;
    private String TaxpayerNumber;
    private String OpenBank;
    private String BankAccount;
    private String Address;
    private String Name;
    private String Phone;

    public String getUserType() {
        return UserType;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public String getTaxpayerNumber() {
        return TaxpayerNumber;
    }

    public String getOpenBank() {
        return OpenBank;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public String getAddress() {
        return Address;
    }

    public String getName() {
        return Name;
    }

    public String getPhone() {
        return Phone;
    }
}
