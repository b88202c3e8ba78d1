/*
 * Backs a screen that lists devices able to run a self-test, reads and writes each device's
 * self-test enable state, and tracks which devices the user has selected. One shared
 * SelfTestDeviceListModel holds the rows, the per-SN enable map and the selection. refreshData
 * republishes it through LiveData after every change. Rows come from a cloud query when a cloud
 * EMS SN is set, and otherwise from the local EMS device config. In local mode, enable and
 * device-status replies are fed back through parseEnableStatus and then parseDeviceStatus.
 */
package com.norverio.connection.ems.self_test.device_list;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * selfTest Of Device List View Model
 *
 */
public class SelfTestDeviceListViewModel extends BaseConnectionViewModel {

    /**
     * Tag of the command that writes the self-test enable flag
     */
    public static final String ENABLE_SELF_TEST = "ENABLE_SELF_TEST";

    /**
     * Tag of the command that reads the self-test enable status before writing it
     */
    public static final String READ_STATUS_BEFORE_WRITE = "READ_STATUS_BEFORE_WRITE";


    /**
     * Single mutable model instance shared by every method; LiveData only republishes this same
     * object, so observers read its lists in place.
     */
    private final SelfTestDeviceListModel selfTestDeviceListModel = new SelfTestDeviceListModel();
    private final MutableLiveData<SelfTestDeviceListModel> _selfTestDeviceListModel = new MutableLiveData<>(selfTestDeviceListModel);

    /**
     * Fired after the local device config has loaded, so the observer can send the commands from
     * getReadEnableSelfTestStatusCmd.
     */
    public SingleLiveEvent<Void> readStatusEvent = new SingleLiveEvent<>();
    /**
     * Holds an SN and the switch value requested for it via setEnableCacheData; nothing in this
     * class reads them except the two getters.
     */
    private String enableCacheSn;
    private boolean enableSelfTestCache;

    /**
     * Cloud mode is chosen whenever EmsDataManager holds a non-empty cloud EMS SN; both data
     * loading and LiveData wiring branch on this.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * In cloud mode the backing LiveData is returned directly. In local mode a new mediator is
     * built on each call; it rebuilds the rows from config updates and also forwards refreshData
     * emissions.
     */
    public LiveData<SelfTestDeviceListModel> getListModeLiveData() {
        if (isFromNet()) {
            return _selfTestDeviceListModel;
        } else {
            MediatorLiveData<SelfTestDeviceListModel> listMediatorLiveData = new MediatorLiveData<>();
            listMediatorLiveData.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), emsConfigBean -> {
                // A config with no device list leaves the existing rows untouched, but the model
                // is still emitted.
                if (emsConfigBean.getDevices() != null) {
                    List<SelfTestDeviceItem> emsDeviceBeanList = new ArrayList<>();
                    for (EmsDeviceBean emsDeviceBean : emsConfigBean.getDevices()) {
                        // Only devices that are inverters, marked as added, and whose SN passes
                        // EmsDeviceBean.isCh2 become rows.
                        if (emsDeviceBean.isInverter() && emsDeviceBean.isAdd() && EmsDeviceBean.isCh2(emsDeviceBean.getSn())) {
                            emsDeviceBeanList.add(new SelfTestDeviceItem(emsDeviceBean));
                        }
                    }
                    // Clear then addAll replaces the rows in place, because the list field is
                    // final and shared.
                    selfTestDeviceListModel.selfTestDeviceItemList.clear();
                    selfTestDeviceListModel.selfTestDeviceItemList.addAll(emsDeviceBeanList);
                }
                listMediatorLiveData.setValue(selfTestDeviceListModel);
            });
            listMediatorLiveData.addSource(_selfTestDeviceListModel, listMediatorLiveData::setValue);
            return listMediatorLiveData;
        }
    }


    /**
     * Cloud mode fetches rows and enable flags in one request. Local mode asks the device for its
     * config; the rows then arrive through the config LiveData, and readStatusEvent fires only on
     * success.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            String emsSn = EmsDataManager.getInstance().getCloudEmsSn();
            EmsNetUtils.listSelfCheckDeviceByEmsSn(emsSn).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listSelfCheckDeviceByEmsSnResponseBaseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success requires error code "0" and a non-null data list; anything else
                        // falls through to an optional server message toast.
                        if ("0".equals(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_code())
                                && listSelfCheckDeviceByEmsSnResponseBaseResponse.getData() != null) {
                            selfTestDeviceListModel.selfTestDeviceItemList.clear();
                            selfTestDeviceListModel.deviceEnableMap.clear();
                            List<SelfTestDeviceItem> emsDeviceBeanList = new ArrayList<>();
                            for (ListSelfCheckDeviceByEmsSnResponse response : listSelfCheckDeviceByEmsSnResponseBaseResponse.getData()) {
                                // Each row gets a fresh EmsDeviceBean built from a random UUID
                                // string, carrying only the SN from the response.
                                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(String.valueOf(UUID.randomUUID()));
                                emsDeviceBean.setSn(response.getDeviceSn());
                                emsDeviceBeanList.add(new SelfTestDeviceItem(emsDeviceBean));
                                // Cloud enable flags are keyed by device SN, the same key
                                // isEnableSelfTest looks up.
                                selfTestDeviceListModel.deviceEnableMap.put(response.getDeviceSn(), response.isEnableSelfTest());
                            }
                            selfTestDeviceListModel.selfTestDeviceItemList.addAll(emsDeviceBeanList);
                            refreshData();
                            return;
                        }
                        if (!TextUtils.isEmpty(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_msg())) {
                            ToastUtils.showShort(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_msg());
                        }
                    }, throwable -> {
                        // 处理错误
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(context, emsConfigBeans -> {
                loadingDialogState.hideLoadingDialog();
                readStatusEvent.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
            });
        }
    }

    /**
     * Builds one multi-target read covering every row that has an enable switch and a device bean.
     * It returns an empty list when none qualify, so the caller sends nothing.
     */
    public List<SendDataBean> getReadEnableSelfTestStatusCmd() {
        List<SendDataBean> cmds = new ArrayList<>();

        List<String> snList = new ArrayList<>();
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (selfTestDeviceItem.isWithEnableSwitch() && selfTestDeviceItem.deviceBean != null) {
                snList.add(selfTestDeviceItem.deviceBean.getSn());
            }
        }
        if (snList.isEmpty()) {
            return cmds;
        }

        // 读取所有带开关设备的自检使能状态
        SendDataBean enableStatusCmd = new SendDataBean(BleStoreParam.STORE_GET_ENABLE_ITALY_TEST);
        // Per-device errors are ignored and no toast is shown, so one unreachable device does not
        // abort the batch; failed replies are skipped in parseEnableStatus.
        enableStatusCmd.setIgnoreError(true);
        enableStatusCmd.setShowErrorToast(false);
        // 多from，指定from
        enableStatusCmd.setEmsControlSnList(snList);
        enableStatusCmd.setEmsMultiSendFun(true);
        cmds.add(enableStatusCmd);
        return cmds;
    }


    /**
     * Single-device form of the status read, tagged "STORE_DEVICE_STATUS" and addressed to one SN.
     */
    public List<SendDataBean> getCh2DeviceStatusCmd(String sn) {
        List<SendDataBean> cmds = new ArrayList<>();
        SendDataBean deviceStatusCmd = new SendDataBean("STORE_DEVICE_STATUS", BleStoreParam.STORE_GET_CH2_DEVICE_STATUS);
        deviceStatusCmd.setIgnoreError(true);
        deviceStatusCmd.setShowErrorToast(false);
        deviceStatusCmd.setEmsControlSn(sn);
        cmds.add(deviceStatusCmd);
        return cmds;
    }

    /**
     * Saves the switch to the cloud. On success the map takes the requested value; on any error
     * code or exception it records the opposite value, so a switch flipped in the UI returns to
     * its prior state.
     */
    public void saveDeviceSelfCheckEnableFromNet(String sn, boolean currentSwitchStatus) {
        EmsNetUtils.saveDeviceSelfCheckEnable(sn, currentSwitchStatus).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listSelfCheckDeviceByEmsSnResponseBaseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        enableSelfTest(sn, currentSwitchStatus);
                        return;
                    }
                    if (!TextUtils.isEmpty(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_msg())) {
                        ToastUtils.showShort(listSelfCheckDeviceByEmsSnResponseBaseResponse.getError_msg());
                    }
                    enableSelfTest(sn, !currentSwitchStatus);
                }, throwable -> {
                    // 处理错误
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                    enableSelfTest(sn, !currentSwitchStatus);
                });
    }

    /**
     * Stores which device and which value a pending write is for, so they survive until a later
     * step reads them back.
     */
    public void setEnableCacheData(String sn, boolean enableSelfTest) {
        this.enableCacheSn = sn;
        this.enableSelfTestCache = enableSelfTest;
    }

    public String getEnableCacheSn() {
        return enableCacheSn;
    }

    public boolean isEnableSelfTestCache() {
        return enableSelfTestCache;
    }

    /**
     * Reads one device's current enable state under the READ_STATUS_BEFORE_WRITE tag, ahead of
     * building the write command.
     */
    public List<SendDataBean> getReadStatusBeforeWriteCmd(String sn) {
        // 写入之前读取单个设备的自检使能状态
        List<SendDataBean> cmds = new ArrayList<>();
        SendDataBean disableCmd = new SendDataBean(READ_STATUS_BEFORE_WRITE, BleStoreParam.STORE_GET_ENABLE_ITALY_TEST);
        disableCmd.setIgnoreError(true);
        disableCmd.setShowErrorToast(false);
        disableCmd.setEmsControlSn(sn);
        cmds.add(disableCmd);
        return cmds;
    }

    /**
     * Builds one multi-target device-status read for every Ch2 row; it returns an empty list when
     * there are none.
     */
    public List<SendDataBean> getCh2DeviceStatusCmd() {
        List<SendDataBean> cmds = new ArrayList<>();

        List<String> snList = new ArrayList<>();
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (selfTestDeviceItem.isCh2()) {
                snList.add(selfTestDeviceItem.deviceBean.getSn());
            }
        }
        if (snList.isEmpty()) {
            return cmds;
        }

        SendDataBean deviceStatusCmd = new SendDataBean(BleStoreParam.STORE_GET_CH2_DEVICE_STATUS);
        deviceStatusCmd.setIgnoreError(true);
        deviceStatusCmd.setShowErrorToast(false);
        deviceStatusCmd.setEmsControlSnList(snList);
        deviceStatusCmd.setEmsMultiSendFun(true);
        cmds.add(deviceStatusCmd);
        return cmds;
    }


    /**
     * Bit 3 of the control word is the self-test enable bit. If it already matches the request, an
     * empty list is returned and nothing is sent. Otherwise only that bit is changed, and the rest
     * of the word is kept. The result is appended in hex to the set command. Example: word 5 (bit
     * 3 clear) with enable true becomes 13, written as its hex form.
     */
    public List<SendDataBean> getWriteEnableSelfTestCmd(String sn, boolean enableSelfTest, int controlWordDecimal) {
        //开关状态没有变化，就不用再请求了
        if (enableSelfTest == Utils.isBitOne(controlWordDecimal, 3)) {
            return new ArrayList<>();
        }
        List<SendDataBean> cmds = new ArrayList<>();
        int controlWord = enableSelfTest ? Utils.setBitOne(controlWordDecimal, 3) : Utils.setBitZero(controlWordDecimal, 3);
        SendDataBean enableCmd = new SendDataBean(ENABLE_SELF_TEST, BleStoreParam.STORE_SET_ENABLE_ITALY_TEST + LocalUtils.tenTo16(controlWord));
        // 单from，指定from
        enableCmd.setEmsControlSn(sn);
        cmds.add(enableCmd);
        return cmds;
    }


    /**
     * Replaces the whole enable map from a multi-SN read. Replies flagged as errors get no entry,
     * which isEnableSelfTest treats as disabled. Characters 6–9 of recData are parsed as a hex
     * value and bit 3 is tested; for example, "0008" gives 8, so the device is enabled.
     */
    public void parseEnableStatus(List<EmsMultiSnRespDataBean> multiSnRespDataBeanList) {
        selfTestDeviceListModel.deviceEnableMap.clear();
        for (EmsMultiSnRespDataBean multiSnRespDataBean : multiSnRespDataBeanList) {
            if (!multiSnRespDataBean.error) {
                int hex = Integer.parseInt(multiSnRespDataBean.recData.substring(6, 10), 16);
                selfTestDeviceListModel.deviceEnableMap.put(multiSnRespDataBean.sn, Utils.isBitOne(hex, 3));
            }
        }
        refreshData();
    }

    /**
     * Removes the enable entry of any device whose status value is not 2. For example, characters
     * 6–9 reading "0002" keep the entry, while "0001" removes it. Because parseEnableStatus clears
     * the map, this must run after it or the removal is lost.
     */
    public void parseDeviceStatus(List<EmsMultiSnRespDataBean> multiSnRespDataBeanList) {
        for (EmsMultiSnRespDataBean multiSnRespDataBean : multiSnRespDataBeanList) {
            if (multiSnRespDataBean.error) {
                continue;
            }
            for (SelfTestDeviceItem item : selfTestDeviceListModel.selfTestDeviceItemList) {
                if (item == null) {
                    continue;
                }
                // Assumes every non-null item has a device bean; rows built in this class always
                // have one.
                if (!multiSnRespDataBean.sn.equals(item.deviceBean.getSn())) {
                    continue;
                }
                // 设备状态不为2时，去掉该设备的自检使能状态
                if (2 != Integer.parseInt(multiSnRespDataBean.recData.substring(6, 10), 16)) {
                    selfTestDeviceListModel.deviceEnableMap.remove(multiSnRespDataBean.sn);
                    break;
                }
            }
        }
        refreshData();
    }

    /**
     * Re-sets the same model object so observers are notified; every mutation above ends with this
     * call.
     */
    public void refreshData() {
        _selfTestDeviceListModel.setValue(selfTestDeviceListModel);
    }

    public boolean isDeviceSelect(EmsDeviceBean deviceBean) {
        return selfTestDeviceListModel.selectDeviceList.contains(deviceBean);
    }

    /**
     * Toggles membership of one device bean in the selection, using the bean's equals.
     */
    public void changeDeviceSelectStatus(EmsDeviceBean deviceBean) {
        if (isDeviceSelect(deviceBean)) {
            selfTestDeviceListModel.selectDeviceList.remove(deviceBean);
        } else {
            selfTestDeviceListModel.selectDeviceList.add(deviceBean);
        }
        refreshData();
    }

    /**
     * Selects all enabled rows if not everything enabled is already selected; otherwise clears the
     * selection.
     */
    public void selectAll() {
        selectAll(!isSelectAll());
        refreshData();
    }


    /**
     * Rows with an enable switch count as enabled only when the map holds true for their SN; a
     * missing entry counts as false. Rows without a switch are always enabled if they have a
     * device bean.
     */
    public boolean isEnableSelfTest(SelfTestDeviceItem selfTestDeviceItem) {
        if (selfTestDeviceItem.deviceBean == null) {
            return false;
        }
        if (selfTestDeviceItem.isWithEnableSwitch()) {
            Boolean isEnableItemSelfTest = selfTestDeviceListModel.deviceEnableMap.get(selfTestDeviceItem.deviceBean.getSn());
            return isEnableItemSelfTest != null && isEnableItemSelfTest;
        }
        return true;
    }

    /**
     * Records a single device's enable value locally; used as the outcome of a cloud save.
     */
    public void enableSelfTest(String deviceSn, boolean enableSelfTest) {
        selfTestDeviceListModel.deviceEnableMap.put(deviceSn, enableSelfTest);
        refreshData();
    }

    /**
     * Compares how many rows are selectable with how many selected beans still match a row.
     * Example: 3 rows, 2 enabled, both selected → 2 == 2 → true. Empty rows or an empty selection
     * return false at once.
     */
    public boolean isSelectAll() {
        if (selfTestDeviceListModel.selfTestDeviceItemList.isEmpty() || selfTestDeviceListModel.selectDeviceList.isEmpty()) {
            return false;
        }
        int selectCount = 0;
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (!selfTestDeviceItem.isWithEnableSwitch() || isEnableSelfTest(selfTestDeviceItem)) {
                selectCount++;
            }
        }
        int enableCount = 0;
        for (EmsDeviceBean emsDeviceBean : selfTestDeviceListModel.selectDeviceList) {
            for (SelfTestDeviceItem item : selfTestDeviceListModel.selfTestDeviceItemList) {
                if (emsDeviceBean.equals(item.deviceBean)) {
                    enableCount++;
                    break;
                }
            }
        }
        return selectCount == enableCount;
    }


    /**
     * Always clears first, so passing false just empties the selection. Passing true adds only
     * enabled rows and toasts when rows exist but none is enabled.
     */
    private void selectAll(boolean selected) {
        selfTestDeviceListModel.selectDeviceList.clear();
        if (selected) {
            for (SelfTestDeviceItem item : selfTestDeviceListModel.selfTestDeviceItemList) {
                if (isEnableSelfTest(item)) {
                    selfTestDeviceListModel.selectDeviceList.add(item.deviceBean);
                }
            }
            if (selfTestDeviceListModel.selectDeviceList.isEmpty() && !selfTestDeviceListModel.selfTestDeviceItemList.isEmpty()) {
                ToastUtils.showShort(R.string.local_self_test_no_enable_device);
            }
        }
    }


    /**
     * Returns the device beans of rows that pass isEnableSelfTest, in row order.
     */
    public List<EmsDeviceBean> getDeviceList() {
        // 从设备列表中过滤出可以自检的设备
        List<EmsDeviceBean> deviceList = new ArrayList<>();
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (isEnableSelfTest(selfTestDeviceItem)) {
                deviceList.add(selfTestDeviceItem.deviceBean);
            }
        }
        return deviceList;
    }

    /**
     * Returns selected beans in row order, not selection order. Selected beans that match no
     * current row are dropped.
     */
    public List<EmsDeviceBean> listControlDevice() {
        List<EmsDeviceBean> deviceList = new ArrayList<>();
        //  从设备列表中过滤出已选中的设备
        for (SelfTestDeviceItem selfTestDeviceItem : selfTestDeviceListModel.selfTestDeviceItemList) {
            if (selfTestDeviceListModel.selectDeviceList.contains(selfTestDeviceItem.deviceBean)) {
                deviceList.add(selfTestDeviceItem.deviceBean);
            }
        }
        return deviceList;
    }


    /**
     * Mutable state behind the screen: the rows, the beans the user picked (compared with equals),
     * and the enable flags keyed by device SN.
     */
    static final class SelfTestDeviceListModel {

        /**
         * Equipment List
         */
        public final List<SelfTestDeviceItem> selfTestDeviceItemList = new ArrayList<>();

        /**
         * Selected Device List
         */
        public final List<EmsDeviceBean> selectDeviceList = new ArrayList<>();

        /**
         * 是否可以自检
         */
        public Map<String, Boolean> deviceEnableMap = new HashMap<>(4);

    }

    /**
     * One list row wrapping a device bean. Whether it has an enable switch and whether its device
     * status must be checked are both decided only by isCh2 on its SN, and both are false when the
     * bean is null.
     */
    public static final class SelfTestDeviceItem {
        /**
         * Device of this item
         */
        public EmsDeviceBean deviceBean;

        public SelfTestDeviceItem(EmsDeviceBean deviceBean) {
            this.deviceBean = deviceBean;
        }

        public boolean isWithEnableSwitch() {
            if (isCh2()) {
                return true;
            }
            return false;
        }

        public boolean needCheckDeviceStatus() {
            if (isCh2()) {
                return true;
            }
            return false;
        }

        public boolean isCh2() {
            if (deviceBean != null) {
                return EmsDeviceBean.isCh2(deviceBean.getSn());
            }
            return false;
        }
    }


}
