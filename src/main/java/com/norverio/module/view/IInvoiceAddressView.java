/*
 * Callbacks for loading saved addresses: started, then failed with a message or success with the
 * list. IInvoiceView extends it, so the invoice screen also gets these hooks.
 */
package com.norverio.module.view;

import com.norverio.module.response.InvoiceAddr;

import java.util.List;

public interface IInvoiceAddressView extends IView {
    void getaddrListStarted();

    void getaddrListFailed(String msg);

    void getaddrListSuccess(List<InvoiceAddr> addrList);
}
