package com.norverio.connection.net.aio3.upload_setting;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadSettingViewModel extends BaseSendViewModel<UploadSettingModel> {

    public void getDataFromNet(String deviceSn) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("moduleSn", deviceSn);
        // Callbacks are moved to the main thread with observeOn, so lceState updates and toasts
        // run on the UI thread.
        JsonHttpClient.getInstance().getRemoteApiService()
                .getAio3DataReportSettings(mParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // A read counts as a success only when error_code is "0" and data is non-null.
                    // dataReportEnable goes through uploadEnable.setValue, so it changes bit 0 of
                    // maskFun rather than a separate field. On failure, a blank error message
                    // gives no toast at all.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        //获取成功
                        dataModel.uploadEnable.setValue(response.getData().getDataReportEnable());
                        //刷新
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, error -> {
                    // On a transport error the model stays as it was and no toast is shown.
                    lceState.showError();
                });
    }

    public void saveDataToNet(String deviceSn) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("moduleSn", deviceSn);
        // Sends uploadEnable's current value, which is derived from bit 0 of maskFun, so it is
        // always "1" or "0".
        mParams.put("dataReportEnable", dataModel.uploadEnable.getValue());
        JsonHttpClient.getInstance().getRemoteApiService()
                .saveAio3DataReportSettings(mParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // A save succeeds on error_code "0" alone; the response data is not read.
                    if ("0".equals(response.getError_code())) {
                        //保存成功
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, error -> {
                    lceState.showError();
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmds = new ArrayList<>();
        //读取功能掩码
        cmds.add(SendDataBean.at("0AT+MFUNMASK?", "0AT+MFUNMASK?"));
        return cmds;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UploadSettingModel model) {
        List<SendDataBean> cmds = new ArrayList<>();
        //功能掩码
        cmds.add(SendDataBean.at("0AT+MFUNMASK=", "0AT+MFUNMASK=" + model.maskFun));
        return cmds;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // A reply containing "ERROR" in any letter case shows a toast and leaves the model
        // unchanged.
        if (receiveDataBean.getData().toUpperCase().contains("ERROR")) {
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
        // The reply must start with "0+MFUNMASK=" and answer the read key. If the parsed text is
        // not numeric, it is ignored silently with no refresh.
        if (receiveDataBean.getData().startsWith("0+MFUNMASK=")) {
            if (receiveDataBean.getFunKey().equals("0AT+MFUNMASK?")) {
                String maskFun = BluFiUtils.parseNormalReceiveCustomData("0+MFUNMASK=", receiveDataBean.getData());
                if (Utils.isNumeric(maskFun)) {
                    //整数
                    dataModel.maskFun = Integer.parseInt(maskFun);
                    //刷新
                    refreshData();
                }
            }
        }
    }
}
