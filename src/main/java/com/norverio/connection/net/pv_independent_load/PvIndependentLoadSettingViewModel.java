/*
 * Loads and saves the PV independent load flag through the remote API with RxJava. Requests run on
 * the io scheduler, and results come back on the main thread. The loading dialog is shown on
 * subscribe and hidden in both the success and error handlers. A failed save flips the flag back
 * with changeEnable, and a successful one fires saveSuccessEvent, which the fragment observes to
 * reload. The local read path sends a single parameter command.
 */
package com.norverio.connection.net.pv_independent_load;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PvIndependentLoadSettingViewModel extends BaseSendViewModel<PvIndependentLoadSettingSettingModel> {

    /**
     * Fired only by a save with error_code "0". It carries no payload.
     */
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    /**
     * Inverts the switch value, then calls refreshData so the item list is rebuilt with the new
     * state. Used to undo a toggle after a cancel or a failed save.
     */
    public void changeEnable() {
        dataModel.pvIndependentLoadEnable.setEnable(!dataModel.pvIndependentLoadEnable.isEnable());
        refreshData();
    }

    /**
     * The request body is just {"deviceSn": deviceSn}. Every field of the model is overwritten
     * only when the response succeeds.
     */
    public void getDataFromNet(String deviceSn) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceSn", deviceSn);
        JsonHttpClient.getInstance().getRemoteApiService()
                .getPvIndependentLoadEnable(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryPvIndependentLoadEnableResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // Success needs error_code exactly "0" and non-null data. Enable and
                    // enableSave are true only for 1, so a value of 2 reads as false.
                    if ("0".equals(queryPvIndependentLoadEnableResponse.getError_code()) && queryPvIndependentLoadEnableResponse.getData() != null) {
                        dataModel.pvIndependentLoadEnable.setEnable(queryPvIndependentLoadEnableResponse.getData().getEnable() == 1);
                        dataModel.canSave = queryPvIndependentLoadEnableResponse.getData().getEnableSave() == 1;
                        dataModel.currentWarrantyPeriod = queryPvIndependentLoadEnableResponse.getData().getCurrentWarrantyPeriod();
                        dataModel.reduceWarrantyPeriod = queryPvIndependentLoadEnableResponse.getData().getReduceWarrantyPeriod();
                        refreshData();
                    } else {
                        // A failed response leaves the model untouched and shows a toast only when
                        // the server sent a non-empty message.
                        if (!TextUtils.isEmpty(queryPvIndependentLoadEnableResponse.getError_msg())) {
                            ToastUtils.showShort(queryPvIndependentLoadEnableResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A transport or parse error hides the dialog and shows the generic data
                    // error. The model is left unchanged.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    public void saveDataToNet(String deviceSn) {
        Map<String, Object> requestBody = new HashMap<>();
        requestBody.put("deviceSn", deviceSn);
        // Sends the state the user just toggled to, mapping true to 1 and false to 0.
        requestBody.put("enable", dataModel.pvIndependentLoadEnable.isEnable() ? 1 : 0);
        JsonHttpClient.getInstance().getRemoteApiService()
                .savePvIndependentLoadEnable(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(basicResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(basicResponse.getError_code())) {
                        saveSuccessEvent.call();
                    } else {
                        if (!TextUtils.isEmpty(basicResponse.getError_msg())) {
                            ToastUtils.showShort(basicResponse.getError_msg());
                        }
                        // The server kept its old value, so the local flag is flipped back to
                        // match it.
                        changeEnable();
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                    // A failed request is treated like a rejected save: the toggle is undone so
                    // the switch does not show an unsaved state.
                    changeEnable();
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // The local read consists of exactly one command, M2_GET_RS_485_PARAM_1.
        cmdList.add(new SendDataBean(M2Param.M2_GET_RS_485_PARAM_1));
        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
    }

    @Override
    protected List<SendDataBean> getWriteCmd(PvIndependentLoadSettingSettingModel pvIndependentLoadOffGridSettingSettingModel) {
        return new ArrayList<>();
    }

}
