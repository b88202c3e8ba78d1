/*
 * Holds one invoice title of the user: its type and level codes, name and number, unit address and
 * telephone, bank name and account, registered address and phone, contact email and phone, and
 * remarks. It implements Serializable, so an instance can be passed whole through Java
 * serialization. All members are private fields with getters only, so callers cannot change a
 * title.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * An invoice title of the user. invoiceType 0 is a personal title, otherwise a company one.
 */
public class InvoiceTitle implements Serializable {
    private String id;
    /**
     * This is an int, so a title with no type set reads as 0, the same value as a personal title.
     */
    private int invoiceType;
    private int invoiceLevel;
    private String invoiceName;
    private String invoiceNum;
    private String unitAddress;
    private String telephone;
    private String bankName;
    private String bankAccount;
    private String registerAddress;
    private String registerPhone;
    private String userEmail;
    private String userPhone;
    private String remarks;

    /**
     * Only getters exist, so the fields are written from outside the class, for example when the
     * object is deserialized.
     */
    public String getId() {
        return id;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public int getInvoiceLevel() {
        return invoiceLevel;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getRemarks() {
        return remarks;
    }
}
