/*
 * Builds and fills the storage device's information list over BLE. On the first moment the view
 * exists and the page is visible, and on each pull-to-refresh, the view model's read commands go
 * out through SendHelper. Each read reply arrives in receive, which routes it by function key to a
 * parser on the view model or one of its helpers and often queues follow-up reads that depend on
 * what was just parsed. Every emission of the view model's live data rebuilds the whole list from
 * scratch. The view model is scoped to the activity, and the two flags decide whether visibility
 * changes may start a read.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReceiveCallback so that replies to the reads it sends come back through receive,
 * where they are filtered and dispatched.
 */
@ReceiveBinding
public class BleStoreDeviceInfoFragment extends BaseViewBindingFragment<FragmentBleStoreDeviceInfoLibBinding> implements IReceiveCallback {
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its parsed data
     * outlive this fragment's view and are shared with anything else using that activity scope.
     */
    private BleStoreDeviceInfoViewModel mViewModel;
    private InfoAdapter infoAdapter;
    private SendHelper sendHelper;

    /**
     * Set only by setUserVisibleHint and read by getRealData; it starts false, so no
     * visibility-driven read happens until the hint reports the page as visible.
     */
    private boolean isVisibleToUser;
    /**
     * One-shot gate: initView arms it and getRealData clears it on the first read, so later
     * visibility changes do not re-read; only pull-to-refresh reads again.
     */
    private boolean isFirstVisible;


    @Override
    public void initView(Bundle savedInstanceState) {
        // readDeviceData returns early while sendHelper or mViewModel is null, so a visibility
        // hint that arrives before initView cannot send anything.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(requireActivity()).get(BleStoreDeviceInfoViewModel.class);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setAdapter(infoAdapter);
        // The observer is bound to this fragment's lifecycle and discards the old list on each
        // emission; a null model keeps whatever list is already shown.
        mViewModel.bleStoreDeviceInfoModelLiveData.observe(this, model -> {
            if (model == null) {
                return;
            }
            List<InfoItem> infoItems = new ArrayList<>();
            String controlModel;
            // The model name comes from the EMS data when EMS module logic is active, otherwise
            // from the BLE device info; when that is null or empty, the BLE connect type is shown
            // in the model row instead.
            if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                controlModel = EmsDataManager.getInstance().getControlDeviceModel();
            } else {
                controlModel = BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
            }
            if (TextUtils.isEmpty(controlModel)) {
                controlModel = BleDataManager.getInstance().getBleDeviceInfo().getConnectType();
            }
            //产品型号/Equipment model
            infoItems.add(InfoItem.basicInfo(getString(R.string.local_equipment_model), controlModel));
            //通信模块SN码/Communication module sn code
            infoItems.add(InfoItem.basicInfo(getString(R.string.local_module_of_sn_code)
                    , model.deviceInfoBean.getSN_MOD()));
            //模块软件版本/Mod version
            infoItems.add(InfoItem.basicInfo(getString(R.string.local_module_software_version)
                    , model.deviceInfoBean.getMOD_Version()));
            //显示屏版本/Display version
            infoItems.add(InfoItem.basicInfo(getString(R.string.local_display_version),
                    model.deviceInfoBean.getDV()));
            // The US protocol shows master and slave versions, adds SBU only for high-voltage
            // units, and always lists AFCI, even when it is empty. Other protocols show one
            // control version and list AFCI only when the feature is supported and the version
            // text is not empty.
            if (mViewModel.isUsProtocol) {
                //主控软件版本/Master control version
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_master_control_version)
                        , model.deviceInfoBean.getMCV()));
                //从控软件版本/Slave version
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_slave_control_version)
                        , model.deviceInfoBean.getSCV()));
                if (mViewModel.isUsHighVolt) {
                    //SBU软件版本/SBU version
                    infoItems.add(InfoItem.basicInfo(getString(R.string.local_sbu_version)
                            , model.deviceInfoBean.getSBU_SWVersion()));
                }
                //AFCI软件版本/AFCI version
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_afci_version)
                        , model.deviceInfoBean.getAFCI_SWVersion()));
            } else {
                //控制器软件版本/Control version
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_control_version)
                        , model.deviceInfoBean.getMCV()));
                // Support comes from the feature flags parsed in receive, and the version arrives
                // later through the AFCI reads those flags trigger. Until then the row stays
                // hidden.
                if (model.isSupportAfciFun()) {
                    //AFCI软件版本/AFCI version
                    if (!TextUtils.isEmpty(model.deviceInfoBean.getAFCI_SWVersion()))
                        infoItems.add(InfoItem.basicInfo(getString(R.string.local_afci_version)
                                , model.deviceInfoBean.getAFCI_SWVersion()));
                }
            }
            // Hardware and software LCD rows appear together, only after function flag 1 marks LCD
            // support; receive then also queues the LCD version read.
            if (model.isWithLcdVer()) {
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_lcd_software_ver)
                        , model.deviceInfoBean.getLcdSoftwareVer()));
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_lcd_hardware_ver)
                        , model.deviceInfoBean.getLcdHardwareVer()));
            }
            //显示电池信息
            if (mViewModel.getBleStoreDeviceInfoModel().isCanAddBattery()
                    && mViewModel.getBleStoreDeviceInfoModel().batteryBrandHelper.withBattery()
                    && !mViewModel.getBleStoreDeviceInfoModel().batteryBrandHelper.isUniversalLithiumBattery()) {
                //电池容量/Battery capacity
                infoItems.add(InfoItem.basicInfo(getString(R.string.local_battery_capacity2)
                        , model.deviceInfoBean.getBatteryCapacity()));
                // Multi-group devices and the special Asia-Africa battery show one row per battery
                // group; other devices show flat BMS rows followed by box rows.
                if (mViewModel.supportMultiBatteryGroupCmd || mViewModel.isAsiaAfricaDeviceSpecialBattery()) {
                    // Groups whose box list is null or empty get no row. The DCDC and heat display
                    // flags are written into the shared box items before each group row is added,
                    // so they always match the current view model state.
                    for (BmsGroupInfoItem item : model.multiGroupHelper.bmsGroupInfoItemList) {
                        if (item.bmsBoxInfoItemList != null && !item.bmsBoxInfoItemList.isEmpty()) {
                            for (BmsBoxInfoItem boxInfoItem : item.bmsBoxInfoItemList) {
                                boxInfoItem.showDcdcVer = mViewModel.isWithDcdc;
                                boxInfoItem.showBatteryHeatInfo = model.isSupportBatteryHeatMode();
                            }
                            infoItems.add(InfoItem.bmsGroupInfoItem(item));
                        }
                    }
                } else {
                    // All BMS rows come before all box rows, keeping the list order independent of
                    // the order in which replies arrived.
                    for (BmsInfoItem infoItem : model.bmsInfoItemList) {
                        infoItems.add(InfoItem.bmsInfoItem(infoItem));
                    }
                    for (BmsBoxInfoItem boxInfoItem : model.bmsBoxInfoItemList) {
                        infoItems.add(InfoItem.bmsBoxInfoItem(boxInfoItem));
                    }
                }
            }

            // Each charge pile gets its 1-based position, so the first entry of basicInfoList is
            // passed 1 and the third is passed 3.
            if (mViewModel.withPileSetting) {
                for (int i = 0; i < model.chargePileHelper.basicInfoList.size(); i++) {
                    ChargePileBasicInfo chargePileBasicInfo = model.chargePileHelper.basicInfoList.get(i);
                    infoItems.add(InfoItem.chargePileBasicInfo(chargePileBasicInfo, i + 1, true));
                }
            }

            // Replaces the adapter's whole list, so rows that a later rebuild leaves out
            // disappear.
            infoAdapter.setList(infoItems);
        });
        // Arming the gate before calling getRealData means the read happens here if the page is
        // already visible. Otherwise it waits for the first setUserVisibleHint(true).
        isFirstVisible = true;
        getRealData();
    }

    /**
     * May run before initView. In that case isFirstVisible is still false, getRealData returns and
     * only the visibility is stored; initView then performs the first read.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reads at most once per arming. With visible true and the gate armed, the gate is cleared and
     * a read starts; every other combination returns without sending.
     */
    private void getRealData() {
        if (!isVisibleToUser) {
            return;
        }
        if (isFirstVisible) {
            isFirstVisible = false;
        } else {
            return;
        }
        readDeviceData();
    }

    /**
     * Shared by the first-visible path and pull-to-refresh. An empty command list returns before
     * the progress indicator is shown, so nothing is left spinning.
     */
    private void readDeviceData() {
        if (mViewModel == null || sendHelper == null) {
            return;
        }
        // The view model decides the initial commands. Most of the later reads are not in this
        // list; receive queues them with exReadData as each reply reveals what the device
        // supports.
        List<SendDataBean> cmdList = mViewModel.getReadCmdList();
        if (cmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.readData(cmdList);
    }

    /**
     * Error-code replies only hide progress. Timeouts also show a toast. Replies that are not
     * reads are ignored. Any exception thrown in this body hides progress and is logged rather
     * than propagated.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (!receiveDataBean.isRead()) {
                return;
            }
            // receiveRead hands back the matching send bean. When that bean is null, progress is
            // hidden and nothing is parsed. Otherwise the reply goes through the key checks below
            // in order, and the first match returns.
            sendHelper.receiveRead(receiveDataBean, sendDataBean -> {
                String key = receiveDataBean.getFunKey();
                if (sendDataBean == null) {
                    hideProgress();
                    return;
                }
                // Every reply is offered to the battery brand helper before key matching, whatever
                // its key; any extra commands it returns are queued in addition to the
                // key-specific handling.
                List<SendDataBean> exList = mViewModel.getBleStoreDeviceInfoModel().batteryBrandHelper
                        .parseBatteryBrandData(receiveDataBean.getFunKey(), receiveDataBean.getData());
                if (exList != null && !exList.isEmpty()) {
                    sendHelper.exReadData(exList);
                }
                // After the H2 extended features are parsed, AFCI version reads are queued only
                // when AFCI support is reported. Function flag 4 does the same below.
                if (BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM.equals(key)) {
                    mViewModel.getBleStoreDeviceInfoModel().parseH2ExtendFeatureParam(receiveDataBean.getData());
                    if (mViewModel.getBleStoreDeviceInfoModel().isSupportAfciFun()) {
                        sendHelper.exReadData(mViewModel.getAfciInfoCmdList());
                    }
                    return;
                }
                // The suffix after the prefix becomes the AFCI index, so a key of AFCI_VERSION_2
                // parses the data as AFCI entry 2.
                if (receiveDataBean.getFunKey().startsWith("AFCI_VERSION_")) {
                    String index = receiveDataBean.getFunKey().replace("AFCI_VERSION_", "");
                    mViewModel.parseAfciInfo(Integer.parseInt(index), receiveDataBean.getData());
                    return;
                }
                if (BleStoreParam.getFunFlag4().equals(key)) {
                    mViewModel.parseFunFlag4(receiveDataBean.getData());
                    if (mViewModel.getBleStoreDeviceInfoModel().isSupportAfciFun()) {
                        sendHelper.exReadData(mViewModel.getAfciInfoCmdList());
                    }
                    return;
                }
                if ("STORE_GET_FUN_FLAG_5".equals(key)) {
                    mViewModel.parseFunFlag5(receiveDataBean.getData());
                    return;
                }
                // Function flag 1 decides LCD support, and only then is the LCD version read
                // queued.
                if (BleStoreParam.getFunFlag1().equals(key)) {
                    mViewModel.parseFunFlag1(receiveDataBean.getData());
                    if (mViewModel.getBleStoreDeviceInfoModel().isWithLcdVer()) {
                        sendHelper.exReadData(mViewModel.getLcdVerCmd());
                    }
                    return;
                }
                if (BleStoreParam.STORE_GET_LCD_VERSION.equals(key)) {
                    mViewModel.parseLcdInfo(receiveDataBean.getData());
                    return;
                }
                if ("STORE_DEVICEINF01_BASE".equals(key)) {
                    mViewModel.parseBasicInfo1(receiveDataBean.getData());
                    return;
                }
                if ("STORE_DEVICEINF02_BASE".equals(key)) {
                    mViewModel.parseBasicInfo2(receiveDataBean.getData());
                    return;
                }
                // Basic info 3 decides whether a battery can be added; the battery brand read
                // follows only in that case.
                if ("STORE_DEVICEINF03".equals(key)) {
                    mViewModel.parseBasicInfo3(receiveDataBean.getData());
                    if (mViewModel.getBleStoreDeviceInfoModel().isCanAddBattery()) {
                        sendHelper.exReadData(mViewModel.getBatteryBrandCmd());
                    }
                    return;
                }
                // Once the brand is known, the battery detail reads are queued unconditionally.
                if ("STORE_GET_BATTERY_TYPE_KEY".equals(key)) {
                    mViewModel.parseBatteryBrand(receiveDataBean.getData());
                    sendHelper.exReadData(mViewModel.getBatteryInfoCmdList());
                    return;
                }
                if ("STORE_BATTETRY_CAPACITY".equals(key)) {
                    mViewModel.parseBatteryCapacity(receiveDataBean.getData());
                    return;
                }
                if ("STORE_STORE_BMS_INFO1".equals(key)) {
                    mViewModel.parseBmsInfo1(receiveDataBean.getData());
                    return;
                }
                if ("STORE_STORE_BMS_INFO2".equals(key)) {
                    mViewModel.parseBmsInfo2(receiveDataBean.getData());
                    return;
                }
                if ("STORE_GET_BAT_ONLINE_KEY".equals(key)) {
                    mViewModel.parseBatOnline(receiveDataBean.getData());
                    return;
                }
                // The eight H2 BMS keys map to box indices 0 to 7, one index less than the number
                // in the key.
                if ("STORE_H2_BMS_INFO1".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 0);
                    return;
                }
                if ("STORE_H2_BMS_INFO2".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 1);
                    return;
                }
                if ("STORE_H2_BMS_INFO3".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 2);
                    return;
                }
                if ("STORE_H2_BMS_INFO4".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 3);
                    return;
                }
                if ("STORE_H2_BMS_INFO5".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 4);
                    return;
                }
                if ("STORE_H2_BMS_INFO6".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 5);
                    return;
                }
                if ("STORE_H2_BMS_INFO7".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 6);
                    return;
                }
                if ("STORE_H2_BMS_INFO8".equals(key)) {
                    mViewModel.parseBmsBoxInfo(receiveDataBean.getData(), 7);
                    return;
                }
                if (BleStoreParam.STORE_US_GET_SBU_INFO.equals(key)) {
                    mViewModel.parseSbuInfo(receiveDataBean.getData());
                    return;
                }
                if (BleStoreParam.STORE_US_GET_AFCI_INFO.equals(key)) {
                    mViewModel.parseAfciInfo(receiveDataBean.getData());
                    return;
                }
                if (BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO.equals(key)) {
                    mViewModel.parseMultiGroupBatteryCapacity(receiveDataBean.getData());
                    return;
                }
                // Each multi-group step refreshes the view model before queuing the next level of
                // reads: group count, then group BMS commands.
                if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(key)) {
                    mViewModel.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
                    mViewModel.refreshData();
                    sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBmsCmdList());
                    return;
                }
                // When the helper returns no group BMS commands (null, not empty), battery
                // commands are read instead, except for the special Asia-Africa battery.
                if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(key)) {
                    mViewModel.getMultiGroupHelper().parseGroupClusterInfo(receiveDataBean.getData());
                    mViewModel.refreshData();
                    List<SendDataBean> cmdList = mViewModel.getMultiGroupHelper()
                            .getGroupBmsCmdList();
                    if (cmdList != null) {
                        sendHelper.exReadData(cmdList);
                    } else if (!mViewModel.isAsiaAfricaDeviceSpecialBattery()) {
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBatteryCmdList());
                    }
                    return;
                }
                // Pack info is the last multi-group step; battery commands are queued only when
                // the helper returns a non-null list.
                if (mViewModel.getMultiGroupHelper().getGroupPackKey().equals(key)) {
                    mViewModel.getMultiGroupHelper().parseGroupPackInfo(receiveDataBean.getData());
                    mViewModel.refreshData();
                    List<SendDataBean> cmdList = mViewModel.getMultiGroupHelper()
                            .getGroupBatteryCmdList();
                    if (cmdList != null) {
                        sendHelper.exReadData(cmdList);
                    }
                    return;
                }
                // parseHex returns true when the charge pile helper consumed the key. Enable
                // status chains to the index read, and the index chains to the pile info read; any
                // consumed key refreshes the data.
                if (mViewModel.getChargePileHelper().parseHex(key, receiveDataBean.getData())) {
                    if (mViewModel.getChargePileHelper().getChangePileEnableKey().equals(key)) {
                        sendHelper.exReadData(mViewModel.getChargePileHelper().getChargeIndexCmd());
                    } else if (mViewModel.getChargePileHelper().getChargeIndexKey().equals(key)) {
                        sendHelper.exReadData(mViewModel.getChargePileHelper().getChargePileInfoCmd());
                    }
                    mViewModel.refreshData();
                    return;
                }

                // A group total of zero or less stops the DCDC chain. Otherwise BMS, device and
                // display reads for every group go out in one batch.
                if (mViewModel.getDcdcInfoHelper().getGroupCountKey().equals(key)) {
                    mViewModel.getDcdcInfoHelper().parseGroupCount(receiveDataBean.getData());
                    if (mViewModel.getDcdcInfoHelper().dcdcCountModel.groupTotal <= 0) {
                        return;
                    }
                    List<SendDataBean> groupCmdList = new ArrayList<>();
                    groupCmdList.addAll(mViewModel.getDcdcInfoHelper().getGroupBmsInfoCmdList());
                    groupCmdList.addAll(mViewModel.getDcdcInfoHelper().getGroupDeviceInfoCmdList());
                    groupCmdList.addAll(mViewModel.getDcdcInfoHelper().getGroupDisplayInfoCmdList());
                    if (groupCmdList.isEmpty()) {
                        return;
                    }
                    // The old DCDC BMS list is cleared just before the batch is sent, so replies
                    // from this round start from an empty list.
                    mViewModel.getDcdcInfoHelper().clearBmsInfoList();
                    sendHelper.exReadData(groupCmdList);
                    return;
                }
                // The key with the BMS info key removed is split on underscores; a remainder such
                // as 1_2 gives parts 1 and 2 as the first two arguments, and fewer than two parts
                // ignores the reply. replaceAll treats the removed key as a regular expression.
                if (key.contains(mViewModel.getDcdcInfoHelper().getGroupBmsInfoKey())) {
                    String[] values = key.replaceAll(mViewModel.getDcdcInfoHelper().getGroupBmsInfoKey(), "").split("_");
                    if (values.length < 2) {
                        return;
                    }
                    mViewModel.getDcdcInfoHelper().parseBmsInfo(values[0], values[1], receiveDataBean.getData());
                    return;
                }

                // Device info replies use the same two-part key scheme. The parsed DCDC hardware
                // and software versions are stored on the view model against the battery's BMS
                // serial.
                if (key.contains(mViewModel.getDcdcInfoHelper().getGroupDeviceInfoKey())) {
                    String[] values = key.replaceAll(mViewModel.getDcdcInfoHelper().getGroupDeviceInfoKey(), "").split("_");
                    if (values.length < 2) {
                        return;
                    }
                    DcdcInfoHelper.DcdcDeviceInfo dcdcDeviceInfo = mViewModel.getDcdcInfoHelper().parseDeviceInfo(values[0], values[1], receiveDataBean.getData());
                    mViewModel.setDcdcVersionInfo(dcdcDeviceInfo.bmsSn, dcdcDeviceInfo.dcdcHardwardVer, dcdcDeviceInfo.dcdcSoftwareVer);
                    return;
                }

                // Display info uses the same key scheme and feeds the battery heat details that
                // box rows show when heat mode is supported.
                if (key.contains(mViewModel.getDcdcInfoHelper().getGroupDisplayInfoKey())) {
                    String[] values = key.replaceAll(mViewModel.getDcdcInfoHelper().getGroupDisplayInfoKey(), "").split("_");
                    if (values.length < 2) {
                        return;
                    }
                    DcdcInfoHelper.DcdcDisplayInfo dcdcDisplayInfo = mViewModel.getDcdcInfoHelper().parseDisplayInfo(values[0], values[1], receiveDataBean.getData());
                    mViewModel.setDcdcBatteryHeatInfo(dcdcDisplayInfo);
                    return;
                }

                // Capacity replies for Pylon and other battery totals are parsed without further
                // reads. A key that matches no branch falls through and is dropped.
                if (BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY.equals(key)) {
                    mViewModel.parsePylonBatteryCapacity(receiveDataBean.getData());
                    return;
                }
                if (BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER.equals(key)) {
                    mViewModel.parseB2BatteryCapacity(receiveDataBean.getData());
                }
            });
        } catch (Exception e) {
            // Hides progress for anything thrown above, including a non-numeric AFCI index or a
            // failing parser, so the page is not left blocked.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The swipe spinner is cleared at once and readDeviceData shows its own progress instead.
        // Refresh bypasses the one-shot gate, so it always re-reads.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
    }

}
