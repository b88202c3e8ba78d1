/*
 * Holds the state and command lists for a real-time storage screen driven over BLE. Most device
 * flags are computed once, at construction, from the connected device's type code; the command
 * builders combine them to decide which reads go to the device. getInitReadCmdList asks for the
 * battery brand and device type. getReadCmdList builds the recurring read list, and its battery
 * branch depends on batteryBrandHelper and asiaAfricaBatteryBrand. A single RealTimeModel is
 * mutated in place, for example by parseMeterError, and only reaches observers when refreshData
 * re-posts it.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class BleStoreRealTimeViewModel extends BaseConnectionViewModel {
    /**
     * The one model instance for this view model's life; it is never replaced, so its helpers keep
     * their state across refreshes.
     */
    private final RealTimeModel realTimeModel = new RealTimeModel();
    /**
     * Private writable holder; the public LiveData below exposes the same object read-only, so
     * only this class can post values.
     */
    private final MutableLiveData<RealTimeModel> _realTimeModel = new MutableLiveData<>();
    public LiveData<RealTimeModel> realTimeModelLiveData = _realTimeModel;
    /**
     * This flag and the ones below are field initializers, so they read the device type code
     * current when the view model is constructed; a device change afterwards is not reflected.
     */
    public boolean withPile = DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isH2_15_30KLogic = DeviceTypeUtil.isH2_15_30KLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isH2_15_30KDevice = DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public boolean isSupportWriteLithiumBatteryCapacity;

    public final boolean isCh2Device = DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isCm1 = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean withDcdc = DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * Taken from the device control helper, not the type code; it gates the first branch of
     * getReadCmdList together with isHighUsSupportMultiSetting.
     */
    public final boolean isMultiSend = BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend();
    /**
     * True only when all three hold: a US high-volt device, multi-setting support, and parallel
     * not disabled by the control helper.
     */
    public final boolean isHighUsSupportMultiSetting = DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
            && BleDataManager.getInstance().isSupportMultiSetting()
            && !BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport();
    public final boolean isAsiaAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isEkdPorscheDevice = DeviceTypeUtil.isEkdPorscheDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    public final boolean isUsLowVoltDevice = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * Built with the same type code; getInitReadCmdList and getReadCmdList both ask it for brand
     * read commands and brand checks.
     */
    public BatteryBrandHelper batteryBrandHelper = new BatteryBrandHelper(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public boolean isSupportChangeRunImageShowType() {
        // Asia-Africa devices are excluded before the customer check, so the customer result never
        // matters for them.
        if (isAsiaAfricaDevice) {
            return false;
        }
        // Requires the SSG or ESajHome customer; any other customer gets false regardless of
        // device family.
        if (!Customer.isSSG() && !Customer.isESajHome()) {
            return false;
        }
        // Accepts the HS2, H2, HS3 and AS3 families, single or three phase.
        return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isWithParallelInfo() {
        // Asia-Africa devices never show parallel info, even if their type would otherwise match
        // below.
        if (isAsiaAfricaDevice) {
            return false;
        }
        // Unlike the other checks here, the H2 families are tested with the Logic variants rather
        // than the Device variants.
        return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean needReadParallelCmd() {
        // True only when the device is none of US protocol, Asia-Africa, CM1 or CH2;
        // getReadCmdList uses it to append its parallel read.
        return !isUsProtocol && !isAsiaAfricaDevice && !isCm1 && !isCh2Device;
    }

    /**
     * Key of the extra init read sent to Asia-Africa devices; asiaAfricaBatteryBrand is the public
     * field isAsiaAfricaDeviceSpecialBattery checks.
     */
    public static final String ASIA_AFRICA_BRAND_KEY = "ASIA_AFRICA_BRAND_KEY";
    public String asiaAfricaBatteryBrand = "";

    public List<DataCommonBean> getRunImageDataTypeList() {
        // The option values "0" and "1" are the strings runImageDataType is compared against;
        // labels come from the current top activity's resources.
        List<DataCommonBean> tempList = new ArrayList<>();
        tempList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_parallel_device), "0"));
        tempList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_single_device), "1"));
        return tempList;
    }

    /**
     * Starts at "0", so the parallel view is chosen until setRunImageDataType stores another
     * value.
     */
    private String runImageDataType = "0";

    public boolean isRunImageParallelInfoType() {
        // Constant-first equals: null or any string other than "0" simply counts as the
        // single-device view.
        return "0".equals(runImageDataType);
    }

    public String getRunImageDataType() {
        return runImageDataType;
    }

    public void setRunImageDataType(String dataType) {
        // No validation; the value is stored as given and only ever compared with "0".
        this.runImageDataType = dataType;
    }

    public List<SendDataBean> getInitReadCmdList() {
        List<SendDataBean> initReadCmdList = new ArrayList<>();
        // Battery brand reads come first, then the optional Asia-Africa brand read, then the
        // device type read.
        initReadCmdList.addAll(batteryBrandHelper.getReadBatteryBrandCmd());
        if (isAsiaAfricaDevice) {
            initReadCmdList.add(new SendDataBean(ASIA_AFRICA_BRAND_KEY, "0103363B0001"));
        }
        initReadCmdList.add(new SendDataBean("readDeviceType", "01038F00000D"));
        return initReadCmdList;
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Only for multi-send on parallel-capable US high-volt devices; this branch has none of
        // the shared tail from the battery-type read onward, because that tail sits inside the
        // else.
        if (isHighUsSupportMultiSetting && isMultiSend) {
            SendDataBean groupInfo = new SendDataBean("sys_info_key_us", BleStoreParam.GET_PARALLEL_SYS_INFO);
            // The group info read is the only command here with an explicit bus address, the
            // default one from DeviceControlHelper.
            groupInfo.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
            list.add(groupInfo);
            list.add(new SendDataBean("STORE_DEVICE_STATUS", "010340040001"));
            list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));
            list.add(new SendDataBean("STORE_GET_LOAD_INFO_KEY", "010340550012"));
            list.add(new SendDataBean("STORE_GRID_info", "010340310015"));
            // The diesel read needs the US protocol as well; the meter B read also needs the type
            // code to be a US high-volt device.
            if (isUsProtocol) {
                list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    list.add(new SendDataBean(BleStoreParam.GET_METER_B_DATA_INFO));
                }
            }
        } else {
            // CM1 returns straight from this branch, so it never gets the battery-type, pile,
            // parallel or meter commands appended further down.
            if (isCm1) {
                list.add(new SendDataBean(BleStoreParam.GET_CM1_GRID_INFO, BleStoreParam.GET_CM1_GRID_INFO));
                list.add(new SendDataBean(BleStoreParam.GET_CM1_GRID_TOTAL_POWER, BleStoreParam.GET_CM1_GRID_TOTAL_POWER));
                list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
                list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
                list.add(new SendDataBean("STORE_GET_BATTERY_CAPCIPY_KEY", BleStoreParam.GET_CM1_BATTERY_CAPACITY));
                list.add(new SendDataBean(BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT, BleStoreParam.GET_CM1_BATTERY_VOLT_CURRENT));
                list.add(new SendDataBean(BleStoreParam.GET_CM1_BATTERY_DIRECTION, BleStoreParam.GET_CM1_BATTERY_DIRECTION));
                return list;
            } else if (isCh2Device) {
                list.add(new SendDataBean("STORE_DEVICE_STATUS", BleStoreParam.STORE_GET_CH2_DEVICE_STATUS));
                list.add(new SendDataBean("STORE_RUN_direction", BleStoreParam.STORE_GET_CH2_RUN_direction));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_PV_INFO, BleStoreParam.STORE_GET_CH2_PV_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_LOAD_INFO, BleStoreParam.STORE_GET_CH2_LOAD_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_GRID_info, BleStoreParam.STORE_GET_CH2_GRID_info));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_POWER_INFO, BleStoreParam.STORE_GET_CH2_POWER_INFO));
                list.add(new SendDataBean(BleStoreParam.STORE_GET_CH2_BATTERY_REAL, BleStoreParam.STORE_GET_CH2_BATTERY_REAL));
                list.add(new SendDataBean(BleStoreParam.GET_CH2_DIESEL_CONNECT_PORT));
            } else {
                // For US high-volt devices the diesel and meter B reads are added here only when
                // parallel is disabled; low-volt US devices get the diesel read alone.
                if (isUsProtocol) {
                    list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));
                    if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        if (BleFunManager.getInstance().getDeviceControlHelper().isDisableParallelWhenSupport()) {
                            list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                            list.add(new SendDataBean(BleStoreParam.GET_METER_B_DATA_INFO));
                        }
                    } else if (isUsLowVoltDevice) {
                        list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                    }
                } else if (isAsiaAfricaDevice) {
                    list.add(new SendDataBean(BleStoreParam.GET_DIESEL_INFO_HIGH_US_4));
                    list.add(new SendDataBean(BleStoreParam.GET_YA_FEI_LA_PARALLEL_PARAM_INFO));
                    list.add(new SendDataBean(BleStoreParam.STORE_GET_TOTAL_SMART_LOAD_POWER));
                }
                // These five reads are appended for every device in this branch, after any
                // protocol-specific ones, so list order follows the code order.
                list.add(new SendDataBean("STORE_DEVICE_STATUS", "010340040001"));
                list.add(new SendDataBean("STORE_RUN_direction", "010340950004"));
                list.add(new SendDataBean("STORE_RUN_PV_KEY", "01034071000C"));
                list.add(new SendDataBean("STORE_GET_LOAD_INFO_KEY", "010340550012"));
                list.add(new SendDataBean("STORE_GRID_info", "010340310015"));

                // Fun flag 1 is read only when both hold: a universal lithium battery and an
                // Asia-Africa device.
                if (batteryBrandHelper.isUniversalLithiumBattery()
                        && isAsiaAfricaDevice) {
                    list.add(new SendDataBean("KEY_FUN_FLAG_1", BleStoreParam.getFunFlag1()));
                }
                // Either special Asia-Africa battery or universal lithium selects power info,
                // battery totals and the multi-group count reads from the shared MultiGroupHelper.
                if (isAsiaAfricaDeviceSpecialBattery() || batteryBrandHelper.isUniversalLithiumBattery()) {
                    list.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                    list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
                    list.addAll(getMultiGroupHelper().getGroupCountCmd());
                } else {
                    // Otherwise an EKD HS2 device reads power info and fun flag 4; each branch
                    // below uses fun flag 4's own value as key and as command.
                    if (EkdConfig.isEkdHs2Device()) {
                        list.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                        list.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
                    } else if (isH2_15_30KLogic) {
                        list.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
                        list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
                        if (withDcdc) {
                            list.addAll(realTimeModel.dcdcInfoHelper.getGroupCountCmd());
                        }
                    } else {
                        // Fallback for every other device: power info plus the plain battery
                        // real-time read.
                        list.add(new SendDataBean("STORE_GET_POWER_INFO_KEY", "010340A0000E"));
                        list.add(new SendDataBean("STORE_BATTERY_REAL", "010340690007"));
                    }
                }
            }

            // The battery-type read address differs only for an H2 store on the US protocol; all
            // other cases share one address.
            if (DeviceTypeUtil.isStoreH2()) {
                if(isUsProtocol){
                    list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001"));
                } else {
                    list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
                }
            } else {
                list.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            }
            // Charge-pile enable reads come from the model's own ChargePileHelper, so the same
            // helper instance is used every cycle.
            if (withPile) {
                list.addAll(realTimeModel.chargePileHelper.getChargePileEnableCmd());
            }
            // Sent bare, without a key, for devices that pass needReadParallelCmd.
            if (needReadParallelCmd()) {
                list.add(new SendDataBean("010336610003"));
            }
            // The parallel meter read is added when either meter condition holds, so online-bit
            // devices get it even without R6 meter support.
            if (isR6StorageWithGridMeterInfo() || isShowMeterDataByOnlineBit()) {//支持电表信息
                list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_METER_INFO));
            }
            // Only the online-bit case adds the inverter real-time error read.
            if (isShowMeterDataByOnlineBit()) {//支持电表信息
                list.add(new SendDataBean(BleStoreParam.getInverterRealTimeError()));
            }
            // Devices with the special load view also get the meter read and the on-grid read.
            if (isSpecialLoadInfoView()) {
                list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_METER_INFO));
                list.add(new SendDataBean("STORE_GET_ON_GRID_KEY", BleStoreParam.STORE_GET_ON_GRID_INFO));
            }
        }
        return list;
    }

    /**
     * 亚非拉特殊电池
     */
    public boolean isAsiaAfricaDeviceSpecialBattery() {
        // Depends on asiaAfricaBatteryBrand, a public field set outside this class, so the answer,
        // and with it getReadCmdList's battery branch, can change between calls.
        return ConstantsData.isAsiaAfricaDeviceSpecialBattery(asiaAfricaBatteryBrand, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isSpecialLoadInfoView() {
        // Asia-Africa, US protocol, CH2 and CM1 devices always get false; others qualify only if
        // in the HS2, H2, AS2, HS3, AS3 or H1 families.
        if (!isAsiaAfricaDevice && !isUsProtocol && !isCh2Device && !isCm1) {
            return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                    DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                    DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                    DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                    DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isH1ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }
        return false;
    }

    /**
     * 第六代储能机支持电表信息
     */
    public boolean isR6StorageWithGridMeterInfo() {
        // Three exclusions are checked in order before the type: a Sec or Sec_C module, the
        // "send_by_wifi" send type, then an EManager or EMS connection.
        if (BleDataManager.getInstance().isSecModule() || BleDataManager.getInstance().isSec_CModule()) {
            return false;
        }
        if ("send_by_wifi".equals(SendManager.getSendType())) {
            return false;
        }
        if (EmsDataManager.getInstance().isEManager() || EmsDataManager.getInstance().isEms()) {
            return false;
        }
        return DeviceTypeUtil.isSupportGridMeterInfo(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 是否需要根据 逆变器在线位显示电表数据 以及 逆变器故障位显示是否电表丢失
     */
    public boolean isShowMeterDataByOnlineBit() {
        // Same three exclusions as isR6StorageWithGridMeterInfo; the accepted type list then also
        // covers H2 15-30K and CH2 devices.
        if (BleDataManager.getInstance().isSecModule() || BleDataManager.getInstance().isSec_CModule()) {
            return false;
        }

        if ("send_by_wifi".equals(SendManager.getSendType())) {
            return false;
        }
        
        if (EmsDataManager.getInstance().isEManager()
                || EmsDataManager.getInstance().isEms()) {
            return false;
        }

        return DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2_15_30kDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isBatterySpecialAddress() {
        // The EKD Porsche check wins: it returns false even for a device that also matches the US,
        // Asia-Africa or H2 15-30K checks below.
        if (isEkdPorscheDevice) {
            return false;
        } else {
            return isUsProtocol || isAsiaAfricaDevice || isH2_15_30KLogic;
        }
    }

    public List<SendDataBean> getParallelInfoList(boolean withSysInfo) {
        // The meter read is always included; the system info read only when withSysInfo is true,
        // and neither carries an explicit address.
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_METER_INFO));
        if (withSysInfo) {
            list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_SYS_INFO));
        }
        return list;
    }

    public void refreshData() {
        // Re-posts the same instance; LiveData notifies observers even though the reference is
        // unchanged, and setValue must be called on the main thread.
        _realTimeModel.setValue(realTimeModel);
    }

    public RealTimeModel getRealTimeModel() {
        return realTimeModel;
    }

    public MultiGroupHelper getMultiGroupHelper() {
        // Shares the model's helper with getReadCmdList's group-count reads, so both see the same
        // group state.
        return realTimeModel.multiGroupHelper;
    }

    /**
     * 解析逆变器错误代码
     */
    public void parseMeterError(String data) {
        // The event bean decodes the raw reply and returns the error entries the scan below walks
        // through.
        List<BleErrorDataList> bleErrorDataList = realTimeModel.bleStoreEventDataBean.setInverterRealTimeErrorData(data);
        Log.i("woaini",  GsonUtils.toJson(bleErrorDataList));
        // Both flags are reset before their scans, so a reply without code 51 or 59 clears an
        // earlier loss; for codes ["12","51"] the grid flag ends true and the PV flag false.
        realTimeModel.isGridMeterLost = false;
        // Stops at the first match, so a repeated code changes nothing; observers only see the new
        // flags after refreshData.
        for(BleErrorDataList bleErrorData : bleErrorDataList){
            // 51: 电表丢失
            if("51".equals(bleErrorData.getErrCode())) {
                realTimeModel.isGridMeterLost = true;
                break;
            }
        }

        realTimeModel.isPvMeterLost = false;
        for(BleErrorDataList bleErrorData : bleErrorDataList){
            // 59: 光伏表丢失
            if("59".equals(bleErrorData.getErrCode())) {
                realTimeModel.isPvMeterLost = true;
                break;
            }
        }
    }
    /**
     * Helper references are final and created once per model, so their internal state lasts as
     * long as the view model; the two flags are the only plain state and are rewritten by
     * parseMeterError.
     */
    final static class RealTimeModel {
        public final ChargePileHelper chargePileHelper = new ChargePileHelper();
        public final DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();
        public final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
        public final BleStoreEventDataBean bleStoreEventDataBean = new BleStoreEventDataBean();
        public boolean isGridMeterLost = false;//电表是否已经丢失
        public boolean isPvMeterLost = false;//光伏表是否已经丢失
    }
}
