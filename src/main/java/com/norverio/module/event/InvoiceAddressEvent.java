/*
 * Carries one picked invoice address (its id, contact name, phone and full address) as plain get
 * and set pairs with no checks, so any field stays null until it is set.
 */
package com.norverio.module.event;

/**
 * The invoice address picked in the address list.
 */
public class InvoiceAddressEvent {
    private String id;
    private String userName;
    private String userPhone;
    private String detailedAddr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }

    public void setDetailedAddr(String detailedAddr) {
        this.detailedAddr = detailedAddr;
    }
}
