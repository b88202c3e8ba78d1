/*
 * Read-only address record with getters only. It implements Serializable, with no declared
 * serialVersionUID.
 */
package com.norverio.module.response;

import java.io.Serializable;

/**
 * An invoice address.
 */
public class InvoiceAddr implements Serializable {
    /**
     * The id that InvoiceSaveAddressPresenter.saveInvoiceAddress takes when it edits rather than
     * adds an address.
     */
    private String id;
    private String userName;
    private String userPhone;
    private String detailedAddr;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDetailedAddr() {
        return detailedAddr;
    }
}
