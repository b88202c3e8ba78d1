/*
 * Loads and stores the NATS setting from one of two sources and copies results into the shared
 * NatsSettingModel. With isFormNet set, getDataFromNet and saveDataToNet call the remote API with
 * the module serial. The work runs on an IO thread, replies are handled on the main thread, and
 * each request is wrapped in the loading dialog. Otherwise the base class sends getReadCmd's AT
 * read command, passes replies to parseReadData by function key, and sends getWriteCmd's AT write
 * command carrying JSON. Both read paths end in refreshData so the screen redraws.
 */
package com.norverio.connection.sec_c.nats_setting;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.NatsBean;
import com.norverio.connection.ems.data.EmsCmdManager;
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

public class NatsSettingViewModel extends BaseSendViewModel<NatsSettingModel> {

    /**
     * Set by the fragment from its arguments before any read or save. It chooses between the
     * remote API and device commands.
     */
    public boolean isFormNet;
    public String moduleSn;

    public void getDataFromNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService()
                .getVnptServerConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // A reply counts as success only with error code "0" and non-null data. The
                    // enable and connect flags map 1 to true and any other value to false.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.natsSettingEnable.setEnable(response.getData().getServerEnable() == 1);
                        dataModel.host.setValue(response.getData().getServerDomain());
                        // Port arrives as a number and is kept as text for the edit field, so 4222
                        // becomes "4222".
                        dataModel.port.setValue(String.valueOf(response.getData().getServerPort()));
                        dataModel.nKey.setValue(response.getData().getnKey());
                        dataModel.isConnected = response.getData().getServerConnectStatus() == 1;
                        refreshData();
                    } else {
                        // A failure reply with an empty message shows no toast at all.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // The loading dialog is hidden on every outcome, and a transport error shows
                    // only a generic message.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    public void saveDataToNet() {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        map.put("serverEnable", dataModel.natsSettingEnable.isEnable() ? 1 : 0);
        map.put("serverDomain", dataModel.host.getValue());
        // Port must be decimal integer text. Integer.parseInt throws NumberFormatException on
        // blank or other text, before any request is made.
        map.put("serverPort", Integer.parseInt(dataModel.port.getValue()));
        map.put("nKey", dataModel.nKey.getValue());

        JsonHttpClient.getInstance().getRemoteApiService()
                .setVnptServerConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only code "0" counts as saved. The setting is not read back afterwards, so
                    // the status row keeps its old value.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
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
        List<SendDataBean> mData = new ArrayList<>();
        // parseReadData matches the function key "read_nats_setting" to recognise this command's
        // reply.
        mData.add(SendDataBean.atCmdBean("read_nats_setting", AtStringCmd.readDefault(BlufiConstants.AT_NATS_SETTING)));
        return mData;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(NatsSettingModel dataModel) {
        List<SendDataBean> mData = new ArrayList<>();
        NatsBean natsBean = new NatsBean();
        natsBean.setEnable(dataModel.natsSettingEnable.isEnable() ? 1 : 0);
        natsBean.setHost(dataModel.host.getValue());
        // Same rule as the remote save: the port text must parse as an integer or this throws
        // before any command is built.
        natsBean.setPort(Integer.parseInt(dataModel.port.getValue()));
        natsBean.setNkey(dataModel.nKey.getValue());
        // The whole setting goes out as NatsBean JSON inside one AT write command, with enable
        // sent as 1 or 0.
        mData.add(SendDataBean.at("write_nats_setting", AtStringCmd.writeDefault(BlufiConstants.AT_NATS_SETTING, EmsCmdManager.GSON.toJson(natsBean)).stringData()));
        return mData;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("read_nats_setting".equals(receiveDataBean.getFunKey())) {
            // A reply containing "ERROR" in any letter case is dropped and the model is left
            // unchanged. Otherwise the data is parsed as NatsBean JSON, and a null parse result is
            // ignored.
            if (!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                NatsBean natsBean = EmsCmdManager.GSON.fromJson(receiveDataBean.getData(), NatsBean.class);
                if (natsBean != null) {
                    dataModel.natsSettingEnable.setEnable(natsBean.getEnable() == 1);
                    dataModel.host.setValue(natsBean.getHost());
                    dataModel.port.setValue(String.valueOf(natsBean.getPort()));
                    dataModel.nKey.setValue(natsBean.getNkey());
                    dataModel.isConnected = natsBean.getStatus() == 1;
                    refreshData();
                }
            }
        }
    }

}
