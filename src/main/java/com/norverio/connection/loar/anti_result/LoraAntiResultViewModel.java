/*
 * Loads and changes each device's export-limit enable flag through one of two paths. A stored
 * cloud LoRa SN selects network requests; otherwise commands go to devices by SN and bus address.
 * On the local path, initData fills the list, getReadStatusCmdList builds the reads, parseReadData
 * applies the replies, and a write's outcome returns through checkSendResult, linked to its toggle
 * by antiResultCache. On the network path, getInfo lists the states and saveDeviceAntiEnable
 * writes one. Both paths correct the list through resetResultEnable, which stores the opposite of
 * its argument.
 */
package com.norverio.connection.loar.anti_result;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListDeviceAntiEnableResponse;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.loar.event.ResendResultEvent;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraAntiResultViewModel extends BaseEmsViewModel<LoraAntiResultModel> {
    /**
     * Holds the entry from the last local toggle. It stays set until the next toggle replaces it.
     */
    private LoraAntiResultModel.AntiResult antiResultCache;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    /**
     * This runs only on the local path. The list is cleared first, so repeated calls do not
     * duplicate devices.
     */
    public void initData() {
        if (!isFromNet()) {
            dataModel.resultList.clear();
            DeviceControlHelper deviceControlHelper = BleFunManager.getInstance().getDeviceControlHelper();
            List<DeviceControlHelper.BusAddressInfo> deviceList = deviceControlHelper.getLoraDeviceAddressList();
            for (DeviceControlHelper.BusAddressInfo busAddressInfo : deviceList) {
                dataModel.resultList.add(new LoraAntiResultModel.AntiResult(busAddressInfo.getSn(), busAddressInfo.getAddress()));
            }
        }
    }

    /**
     * Builds one read per device, addressed by SN and bus address. Each read is flagged to ignore
     * timeouts and errors and to show no error toast.
     */
    public List<SendDataBean> getReadStatusCmdList() {
        List<SendDataBean> metaDataList = new ArrayList<>();
        for (LoraAntiResultModel.AntiResult antiResult : dataModel.resultList) {
            SendDataBean sendDataBean = new SendDataBean(M2Param.M2_GET_EXPORT_LIMIT, M2Param.M2_GET_EXPORT_LIMIT);
            sendDataBean.setSn(antiResult.getSn());
            sendDataBean.setAddress(antiResult.getAddress());
            sendDataBean.setIgnoreTimeOut(true);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setShowErrorToast(false);
            metaDataList.add(sendDataBean);
        }
        return metaDataList;
    }

    public void setAntiResultCache(LoraAntiResultModel.AntiResult antiResultCache) {
        this.antiResultCache = antiResultCache;
    }

    public void checkSendResult(ResendResultEvent event) {
        // Acts only on a result for the SN cached by the last local toggle. On a failure, passing
        // the negated old state makes resetResultEnable set enable back to that old state and
        // redraw; a success makes the entry take the written state, the opposite of the old one.
        // The cache is not cleared afterwards.
        if (antiResultCache != null && antiResultCache.getSn().equals(event.getSn())) {
            if (!event.isSuccess()) {
                //恢复到原来的状态
                resetResultEnable(antiResultCache.getSn(), !antiResultCache.isEnable());
            } else {
                antiResultCache.setEnable(!antiResultCache.isEnable());
            }
        }
    }


    public List<SendDataBean> getWriteStatusCmdList(LoraAntiResultModel.AntiResult antiResult, boolean isChecked) {
        List<SendDataBean> list = new ArrayList<>();
        // Builds a single write command: the command key followed by 1 (on) or 0 (off), converted
        // with LocalUtils.tenTo16. A timeout or error reply is flagged to be ignored, so it reaches
        // the write result as a failure and the switch is restored.
        SendDataBean sendDataBean = new SendDataBean(M2Param.M2_SET_EXPORT_LIMIT, M2Param.M2_SET_EXPORT_LIMIT + LocalUtils.tenTo16(isChecked ? 1 : 0));
        sendDataBean.setSn(antiResult.getSn());
        sendDataBean.setAddress(antiResult.getAddress());
        sendDataBean.setIgnoreTimeOut(true);
        sendDataBean.setIgnoreError(true);
        list.add(sendDataBean);
        return list;
    }

    /**
     * When this runs the switch already shows isChecked. Because resetResultEnable stores the
     * negation of its argument, a failure passes isChecked and restores the old state, and a
     * success passes !isChecked and keeps the new one. For example, turning a switch on and
     * getting an error code of "1" leaves enable false.
     */
    public void saveDeviceAntiEnable(String sn, boolean isChecked) {
        EmsNetUtils.saveDeviceAntiEnable(sn, isChecked)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only an error code of exactly "0" counts as success; any other value,
                    // including null, is treated as failure.
                    if (!"0".equals(response.getError_code())) {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                        resetResultEnable(sn, isChecked);
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                        resetResultEnable(sn, !isChecked);
                    }
                }, throwable -> {
                    // A network or parsing error is handled like a rejected save: the switch
                    // reverts to its old state.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                    resetResultEnable(sn, isChecked);
                });
    }

    @Override
    public void getInfo(Context context) {
        // The base getInfo always runs first. Only the network path then requests the list,
        // because local states come from read commands.
        super.getInfo(context);
        if (isFromNet()) {
            EmsNetUtils.listDeviceAntiEnable(LoraDataManager.getInstance().getCloudLoraSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // The list is replaced only on code "0" with non-null data. Otherwise the
                        // previous entries stay and only the error message is shown.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.resultList.clear();
                            for (ListDeviceAntiEnableResponse.DeviceListBean deviceListBean : response.getData().getDeviceList()) {
                                dataModel.resultList.add(new LoraAntiResultModel.AntiResult(deviceListBean.getDeviceSn(), deviceListBean.isEnable()));
                            }
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        }
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Replies with any other function key are ignored here.
        if (M2Param.M2_GET_EXPORT_LIMIT.equals(receiveDataBean.getFunKey())) {
            for (LoraAntiResultModel.AntiResult antiResult : dataModel.resultList) {
                if (antiResult.getSn().equals(receiveDataBean.getSn())) {
                    // Characters 6 to 9 of the reply data are parsed as a hex number, and only
                    // exactly 1 counts as enabled. For example, "0001" gives true, while "0000" or
                    // "0002" gives false.
                    antiResult.setEnable(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16) == 1);
                }
            }
            // The list redraws after each matching reply, so the rows update device by device as
            // replies arrive.
            refreshData();
        }
    }

    /**
     * Sets enable to the opposite of isChecked on every entry with that SN, then redraws. Callers
     * pass the negation of the state they want.
     */
    private void resetResultEnable(String sn, boolean isChecked) {
        for (LoraAntiResultModel.AntiResult antiResult : dataModel.resultList) {
            if (antiResult.getSn().equals(sn)) {
                antiResult.setEnable(!isChecked);
            }
        }
        refreshData();
    }
}
