/*
 * Fills one EManagerBasicInfoModel with device identity, 4G, Ethernet, Wi-Fi, export-limit and
 * Bluetooth password details from one of two sources, picked by isFromNet each time it is called.
 * With a cloud serial set, getData makes one network request and publishes through _dataModel.
 * Without one, getData runs local commands, while getDataModelLiveData merges the shared EMS
 * config LiveData with _dataModel in a MediatorLiveData. Both paths, and changeDisplayPsw, write
 * into the same inherited dataModel instance and republish that object rather than a copy.
 */
package com.norverio.connection.sep.basic_info;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerBasicInfoViewModel extends BaseEmsViewModel<EManagerBasicInfoModel> {

    /**
     * 是否云端
     */
    public boolean isFromNet() {
        // Cloud mode depends only on the singleton's cloud serial: null or empty means local mode.
        // Because it is read on every call, getData and getDataModelLiveData can pick different
        // modes if the serial changes between calls.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            // The dialog is shown here and again in doOnSubscribe; both the success and error
            // callbacks hide it.
            loadingDialogState.showLoadingDialog();
            // The request runs on the io scheduler and results arrive on the Android main thread,
            // which LiveData.setValue below requires.
            EmsNetUtils.getEmsInfo(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error_code "0" and non-null data. Any other response
                        // leaves dataModel unchanged and shows error_msg only when it is
                        // non-empty, so a failure with no message gives no feedback.
                        if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                            dataModel.model = baseResponse.getData().getEmsType();
                            dataModel.sn = baseResponse.getData().getEmsSn();
                            dataModel.pcCode = baseResponse.getData().getEmsPc();
                            dataModel.firmwareVer = baseResponse.getData().getEmsFw();
                            dataModel.hardwareVer = baseResponse.getData().getEmsHw();
                            dataModel.softwareVer = baseResponse.getData().getEmsSw();
                            dataModel.show4G = baseResponse.getData().is4G();
                            dataModel.showEth = baseResponse.getData().isEth();
                            dataModel.showWifi = baseResponse.getData().isWifi();
                            // The 4G, Ethernet and Wi-Fi groups read the same status, MAC, IP,
                            // mask and gateway getters, so in cloud mode those three sections
                            // always hold identical values; getRssi likewise feeds both signal4G
                            // and rssiWifi.
                            dataModel.connect4G = baseResponse.getData().getStatus();
                            dataModel.mac4G = baseResponse.getData().getMacAddress();
                            dataModel.ip4G = baseResponse.getData().getIp();
                            dataModel.mask4G = baseResponse.getData().getNetMask();
                            dataModel.gateway4G = baseResponse.getData().getGatewayAddress();
                            dataModel.net4G = baseResponse.getData().getMode();
                            dataModel.signal4G = baseResponse.getData().getRssi();
                            dataModel.operator4G = baseResponse.getData().getOperator();
                            dataModel.imei4G = baseResponse.getData().getImei();
                            dataModel.ccid4G = baseResponse.getData().getIccid();
                            dataModel.errCode4G = baseResponse.getData().getErrCode();
                            dataModel.connectEth = baseResponse.getData().getStatus();
                            dataModel.macEth = baseResponse.getData().getMacAddress();
                            dataModel.ipEth = baseResponse.getData().getIp();
                            dataModel.maskEth = baseResponse.getData().getNetMask();
                            dataModel.gatewayEth = baseResponse.getData().getGatewayAddress();
                            dataModel.dnsEth = baseResponse.getData().getDns();
                            dataModel.connectWifi = baseResponse.getData().getStatus();
                            dataModel.macWifi = baseResponse.getData().getMacAddress();
                            dataModel.ipWifi = baseResponse.getData().getIp();
                            dataModel.maskWifi = baseResponse.getData().getNetMask();
                            dataModel.gatewayWifi = baseResponse.getData().getGatewayAddress();
                            dataModel.ssidWifi = baseResponse.getData().getSsid();
                            dataModel.rssiWifi = baseResponse.getData().getRssi();
                            dataModel.isExportLimitShow = baseResponse.getData().isAntiShow();
                            dataModel.exportLimitEnable = baseResponse.getData().isAntiStatus();
                            // String.valueOf yields the text that getExportLimitModeString
                            // switches on, for example a mode of 2 becomes "2" and maps to the
                            // phase current label; unmatched text maps to an empty label.
                            dataModel.exportLimitMode = String.valueOf(baseResponse.getData().getAntiMode());
                            dataModel.isBlePswShow = baseResponse.getData().isEnableBluePassword();
                            // The cloud password is passed through SaltEnCodeHelper.getDeString
                            // only when non-empty, otherwise it becomes "". The local path stores
                            // the password exactly as received.
                            dataModel.blePsw = TextUtils.isEmpty(baseResponse.getData().getBluePassword()) ? "" : SaltEnCodeHelper.getDeString(baseResponse.getData().getBluePassword());

                            // In local mode the mediator built in getDataModelLiveData also
                            // forwards _dataModel, so a value set here reaches observers in either
                            // mode.
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        // Any thrown error, network or mapping, ends with the generic data-error
                        // toast and no model update.
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // Local mode has two steps, and the anti-reflux request only starts after
            // getParamConfig succeeds. The emsParamBean argument is not read; base, network and
            // Bluetooth fields come from the config LiveData observed in getDataModelLiveData.
            EmsCmdManager.getParamConfig(context, emsParamBean -> {
                        loadingDialogState.hideLoadingDialog();
                        // When time-of-use export limit is supported, export-limit values come
                        // only from this separate request. The check before the antiControl block
                        // in getDataModelLiveData skips the config's antiControl in that case, so
                        // the two sources never both write the export-limit fields. When it is not
                        // supported, nothing further happens here.
                        if (EmsDataManager.getInstance().isSupportTimeOfUserExportLimit()) {
                            EmsCmdManager.getAntiRefluxConfig(context, emsAntiRefluxConfigBean -> {
                                        loadingDialogState.hideLoadingDialog();
                                        // A missing antiControl leaves the export-limit fields at
                                        // their previous values, but refreshData still runs.
                                        if (emsAntiRefluxConfigBean.getAntiControl() != null) {
                                            dataModel.isExportLimitShow = true;
                                            dataModel.exportLimitEnable = emsAntiRefluxConfigBean.getAntiControl().isEnable();
                                            dataModel.exportLimitMode = String.valueOf(emsAntiRefluxConfigBean.getAntiControl().getMode());
                                        }
                                        refreshData();
                                    },
                                    () -> {
                                        loadingDialogState.hideLoadingDialog();
                                        ToastUtils.show(R.string.local_data_error);
                                    });
                        }
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    @Override
    public LiveData<EManagerBasicInfoModel> getDataModelLiveData() {
        // A new MediatorLiveData is built on each local-mode call, while cloud mode returns the
        // same _dataModel each time.
        if (isFromNet()) {
            return _dataModel;
        } else {
            MediatorLiveData<EManagerBasicInfoModel> mediatorLiveData = new MediatorLiveData<>();
            // Each config emission copies only the sections that are present; absent sections keep
            // whatever dataModel already held, including values from an earlier emission.
            mediatorLiveData.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), emsConfigBean -> {
                if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
                    EmsParamBean.BaseBean baseBean = emsConfigBean.getParam().getBase();
                    dataModel.model = baseBean.getModel();
                    dataModel.sn = baseBean.getSn();
                    dataModel.pcCode = baseBean.getPc();
                    dataModel.firmwareVer = baseBean.getFwVersion();
                    dataModel.hardwareVer = baseBean.getHwVersion();
                    dataModel.softwareVer = baseBean.getSwVersion();
                    dataModel.show4G = baseBean.is4G();
                    dataModel.showEth = baseBean.isEth();
                    dataModel.showWifi = baseBean.isWifi();
                }

                if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getModule4G() != null) {
                    EmsParamBean.Module4GBean bean = emsConfigBean.getParam().getModule4G();
                    dataModel.connect4G = bean.getStatus();
                    dataModel.mac4G = bean.getMac();
                    dataModel.ip4G = bean.getIp();
                    dataModel.mask4G = bean.getNetmask();
                    dataModel.gateway4G = bean.getGateway();
                    dataModel.net4G = bean.getMode();
                    dataModel.signal4G = bean.getRssi();
                    dataModel.operator4G = bean.getOperator();
                    dataModel.imei4G = bean.getImei();
                    dataModel.ccid4G = bean.getIccid();
                    dataModel.errCode4G = bean.getErrcode();
                }

                if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getNetwork() != null) {
                    EmsParamBean.NetworkBean bean = emsConfigBean.getParam().getNetwork();
                    dataModel.connectEth = bean.getStatus();
                    dataModel.macEth = bean.getLan1Mac();
                    dataModel.ipEth = bean.getLan1Ip();
                    dataModel.maskEth = bean.getLan1Mask();
                    dataModel.gatewayEth = bean.getLan1Gw();
                    dataModel.dnsEth = bean.getLan1Dns();
                }

                if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getWifi() != null) {
                    EmsParamBean.WifiInfoBean bean = emsConfigBean.getParam().getWifi();
                    dataModel.connectWifi = bean.getStatus();
                    dataModel.macWifi = bean.getMac();
                    dataModel.ipWifi = bean.getIp();
                    dataModel.maskWifi = bean.getNetmask();
                    dataModel.gatewayWifi = bean.getGateway();
                    dataModel.ssidWifi = bean.getSsid();
                    dataModel.rssiWifi = bean.getRssi();
                }

                // Skipped when time-of-use export limit is supported, so that config does not
                // overwrite the result of the anti-reflux request in getData.
                if (!EmsDataManager.getInstance().isSupportTimeOfUserExportLimit() && emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getAntiControl() != null) {
                    EmsParamBean.AntiControlBean antiControl = emsConfigBean.getParam().getAntiControl();
                    dataModel.isExportLimitShow = true;
                    dataModel.exportLimitEnable = antiControl.isEnable();
                    dataModel.exportLimitMode = String.valueOf(antiControl.getMode());
                }

                if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBlue() != null) {
                    EmsParamBean.BlueBean blueBean = emsConfigBean.getParam().getBlue();
                    dataModel.isBlePswShow = blueBean.isPswOn();
                    dataModel.blePsw = blueBean.getPassword();
                }
                // Publishes the same mutable instance even when emsConfigBean is null and nothing
                // was copied.
                mediatorLiveData.setValue(dataModel);
            });
            // Forwards _dataModel so updates set there, such as a cloud response, also reach
            // local-mode observers.
            mediatorLiveData.addSource(_dataModel, mediatorLiveData::setValue);
            return mediatorLiveData;
        }
    }

    /**
     * Only flips the plaintext password flag on the shared model and sends no request. The cloud
     * path never sets displayPsw, so it keeps its toggled value across reloads.
     */
    public void changeDisplayPsw() {
        dataModel.displayPsw = !dataModel.displayPsw;
        refreshData();
    }

}
