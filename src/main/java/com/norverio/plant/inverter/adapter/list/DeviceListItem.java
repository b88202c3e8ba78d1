/*
 * Builds the rows of a plant's device list. Each row holds an int view type and one payload object
 * from the nested info class that matches that type. The constructor is private, so rows come from
 * the static factories, and each factory pairs one type constant with one payload field. The item
 * providers in this package pick rows by getItemType and read only their own field:
 * DieselGeneratorProvider handles TYPE_DIESEL_GENERATOR and reads dieselBean, and
 * DryContactProvider handles TYPE_DRY_CONTACT and reads dryContactInfo. The nested classes are
 * holders with public fields for display values, and most readings are kept as strings.
 */
package com.norverio.plant.inverter.adapter.list;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.plant.R;

// 设备列表数据
public class DeviceListItem implements MultiItemEntity {
    /**
     * View-type ids returned by getItemType. Each provider in this package returns one of them
     * from getItemViewType, so every value must stay distinct or two providers would claim the
     * same rows. The numbers are not contiguous and are not indices into anything shown, and
     * TYPE_DRY_CONTACT = 100 sits apart from the rest.
     */
    public static int TYPE_INVERTER_INFO = 2;
    public static int TYPE_INVERTER_INFO_OVERSEA = 5;
    public static int TYPE_METER_MODULE_INFO = 3;
    public static int TYPE_METER_MODULE_INFO_OVERSEA = 6;
    public static int TYPE_CHARGER_INFO = 4;
    public static int TYPE_CHARGER_INFO_OVERSEA = 7;
    public static int TYPE_CHARGING_PILE = 8;
    public static int TYPE_HEAT_PUMP = 9;
    public static int TYPE_MOBILE_STORAGE_INFO = 10;
    public static int TYPE_EMS = 11;
    public static int TYPE_AIR_CONDITIONER = 12;
    public static int TYPE_FIRE_CONTROL = 13;
    public static int TYPE_ENERGY_METER = 14;
    public static int TYPE_DIESEL_GENERATOR = 15;
    public static int TYPE_H2_HIGH = 17;
    public static int TYPE_SMART_SOCKET = 18;
    public static int TYPE_EDDI_DEVICE = 19;
    public static int TYPE_LIQUID_COOLING = 20;
    public static int TYPE_PV_HOME_OPTIMIZER = 22;
    public static int TYPE_METEOROLOGICAL_INSTRUMENT = 23;
    public static final int TYPE_DRY_CONTACT = 100;

    /**
     * Fixed by the private constructor, so a row's type cannot change after a factory builds it.
     * Which payload field is filled follows from this value.
     */
    private final int itemType;
    /**
     * Starts at 0 and no factory sets it, so any pending-alarm count has to be assigned on the
     * item after it is created.
     */
    public long alarmPendingNum = 0;

    /**
     * Payload slots: each factory fills exactly one of them, matching the item type, and leaves
     * the rest null, so a provider must read only the field that belongs to its own type.
     */
    public InverterInfo inverterInfo;
    public MeterModuleInfo meterModuleInfo;
    public EmsModuleInfo emsModuleInfo;
    public FudaModuleInfo fudaInfo;
    public CollectorInfo collectorInfo;
    public ChargerInfo chargerInfo;
    public ThirdDeviceInfo thirdDeviceInfo;
    public MobileStorageInfo mobileStorageInfo;
    public LiquidCoolingInfo liquidCoolingInfo;
    public AirConditioningInfo airInfo;
    public SmartSocketInfo smartSocketInfo;
    public EddiDeviceInfo eddiDeviceInfo;
    public ElectricMeterInfo meterInfo;
    public DieselBean dieselBean;
    public FireFightingInfo fireInfo;
    public DryContactInfo dryContactInfo;
    public MeteorologicalInstrumentInfo meteoroLogicalInstrumentInfo;
    /**
     * Copied from the factory argument for most types. dryContact and meteorologicalInstrument
     * take no plant uid, so it stays null on those rows.
     */
    public String plantUid;
    /**
     * Only inverterInfo() sets this flag; every other factory leaves it false.
     */
    public boolean moreAction;

    /**
     * Private so that items come only from the static factories, which keep itemType and the
     * payload field in step.
     */
    private DeviceListItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Standard inverter row of type 2, and the only factory that takes a moreAction flag.
     */
    public static DeviceListItem inverterInfo(String plantUid, InverterInfo data, boolean moreAction) {
        DeviceListItem item = new DeviceListItem(TYPE_INVERTER_INFO);
        item.inverterInfo = data;
        item.plantUid = plantUid;
        item.moreAction = moreAction;
        return item;
    }

    /**
     * Same InverterInfo payload as inverterInfo() but type 5, so a different provider draws it;
     * moreAction is left false.
     */
    public static DeviceListItem overSeaInverterInfo(String plantUid, InverterInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_INVERTER_INFO_OVERSEA);
        item.inverterInfo = data;
        item.plantUid = plantUid;
        return item;
    }


    /**
     * Type 3 meter module row; overSeaMeterModuleInfo() stores the same MeterModuleInfo under type
     * 6 instead.
     */
    public static DeviceListItem meterModuleInfo(String plantUid, MeterModuleInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_METER_MODULE_INFO);
        item.meterModuleInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * EMS row of type 11, with its payload in emsModuleInfo.
     */
    public static DeviceListItem emsInfo(String plantUid, EmsModuleInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_EMS);
        item.emsModuleInfo = data;
        item.plantUid = plantUid;
        return item;
    }


    /**
     * Diesel generator row of type 15, read by DieselGeneratorProvider through dieselBean.
     */
    public static DeviceListItem dieselInfo(String plantUid, DieselBean data) {
        DeviceListItem item = new DeviceListItem(TYPE_DIESEL_GENERATOR);
        item.dieselBean = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * Stores a CollectorInfo under TYPE_PV_HOME_OPTIMIZER (22). The payload goes into the
     * collectorInfo field, not a field named after the optimizer.
     */
    public static DeviceListItem pvHomeOptimizerInfo(String plantUid, CollectorInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_PV_HOME_OPTIMIZER);
        item.plantUid = plantUid;
        item.collectorInfo = data;
        return item;
    }

    /**
     * The FudaModuleInfo payload goes into fudaInfo with type TYPE_H2_HIGH (17).
     */
    public static DeviceListItem fudaModuleInfo(String plantUid, FudaModuleInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_H2_HIGH);
        item.fudaInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    public static DeviceListItem smartSocketInfo(String plantUid, SmartSocketInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_SMART_SOCKET);
        item.smartSocketInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    public static DeviceListItem eddiDeviceInfo(String plantUid, EddiDeviceInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_EDDI_DEVICE);
        item.plantUid = plantUid;
        item.eddiDeviceInfo = data;
        return item;
    }

    public static DeviceListItem airInfo(String plantUid, AirConditioningInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_AIR_CONDITIONER);
        item.airInfo = data;
        item.plantUid = plantUid;
        return item;
    }


    public static DeviceListItem liquidCoolingInfo(String plantUid, LiquidCoolingInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_LIQUID_COOLING);
        item.liquidCoolingInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    public static DeviceListItem fireInfo(String plantUid, FireFightingInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_FIRE_CONTROL);
        item.fireInfo = data;
        item.plantUid = plantUid;
        return item;
    }


    /**
     * Electric meter row, using TYPE_ENERGY_METER (14) and the meterInfo field.
     */
    public static DeviceListItem meterInfo(String plantUid, ElectricMeterInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_ENERGY_METER);
        item.meterInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    public static DeviceListItem overSeaMeterModuleInfo(String plantUid, MeterModuleInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_METER_MODULE_INFO_OVERSEA);
        item.meterModuleInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * The view type depends on the payload: chargerType 1 gives TYPE_CHARGER_INFO (4), and any
     * other value, such as 0 or 2, gives TYPE_CHARGING_PILE (8). data must be non-null because
     * chargerType is read before anything else.
     */
    public static DeviceListItem chargerInfo(String plantUid, ChargerInfo data) {
        DeviceListItem item;
        if (data.chargerType == 1) {
            item = new DeviceListItem(TYPE_CHARGER_INFO);
        } else {
            item = new DeviceListItem(TYPE_CHARGING_PILE);
        }
        item.chargerInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * ThirdDeviceInfo rows are always typed TYPE_HEAT_PUMP (9), and deviceType inside the payload
     * is not consulted.
     */
    public static DeviceListItem thirdDeviceInfo(String plantUid, ThirdDeviceInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_HEAT_PUMP);
        item.thirdDeviceInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * Unlike chargerInfo(), this always uses type 7 and never reads chargerType.
     */
    public static DeviceListItem overSeaChargerInfo(String plantUid, ChargerInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_CHARGER_INFO_OVERSEA);
        item.chargerInfo = data;
        item.plantUid = plantUid;
        return item;
    }

    /**
     * Mobile storage row of type 10, with its payload in mobileStorageInfo.
     */
    public static DeviceListItem mobileStorage(String plantUid, MobileStorageInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_MOBILE_STORAGE_INFO);
        item.mobileStorageInfo = data;
        return item;
    }

    /**
     * Dry-contact row of type 100, drawn by DryContactProvider, which keys both its navigation and
     * its rename on dryContactInfo.emsSn rather than plantUid.
     */
    public static DeviceListItem dryContact(DryContactInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_DRY_CONTACT);
        item.dryContactInfo = data;
        return item;
    }

    /**
     * Type 23 row; the payload field is spelled meteoroLogicalInstrumentInfo.
     */
    public static DeviceListItem meteorologicalInstrument(MeteorologicalInstrumentInfo data) {
        DeviceListItem item = new DeviceListItem(TYPE_METEOROLOGICAL_INSTRUMENT);
        item.meteoroLogicalInstrumentInfo = data;
        return item;
    }

    /**
     * MultiItemEntity hook: the multi-type adapter reads this to pick the item provider whose
     * getItemViewType returns the same id.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Display data for the rows built by inverterInfo() and overSeaInverterInfo(). Power, energy
     * and soc values are strings, so they are shown as given rather than computed here.
     * enableShowUpgradeBtn and enableShowDiagnosis are ints, while the other enable switches are
     * booleans.
     */
    public static class InverterInfo {
        public String alias;
        public String inverterSn;
        public String deviceStatus;
        public String devicePic;
        public String warrantyDate;
        public int enableShowUpgradeBtn;
        public int enableShowDiagnosis;
        public boolean enableRemote;
        public boolean enableEdit;
        public boolean enableDelete;
        public boolean enableMarkHistory;
        public boolean enableCancelHistory;
        public int inverterStatus;
        public int inverterType;
        public String plantUid;

        public boolean isCMPDevice;
        public String totalPower;
        public String todayPower;
        public String curPower;
        public String solarPower;


        public String soc;
        public String todayBatDisChgEnergy;
        public String todayBatChgEnergy;
        public String todayEquivalentHours;
        public int batteryDirection;

    }

    /**
     * Shared by the type 3 and type 6 meter module rows. gridPower and totalLoadPower are strings,
     * and the direction is kept apart in the int gridDirection.
     */
    public static class MeterModuleInfo {
        public int enableShowUpgradeBtn;
        public int enableShowDiagnosis;
        public String moduleSn;
        public String devicePic;
        public String plantUid;
        public String gridPower;
        public String totalLoadPower;
        public int gridDirection;
        public boolean isOnline;

    }

    /**
     * Payload of emsInfo(). runStatus is an int code, and the three version fields are plain
     * strings.
     */
    public static class EmsModuleInfo {
        public int enableShowUpgradeBtn;
        public int enableShowDiagnosis;
        public String emsModuleSn;
        public String emsModuleName;
        public String emsModel;
        public String emsModulePc;
        public String devicePic;
        public String plantUid;
        public int runStatus;
        public String softwareVersion;
        public String hardwareVersion;
        public String firmwareVersion;
    }


    /**
     * Read by DieselGeneratorProvider. associateDeviceSn may hold several serials separated by
     * commas and must not be null there. powerWatt and powerWattUnit are joined into one text, so
     * "3.2" and "kW" give "3.2kW", and status is mapped through LoadModuleUtils.
     */
    public static class DieselBean {
        public String associateDeviceSn;
        public String dieseName;
        public String dieselPic;
        public String powerWatt;
        public String powerWattUnit;
        public int status;// 0:未链接，1：未运转，2：启动中，3：运转中，4：停止中
        public String todayEnergy;
        public String totalEnergy;
        public String workMode;
    }

    /**
     * Payload of pvHomeOptimizerInfo(), stored in collectorInfo. optimizerCnt and transceiverCnt
     * are counts, and alarmNum is an int.
     */
    public static class CollectorInfo {
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int alarmNum;
        public int optimizerCnt;
        public int transceiverCnt;
        public String pushType;
        public String brandName;
        public String brandId;
    }

    /**
     * Payload of fudaModuleInfo(). enableRemote is an int here, not a boolean as in InverterInfo.
     */
    public static class FudaModuleInfo {
        public String plantUid;
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int runStatus;
        public int workStatus;
        public int enableRemote;
    }

    /**
     * Payload of smartSocketInfo(). The int status fields use the codes noted beside them, and the
     * energy values are strings.
     */
    public static class SmartSocketInfo {
        public String deviceSn;
        public String deviceName;
        public String devicePic;
        public int deviceState;// 快速诊断--1:异常，0：正常
        public String deviceStateName;
        public int wifiStatus;
        public int bluetoothStatus;
        public int status;// (1 是数据正常 2是恢复出厂设置中 3是固件升级中  4是 获取数据 失败)
        public String power;
        public int type;// (1是 -01 2是-02P)
        public String bluetoothId;
        public String onlineStatusName;
        public int wifiSignal;
        public int smartDeviceType;//0普通设备 1储能插座
        public String todayEnergy;//今日用电量
        public String totalEnergy;//累计用电量
        public String monthEnergy;//本月用电量
    }

    public static class EddiDeviceInfo {
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int runStatus;
        public String eddiPower;
    }

    /**
     * Payload of airInfo(). smokeSensor and tempSensor are strings here but ints in
     * FireFightingInfo, so code shared between the two must handle both types.
     */
    public static class AirConditioningInfo {
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int workStatus;
        public String workStatusText;
        public String tempUnit; //℃
        public String sensorTemp; //传感器温度
        public String sensorHumidity; //传感器湿度
        public String acTemp; //空调内温度
        public String acHumidity; //空调内湿度
        public String coConc; //co浓度（传感器）
        public String batGroupNum; //使用该空调的电池簇数(串)
        public String clusterBatSn; //电池簇sn
        public String batClusterNum; //使用该空调的电池簇数(簇)
        public int alarmCount;
        public int ifCMPDevice;
        public String smokeSensor; //烟雾传感器
        public String tempSensor; //温度传感器
        public int existAc; //是否有空调（0，没有，1有）
        public int onlineStatus; //设备在线状态
    }

    /**
     * Payload of liquidCoolingInfo(): a subset of the air-conditioning fields plus
     * lciAmbientTemperature.
     */
    public static class LiquidCoolingInfo {
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int workStatus;
        public String workStatusText;
        public String tempUnit; //℃

        public String batGroupNum; //使用该空调的电池簇数(串)
        public String clusterBatSn; //电池簇sn
        public String batClusterNum; //使用该空调的电池簇数(簇)
        public int onlineStatus; //设备在线状态
        public String lciAmbientTemperature;//环境温度
    }

    /**
     * Payload of fireInfo(). It shares many fields with AirConditioningInfo and adds the CO value
     * and two temperature sensor values as strings.
     */
    public static class FireFightingInfo {
        public String deviceSn;
        public String devicePic;
        public String deviceName;
        public int workStatus;
        public String workStatusText;
        public String tempUnit; //℃
        public String sensorTemp; //传感器温度
        public String sensorHumidity; //传感器湿度
        public String acTemp; //空调内温度
        public String acHumidity; //空调内湿度
        public String coConc; //co浓度（传感器）
        public String batGroupNum; //使用该空调的电池簇数(串)
        public String clusterBatSn; //电池簇sn
        public String batClusterNum; //使用该空调的电池簇数(簇)
        public int ifCMPDevice;
        public int existAc; //是否有空调（0，没有，1有）
        public int smokeSensor; //烟雾传感器
        public int tempSensor; //温度传感器
        public int alarmCount;
        public int onlineStatus; //设备在线状态
        public String coSensorValue;//co浓度传感器
        public String tempSensor1Value;//温度传感器1
        public String tempSensor2Value;//温度传感器2
        public int ifCm2Device;
    }

    /**
     * Payload of meterInfo(). Energy and power readings are strings, and the SecondWay fields hold
     * a second set of the same readings.
     */
    public static class ElectricMeterInfo {
        public String devicePic;
        public String meterName;
        public String meterSn;
        public int meterType;
        //新旧电表标记,1是新电表,0是旧电表
        public int newMeterFlag;

        public String meterModel;

        public String totalSellEnergy;
        public String totalFeedInEnergy;
        public String totalGridPower;

        public String emsModuleSn;
        public String totalSellEnergySecondWay;
        public String totalFeedInEnergySecondWay;
        public String totalGridPowerSecondWay;

    }

    /**
     * Payload of chargerInfo() and overSeaChargerInfo(). Only chargerInfo() reads chargerType,
     * where the value 1 picks the charger layout.
     */
    public static class ChargerInfo {
        public String chargeStatusName;
        public int chargeStatus;
        public String carAlias;
        public String chargePower;
        public String chargeEnergy;
        public String picUrl;
        public int workMode;
        public String workModeName;
        public int useTheThirdGenUI;
        public boolean isShowChargePower;

        public String chargerDeviceSn;
        public String parentSn;
        public int chargerType;
        public int evChargerAiSwitch;
        public String chargeTip;

    }

    /**
     * Payload of thirdDeviceInfo(); every temperature and power reading is a string.
     */
    public static class ThirdDeviceInfo {
        public boolean isFault;
        public boolean bound;
        public boolean hasMes;
        public String plantUid;
        public String deviceNickName;
        public String deviceSn;
        public String deviceStatus;
        public String brandId;
        public String deviceType;
        public String bufferTankTemp;
        public String discharge;
        public String hpPower;
        public String indoorTemp;
        public String inletWaterTemp;
        public String outdoorTemp;
        public String outletWaterTemp;
        public String heatMode;
        public String waterTankTemp;
        public String deviceCode;
        public String deviceName;
        public String model;
        public String productId;
        public String projectId;
        public String productMessageType;
    }

    /**
     * Payload of mobileStorage(); soc is an int here, unlike the string soc in InverterInfo.
     */
    public static class MobileStorageInfo {
        public int connectStatus; // 蓝牙连接状态
        public String bluetoothUid;
        public String deviceSN;
        public String deviceModel;
        public String deviceStatusName;
        public int deviceStatus;

        public int soc;
    }

    /**
     * Payload of dryContact(), read by DryContactProvider. port and devType are turned into
     * display text by the two static helpers below.
     */
    public static class DryContactInfo {
        public String emsSn; //EMS sn
        public String devicePic; //图片
        public String devName; //设备名
        public String devType; //设备类型
        public int port; // 端口号

        /**
         * Delegates to EmsLoadBean's contact-control helper, so port names follow that class.
         */
        public static String getPortName(int port) {
            return EmsLoadBean.Load1Bean.ContactCtrlBean.getPortName(port);
        }

        /**
         * Checks SG-ready before dry contact, so a type matching both gets the SG-ready label. A
         * type matching neither returns "", which leaves only the port name in the row. The label
         * comes from the top activity's resources, so a foreground activity must exist when this
         * is called.
         */
        public static String getDevTypeName(String type) {
            if (EmsLoadBean.Load1Bean.ContactCtrlBean.isSgReady(type)) {// 有sg设备
                return ActivityUtils.getTopActivity().getString(R.string.local_sg_ready);
            } else if (EmsLoadBean.Load1Bean.ContactCtrlBean.isDryContact(type)) {
                return ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_control);
            } else {
                return "";
            }
        }
    }

    /**
     * Payload of meteorologicalInstrument(), stored in meteoroLogicalInstrumentInfo.
     */
    public static class MeteorologicalInstrumentInfo {
        public String deviceSn;//设备sn
        public int runStatus; // 气象仪状态。0：关机。1：开机。
        public String pic; // 图片
        public String deviceName; //设备名称
    }

}
