/*
 * Loads and saves a device's communication-system configuration over HTTP through RxJava. getData
 * writes the response into the shared dataModel and sets the one-shot canEdit flag from the
 * record's age. saveData sends dataModel.uploadPoint for the same device. Both requests run on the
 * io scheduler and handle results on the main thread. The loading dialog is shown on subscribe and
 * hidden in both the success and error callbacks, so it never stays up after a reply or failure.
 */
package com.norverio.connection.net.activity.communication_sys;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunicationSettingViewModel extends BaseEmsViewModel<CommunicationSysSettingModel> {
    /**
     * Set on each successful load: false when the record is under ten minutes old or its age
     * cannot be computed, otherwise true.
     */
    public SingleLiveEvent<Boolean> canEdit = new SingleLiveEvent<>();


    public void getData(Context context, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        JsonHttpClient.getInstance().getJsonApiService().getCommunicationSysConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // A non-"0" code or missing data stops here, leaving dataModel and canEdit as
                    // they were. A server message is shown only when it is non-empty.
                    if (!"0".equals(response.getError_code()) || response.getData() == null) {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                        return;
                    }
                    dataModel.moduleSn.setValue(response.getData().getModuleSn());
                    // uploadPoint is reset to an empty string on every successful load, so
                    // saveData sends "" unless the UI sets a value first.
                    dataModel.uploadPoint.setValue("");
                    dataModel.createTime = response.getData().getCreateTime();
                    refreshData();
                    //T+10分钟前 应该新增提示，可修改数据
                    String currentTime = Utils.getCurrentTime();
                    // Example: created 09:55 and now 10:03 gives {0,0,8}, so editing is locked and
                    // the hint toast shows. At 10:06 it gives {0,0,11}, and {0,1,2} also unlocks
                    // because the hour part is above zero.
                    long[] distanceTime = Utils.getDistanceTime(dataModel.createTime, currentTime);
                    if (distanceTime != null) {
                        //创建时间到当前时间  天 小时 分钟
                        if (distanceTime[0] <= 0 && distanceTime[1] <= 0 && distanceTime[2] < 10) {
                            canEdit.setValue(false);
                            ToastUtils.showShort(R.string.local_expert_param_setting);
                        } else {
                            canEdit.setValue(true);
                        }
                    } else {
                        // When no difference is returned, editing stays locked and no toast is
                        // shown.
                        canEdit.setValue(false);
                    }

                }, throwable -> {
                    // Transport or parsing failures only close the dialog and show a generic
                    // error; canEdit is not touched.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    public void saveData(Context context, String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The value is read when the request is built, so later edits to uploadPoint do not affect
        // a request already in flight.
        map.put("value", dataModel.uploadPoint.getValue());
        JsonHttpClient.getInstance().getJsonApiService().saveCommunicationSysConfig(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only "0" counts as success. Any other code shows the server message if one
                    // exists, and otherwise shows nothing.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }
}
