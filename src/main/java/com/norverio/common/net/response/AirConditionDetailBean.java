/*
 * Holds one device's monitoring snapshot as plain fields with getter and setter pairs, plus two
 * nested row types: AlarmInfoBean for alarm entries and AcStatusBean for named status points.
 * Alarm data comes in pairs of a count held as a String and a list of AlarmInfoBean, for the air
 * conditioner, protection and cm2 groups. Status data comes as lists of AcStatusBean for the air
 * conditioner, DI and DO points and the cm2 groups, and ifCMDeviceV2 tells a reader which cm2
 * fields apply. There is no logic or validation: unset ints read 0, unset references read null,
 * and lists are shared by reference.
 */
package com.norverio.common.net.response;

import java.util.List;

public class AirConditionDetailBean {


    /**
     * 空调告警信息
     * acAlarmInfoCount>0时不为null
     */
    private List<AlarmInfoBean> acAlarmInfo;

    /**
     * 空调告警数量，0表示不存在告警
     */
    private String acAlarmInfoCount;

    /**
     * 空调湿度:数值(xx%)
     */
    private String acHumidity;

    /**
     * 空调状态信息
     * null表示监控点数据不存在/丢失;
     */
    private List<AcStatusBean> acStatus;

    /**
     * 空调温度:数值(xx摄氏度)
     */
    private String acTemp;

    /**
     * From here many fields have no comment and are plain Strings, passed through exactly as
     * received and null when absent.
     */
    private String aerosol;

    private String aerosolContact;

    private String airSwitchAuxiliaryContact;

    private String audibleAndVisualAlarm;

    private String batClusterNum;

    private String batGroupNum;

    private String bianzhi;

    /**
     * cm2 消防告警总数
     */
    private String cm2FireFightingAlarmCount;

    /**
     * cm2 消防告警 显示到列表
     */
    private List<AlarmInfoBean> cm2FireFightingAlarmList;

    /**
     * cm2 消防状态
     */
    private List<AcStatusBean> cm2FireStatus;

    /**
     * cm2 液冷状态
     */
    private List<AcStatusBean> cm2LciStatus;

    /**
     * cm2 液冷告警总数
     */
    private String cm2LiquidCoolingAlarmCount;

    /**
     * cm2 液冷 显示到列表
     */
    private List<AlarmInfoBean> cm2LiquidCoolingAlarmList;

    private String coConc;

    private String coLithiumIonSensor;

    private String compressorStatus;

    private String condensTemp;

    private String defrostTemp;

    /**
     * Serial number text that ties these readings to one device.
     */
    private String deviceSn;

    /**
     * Kept apart from the diStatus list; setting this String does not change that list, and the
     * same holds for doAcContactor and doStatus.
     */
    private String diAcContactor;

    /**
     * 空调DI点状态信息
     * null表示监控点数据不存在/丢失
     */
    private List<AcStatusBean> diStatus;

    private String doAcContactor;

    /**
     * 空调DO点状态信息
     * null表示监控点数据不存在/丢失
     */
    private List<AcStatusBean> doStatus;

    private String eStopAuxiliaryContact;

    private String electricHeatingStatus;

    /**
     * 电池过充放/绝缘告警信息
     */
    private List<AlarmInfoBean> exdProtectInfo;

    /**
     * 异常保护数量
     */
    private String exdProtectInfoCount;

    /**
     * 存在空调标识
     * 1:存在空调
     * 0:不存在空调
     */
    private int existAc;

    private String highPressureAlarmLock;

    /**
     * 是否cm2 判断 液冷和消防
     * -1 不是 cm2
     * 1 cm2 v1 版本 单独的液冷和消防
     * 2 cm2 合并版本
     */
    private int ifCMDeviceV2;

    /**
     * Int kept separate from ifCMDeviceV2, with no documented values; it reads 0 when unset.
     */
    private int ifCMPDevice;

    /**
     * Like the other int status fields here, it reads 0 until set, so an unset value cannot be
     * told apart from a reported 0.
     */
    private int indoorFanStatus;

    private String inverter;

    private int ipMode;

    /**
     * Timestamp kept as raw text; no format is enforced here, so parsing has to match whatever the
     * response sends.
     */
    private String lastOnlineDateTime;

    /**
     * 液冷回水温度   名称带具体温度
     */
    private String lciBackWaterName;
    /**
     * Relay and contact readings are Strings rather than ints, so any comparison must be a string
     * comparison or follow a parse.
     */
    private String negativeRelay;

    private int onlineStatus;

    private int outdoorFanStatus;

    private String outletTemp;

    private String positiveRelay;

    private String powerOnPreCharging;

    private String prechargeRelay;

    private String release;

    private String sbAuxiliaryContact;

    private String sensorHumidity;

    private String sensorTemp;

    private String smokeSensor;

    private String tempSensor;

    /**
     * Unit text stored on its own; no temperature field in this class is converted by it.
     */
    private String tempUnit;

    private int travelSwitch;

    private int waterImmersionSensor;

    private int workStatus;

    /**
     * Returns -1, 1 or 2 as documented, or 0 when never set; a response without the field
     * therefore fails a check for -1 and also looks like neither cm2 version.
     */
    public int getIfCMDeviceV2() {
        return ifCMDeviceV2;
    }

    public void setIfCMDeviceV2(int ifCMDeviceV2) {
        this.ifCMDeviceV2 = ifCMDeviceV2;
    }

    /**
     * Count held as text, so "0" must be parsed or compared as a string, and null, meaning never
     * set, differs from "0".
     */
    public String getCm2FireFightingAlarmCount() {
        return cm2FireFightingAlarmCount;
    }

    public void setCm2FireFightingAlarmCount(String cm2FireFightingAlarmCount) {
        this.cm2FireFightingAlarmCount = cm2FireFightingAlarmCount;
    }

    public String getCm2LiquidCoolingAlarmCount() {
        return cm2LiquidCoolingAlarmCount;
    }

    public void setCm2LiquidCoolingAlarmCount(String cm2LiquidCoolingAlarmCount) {
        this.cm2LiquidCoolingAlarmCount = cm2LiquidCoolingAlarmCount;
    }

    public List<AcStatusBean> getCm2FireStatus() {
        return cm2FireStatus;
    }

    public void setCm2FireStatus(List<AcStatusBean> cm2FireStatus) {
        this.cm2FireStatus = cm2FireStatus;
    }

    public List<AcStatusBean> getCm2LciStatus() {
        return cm2LciStatus;
    }

    public void setCm2LciStatus(List<AcStatusBean> cm2LciStatus) {
        this.cm2LciStatus = cm2LciStatus;
    }

    /**
     * List for display, paired with the count above; nothing here checks that its size matches the
     * parsed count.
     */
    public List<AlarmInfoBean> getCm2FireFightingAlarmList() {
        return cm2FireFightingAlarmList;
    }

    public void setCm2FireFightingAlarmList(List<AlarmInfoBean> cm2FireFightingAlarmList) {
        this.cm2FireFightingAlarmList = cm2FireFightingAlarmList;
    }

    public List<AlarmInfoBean> getCm2LiquidCoolingAlarmList() {
        return cm2LiquidCoolingAlarmList;
    }

    public void setCm2LiquidCoolingAlarmList(List<AlarmInfoBean> cm2LiquidCoolingAlarmList) {
        this.cm2LiquidCoolingAlarmList = cm2LiquidCoolingAlarmList;
    }

    /**
     * 1 means an air conditioner exists and 0 means none; since an unset field also reads 0, a
     * missing value looks the same as no air conditioner.
     */
    public int getExistAc() {
        return existAc;
    }

    public void setExistAc(int existAc) {
        this.existAc = existAc;
    }

    /**
     * The acAlarmInfo comment promises a non-null list only when this count is above 0, so read
     * this first: with "0" the list may be null and must be checked before iterating.
     */
    public String getAcAlarmInfoCount() {
        return acAlarmInfoCount;
    }

    public void setAcAlarmInfoCount(String acAlarmInfoCount) {
        this.acAlarmInfoCount = acAlarmInfoCount;
    }

    /**
     * Returns the humidity text in the documented xx% form, without parsing it.
     */
    public String getAcHumidity() {
        return acHumidity;
    }

    public void setAcHumidity(String acHumidity) {
        this.acHumidity = acHumidity;
    }

    public String getAcTemp() {
        return acTemp;
    }

    public void setAcTemp(String acTemp) {
        this.acTemp = acTemp;
    }

    public String getAerosol() {
        return aerosol;
    }

    public void setAerosol(String aerosol) {
        this.aerosol = aerosol;
    }

    public String getAerosolContact() {
        return aerosolContact;
    }

    public void setAerosolContact(String aerosolContact) {
        this.aerosolContact = aerosolContact;
    }

    public String getAirSwitchAuxiliaryContact() {
        return airSwitchAuxiliaryContact;
    }

    public void setAirSwitchAuxiliaryContact(String airSwitchAuxiliaryContact) {
        this.airSwitchAuxiliaryContact = airSwitchAuxiliaryContact;
    }

    public String getAudibleAndVisualAlarm() {
        return audibleAndVisualAlarm;
    }

    public void setAudibleAndVisualAlarm(String audibleAndVisualAlarm) {
        this.audibleAndVisualAlarm = audibleAndVisualAlarm;
    }

    public String getBatClusterNum() {
        return batClusterNum;
    }

    public void setBatClusterNum(String batClusterNum) {
        this.batClusterNum = batClusterNum;
    }

    public String getBatGroupNum() {
        return batGroupNum;
    }

    public void setBatGroupNum(String batGroupNum) {
        this.batGroupNum = batGroupNum;
    }

    public String getBianzhi() {
        return bianzhi;
    }

    public void setBianzhi(String bianzhi) {
        this.bianzhi = bianzhi;
    }

    public String getCoConc() {
        return coConc;
    }

    public void setCoConc(String coConc) {
        this.coConc = coConc;
    }

    public String getCoLithiumIonSensor() {
        return coLithiumIonSensor;
    }

    public void setCoLithiumIonSensor(String coLithiumIonSensor) {
        this.coLithiumIonSensor = coLithiumIonSensor;
    }

    public String getCompressorStatus() {
        return compressorStatus;
    }

    public void setCompressorStatus(String compressorStatus) {
        this.compressorStatus = compressorStatus;
    }

    public String getCondensTemp() {
        return condensTemp;
    }

    public void setCondensTemp(String condensTemp) {
        this.condensTemp = condensTemp;
    }

    public String getDefrostTemp() {
        return defrostTemp;
    }

    public void setDefrostTemp(String defrostTemp) {
        this.defrostTemp = defrostTemp;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDiAcContactor() {
        return diAcContactor;
    }

    public void setDiAcContactor(String diAcContactor) {
        this.diAcContactor = diAcContactor;
    }

    public String getDoAcContactor() {
        return doAcContactor;
    }

    public void setDoAcContactor(String doAcContactor) {
        this.doAcContactor = doAcContactor;
    }

    /**
     * The accessor names keep the field's lowercase e, so JavaBeans decapitalization of
     * geteStopAuxiliaryContact yields the property eStopAuxiliaryContact; a name like
     * getEStopAuxiliaryContact would yield EStopAuxiliaryContact, because a name with two leading
     * capitals is left as it is.
     */
    public String geteStopAuxiliaryContact() {
        return eStopAuxiliaryContact;
    }

    public void seteStopAuxiliaryContact(String eStopAuxiliaryContact) {
        this.eStopAuxiliaryContact = eStopAuxiliaryContact;
    }

    public String getElectricHeatingStatus() {
        return electricHeatingStatus;
    }

    public void setElectricHeatingStatus(String electricHeatingStatus) {
        this.electricHeatingStatus = electricHeatingStatus;
    }

    /**
     * Count text for exdProtectInfo, with no link enforced between the two.
     */
    public String getExdProtectInfoCount() {
        return exdProtectInfoCount;
    }

    public void setExdProtectInfoCount(String exdProtectInfoCount) {
        this.exdProtectInfoCount = exdProtectInfoCount;
    }

    public String getHighPressureAlarmLock() {
        return highPressureAlarmLock;
    }

    public void setHighPressureAlarmLock(String highPressureAlarmLock) {
        this.highPressureAlarmLock = highPressureAlarmLock;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public int getIndoorFanStatus() {
        return indoorFanStatus;
    }

    public void setIndoorFanStatus(int indoorFanStatus) {
        this.indoorFanStatus = indoorFanStatus;
    }

    public String getInverter() {
        return inverter;
    }

    public void setInverter(String inverter) {
        this.inverter = inverter;
    }

    public int getIpMode() {
        return ipMode;
    }

    public void setIpMode(int ipMode) {
        this.ipMode = ipMode;
    }

    public String getLastOnlineDateTime() {
        return lastOnlineDateTime;
    }

    public void setLastOnlineDateTime(String lastOnlineDateTime) {
        this.lastOnlineDateTime = lastOnlineDateTime;
    }

    public String getNegativeRelay() {
        return negativeRelay;
    }

    public void setNegativeRelay(String negativeRelay) {
        this.negativeRelay = negativeRelay;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getOutdoorFanStatus() {
        return outdoorFanStatus;
    }

    public void setOutdoorFanStatus(int outdoorFanStatus) {
        this.outdoorFanStatus = outdoorFanStatus;
    }

    public String getOutletTemp() {
        return outletTemp;
    }

    public void setOutletTemp(String outletTemp) {
        this.outletTemp = outletTemp;
    }

    public String getPositiveRelay() {
        return positiveRelay;
    }

    public void setPositiveRelay(String positiveRelay) {
        this.positiveRelay = positiveRelay;
    }

    public String getPowerOnPreCharging() {
        return powerOnPreCharging;
    }

    public void setPowerOnPreCharging(String powerOnPreCharging) {
        this.powerOnPreCharging = powerOnPreCharging;
    }

    public String getPrechargeRelay() {
        return prechargeRelay;
    }

    public void setPrechargeRelay(String prechargeRelay) {
        this.prechargeRelay = prechargeRelay;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getSbAuxiliaryContact() {
        return sbAuxiliaryContact;
    }

    public void setSbAuxiliaryContact(String sbAuxiliaryContact) {
        this.sbAuxiliaryContact = sbAuxiliaryContact;
    }

    public String getSensorHumidity() {
        return sensorHumidity;
    }

    public void setSensorHumidity(String sensorHumidity) {
        this.sensorHumidity = sensorHumidity;
    }

    public String getSensorTemp() {
        return sensorTemp;
    }

    public void setSensorTemp(String sensorTemp) {
        this.sensorTemp = sensorTemp;
    }

    public String getSmokeSensor() {
        return smokeSensor;
    }

    public void setSmokeSensor(String smokeSensor) {
        this.smokeSensor = smokeSensor;
    }

    public String getTempSensor() {
        return tempSensor;
    }

    public void setTempSensor(String tempSensor) {
        this.tempSensor = tempSensor;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public int getTravelSwitch() {
        return travelSwitch;
    }

    public void setTravelSwitch(int travelSwitch) {
        this.travelSwitch = travelSwitch;
    }

    public int getWaterImmersionSensor() {
        return waterImmersionSensor;
    }

    public void setWaterImmersionSensor(int waterImmersionSensor) {
        this.waterImmersionSensor = waterImmersionSensor;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public List<AlarmInfoBean> getAcAlarmInfo() {
        return acAlarmInfo;
    }

    public void setAcAlarmInfo(List<AlarmInfoBean> acAlarmInfo) {
        this.acAlarmInfo = acAlarmInfo;
    }

    /**
     * A null result means the status points are missing, not that there are none, so test for null
     * before iterating; the same holds for the DI and DO lists below.
     */
    public List<AcStatusBean> getAcStatus() {
        return acStatus;
    }

    public void setAcStatus(List<AcStatusBean> acStatus) {
        this.acStatus = acStatus;
    }

    public List<AcStatusBean> getDiStatus() {
        return diStatus;
    }

    public void setDiStatus(List<AcStatusBean> diStatus) {
        this.diStatus = diStatus;
    }

    public List<AcStatusBean> getDoStatus() {
        return doStatus;
    }

    public void setDoStatus(List<AcStatusBean> doStatus) {
        this.doStatus = doStatus;
    }

    public List<AlarmInfoBean> getExdProtectInfo() {
        return exdProtectInfo;
    }

    public void setExdProtectInfo(List<AlarmInfoBean> exdProtectInfo) {
        this.exdProtectInfo = exdProtectInfo;
    }

    /**
     * The text already contains the temperature, so it is shown as it is rather than combined with
     * another reading.
     */
    public String getLciBackWaterName() {
        return lciBackWaterName;
    }

    public void setLciBackWaterName(String lciBackWaterName) {
        this.lciBackWaterName = lciBackWaterName;
    }

    /**
     * One alarm entry as received, with a code, a display name, a status and an event id and no
     * logic; acAlarmInfo, exdProtectInfo and both cm2 alarm lists all use it.
     */
    public static class AlarmInfoBean {

        /**
         * 告警码
         */
        private String alarmCodeId;

        /**
         * 告警名称
         */
        private String alarmName;

        /**
         * 告警状态
         * 0：解除
         * 1：触发
         */
        private int alarmStatus;

        /**
         * 告警id
         */
        private String eventPoolId;

        public String getAlarmCodeId() {
            return alarmCodeId;
        }

        public void setAlarmCodeId(String alarmCodeId) {
            this.alarmCodeId = alarmCodeId;
        }

        public String getAlarmName() {
            return alarmName;
        }

        public void setAlarmName(String alarmName) {
            this.alarmName = alarmName;
        }

        /**
         * 0 means released and 1 means triggered; an entry whose status was never set reads 0 and
         * so looks released.
         */
        public int getAlarmStatus() {
            return alarmStatus;
        }

        public void setAlarmStatus(int alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        /**
         * The event id and alarmCodeId are separate Strings, and either may be null.
         */
        public String getEventPoolId() {
            return eventPoolId;
        }

        public void setEventPoolId(String eventPoolId) {
            this.eventPoolId = eventPoolId;
        }
    }


    /**
     * One status point for display: a raw value with its unit, a name, a status code with its
     * display text, an icon and a HEX colour; the AC, DI, DO and cm2 status lists all use it.
     */
    public static class AcStatusBean {


        /**
         * 状态值
         */
        private String value;
        /**
         * 状态名称
         */
        private String name;
        /**
         * 状态编码
         */
        private int statusCode;
        /**
         * 状态显示文本
         */
        private String statusText;
        /**
         * 单位
         */
        private String unit;
        /**
         * 图标
         */
        private String logo;
        /**
         * 显示颜色(HEX)
         */
        private String displayColor;

        /**
         * Raw value text; the unit sits in its own field, so joining the two for display is up to
         * the caller.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Reads 0 when unset, and no codes are listed here, so 0 alone does not prove a reported
         * state.
         */
        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Colour as a HEX String exactly as received, so any parse of it has to handle null or
         * malformed text.
         */
        public String getDisplayColor() {
            return displayColor;
        }

        public void setDisplayColor(String displayColor) {
            this.displayColor = displayColor;
        }
    }
}
