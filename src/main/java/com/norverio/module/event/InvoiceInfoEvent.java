/*
 * Carries a saved invoice title as plain fields with get and set methods and no validation. The
 * flag marks a personal title, and the company fields hold the business details. Nothing here ties
 * which fields are filled to that flag, so a reader must check for nulls itself.
 */
package com.norverio.module.event;

/**
 * The invoice title just saved on the title screen.
 */
public class InvoiceInfoEvent {
    private String id;
    /**
     * Defaults to false until setPerson is called.
     */
    private boolean person;
    private String invoiceName;
    private String taxNum;
    private String companyName;
    private String companyPhone;
    private String companyBank;
    private String companyBackAccount;
    /**
     * Can be set through setCompanyAdress; like the other fields, it stays null until then.
     */
    private String companyAdress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPerson() {
        return person;
    }

    public void setPerson(boolean person) {
        this.person = person;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getTaxNum() {
        return taxNum;
    }

    public void setTaxNum(String taxNum) {
        this.taxNum = taxNum;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyBank() {
        return companyBank;
    }

    public void setCompanyBank(String companyBank) {
        this.companyBank = companyBank;
    }

    public String getCompanyBackAccount() {
        return companyBackAccount;
    }

    public void setCompanyBackAccount(String companyBackAccount) {
        this.companyBackAccount = companyBackAccount;
    }

    public void setCompanyAdress(String companyAdress) {
        this.companyAdress = companyAdress;
    }
}
