/*
 * Reads and updates an IP and port setting for the current device through the JSON API client.
 * getComConfSetting fetches the current setting and passes its IP parameters to the view;
 * comConfSetting sends a new IP and port. Both take the user uid, token, device serial and plant
 * uid from the shared local user at call time. Both run on an I/O thread and report on the main
 * thread. Code "0" counts as success, another code as failure with the server's message, and a
 * null reply or thrown error as failure with an empty message. Each operation has its own
 * subscription, so a read and a write may overlap, but neither can run twice at once.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.IPAndPortResponse;
import com.norverio.connection.net.view.NetComConfigView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetComConfigPresenter extends IPresenter<NetComConfigView> {

    /**
     * Tracks the pending read, separately from the write's subscription below.
     */
    private Subscription getComConfSettingSubscribe;
    private Subscription comConfSettingSubscribe;

    public NetComConfigPresenter(NetComConfigView iView) {
        super(iView);
    }

    public void getComConfSetting() {
        // Another read in flight makes this call do nothing.
        if (getComConfSettingSubscribe != null && !getComConfSettingSubscribe.isUnsubscribed())
            return;

        iView.getComConfSettingStart();

        getComConfSettingSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getComConfSetting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),LocalAuthManager.getInstance().getLocalUser().getToken(),LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IPAndPortResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.getComConfSettingFailed("");
                    }

                    @Override
                    public void onNext(IPAndPortResponse response) {
                        if (null != response
                                && response.getError_code().equals("0")) {
                            // Only the IP parameter part of the reply reaches the view.
                            iView.getComConfSettingSuccess(response.getIpParam());
                        } else if (null != response) {
                            iView.getComConfSettingFailed(response.getError_msg());
                        } else {
                            iView.getComConfSettingFailed("");
                        }
                    }

                });
    }

    public void comConfSetting(String ip, String port) {
        // While a write is still pending, this call does nothing, so a second ip and port pair is
        // dropped rather than queued.
        if (comConfSettingSubscribe != null && !comConfSettingSubscribe.isUnsubscribed())
            return;

        iView.comConfSettingStart();
        // The new ip and port are passed on as given, without checks in this method, together with
        // the stored identity fields.
        comConfSettingSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .comConfSetting(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        ip,
                        port,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors carry no server message, so the view gets an empty string.
                        iView.comConfSettingFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (null != response
                                && response.getError_code().equals("0")) {
                            iView.comConfSettingSuccess();
                        } else if (null != response) {
                            iView.comConfSettingFailed(response.getError_msg());
                        } else {
                            iView.comConfSettingFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both operations are cancelled, whichever of them is still running.
        unSubscribe(getComConfSettingSubscribe);
        unSubscribe(comConfSettingSubscribe);
    }
}
