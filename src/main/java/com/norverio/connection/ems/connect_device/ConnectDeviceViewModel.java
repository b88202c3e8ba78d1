/*
 * Backs a screen that lists the devices attached to an energy management unit and lets the user
 * add or remove them, lock or unlock them, reboot the unit and start a device search. Each public
 * action branches on isFromNet: with a cloud serial it calls EmsNetUtils (Rx, work on the io
 * scheduler, results on the main thread), otherwise it sends local commands through EmsCmdManager
 * with success and failure callbacks. Both paths end by rebuilding the new, added and all lists in
 * dataModel and publishing them, then firing one of the SingleLiveEvent fields. The loading dialog
 * is shown before each request and hidden in both the success and failure handlers.
 */
package com.norverio.connection.ems.connect_device;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectDeviceViewModel extends BaseEmsViewModel<ConnectDeviceModel> {

    /**
     * Fired after a fetch requested with isSaveSuccessAfterGetData, or after an add, remove, lock
     * or unlock save succeeds, so the screen learns of success only once the lists are current.
     */
    public SingleLiveEvent<Void> saveDeviceSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired when the cloud answers error_code "0" to the restart request, or when the local reboot
     * command reports success.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();
    /**
     * Fired only when the write acknowledgement for the last of the three search commands arrives,
     * see parseWriteDataEnd.
     */
    public SingleLiveEvent<Void> searchDeviceEvent = new SingleLiveEvent<>();

    /**
     * 判断是否是从云端来的数据
     */
    public boolean isFromNet() {
        // A non-empty cloud serial selects the network path in every action below; a null or empty
        // one selects the local command path.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }


    /**
     * The flag lets the save methods reuse this fetch after a removal and fire
     * saveDeviceSuccessEvent only once the refreshed list has been applied.
     */
    public void getData(Context context, boolean isSaveSuccessAfterGetData) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // A "0" code with null data falls through to the else branch, which shows
                        // error_msg only if the server sent one, so the screen can stay silent.
                        if ("0".equals(response.getError_code()) && null != response.getData()) {
                            setData(response.getData());
                            if (isSaveSuccessAfterGetData) {
                                saveDeviceSuccessEvent.call();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        // Transport or parsing failures show a generic local-data message instead
                        // of any server text.
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            // Renders whatever config is already cached before the request, so the lists are not
            // empty while the device answers.
            setData();
            loadingDialogState.showLoadingDialog();
            // The failure callback only hides the dialog, leaving the cached lists from the first
            // setData on screen with no message.
            EmsCmdManager.getDeviceConfig(context, response -> {
                loadingDialogState.hideLoadingDialog();
                // The callback's response is ignored; setData rebuilds from the config held by
                // EmsDataManager at this moment.
                setData();
                if (isSaveSuccessAfterGetData) {
                    saveDeviceSuccessEvent.call();
                }
            }, () -> loadingDialogState.hideLoadingDialog());
        }
    }

    /**
     * 设置数据
     */
    private void setData(List<GetListDeviceResponse> data) {
        // Builds the lists from cloud records: the serial fills both the uuid and sn slots, the
        // remote type is mapped to a local type, and the added flag becomes the state string that
        // the save methods later parse back with Integer.parseInt. For example, three records of
        // which two report isAdd true give two added, one new and three in the all list.
        List<ConnectDeviceModel.ConnectDevice> newDeviceList = new ArrayList<>();
        List<ConnectDeviceModel.ConnectDevice> addDeviceList = new ArrayList<>();
        List<ConnectDeviceModel.ConnectDevice> allDeviceList = new ArrayList<>();
        for (GetListDeviceResponse getListDeviceResponse : data) {
            ConnectDeviceModel.ConnectDevice connectDevice = new ConnectDeviceModel.ConnectDevice(getListDeviceResponse.getDeviceSn(), getListDeviceResponse.getLabel(), getListDeviceResponse.getDeviceSn(),
                    GetListDeviceResponse.getLocalDeviceType(getListDeviceResponse.getDeviceType()),
                    String.valueOf(getListDeviceResponse.getAddedFlag()),
                    getListDeviceResponse.getIpAddress());
            allDeviceList.add(connectDevice);
            if (getListDeviceResponse.isAdd()) {
                addDeviceList.add(connectDevice);
            } else {
                newDeviceList.add(connectDevice);
            }
        }
        dataModel.setNewDeviceList(newDeviceList);
        dataModel.setAddDeviceList(addDeviceList);
        dataModel.setAllDeviceList(allDeviceList);

        // Publishes directly instead of through refreshData; every caller runs inside a subscriber
        // that observes on the main thread.
        _dataModel.setValue(dataModel);
    }

    /**
     * When the cached config or its device list is null the three lists keep their previous
     * contents, but refreshData still runs.
     */
    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (null != emsConfigBean && null != emsConfigBean.getDevices()) {
            List<ConnectDeviceModel.ConnectDevice> newDeviceList = new ArrayList<>();
            List<ConnectDeviceModel.ConnectDevice> addDeviceList = new ArrayList<>();
            List<ConnectDeviceModel.ConnectDevice> allDeviceList = new ArrayList<>();
            for (EmsDeviceBean emsDeviceBean : emsConfigBean.getDevices()) {
                // Unlike the cloud path, uuid and sn are separate values here; the local save
                // commands address devices by uuid.
                ConnectDeviceModel.ConnectDevice device = new ConnectDeviceModel.ConnectDevice(emsDeviceBean.getUuid(), emsDeviceBean.getLabel(), emsDeviceBean.getSn(), emsDeviceBean.getDevicetype(), emsDeviceBean.getState(), emsDeviceBean.getIpAddress());
                allDeviceList.add(device);
                if (emsDeviceBean.isAdd()) {
                    addDeviceList.add(device);
                } else {
                    newDeviceList.add(device);
                }
            }
            dataModel.setNewDeviceList(newDeviceList);
            dataModel.setAddDeviceList(addDeviceList);
            dataModel.setAllDeviceList(allDeviceList);
        }
        refreshData();
    }

    /**
     * Changes the added state of the given devices to isAdd; the cloud path resends the full list,
     * the local path sends only the selected devices.
     */
    public void saveDevices(Context context, List<ConnectDeviceModel.ConnectDevice> devices, boolean isAdd) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // The request carries every known device, added ones first and then new ones, rebuilt
            // from the current dataModel lists.
            List<GetListDeviceResponse> data = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice device : dataModel.addDeviceList) {
                GetListDeviceResponse response = new GetListDeviceResponse();
                response.setDeviceSn(device.sn);
                response.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(device.deviceType));
                response.setLabel(device.model);
                // A state that is not numeric throws NumberFormatException here, before any
                // request is made.
                response.setAddedFlag(Integer.parseInt(device.getState()));
                data.add(response);
            }
            for (ConnectDeviceModel.ConnectDevice device : dataModel.newDeviceList) {
                GetListDeviceResponse response = new GetListDeviceResponse();
                response.setDeviceSn(device.sn);
                response.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(device.deviceType));
                response.setLabel(device.model);
                response.setAddedFlag(Integer.parseInt(device.getState()));
                data.add(response);
            }
            for (ConnectDeviceModel.ConnectDevice device : devices) {
                for (GetListDeviceResponse response : data) {
                    // Devices are matched by serial and only the first match is changed; a
                    // selected serial absent from both lists changes nothing.
                    if (device.sn.equals(response.getDeviceSn())) {
                        response.setAdd(isAdd);
                        break;
                    }
                }
            }
            EmsNetUtils.saveEmsDevices(EmsDataManager.getInstance().getCloudEmsSn(), data)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            // A removal refetches with getData so saveDeviceSuccessEvent fires
                            // after the server's list is applied; an addition renders the list
                            // that was just sent.
                            if (!isAdd) {
                                getData(context, true);
                            } else {
                                setData(data);
                                saveDeviceSuccessEvent.call();
                            }
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // Each bean carries only the uuid and the add flag, so the command names just the
            // devices being changed.
            List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice device : devices) {
                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(device.uuid);
                emsDeviceBean.setAdd(isAdd);
                emsDeviceBeans.add(emsDeviceBean);
            }
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setDevices(context, new EmsConfigBean(emsDeviceBeans), () -> {
                loadingDialogState.hideLoadingDialog();
                if (!isAdd) {
                    getData(context, true);
                } else {
                    // Mirrors the change in the cached config beans, matched by serial, so later
                    // calls to setData() agree with what the unit accepted.
                    for (ConnectDeviceModel.ConnectDevice device : devices) {
                        // Unlike setData(), this loop does not check the cached config or its
                        // device list for null.
                        for (EmsDeviceBean emsDeviceBean : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                            if (device.sn.equals(emsDeviceBean.getSn())) {
                                emsDeviceBean.setAdd(isAdd);
                                break;
                            }
                        }
                    }
                    EmsDataManager.getInstance().refreshEmsConfigData();
                    // removeAll uses ConnectDevice.equals, so the passed devices leave
                    // newDeviceList only if they equal its entries; addAll appends them to the
                    // added list either way.
                    dataModel.newDeviceList.removeAll(devices);
                    dataModel.addDeviceList.addAll(devices);
                    refreshData();
                    saveDeviceSuccessEvent.call();
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Same flow as saveDevices with the lock flag in place of the add flag, but success never
     * refetches from the cloud or the unit.
     */
    public void saveDevicesLock(Context context, List<ConnectDeviceModel.ConnectDevice> devices, boolean isLock) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            List<GetListDeviceResponse> data = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice device : dataModel.addDeviceList) {
                GetListDeviceResponse response = new GetListDeviceResponse();
                response.setDeviceSn(device.sn);
                response.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(device.deviceType));
                response.setLabel(device.model);
                response.setAddedFlag(Integer.parseInt(device.getState()));
                data.add(response);
            }
            for (ConnectDeviceModel.ConnectDevice device : dataModel.newDeviceList) {
                GetListDeviceResponse response = new GetListDeviceResponse();
                response.setDeviceSn(device.sn);
                response.setDeviceType(GetListDeviceResponse.getRemoteDeviceType(device.deviceType));
                response.setLabel(device.model);
                response.setAddedFlag(Integer.parseInt(device.getState()));
                data.add(response);
            }
            for (ConnectDeviceModel.ConnectDevice device : devices) {
                for (GetListDeviceResponse response : data) {
                    if (device.sn.equals(response.getDeviceSn())) {
                        // Only the matched entries get setLock; the others are sent as freshly
                        // built objects on which setLock is never called.
                        response.setLock(isLock);
                        break;
                    }
                }
            }
            EmsNetUtils.saveEmsDevices(EmsDataManager.getInstance().getCloudEmsSn(), data)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            // Renders from the sent records, so the lists follow the values just
                            // written rather than a fresh read from the server.
                            setData(data);
                            saveDeviceSuccessEvent.call();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            List<EmsDeviceBean> emsDeviceBeans = new ArrayList<>();
            for (ConnectDeviceModel.ConnectDevice device : devices) {
                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(device.uuid);
                emsDeviceBean.setLock(isLock);
                emsDeviceBeans.add(emsDeviceBean);
            }
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setDevices(context, new EmsConfigBean(emsDeviceBeans), () -> {
                loadingDialogState.hideLoadingDialog();
                // Lock state is updated on matching entries of the added list and on the cached
                // beans; entries in newDeviceList are not touched here.
                for (ConnectDeviceModel.ConnectDevice device : devices) {
                    for (ConnectDeviceModel.ConnectDevice addConnectDeviceModel : dataModel.addDeviceList) {
                        if (device.sn.equals(addConnectDeviceModel.sn)) {
                            addConnectDeviceModel.setLock(isLock);
                            break;
                        }
                    }
                    for (EmsDeviceBean emsDeviceBean : EmsDataManager.getInstance().getEmsConfigBean().getDevices()) {
                        if (device.sn.equals(emsDeviceBean.getSn())) {
                            emsDeviceBean.setLock(isLock);
                            break;
                        }
                    }
                }
                EmsDataManager.getInstance().refreshEmsConfigData();
                refreshData();
                saveDeviceSuccessEvent.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }


    /**
     * Requests a restart either through the cloud or by local command; on success only
     * rebootSuccess fires and the device lists are not reloaded.
     */
    public void reboot(Context context) {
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
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        // Transport failures show the generic set-failed message; server-side
                        // refusals show error_msg only when it is non-empty.
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.reboot(context, () -> {
                loadingDialogState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }
    }


    /**
     * Returns three write commands for the caller to send; completion is detected in
     * parseWriteDataEnd through the key of the last one.
     */
    public List<SendDataBean> getSearchDeviceCmd() {
        List<SendDataBean> cmds = new ArrayList<>();
        // Set before the loop so every command is built from searchDevice holding "1".
        dataModel.searchDevice.setValue("1");
        for (int i = 0; i < 3; i++) {
            // Keys run search_device0 to search_device2 and all three target the local serial with
            // the same data id.
            cmds.add(SendDataBean.emsWriteDataId("search_device" + i, DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), dataModel.searchDevice)));
        }
        return cmds;
    }


    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean data) {
        // Acknowledgements for search_device0 and search_device1 go to the base handler; returning
        // true marks the last one as handled here.
        if ("search_device2".equals(data.getFunKey())) {
            searchDeviceEvent.call();
            return true;
        }
        return super.parseWriteDataEnd(data);
    }
}
