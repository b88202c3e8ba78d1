/*
 * Manages three grid-connection operations for the local user's device: loading the list of safety
 * standards, reading the current grid parameters and writing new ones. Every request takes the
 * user uid, token, device serial number and plant uid from LocalAuthManager's local user at call
 * time. It runs on the IO scheduler and reports on the Android main thread. Each operation keeps
 * its own subscription field, so a second call is ignored while the first is running, and the
 * three can run at the same time. Failures reach NetGridConParamView with the server message or an
 * empty string. onDestroy cancels all three.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.GetGridParaResponse;
import com.norverio.connection.net.response.GetSafetyListResponse;
import com.norverio.connection.net.view.NetGridConParamView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridConParamPresenter extends IPresenter<NetGridConParamView> {

    /**
     * Tracks the safety list request. Non-null and still subscribed blocks a repeat call.
     */
    private Subscription getSafetyListSubscribe;
    /**
     * Tracks the read of current grid parameters, separately from the list and the write.
     */
    private Subscription getGridParamSubscribe;
    /**
     * Tracks the write of grid parameters, so a second save cannot start while one is running.
     */
    private Subscription gridParaSettingSubscribe;
    public NetGridConParamPresenter(NetGridConParamView iView) {
        super(iView);
    }

    /**
     * 获取安规列表
     */
    public void getSafetyList() {
        // Returns with no callback when the list is already loading. The view's start method runs
        // only for requests that are actually sent.
        if(getSafetyListSubscribe!=null&&!getSafetyListSubscribe.isUnsubscribed()){
            return;
        }
        iView.getSafetyListStart();

        getSafetyListSubscribe = JsonHttpClient.getInstance().getJsonApiService().getSafetyList(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetSafetyListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are reported with an empty message and are not logged
                        // in this method.
                        iView.getSafetyListFailed("");

                    }

                    @Override
                    public void onNext(GetSafetyListResponse getSafetyListResponse) {

                        if(getSafetyListResponse!=null&&getSafetyListResponse.getError_code().equals("0")) {
                            // On success the view receives the JsonObject from the response, and
                            // the view must interpret its structure.
                            iView.getSafetyListSuccess(getSafetyListResponse.getJsonObject());
                        }else{
                            if(getSafetyListResponse!=null) {
                                iView.getSafetyListFailed(getSafetyListResponse.getError_msg());
                            }else{
                                iView.getSafetyListFailed("");
                            }
                        }
                    }
                });

    }
    /**
     * Reads the device's current grid settings. It uses the same guard and credentials as
     * getSafetyList, with its own subscription field.
     */
    public void getGridParam(){
        if(getGridParamSubscribe!=null&&!getGridParamSubscribe.isUnsubscribed()){
            return;
        }
        iView.getGridParamStart();
        getGridParamSubscribe = JsonHttpClient.getInstance().getJsonApiService().getGridPara(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetGridParaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Tells the view first, then logs the exception text, so the failure
                        // reaches the view even if logging is slow.
                        iView.getGridParamFailed("");
                        AppLog.e(e.toString());

                    }

                    @Override
                    public void onNext(GetGridParaResponse getGridParaResponse) {

                        if(getGridParaResponse!=null&&getGridParaResponse.getError_code().equals("0")) {
                            // Only the grid parameter part of the response is passed on, and only
                            // when the code is "0".
                            iView.getGridParamSuccess(getGridParaResponse.getGridPara());
                        }else{
                            if(getGridParaResponse!=null) {
                                iView.getGridParamFailed(getGridParaResponse.getError_msg());
                            }else{
                                iView.getGridParamFailed("");
                            }
                        }
                    }
                });
    }

    /**
     * The safety model, safety parameters and power limit strings are forwarded unchanged and in
     * this order after the device serial number, with the plant uid last.
     */
    public void gridParaSetting(String safetyModel,String safetyParams,String powerLimiting){
        if(gridParaSettingSubscribe!=null&&!gridParaSettingSubscribe.isUnsubscribed()){
            return;
        }
        iView.gridParaSettingStart();
        gridParaSettingSubscribe = JsonHttpClient.getInstance().getJsonApiService().gridParaSetting(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),safetyModel,safetyParams,powerLimiting,LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.gridParaSettingFailed("");

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // A save counts as successful only on code "0". The view receives no data,
                        // so it must reload with getGridParam to show the stored values.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")) {
                            iView.gridParaSettingSuccess();
                        }else{
                            // A null response gets an empty message. A non-null response with
                            // another code passes the server's error message.
                            if(baseResponse!=null) {
                                iView.gridParaSettingFailed(baseResponse.getError_msg());
                            }else{
                                iView.gridParaSettingFailed("");
                            }
                        }
                    }
                });

    }

    /**
     * Base cleanup runs first, then each of the three subscriptions is cancelled, whether or not
     * it is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getSafetyListSubscribe);
        unSubscribe(getGridParamSubscribe);
        unSubscribe(gridParaSettingSubscribe);

    }
}
