/*
 * Mutable carrier that joins one invoice title with one address. Unlike InvoiceAddr it is not
 * Serializable. Many fields have only a setter, so code outside this class can write them but not
 * read them back through a getter.
 */
package com.norverio.module.response;

/**
 * The invoice chosen on the invoice screen (title and address), posted to the recharge screen.
 */
public class InvoiceInfoBean {
    /**
     * invoiceId is one of the few fields with both a getter and a setter.
     */
    private String invoiceId;
    /**
     * Flag with a setter only. The taxNum and company* fields beside it are also write-only here.
     */
    private boolean person;
    private String invoiceName;
    private String taxNum;
    private String companyName;
    private String companyPhone;
    private String companyBank;
    /**
     * The name is kept as it stands, setter included; renaming it changes any reflective or JSON
     * field name.
     */
    private String companyBackAccount;
    private String email;
    /**
     * phone and email, like invoiceId, have both getters and setters.
     */
    private String phone;
    /**
     * These four address fields mirror the id, userName, userPhone and detailedAddr of
     * InvoiceAddr. Only addressUserName and addressDetailedAddr have getters.
     */
    private String addressId;
    private String addressUserName;
    private String addressUserPhone;
    private String addressDetailedAddr;

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setPerson(boolean person) {
        this.person = person;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCompanyBank(String companyBank) {
        this.companyBank = companyBank;
    }

    public void setCompanyBackAccount(String companyBackAccount) {
        this.companyBackAccount = companyBackAccount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressUserName() {
        return addressUserName;
    }

    public void setAddressUserName(String addressUserName) {
        this.addressUserName = addressUserName;
    }

    public void setAddressUserPhone(String addressUserPhone) {
        this.addressUserPhone = addressUserPhone;
    }

    public String getAddressDetailedAddr() {
        return addressDetailedAddr;
    }

    public void setAddressDetailedAddr(String addressDetailedAddr) {
        this.addressDetailedAddr = addressDetailedAddr;
    }
}
