/*
 * Lets the user edit the list of parallel devices, each an SN with a communication address, for a
 * parallel inverter group. The list can come from the cloud or from two BLE reads. Entries live in
 * dataModel.idList and the expected device count lives in dataModel.deviceCount. addDevice,
 * deleteDevice and setParallelId change the list, and checkData validates it before saving. The
 * list is then saved either as a cloud request or as one fixed-length BLE write command. Results
 * come back as SingleLiveEvents, which the screen observes to move on.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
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
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsParallelIdSettingViewModel extends BaseSendViewModel<UsParallelIdSettingModel> {

    /**
     * Fired when the cloud save returns error code "0" or when the device acknowledges the BLE
     * write command.
     */
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();

    /**
     * Fired only when the device-type reply under "read_device_type_by_id_setting" parses
     * successfully.
     */
    public SingleLiveEvent<Void> initParallelCompleteEvent = new SingleLiveEvent<>();

    /**
     * Fired after the bus address list on the device control helper has been replaced from a
     * "refresh_parallel_info_by_id_setting" reply.
     */
    public SingleLiveEvent<Void> refreshParallelInfoEvent = new SingleLiveEvent<>();


    public UsParallelIdSettingViewModel() {

    }

    public void getDataFromNet(String dsn, String menuId, boolean isParallelBatchSetting) {
        // The list is cleared first, so when no cloud response is stored the screen ends up with
        // an empty list and refreshData is not called.
        dataModel.idList.clear();
        // Reads the static response that the parallel setting screen stores before it opens this
        // menu.
        GetH2USParallelSettingsResponse parallelSettingsResponse = NetFunDetailViewModel.getH2USParallelSettingsResponse;
        if (parallelSettingsResponse != null) {
            for (GetH2USParallelSettingsResponse.DeviceListBean deviceListBean : parallelSettingsResponse.getDeviceList()) {
                UsParallelIdSettingModel.ParallelIdModel model = new UsParallelIdSettingModel.ParallelIdModel();
                model.sn = deviceListBean.getDeviceSn();
                // The RS485 address from the cloud becomes the editable id.
                model.id = deviceListBean.getRs485Addr();
                dataModel.idList.add(model);
            }
            // parallelCnt arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException.
            dataModel.deviceCount.setValue(Integer.parseInt(parallelSettingsResponse.getParallelCnt()));
            // Kept so that saveDataToNet can send the group-level parallel fields back unchanged
            // along with the edited list.
            dataModel.parallelSettingData = parallelSettingsResponse;
            refreshData();
        }
    }


    public void saveDataToNet(String dsn, String menuId, boolean isParallelBatchSetting) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", dsn);
        map.put("menuId", menuId);
        // The batch flag is sent as 1 or 0, not as a boolean.
        map.put("isParallelBatchSetting", isParallelBatchSetting ? 1 : 0);
        List<GetH2USParallelSettingsResponse.DeviceListBean> list = new ArrayList<>();
        for (UsParallelIdSettingModel.ParallelIdModel item : dataModel.idList) {
            GetH2USParallelSettingsResponse.DeviceListBean bean = new GetH2USParallelSettingsResponse.DeviceListBean();
            bean.setDeviceSn(item.sn);
            bean.setRs485Addr(item.id);
            list.add(bean);
        }
        // The device list travels as one JSON string inside the form map, not as a nested object.
        map.put("deviceList", GsonUtils.toJson(list));
        // Group-level fields are only added when getDataFromNet has loaded a response; otherwise
        // only the SN, menu and device list are sent.
        if (dataModel.parallelSettingData != null) {
            map.put("gridConnectionMethod", dataModel.parallelSettingData.getGridConnectionMethod());
            map.put("inverterParallelMode", dataModel.parallelSettingData.getInverterParallelMode());
            map.put("parallelBatteryMethod", dataModel.parallelSettingData.getParallelBatteryMethod());
            map.put("parallelCnt", dataModel.parallelSettingData.getParallelCnt());
            map.put("parallelConnectionPhaseProperty", dataModel.parallelSettingData.getParallelConnectionPhaseProperty());
            map.put("parallelMode", dataModel.parallelSettingData.getParallelMode());
        }
        // The request runs on the IO scheduler with loading shown at subscribe time; the result is
        // handled on the main thread.
        JsonHttpClient.getInstance().getRemoteApiService().saveH2USParallelSettings(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Error code "0" means success; any other code shows the server message only
                    // when it is non-empty, with no event fired.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        saveSuccessEvent.call();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> lceState.showError());

    }


    public void checkParallelBatchSetting() {
        // The blocking cloud call runs inside fromCallable on the IO thread, using the logged-in
        // user's uid and token plus the SN and plant uid stored statically on
        // NetFunDetailViewModel.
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
                        // The loading state is cleared on failure too, because the screen shows
                        // progress before calling this.
                        lceState.showContent();
                    }

                    @Override
                    public void onNext(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
                        lceState.showContent();
                        // Navigation continues only when the code is "0" and a link device list is
                        // present; otherwise the server message is shown.
                        if ("0".equals(cloudLinkDeviceResponse.getError_code())
                                && cloudLinkDeviceResponse.getLinkDevices() != null) {
                            CheckCloudPermissionUtil.getInstance().gotoNextMain(cloudLinkDeviceResponse.getLinkDevices());
                        } else {
                            ToastUtils.showShort(cloudLinkDeviceResponse.getError_msg());
                        }
                    }
                });
    }


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_PARALLEL_NUM_US));
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_PARALLEL_ID_INFO_US));
        return sendDataBeans;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(UsParallelIdSettingModel model) {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        StringBuilder builder = new StringBuilder();

        //设置前10台机器
        int count = dataModel.idList.size();
        for (int i = 0; i < count; i++) {
            // The SN is turned into hex and cut or right-padded with '0' to 40 chars; for example,
            // a 12-char hex SN gets 28 zeros appended.
            String sn16 = LocalUtils.convertStringToHex(dataModel.idList.get(i).sn);
            if (sn16.length() > 40) {//裁剪
                builder.append(sn16.substring(0, 40));
            } else {
                builder.append(sn16);
                for (int j = sn16.length(); j < 40; j++) {
                    builder.append("0");
                }
            }
            builder.append(LocalUtils.tenTo16(dataModel.idList.get(i).id));
            builder.append(LocalUtils.tenTo16(0));
        }

        //其余全部发0
        for (int i = dataModel.idList.size(); i < 10; i++) {

            for (int j = 0; j < 40; j++) {
                builder.append("0");
            }
            builder.append(LocalUtils.tenTo16(0));
            builder.append(LocalUtils.tenTo16(0));
        }

        sendDataBeans.add(new SendDataBean(BleStoreParam.SET_PARALLEL_ID_INFO_US, BleStoreParam.SET_PARALLEL_ID_INFO_US + builder.toString()));

        return sendDataBeans;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.GET_PARALLEL_NUM_US.equals(receiveDataBean.getFunKey())) {
            // The first 6 characters of the reply are skipped before the count value is parsed
            // into deviceCount.
            String dataValue = receiveDataBean.getData().substring(6);
            parasStringData(dataValue, dataModel.deviceCount);
            refreshData();
        } else if (BleStoreParam.GET_PARALLEL_ID_INFO_US.equals(receiveDataBean.getFunKey())) {
            dataModel.idList.clear();
            // each entry: 40 hex chars of SN, 4 of address, 4 reserved
            for (int i = 0; i < 10; i++) {
                UsParallelIdSettingModel.ParallelIdModel item = new UsParallelIdSettingModel.ParallelIdModel();

                // Slot i starts at 6 + 48·i: for i = 1 the SN is chars 54–94 and the address chars
                // 94–98. The reply must therefore be at least 482 chars long, or substring throws.
                String sn = LocalUtils.convertHexToString(receiveDataBean.getData().substring(6 + i * 48, 46 + i * 48)).replaceAll("\\s*", "").trim();
                // The 4-char address is parsed as hex and stored as a decimal string, so "000A"
                // becomes "10".
                String machineId = String.valueOf(Integer.parseInt(receiveDataBean.getData().substring(46 + i * 48, 50 + i * 48), 16));
                item.sn = sn;
                item.id = machineId;
                // Slots whose SN is empty after stripping whitespace are dropped, so the list
                // holds only occupied slots.
                if (!TextUtils.isEmpty(item.sn)) {
                    dataModel.idList.add(item);
                }
            }
            refreshData();
        } else if ("read_device_type_by_id_setting".equals(receiveDataBean.getFunKey())) {
            // Parses the device-type reply against the connected BLE device's name; the next step
            // is signalled only on success.
            boolean isInitSuccess = InverterInfoUtils.parseDeviceTypeInfo(receiveDataBean.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
            if (isInitSuccess) {
                initParallelCompleteEvent.call();
            }
        } else if ("refresh_parallel_info_by_id_setting".equals(receiveDataBean.getFunKey())) {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();

            for (int i = 0; i < 10; i++) {
                String sn = LocalUtils.convertHexToString(receiveDataBean.getData().substring(6 + i * 48, 46 + i * 48)).replaceAll("\\s*", "").trim();
                // Same slot layout as the ID table read, but the address is kept as an int for the
                // bus address list.
                int machineId = Integer.parseInt(receiveDataBean.getData().substring(46 + i * 48, 50 + i * 48), 16);

                if (!TextUtils.isEmpty(sn)) {
                    list.add(new DeviceControlHelper.BusAddressInfo(sn, machineId));
                }
            }
            // Replaces the helper's whole address list with the occupied slots before the screen
            // is told to refresh.
            BleFunManager.getInstance().getDeviceControlHelper().setAddressList(list);
            refreshParallelInfoEvent.call();
        }
    }


    public void addDevice(String sn) {
        // Rejects an SN already in the list with a toast; the new entry has no id until
        // setParallelId is called.
        for (UsParallelIdSettingModel.ParallelIdModel item : dataModel.idList) {
            if (item.sn.equals(sn)) {
                ToastUtils.showShort(R.string.local_device_added);
                return;
            }
        }
        UsParallelIdSettingModel.ParallelIdModel model = new UsParallelIdSettingModel.ParallelIdModel();
        model.sn = sn;
        dataModel.idList.add(model);
        refreshData();
    }

    public void deleteDevice(int position) {
        // Removing by index throws if the position is out of range.
        dataModel.idList.remove(position);
        refreshData();
    }


    public void setParallelId(int position, String id) {
        // Stores the id in place without calling refreshData, so the list is not redrawn.
        dataModel.idList.get(position).id = id;
    }



    public boolean checkData() {
        // The entry count must equal the expected parallel count, checked before any per-entry
        // test.
        if (dataModel.idList.size() != dataModel.deviceCount.getValue()) {
            ToastUtils.showShort(R.string.local_parallel_num_not_the_same);
            return false;
        } else {
            List<String> list = new ArrayList<>();
            for (UsParallelIdSettingModel.ParallelIdModel item : dataModel.idList) {
                // Each id is checked by Utils.isIllegalParam with bounds 2 and 9 under the
                // communication-address label; the first illegal id stops validation.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), item.id, ActivityUtils.getTopActivity().getString(R.string.local_correspondence_address), 2, 9)) {
                    return false;
                } else {
                    // The ids are compared as strings, so a repeated value fails with a toast.
                    if (list.contains(item.id)) {
                        ToastUtils.showShort(R.string.local_parallel_id_repeat);
                        return false;
                    } else {
                        list.add(item.id);
                    }
                }
            }
            // At least one device must use address "2"; for example, ids "3" and "4" with a count
            // of 2 fail here.
            if (!list.contains("2")) {
                ToastUtils.showShort(R.string.local_address_must_has_2);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // The acknowledgement for the ID table write counts as a save; any other fun key is left
        // to the base class.
        if (BleStoreParam.SET_PARALLEL_ID_INFO_US.equals(receiveDataBean.getFunKey())) {
            saveSuccessEvent.call();
            return true;
        } else {
            return super.parseWriteData(receiveDataBean);
        }
    }
}
