// Stand-in for the payment service (WeChat Pay): no payment is made here; every order answers unpaid.
package com.norverio.pay.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat payment of a prepaid order. This stand-in takes no money: it answers the way the
 * WeChat app does, with a PayResp posted on the EventBus, whose errCode is -1 (not paid).
 */
public class WechatPayTools {
    public static final int UNPAID = -1;

    public static void wechatPayApp(Context context, String appId, String partnerId, String prepayId, String nonceStr,
                                    String packageValue, String timeStamp, String sign, onRequestListener listener) {
        WechatPay.getInstance().start(listener);
        PayResp resp = new PayResp();
        resp.errCode = UNPAID;
        resp.prepayId = prepayId;
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(resp));
    }
}
