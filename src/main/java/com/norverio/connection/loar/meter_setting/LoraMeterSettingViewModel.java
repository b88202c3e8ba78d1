/*
 * Decides which LoRa meter setting entries appear and runs the reboot and factory-reset commands.
 * It uses the cloud API when LoraDataManager holds a cloud SN and LoraCmdManager otherwise. A
 * successful command fires a one-shot event that the fragment turns into a countdown, while
 * failures show a toast and fire nothing. The loading dialog is shown while a command runs and
 * hidden in every outcome.
 */
package com.norverio.connection.loar.meter_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraMeterSettingViewModel extends BaseEmsViewModel<LoraMeterSettingModel> {

    /**
     * Fired only after a reboot succeeds in either mode; carries no value.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> resetFactorySuccess = new SingleLiveEvent<>();

    /**
     * Same cloud-mode test as the main menu: a non-empty cloud SN selects the network API.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    /**
     * Cloud mode lists four keys. Local mode adds network settings and network check, plus
     * communication settings only when gotoType is 1, so local with gotoType 0 gives five keys.
     * The order here becomes the row order in the fragment.
     */
    public void setMenuData() {
        List<String> menus = new ArrayList<>();
        if (isFromNet()) {
            menus.add("REMOTE_NLM_RESTORE_SETTINGS");
            menus.add("REMOTE_NLM_DEVICE_RESTART");
            menus.add("REMOTE_NLM_COMMUNICATION_SETTING");
            menus.add("REMOTE_NLM_TRANSFORMER_CALIBRATION");
        } else {
            menus.add("REMOTE_NLM_RESTORE_SETTINGS");
            menus.add("REMOTE_NLM_DEVICE_RESTART");
            menus.add("REMOTE_NLM_NETWORK_SETTINGS");
            if (1 == BleDataManager.getInstance().getGotoType()) {
                menus.add("REMOTE_NLM_COMMUNICATION_SETTING");
            }
            menus.add("REMOTE_NLM_NETWORK_CHECK");
            menus.add("REMOTE_NLM_TRANSFORMER_CALIBRATION");
        }
        LoraDataManager.getInstance().filterMenu(menus);
        // Cleared first so repeated refreshes do not duplicate rows.
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(menus);
        refreshData();
    }

    public void reboot(Context context) {
        if (isFromNet()) {
            // doOnSubscribe shows the dialog when the request starts. Only error code "0" counts
            // as success; other codes show the server message if one is sent.
            EmsNetUtils.emsRestart(LoraDataManager.getInstance().getCloudLoraSn()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                                loadingDialogState.hideLoadingDialog();
                                if ("0".equals(baseResponse.getError_code())) {
                                    rebootSuccess.call();
                                } else {
                                    if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                        ToastUtils.showShort(baseResponse.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
        } else {
            loadingDialogState.showLoadingDialog();
            // Both callbacks hide the dialog; only success fires rebootSuccess.
            LoraCmdManager.setModuleReset(context, () -> {
                loadingDialogState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }
    }

    /**
     * Mirrors reboot with the factory-reset endpoint and command, firing resetFactorySuccess
     * instead.
     */
    public void resetFactory(Context context) {
        if (isFromNet()) {
            EmsNetUtils.restoreFactorySettings(LoraDataManager.getInstance().getCloudLoraSn()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                                loadingDialogState.hideLoadingDialog();
                                if ("0".equals(baseResponse.getError_code())) {
                                    resetFactorySuccess.call();
                                } else {
                                    if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                        ToastUtils.showShort(baseResponse.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
        } else {
            loadingDialogState.showLoadingDialog();
            LoraCmdManager.resetFactory(context, () -> {
                loadingDialogState.hideLoadingDialog();
                resetFactorySuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }
    }
}
