/*
 * Backs the EMS wiring-mode settings screen, choosing between a cloud path and a local
 * device-command path based on whether a cloud serial number is stored. getData fills dataModel
 * with the wiring-mode bitmask, the CM flag and the derived PV meter count, and then calls
 * refreshData to update the view. It gets these either from one network call or from a
 * device-config query chained to a param-config query. The UI flips bits with setSelectValue and
 * sets pvMeterNum directly. saveData sends dataModel.getSendValue() back through the same chosen
 * path and fires setMeterSuccess, while reboot follows the same split and fires rebootSuccess.
 */
package com.norverio.connection.ems.wiring;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsWiringViewModel extends BaseEmsViewModel<EmsWiringInfoModel> {

    //参数保存成功
    public SingleLiveEvent<Void> setMeterSuccess = new SingleLiveEvent<>();

    //重启成功
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * Cloud mode applies whenever EmsDataManager holds a non-empty cloud serial; getData, saveData
     * and reboot all branch on this check.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsWiringMode(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                // Only error code "0" with non-null data updates the model. Any
                                // other reply shows the server message, if there is one, and
                                // leaves the model and view untouched.
                                if ("0".equals(response.getError_code()) && response.getData() != null) {
                                    dataModel.wiringMode = response.getData().getType();
                                    dataModel.withCm1 = response.getData().isHasCmFlag();
                                    // The PV meter count is derived from the wiring mode rather
                                    // than sent by the server, so it must be computed after
                                    // wiringMode is assigned.
                                    dataModel.pvMeterNum = dataModel.getPvMeterNum(dataModel.wiringMode);
                                    refreshData();
                                } else {
                                    if (!TextUtils.isEmpty(response.getError_msg())) {
                                        ToastUtils.showShort(response.getError_msg());
                                    }
                                }
                            }
                            , e -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            });
        } else {
            // The dialog shown here stays up across both chained local queries. Only
            // getWiringMode's callbacks or the error callback below hide it.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(context,
                    list -> {
                        // Reset before scanning so that a true value from an earlier load does not
                        // survive a device list without any CM device; a null list leaves it
                        // false.
                        dataModel.withCm1 = false;
                        if (list != null) {
                            for (EmsDeviceBean emsDeviceBean : list) {
                                if (EmsDeviceBean.isCMDevice(emsDeviceBean.getSn())) {
                                    dataModel.withCm1 = true;
                                    break;
                                }
                            }
                        }
                        // The param query starts only after the device config succeeds, so withCm1
                        // is already settled when setData refreshes the view.
                        getWiringMode(context);
                    }
                    , () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    /**
     * Second step of the local load; on success setData reads the freshly fetched configuration
     * from EmsDataManager rather than from the callback argument.
     */
    private void getWiringMode(Context context){
        EmsCmdManager.getParamConfig(context,
                bean -> {
                    loadingDialogState.hideLoadingDialog();
                    setData();
                }
                , () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    public void saveData(Context context) {
        if (isFromNet()) {
            // The bitmask built by getSendValue is sent as a decimal string.
            EmsNetUtils.saveEmsWiringMode(EmsDataManager.getInstance().getCloudEmsSn(), String.valueOf(dataModel.getSendValue()))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                        loadingDialogState.hideLoadingDialog();
                                        if ("0".equals(response.getError_code())) {
                                            setMeterSuccess.call();
                                        } else {
                                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                                ToastUtils.showShort(response.getError_msg());
                                            }
                                        }
                                    }
                            , e -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
        } else {
            // The local save builds a new param bean that carries only the meter type, so no other
            // parameter is included in the command.
            EmsParamBean bean = new EmsParamBean();
            EmsParamBean.MeterBean meterBean = new EmsParamBean.MeterBean();
            meterBean.setType(String.valueOf(dataModel.getSendValue()));
            bean.setMeter(meterBean);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setMeterType(context, new EmsConfigBean(bean),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        // The cached meter type is updated only after the device confirms, so a
                        // later setData reads back the saved value.
                        EmsDataManager.getInstance().setMeterType(meterBean);
                        setMeterSuccess.call();
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // If the config, its params or its meter entry is missing, wiringMode and pvMeterNum keep
        // their previous values, but the view is still refreshed.
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getMeter() != null) {
            // The meter type string is parsed as an integer with no catch here, so a non-numeric
            // type raises NumberFormatException out of the success callback.
            dataModel.wiringMode = Integer.parseInt(emsConfigBean.getParam().getMeter().getType());
            dataModel.pvMeterNum = dataModel.getPvMeterNum(dataModel.wiringMode);
        }
        refreshData();
    }

    /**
     * The value names a bit position in wiringMode. Any exception, including an unparsable value,
     * is swallowed and reported as not selected.
     */
    public boolean isSelect(String value) {
        try {
            return Utils.isBitOne(dataModel.wiringMode, Integer.parseInt(value));
        } catch (Exception e) {

        }
        return false;
    }

    public void setPvMeterNum(int meterNum) {
        dataModel.pvMeterNum = meterNum;
        refreshData();
    }


    /**
     * Flips the bit named by value, so calling it twice with the same value restores the original
     * mask.
     */
    public void setSelectValue(String value) {
        if (isSelect(value)) {
            dataModel.wiringMode = Utils.setBitZero(dataModel.wiringMode, Integer.parseInt(value));
        } else {
            dataModel.wiringMode = Utils.setBitOne(dataModel.wiringMode, Integer.parseInt(value));
        }
        refreshData();
    }

    /**
     * Returns true if at least one option from the wiring value list has its bit set; an empty
     * list gives false.
     */
    public boolean isValueSelect() {
        for (ValueBean valueBean : dataModel.getWiringValueList()) {
            if (isSelect(valueBean.getValue())) {
                return true;
            }
        }
        return false;
    }

    public void reboot(android.content.Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                loadingDialogState.hideLoadingDialog();
                                if ("0".equals(response.getError_code())) {
                                    rebootSuccess.call();
                                } else {
                                    if (!TextUtils.isEmpty(response.getError_msg())) {
                                        ToastUtils.showShort(response.getError_msg());
                                    }
                                }
                            }
                            , e -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_set_failed);
                            });
        } else {
            loadingDialogState.showLoadingDialog();
            // The local reboot is sent as a device command; failure only shows a toast and never
            // fires rebootSuccess.
            EmsCmdManager.reboot(context,
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        rebootSuccess.call();
                    },
                    () -> {
                        ToastUtils.showShort(R.string.local_set_failed);
                        loadingDialogState.hideLoadingDialog();
                    });
        }
    }
}
