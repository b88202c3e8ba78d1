/*
 * One page load: started, then either the whole GetOrderlistResponse or an error string.
 */
package com.norverio.module.view;

import com.norverio.module.response.GetOrderlistResponse;

public interface IOrderView extends IView {
    void getOrderStarted();

    void getOrderSuccess(GetOrderlistResponse response);

    void getOrderFailed(String error);
}
