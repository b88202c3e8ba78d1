/*
 * Reads and writes the device's power regulation settings for the power-control view.
 * findPowerRegulationTask and savePowerRegulation each announce a start to the view, call the JSON
 * API with the logged-in user's uid, token, device serial and plant uid, and report back on the
 * main thread. Each keeps its own subscription, so a load and a save may run at the same time. A
 * second request of the same kind is dropped while the first is running. onDestroy releases both
 * subscriptions.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.ExpertRegulationResponse;
import com.norverio.connection.net.view.NetGridPowerControlView;
import com.norverio.connection.utils.AppLog;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetGridPowerControlPresenter extends IPresenter<NetGridPowerControlView> {
    /**
     * Holds the latest load request; when it is non-null and still subscribed, a load is in
     * flight.
     */
    private Subscription findPowerRegulationTaskSubscribe;
    private Subscription savePowerRegulationSubscribe;

    public NetGridPowerControlPresenter(NetGridPowerControlView iView) {
        super(iView);
    }

    public void findPowerRegulationTask(){
        if(findPowerRegulationTaskSubscribe!=null&&!findPowerRegulationTaskSubscribe.isUnsubscribed()){
            return;
        }

        // The start callback fires only after the in-flight check passes, so the view sees one
        // start for each request actually sent.
        iView.findPowerRegulationTaskStart();
        findPowerRegulationTaskSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .findPowerRegulationTask(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<ExpertRegulationResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception text is logged before the view gets an empty message,
                        // because no server message is available.
                        AppLog.e(e.toString());
                        iView.findPowerRegulationTaskfailed("");
                    }

                    @Override
                    public void onNext(ExpertRegulationResponse baseResponse) {
                        // Success depends on the error code alone, without checking the returned
                        // parameters. A reply with another code forwards its error text, and a
                        // null reply gets an empty message.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.findPowerRegulationTaskSuccess(baseResponse.getRegulationParam());
                        }else if(baseResponse!=null){
                            iView.findPowerRegulationTaskfailed(baseResponse.getError_msg());
                        }else {
                            iView.findPowerRegulationTaskfailed("");
                        }
                    }
                });
    }

    /**
     * The params map is forwarded unchanged. If a save is already running, this call returns
     * without sending, and its params are not kept.
     */
    public void savePowerRegulation(Map<String,String> params){
        if(savePowerRegulationSubscribe!=null&&!savePowerRegulationSubscribe.isUnsubscribed()){
            return;
        }

        iView.savePowerRegulationStart();
        savePowerRegulationSubscribe = JsonHttpClient.getInstance()
                .getJsonApiService()
                .savePowerRegulation(
                        LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        params,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid()
                )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        iView.savePowerRegulationFailed("");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The save has the same three outcomes as the load: code "0" is success
                        // with no payload, another code forwards the server message, and a null
                        // reply reports an empty one.
                        if(baseResponse!=null&&baseResponse.getError_code().equals("0")){
                            iView.savePowerRegulationSuccess();
                        }else if(baseResponse!=null){
                            iView.savePowerRegulationFailed(baseResponse.getError_msg());
                        }else {
                            iView.savePowerRegulationFailed("");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(findPowerRegulationTaskSubscribe);
        unSubscribe(savePowerRegulationSubscribe);
    }
}
