/*
 * Drives the off-grid parallel settings screen over two paths. When a cloud EMS serial is set,
 * settings are read and saved through EmsNetUtils. Otherwise command strings are built for
 * multi-device sends, and their replies return through parseReadData and parseWriteDataEnd. Both
 * paths fill and edit the device list in dataModel, then call refreshData. After a parallel read
 * they report on settingConfigCorrectEvent whether the online devices agree. A save or write marks
 * per-device failures in showErrorTip and posts the online list on parallelResultEvent.
 */
package com.norverio.connection.sep.off_grid_parallel_setting;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.response.GetOffGridParallelSettingsResponse;
import com.norverio.connection.net.response.SaveOffGridParallelSettingsResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerOffGridParallelSettingViewModel extends BaseEmsViewModel<EManagerOffGridParallelSettingModel> {
    /**
     * Posted with the result of isSettingConfigCorrect after each full parallel read, from the
     * cloud or from local replies.
     */
    public SingleLiveEvent<Boolean> settingConfigCorrectEvent = new SingleLiveEvent<>();
    /**
     * Posted with the online devices after a save or write, once their showErrorTip flags are set.
     */
    public SingleLiveEvent<List<EManagerOffGridParallelSettingModel.ParallelDevice>> parallelResultEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<String>> refreshSnListEvent = new SingleLiveEvent<>();

    /**
     * The cloud path is chosen whenever EmsDataManager holds a non-empty cloud EMS serial. A null
     * or empty serial selects local commands.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Loads from the cloud only: it replaces the whole device list with the server's list, copying
     * the parallel master into parallelId. Without a cloud serial it does nothing.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getOffGridParallelSettings(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and a data object. Otherwise the server
                        // message is shown only if it is non-empty, and the current list is left
                        // as it is.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // Cleared before filling so that a reload never duplicates serials.
                            dataModel.parallelDeviceList.clear();
                            for (GetOffGridParallelSettingsResponse.DeviceListBean deviceListBean : response.getData().getDeviceList()) {
                                EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice = new EManagerOffGridParallelSettingModel.ParallelDevice();
                                parallelDevice.online = deviceListBean.isOnline();
                                parallelDevice.parallelId = deviceListBean.getParallelMaster();
                                parallelDevice.parallelMode = deviceListBean.getParallelMode();
                                parallelDevice.parallelNum = deviceListBean.getParallelNumber();
                                parallelDevice.sn = deviceListBean.getDeviceSn();
                                dataModel.parallelDeviceList.add(parallelDevice);
                            }
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // The loading dialog must be hidden on the error path too, or it would
                        // stay on screen.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        }
    }

    /**
     * Sends one entry per online device and leaves offline devices out. In open mode "2", each
     * device gets its list index as parallel master and the online count as number, so three
     * online devices get masters "0","1","2" and number "3". In any other mode all three fields
     * are "0".
     */
    public void saveDataToNet() {
        List<GetOffGridParallelSettingsResponse.DeviceListBean> list = new ArrayList<>();
        List<EManagerOffGridParallelSettingModel.ParallelDevice> onlineList = dataModel.getOnlineDeviceList();
        for (int i = 0; i < onlineList.size(); i++) {
            GetOffGridParallelSettingsResponse.DeviceListBean bean = new GetOffGridParallelSettingsResponse.DeviceListBean();
            bean.setDeviceSn(onlineList.get(i).sn);
            if ("2".equals(dataModel.parallelMode.getValue())) {
                bean.setParallelMaster(String.valueOf(i));
                bean.setParallelNumber(String.valueOf(onlineList.size()));
                bean.setParallelMode(dataModel.parallelMode.getValue());
            } else {
                bean.setParallelMaster("0");
                bean.setParallelNumber("0");
                bean.setParallelMode("0");
            }
            list.add(bean);
        }

        // doOnSubscribe shows the dialog when the request is subscribed, and both result callbacks
        // hide it.
        EmsNetUtils.saveOffGridParallelSettings(list).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saveResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(saveResponse.getError_code()) && saveResponse.getData() != null) {
                        // A device is flagged with showErrorTip unless the response lists its
                        // serial with success. A device absent from the response stays flagged.
                        for (EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice : onlineList) {
                            parallelDevice.showErrorTip = true;
                            for (SaveOffGridParallelSettingsResponse.DeviceListBean resultBean : saveResponse.getData().getDeviceList()) {
                                if (parallelDevice.sn.equals(resultBean.getDeviceSn()) && resultBean.isSuccess()) {
                                    parallelDevice.showErrorTip = false;
                                    break;
                                }
                            }
                        }
                        refreshData();
                        // Posts the same onlineList built before the request. Its entries are the
                        // model's own objects, now carrying the updated flags.
                        parallelResultEvent.setValue(onlineList);
                    } else {
                        if (!TextUtils.isEmpty(saveResponse.getError_msg())) {
                            ToastUtils.showShort(saveResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Re-checks which devices are present. The cloud path merges into the existing list, and the
     * local path asks the EMS for its device config.
     */
    public void refreshList(Context context) {
        if(isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getOffGridParallelSettings(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())
                                && response.getData() != null) {
                            // Every device starts offline, so any serial missing from the response
                            // stays offline.
                            dataModel.resetOnlineStatus();
                            for (GetOffGridParallelSettingsResponse.DeviceListBean deviceListBean : response.getData().getDeviceList()) {
                                boolean find = false;
                                for (EManagerOffGridParallelSettingModel.ParallelDevice device : dataModel.parallelDeviceList) {
                                    // A known serial only has its online flag updated and keeps
                                    // its parallel fields. A new serial is appended with all
                                    // fields taken from the server.
                                    if (device.sn.equals(deviceListBean.getDeviceSn())) {
                                        device.online = deviceListBean.isOnline();
                                        find = true;
                                        break;
                                    }
                                }
                                if(!find) {
                                    EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice = new EManagerOffGridParallelSettingModel.ParallelDevice();
                                    parallelDevice.online = deviceListBean.isOnline();
                                    parallelDevice.parallelId = deviceListBean.getParallelMaster();
                                    parallelDevice.parallelMode = deviceListBean.getParallelMode();
                                    parallelDevice.parallelNum = deviceListBean.getParallelNumber();
                                    parallelDevice.sn = deviceListBean.getDeviceSn();
                                    dataModel.parallelDeviceList.add(parallelDevice);
                                }
                            }
                            // The screen mode is derived again from the devices before the view
                            // refreshes, so a single device in mode "2" shows the set as open.
                            dataModel.parallelMode.setValue(dataModel.getParallelDeviceMode());
                            refreshData();
                            settingConfigCorrectEvent.setValue(dataModel.isSettingConfigCorrect());
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });

        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(context, emsDeviceBeanList -> {
                loadingDialogState.hideLoadingDialog();
                List<String> inverterSnList = new ArrayList<>();
                for (EmsDeviceBean bean : emsDeviceBeanList) {
                    // Only devices that are both added and inverters are kept. A non-empty list
                    // goes out on refreshSnListEvent, while an empty one clears the device list.
                    if (bean.isAdd() && bean.isInverter()) {
                        inverterSnList.add(bean.getSn());
                    }
                }
                if (!inverterSnList.isEmpty()) {
                    refreshSnListEvent.setValue(inverterSnList);
                } else {
                    dataModel.parallelDeviceList.clear();
                    refreshData();
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Builds one multi-device read sent to each serial in snList, with errors neither shown nor
     * treated as fatal. The reply is handled under key "01038F00000D" in parseReadData.
     */
    public List<SendDataBean> getReanDeviceTypeCmdList(List<String> snList) {
        List<SendDataBean> cmdList = new ArrayList<>();

        SendDataBean parallelMode = new SendDataBean("01038F00000D", "01038F00000D");
        parallelMode.setEmsControlSnList(snList);
        parallelMode.setEmsMultiSendFun(true);
        parallelMode.setShowErrorToast(false);
        parallelMode.setIgnoreError(true);
        cmdList.add(parallelMode);

        return cmdList;
    }

    /**
     * Targets every listed device, not only online ones, so the reply also shows which devices
     * answer. The reply is handled under key "010336610003".
     */
    public List<SendDataBean> getReadParallelCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();

        SendDataBean parallelMode = new SendDataBean("010336610003");
        parallelMode.setEmsControlSnList(dataModel.getParallelDeviceSnList());
        parallelMode.setEmsMultiSendFun(true);
        parallelMode.setShowErrorToast(false);
        parallelMode.setIgnoreError(true);
        cmdList.add(parallelMode);

        return cmdList;
    }

    /**
     * Builds one write per online device. Each payload is the fixed prefix plus "06" and three
     * values converted with LocalUtils.tenTo16: the index, the online count and the mode in open
     * mode "2", or three zeros otherwise. With three online devices in open mode, the second
     * device gets index 1, count 3 and mode 2. The writes are wrapped into one command keyed
     * "01103661000306" under a fresh UUID. With no online devices, the returned list is empty.
     */
    public List<SendDataBean> getWriteParallelCmdList() {
        List<SettingDeviceBean.ContextBean.TransModbusBean> transModbusList = new ArrayList<>();
        List<EManagerOffGridParallelSettingModel.ParallelDevice> onlineList = dataModel.getOnlineDeviceList();
        for (int i = 0; i < onlineList.size(); i++) {
            if ("2".equals(dataModel.parallelMode.getValue())) {
                transModbusList.add(SettingDeviceCreator.changeWriteTransModbusBean(onlineList.get(i).sn, "011036610003"
                        + "06" + LocalUtils.tenTo16(i) + LocalUtils.tenTo16(onlineList.size())
                        + LocalUtils.tenTo16(dataModel.parallelMode.getValue())));
            } else {
                transModbusList.add(SettingDeviceCreator.changeWriteTransModbusBean(onlineList.get(i).sn, "011036610003"
                        + "06" + LocalUtils.tenTo16(0) + LocalUtils.tenTo16(0)
                        + LocalUtils.tenTo16(0)));
            }
        }
        List<SendDataBean> cmdList = new ArrayList<>();
        if (!transModbusList.isEmpty()) {
            SendDataBean sendConfigBean = SendDataBean.emsModbus("01103661000306",
                    SettingDeviceCreator.writeModbus(UUID.randomUUID().toString(), transModbusList));
            // The send targets all listed serials, while the per-device payloads cover only online
            // devices.
            sendConfigBean.setEmsControlSnList(dataModel.getParallelDeviceSnList());
            sendConfigBean.setEmsMultiSendFun(true);
            sendConfigBean.setShowErrorToast(false);
            sendConfigBean.setIgnoreError(true);
            cmdList.add(sendConfigBean);
        }

        return cmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        super.parseReadData(receiveDataBean);
        if ("010336610003".equals(receiveDataBean.getFunKey())) {
            if (receiveDataBean.isEmsMultiSnResponse()) {
                // Every device is reset first, so only those with a non-error reply end up online
                // with parallel values.
                dataModel.resetParallelMode();
                for (EmsMultiSnRespDataBean bean : receiveDataBean.getEmsMultiSnRespDataBeanList()) {
                    if (bean.error) {
                        continue;
                    }
                    for (EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice : dataModel.parallelDeviceList) {
                        if (parallelDevice.sn.equals(bean.sn)) {
                            // The reply fields are four-character slices at offsets 6, 10 and 14,
                            // each converted with LocalUtils.unit16TO10_int. In that order they
                            // give the id, the count and the mode.
                            parallelDevice.parallelId = LocalUtils.unit16TO10_int(bean.recData.substring(6, 10));
                            parallelDevice.parallelNum = LocalUtils.unit16TO10_int(bean.recData.substring(10, 14));
                            parallelDevice.parallelMode = LocalUtils.unit16TO10_int(bean.recData.substring(14, 18));
                            parallelDevice.online = true;
                            break;
                        }
                    }
                }
                dataModel.parallelMode.setValue(dataModel.getParallelDeviceMode());
                refreshData();
                settingConfigCorrectEvent.setValue(dataModel.isSettingConfigCorrect());
            }
        } else if ("01038F00000D".equals(receiveDataBean.getFunKey())) { // 逆变器型号
            dataModel.resetOnlineStatus();
            for (EmsMultiSnRespDataBean bean : receiveDataBean.getEmsMultiSnRespDataBeanList()) {
                if (bean.error) {
                    continue;
                }
                // The type code is the raw four-character slice, compared as text. The power is
                // parsed from hex into decimal text, so a slice "0FA0" gives "4000". Both must
                // equal the model's values for the device to be listed.
                String typeCode = bean.recData.substring(6, 10);
                String power = String.valueOf(Integer.parseInt(bean.recData.substring(10, 14), 16));
                if (dataModel.deviceTypeCode.equals(typeCode) && dataModel.power.equals(power)) {
                    boolean find = false;
                    for (EManagerOffGridParallelSettingModel.ParallelDevice device : dataModel.parallelDeviceList) {
                        if (device.sn.equals(bean.sn)) {
                            device.online = true;
                            find = true;
                            break;
                        }
                    }
                    // A new matching device is appended with its type, serial and power only. Its
                    // parallel fields stay null until a parallel read fills them.
                    if (!find) {
                        EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice = new EManagerOffGridParallelSettingModel.ParallelDevice();
                        parallelDevice.deviceTypeCode = typeCode;
                        parallelDevice.sn = bean.sn;
                        parallelDevice.power = power;
                        parallelDevice.online = true;
                        dataModel.parallelDeviceList.add(parallelDevice);
                    }
                }
            }
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean receiveDataBean) {
        if ("01103661000306".equals(receiveDataBean.getFunKey())) {
            if (receiveDataBean.isEmsMultiSnResponse()) {
                List<EManagerOffGridParallelSettingModel.ParallelDevice> onlineList = dataModel.getOnlineDeviceList();
                // Each online device is first assumed failed and offline. A non-error reply with
                // its serial then clears both marks, so a device that did not answer drops out of
                // later online lists.
                for (EManagerOffGridParallelSettingModel.ParallelDevice parallelDevice : onlineList) {
                    parallelDevice.showErrorTip = true;
                    parallelDevice.online = false;
                    for (EmsMultiSnRespDataBean bean : receiveDataBean.getEmsMultiSnRespDataBeanList()) {
                        if (!bean.error && parallelDevice.sn.equals(bean.sn)) {
                            parallelDevice.showErrorTip = false;
                            parallelDevice.online = true;
                            break;
                        }
                    }
                }
                refreshData();
                parallelResultEvent.setValue(onlineList);
            }
            return true;
        } else {
            return super.parseWriteDataEnd(receiveDataBean);
        }
    }
}
