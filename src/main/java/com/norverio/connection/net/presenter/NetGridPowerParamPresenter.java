/*
 * Loads and saves the device's battery-related power settings for the power-parameter view.
 * findPowerBatteryTask fetches the current values and savePowerBattery sends a map of new ones.
 * Both pass the logged-in user's uid, token, device serial and plant uid to the JSON API, run on
 * an IO thread and answer the view on the main thread. The two requests use separate
 * subscriptions, so each blocks only repeats of itself, and onDestroy releases both.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.view.NetGridPowerParamView;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerParamPresenter extends IPresenter<NetGridPowerParamView> {
    private Subscription findPowerBatteryTaskSubscribe;
    private Subscription savePowerBatterySubscribe;

    public NetGridPowerParamPresenter(NetGridPowerParamView iView) {
        super(iView);
    }

    public void findPowerBatteryTask(){
        // Ignores the call while a previous load is still running. After that load finishes,
        // RxJava 1 marks it unsubscribed and a new load can start.
        if(findPowerBatteryTaskSubscribe!=null&&!findPowerBatteryTaskSubscribe.isUnsubscribed()){
            return;
        }

        // Signals the view before subscribing, and only when a request will really be made.
        iView.findPowerBatteryTaskStart();
        findPowerBatteryTaskSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .findPowerBatteryTask(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ExpertBatteryResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures from the transport or parsing carry no server text, so an empty
                        // message is passed.
                        iView.findPowerBatteryTaskFailed("");
                    }

                    @Override
                    public void onNext(ExpertBatteryResponse baseResponse) {

                        // Error code "0" alone decides success. Other codes forward the server
                        // message, and a null reply sends an empty one.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.findPowerBatteryTaskSuccess(baseResponse.getPowerBattery());
                        }else if(baseResponse!=null){
                            iView.findPowerBatteryTaskFailed(baseResponse.getError_msg());
                        }else {
                            iView.findPowerBatteryTaskFailed("");
                        }
                    }
                });
    }


    public void savePowerBattery(Map<String,String> params){
        // If a save is already in progress, this call returns without sending, so the params given
        // here are dropped rather than queued.
        if(savePowerBatterySubscribe!=null&&!savePowerBatterySubscribe.isUnsubscribed()){
            return;
        }

        iView.savePowerBatteryStart();
        savePowerBatterySubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .savePowerBattery(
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
                        iView.savePowerBatteryFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code "0" means the settings were stored, and the success callback takes
                        // no data.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.savePowerBatterySuccess();
                        }else if(baseResponse!=null){
                            iView.savePowerBatteryFailed(baseResponse.getError_msg());
                        }else {
                            iView.savePowerBatteryFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions go to the base unSubscribe, including one that was never created and
        // is still null.
        unSubscribe(findPowerBatteryTaskSubscribe);
        unSubscribe(savePowerBatterySubscribe);
    }
}
