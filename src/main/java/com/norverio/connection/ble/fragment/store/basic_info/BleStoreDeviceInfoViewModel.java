/*
 * Builds the lists of commands that read a storage device's information over BLE, and parses each
 * reply into one shared BleStoreDeviceInfoModel that a LiveData publishes. getReadCmdList starts
 * the read, and getBatteryBrandCmd, getBatteryInfoCmdList and getAfciInfoCmdList add later reads.
 * Which commands are chosen depends on device-type flags computed when the view model is created.
 * It also depends on values that earlier parsers stored, such as batteryBrand and the DV text, so
 * those replies must be parsed before the later lists are built. Most parse methods change the
 * model in place and then call setValue, which under LiveData rules must run on the main thread.
 * Battery group box parsing also needs batOnlineList, which parseBatOnline(String) fills, before
 * parseBmsBoxInfo runs.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.MenuMainFragmentViewModel;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The final device flags below are read from BleDataManager's device type code when the instance
 * is created, so they keep that value for the life of the view model.
 */
public class BleStoreDeviceInfoViewModel extends BaseConnectionViewModel {
    /**
     * 8个电池组，分别由8个地址表示
     */
    public static String[] b2detailAddress = new String[]{"E100","E300","E500","E700","E900","EB00","ED00","EF00"};
    /**
     * 电池组信息地址
     */
    public static String[] b2InfoAddress = new String[]{"E178","E378","E578","E778","E978","EB78","ED78","EF78"};
    /**
     * 电池组对应的指令key
     */
    public static String[] b2detailKey = new String[]{"STORE_H2_BMS_INFO1","STORE_H2_BMS_INFO2","STORE_H2_BMS_INFO3","STORE_H2_BMS_INFO4",
            "STORE_H2_BMS_INFO5","STORE_H2_BMS_INFO6","STORE_H2_BMS_INFO7","STORE_H2_BMS_INFO8"};

    /**
     * This is a mutable holder that every parser writes to. The LiveData always publishes this
     * same instance, so observers see changes made in place, not copies.
     */
    static final class BleStoreDeviceInfoModel {
        /**
         * 功能标志位1
         */
        public int funFlag1;
        /**
         * 功能标志位4
         */
        public int funFlag4;
        /**
         * 功能标志位5
         */
        public int funFlag5;
        /**
         * 电池品牌
         */
        public String batteryBrand;

        /**
         * The parse methods fill this bean piece by piece, and getReadCmdList also fills it on the
         * EMS path. Its SN and DV values later decide which commands are chosen.
         */
        public BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();

        /**
         * parseBmsInfo1 clears this list and parseBmsInfo2 appends to it. After each append, num
         * is rewritten as 1..n.
         */
        public final List<BmsInfoItem> bmsInfoItemList = new ArrayList<>();

        /**
         * This list is cleared when group index 0 arrives and gets one entry for each online
         * group. DCDC version and heat info are later merged into its entries by matching sn1.
         */
        public final List<BmsBoxInfoItem> bmsBoxInfoItemList = new ArrayList<>();

        /**
         * Holds one flag per group, taken from the online-status word. parseBmsBoxInfo reads it by
         * group index, so it must be filled first.
         */
        public final List<Boolean> batOnlineList = new ArrayList<>();

        public MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

        public ChargePileHelper chargePileHelper = new ChargePileHelper();

        public DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();

        /**
         * The helper is built with the device type code read when the model is created.
         */
        public BatteryBrandHelper batteryBrandHelper = new BatteryBrandHelper(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        /**
         * lcd版本
         */
        public boolean isWithLcdVer() {
            // Depends on funFlag1, which only parseFunFlag1 sets. getReadCmdList queues that read
            // only for Asia-Africa devices, so otherwise funFlag1 stays at its default 0.
            return StoreFunFlagUtils.isSupportLcdVer(funFlag1);
        }

        /**
         * 是否可以添加电池
         *
         * @return true有电池界面 false无电池界面
         */
        public boolean isCanAddBattery() {
            // Returns false when DeviceTypeUtil.isGridSnFromH2 recognizes the SN, so the result
            // depends on the basic info that holds the SN having been parsed.
            return !DeviceTypeUtil.isGridSnFromH2(deviceInfoBean.getSN());
        }

        /**
         * 是否支持电池加热功能
         */
        public boolean isSupportBatteryHeatMode() {
            // funFlag5 is set only by parseFunFlag5. getReadCmdList queues that read only when
            // isWithBatteryHeatMode holds.
            return StoreFunFlagUtils.isSupportBatteryHeatMode(funFlag5);
        }

        /**
         * 是否支持AFCI功能
         *
         * @return true:支持 false:不支持
         */
        public boolean isSupportAfciFun() {
            // Passes funFlag4 and extendFeatureParamH2 as they stand. Both default to 0, so the
            // answer reflects only the flags parsed so far.
            return MenuMainFragmentViewModel.hasAfciFun(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), deviceInfoBean.getSN(), funFlag4, extendFeatureParamH2, true);
        }

        /**
         * H2扩展功能参数
         */
        public int extendFeatureParamH2 = 0;

        /**
         * 解析H2扩展功能参数
         */
        public void parseH2ExtendFeatureParam(String hexData) {
            // Skips the first six characters and reads the next four as a hex number. For example,
            // "0A1B" at that spot gives 2587.
            String content = hexData.substring(6, 10);
            int data = Integer.parseInt(content, 16);
            extendFeatureParamH2 = data;
        }

        public int getAfciNum() {
            // Fixed at one, so getAfciInfoCmdList only ever builds the first AFCI read.
            return 1;
        }
    }

    /**
     * 当前电池品牌是否为亚非设备的特殊电池
     */
    public boolean isAsiaAfricaDeviceSpecialBattery(){
        // Combines the parsed battery brand with the current device type code. Until
        // parseBatteryBrand has run, the brand passed here is still null.
        String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return ConstantsData.isAsiaAfricaDeviceSpecialBattery(bleStoreDeviceInfoModel.batteryBrand,deviceCode);
    }

    /** 是否为美规协议 */
    public final boolean isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 是否为美国高压设备 */
    public final boolean isUsHighVolt = DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 支持多组电池 */
    public final boolean supportMultiBatteryGroupCmd = DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 是否为CH2设备 */
    public final boolean isCh2Device = DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 是否为h2-15-30k逻辑 */
    public final boolean isH2_15_30k = DeviceTypeUtil.isH2_15_30KLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * Each flag is evaluated once from the device type code. getBatteryBrandCmd and
     * getBatteryInfoCmdList test isCm1Device before isCh2Device, so the CM1 branch wins if both
     * are true.
     */
    public final boolean isCm1Device = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 是否存在充电桩相关的设置 */
    public final boolean withPileSetting = DeviceTypeUtil.withPileSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /** 是否为亚非设备 */
    public final boolean isAsiaAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /** 是否连接dcdc */
    public final boolean isWithDcdc = DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /** 是否支持电池加热 */
    public final boolean isWithBatteryHeatMode= DeviceTypeUtil.isWithBatteryHeatMode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    /**
     * 获取设备信息相关指令
     */
    public List<SendDataBean> getReadCmdList() {
        // Commands are appended in a fixed order: function flag 5 when heat mode is supported,
        // then the two base-info reads queued for every device, the extended feature read on
        // Asia-Africa devices, flag 4, the module or EMS info, and finally flag 1 on Asia-Africa
        // devices.
        List<SendDataBean> detailSendList = new ArrayList<>();
        //读取产品信息
        if (isWithBatteryHeatMode){
            detailSendList.add(new SendDataBean("STORE_GET_FUN_FLAG_5", BleStoreParam.getFunFlag5()));
        }
        detailSendList.add(new SendDataBean("STORE_DEVICEINF01_BASE", "01038F00000D"));
        detailSendList.add(new SendDataBean("STORE_DEVICEINF02_BASE", "01038F0D0010"));
        // The Asia-Africa check here reads the device type code again at call time rather than
        // using the isAsiaAfricaDevice field.
        if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            detailSendList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
        }
        //读取功能标志位4
        detailSendList.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        // With the EMS module, the module SN and versions are copied from the cached EMS config
        // instead of read from the device, so no STORE_DEVICEINF03 is queued. Each link of the
        // chain is null-checked, so a missing config leaves the fields as they were.
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
            if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) {
                bleStoreDeviceInfoModel.deviceInfoBean.setSN_MOD(emsConfigBean.getParam().getBase().getSn());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_Version(emsConfigBean.getParam().getBase().getFwVersion());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_HWVersion(emsConfigBean.getParam().getBase().getHwVersion());
            }
            // The EMS branch is the only one that queues the battery brand reads inside this
            // method.
            if (bleStoreDeviceInfoModel.isCanAddBattery()){
                detailSendList.addAll(getBatteryBrandCmd());
            }
        } else {
            // US-protocol devices read module info with an AT text query instead of a register
            // read, and also queue the AFCI info read.
            if (isUsProtocol) {
                detailSendList.add(SendDataBean.at("STORE_DEVICEINF03", "0AT+SINFO?"));
                if (isUsHighVolt) {
                    SendDataBean bmsAddressSendData = new SendDataBean(BleStoreParam.STORE_US_GET_SBU_INFO, BleStoreParam.STORE_US_GET_SBU_INFO);
                    // In multi-setting mode, the SBU read is given the default bus address from
                    // DeviceControlHelper.
                    if (BleDataManager.getInstance().isSupportMultiSetting()) {
                        bmsAddressSendData.setAddress(DeviceControlHelper.getDefaultBusAddress().getAddress());
                    }
                    detailSendList.add(bmsAddressSendData);
                }
                detailSendList.add(new SendDataBean(BleStoreParam.STORE_US_GET_AFCI_INFO, BleStoreParam.STORE_US_GET_AFCI_INFO));
            } else {
                // CH2 and CM1 share the AT query with US devices, and parseBasicInfo3 treats the
                // reply as JSON for all three types.
                if (isCh2Device||isCm1Device) {
                    detailSendList.add(SendDataBean.at("STORE_DEVICEINF03", "0AT+SINFO?"));
                }else {
                    detailSendList.add(new SendDataBean("STORE_DEVICEINF03", "01038F280016"));
                }
            }
        }
        if (isAsiaAfricaDevice){
            detailSendList.add(new SendDataBean(BleStoreParam.getFunFlag1(), BleStoreParam.getFunFlag1()));
        }
        return detailSendList;
    }

    public List<SendDataBean> getLcdVerCmd() {
        List<SendDataBean> detailSendList = new ArrayList<>();
        SendDataBean lcdVerSendData = new SendDataBean(BleStoreParam.STORE_GET_LCD_VERSION, BleStoreParam.STORE_GET_LCD_VERSION);
        detailSendList.add(lcdVerSendData);
        return detailSendList;
    }

    public List<SendDataBean> getBatteryBrandCmd() {
        // The brand reads from the helper come first. Then one battery-type or total-info query is
        // chosen by device type, and group count, DCDC and charge-pile reads are added when the
        // device supports them.
        List<SendDataBean> detailSendList = new ArrayList<>();
        detailSendList.addAll(bleStoreDeviceInfoModel.batteryBrandHelper.getReadBatteryBrandCmd());

        // Multi-group devices add the group count reads after the type query. A CH2 device in this
        // branch sends the same payload string as the default single-group branch.
        if (supportMultiBatteryGroupCmd) {
            if(isCm1Device){
                detailSendList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", BleStoreParam.STORE_H2_GET_BATTERY_GROUP_PROTOCOL));
            }else if (isCh2Device) {
                detailSendList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
            } else {
                detailSendList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
            }
            detailSendList.addAll(getMultiGroupHelper().getGroupCountCmd());
        } else if (isUsProtocol) {
            detailSendList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103371D0001"));
        } else {
            detailSendList.add(new SendDataBean("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001"));
        }
        // DCDC group count reads are added only for device types that report a DCDC.
        if (isWithDcdc){
            detailSendList.addAll(bleStoreDeviceInfoModel.dcdcInfoHelper.getGroupCountCmd());
        }
        if (withPileSetting){
            detailSendList.addAll(bleStoreDeviceInfoModel.chargePileHelper.getChargePileEnableCmd());
        }
        return detailSendList;
    }

    public List<SendDataBean> getBatteryInfoCmdList() {
        // Depends on batteryBrand and deviceInfoBean.getDV(), so the brand reply and the basic
        // info must be parsed before this is called.
        List<SendDataBean> detailSendList = new ArrayList<>();
        if (bleStoreDeviceInfoModel.batteryBrandHelper.isUniversalLithiumBattery()) {
            //通用锂电池不需要读取这些参数
            return detailSendList;
        }
        // Asia-Africa special batteries skip the capacity and BMS reads and return only the
        // total-info and group count reads.
        if(isAsiaAfricaDeviceSpecialBattery()){
            detailSendList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO, BleStoreParam.STORE_H2_GET_BATTERY_TOTAL_INFO));
            detailSendList.addAll(getMultiGroupHelper().getGroupCountCmd());
            return detailSendList;
        }
        // Exactly one capacity read is chosen, in order. A CM1 device takes the first branch
        // whatever its brand, acid batteries come before the Pylon and B2 checks, and anything
        // unmatched uses the generic capacity read.
        if(isCm1Device){
            detailSendList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", BleStoreParam.GET_CM1_BATTERY_CAPACITY));
        }else if (ConstantsData.isAcidBattery(bleStoreDeviceInfoModel.batteryBrand)) {
            if (isUsProtocol) {
                detailSendList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "010337340001"));
            } else {
                detailSendList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "010336590001"));
            }
        } else if (isCh2Device&&ConstantsData.isPylonScBattery(bleStoreDeviceInfoModel.batteryBrand)){
            detailSendList.add(new SendDataBean(BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY, BleStoreParam.STORE_GET_PYLON_BATTERY_TOTAL_CAPACITY));
        }else if (!isCh2Device &&ConstantsData.isB2Battery(bleStoreDeviceInfoModel.batteryBrand)){
            detailSendList.add(new SendDataBean(BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER, BleStoreParam.GET_BMS_BATTERY_TOTAL_POWER));
        } else {
            detailSendList.add(new SendDataBean("STORE_BATTETRY_CAPACITY", "0103A0010001"));
        }

        // The BMS detail reads are added only for single-group devices; multi-group devices get
        // none from this method.
        if (!supportMultiBatteryGroupCmd) {
            if (DeviceTypeUtil.isStoreH2()) {
                if (ConstantsData.isHighVoltBattery(bleStoreDeviceInfoModel.batteryBrand, BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    // The DV text, with every 'V' removed, is compared as a string against
                    // "1.035". So "V1.040" becomes "1.040" and counts as new, while "V1.030" and
                    // "N/A" count as old. Old firmware on a non-US high-voltage battery reads only
                    // the first BMS block; otherwise the per-group reads from parseBatOnline() are
                    // queued.
                    if (("N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV()) || bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V","").compareTo("1.035") < 0)
                            && !isUsProtocol) {
                        detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    } else {
                        detailSendList.addAll(parseBatOnline());
                    }
                } else {
                    // Low-voltage batteries always read the first block and add the second one for
                    // DV at 1.035 or later. Because && binds before ||, US protocol adds the
                    // second block even when DV is "N/A".
                    detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    if (!"N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV()) && bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V","").compareTo("1.035") >= 0
                            || isUsProtocol) {
                        detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                    }
                }
            } else {
                // Outside H2, brand code "13" with a DV of at least "3.017" (same string
                // comparison) switches to the per-group reads. "N/A" or an older DV falls back to
                // both BMS blocks.
                if ("13".equals(bleStoreDeviceInfoModel.batteryBrand)) {
                    if (!"N/A".equals(bleStoreDeviceInfoModel.deviceInfoBean.getDV())&&bleStoreDeviceInfoModel.deviceInfoBean.getDV().replaceAll("V","").compareTo("3.017") >= 0) {
                        detailSendList.addAll(parseBatOnline());
                    } else {
                        detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                        detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                    }
                } else {
                    detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                    detailSendList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                }
            }
        }
        return detailSendList;
    }

    /**
     * The single model instance. Every parse method changes it, and the helper getters hand out
     * its members directly.
     */
    private final BleStoreDeviceInfoModel bleStoreDeviceInfoModel = new BleStoreDeviceInfoModel();

    public BleStoreDeviceInfoModel getBleStoreDeviceInfoModel() {
        return bleStoreDeviceInfoModel;
    }

    /**
     * Every publish passes the same model object, so an observer that compares values by reference
     * sees no change between updates.
     */
    private final MutableLiveData<BleStoreDeviceInfoModel> _bleStoreDeviceInfoModel = new MutableLiveData<>();
    public LiveData<BleStoreDeviceInfoModel> bleStoreDeviceInfoModelLiveData = _bleStoreDeviceInfoModel;

    /**
     * 获取电池组柜体状态位置
     */
    public static List<SendDataBean>  parseBatOnline() {
        // Builds one ModbusCmdFactory.readCmd for each group address, keyed by the matching
        // b2detailKey entry.
        List<SendDataBean> sendList = new ArrayList<>();
        for (int i = 0; i < b2detailAddress.length; i++) {
            sendList.add(new SendDataBean(b2detailKey[i], ModbusCmdFactory.readCmd(b2detailAddress[i], 120)));
        }
        // Inserting at index 0 puts the online-status read ahead of the group reads, matching
        // parseBmsBoxInfo's need for batOnlineList before any group is parsed.
        if (!sendList.isEmpty()){
            sendList.add(0,new SendDataBean("STORE_GET_BAT_ONLINE_KEY",BleStoreParam.STORE_GET_BAT_ONLINE));
        }
        return sendList;
    }

    /**
     * 解析电池组在线状态
     */
    public void parseBatOnline(String data){
       // Reads the four hex characters after the first six as a number and rebuilds the list,
       // storing Utils.isBitOne(word, i) for i = 0..7. For example, "0005" gives the word 5.
       // Nothing is published here.
       int dataU16 =Integer.parseInt(data.substring(6, 10), 16);
        bleStoreDeviceInfoModel.batOnlineList.clear();
        for (int i = 0; i < b2InfoAddress.length; i++) {
            bleStoreDeviceInfoModel.batOnlineList.add(Utils.isBitOne(dataU16,i));
        }
    }

    /**
     * us sbu信息
     */
    public void parseSbuInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseSbuInfo(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * us afci信息
     */
    public void parseAfciInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseAfciInfo(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void parseAfciInfo(int index, String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseAfciInfo(index, data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 基本信息1
     */
    public void parseBasicInfo1(String data) {
        // Both base-info replies go through setBasicInfo2 and differ only in the flag: true here,
        // false in parseBasicInfo2.
        bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo2(data, true);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 基本信息2
     */
    public void parseBasicInfo2(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo2(data, false);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * LCD版本信息
     */
    public void parseLcdInfo(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.parseLcdVersion(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 功能标志位1
     */
    public void parseFunFlag1(String data) {
        // The flag parsers store their values without publishing; the model reaches observers on
        // the next setValue from another parser or from refreshData.
        String dataStr = data.substring(6, 10);
        bleStoreDeviceInfoModel.funFlag1 = Integer.parseInt(dataStr, 16);
    }

    public void parseFunFlag5(String data) {
        String dataStr = data.substring(6, 10);
        bleStoreDeviceInfoModel.funFlag5 = Integer.parseInt(dataStr, 16);
    }

    /**
     * 功能标志位4
     */
    public void parseFunFlag4(String data) {
        String dataStr = data.substring(6, 10);
        bleStoreDeviceInfoModel.funFlag4 = Integer.parseInt(dataStr, 16);
    }

    /**
     * 电池品牌信息
     */
    public void parseBatteryBrand(String data) {
        // Stores the brand as the decimal text from LocalUtils.unit16TO10_int. That is the form
        // the "13" comparison and the ConstantsData checks in the command builders work with.
        String dataStr = LocalUtils.unit16TO10_int(data.substring(6, 10));
        bleStoreDeviceInfoModel.batteryBrand = dataStr;
    }

    /**
     * 电池容量
     */
    public void parseBatteryCapacity(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setBatteryCapacity(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 派能电池容量
     */
    public void parsePylonBatteryCapacity(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setPylonBatteryCapacity(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * b2系列电池容量
     */
    public void parseB2BatteryCapacity(String data) {
        bleStoreDeviceInfoModel.deviceInfoBean.setB2BatteryCapacity(data);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 从新版电池协议读取的电池容量
     */
    public void parseMultiGroupBatteryCapacity(String data) {
        // Takes eight hex characters (32 bits) after the first six, unlike the four-character
        // reads elsewhere.
        String capacityHexStr = data.substring(6, 14);
        bleStoreDeviceInfoModel.deviceInfoBean.setMultiGroupBatteryCapacity(capacityHexStr);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 信息3 模块sn、版本号
     */
    public void parseBasicInfo3(String data) {
        // For US, CH2 and CM1 devices, the reply is passed with the marker "0JSON=" to
        // BluFiUtils.parseNormalJsonData, and Gson turns the result into BluFiMainInfo.
        if (isUsProtocol || isCh2Device||isCm1Device) {
            BluFiMainInfo bluFiMainInfo = new Gson().fromJson(BluFiUtils.parseNormalJsonData("0JSON=", data), new TypeToken<BluFiMainInfo>() {
            }.getType());
            bleStoreDeviceInfoModel.deviceInfoBean.setSN_MOD(bluFiMainInfo.getModuleinformation().getSerialnumber());
            bleStoreDeviceInfoModel.deviceInfoBean.setMOD_Version(bluFiMainInfo.getModuleinformation().getFirmwareversion());
            bleStoreDeviceInfoModel.deviceInfoBean.setMOD_HWVersion(bluFiMainInfo.getModuleinformation().getHardwareversion());
        } else {
            // For other devices, cached module information in BleDataManager takes precedence; the
            // raw reply goes to setBasicInfo3 only when that cache is null.
            if (BleDataManager.getInstance().getModuleInformation() != null){
                bleStoreDeviceInfoModel.deviceInfoBean.setSN_MOD(BleDataManager.getInstance().getModuleInformation().getSerialnumber());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_Version(BleDataManager.getInstance().getModuleInformation().getFirmwareversion());
                bleStoreDeviceInfoModel.deviceInfoBean.setMOD_HWVersion(BleDataManager.getInstance().getModuleInformation().getHardwareversion());
            }else {
                bleStoreDeviceInfoModel.deviceInfoBean.setBasicInfo3(data);
            }
        }
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * BMS信息1
     */
    public void parseBmsInfo1(String data) {
        // Clearing happens only on block 1, so if block 2 arrives before block 1, its items are
        // wiped when block 1 is parsed.
        bleStoreDeviceInfoModel.bmsInfoItemList.clear();
        parseBmsInfo(data);
    }

    /**
     * BMS信息2
     */
    public void parseBmsInfo2(String data) {
        parseBmsInfo(data);
    }

    private void parseBmsInfo(String data) {
        bleStoreDeviceInfoModel.bmsInfoItemList.addAll(parseBmsInfoItem(data));
        // Renumbers the whole list after each append, so a second block continues the numbering.
        // For example, 3 items then 2 items gives nums 1 to 5.
        for (int i =0;i<bleStoreDeviceInfoModel.bmsInfoItemList.size();i++){
            bleStoreDeviceInfoModel.bmsInfoItemList.get(i).num=String.valueOf(i+1);
        }
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    /**
     * 解析BMS信息，每个电池占40个寄存器，最多4个电池
     */
    public static List<BmsInfoItem> parseBmsInfoItem(String data) {
        // The total length is 320 characters, and each slot is 80, so BMS_COUNT is 4. Each field
        // offset is the sum of the earlier field lengths plus the six-character prefix. For slot
        // k=1: brand 86..90, SN 90..122, software 122..126, hardware 126..130, type 130..134,
        // second SN 134..166.
        int BAT_INFO_HEX_STR_LENGTH = 80 * 4;//总长
        int BAT_INFO_SINGLE_HEX_STR_LENGTH = 40 * 2;//单个电池字符数
        int BAT_INFO_SINGLE_HEX_STR_LENGTH1 = 2 * 2;//电池品牌码
        int BAT_INFO_SINGLE_HEX_STR_LENGTH2 = 16 * 2;//电池sn
        int BAT_INFO_SINGLE_HEX_STR_LENGTH3 = 2 * 2;//软件版本
        int BAT_INFO_SINGLE_HEX_STR_LENGTH4 = 2 * 2;//硬件版本
        int BAT_INFO_SINGLE_HEX_STR_LENGTH5 = 2 * 2;//电池类型
        int BAT_INFO_SINGLE_HEX_STR_LENGTH6 = 16 * 2;//电池sn2

        List<BmsInfoItem> list = new ArrayList<>();
        int BMS_COUNT = BAT_INFO_HEX_STR_LENGTH / BAT_INFO_SINGLE_HEX_STR_LENGTH;
        for (int k = 0; k < BMS_COUNT; k++) {
            //1：品牌码
            String bmsTypeNum = data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + 6, BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + 6);
            bmsTypeNum = LocalUtils.unit16TO10_int(bmsTypeNum);
            // Slots whose brand text is "N/A" or "0" are skipped, so the list can hold fewer than
            // four items, and an item's position does not reveal its slot.
            if ("N/A".equals(bmsTypeNum)) {
                continue;
            }
            if ("0".equals(bmsTypeNum)) {
                //品牌码为0表示该位置无电池
                continue;
            }

            BmsInfoItem bmsInfoItem = new BmsInfoItem();
            // The display name is looked up with DataCommonBean.getSelectValue in the brand list
            // that ConstantsData builds with the current top Activity.
            bmsInfoItem.bmsType = DataCommonBean.getSelectValue(ConstantsData.getStoreBatteryBrandList(ActivityUtils.getTopActivity()), bmsTypeNum).getName();

            //2：bms sn
            String bmsSN = BleStoreDeviceInfoBean.getChangeNaData(data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + 6,
                    BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + 6));
            bmsInfoItem.bmsSN = bmsSN;

            //3：软件版本
            String softW = data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + 6,
                    BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + 6);
            // Software and hardware versions are converted to decimal text and then formatted by
            // set3PointData.
            softW = LocalUtils.unit16TO10_int(softW);
            softW = LocalUtils.set3PointData(softW);
            bmsInfoItem.softwareVersion = softW;

            //4：硬件版本
            String hardW = data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + 6,
                    BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + BAT_INFO_SINGLE_HEX_STR_LENGTH4 + 6);
            hardW = LocalUtils.unit16TO10_int(hardW);
            hardW = LocalUtils.set3PointData(hardW);
            bmsInfoItem.hardwareVersion = hardW;

            //5：电池类型
            String batType = data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + BAT_INFO_SINGLE_HEX_STR_LENGTH4 + 6,
                    BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + BAT_INFO_SINGLE_HEX_STR_LENGTH4 + BAT_INFO_SINGLE_HEX_STR_LENGTH5 + 6);
            batType = LocalUtils.unit16TO10_int(batType);
            bmsInfoItem.batType = batType;

            //6：bms sn2
            String bmsSN2 = BleStoreDeviceInfoBean.getChangeNaData(data.substring(BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + BAT_INFO_SINGLE_HEX_STR_LENGTH4 + BAT_INFO_SINGLE_HEX_STR_LENGTH5 + 6,
                    BAT_INFO_SINGLE_HEX_STR_LENGTH * k + BAT_INFO_SINGLE_HEX_STR_LENGTH1 + BAT_INFO_SINGLE_HEX_STR_LENGTH2 + BAT_INFO_SINGLE_HEX_STR_LENGTH3 + BAT_INFO_SINGLE_HEX_STR_LENGTH4 + BAT_INFO_SINGLE_HEX_STR_LENGTH5 + BAT_INFO_SINGLE_HEX_STR_LENGTH6 + 6));
            bmsInfoItem.batSn = bmsSN2;
            list.add(bmsInfoItem);
        }
        return list;
    }

    public void parseBmsBoxInfo(String data,int batIndex) {
        // Index 0 starts a new round by clearing the list, so groups must be parsed in ascending
        // order from 0. Offline groups are skipped, and num counts only the boxes added: with
        // groups 0 and 2 online, they get nums 1 and 2.
        if (batIndex == 0) {
            bleStoreDeviceInfoModel.bmsBoxInfoItemList.clear();
        }
        //当前电池组是否上线
        if (!bleStoreDeviceInfoModel.batOnlineList.get(batIndex)){
            return;
        }
        BmsBoxInfoItem bmsBoxInfoItem = parseBmsBoxInfoItem(data);
        bmsBoxInfoItem.num = String.valueOf(bleStoreDeviceInfoModel.bmsBoxInfoItemList.size()+1);
        bleStoreDeviceInfoModel.bmsBoxInfoItemList.add(bmsBoxInfoItem);
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public void setDcdcVersionInfo(String sn ,String dcdcHardVer,String dcdcSoftVer){
        // Finds the box whose sn1 equals the DCDC's SN. Single-group devices search the flat list,
        // multi-group devices search each group's box list, and a match republishes the model. The
        // break ends the scan of the list being searched.
        if (!supportMultiBatteryGroupCmd){
            for (BmsBoxInfoItem bmsBoxInfoItem : bleStoreDeviceInfoModel.bmsBoxInfoItemList) {
                if (bmsBoxInfoItem.sn1.equals(sn)) {
                    bmsBoxInfoItem.dcdcSoftwareVer = dcdcSoftVer;
                    bmsBoxInfoItem.dcdcHardwareVer = dcdcHardVer;
                    _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                    break;
                }
            }
        }else {
            for (BmsGroupInfoItem item : getMultiGroupHelper().bmsGroupInfoItemList) {
                if (item.bmsBoxInfoItemList == null || item.bmsBoxInfoItemList.isEmpty()) {
                    continue;
                }
                for (BmsBoxInfoItem bmsBoxInfoItem : item.bmsBoxInfoItemList) {
                    if (bmsBoxInfoItem.sn1.equals(sn)) {
                        bmsBoxInfoItem.dcdcSoftwareVer = dcdcSoftVer;
                        bmsBoxInfoItem.dcdcHardwareVer = dcdcHardVer;
                        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                        break;
                    }
                }
            }
        }
    }

    public void setDcdcBatteryHeatInfo(DcdcInfoHelper.DcdcDisplayInfo dcdcDisplayInfo){
        // Uses the same sn1 matching as setDcdcVersionInfo, copying the heat status and icon
        // resource from the DCDC display info.
        if (!supportMultiBatteryGroupCmd){
            for (BmsBoxInfoItem bmsBoxInfoItem : bleStoreDeviceInfoModel.bmsBoxInfoItemList) {
                if (bmsBoxInfoItem.sn1.equals(dcdcDisplayInfo.bmsSn)) {
                    bmsBoxInfoItem.batteryHeatStatus = dcdcDisplayInfo.getBatteryHeatStatus();
                    bmsBoxInfoItem.batteryHeatIcon = dcdcDisplayInfo.getBatteryIconRes();
                    _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                    break;
                }
            }
        }else {
            for (BmsGroupInfoItem item : getMultiGroupHelper().bmsGroupInfoItemList) {
                if (item.bmsBoxInfoItemList == null || item.bmsBoxInfoItemList.isEmpty()) {
                    continue;
                }
                for (BmsBoxInfoItem bmsBoxInfoItem : item.bmsBoxInfoItemList) {
                    if (bmsBoxInfoItem.sn1.equals(dcdcDisplayInfo.bmsSn)) {
                        bmsBoxInfoItem.batteryHeatStatus = dcdcDisplayInfo.getBatteryHeatStatus();
                        bmsBoxInfoItem.batteryHeatIcon = dcdcDisplayInfo.getBatteryIconRes();
                        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 解析BMS电池箱信息
     */
    public static BmsBoxInfoItem parseBmsBoxInfoItem(String data) {
        // Numbers the BMS entries by their order among the batteries that are present.
        return parseBmsBoxInfoItem(data,false);
    }

    /**
     * 解析BMS电池箱信息
     *
     * @param isByIndex true按位置编号，false按有效电池顺序编号
     */
    public static BmsBoxInfoItem parseBmsBoxInfoItem(String data,boolean isByIndex) {
        BmsBoxInfoItem outBox = new BmsBoxInfoItem();

        String hardV = "";
        String softV = "";
        // Version words above 0xFF are formatted with set3PointData, smaller ones with
        // set2PointData. For example, "0065" is 101 and takes the two-point form, while "0100" is
        // 256 and takes the three-point form.
        if (Integer.parseInt(data.substring(6, 10),16) > 0xFF) {
            hardV = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        } else {
            hardV = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6, 10)));
        }
        if (Integer.parseInt(data.substring(10, 14),16) > 0xFF) {
            softV = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        } else {
            softV = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(10, 14)));
        }


        // On H2 devices, a version text of "0" is replaced with fixed default strings.
        if (DeviceTypeUtil.isStoreH2()) {
            if ("0".equals(hardV)) {
                hardV = "1.01";
            }
            if ("0".equals(softV)) {
                softV = "1.04";
            }
        }
        outBox.hardwareVer = hardV;
        outBox.softwareVer = softV;

        // The box SNs take 36 characters each, at 14..50 and 50..86. After getChangeNaData, all
        // whitespace is removed.
        String snData1 = BleStoreDeviceInfoBean.getChangeNaData(data.substring(14, 50));
        snData1 = snData1.replaceAll("\\s*", "");
        snData1 = snData1.trim();
        outBox.sn1 = snData1;

        String snData2 = BleStoreDeviceInfoBean.getChangeNaData(data.substring(50, 86));
        snData2 = snData2.replaceAll("\\s*", "");
        snData2 = snData2.trim();
        outBox.sn2 = snData2;
        // Five 80-character battery slots follow from character 86. Each holds hardware (4),
        // software (4), BMS SN (36) and battery SN (36), which adds up to 80, so slot k=2 starts
        // at 246.
        int BMS_COUNT = 5 ;//电池为5个
        int BAT_INFO_SINGLE_HEX_STR_LENGTH = 40 * 2 ;//单个电池字符数

        int BAT_INFO_S_H_S_LENGTH1 = 2 * 2;//bms硬件
        int BAT_INFO_S_H_S_LENGTH2 = 2 * 2;//bms软件
        int BAT_INFO_S_H_S_LENGTH3 = 18 * 2;//bms sn
        int BAT_INFO_S_H_S_LENGTH4 = 18 * 2;//电池sn

        List<BmsInfoItem> batInfoList = new ArrayList<>();
        for (int k = 0; k < BMS_COUNT; k++) {
            //1：硬件版本，为0时表示该位置无电池
            int startParam1 = BAT_INFO_SINGLE_HEX_STR_LENGTH * k + 86;
            int endParam1 = startParam1 + BAT_INFO_S_H_S_LENGTH1;
            String hardW = data.substring(startParam1, endParam1);
            String hardNum = LocalUtils.unit16TO10_int(hardW);

            // A slot whose hardware text is "N/A" or "0" is empty and skipped.
            if ("N/A".equals(hardNum)) {
                continue;
            }
            if ("0".equals(hardNum)) {
                continue;
            }

            BmsInfoItem bmsInfoItem = new BmsInfoItem();

            // With isByIndex, the slot position is kept; without it, present batteries are
            // numbered 1, 2, … in order. For example, if only the third slot is present, it gets
            // "3" by index and "1" otherwise.
            bmsInfoItem.num = String.valueOf(isByIndex ? k + 1 : batInfoList.size() + 1);

            // The same rule as the box versions applies: above 0xFF uses the three-point form,
            // otherwise the two-point form.
            if (Integer.parseInt(hardW,16) > 0xFF) {
                hardW = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(hardW));
            } else {
                hardW = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(hardW));
            }

            bmsInfoItem.hardwareVersion = hardW;

            //2：软件版本
            String softW = data.substring(endParam1, endParam1 + BAT_INFO_S_H_S_LENGTH2);
            if (Integer.parseInt(softW,16) > 0xFF) {
                softW = LocalUtils.set3PointData(LocalUtils.unit16TO10_int(softW));
            } else {
                softW = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(softW));
            }


            bmsInfoItem.softwareVersion = softW;

            //3：bms sn
            String bmsSN = BleStoreDeviceInfoBean.getChangeNaData(data.substring(endParam1 + BAT_INFO_S_H_S_LENGTH2,
                    endParam1 + BAT_INFO_S_H_S_LENGTH2 + BAT_INFO_S_H_S_LENGTH3));
            bmsSN = bmsSN.replaceAll("\\s*", "");
            bmsSN = bmsSN.trim();
            bmsInfoItem.bmsSN = bmsSN;

            //4：电池sn
            String batSN = BleStoreDeviceInfoBean.getChangeNaData(data.substring(endParam1 + BAT_INFO_S_H_S_LENGTH2 + BAT_INFO_S_H_S_LENGTH3,
                    endParam1 + BAT_INFO_S_H_S_LENGTH2 + BAT_INFO_S_H_S_LENGTH3 + BAT_INFO_S_H_S_LENGTH4));
            batSN = batSN.replaceAll("\\s*", "");
            batSN = batSN.trim();
            bmsInfoItem.batSn = batSN;

            batInfoList.add(bmsInfoItem);
        }
        outBox.bmsInfoItemList = batInfoList;
        return outBox;
    }


    //多组电池辅助类
    public MultiGroupHelper getMultiGroupHelper() {
        // The helpers are returned by reference, so changes made through them land in the shared
        // model; refreshData publishes them.
        return bleStoreDeviceInfoModel.multiGroupHelper;
    }

    public ChargePileHelper getChargePileHelper() {
        return bleStoreDeviceInfoModel.chargePileHelper;
    }

    public DcdcInfoHelper getDcdcInfoHelper(){
        return bleStoreDeviceInfoModel.dcdcInfoHelper;
    }

    public void refreshData() {
        // Republishes the model after changes that do not publish on their own, such as the flag
        // parsers or edits made through the helpers.
        _bleStoreDeviceInfoModel.setValue(bleStoreDeviceInfoModel);
    }

    public List<SendDataBean> getAfciInfoCmdList() {
        List<SendDataBean> afciInfoCmdList = new ArrayList<>();
        // Adds one read per AFCI unit, up to four, keyed AFCI_VERSION_1 to AFCI_VERSION_4
        // according to getAfciNum.
        int afciNum = getBleStoreDeviceInfoModel().getAfciNum();
        if (afciNum >= 1) {
            afciInfoCmdList.add(new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO));
        }
        if (afciNum >= 2) {
            afciInfoCmdList.add(new SendDataBean("AFCI_VERSION_2", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_2));
        }
        if (afciNum >= 3) {
            afciInfoCmdList.add(new SendDataBean("AFCI_VERSION_3", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_3));
        }
        if (afciNum >= 4) {
            afciInfoCmdList.add(new SendDataBean("AFCI_VERSION_4", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_4));
        }
        for (SendDataBean sendDataBean : afciInfoCmdList) {
            // Each AFCI read is flagged to ignore timeouts and errors and to show no error toast.
            sendDataBean.setIgnoreTimeOut(true);
            sendDataBean.setIgnoreError(true);
            sendDataBean.setShowErrorToast(false);
        }
        return afciInfoCmdList;
    }
}
