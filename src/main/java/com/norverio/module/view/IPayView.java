package com.norverio.module.view;

import com.norverio.module.response.GetPrepareWechatPayResponse;

public interface IPayView extends IView {
    void updatePayTypeStarted();

    void updatePayTypeFailed(String errMsg);

    void updatePayTypeSuccess();

    void alipaySignStarted();

    void alipaySignFailed(String errMsg);

    /**
     * @param orderInfo the signed order string that the Alipay SDK pays
     */
    void alipaySignSuccess(String orderInfo);

    void weChatSignStarted();

    void weChatSignFailed(String errMsg);

    void weChatSignSuccess(GetPrepareWechatPayResponse response);
}
