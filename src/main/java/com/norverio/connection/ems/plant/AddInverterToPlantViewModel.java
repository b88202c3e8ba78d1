/*
 * Validates the edited inverter list and sends it to the server through one of two requests,
 * chosen by whether a module SN is shown. With a module SN, the whole list goes as JSON to
 * savePlantEmsInfo. Without one, the serial numbers, aliases and powers are joined into parallel
 * comma lists for addInverter. Both requests run on the io scheduler, deliver on the main thread,
 * show the loading dialog while pending, and fire addSuccessEvent when the server returns error
 * code "0".
 */
package com.norverio.connection.ems.plant;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 添加逆变器到电站
 */
public class AddInverterToPlantViewModel extends BaseEmsViewModel<AddInverterToPlantModel> {

    /**
     * Observed by AddInverterToPlantFragment, which shows a toast and finishes the activity.
     */
    public SingleLiveEvent<Void> addSuccessEvent = new SingleLiveEvent<>();

    @Override
    public void saveInfo(Context context) {
        //校验是否有空
        for (AddInverterToPlantModel.AddInverterInfoBean item : dataModel.addInverterInfoBeanList) {
            // Every row needs a rated power; the first empty one stops the save with a prompt
            // naming that field. The alias is not checked.
            if (TextUtils.isEmpty(item.ratedPower)) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_component_power));
                return;
            }
        }
        // System power is required only when its field is shown, as decided by isWithSystemPower.
        if (dataModel.isWithSystemPower()) {
            if (TextUtils.isEmpty(dataModel.systemPower)) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_plant_capacity));
                return;
            }
        }

        if (dataModel.showModuleSn) {
            Map<String, Object> params = new HashMap<>();
            params.put("plantUid", dataModel.plantUid);
            params.put("emsModuleSn", dataModel.moduleSn);
            params.put("moduleBindInfoStr", GsonUtils.toJson(dataModel.addInverterInfoBeanList));
            JsonHttpClient.getInstance().getRemoteApiService()
                    .savePlantEmsInfo(params)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Any other code counts as failure. The server message is shown only when
                        // it is non-empty; otherwise nothing is shown.
                        if ("0".equals(baseResponse.getError_code())) {
                            addSuccessEvent.call();
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // Network or parse errors hide the dialog and show a generic failure
                        // toast.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            // Returns so the addInverter path below is skipped.
            return;
        }

        // Example: rows (A, alias x, 5) and (B, alias y, 6) give deviceList "A,B", aliasesList
        // "x,y" and powerList "5,6". The same index in each list refers to the same inverter.
        StringBuilder deviceListStr = new StringBuilder();
        StringBuilder aliasesListStr = new StringBuilder();
        StringBuilder powerListStr = new StringBuilder();
        for (AddInverterToPlantModel.AddInverterInfoBean item : dataModel.addInverterInfoBeanList) {
            if (deviceListStr.length() > 0) {
                deviceListStr.append(",");
            }
            deviceListStr.append(item.deviceSn);
            // The alias separator is keyed on powerListStr. That builder is non-empty from the
            // second row on, because every ratedPower passed the empty check above.
            if (powerListStr.length() > 0) {
                aliasesListStr.append(",");
            }
            aliasesListStr.append(item.aliases);
            if (powerListStr.length() > 0) {
                powerListStr.append(",");
            }
            powerListStr.append(item.ratedPower);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", dataModel.plantUid);
        params.put("deviceList", deviceListStr.toString());
        params.put("aliasesList", aliasesListStr.toString());
        params.put("powerList", powerListStr.toString());
        // plantSystemPower is sent only when its field was shown, and so already checked as
        // non-empty.
        if (dataModel.isWithSystemPower()) {
            params.put("plantSystemPower", dataModel.systemPower);
        }

        JsonHttpClient.getInstance().getRemoteApiService()
                .addInverter(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(baseResponse.getError_code())) {
                        addSuccessEvent.call();
                    } else {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * position comes from the adapter and indexes addInverterInfoBeanList directly.
     */
    public void removeDevice(int position) {
        dataModel.addInverterInfoBeanList.remove(position);
        refreshData();
    }

    /**
     * Hides the module SN section; after this, saveInfo uses the addInverter path.
     */
    public void removeModuleSn() {
        dataModel.showModuleSn = false;
        refreshData();
    }
}
