/*
 * Fetches the device's power summary, and its power detail for a chosen time, for the power view.
 * getDevicePowerInfo ignores repeat calls while a request runs, whereas getDevicePowerDetailList
 * cancels any earlier detail request and starts a new one. Both send the current user's uid,
 * token, device serial and plant uid to the JSON API on an IO thread and report on the main
 * thread. onDestroy releases both subscriptions.
 */
package com.norverio.connection.net.presenter;

import com.google.gson.JsonObject;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DevicePVinfo;
import com.norverio.connection.net.view.NetGridPowerView;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerPresenter extends IPresenter<NetGridPowerView> {

    private Subscription getDevicePowerInfoSubscribe;
    /**
     * Tracks only the newest detail request, because each call replaces it after cancelling the
     * previous one.
     */
    private Subscription getDevicePowerDetailListSubscribe;


    public NetGridPowerPresenter(NetGridPowerView iView) {
        super(iView);
    }



    public void getDevicePowerInfo(){
        // Unlike the detail request, a pending summary request wins and the new call does nothing.
        if(getDevicePowerInfoSubscribe!=null&&!getDevicePowerInfoSubscribe.isUnsubscribed()){
            return;
        }

        iView.getDevicePowerInfoStart();
        getDevicePowerInfoSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getDevicePowerInfo(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<BaseResponse<JsonObject>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.getDevicePowerInfoFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<JsonObject> response) {

                        // Once the error code is "0" and data is present, the summary is handed to
                        // the view as the raw JSON object it arrived as.
                        if(response.getError_code().equals("0") && response.getData()!=null){
                            iView.getDevicePowerInfoSuccess(response.getData());
                        }else {
                            iView.getDevicePowerInfoFailed(response.getError_msg());
                        }

                    }
                });
    }




    public void getDevicePowerDetailList(String time){

        // A request for another time while one is in flight cancels the earlier one, so the view
        // gets only the latest time's result.
        if(getDevicePowerDetailListSubscribe!=null&&!getDevicePowerDetailListSubscribe.isUnsubscribed()){
            getDevicePowerDetailListSubscribe.unsubscribe();
        }

        // Start is signalled for every call here, including one that replaced a cancelled request,
        // so the view may see several starts before one result.
        iView.getDevicePowerDetailListStart();
        // The time string is sent as given, with no format check here.
        getDevicePowerDetailListSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .getDevicePowerDetailList(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),

                        time,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse<DevicePVinfo>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures give no server text, so the view receives
                        // an empty message.
                        iView.getDevicePowerDetailListFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse<DevicePVinfo> response) {

                        // A reply counts as success only with error code "0" and non-null data.
                        // Otherwise the server's message goes to the failure callback.
                        if(response.getError_code().equals("0") && response.getData()!=null){
                            iView.getDevicePowerDetailListSuccess(response.getData());
                        }else {
                            iView.getDevicePowerDetailListFailed(response.getError_msg());
                        }

                    }
                });



    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getDevicePowerInfoSubscribe);
        unSubscribe(getDevicePowerDetailListSubscribe);
    }
}
