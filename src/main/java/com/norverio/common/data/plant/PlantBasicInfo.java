/*
 * Holds the selected plant's settings and device list, and derives from them the views the screens
 * need. Most fields are read-only after parsing; only plantUid, plantName, type and isShared have
 * setters. Several int flags are read as booleans by helpers that test for exactly 1. Two methods
 * walk devices to collect the serials of the shown devices and of the EMS units they hang under.
 * Both collectors build a fresh list on each call, while the list getters hand out the stored
 * lists themselves.
 */
package com.norverio.common.data.plant;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected plant as getPlantInfo sends it: identity, location, configuration flags (1 on,
 * 0 off) and its devices. The lists start empty, so a reply without them leaves empty lists.
 */
public class PlantBasicInfo {
    private String plantUid;
    private String plantName;
    /**
     * Plant type: 0 grid-tied PV, 1 and 3 with storage, 2 commercial and industrial.
     */
    private int type;
    /**
     * 1 when the uid names a registered plant.
     */
    private int isPlant;
    /**
     * 1 when the plant was shared with the user.
     */
    private int isShared;
    private String projectPic;
    private String systemPower;
    private String gridPrice;
    private String currency;
    private String currencyName;
    /**
     * Coordinates as the server sends them, as text.
     */
    private String latitude;
    /**
     * Text like latitude, so using it as a number needs parsing, and Double.parseDouble throws
     * NumberFormatException on text that is not a number.
     */
    private String longitude;
    private String moduleNum;
    private String pvPanelAngle;
    private String pvPanelAzimuth;
    private String gridNetType;
    private String payMode;
    private String useType;
    private String timeZone;
    private String timeZoneName;
    private String countryCode;
    private String country;
    private String provinceCode;
    private String province;
    private String cityCode;
    private String city;
    private String countyCode;
    private String county;
    private String zipCode;
    private String streetType;
    private String street;
    private String meterId;
    private String address;
    private String fullAddress;
    private String weatherAddress;
    /**
     * 1 when the weather is shown on the plant home.
     */
    private int isShowWeather;
    /**
     * Boxed, unlike the other flags, so a reply without it leaves null rather than 0.
     * getIsParallelShow returns that null, and comparing it with an int unboxes it and throws
     * NullPointerException.
     */
    private Integer isParallelShow;
    private int isParallel;
    private int enableNavigation;
    private int enablePlantMap;
    private int isInstallMeter;
    /**
     * 1 when the plant is run by an EMS; its devices then hang under EMS serials.
     */
    private int isInstallEms;
    private int ifInstallPv;
    private int ifCMPDevice;
    private int ifCMPDeviceV2;
    private int ifCHDevice;
    private int ifC6Device;
    private String areaCode;
    private String auServerTip;
    private String auAreaCodeName;
    private String lfdi;
    private int batPageShowSnList;
    private int queryDeviceDataType;
    private int newStatisticsStyle;
    private int hasPlantPrice;
    private int ifShowGen;
    private int ifShowJaSolarPvOptimizationSystem;
    private int enableFastReport;
    private int fastReportStatus;
    /**
     * Fast report cycle and duration in seconds, as text.
     */
    private String emsReportCycle;
    private String emsReportCycleDuration;
    private int enableShowDiagnosis;
    private int enableShowIncome;
    private int enableShowNegativePriceStrategy;
    private int enableShowNegativePriceStrategySmartAutoScene;
    private int negativePriceStrategy;
    private int showReducePv;
    private int reducePv;
    /**
     * getModuleSnList returns this list itself, not a copy, so a caller that adds to it changes
     * this plant's data. The same holds for the other three lists and their getters.
     */
    private List<String> moduleSnList = new ArrayList<>();
    private List<String> listSnSupportSankey = new ArrayList<>();
    private List<ToChargerHomePageVO> chargerList = new ArrayList<>();
    /**
     * The plant's devices; those flagged showInPlantHomePage are the ones the screens offer.
     */
    private List<DeviceSnAndShow> devices = new ArrayList<>();

    public String getPlantUid() {
        return plantUid;
    }

    /**
     * This setter, together with setPlantName, setType and setIsShared, makes up the only writes
     * in the class, so every other field keeps what parsing gave it.
     */
    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes what isIndustryType reports: setType(2) makes it true, while setType(1) or
     * setType(3) makes it false.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getIsPlant() {
        return isPlant;
    }

    public int getIsShared() {
        return isShared;
    }

    /**
     * Feeds isSharePlant, which is true only for 1, so setIsShared(2) reads as not shared.
     */
    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public String getProjectPic() {
        return projectPic;
    }

    public String getSystemPower() {
        return systemPower;
    }

    public String getGridPrice() {
        return gridPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModuleNum() {
        return moduleNum;
    }

    public String getPvPanelAngle() {
        return pvPanelAngle;
    }

    public String getPvPanelAzimuth() {
        return pvPanelAzimuth;
    }

    public String getGridNetType() {
        return gridNetType;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getUseType() {
        return useType;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCounty() {
        return county;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getStreetType() {
        return streetType;
    }

    public String getStreet() {
        return street;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getWeatherAddress() {
        return weatherAddress;
    }

    public Integer getIsParallelShow() {
        return isParallelShow;
    }

    public int getIsParallel() {
        return isParallel;
    }

    public int getEnableNavigation() {
        return enableNavigation;
    }

    public int getEnablePlantMap() {
        return enablePlantMap;
    }

    public int getIsInstallMeter() {
        return isInstallMeter;
    }

    public int getIsInstallEms() {
        return isInstallEms;
    }

    public int getIfInstallPv() {
        return ifInstallPv;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public int getIfCMPDeviceV2() {
        return ifCMPDeviceV2;
    }

    public int getIfCHDevice() {
        return ifCHDevice;
    }

    public int getIfC6Device() {
        return ifC6Device;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuServerTip() {
        return auServerTip;
    }

    public String getAuAreaCodeName() {
        return auAreaCodeName;
    }

    public String getLfdi() {
        return lfdi;
    }

    public int getBatPageShowSnList() {
        return batPageShowSnList;
    }

    public int getQueryDeviceDataType() {
        return queryDeviceDataType;
    }

    public int getNewStatisticsStyle() {
        return newStatisticsStyle;
    }

    public int getHasPlantPrice() {
        return hasPlantPrice;
    }

    public int getIfShowGen() {
        return ifShowGen;
    }

    public int getIfShowJaSolarPvOptimizationSystem() {
        return ifShowJaSolarPvOptimizationSystem;
    }

    public int getEnableFastReport() {
        return enableFastReport;
    }

    public int getFastReportStatus() {
        return fastReportStatus;
    }

    public String getEmsReportCycle() {
        return emsReportCycle;
    }

    public String getEmsReportCycleDuration() {
        return emsReportCycleDuration;
    }

    public int getEnableShowDiagnosis() {
        return enableShowDiagnosis;
    }

    public int getEnableShowIncome() {
        return enableShowIncome;
    }

    public int getEnableShowNegativePriceStrategy() {
        return enableShowNegativePriceStrategy;
    }

    public int getEnableShowNegativePriceStrategySmartAutoScene() {
        return enableShowNegativePriceStrategySmartAutoScene;
    }

    public int getNegativePriceStrategy() {
        return negativePriceStrategy;
    }

    public int getShowReducePv() {
        return showReducePv;
    }

    public int getReducePv() {
        return reducePv;
    }

    public List<String> getModuleSnList() {
        return moduleSnList;
    }

    public List<String> getListSnSupportSankey() {
        return listSnSupportSankey;
    }

    public List<ToChargerHomePageVO> getChargerList() {
        return chargerList;
    }

    /**
     * Returns the stored list that both collectors below also read, so editing it changes what
     * they return.
     */
    public List<DeviceSnAndShow> getDevices() {
        return devices;
    }
    /**
     * Exact test for 1: a default 0 from a reply without isPlant, or any other number, gives
     * false.
     */
    public boolean isPlant() {
        return isPlant == 1;
    }

    public boolean isSharePlant() {
        return isShared == 1;
    }

    /**
     * Only type 2 counts; 0, 1 and 3 all give false.
     */
    public boolean isIndustryType() {
        return type == 2;
    }

    public boolean isEmsSnDevice() {
        return isInstallEms == 1;
    }

    /**
     * Looks at ifCMPDevice alone; ifCMPDeviceV2 and the other device flags are read only through
     * their own getters.
     */
    public boolean isCmpDevice() {
        return ifCMPDevice == 1;
    }

    public boolean isEnablePlantMap() {
        return enablePlantMap == 1;
    }

    /**
     * The isShowWeather field has no plain getter, so this exact-1 test is the only way to read
     * it.
     */
    public boolean isShowWeather() {
        return isShowWeather == 1;
    }

    /**
     * Serials of the devices shown on the plant home, in list order.
     */
    public List<String> getShowDeviceSnList() {
        // Starts a new list on each call, so callers may change the result without touching
        // devices. An empty devices list gives an empty result.
        List<String> snList = new ArrayList<>();
        for (DeviceSnAndShow device : devices) {
            // Devices whose flag is false, including those whose reply lacked it, are left out.
            // Duplicate serials and a null serial pass through as they are.
            if (device.getShowInPlantHomePage()) {
                snList.add(device.getDeviceSn());
            }
        }
        return snList;
    }

    /**
     * The EMS serials that shown devices hang under, each once, in list order.
     */
    public List<String> getShowEmsSnList() {
        // A new list on each call, as in getShowDeviceSnList, so the result can be changed freely.
        List<String> snList = new ArrayList<>();
        for (DeviceSnAndShow device : devices) {
            // The null check keeps devices without an EMS out, and contains drops repeats while
            // keeping first-seen order. For devices (A, E1, shown), (B, E1, shown), (C, E2,
            // hidden) and (D, null, shown) the result is [E1]: B repeats E1, C is hidden and D has
            // no EMS. Each contains call scans the serials gathered so far.
            if (device.getShowInPlantHomePage() && device.getEmsSn() != null && !snList.contains(device.getEmsSn())) {
                snList.add(device.getEmsSn());
            }
        }
        return snList;
    }

    /**
     * A device of the plant, the EMS it hangs under (null without one) and whether the plant home
     * shows it.
     */
    public static class DeviceSnAndShow {
        /**
         * No setter or constructor writes these fields, so a reply that omits one leaves null for
         * the serials and false for the flag, which hides the device.
         */
        private String deviceSn;
        private String emsSn;
        private boolean showInPlantHomePage;

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getEmsSn() {
            return emsSn;
        }

        /**
         * Named get rather than is, and both collectors above call it by this name.
         */
        public boolean getShowInPlantHomePage() {
            return showInPlantHomePage;
        }
    }
}
