/*
 * Loads and saves the device's protection parameters for the protection-parameter view.
 * findProtectionTask reads the current values and saveProtection sends a map of changes, each
 * passing the logged-in user's uid, token, device serial and plant uid to the JSON API. Requests
 * run on an IO thread and report on the main thread. The load and the save keep separate
 * subscriptions, so one does not block the other, and onDestroy releases both.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.net.view.NetGridProtectParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridProtectParamPresenter extends IPresenter<NetGridProtectParamView> {
    /**
     * Non-null and not yet unsubscribed while a load is in flight; RxJava 1 unsubscribes it once
     * the load completes or fails.
     */
    private Subscription findProtectionTaskSubscribe;
    private Subscription saveProtectionSubscribe;

    public NetGridProtectParamPresenter(NetGridProtectParamView iView) {
        super(iView);
    }

    public void findProtectionTask(){
        // A second load while one runs is ignored, so the view gets a single start and a single
        // outcome.
        if(findProtectionTaskSubscribe!=null&&!findProtectionTaskSubscribe.isUnsubscribed()){
            return;
        }

        iView.findProtectionTaskStart();
        findProtectionTaskSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .findProtectionTask(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),

                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ExpertProtectionResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error has no server reply, so the failure carries
                        // an empty message.
                        iView.findProtectionTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertProtectionResponse baseResponse) {

                        // Error code "0" alone decides success, and the protection parameters go
                        // to the view. Other codes forward the server text, and a null reply sends
                        // an empty one.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.findProtectionTaskSuccess(baseResponse.getProtectionParam());
                        }else if(baseResponse!=null){
                            iView.findProtectionTaskFailed(baseResponse.getError_msg());
                        }else {
                            iView.findProtectionTaskFailed("");
                        }
                    }
                });

    }


    public void saveProtection(Map<String,String> params){

        // If a save is already running, this call returns at once and drops these params instead
        // of queueing them.
        if(saveProtectionSubscribe!=null&&!saveProtectionSubscribe.isUnsubscribed()){
            return;
        }

        // The start signal comes after the guard, so a dropped save leaves the view state
        // unchanged.
        iView.saveProtectionStart();
        saveProtectionSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .saveProtection(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),

                        params
                        ,LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.saveProtectionFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The save callback carries no data; only the error code decides between
                        // success and the server's failure message.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.saveProtectionSuccess();
                        }else if(baseResponse!=null){
                            iView.saveProtectionFailed(baseResponse.getError_msg());
                        }else {
                            iView.saveProtectionFailed("");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findProtectionTaskSubscribe);
        unSubscribe(saveProtectionSubscribe);
    }

}
