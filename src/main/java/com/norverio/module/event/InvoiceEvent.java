package com.norverio.module.event;

/**
 * Whether the user wants an invoice with the recharge.
 */
public class InvoiceEvent {
    private boolean invoice;

    public boolean isInvoice() {
        return invoice;
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }
}
