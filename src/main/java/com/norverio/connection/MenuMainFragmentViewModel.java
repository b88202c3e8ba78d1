/*
 * Builds the read commands to send to the connected device, parses the hex response strings into
 * integer flag fields and a few other fields, and decides which setting entries and features are
 * available. Device kind comes from the device type code in BleDataManager, and from gotoType and
 * defineType, which are both read once when the object is built. The flag fields start at 0 and
 * isParallelMaster starts at false. Each availability check therefore works from these defaults
 * until its matching parse method has run on a response. Several checks also combine user roles
 * from LocalAuthManager with the OEM permission rule in needPermission.
 */
package com.norverio.connection;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleAcAs1Param;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AcFunFlagUtils;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.GridFunFlagUtils;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MenuMainFragmentViewModel extends BaseConnectionViewModel {

    /**
     * 储能功能标志2
     */
    public int funFlag2 = 0;

    /**
     * 储能功能标志1
     */
    public int funFlag1 = 0;

    /**
     * 并网功能标志
     */
    public int gridFunFlag = 0;

    /**
     * 储能功能标志4
     */
    public int funFlag4 = 0;

    /**
     * ac功能标志4
     */
    public int acFunFlag4 = 0;

    /**
     * 储能h2额外功能参数
     */
    public int extendFeatureParamH2 = 0;


    /**
     * powercontrol ch2 功能标志5
     */
    public int ch2FunFlag5 = 0;


    /**
     * 是否为并机主机
     */
    private boolean isParallelMaster = false;

    /**
     * 界面来源类型
     */
    public int gotoType = BleDataManager.getInstance().getGotoType();

    /**
     * 1:储能 2:AC
     */
    public int defineType = InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType());

    /**
     * Set only by setBatteryProtocol, so it stays null until that response has been parsed;
     * hasAcCoupleFun reads it.
     */
    public String batteryProtocol;
    public final BatteryBrandHelper batteryBrandHelper;

    public SingleLiveEvent<Void> checkChargePileEvent = new SingleLiveEvent<>();
    public ChargePileHelper chargePileHelper = new ChargePileHelper();
    //是否检测电桩
    public boolean isCheckChargePile = false;

    /**
     * Builds batteryBrandHelper from the device type code available at construction, so
     * BleDataManager must already hold the device info when this runs.
     */
    public MenuMainFragmentViewModel() {
        batteryBrandHelper = new BatteryBrandHelper(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public static boolean enableCheckMenuPermission() {
        // Whether menu permission checks apply depends only on Customer.isHomeOem().
        if (Customer.isHomeOem()) {
            return true;
        }
        return false;
    }

    public boolean needPermission() {
        // True only when the screen was entered with gotoType 1 and the OEM check is enabled; any
        // other gotoType returns false.
        return 1 == gotoType && enableCheckMenuPermission();
    }

    /**
     * 获取需要读取的指令
     */
    public List<SendDataBean> getReadCmdList() {
        // The list is rebuilt on every call and its order follows the checks below: battery
        // protocol for R6 storage, the store or AC flags, the parallel data read (always added),
        // the grid flag for three-phase R6/C6 grid machines, then the extra read for H2/HS2
        // outside Asia-Africa.
        List<SendDataBean> list = new ArrayList<>();
        // r6产品获取储能厂家判断并网表是否有电池
        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean(BleStoreParam.STORE_R6_STORAGE_HIGH_GET_BATTERY_PROTOCOL));
        }
        if (defineType == InverterInfoUtils.DEFINE_STORE) {
            // US-protocol store devices get a single fixed read instead of the feature-flag
            // commands; the battery brand commands are added in both cases.
            if(DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())){
                //获取电池配套
                list.add(new SendDataBean("0103371D0001"));

            }else {
                // 获取功能标志
                list.addAll(getFunFlagCmd());
            }
            // 获取储能电池品牌
            list.addAll(batteryBrandHelper.getReadBatteryBrandCmd());
        } else if (defineType == InverterInfoUtils.DEFINE_AC) {
            // 获取功能标志
            list.add(new SendDataBean("AC" + BleAcAs1Param.GET_FUN_KEY_4, BleAcAs1Param.GET_FUN_KEY_4));
        }
        // 获取并机数据
        list.add(new SendDataBean("01038F00000D", "01038F00000D"));
        // 获取并网功能标志
        if ((DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) && DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType()) == LocalConstants.THREE_PHASE_DEVICE) {
            // Added only when the device type is the R6 or C6 grid machine and the grid device
            // bean reports three phases; its response is parsed by parseGridFunFlag into
            // gridFunFlag.
            list.add(new SendDataBean(BleGridParam.GET_FUN_KEY, BleGridParam.GET_FUN_KEY));
        }
        // 获取安规
        if (!DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))) {
            // 获取安规
            list.add(new SendDataBean("010336610003", "010336610003"));
        }
        return list;
    }

    /**
     * 获取funFlag命令集合
     */
    public List<SendDataBean> getFunFlagCmd() {
        // The main-menu flag and flag 4 are always requested; the two later reads depend on the
        // device type code.
        List<SendDataBean> list = new ArrayList<>();
        // 获取功能标志
        list.add(new SendDataBean(BleStoreParam.getFunFlagMainMenu(), BleStoreParam.getFunFlagMainMenu()));
        // 获取功能标志
        list.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // This read is added only for Asia-Africa devices; parseH2ExtendFeatureParam stores
            // its result in extendFeatureParamH2.
            list.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        }
        // 获取funflag5
        if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // CH2 devices also request flag 5, and the result feeds the three ch2FunFlag5-based
            // checks further down.
            list.add(new SendDataBean(BleStoreParam.getCh2FunFlag5(), BleStoreParam.getCh2FunFlag5()));
        }
        return list;
    }

    /**
     * 解析并机数据
     */
    public void parseParallelData(String data) {
        // The response must be at least 18 characters long; characters 6 to 9 hold the parallel
        // count and characters 14 to 17 the role value.
        String parallelNum = LocalUtils.unit16TO10_int(data.substring(6, 10));
        // The role characters are parsed in base 10, so they must be decimal digits. The device
        // counts as master when the role value is 0 or the parallel count is "0". For example, a
        // role value of "0001" with a count of "0" still yields true.
        isParallelMaster = Integer.parseInt(data.substring(14, 18)) == 0 || "0".equals(parallelNum);
    }

    /**
     * 获取r6储能是否有电池
     */
    public void setHasBattery(String data) {
        // The battery factory value comes from characters 6 to 9 of the response; a result of "0"
        // marks the store bean as R6 grid.
        String r6BatteryFactory = LocalUtils.unit16TO10_int(data.substring(6, 10));
        BleStoreDeviceInfoBean bleStoreDeviceInfoBean = BleDataManager.getInstance().getStoreDeviceBean();
        // When no store bean is held, the parsed value is dropped without any error.
        if (bleStoreDeviceInfoBean != null) {
            bleStoreDeviceInfoBean.setR6Grid("0".equals(r6BatteryFactory));
        }
    }

    /**
     * 获取是否配置电池
     */
    public void setBatteryProtocol(String data) {
        // The value is kept as the string returned by unit16TO10_int, and hasAcCoupleFun then
        // passes it to ConstantsData.isNoBattery.
        batteryProtocol = LocalUtils.unit16TO10_int(data.substring(6, 10));

    }

    /**
     * 解析ACflag标志(储能)
     */
    public void parseFunFlag(String data) {
        // Both flags are read as 16-bit hex words from one response. If characters 6 to 13 are
        // "00FF0010", funFlag1 becomes 255 and funFlag2 becomes 16.
        funFlag1 = Integer.parseInt(data.substring(6, 10), 16);
        funFlag2 = Integer.parseInt(data.substring(10, 14), 16);
    }

    /**
     * 解析ACflag4标志(储能)
     */
    public void parseFunFlag4(String data) {
        // Reads one hex word at offset 6; for example "0004" gives funFlag4 = 4, which
        // hasParallelSetting and hasMeterWiringCheck test later.
        funFlag4 = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * 解析ACflag标志(并网)
     */
    public void parseGridFunFlag(String data) {
        gridFunFlag = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * 解析ACflag标志(AC)
     */
    public void parseAcFunFlag4(String data) {
        acFunFlag4 = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * 解析h2额外功能标志
     */
    public void parseH2ExtendFeatureParam(String data) {
        extendFeatureParamH2 = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * 解析funFlag5标志
     */
    public void parseFunCh2Flag5(String data) {
        ch2FunFlag5 = Integer.parseInt(data.substring(6, 10), 16);
    }

    /**
     * 是否支持Policy Setting
     */
    public boolean isSupportPolicySetting() {
        // The three ch2FunFlag5 checks stay at their value for 0 unless parseFunCh2Flag5 has run,
        // which needs the CH2 read from getFunFlagCmd.
        return StoreFunFlagUtils.isSupportPolicySetting(ch2FunFlag5);
    }

    /**
     * 是否支持NPE Setting
     */
    public boolean isSupportNpeSetting() {
        return StoreFunFlagUtils.isSupportNpeSetting(ch2FunFlag5);
    }

    /**
     * 是否支持Disable PV Setting菜单按钮
     */
    public boolean isSupportPvDisableSetting() {
        return StoreFunFlagUtils.isSupportPvDisableSetting(ch2FunFlag5);
    }


    /**
     * 是否支持SmartLoad功能
     */
    public boolean hasSmartLoadFun() {
        return StoreFunFlagUtils.isSupportSmartLoadFun(funFlag1);
    }

    /**
     * @Desc 是否支持DRM功能
     */
    public boolean hasDrmFun() {
        return StoreFunFlagUtils.isSupportDrmFun(funFlag1);
    }

    /**
     * @Desc 存储是否支持mppt全局扫描功能
     */
    public boolean hasMpptGlobalScan() {
        return StoreFunFlagUtils.isSupportMpptGlobalScanFun(funFlag2);
    }


    /**
     * @Desc 是否支持dod功能
     */
    public boolean hasDodSetting() {
        return StoreFunFlagUtils.isSupportDodFun(funFlag2);
    }

    /**
     * 是否支持RCRSetting
     */
    public boolean isStoreSupportRcrSettingFun() {
        return StoreFunFlagUtils.isSupportRcrSettingFun(funFlag2);
    }

    /**
     * 是否支持RCRSetting
     */
    public boolean isGridSupportRcrSettingFun() {
        // Same feature as the store check above, but tested on the grid flag word rather than on
        // funFlag2.
        return GridFunFlagUtils.isSupportRcrSettingFun(gridFunFlag);
    }

    /**
     * 储能是否支持G100
     */
    public boolean hasG100Fun() {
        return StoreFunFlagUtils.isSupportG100Fun(funFlag1);
    }

    /**
     * 是否使用的secC模块
     */
    public boolean useGridSec_C() {
        // Consults BleDataManager only when needSec_cModule applies; every other device type
        // returns false without reading the module state.
        if (needSec_cModule()) {
            return BleDataManager.getInstance().isSec_CModule();
        } else {
            return false;
        }
    }

    /**
     * 是否需要secC模式判断
     */
    public boolean needSec_cModule() {
        // Applies to grid devices, and to store devices only when the type code is R6 storage.
        if (defineType == InverterInfoUtils.DEFINE_GRID) {
            return true;
        } else if (InverterInfoUtils.DEFINE_STORE == defineType && DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return true;
        }
        return false;
    }

    /**
     * 是否支持Export Generation Limitation OPTION
     */
    public boolean hasExportGenerationLimitation() {
        return StoreFunFlagUtils.isSupportExportLimitAus(funFlag1);
    }


    /**
     * 是否支持Export Limitation
     */
    public boolean hasExportLimitation(int defType) {
        // Asia-Africa devices always show this entry. H2/HS2 devices show it only on the parallel
        // master. For others, defType only matters at DEFINE_GRID without the OEM permission check:
        // gotoType 2 or 3 shows it, otherwise one of the listed network roles is required.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return true;
        } else if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // isParallelMaster defaults to false, so H2/HS2 devices hide this until
            // parseParallelData has marked them as master.
            if (isParallelMaster) {
                return true;
            } else {
                return false;
            }
        } else {
            // When the caller passes a defType other than DEFINE_GRID, or needPermission is true,
            // the result is true without any role check.
            if (defType == InverterInfoUtils.DEFINE_GRID && !needPermission()) {
                if (gotoType == 3 || gotoType == 2) {
                    return true;
                } else if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                        || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                        || LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet()
                        || LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet()) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * 是否支持Parallel Setting
     */
    public boolean hasParallelSetting() {
        // The order of checks matters: EKD home devices, multi-control and US high-voltage devices
        // are excluded first, and the Asia-Africa 14-20K check must come before the general
        // Asia-Africa check, or those models would return true.
        if (EkdConfig.isEkdHomeDevice()) {
            return false;
        } else if (BlufiConstants.isMultiControl()) {
            // 多控机型不显示
            return false;
        } else {
            // Read once here and reused by every device-type check below.
            final String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
            if (DeviceTypeUtil.isUsHighVoltDevice(deviceTypeCode)) {
                return false;
            } else if (DeviceTypeUtil.isStoreH2() &&
                    !DeviceTypeUtil.isR6Storage(deviceTypeCode)
                    && !DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)
                    && !DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)
                    && !DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode)
                    && !DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)) {
                if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(deviceTypeCode)) {
                    return false;
                } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
                    return true;
                } else if (DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
                    return true;
                } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
                    return false;
                } else if (DeviceTypeUtil.isCM1Logic(deviceTypeCode)) {
                    return true;
                } else {
                    // For the remaining H2 store devices the result comes from funFlag4, so it
                    // stays false-by-default behaviour until parseFunFlag4 has run; either the 485
                    // or the grid parallel bit is enough.
                    return StoreFunFlagUtils.isSupport485Parallel(funFlag4)
                            || StoreFunFlagUtils.isSupportGridParallel(funFlag4);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * 是否支持AFCI功能
     *
     * @param deviceTypeCode 设备类型码
     * @param serialNumber   序列号
     * @param storeFunFlag5  储能功能标志
     * @param gridFun        并网功能标志
     * @param gridAfci       是否按序列号判断AFCI
     */
    public static boolean hasAfciFun(String deviceTypeCode, String serialNumber, int storeFunFlag5, int gridFun, boolean gridAfci) {
        // For Asia-Africa devices, bit 5 of gridFun decides, but only when gridAfci is false or
        // the serial number carries AFCI. If gridAfci is true and the serial lacks AFCI, the
        // method falls through to the checks below.
        if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
            if (!gridAfci) {
                // Example: gridFun = 0x20 sets bit 5, so the result is true for an Asia-Africa
                // device when gridAfci is false.
                return Utils.isBitOne(gridFun, 5);
            } else {
                if (DeviceTypeUtil.isDeviceWithAfci(serialNumber)) {
                    return Utils.isBitOne(gridFun, 5);
                }
            }
        }
        // The US-protocol check comes before the flag-based checks, so those devices return true
        // regardless of storeFunFlag5 or the serial number.
        if (DeviceTypeUtil.isUsProtocol(deviceTypeCode)) {
            return true;
        } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            return StoreFunFlagUtils.isSupportAfci(storeFunFlag5);
        } else if (DeviceTypeUtil.isGridWithAfciSetting(deviceTypeCode) && DeviceTypeUtil.isDeviceWithAfci(serialNumber)) {
            return true;
        } else if (DeviceTypeUtil.isH2WithAfci(deviceTypeCode)
                || DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode)
                || EkdConfig.isEkdPorscheDevice()
                || DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isR6StorageWithAfciSetting(deviceTypeCode)) {
            // For the listed H2, HS3, R6 and EKD types, both the serial number and the AFCI bit in
            // storeFunFlag5 must agree.
            if (DeviceTypeUtil.isDeviceWithAfci(serialNumber)) {
                return StoreFunFlagUtils.isSupportAfci(storeFunFlag5);
            }
            return false;
        } else {
            return false;
        }
    }

    //仪表接线检测
    public boolean hasMeterWiringCheck() {
        // Permission comes from the OEM rule, an administrator or technical support role, or
        // gotoType 2. Installers are not included, unlike in hasExportLimitation.
        boolean hasPermissionForMeterWiringCheck = needPermission()
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || 2 == gotoType;
        if (!hasPermissionForMeterWiringCheck) {
            return false;
        }
        // AS1 single-phase devices read the AC flag word filled by parseAcFunFlag4; every other
        // type reads funFlag4.
        if (DeviceTypeUtil.isAS1SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return AcFunFlagUtils.isSupportMeterWiringCheck(acFunFlag4);
        } else {
            return StoreFunFlagUtils.isSupportMeterWiringCheck(funFlag4);
        }
    }


    /**
     * 是否有电池
     */
    public static boolean hasBatteryFun() {
        // Only H2 R6 storage units can report no battery: a serial recognised as a grid serial
        // means false. This path reads getStoreDeviceBean() directly, so a store bean is expected.
        if (DeviceTypeUtil.isStoreH2() && DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return !DeviceTypeUtil.isGridSnFromH2(BleDataManager.getInstance().getStoreDeviceBean().getSN());
        } else {
            return true;
        }
    }

    /**
     * 获取要删除的菜单
     */
    public List<String> getRemoveMenuList() {
        // Returns an empty list when the device is neither EMS nor E-Manager.
        List<String> removeMenuList = new ArrayList<>();
        // EMS is tested first, so a device reporting both gets only the EMS list.
        if (EmsDataManager.getInstance().isEms()) {
            removeMenuList.add("REMOTE_NLM_STRATEGY_CONFIG");
            removeMenuList.add("REMOTE_NLM_WORKING_MODES");
            removeMenuList.add("REMOTE_NLM_COMMUNICATION_SETTING");

            removeMenuList.add("REMOTE_LM_EXPORT_LIMITATION_SETTING");
            removeMenuList.add("REMOTE_NLM_MEASUREING_DEVICE");
            removeMenuList.add("REMOTE_LM_PARALLEL_SETTING");
            removeMenuList.add("REMOTE_NLM_TEST");
        } else if (EmsDataManager.getInstance().isEManager()) {
            // The E-Manager list also drops the DRM, DOD, RCR and G100 entries but keeps the test
            // entry that EMS removes.
            removeMenuList.add("REMOTE_NLM_STRATEGY_CONFIG");
            removeMenuList.add("REMOTE_NLM_WORKING_MODES");
            removeMenuList.add("REMOTE_NLM_COMMUNICATION_SETTING");
            removeMenuList.add("REMOTE_NLM_DRM_SETTING");

            removeMenuList.add("REMOTE_LM_EXPORT_LIMITATION_SETTING");
            removeMenuList.add("REMOTE_NLM_MEASUREING_DEVICE");
            removeMenuList.add("REMOTE_LM_PARALLEL_SETTING");

            removeMenuList.add("REMOTE_NLM_DOD");
            removeMenuList.add("REMOTE_NLM_RCR");
            removeMenuList.add("REMOTE_NLM_G100");
        }
        return removeMenuList;
    }

    public boolean hasAcCoupleFun() {
        // Needs both the global AC-couple support and a battery protocol that does not mean no
        // battery; the protocol is whatever setBatteryProtocol last stored, or null.
        return StoreFunFlagUtils.supportAcCoupleFun() && !ConstantsData.isNoBattery(batteryProtocol);
    }

    /**
     * 是否开启高级储能电池设置
     */
    public boolean hasBatteryAdvancedSetting() {
        // Unlike the other checks, this one reads gotoType live from BleDataManager rather than
        // from the field captured at construction. It also accepts the staff role.
        boolean hasPermissionForAdvancedBattery = needPermission()
                || LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()
                || 2 == BleDataManager.getInstance().getGotoType();
        if (!hasPermissionForAdvancedBattery) {
            return false;
        }
        // With permission granted, the answer depends only on the battery brand helper built for
        // this device type.
        return batteryBrandHelper.withBatteryAdvancedSetting();
    }

    /**
     * 是否支持干接点功能
     */
    public boolean isSupportDryContact() {
        //仅AS3、HS3系列按功能标志判断
        if (DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // 是否支持DryContact功能
            return StoreFunFlagUtils.isSupportDryContact(funFlag2);
        }
        // All device series other than AS3 and HS3 report no dry-contact support, whatever
        // funFlag2 holds.
        return false;
    }
}
