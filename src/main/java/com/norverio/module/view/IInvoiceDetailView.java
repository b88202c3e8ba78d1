package com.norverio.module.view;

public interface IInvoiceDetailView extends IView {
    void saveInvoiceTitleStarted();

    void saveInvoiceTitleFailed(String msg);

    /**
     * @param id the id of the saved title
     */
    void saveInvoiceTitleSuccess(String id);
}
