/*
 * Two operations on one order, loading and deleting. Each follows Started, then Success or Failed
 * with a message.
 */
package com.norverio.module.view;

import com.norverio.module.response.MyOrderDetail;

public interface IOrderDetailView extends IView {
    void getOrderDetailStarted();

    void getOrderDetailSuccess(MyOrderDetail orderData);

    void getOrderDetailFailed(String error);

    void deleteOrderStarted();

    void deleteOrderSuccess();

    void deleteOrderFailed(String error);
}
