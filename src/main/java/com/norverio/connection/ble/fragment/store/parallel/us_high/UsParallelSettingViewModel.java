/*
 * Loads, edits and saves US parallel-operation settings for an inverter over two channels: a cloud
 * HTTP API (getDataFromNet, saveDataToNet) and Bluetooth commands (getReadCmd and getWriteCmd,
 * whose replies come back through parseReadData and parseWriteData). Both read paths copy values
 * into the inherited dataModel's selectors and then call refreshData. Both save paths report
 * success through saveSuccessEvent, carrying whether parallel is enabled. Over the network, a
 * non-slave device with parallel enabled is not saved here; its edited settings are handed to the
 * UI through enableParallelEvent instead. The caller-set isMultiParam flag picks which Bluetooth
 * write command is built.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.presenter.IOperationServiceImpl;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsParallelSettingViewModel extends BaseSendViewModel<UsParallelSettingModel> {

    /**
     * Emits the current enable state after a successful save, from either the HTTP save or a
     * matching Bluetooth write reply.
     */
    public SingleLiveEvent<Boolean> saveSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired only when the automatic device-type read parses successfully.
     */
    public SingleLiveEvent<Void> initParallelCompleteEvent = new SingleLiveEvent<>();
    /**
     * Fired after every automatic parallel-info refresh, whether or not any slot held a device
     * serial.
     */
    public SingleLiveEvent<Void> refreshParallelInfoEvent = new SingleLiveEvent<>();
    /**
     * Carries the edited settings in place of calling the save API when parallel is on and the
     * device is not a slave.
     */
    public SingleLiveEvent<GetH2USParallelSettingsResponse> enableParallelEvent = new SingleLiveEvent<>();

    /**
     * Chooses the Bluetooth write: true sends either the full parallel block or only the mode;
     * false sends only the inverter parallel mode and connection phase.
     */
    public boolean isMultiParam;

    public UsParallelSettingViewModel() {
    }

    /**
     * Fetches settings for the given serial and menu, sending isOwnPlant as isParallelBatchSetting
     * 1 or 0. Loading shows on subscribe. An error_code of "0" with data fills every selector, and
     * any other code shows error_msg only if it is non-empty. A thrown error switches the state to
     * error.
     */
    public void getDataFromNet(String sn, String menuId, boolean isOwnPlant) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn",sn);
        params.put("menuId",menuId);
        params.put("isParallelBatchSetting",isOwnPlant? 1:0);
        JsonHttpClient.getInstance().getRemoteApiService().getH2USParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.parallelMode.setValue(response.getData().getParallelMode());
                        dataModel.parallelWiringMode.setValue(response.getData().getGridConnectionMethod());
                        dataModel.inverterParallelMode.setValue(response.getData().getInverterParallelMode());
                        dataModel.parallelConnectPhase.setValue(response.getData().getParallelConnectionPhaseProperty());
                        dataModel.batteryUseMode.setValue(response.getData().getParallelBatteryMethod());
                        dataModel.parallelNum.setValue(response.getData().getParallelCnt());
                        // Any isParallelSlave value other than 1 counts as master.
                        dataModel.isParallelSlave = response.getData().getIsParallelSlave() == 1;
                        // Kept because saveDataToNet reuses its device list when parallel is
                        // enabled, so a successful fetch must come before that save.
                        dataModel.response = response.getData();
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    public void saveDataToNet(String sn, String menuId, boolean isParallelBatchSetting) {
        // Master with parallel on: nothing is sent. The current selector values and the fetched
        // device list go out through enableParallelEvent for the UI to continue with.
        if (dataModel.isEnableParallel() && !dataModel.isParallelSlave) {
            GetH2USParallelSettingsResponse response = new GetH2USParallelSettingsResponse();
            response.setDeviceList(dataModel.response.getDeviceList());
            response.setGridConnectionMethod(dataModel.parallelWiringMode.getValue());
            response.setInverterParallelMode(dataModel.inverterParallelMode.getValue());
            response.setParallelBatteryMethod(dataModel.batteryUseMode.getValue());
            response.setParallelCnt(dataModel.parallelNum.getValue());
            response.setParallelConnectionPhaseProperty(dataModel.parallelConnectPhase.getValue());
            response.setParallelMode(dataModel.parallelMode.getValue());
            enableParallelEvent.setValue(response);
            return;
        }
        // Reached when parallel is off or the device is a slave; the mode is always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn",sn);
        params.put("menuId",menuId);
        params.put("parallelMode",dataModel.parallelMode.getValue());
        params.put("isParallelBatchSetting",isParallelBatchSetting? 1:0);
        // The five detail fields are added only for a slave, so a master turning parallel off
        // sends just the mode.
        if (dataModel.isParallelSlave){
            params.put("gridConnectionMethod", dataModel.parallelWiringMode.getValue());
            params.put("inverterParallelMode", dataModel.inverterParallelMode.getValue());
            params.put("parallelBatteryMethod", dataModel.batteryUseMode.getValue());
            params.put("parallelCnt", dataModel.parallelNum.getValue());
            params.put("parallelConnectionPhaseProperty",dataModel.parallelConnectPhase.getValue());
        }
        JsonHttpClient.getInstance().getRemoteApiService().saveH2USParallelSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // The event value is read at reply time, so it reflects the selector as it
                    // stands then.
                    if ("0".equals(response.getError_code())) {
                        saveSuccessEvent.setValue(dataModel.isEnableParallel());
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * Asks the cloud, on an IO thread, for devices linked to NetFunDetailViewModel.parallelSn in
     * NetFunDetailViewModel.plantUid, using the local user's uid and token. With error code "0"
     * and a non-null list, it passes the list to CheckCloudPermissionUtil.gotoNextMain. Any other
     * reply toasts error_msg, and an exception toasts a generic error and shows the error state.
     */
    public void checkParallelBatchSetting() {
        Observable.fromCallable(() -> new IOperationServiceImpl().getCloudLinkDevice(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), NetFunDetailViewModel.parallelSn, NetFunDetailViewModel.plantUid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("Throwable:" + e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                        lceState.showError();
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse response) {
                        lceState.showContent();
                        if ("0".equals(response.getError_code()) && response.getLinkDevices() != null) {
                            CheckCloudPermissionUtil.getInstance().gotoNextMain(response.getLinkDevices());
                        } else {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                });
    }


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // One read fetches the whole parallel block that parseReadData splits into six fields.
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_PARALLEL_INFO_US));
        return sendDataBeans;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsParallelSettingModel model) {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        if (isMultiParam) {
            if (model.isEnableParallel()) {
                // The field order matches the order parseReadData unpacks from the
                // GET_PARALLEL_INFO_US reply.
                sendDataBeans.add(new SendDataBean(BleStoreParam.SET_PARALLEL_INFO_US, BleStoreParam.SET_PARALLEL_INFO_US + dataModel.parallelWiringMode.getSendValue() + dataModel.parallelMode.getSendValue() + dataModel.inverterParallelMode.getSendValue()
                        + dataModel.parallelConnectPhase.getSendValue() + dataModel.batteryUseMode.getSendValue() + dataModel.parallelNum.getSendValue() + LocalUtils.tenTo16(2)));  //分别表示并机接线方式、并机模式、逆变器并联模式、并联接入相性、并联电池使用模式、并联设备数量，末尾固定为2
            } else {
                // With parallel off, only the mode value follows the command key.
                sendDataBeans.add(new SendDataBean(BleStoreParam.SET_PARALLEL_ENABLE_US, BleStoreParam.SET_PARALLEL_ENABLE_US + dataModel.parallelMode.getSendValue()));
            }
        } else {
            // parseWriteData does not match this key, so its reply is left to the base class
            // handler.
            sendDataBeans.add(new SendDataBean(BleStoreParam.SET_PARALLEL_FIELD_INFO_US, BleStoreParam.SET_PARALLEL_FIELD_INFO_US
                    + dataModel.inverterParallelMode.getSendValue() + dataModel.parallelConnectPhase.getSendValue()));
        }
        return sendDataBeans;
    }

    @Override
    protected void parseReadData(ReceiveDataBean readData) {
        if (BleStoreParam.GET_PARALLEL_INFO_US.equals(readData.getFunKey())) {
            // The first six characters of the reply precede the fields. parasStringData fills the
            // six selectors in the order passed, the same order getWriteCmd writes them.
            String value = readData.getData().substring(6);
            parasStringData(value, dataModel.parallelWiringMode, dataModel.parallelMode, dataModel.inverterParallelMode, dataModel.parallelConnectPhase, dataModel.batteryUseMode, dataModel.parallelNum);
            refreshData();
        } else if ("read_device_type_by_auto".equals(readData.getFunKey())) {
            // Device-type parsing is given the connected device's Bluetooth name along with the
            // raw data.
            if (InverterInfoUtils.parseDeviceTypeInfo(readData.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                initParallelCompleteEvent.call();
            }
        } else if ("refresh_parallel_info_by_auto".equals(readData.getFunKey())) {
            // keep the device with the lowest bus address
            DeviceControlHelper.BusAddressInfo busAddressInfo = null;
            // The reply holds ten 48-character slots after a 6-character prefix: 40 hex characters
            // of encoded serial text, then a 4-hex-digit bus address. For example, slot 1 reads
            // its serial from characters 54 to 93 and its address from 94 to 97, so "0064" gives
            // 100. A reply shorter than 482 characters makes substring throw.
            for (int i = 0; i < 10; i++) {
                // Whitespace is stripped from the decoded serial, and a serial left empty marks an
                // unused slot.
                String sn = LocalUtils.convertHexToString(readData.getData().substring(6 + i * 48, i * 48 + 46)).replaceAll("\\s*", "").trim();
                String addrHex = readData.getData().substring(i * 48 + 46, i * 48 + 50);
                int addr = Integer.parseInt(addrHex, 16);
                if (!TextUtils.isEmpty(sn)) {
                    if (busAddressInfo == null) {
                        busAddressInfo = new DeviceControlHelper.BusAddressInfo(sn, addr);
                    } else {
                        // The comparison is strict, so among equal addresses the earliest slot
                        // wins.
                        if (busAddressInfo.getAddress() > addr) {
                            busAddressInfo = new DeviceControlHelper.BusAddressInfo(sn, addr);
                        }
                    }
                }
            }
            // If every slot was empty, the stored device address is left unchanged.
            if (busAddressInfo != null) {
                BleFunManager.getInstance().getDeviceControlHelper().setDeviceAddress(busAddressInfo.getSn(), busAddressInfo.getAddress());
            }
            refreshParallelInfoEvent.call();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean readData) {
        // Only the two isMultiParam write keys are handled here; both report the current enable
        // state and return true.
        if (BleStoreParam.SET_PARALLEL_INFO_US.equals(readData.getFunKey()) || BleStoreParam.SET_PARALLEL_ENABLE_US.equals(readData.getFunKey())) {
            saveSuccessEvent.setValue(dataModel.isEnableParallel());
            return true;
        }
        return super.parseWriteData(readData);
    }
}
