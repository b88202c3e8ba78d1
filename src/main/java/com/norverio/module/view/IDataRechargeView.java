/*
 * Callbacks of the recharge screen for four flows: loading prices, a generic load, submitting an
 * order, and loading coupons. Price loading and order submission follow Started, then Failed or
 * Success. The generic trio reports a Throwable instead of a message, and coupons have no started
 * hook.
 */
package com.norverio.module.view;

import com.norverio.module.response.Coupons;
import com.norverio.module.response.PriceInfo;

import java.util.List;

public interface IDataRechargeView extends IView {
    void getPriceAndYearStarted();

    void getPriceAndYearSuccess(PriceInfo priceInfo);

    void getPriceAndYearFailed(String message);

    /**
     * Started, Finish and Error form one flow. The error hook gets the Throwable itself, not a
     * message.
     */
    void showGetStarted();

    void showGetFinish();

    void showGetError(Throwable error);

    void submitOrderStarted();

    void submitOrderFailed(String message);

    /**
     * @param data the id of the new order
     */
    void submitOrderSuccess(String data);

    /**
     * Coupons have only success and failure hooks, with no started hook.
     */
    void getCouponsListSuccess(List<Coupons> response);

    void getCouponsListFail(String errorMsg);
}
