package com.norverio.module.view;

import com.norverio.common.net.response.InvoiceTitle;

import java.util.List;

/**
 * The invoice screen, which needs both the saved addresses and the saved invoice titles.
 */
public interface IInvoiceView extends IInvoiceAddressView {
    void getTitleListStarted();

    void getTitleListFailed(String msg);

    void getTitleListSuccess(List<InvoiceTitle> invoiceTitle);
}
