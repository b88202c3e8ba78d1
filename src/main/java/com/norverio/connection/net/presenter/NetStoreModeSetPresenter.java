/*
 * Reads and saves a storage mode configuration on the server for the signed-in local user and
 * reports each step to a NetStoreModeSetView. findModelTask fetches the current mode parameters,
 * and saveModel sends a map of new values. Each call goes straight to the JSON API service from
 * JsonHttpClient and adds the user id, token, device serial and plant id from LocalAuthManager.
 * Both run on the io scheduler with results on the Android main thread. Each has its own
 * subscription guard, so a fetch and a save may run together while repeated calls of one kind are
 * ignored.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertModeParamResponse;
import com.norverio.connection.net.view.NetStoreModeSetView;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取参数
 */
public class NetStoreModeSetPresenter extends IPresenter<NetStoreModeSetView> {

    /**
     * Pending fetch; set by findModelTask and released in onDestroy.
     */
    private Subscription findModelTaskSubscribe;
    /**
     * Pending save; set by saveModel and released in onDestroy.
     */
    private Subscription saveModelSubscribe;

    public NetStoreModeSetPresenter(NetStoreModeSetView iView) {
        super(iView);
    }

    public void findModelTask() {
        // A fetch requested while another is pending returns at once, before findModelTaskStart.
        if (findModelTaskSubscribe != null
                && !findModelTaskSubscribe.isUnsubscribed())
            return;
        iView.findModelTaskStart();
        findModelTaskSubscribe = JsonHttpClient.getInstance().getJsonApiService().findModelTask(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertModeParamResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is notified before the error is logged; an empty message means
                        // there is no server text.
                        iView.findModelTaskFailed("");
                        AppLog.e(e.toString());
                    }

                    @Override
                    public void onNext(ExpertModeParamResponse response) {
                        // Error code "0" passes the mode parameters on; other codes pass
                        // error_msg, and a null response gives an empty message.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.findModelTaskSuccess(response.getModeParam());
                        } else if (response != null) {
                            iView.findModelTaskFailed(response.getError_msg());
                        } else {
                            iView.findModelTaskFailed("");
                        }
                    }
                });
    }

    /**
     * The map is forwarded as given in the request, between the device serial and the plant id;
     * its keys and values are not checked here.
     */
    public void saveModel(Map<String,String> parm){
        if (saveModelSubscribe != null
                && !saveModelSubscribe.isUnsubscribed())
            return;
        iView.saveModelStart();
        saveModelSubscribe = JsonHttpClient.getInstance().getJsonApiService().saveModel(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                parm,
                LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.saveModelFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A successful save carries no data to the view, only the saveModelSuccess
                        // signal.
                        if (response != null && response.getError_code().equals("0")) {
                            iView.saveModelSuccess();
                        } else if (response != null) {
                            iView.saveModelFailed(response.getError_msg());
                        } else {
                            iView.saveModelFailed("");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions are released, since either request may still be pending when the view
        // is destroyed.
        unSubscribe(findModelTaskSubscribe);
        unSubscribe(saveModelSubscribe);
    }
}
