/*
 * Holds one entry of a plant's device list: an int deviceType plus one reference per device kind,
 * each reached through plain getter and setter pairs with no checks or logic. Two of the kinds,
 * dry contact and PV meteorological instrument, are declared here as nested static classes; the
 * meteorological one carries a list of FactorListBean readings. Nothing in the class ties
 * deviceType to which reference is filled, so a reader that branches on deviceType must still
 * null-check the matching field. Every reference starts as null and every int as 0 until a setter
 * runs.
 */
package com.norverio.common.net.response;

import com.norverio.common.data.charger.ChargerBean;
import com.norverio.common.data.inverter.InverterBean;
import com.norverio.common.data.mobile_storage.MobileStorageBean;
import com.norverio.common.data.module.AirConditioningBean;
import com.norverio.common.data.module.CollectorBean;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.module.EddiDeviceBean;
import com.norverio.common.data.module.ElectricMeterBean;
import com.norverio.common.data.module.EmsModuleBean;
import com.norverio.common.data.module.FireFightingBean;
import com.norverio.common.data.module.FudaModuleBean;
import com.norverio.common.data.module.HeatPumpBean;
import com.norverio.common.data.module.LiquidCoolingBean;
import com.norverio.common.data.module.MeterModuleBean;
import com.norverio.common.data.module.SmartSocketListBean;

import java.util.List;

public class GetPlantDeviceListResponse {


    /**
     * Never validated; it is 0 when never set, so an unset value cannot be told apart from a real
     * type 0.
     */
    private int deviceType;

    //逆变器数据
    private InverterBean inverterData;

    //充电桩设备数据
    private ChargerBean chargerData;

    // 移动储能
    private MobileStorageBean mobileStorageBean;

    //智能模块数据
    private EmsModuleBean emsModuleData;

    //电表数据
    private MeterModuleBean monitorData;

    /**
     * Kept apart from monitorData: the two have different types, ElectricMeterBean and
     * MeterModuleBean, so a reader must use the getter for the type it expects.
     */
    private ElectricMeterBean electricMeterData;

    //储热数据
    private HeatPumpBean heatPumpBean;

    /**
     * Null unless setCollectorBean has been called; no other member reads or fills it.
     */
    private CollectorBean collectorBean;

    /**
     * The getter and setter keep the cm2 prefix, so renaming this field means renaming both
     * accessors to match.
     */
    private LiquidCoolingBean cm2LiquidCoolingBean;

    /**
     * Typed as EddiDeviceBean; the accessors are named after the field, not after the type.
     */
    private EddiDeviceBean eddiBean;
    //交流智能插座
    private SmartSocketListBean smartSocketListBean;

    /**
     * Typed as FudaModuleBean; like every device reference here it may be null.
     */
    private FudaModuleBean fudaModuleData;

    //消防数据
    private FireFightingBean fireFightingListBean;

    /**
     * The type is the nested class below, unlike the other device types, which come from
     * com.norverio.common.data.
     */
    private DryContactDataBean dryContactData;

    //空调数据
    private AirConditioningBean airConditioningListBean;

    //柴发
    private DieselGeneratorBean dieselBean;

    //光伏气象设备数据
    private PvMeteorologicalInstrumentBean pvMeteorologicalInstrumentBean;


    /**
     * Returns the stored reference as it is, so the result is null when no heat pump data was set.
     */
    public HeatPumpBean getHeatPumpBean() {
        return heatPumpBean;
    }

    /**
     * Overwrites any earlier value; passing null clears it, and the reference is stored without a
     * copy.
     */
    public void setHeatPumpBean(HeatPumpBean heatPumpBean) {
        this.heatPumpBean = heatPumpBean;
    }

    public CollectorBean getCollectorBean() {
        return collectorBean;
    }

    public void setCollectorBean(CollectorBean collectorBean) {
        this.collectorBean = collectorBean;
    }

    /**
     * The name differs from the LiquidCoolingBean return type, so callers must look for the cm2
     * prefix.
     */
    public LiquidCoolingBean getCm2LiquidCoolingBean() {
        return cm2LiquidCoolingBean;
    }

    public void setCm2LiquidCoolingBean(LiquidCoolingBean cm2LiquidCoolingBean) {
        this.cm2LiquidCoolingBean = cm2LiquidCoolingBean;
    }

    public EddiDeviceBean getEddiBean() {
        return eddiBean;
    }

    public void setEddiBean(EddiDeviceBean eddiBean) {
        this.eddiBean = eddiBean;
    }

    public SmartSocketListBean getSmartSocketListBean() {
        return smartSocketListBean;
    }

    public void setSmartSocketListBean(SmartSocketListBean smartSocketListBean) {
        this.smartSocketListBean = smartSocketListBean;
    }

    /**
     * Returns null when no value was set; the result is not checked against deviceType.
     */
    public FudaModuleBean getFudaModuleData() {
        return fudaModuleData;
    }

    public void setFudaModuleData(FudaModuleBean fudaModuleData) {
        this.fudaModuleData = fudaModuleData;
    }

    /**
     * Read-only access to the field; null unless setElectricMeterData ran first.
     */
    public ElectricMeterBean getElectricMeterData() {
        return electricMeterData;
    }

    public void setElectricMeterData(ElectricMeterBean electricMeterData) {
        this.electricMeterData = electricMeterData;
    }

    public FireFightingBean getFireFightingListBean() {
        return fireFightingListBean;
    }

    public void setFireFightingListBean(FireFightingBean fireFightingListBean) {
        this.fireFightingListBean = fireFightingListBean;
    }

    public AirConditioningBean getAirConditioningListBean() {
        return airConditioningListBean;
    }

    public void setAirConditioningListBean(AirConditioningBean airConditioningListBean) {
        this.airConditioningListBean = airConditioningListBean;
    }

    public DieselGeneratorBean getDieselBean() {
        return dieselBean;
    }

    public void setDieselBean(DieselGeneratorBean dieselBean) {
        this.dieselBean = dieselBean;
    }

    /**
     * Returns the raw int; no constants or checks here map it to a device kind.
     */
    public int getDeviceType() {
        return deviceType;
    }


    /**
     * Accepts any int, including negatives; the device references are left unchanged.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public EmsModuleBean getEmsModuleData() {
        return emsModuleData;
    }

    public void setEmsModuleData(EmsModuleBean emsModuleData) {
        this.emsModuleData = emsModuleData;
    }

    public InverterBean getInverterData() {
        return inverterData;
    }

    public void setInverterData(InverterBean inverterData) {
        this.inverterData = inverterData;
    }

    /**
     * Returns a MeterModuleBean, not the ElectricMeterBean held by electricMeterData.
     */
    public MeterModuleBean getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(MeterModuleBean monitorData) {
        this.monitorData = monitorData;
    }

    public ChargerBean getChargerData() {
        return chargerData;
    }

    public void setChargerData(ChargerBean chargerData) {
        this.chargerData = chargerData;
    }

    public MobileStorageBean getMobileStorageBean() {
        return mobileStorageBean;
    }

    public void setMobileStorageBean(MobileStorageBean mobileStorageBean) {
        this.mobileStorageBean = mobileStorageBean;
    }

    /**
     * Returns the nested DryContactDataBean, or null when none was set.
     */
    public DryContactDataBean getDryContactData() {
        return dryContactData;
    }

    public void setDryContactData(DryContactDataBean dryContactData) {
        this.dryContactData = dryContactData;
    }

    /**
     * Returns the same instance that was set, so changes a caller makes to it are seen here too.
     */
    public PvMeteorologicalInstrumentBean getPvMeteorologicalInstrumentBean() {
        return pvMeteorologicalInstrumentBean;
    }

    public void setPvMeteorologicalInstrumentBean(PvMeteorologicalInstrumentBean pvMeteorologicalInstrumentBean) {
        this.pvMeteorologicalInstrumentBean = pvMeteorologicalInstrumentBean;
    }

    /**
     * A flat record for one dry-contact device: names, identifiers and control settings, each read
     * and written only through its accessor.
     */
    public static class DryContactDataBean {


        private String controlMode;
        private String devName;
        private String devType;
        private String devicePic;
        private String emsSn;
        /**
         * A plain int with no boolean helper, unlike isEnableLoad in GetPlantReportResponse, so
         * callers compare the raw value themselves.
         */
        private int enable;
        private int hadScheduleFlag;
        /**
         * keepOff and keepOn are separate ints; the class does not stop both from being set at the
         * same time.
         */
        private int keepOff;
        private int keepOn;
        private String mode;
        /**
         * Any int is accepted; no range check is made.
         */
        private int port;
        /**
         * Held as an int, so a fractional power value cannot be stored here.
         */
        private int ratePower;

        public String getControlMode() {
            return controlMode;
        }

        public void setControlMode(String controlMode) {
            this.controlMode = controlMode;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public String getEmsSn() {
            return emsSn;
        }

        public void setEmsSn(String emsSn) {
            this.emsSn = emsSn;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getHadScheduleFlag() {
            return hadScheduleFlag;
        }

        public void setHadScheduleFlag(int hadScheduleFlag) {
            this.hadScheduleFlag = hadScheduleFlag;
        }

        public int getKeepOff() {
            return keepOff;
        }

        public void setKeepOff(int keepOff) {
            this.keepOff = keepOff;
        }

        public int getKeepOn() {
            return keepOn;
        }

        public void setKeepOn(int keepOn) {
            this.keepOn = keepOn;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public int getRatePower() {
            return ratePower;
        }

        public void setRatePower(int ratePower) {
            this.ratePower = ratePower;
        }
    }

    /**
     * Describes one PV meteorological instrument: its name, picture, serial number, run status and
     * a list of measured factors.
     */
    public static class PvMeteorologicalInstrumentBean {

          private String deviceName;
          private String devicePic;
          private String deviceSn;
          /**
           * Null until setFactorList runs; the setter stores the given list without copying it,
           * and the getter returns that same list.
           */
          private List<FactorListBean> factorList;
          /**
           * A raw int with no mapping to named states in this class.
           */
          private int runStatus;

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDevicePic() {
            return devicePic;
        }

        public void setDevicePic(String devicePic) {
            this.devicePic = devicePic;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public List<FactorListBean> getFactorList() {
            return factorList;
        }

        public void setFactorList(List<FactorListBean> factorList) {
            this.factorList = factorList;
        }

        public int getRunStatus() {
            return runStatus;
        }

        public void setRunStatus(int runStatus) {
            this.runStatus = runStatus;
        }

        /**
         * One reading from the instrument: a name, a sort key, a unit and a value kept as text.
         */
        public static class FactorListBean {

              private String factorName;
              /**
               * The class never orders factorList by this value; any ordering is left to the
               * reader.
               */
              private int factorSort;
              private String factorUnit;
              /**
               * Stored as a String, so a numeric value must be parsed before any arithmetic, and
               * text that is not a number will fail to parse.
               */
              private String factorValue;

            public String getFactorName() {
                return factorName;
            }

            public void setFactorName(String factorName) {
                this.factorName = factorName;
            }

            public int getFactorSort() {
                return factorSort;
            }

            public void setFactorSort(int factorSort) {
                this.factorSort = factorSort;
            }

            public String getFactorUnit() {
                return factorUnit;
            }

            public void setFactorUnit(String factorUnit) {
                this.factorUnit = factorUnit;
            }

            public String getFactorValue() {
                return factorValue;
            }

            public void setFactorValue(String factorValue) {
                this.factorValue = factorValue;
            }
        }
    }
}
