/*
 * Holds this screen's data and makes its two server calls: one starts an auto-upgrade for the
 * chosen serials and firmware types, and the other fetches that task's package info. Each call
 * runs on an IO thread and shows the shared loading dialog while it is in flight. On error_code
 * "0" it posts the data to a SingleLiveEvent that the activity observes. Any other code shows the
 * server message as a toast, and request failures show a generic error. The activity sets moduleSn
 * and upgradeHelperId directly after initData.
 */
package com.norverio.connection.upgrade.auto;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.upgrade.response.CheckDeviceUpgradeBean;
import com.norverio.connection.upgrade.response.GetAutoUpgradeProgressBean;
import com.norverio.connection.upgrade.response.StartCommonAutoUpgradeBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BluetoothUpgradeViewmodel extends BaseConnectionViewModel {
    public CheckDeviceUpgradeBean checkDeviceUpgradeBean;
    /**
     * Sent as uniqueIdentification with both requests, so the activity must set it before the
     * first tap.
     */
    public String moduleSn;
    public int upgradeHelperId;

    public SingleLiveEvent<CheckDeviceUpgradeBean> checkDeviceUpgradeBeanMutableLiveData = new SingleLiveEvent<>();

    public SingleLiveEvent<StartCommonAutoUpgradeBean> startCommonAutoBean = new SingleLiveEvent<>();

    public SingleLiveEvent<List<GetAutoUpgradeProgressBean>> getAutoUpgradeList = new SingleLiveEvent<>();

    /**
     * A null parse result leaves both the field and the LiveData untouched.
     */
    public void initData(String jsonData) {
        CheckDeviceUpgradeBean checkDeviceUpgradeBean = GsonUtils.fromJson(jsonData, CheckDeviceUpgradeBean.class);
        if (checkDeviceUpgradeBean != null) {
            this.checkDeviceUpgradeBean = checkDeviceUpgradeBean;
            checkDeviceUpgradeBeanMutableLiveData.setValue(checkDeviceUpgradeBean);
        }
    }

    public void startCommonAutoUpgrade(String json) {
        Map<String, Object> params = new HashMap<>();
        params.put("commonAutoUpgradeJson", json);
        params.put("uniqueIdentification", moduleSn);
        // The same upgradeType value, 2, is sent with every start request from this screen.
        params.put("upgradeType", 2);
        JsonHttpClient.getInstance().getRemoteApiService().startCommonAutoUpgrade(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only the string "0" counts as success. A non-zero code with an empty message
                    // ends with no notice, while the loading dialog is hidden on every path.
                    if ("0".equals(response.getError_code())) {
                        startCommonAutoBean.setValue(response.getData());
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

    /**
     * autoUpgradeSn is the comma-joined serial list built by the activity, e.g. "B1,B2"; the data
     * delivered is a list with one entry per task item.
     */
    public void getCommonAutoUpgradeProgress(String autoUpgradeNo, String autoUpgradeSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("autoUpgradeNo", autoUpgradeNo);
        params.put("autoUpgradeSn", autoUpgradeSn);
        params.put("uniqueIdentification", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().getCommonAutoUpgradeProgress(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        getAutoUpgradeList.setValue(response.getData());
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
