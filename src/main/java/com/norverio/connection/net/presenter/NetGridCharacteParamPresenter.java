/*
 * Reads and saves grid characteristic parameters for the local user's device through the JSON HTTP
 * service. Both requests read the user uid, token, device serial number and plant uid from
 * LocalAuthManager's local user at the moment of the call. Each operation has its own subscription
 * field, which blocks a second call while the first is running. Results go to
 * NetGridCharacteParamView as a start, success or failure call, with failures carrying the server
 * message or "". onDestroy cancels both.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.view.NetGridCharacteParamView;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridCharacteParamPresenter extends IPresenter<NetGridCharacteParamView> {

    /**
     * Tracks the running query. Non-null and still subscribed means a new findCharacterTask call
     * is ignored.
     */
    private Subscription findCharacterTaskSubscribe;
    /**
     * Tracks the running save, separately from the query, so a save can run while a query is in
     * progress.
     */
    private Subscription saveCharacterSubscribe;

    public NetGridCharacteParamPresenter(NetGridCharacteParamView iView) {
        super(iView);
    }

    /**
     * 查询当前FeatureParam
     */
    public void findCharacterTask() {
        // Returns with no view callback when a query is already running. Once the previous stream
        // has finished, RxJava 1 marks it unsubscribed and a new query can start.
        if(findCharacterTaskSubscribe!=null&&!findCharacterTaskSubscribe.isUnsubscribed()){
            return;
        }
        iView.findCharacterTaskStart();

        // Credentials are read from the local user each time, so a change of user or device
        // between calls takes effect on the next request.
        findCharacterTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findCharacterTask(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertFeatureResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach the view with an empty message and, unlike save
                        // errors, are not logged here.
                        iView.findCharacterTaskFailed("");

                    }

                    @Override
                    public void onNext(ExpertFeatureResponse expertFeatureResponse) {

                        // Success requires a non-null response and the code "0". The view then
                        // gets only the feature parameters, not the full response.
                        if(expertFeatureResponse!=null&&expertFeatureResponse.getError_code().equals("0")) {
                            iView.findCharacterTaskSuccess(expertFeatureResponse.getFeatureParam());
                        }else{
                            // Splits the failure case so a null response yields "" while a server
                            // rejection passes the server's error message.
                            if(expertFeatureResponse!=null) {
                                iView.findCharacterTaskFailed(expertFeatureResponse.getError_msg());
                            }else{
                                iView.findCharacterTaskFailed("");
                            }
                        }
                    }
                });

    }

    /**
     * The map of parameter names to values is handed to the service as it is, between the device
     * serial number and the plant uid. Callers must build the complete set they want saved.
     */
    public void saveCharacter(Map<String,String> map){
        if(saveCharacterSubscribe!=null&&!saveCharacterSubscribe.isUnsubscribed()){
            return;
        }
        iView.saveCharacterStart();
        saveCharacterSubscribe =JsonHttpClient.getInstance().getJsonApiService().saveCharacter(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),map,LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the exception text before reporting an empty message, so the cause
                        // of a transport failure stays visible in the log.
                        AppLog.e(e.toString());
                        iView.saveCharacterFailed("");

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                        // Success carries no data. The view only learns that the save was accepted
                        // with code "0".
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")) {
                            iView.saveCharacterSuccess();
                        }else{
                            if(baseResponse!=null) {
                                iView.saveCharacterFailed(baseResponse.getError_msg());
                            }else{
                                iView.saveCharacterFailed("");
                            }
                        }
                    }
                });

    }

    /**
     * Base cleanup runs first, then both running requests are cancelled so neither reports to a
     * destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findCharacterTaskSubscribe);
        unSubscribe(saveCharacterSubscribe);

    }
}
