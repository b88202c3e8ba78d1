/*
 * Loads and saves the grid-type selection by one of two routes and stores it in
 * dataModel.curGridType. The remote route calls an HTTP API with moduleSn sent as emsSn. The
 * device route uses AT commands built by getReadCmd and getWriteCmd, and their replies come back
 * through parseReadData. The fragment sets isFormNet and moduleSn from its arguments in initView,
 * then chooses a route by the flag. Remote calls run on the io scheduler and deliver their result
 * on the main thread. The loading dialog opens on subscribe and closes on every outcome.
 */
package com.norverio.connection.sec_c.grid_type;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.message.cmd.AtStringCmd;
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

public class Sec_cGridSettingViewModel extends BaseSendViewModel<Sec_cGridSettingModel> {

    /**
     * Defaults to false, which selects the device route when no argument sets it.
     */
    public boolean isFormNet;
    /**
     * Sent as the emsSn parameter in both remote calls; null if the fragment had no arguments.
     */
    public String moduleSn;
    /**
     * A read counts as successful only when error_code is "0" and data is present. The integer
     * grid type is turned into text to match an option value, so 1 becomes "1" and selects
     * three-phase three-wire.
     */
    public void getDataFromNet() {
        Map<String, Object> params = new HashMap<>();
        params.put("emsSn", this.moduleSn);
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getGridTypeSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Closed before the branch so the dialog goes away for both success and error
                    // codes.
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && response.getData()!=null) {
                        dataModel.curGridType.setValue(String.valueOf(response.getData().getGridType()));
                        refreshData();
                    } else {
                        // An error code with an empty message shows nothing, so the user gets no
                        // feedback in that case.
                        if (! TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    // A transport or parsing failure shows a generic data-error message instead of
                    // the server's text.
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }
    public void saveDataToNet() {
        Map<String, Object> params = new HashMap<>();
        params.put("emsSn", this.moduleSn);
        // The selection is sent as an integer, so "1" goes out as 1. A null or non-numeric value
        // throws NumberFormatException here, before the request is made or the dialog is shown.
        params.put("gridType", Integer.parseInt(dataModel.curGridType.getValue()));
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveGridTypeSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Success depends only on error_code "0"; the response data is not read.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (! TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }



    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> beans = new ArrayList<>();
        // One read command keyed "read_grid_type"; parseReadData accepts only replies carrying
        // this same key.
        beans.add(SendDataBean.atCmdBean("read_grid_type", AtStringCmd.readDefault(BlufiConstants.AT_GRID_TYPE)));
        return beans;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(Sec_cGridSettingModel model) {
        List<SendDataBean> beans = new ArrayList<>();
        // Writes the current selection from dataModel as the AT value under the key
        // "write_grid_type".
        beans.add(SendDataBean.at("write_grid_type", AtStringCmd.writeDefault(BlufiConstants.AT_GRID_TYPE,
                dataModel.curGridType.getValue()).stringData()));
        return beans;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        String value = receiveDataBean.getData();
        if("read_grid_type".equals(receiveDataBean.getFunKey())) {
            // A reply that contains "ERROR" in any letter case, such as "error", is ignored and
            // the previous selection stays. Any other reply text is stored as the new value and
            // the list is refreshed.
            if(!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                dataModel.curGridType.setValue(value);
                refreshData();
            }
        }
    }
}
