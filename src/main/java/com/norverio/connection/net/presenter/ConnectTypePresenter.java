/*
 * Loads the devices linked to a given device serial in a plant and shows them through the
 * cloud-control view. getCloudControl runs the service call on an I/O thread. Before that call, it
 * records the serial and plant uid in static fields of NetFunDetailViewModel, where other code can
 * read them. The linked-device list is then delivered to the view on the main thread. A "0" code
 * with a non-null list is success; anything else, including thrown errors, goes to the failure
 * callback. Only one request runs at a time, and destroying the presenter cancels it.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.net.view.ICloudControlView;
import com.norverio.connection.utils.AppLog;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectTypePresenter extends IPresenter<ICloudControlView> {

    private IOperationService iOperationService = new IOperationServiceImpl();
    private Subscription getCloudControlSubscription;

    public ConnectTypePresenter(ICloudControlView iView) {
        super(iView);
    }

    public void getCloudControl(String userUid, String token, final String deviceSN, final String plantuid) {
        if (getCloudControlSubscription != null && !getCloudControlSubscription.isUnsubscribed())
            return;

        iView.getCloudControlStart();

        // An anonymous Callable lets both static assignments run on the I/O thread right before
        // the request, and only once the stream is subscribed.
        getCloudControlSubscription = Observable.fromCallable(new Callable<CloudLinkDeviceResponse>() {
                    @Override
                    public CloudLinkDeviceResponse call() throws Exception {
                        // These static fields are written before the service call, so they hold
                        // the new values even if the request then fails.
                        NetFunDetailViewModel.parallelSn = deviceSN;
                        NetFunDetailViewModel.plantUid = plantuid;
                        return iOperationService.getCloudLinkDevice(userUid, token, deviceSN, plantuid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("Throwable:" + e.toString());
                        // Thrown errors carry no server message, so the view receives an empty
                        // string.
                        iView.getCloudControlField("");
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse response) {
                        if ("0".equals(response.getError_code())
                                && null != response.getLinkDevices()) {
                            iView.getCloudControlSuccess(response.getLinkDevices());
                        } else {
                            iView.getCloudControlField(response.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getCloudControlSubscription);
    }
}
