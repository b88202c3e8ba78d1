/*
 * Reads and writes parallel-operation settings for a US inverter, either as BLE frames or through
 * the cloud API, and keeps the results in the shared UsParallelNewSettingModel. A BLE read sends
 * the settings frame and then the device-ID frame, which lists up to ten serial numbers with bus
 * addresses. A write builds one of three frames, chosen by isMultiParam and by whether parallel
 * mode is enabled. Three SingleLiveEvents report back to the fragment: a finished save, a finished
 * device-type check, and when to schedule the next device-list refresh. The fragment sets
 * isMultiParam in initView so that getWriteCmd picks the right frame.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high_new;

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

public class UsParallelNewSettingViewModel extends BaseSendViewModel<UsParallelNewSettingModel> {

    /**
     * Copied from the fragment; true selects the full settings or enable frame in getWriteCmd,
     * false selects the shorter field-info frame.
     */
    public boolean isMultiParam;

    /**
     * Carries isEnableParallel() at the moment the save succeeded; the fragment uses it to decide
     * what follows the save.
     */
    public SingleLiveEvent<Boolean> saveSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired only when the device-type reply that follows an automatic refresh parses successfully;
     * the fragment then completes the setup step.
     */
    public SingleLiveEvent<Void> initParallelCompleteEvent = new SingleLiveEvent<>();

    /**
     * Fired after a cloud load, after a BLE read ends and after a BLE error; each firing schedules
     * the fragment's next device-list poll.
     */
    public SingleLiveEvent<Void> refreshDeviceEvent = new SingleLiveEvent<>();

    /**
     * isRefresh true keeps the stored parallel mode from being replaced by the server value;
     * isShowLoading only controls the dialog, which is hidden on every response or error either
     * way.
     */
    public void getDataFromNet(String deviceSn,String menuId,boolean isParallelBatchSetting,boolean isRefresh, boolean isShowLoading) {
        Map<String,Object> map = new HashMap<>();
        map.put("deviceSn",deviceSn);
        map.put("menuId",menuId);
        // The server expects the batch flag as 1 or 0, not as a boolean.
        map.put("isParallelBatchSetting",isParallelBatchSetting ? 1 : 0);

        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getH2USParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (isShowLoading){
                        loadingDialogState.showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only error code "0" with a non-null data body counts as success; any other
                    // reply only shows the server's message, and only when one is present.
                    if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null){
                        if (!isRefresh) {
                            dataModel.parallelMode.setValue(baseResponse.getData().getParallelMode());
                        }

                        // 接线方式与并机模式固定
                        dataModel.parallelWiringMode.setValue("3");

                        dataModel.parallelMode.setValue(UsParallelNewSettingModel.OPEN_PARALLEL);

                        // The list is rebuilt from the response rather than merged, so devices
                        // dropped on the server disappear from the list.
                        dataModel.deviceSnList.clear();
                        for (GetH2USParallelSettingsResponse.DeviceListBean deviceListBean : baseResponse.getData().getDeviceList()) {
                            dataModel.deviceSnList.add(deviceListBean.getDeviceSn());
                        }

                        // The parallel count always follows the number of listed devices, for
                        // example three devices give "3".
                        dataModel.parallelNum.setValue(String.valueOf(dataModel.deviceSnList.size()));
                        refreshData();
                        // Requests the next polling cycle after each successful load.
                        refreshDeviceEvent.call();

                    }else {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A network or parse failure shows a generic error and also clears the loading
                    // dialog, so the dialog cannot stay on screen.
                    ToastUtils.showShort(R.string.local_data_error);
                    loadingDialogState.hideLoadingDialog();
                });
    }

    /**
     * Sends the current model values, so the model must already hold what the user entered before
     * this is called.
     */
    public void saveDataToNet(String deviceSn,String menuId,boolean isParallelBatchSetting) {
        Map<String,Object> map = new HashMap<>();
        map.put("deviceSn",deviceSn);
        map.put("menuId",menuId);
        map.put("isParallelBatchSetting",isParallelBatchSetting ? 1 : 0);

        // The mode, count and wiring values are sent as the model's display values, not as the BLE
        // send encoding.
        map.put("parallelMode",dataModel.parallelMode.getValue());
        map.put("parallelCnt",dataModel.parallelNum.getValue());
        map.put("gridConnectionMethod",dataModel.parallelWiringMode.getValue());

        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveH2USParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // On success the event carries whether parallel is enabled, which the fragment
                    // uses to choose its next step.
                    if ("0".equals(baseResponse.getError_code())){
                        saveSuccessEvent.setValue(dataModel.isEnableParallel());
                    }else {
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    ToastUtils.showShort(R.string.local_data_error);
                    loadingDialogState.hideLoadingDialog();
                });
    }

    /**
     * Looks up the cloud link devices for the parallel serial and plant held statically in
     * NetFunDetailViewModel, then lets CheckCloudPermissionUtil open the next screen with them.
     */
    public void checkParallelBatchSetting() {
        Observable.fromCallable(() -> new IOperationServiceImpl()
                        .getCloudLinkDevice(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                                LocalAuthManager.getInstance().getLocalUser().getToken(),
                                NetFunDetailViewModel.parallelSn,
                                NetFunDetailViewModel.plantUid)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("Throwable:" + e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                        loadingDialogState.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse responseModel) {
                        loadingDialogState.hideLoadingDialog();

                        // A "0" code with no link devices is treated as a failure and shows the
                        // error message.
                        if ("0".equals(responseModel.getError_code()) &&
                                responseModel.getLinkDevices() != null) {
                            CheckCloudPermissionUtil.getInstance().gotoNextMain(responseModel.getLinkDevices());
                        } else {
                            ToastUtils.showShort(responseModel.getError_msg());
                        }
                    }
                });
    }
    /**
     * Kept separate so that a device-list refresh can resend only the ID query without the
     * settings query.
     */
    public List<SendDataBean> getParallelIdCmdList() {
        List<SendDataBean> cmds = new ArrayList<>();
        cmds.add(new SendDataBean(BleStoreParam.GET_PARALLEL_ID_INFO_US));
        return cmds;
    }

    /**
     * The settings frame is queued before the ID frame, so parseReadData has set the mode fields
     * before the device list is filled.
     */
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> cmds = new ArrayList<>();
        cmds.add(new SendDataBean(BleStoreParam.GET_PARALLEL_INFO_US));
        cmds.addAll(getParallelIdCmdList());
        return cmds;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsParallelNewSettingModel dataModel) {
        List<SendDataBean> cmds = new ArrayList<>();
        // With parallel enabled the full frame joins six field encodings and a fixed trailing
        // value; with it disabled only the mode is sent.
        if (isMultiParam) {
            if (dataModel.isEnableParallel()) {
                cmds.add(new SendDataBean(BleStoreParam.SET_PARALLEL_INFO_US,
                        BleStoreParam.SET_PARALLEL_INFO_US
                                + this.dataModel.parallelWiringMode.getSendValue()
                                + this.dataModel.parallelMode.getSendValue()
                                + this.dataModel.inverterParallelMode.getSendValue()
                                + this.dataModel.parallelConnectPhase.getSendValue()
                                + this.dataModel.batteryUseMode.getSendValue()
                                + this.dataModel.parallelNum.getSendValue()
                                + LocalUtils.tenTo16(2)));
            } else {
                cmds.add(new SendDataBean(BleStoreParam.SET_PARALLEL_ENABLE_US,
                        BleStoreParam.SET_PARALLEL_ENABLE_US
                                + this.dataModel.parallelMode.getSendValue()));

            }
        }else {
            // Without multi-parameter support only the inverter parallel mode and the connected
            // phase are written.
            cmds.add(new SendDataBean(BleStoreParam.SET_PARALLEL_FIELD_INFO_US,
                    BleStoreParam.SET_PARALLEL_FIELD_INFO_US
                            + this.dataModel.inverterParallelMode.getSendValue()
                            + this.dataModel.parallelConnectPhase.getSendValue()));
        }
        return cmds;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveInfo) {
        if (BleStoreParam.GET_PARALLEL_INFO_US.equals(receiveInfo.getFunKey())) {
            // The first six characters of the reply are skipped before the fields are split in the
            // order the write frame uses.
            String value = receiveInfo.getData().substring(6);
            parasStringData(value, dataModel.parallelWiringMode,
                    dataModel.parallelMode, dataModel.inverterParallelMode,
                    dataModel.parallelConnectPhase, dataModel.batteryUseMode,
                    dataModel.parallelNum);

            // 接线方式与并机模式固定
            dataModel.parallelWiringMode.setValue("3");

            dataModel.parallelMode.setValue(UsParallelNewSettingModel.OPEN_PARALLEL);

            // Runs only after wiring mode and parallel mode have been forced, so the UI never
            // shows the device's own values for these two fields.
            refreshData();
        }else if ("read_device_type_by_auto".equals(receiveInfo.getFunKey())) {
            if (InverterInfoUtils.parseDeviceTypeInfo(receiveInfo.getData(),BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                initParallelCompleteEvent.call();
            }
        }else if (BleStoreParam.GET_PARALLEL_ID_INFO_US.equals(receiveInfo.getFunKey()) ||
            "refresh_parallel_info_by_auto".equals(receiveInfo.getFunKey())) {
            // The first automatic refresh after a save, and every manual or polling ID read, take
            // this branch to rebuild the device list.
            List<DeviceControlHelper.BusAddressInfo> busAddressInfos = new ArrayList<>();
            dataModel.deviceSnList.clear();

            DeviceControlHelper.BusAddressInfo masterInfo = null;
            for (int i = 0; i < 10; i++) {    // 最大10台
                // Each device takes 48 hex characters after a 6-character prefix; for i = 0 the
                // serial is characters 6 to 46 and the address is 46 to 50. Whitespace is
                // stripped, so padding counts as an empty slot.
                String deviceSn = LocalUtils.convertHexToString(receiveInfo.getData().substring(i * 6 * 8 + 6, (i * 6 + 6) * 8 - 2)).replaceAll("\\s*", "").trim();
                // The 4 hex characters parse as a base-16 address, for example "0003" gives 3.
                int busAddress = Integer.parseInt(receiveInfo.getData().substring((i * 6 + 6) * 8 - 2, (i * 6 + 6) * 8 + 2), 16);

                if (!TextUtils.isEmpty(deviceSn)) {
                    dataModel.deviceSnList.add(deviceSn);
                    // The device with the lowest bus address becomes the master; with addresses 3
                    // and 1 the device at 1 wins.
                    if (masterInfo == null || masterInfo.getAddress() > busAddress) {
                        masterInfo = new DeviceControlHelper.BusAddressInfo(deviceSn, busAddress);
                    }
                    busAddressInfos.add(new DeviceControlHelper.BusAddressInfo(deviceSn, busAddress));
                }
            }

            // Bus addresses are pushed to the control helper only on the automatic refresh that
            // follows a save, not on polling reads.
            if ("refresh_parallel_info_by_auto".equals(receiveInfo.getFunKey())) {
                if (dataModel.isEnableParallel()) {
                    // With parallel enabled every device address is registered; otherwise only the
                    // master's address becomes the single target.
                    BleFunManager.getInstance().getDeviceControlHelper().setAddressList(busAddressInfos);
                } else if (masterInfo != null) {
                    BleFunManager.getInstance().getDeviceControlHelper().setDeviceAddress(masterInfo.getSn(), masterInfo.getAddress());
                }
            }

            // The count is recalculated from the slots that are not empty, so empty slots among
            // the ten do not count.
            dataModel.parallelNum.setValue(String.valueOf(dataModel.deviceSnList.size()));
            refreshData();
        }
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveInfo) {
        // After the automatic refresh, a device-type read tagged read_device_type_by_auto is
        // chained on, and its reply is handled in parseReadData.
        if ("refresh_parallel_info_by_auto".equals(receiveInfo.getFunKey())) {
            List<SendDataBean> cmds = new ArrayList<>();
            SendDataBean sendDataBean = InverterInfoUtils.getReadDeviceTypeInfoCmd();
            sendDataBean.setFunKey("read_device_type_by_auto");

            cmds.add(sendDataBean);
            return cmds;
        }
        return super.getExReadCmd(receiveInfo);
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveInfo) {
        // Only the settings and enable frames raise the success event here; the field-info frame
        // is left to the base class.
        if (BleStoreParam.SET_PARALLEL_INFO_US.equals(receiveInfo.getFunKey()) ||
                BleStoreParam.SET_PARALLEL_ENABLE_US.equals(receiveInfo.getFunKey())) {
            saveSuccessEvent.setValue(dataModel.isEnableParallel());
            return true;
        }
        return super.parseWriteData(receiveInfo);
    }

    @Override
    protected void parseError(ReceiveDataBean receiveInfo) {
        super.parseError(receiveInfo);
        // Polling is scheduled again even after an error, so a failed read does not stop the
        // refresh loop.
        refreshDeviceEvent.call();
    }

    @Override
    protected void endReadAction() {
        super.endReadAction();
        // Each finished read schedules the next poll, which keeps the device list refreshing while
        // the screen is open.
        refreshDeviceEvent.call();
    }
}
