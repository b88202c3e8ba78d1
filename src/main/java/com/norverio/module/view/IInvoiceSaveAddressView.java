/*
 * InvoiceSaveAddressPresenter calls these; success carries the service's Boolean, which may be
 * false.
 */
package com.norverio.module.view;

public interface IInvoiceSaveAddressView extends IView {
    void saveInvoiceAddressStarted();

    void saveInvoiceAddressFailed(String msg);

    void saveInvoiceAddressSuccess(Boolean result);
}
