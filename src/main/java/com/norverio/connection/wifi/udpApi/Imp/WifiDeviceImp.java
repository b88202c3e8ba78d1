/*
 * Sends one UDP instruction through the WifiService singleton and hands the reply to the
 * ImpWifiDevice view. The view is told the send has started before any work begins. The send and
 * the blocking receive run on an io thread, with a 5-second timeout, and the result is delivered
 * on the Android main thread. A reply whose first four characters are not "0000" goes to
 * sendUMPInstructionsSuccess. A missing reply, a timeout, or "0000" goes to the failure path
 * instead.
 */
package com.norverio.connection.wifi.udpApi.Imp;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.udpApi.ImpView.ImpWifiDevice;
import com.norverio.connection.wifi.udpApi.present.WifiMsgPresenter;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * =================================================
 * <p>
 * Description:
 * <p>
 * WifiDeviceImp：发送UDP，要求返回数据
 * =================================================
 */
public class WifiDeviceImp extends BasePresenterImpl implements WifiMsgPresenter {

    ImpWifiDevice impDevice;
    private Subscription subscription;

    public WifiDeviceImp(ImpWifiDevice impDevice) {
        this.impDevice = impDevice;
    }

    @Override
    public void sendUDPInstructions(final String dataType, final String msg) {
        impDevice.UdpSendStart();

        // The emission sends the message and then blocks in receiveUDP. A null reply becomes
        // onError rather than an empty stream, so the subscriber always reaches either onNext or
        // onError. If no reply arrives within 5000 ms, timeout also routes to onError.
        subscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                WifiService.getInstance().sendUDPData(msg);
                AppLog.i("udpService, UDP发送：" + dataType + " : " + msg);
                String data = WifiService.getInstance().receiveUDP(dataType, impDevice);
                if (data != null) {
                    subscriber.onNext(data);
                } else {
                    subscriber.onError(new Exception("UDP receive returned no data"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .timeout(5000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sendUdpFailed(e);
                        AppLog.d("==>>WifiDeviceImp  onError:" + e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        // The reply must be at least four characters long for this substring. If
                        // the code contains 8 or 9, it also needs six characters, because
                        // characters 4 to 6 are read below.
                        String code = s.substring(0, 4);
                        AppLog.d("onNext=" + code);
                        if (!code.equals("0000")) {
                            // For example, the reply "0081xy" gives the code "0081", which
                            // contains 8. If isReSend is false, "xy" is passed to
                            // LocalUtils.errorResponse. The view is still notified with the whole
                            // reply afterwards.
                            if (code.contains("8") || code.contains("9")) {
                                if (!WifiService.getInstance().isReSend) {   //是否重发
                                    sendUdpFailed(null);
                                    LocalUtils.errorResponse(s.substring(4, 6));
                                }
                            }
                            impDevice.sendUMPInstructionsSuccess(dataType, s);
                        } else {
                            sendUdpFailed(null);
                        }
                        // Only one reply is handled per send, so the subscription is released once
                        // onNext has processed it.
                        unsubscribe();
                    }
                });
        addSubscription(subscription);
    }


    /**
     * This only logs. Calls with null, as made from onNext, have no effect.
     */
    private void sendUdpFailed(Throwable e) {
        if (e != null)
            AppLog.d("==>>sendUdpFaild:" + e.toString());
    }


}
