/*
 * Holds a response made of one String flag and two lists, one of plant records and one of device
 * records, all as plain mutable objects. Data enters only through the setters and leaves only
 * through the getters; no method here computes, validates or converts anything, so every field
 * reads as null until its setter runs. The two nested classes are public and static, so their
 * instances can be created and filled on their own and then placed in the lists in any order.
 * Every leaf value, whether a date, coordinate, energy figure, version or yes/no flag, is stored
 * as a String.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-arg one and all three fields start as
 * null. Without an equals or hashCode override, two instances holding the same contents are
 * unequal under equals, since Object compares identity.
 */
public class GetPlantByEmsSnResponse {

    /**
     * Kept as a String rather than a boolean, so any test on it is a text comparison. A null value
     * means the setter was never called or was given null, which is distinct from every text
     * value.
     */
    private String moduleHadBindPlantFlag;
    /**
     * Nothing in this class ties an entry of this list to an entry of deviceList. Both bean types
     * carry deviceSn and deviceNo fields, but pairing records across the two lists is left to code
     * outside this class.
     */
    private List<PlantListBean> plantList;
    /**
     * May be null, empty, or hold any number of entries. Nothing here checks for duplicate devices
     * or null elements.
     */
    private List<DeviceListBean> deviceList;

    /**
     * Returns the stored reference itself, not a copy, so adding to or removing from the returned
     * list changes what every later caller of this getter sees.
     */
    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    /**
     * Stores the caller's list as given, so changes the caller makes to that list afterwards show
     * through this object. Passing null puts the field back to its starting state.
     */
    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }


    /**
     * Returns null until the setter runs, so "1".equals(getModuleHadBindPlantFlag()) is false
     * without throwing, while getModuleHadBindPlantFlag().equals("1") throws NullPointerException
     * on null.
     */
    public String getModuleHadBindPlantFlag() {
        return moduleHadBindPlantFlag;
    }

    /**
     * No trimming or case folding happens, so " 1" and "1" are kept as different values and
     * compare unequal.
     */
    public void setModuleHadBindPlantFlag(String moduleHadBindPlantFlag) {
        this.moduleHadBindPlantFlag = moduleHadBindPlantFlag;
    }

    /**
     * Hands out the live list, like getDeviceList; check for null before iterating, because the
     * field starts null.
     */
    public List<PlantListBean> getPlantList() {
        return plantList;
    }

    /**
     * Replacing this list leaves deviceList and moduleHadBindPlantFlag untouched; the three
     * top-level fields are set independently and in any order.
     */
    public void setPlantList(List<PlantListBean> plantList) {
        this.plantList = plantList;
    }

    /**
     * One entry of plantList: 74 String fields with a getter and setter each and no logic beyond
     * assignment. Being static, it needs no enclosing GetPlantByEmsSnResponse and is created with
     * new GetPlantByEmsSnResponse.PlantListBean().
     */
    public static class PlantListBean {

        /**
         * Location parts are separate text fields, most name fields paired with a code field (city
         * and cityCode, county and countyCode, province and provinceCode and so on); the class
         * never checks that a name and its code agree.
         */
        private String address;
        private String city;
        private String cityCode;
        private String comeFrom;
        private String country;
        private String countryCode;
        private String county;
        private String countyCode;
        /**
         * Dates and times such as createDate, firstOnlineTime and updateDate are raw text. Parsing
         * them into a date type, and deciding which format to expect, belongs to callers.
         */
        private String createDate;
        private String currency;
        private String currencyName;
        /**
         * Numeric-looking fields such as currentEfficiency, exchangeRateForMoney, systemPower and
         * totalEnergy are Strings: Double.parseDouble("12.5") gives 12.5, but an empty string
         * throws NumberFormatException and null throws NullPointerException, so guard before
         * converting.
         */
        private String currentEfficiency;
        private String dataViewsBg;
        /**
         * Flag fields in this bean, such as delFlag and the is-prefixed fields, are Strings, so
         * every test on them is a text comparison that must also cover null.
         */
        private String delFlag;
        private String deviceNo;
        /**
         * This deviceSn lives on a plant entry and is a separate field from DeviceListBean's
         * deviceSn; setting one never changes the other.
         */
        private String deviceSn;
        private String displayFw;
        private String exchangeRateForMoney;
        private String factory;
        private String firstOnlineTime;
        private String foreignRemark;
        private String gridNetType;
        /**
         * Uses an if prefix where its neighbours use is; the accessors follow the field exactly,
         * as getIfInstallPv and setIfInstallPv.
         */
        private String ifInstallPv;
        private String installerName;
        private String isAlarm;
        private String isInstallCharger;
        private String isInstallEms;
        private String isInstallMeter;
        private String isMonitor;
        private String isMulBind;
        private String isOnline;
        private String isParallel;
        private String isPartOffline;
        private String isRename;
        private String isShowWeather;
        private String isTimeError;
        /**
         * Coordinates are text: Double.parseDouble("31.2") yields 31.2, and no range check, such
         * as latitude lying between -90 and 90, is applied anywhere in this class.
         */
        private String latitude;
        private String longitude;
        private String meterId;
        private String moduleNum;
        private String officeId;
        private String offsetTime;
        /**
         * Owner contact fields hold whatever text was set, with no format check on the email or
         * phone string.
         */
        private String ownerEmail;
        private String ownerName;
        private String ownerPhone;
        private String payMode;
        private String plantId;
        private String plantName;
        private String plantNo;
        private String plantUid;
        private String projectPic;
        private String province;
        private String provinceCode;
        /**
         * Panel angle and azimuth are text as well; converting them to numbers happens outside
         * this class, and nothing here limits their range.
         */
        private String pvPanelAngle;
        private String pvPanelAzimuth;
        private String region;
        private String regionCode;
        private String street;
        private String streetCode;
        private String streetType;
        private String systemPower;
        /**
         * Its accessors are named getTZoneId and setTZoneId, with a capital T after get and set.
         * This field and timeZone are stored separately, and nothing keeps the two consistent.
         */
        private String tZoneId;
        private String timeZone;
        private String totalEnergy;
        private String type;
        private String updateBy;
        private String updateDate;
        private String useType;
        private String userUid;
        private String village;
        private String villageCode;
        private String weatherAddress;
        private String zipCode;
        /**
         * Another String flag. It is declared last while its accessors come first, which has no
         * effect, since the order of members does not change behaviour here.
         */
        private String hadPlantPermissionFlag;

        /**
         * Returns null until setHadPlantPermissionFlag runs, so compare it with a constant on the
         * left, as in "1".equals(...), to avoid a NullPointerException.
         */
        public String getHadPlantPermissionFlag() {
            return hadPlantPermissionFlag;
        }

        public void setHadPlantPermissionFlag(String hadPlantPermissionFlag) {
            this.hadPlantPermissionFlag = hadPlantPermissionFlag;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getComeFrom() {
            return comeFrom;
        }

        public void setComeFrom(String comeFrom) {
            this.comeFrom = comeFrom;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getCurrentEfficiency() {
            return currentEfficiency;
        }

        public void setCurrentEfficiency(String currentEfficiency) {
            this.currentEfficiency = currentEfficiency;
        }

        public String getDataViewsBg() {
            return dataViewsBg;
        }

        public void setDataViewsBg(String dataViewsBg) {
            this.dataViewsBg = dataViewsBg;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getDisplayFw() {
            return displayFw;
        }

        public void setDisplayFw(String displayFw) {
            this.displayFw = displayFw;
        }

        public String getExchangeRateForMoney() {
            return exchangeRateForMoney;
        }

        public void setExchangeRateForMoney(String exchangeRateForMoney) {
            this.exchangeRateForMoney = exchangeRateForMoney;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getFirstOnlineTime() {
            return firstOnlineTime;
        }

        public void setFirstOnlineTime(String firstOnlineTime) {
            this.firstOnlineTime = firstOnlineTime;
        }

        public String getForeignRemark() {
            return foreignRemark;
        }

        public void setForeignRemark(String foreignRemark) {
            this.foreignRemark = foreignRemark;
        }

        public String getGridNetType() {
            return gridNetType;
        }

        public void setGridNetType(String gridNetType) {
            this.gridNetType = gridNetType;
        }

        public String getIfInstallPv() {
            return ifInstallPv;
        }

        public void setIfInstallPv(String ifInstallPv) {
            this.ifInstallPv = ifInstallPv;
        }

        public String getInstallerName() {
            return installerName;
        }

        public void setInstallerName(String installerName) {
            this.installerName = installerName;
        }

        public String getIsAlarm() {
            return isAlarm;
        }

        public void setIsAlarm(String isAlarm) {
            this.isAlarm = isAlarm;
        }

        public String getIsInstallCharger() {
            return isInstallCharger;
        }

        public void setIsInstallCharger(String isInstallCharger) {
            this.isInstallCharger = isInstallCharger;
        }

        public String getIsInstallEms() {
            return isInstallEms;
        }

        public void setIsInstallEms(String isInstallEms) {
            this.isInstallEms = isInstallEms;
        }

        public String getIsInstallMeter() {
            return isInstallMeter;
        }

        public void setIsInstallMeter(String isInstallMeter) {
            this.isInstallMeter = isInstallMeter;
        }

        public String getIsMonitor() {
            return isMonitor;
        }

        public void setIsMonitor(String isMonitor) {
            this.isMonitor = isMonitor;
        }

        public String getIsMulBind() {
            return isMulBind;
        }

        public void setIsMulBind(String isMulBind) {
            this.isMulBind = isMulBind;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getIsParallel() {
            return isParallel;
        }

        public void setIsParallel(String isParallel) {
            this.isParallel = isParallel;
        }

        public String getIsPartOffline() {
            return isPartOffline;
        }

        public void setIsPartOffline(String isPartOffline) {
            this.isPartOffline = isPartOffline;
        }

        public String getIsRename() {
            return isRename;
        }

        public void setIsRename(String isRename) {
            this.isRename = isRename;
        }

        public String getIsShowWeather() {
            return isShowWeather;
        }

        public void setIsShowWeather(String isShowWeather) {
            this.isShowWeather = isShowWeather;
        }

        public String getIsTimeError() {
            return isTimeError;
        }

        public void setIsTimeError(String isTimeError) {
            this.isTimeError = isTimeError;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMeterId() {
            return meterId;
        }

        public void setMeterId(String meterId) {
            this.meterId = meterId;
        }

        public String getModuleNum() {
            return moduleNum;
        }

        public void setModuleNum(String moduleNum) {
            this.moduleNum = moduleNum;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getOffsetTime() {
            return offsetTime;
        }

        public void setOffsetTime(String offsetTime) {
            this.offsetTime = offsetTime;
        }

        public String getOwnerEmail() {
            return ownerEmail;
        }

        public void setOwnerEmail(String ownerEmail) {
            this.ownerEmail = ownerEmail;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }

        public String getPayMode() {
            return payMode;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        /**
         * plantId, plantNo and plantUid are three independent fields; none is derived from
         * another, so each must be set on its own.
         */
        public String getPlantId() {
            return plantId;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getPlantNo() {
            return plantNo;
        }

        public void setPlantNo(String plantNo) {
            this.plantNo = plantNo;
        }

        public String getPlantUid() {
            return plantUid;
        }

        public void setPlantUid(String plantUid) {
            this.plantUid = plantUid;
        }

        public String getProjectPic() {
            return projectPic;
        }

        public void setProjectPic(String projectPic) {
            this.projectPic = projectPic;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getPvPanelAngle() {
            return pvPanelAngle;
        }

        public void setPvPanelAngle(String pvPanelAngle) {
            this.pvPanelAngle = pvPanelAngle;
        }

        public String getPvPanelAzimuth() {
            return pvPanelAzimuth;
        }

        public void setPvPanelAzimuth(String pvPanelAzimuth) {
            this.pvPanelAzimuth = pvPanelAzimuth;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreetCode() {
            return streetCode;
        }

        public void setStreetCode(String streetCode) {
            this.streetCode = streetCode;
        }

        public String getStreetType() {
            return streetType;
        }

        public void setStreetType(String streetType) {
            this.streetType = streetType;
        }

        /**
         * The value is returned exactly as set; "5.0" and "5" stay distinct strings even though
         * they parse to the same number.
         */
        public String getSystemPower() {
            return systemPower;
        }

        public void setSystemPower(String systemPower) {
            this.systemPower = systemPower;
        }

        public String getTZoneId() {
            return tZoneId;
        }

        public void setTZoneId(String tZoneId) {
            this.tZoneId = tZoneId;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        /**
         * Like every numeric field here, any sum across plants needs each value parsed first;
         * adding "3" and "4" as strings gives "34", not 7.
         */
        public String getTotalEnergy() {
            return totalEnergy;
        }

        public void setTotalEnergy(String totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        /**
         * Shares its name with DeviceListBean's getType but reads a different field on a different
         * object.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUseType() {
            return useType;
        }

        public void setUseType(String useType) {
            this.useType = useType;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getVillageCode() {
            return villageCode;
        }

        public void setVillageCode(String villageCode) {
            this.villageCode = villageCode;
        }

        public String getWeatherAddress() {
            return weatherAddress;
        }

        public void setWeatherAddress(String weatherAddress) {
            this.weatherAddress = weatherAddress;
        }

        /**
         * Kept as a String, so a leading zero in a value like "01234" survives; storing it as an
         * int would turn it into 1234.
         */
        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * One entry of deviceList: 63 String fields, each with a plain getter and setter. Several
     * names repeat PlantListBean's (deviceSn, factory, isOnline, officeId, userUid and others),
     * but the two classes share no base type, so code handling both must treat them separately.
     */
    public static class DeviceListBean {

        /**
         * Spelled all lowercase here, giving getComefrom, while PlantListBean uses comeFrom and
         * getComeFrom; code reading both must call the two different names.
         */
        private String comefrom;
        private String createBy;
        private String createDate;
        /**
         * Hardware and firmware fields, such as ctrlHWVersion, lcdSwVersion, masterMCUFw and
         * protocolVersion, are text, so comparing them as strings puts "10" before "9"; ordering
         * versions numerically needs parsing.
         */
        private String ctrlHWVersion;
        private String delFlag;
        private String deviceGroup;
        private String deviceName;
        private String deviceNo;
        private String devicePc;
        private String deviceSn;
        private String deviceStatus;
        private String deviceType;
        private String dispHWVersion;
        private String displayFw;
        private String dtype;
        /**
         * emonth, etoday and etotal are independent String fields; nothing here sums them or
         * cross-checks one against another.
         */
        private String emonth;
        private String emsSn;
        private String etoday;
        private String etotal;
        private String factory;
        private String fepId;
        private String firstAlarmTime;
        private String firstOnlineTime;
        private String gridCompliance;
        private String hardwareVer;
        /**
         * Not tied to deviceNo or deviceSn by any code here; each identifier is set separately and
         * may hold any text.
         */
        private String id;
        private String installDate;
        private String invType;
        private String invoiceDate;
        private String isAlarm;
        private String isHistory;
        private String isOnline;
        private String kitSn;
        private String lastAction;
        private String lcdHwVersion;
        private String lcdSwVersion;
        private String manufactor;
        private String mark;
        private String markDate;
        private String maskToV2;
        private String masterMCUFw;
        private String model;
        private String noteStatus;
        private String officeId;
        private String orderId;
        private String powerHWVersion;
        /**
         * powerNow and ratedPower are text, so a ratio needs both parsed: "1500" over "3000" gives
         * 0.5 with Double.parseDouble, and a rated value of "0" yields Infinity or NaN rather than
         * an exception.
         */
        private String powerNow;
        private String protocolVersion;
        private String ratedPower;
        private String saleStatus;
        private String serviceStatus;
        private String slaveMCUFw;
        private String solarManPid;
        private String source;
        private String sysPower;
        private String thirdPlantId;
        /**
         * Held as a String: Integer.parseInt("3") gives 3, while null or "" throws
         * NumberFormatException, so a missing count needs a default chosen by the caller.
         */
        private String todayAlarmCount;
        private String ttotal;
        private String type;
        /**
         * This lowercase tzone, read through getTzone, is a different name from PlantListBean's
         * tZoneId and getTZoneId.
         */
        private String tzone;
        private String updateBy;
        private String updateDate;
        private String userUid;

        public String getComefrom() {
            return comefrom;
        }

        public void setComefrom(String comefrom) {
            this.comefrom = comefrom;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCtrlHWVersion() {
            return ctrlHWVersion;
        }

        public void setCtrlHWVersion(String ctrlHWVersion) {
            this.ctrlHWVersion = ctrlHWVersion;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDeviceGroup() {
            return deviceGroup;
        }

        public void setDeviceGroup(String deviceGroup) {
            this.deviceGroup = deviceGroup;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getDevicePc() {
            return devicePc;
        }

        public void setDevicePc(String devicePc) {
            this.devicePc = devicePc;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDispHWVersion() {
            return dispHWVersion;
        }

        public void setDispHWVersion(String dispHWVersion) {
            this.dispHWVersion = dispHWVersion;
        }

        public String getDisplayFw() {
            return displayFw;
        }

        public void setDisplayFw(String displayFw) {
            this.displayFw = displayFw;
        }

        public String getDtype() {
            return dtype;
        }

        public void setDtype(String dtype) {
            this.dtype = dtype;
        }

        public String getEmonth() {
            return emonth;
        }

        public void setEmonth(String emonth) {
            this.emonth = emonth;
        }

        /**
         * emsSn is only stored here; nothing in this class compares it with the deviceSn of the
         * same entry.
         */
        public String getEmsSn() {
            return emsSn;
        }

        public void setEmsSn(String emsSn) {
            this.emsSn = emsSn;
        }

        public String getEtoday() {
            return etoday;
        }

        public void setEtoday(String etoday) {
            this.etoday = etoday;
        }

        public String getEtotal() {
            return etotal;
        }

        public void setEtotal(String etotal) {
            this.etotal = etotal;
        }

        public String getFactory() {
            return factory;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public String getFepId() {
            return fepId;
        }

        public void setFepId(String fepId) {
            this.fepId = fepId;
        }

        public String getFirstAlarmTime() {
            return firstAlarmTime;
        }

        public void setFirstAlarmTime(String firstAlarmTime) {
            this.firstAlarmTime = firstAlarmTime;
        }

        public String getFirstOnlineTime() {
            return firstOnlineTime;
        }

        public void setFirstOnlineTime(String firstOnlineTime) {
            this.firstOnlineTime = firstOnlineTime;
        }

        public String getGridCompliance() {
            return gridCompliance;
        }

        public void setGridCompliance(String gridCompliance) {
            this.gridCompliance = gridCompliance;
        }

        public String getHardwareVer() {
            return hardwareVer;
        }

        public void setHardwareVer(String hardwareVer) {
            this.hardwareVer = hardwareVer;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInstallDate() {
            return installDate;
        }

        public void setInstallDate(String installDate) {
            this.installDate = installDate;
        }

        public String getInvType() {
            return invType;
        }

        public void setInvType(String invType) {
            this.invType = invType;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        /**
         * Same field name as PlantListBean's isAlarm, but the two values are kept apart, so a
         * plant entry and a device entry can report different text.
         */
        public String getIsAlarm() {
            return isAlarm;
        }

        public void setIsAlarm(String isAlarm) {
            this.isAlarm = isAlarm;
        }

        public String getIsHistory() {
            return isHistory;
        }

        public void setIsHistory(String isHistory) {
            this.isHistory = isHistory;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getKitSn() {
            return kitSn;
        }

        public void setKitSn(String kitSn) {
            this.kitSn = kitSn;
        }

        public String getLastAction() {
            return lastAction;
        }

        public void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        public String getLcdHwVersion() {
            return lcdHwVersion;
        }

        public void setLcdHwVersion(String lcdHwVersion) {
            this.lcdHwVersion = lcdHwVersion;
        }

        public String getLcdSwVersion() {
            return lcdSwVersion;
        }

        public void setLcdSwVersion(String lcdSwVersion) {
            this.lcdSwVersion = lcdSwVersion;
        }

        public String getManufactor() {
            return manufactor;
        }

        public void setManufactor(String manufactor) {
            this.manufactor = manufactor;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getMarkDate() {
            return markDate;
        }

        public void setMarkDate(String markDate) {
            this.markDate = markDate;
        }

        public String getMaskToV2() {
            return maskToV2;
        }

        public void setMaskToV2(String maskToV2) {
            this.maskToV2 = maskToV2;
        }

        public String getMasterMCUFw() {
            return masterMCUFw;
        }

        public void setMasterMCUFw(String masterMCUFw) {
            this.masterMCUFw = masterMCUFw;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getNoteStatus() {
            return noteStatus;
        }

        public void setNoteStatus(String noteStatus) {
            this.noteStatus = noteStatus;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPowerHWVersion() {
            return powerHWVersion;
        }

        public void setPowerHWVersion(String powerHWVersion) {
            this.powerHWVersion = powerHWVersion;
        }

        public String getPowerNow() {
            return powerNow;
        }

        public void setPowerNow(String powerNow) {
            this.powerNow = powerNow;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public String getRatedPower() {
            return ratedPower;
        }

        public void setRatedPower(String ratedPower) {
            this.ratedPower = ratedPower;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public String getSlaveMCUFw() {
            return slaveMCUFw;
        }

        public void setSlaveMCUFw(String slaveMCUFw) {
            this.slaveMCUFw = slaveMCUFw;
        }

        public String getSolarManPid() {
            return solarManPid;
        }

        public void setSolarManPid(String solarManPid) {
            this.solarManPid = solarManPid;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSysPower() {
            return sysPower;
        }

        public void setSysPower(String sysPower) {
            this.sysPower = sysPower;
        }

        /**
         * Not checked against any PlantListBean plantId; matching a device to a plant, where
         * needed, is done outside this class.
         */
        public String getThirdPlantId() {
            return thirdPlantId;
        }

        public void setThirdPlantId(String thirdPlantId) {
            this.thirdPlantId = thirdPlantId;
        }

        public String getTodayAlarmCount() {
            return todayAlarmCount;
        }

        public void setTodayAlarmCount(String todayAlarmCount) {
            this.todayAlarmCount = todayAlarmCount;
        }

        public String getTtotal() {
            return ttotal;
        }

        public void setTtotal(String ttotal) {
            this.ttotal = ttotal;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTzone() {
            return tzone;
        }

        public void setTzone(String tzone) {
            this.tzone = tzone;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Each bean type has its own userUid field; the values are independent on every object.
         */
        public String getUserUid() {
            return userUid;
        }

        /**
         * As with every setter in this file, assignment is the whole effect: no validation,
         * notification or copying happens.
         */
        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }
}
