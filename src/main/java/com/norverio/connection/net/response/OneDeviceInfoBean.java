/*
 * Holds one device's detail record as plain mutable data: a top-level record of identity,
 * firmware, ownership and display flags, plus one nested statistics object that fans out into
 * lists and objects for PV inputs, batteries, grid, loads and meters. No method here computes,
 * validates or converts anything; each getter returns exactly what its setter last stored, or the
 * Java default (null, 0 or false) when nothing was stored. Data moves in one direction: the
 * builder fills the top record, attaches a DeviceStatisticsDataBean, and that bean holds
 * references to lists and objects of the static nested row types. Nested objects and lists are
 * stored by reference, so the code that built them and this record share the same instances. No
 * call order is required, and fields that carry the same name at different levels are independent
 * copies.
 */
package com.norverio.connection.net.response;

import java.util.List;

/**
 * Top-level device record. No constructor is declared, so Java supplies a public no-argument one
 * and every field starts at its default. equals and hashCode are not overridden, so two records
 * with identical contents still compare unequal unless they are the same instance.
 */
public class OneDeviceInfoBean {

    /**
     * Kept as a String, unlike the int enable flags below, so any test on it must compare text and
     * must handle null when the value was never set.
     */
    private String acCouplingFunction;
    private String aliases;
    private String batteryLevelName;
    /**
     * Stored and returned unchanged; enableBluePassword is a separate int and nothing in this
     * class ties the two together or clears one when the other changes.
     */
    private String bluePassword;
    private String countryCode;
    /**
     * Typed as Object, so it accepts a value of any type and the compiler cannot catch a wrong
     * one; a reader has to check the runtime type before casting, or a ClassCastException follows.
     */
    private Object deviceBatteryInfoBean;
    private String devicePc;
    private String deviceSn;
    /**
     * The only typed link from this record to the nested statistics tree. It is null until
     * setDeviceStatisticsData is called, so any chain such as
     * getDeviceStatisticsData().getPvList() needs a null check first.
     */
    private DeviceStatisticsDataBean deviceStatisticsData;
    private String deviceType;
    private String displayFw;
    /**
     * The enable* ints start at 0 when never set. No setter restricts them to 0 or 1, so a value
     * such as 2 or -1 is stored as given and each reader decides how to treat it.
     */
    private int enableBatDetail;
    private int enableBatteryInfo;
    private int enableBluePassword;
    private int enableCapacityBalanceChart;
    private int enableDelete;
    private int enableDisplayFw;
    private int enableEdit;
    private int enableEnergyStatistics;
    private int enableGridInfo;
    private int enableIotCard;
    private int enableLoadInfo;
    private int enableLoadStatistics;
    private int enableMasterMCUFw;
    private int enableModuleSn;
    private int enablePowerAnalysisChart;
    private int enablePvInfo;
    private int enableRemote;
    private int enableWarranty;
    /**
     * Time values here are plain text with no parsing or format check, so their format is whatever
     * the builder stored and comparing two of them as Strings orders them by characters, not by
     * time.
     */
    private String firstOnlineTime;
    /**
     * Int markers rather than booleans, defaulting to 0; nothing here derives them from deviceType
     * or any other field.
     */
    private int ifCH2Device;
    private int ifCMPDevice;
    private String installName;
    /**
     * Because these is* fields are ints rather than booleans, their accessors use the get prefix,
     * giving getIsBindPlant instead of isBindPlant.
     */
    private int isBindPlant;
    private int isHistory;
    private int isShowModuleSignal;
    private String masterMCUFw;
    private String moduleFw;
    private String modulePc;
    /**
     * Kept apart from isShowModuleSignal; the getter returns this text whatever that int flag
     * holds.
     */
    private String moduleSignal;
    private String moduleSn;
    private int naDeviceFlag;
    private String plantName;
    private String plantUid;
    /**
     * Distinct from DeviceStatisticsDataBean.runningState and BatteryListBean.runningState;
     * setting one never changes the others, so code that reads the state must pick the level it
     * means.
     */
    private int runningState;
    private int secFunc;
    /**
     * Another Object-typed holder with the same casting rule as deviceBatteryInfoBean: the reader
     * has to check the runtime type before using it.
     */
    private Object socialContributionBean;
    private int sunSpecPkiFlag;
    private int tableType;
    private int todayAlarmNum;
    /**
     * An int, separate from the String deviceType above and from BatteryListBean.type; the two
     * type fields on this record are not kept in step.
     */
    private int type;
    /**
     * The same name appears in DeviceStatisticsDataBean and BatteryListBean; all three are
     * independent Strings, so one may be null while another is set.
     */
    private String updateDate;
    private int userMode;
    private String userName;
    private String userUid;
    /**
     * These power and energy values are Strings. A caller that needs a number must parse them, and
     * the four battery energy totals below repeat names used in DeviceStatisticsDataBean without
     * being linked to those copies.
     */
    private String ratePower;
    private String solarPower;
    private String todayBatChgEnergy;
    private String todayBatDisEnergy;
    private String totalBatChgEnergy;
    private String totalBatDisEnergy;
    //单机能源统计：0-不显示，1-显示
    private int enableSingleMachineEnergy;

    /**
     * Returns 0 when the setter was never called, which under the encoding noted on the field
     * means the single-machine statistics stay hidden.
     */
    public int getEnableSingleMachineEnergy() {
        return enableSingleMachineEnergy;
    }

    /**
     * No range check: passing 5 stores 5, and getEnableSingleMachineEnergy then returns 5 rather
     * than 0 or 1.
     */
    public void setEnableSingleMachineEnergy(int enableSingleMachineEnergy) {
        this.enableSingleMachineEnergy = enableSingleMachineEnergy;
    }

    /**
     * Returns the stored signal text even when isShowModuleSignal is 0; this getter does not
     * consult that flag.
     */
    public String getModuleSignal() {
        return moduleSignal;
    }

    public void setModuleSignal(String moduleSignal) {
        this.moduleSignal = moduleSignal;
    }

    /**
     * The value is text, so numeric use needs parsing: Double.parseDouble("5000") gives 5000.0,
     * while a null value throws NullPointerException and text such as "--" throws
     * NumberFormatException.
     */
    public String getRatePower() {
        return ratePower;
    }

    public void setRatePower(String ratePower) {
        this.ratePower = ratePower;
    }

    /**
     * Returned exactly as stored; it is not computed from any PV list or other power field in this
     * record.
     */
    public String getSolarPower() {
        return solarPower;
    }

    public void setSolarPower(String solarPower) {
        this.solarPower = solarPower;
    }

    /**
     * Top-level copy of today's battery charge energy; it is not read from deviceStatisticsData,
     * so the two can disagree if only one is filled.
     */
    public String getTodayBatChgEnergy() {
        return todayBatChgEnergy;
    }

    public void setTodayBatChgEnergy(String todayBatChgEnergy) {
        this.todayBatChgEnergy = todayBatChgEnergy;
    }

    /**
     * Same independence as the charge figure: setting the statistics bean's discharge value leaves
     * this one untouched.
     */
    public String getTodayBatDisEnergy() {
        return todayBatDisEnergy;
    }

    public void setTodayBatDisEnergy(String todayBatDisEnergy) {
        this.todayBatDisEnergy = todayBatDisEnergy;
    }

    /**
     * Lifetime totals are separate fields too; this one is not summed from today's value or any
     * battery row.
     */
    public String getTotalBatChgEnergy() {
        return totalBatChgEnergy;
    }

    public void setTotalBatChgEnergy(String totalBatChgEnergy) {
        this.totalBatChgEnergy = totalBatChgEnergy;
    }

    public String getTotalBatDisEnergy() {
        return totalBatDisEnergy;
    }

    public void setTotalBatDisEnergy(String totalBatDisEnergy) {
        this.totalBatDisEnergy = totalBatDisEnergy;
    }

    /**
     * Returns the raw String, so callers must compare text rather than test against an int as with
     * the enable flags.
     */
    public String getAcCouplingFunction() {
        return acCouplingFunction;
    }

    public void setAcCouplingFunction(String acCouplingFunction) {
        this.acCouplingFunction = acCouplingFunction;
    }

    /**
     * Null until set; nothing here falls back to deviceSn or any other name when it is empty.
     */
    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public String getBatteryLevelName() {
        return batteryLevelName;
    }

    public void setBatteryLevelName(String batteryLevelName) {
        this.batteryLevelName = batteryLevelName;
    }

    /**
     * Returns the stored text whatever enableBluePassword holds.
     */
    public String getBluePassword() {
        return bluePassword;
    }

    public void setBluePassword(String bluePassword) {
        this.bluePassword = bluePassword;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the exact object stored, of whatever type it was; if a Map was stored, for example,
     * a caller casting to another type fails at runtime.
     */
    public Object getDeviceBatteryInfoBean() {
        return deviceBatteryInfoBean;
    }

    /**
     * Accepts null and any type; the previous value is simply replaced.
     */
    public void setDeviceBatteryInfoBean(Object deviceBatteryInfoBean) {
        this.deviceBatteryInfoBean = deviceBatteryInfoBean;
    }

    public String getDevicePc() {
        return devicePc;
    }

    public void setDevicePc(String devicePc) {
        this.devicePc = devicePc;
    }

    /**
     * Top-level serial; DeviceStatisticsDataBean keeps its own deviceSn field that this getter
     * does not read.
     */
    public String getDeviceSn() {
        return deviceSn;
    }

    /**
     * Sets only the top-level serial; the nested statistics bean's serial is left unchanged, so
     * the two can differ.
     */
    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Returns the same nested instance, not a copy, so changes made through the returned bean are
     * visible to every holder of this record.
     */
    public DeviceStatisticsDataBean getDeviceStatisticsData() {
        return deviceStatisticsData;
    }

    /**
     * Replaces the whole nested tree in one step; passing null detaches it, after which every
     * nested getter chain needs a null check.
     */
    public void setDeviceStatisticsData(DeviceStatisticsDataBean deviceStatisticsData) {
        this.deviceStatisticsData = deviceStatisticsData;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDisplayFw() {
        return displayFw;
    }

    public void setDisplayFw(String displayFw) {
        this.displayFw = displayFw;
    }

    /**
     * Returns the stored flag or 0; the battery details themselves live in the nested statistics
     * bean and this getter does not check whether they exist.
     */
    public int getEnableBatDetail() {
        return enableBatDetail;
    }

    public void setEnableBatDetail(int enableBatDetail) {
        this.enableBatDetail = enableBatDetail;
    }

    /**
     * Returns 0 when unset; it is read independently of deviceBatteryInfoBean, which may be null
     * while this flag is non-zero.
     */
    public int getEnableBatteryInfo() {
        return enableBatteryInfo;
    }

    public void setEnableBatteryInfo(int enableBatteryInfo) {
        this.enableBatteryInfo = enableBatteryInfo;
    }

    public int getEnableBluePassword() {
        return enableBluePassword;
    }

    public void setEnableBluePassword(int enableBluePassword) {
        this.enableBluePassword = enableBluePassword;
    }

    public int getEnableCapacityBalanceChart() {
        return enableCapacityBalanceChart;
    }

    public void setEnableCapacityBalanceChart(int enableCapacityBalanceChart) {
        this.enableCapacityBalanceChart = enableCapacityBalanceChart;
    }

    /**
     * Plain read of an int flag; this class takes no action on it.
     */
    public int getEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(int enableDelete) {
        this.enableDelete = enableDelete;
    }

    public int getEnableDisplayFw() {
        return enableDisplayFw;
    }

    public void setEnableDisplayFw(int enableDisplayFw) {
        this.enableDisplayFw = enableDisplayFw;
    }

    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    /**
     * Independent of enableSingleMachineEnergy; each flag is stored and read on its own.
     */
    public int getEnableEnergyStatistics() {
        return enableEnergyStatistics;
    }

    public void setEnableEnergyStatistics(int enableEnergyStatistics) {
        this.enableEnergyStatistics = enableEnergyStatistics;
    }

    public int getEnableGridInfo() {
        return enableGridInfo;
    }

    public void setEnableGridInfo(int enableGridInfo) {
        this.enableGridInfo = enableGridInfo;
    }

    public int getEnableIotCard() {
        return enableIotCard;
    }

    public void setEnableIotCard(int enableIotCard) {
        this.enableIotCard = enableIotCard;
    }

    public int getEnableLoadInfo() {
        return enableLoadInfo;
    }

    public void setEnableLoadInfo(int enableLoadInfo) {
        this.enableLoadInfo = enableLoadInfo;
    }

    public int getEnableLoadStatistics() {
        return enableLoadStatistics;
    }

    public void setEnableLoadStatistics(int enableLoadStatistics) {
        this.enableLoadStatistics = enableLoadStatistics;
    }

    /**
     * Pairs by name with masterMCUFw, but the String value is stored and returned whatever this
     * int holds.
     */
    public int getEnableMasterMCUFw() {
        return enableMasterMCUFw;
    }

    public void setEnableMasterMCUFw(int enableMasterMCUFw) {
        this.enableMasterMCUFw = enableMasterMCUFw;
    }

    /**
     * Read independently of moduleSn; a non-zero flag does not guarantee the serial is set.
     */
    public int getEnableModuleSn() {
        return enableModuleSn;
    }

    public void setEnableModuleSn(int enableModuleSn) {
        this.enableModuleSn = enableModuleSn;
    }

    public int getEnablePowerAnalysisChart() {
        return enablePowerAnalysisChart;
    }

    public void setEnablePowerAnalysisChart(int enablePowerAnalysisChart) {
        this.enablePowerAnalysisChart = enablePowerAnalysisChart;
    }

    public int getEnablePvInfo() {
        return enablePvInfo;
    }

    public void setEnablePvInfo(int enablePvInfo) {
        this.enablePvInfo = enablePvInfo;
    }

    public int getEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(int enableRemote) {
        this.enableRemote = enableRemote;
    }

    public int getEnableWarranty() {
        return enableWarranty;
    }

    public void setEnableWarranty(int enableWarranty) {
        this.enableWarranty = enableWarranty;
    }

    public String getFirstOnlineTime() {
        return firstOnlineTime;
    }

    public void setFirstOnlineTime(String firstOnlineTime) {
        this.firstOnlineTime = firstOnlineTime;
    }

    /**
     * Returns the int marker, 0 if unset.
     */
    public int getIfCH2Device() {
        return ifCH2Device;
    }

    public void setIfCH2Device(int ifCH2Device) {
        this.ifCH2Device = ifCH2Device;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public String getInstallName() {
        return installName;
    }

    public void setInstallName(String installName) {
        this.installName = installName;
    }

    /**
     * Int accessor named with the get prefix; returns 0 when the value was never set.
     */
    public int getIsBindPlant() {
        return isBindPlant;
    }

    public void setIsBindPlant(int isBindPlant) {
        this.isBindPlant = isBindPlant;
    }

    /**
     * Plain int read with no meaning applied here.
     */
    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
    }

    /**
     * Returned as stored; getModuleSignal does not look at it.
     */
    public int getIsShowModuleSignal() {
        return isShowModuleSignal;
    }

    public void setIsShowModuleSignal(int isShowModuleSignal) {
        this.isShowModuleSignal = isShowModuleSignal;
    }

    public String getMasterMCUFw() {
        return masterMCUFw;
    }

    public void setMasterMCUFw(String masterMCUFw) {
        this.masterMCUFw = masterMCUFw;
    }

    public String getModuleFw() {
        return moduleFw;
    }

    public void setModuleFw(String moduleFw) {
        this.moduleFw = moduleFw;
    }

    public String getModulePc() {
        return modulePc;
    }

    public void setModulePc(String modulePc) {
        this.modulePc = modulePc;
    }

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
    }

    /**
     * Int flag, 0 by default, with no interpretation in this class.
     */
    public int getNaDeviceFlag() {
        return naDeviceFlag;
    }

    public void setNaDeviceFlag(int naDeviceFlag) {
        this.naDeviceFlag = naDeviceFlag;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    /**
     * Top-level state only; the nested statistics bean's runningState may hold a different value.
     */
    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public int getSecFunc() {
        return secFunc;
    }

    public void setSecFunc(int secFunc) {
        this.secFunc = secFunc;
    }

    /**
     * Returns the Object as stored; readers cast it after checking its type.
     */
    public Object getSocialContributionBean() {
        return socialContributionBean;
    }

    public void setSocialContributionBean(Object socialContributionBean) {
        this.socialContributionBean = socialContributionBean;
    }

    public int getSunSpecPkiFlag() {
        return sunSpecPkiFlag;
    }

    public void setSunSpecPkiFlag(int sunSpecPkiFlag) {
        this.sunSpecPkiFlag = sunSpecPkiFlag;
    }

    /**
     * Returns 0 if never set; no mapping from this number to a layout exists in this class.
     */
    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    /**
     * An int count; the setter accepts any int, including negatives, and nothing increments it
     * here.
     */
    public int getTodayAlarmNum() {
        return todayAlarmNum;
    }

    public void setTodayAlarmNum(int todayAlarmNum) {
        this.todayAlarmNum = todayAlarmNum;
    }

    /**
     * Returns the int type field, separate from getDeviceType, which returns a String.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    /**
     * Static nested class, so it can be created without an outer record, as in new
     * OneDeviceInfoBean.DeviceStatisticsDataBean(). It holds current readings, energy and income
     * totals, and references to lists and objects of the row types declared inside it.
     */
    public static class DeviceStatisticsDataBean {

        private String backUptotalLoadPowerwatt;
        /**
         * batCapacity and batCapcity are two separate fields with their own accessors; setting one
         * leaves the other unchanged, so readers must use the one that was filled.
         */
        private String batCapacity;
        private String batCapcity;
        private String batCurrent;
        private String batEnergyPercent;
        private String batPower;
        private String batStatusName;
        /**
         * Int here but independent of BatteryListBean.batType in each battery row.
         */
        private int batType;
        private String batVoltage;
        /**
         * Currency, exchange rate and the income figures are Strings; this class performs no
         * conversion, so any money arithmetic happens outside it after parsing.
         */
        private String currency;
        private String dataTime;
        private String deviceSn;
        private String exchangeRateForMoney;
        /**
         * Int with no interpretation here; grid power values remain separate Strings.
         */
        private int gridDirection;
        private String gridStatusName;
        private String incomeDay;
        private String incomeMonth;
        private String incomeTotal;
        private String incomeYear;
        /**
         * Int markers defaulting to 0; isParallel does not switch which power fields the getters
         * return.
         */
        private int isOnline;
        private int isParallel;
        private String loadSelfConsumedRate;
        private String monthPvEnergy;
        /**
         * The parall* values are separate from their single-unit counterparts such as batPower and
         * batEnergyPercent; this bean never chooses between them.
         */
        private String parallBatPower;
        private String parallBatStatusName;
        private String parallGridPower;
        private String parallGridStatusName;
        private String parallLoadPower;
        private String parallPVPower;
        private String parallSOC;
        private int parallelId;
        private String powerNow;
        private String pvSelfConsumedRate;
        /**
         * Nested copy of the running state, independent of the top-level and battery-row fields of
         * the same name.
         */
        private int runningState;
        private String sysGridPowerwatt;
        private String todayBatChgEnergy;
        private String todayBatDisEnergy;
        private String todayPvEnergy;
        private String totalBatChgEnergy;
        private String totalBatDisEnergy;
        private String totalFeedinEnergy;
        private String totalLoadEnergy;
        private String totalLoadPowerwatt;
        private String totalLoadSelfConsumedEnergy;
        private String totalPvEnergy;
        private String totalPvSelfConsumedEnergy;
        private String totalSellEnergy;
        private String unitOfCapacity;
        private String updateDate;
        private String yearPvEnergy;
        /**
         * Meter A rows use MeterAListBean as element type.
         */
        private List<MeterAListBean> meterAList;
        /**
         * Meter B rows use the same MeterAListBean element type as meter A, so one routine can
         * handle either list.
         */
        private List<MeterAListBean> meterBList;
        /**
         * Null until set; an empty list and null are different states for readers.
         */
        private List<PvListBean> pvList;

        //是否显示模块A，1-显示，0-不显示
        private int ifShowMeterA;
        //是否显示模块B，1-显示，0-不显示
        private int ifShowMeterB;
        //模块A通信状态，1-在线，0-离线
        private int aMeterStatus;
        //模块B通信状态，1-在线，0-离线
        private int bMeterStatus;
        /**
         * Returns 0 if unset, which by the field's comment leaves meter A hidden until a 1 is
         * stored.
         */
        public int getIfShowMeterA() {
            return ifShowMeterA;
        }

        public void setIfShowMeterA(int ifShowMeterA) {
            this.ifShowMeterA = ifShowMeterA;
        }

        /**
         * Same default as meter A: 0 until set.
         */
        public int getIfShowMeterB() {
            return ifShowMeterB;
        }

        public void setIfShowMeterB(int ifShowMeterB) {
            this.ifShowMeterB = ifShowMeterB;
        }

        /**
         * The accessor keeps the field's lowercase first letter after get, giving getaMeterStatus
         * rather than getAMeterStatus.
         */
        public int getaMeterStatus() {
            return aMeterStatus;
        }

        public void setaMeterStatus(int aMeterStatus) {
            this.aMeterStatus = aMeterStatus;
        }

        /**
         * Same naming as the meter A accessor: the b stays lowercase.
         */
        public int getbMeterStatus() {
            return bMeterStatus;
        }

        public void setbMeterStatus(int bMeterStatus) {
            this.bMeterStatus = bMeterStatus;
        }

        /**
         * The field is declared just below; member order in a Java class body does not affect
         * access.
         */
        public LoadDataBean getLoadData(){
            return loadData;
        }
        //负载数据
        private LoadDataBean loadData;
        /**
         * Int flag, 0 by default, with no effect on any getter here.
         */
        private int isShowBatElectronic;

        public void setLoadData(LoadDataBean loadData) {
            this.loadData = loadData;
        }

        public int getIsShowBatElectronic() {
            return isShowBatElectronic;
        }

        public void setIsShowBatElectronic(int isShowBatElectronic) {
            this.isShowBatElectronic = isShowBatElectronic;
        }

        /**
         * Returns the stored list itself, not a copy; null if never set.
         */
        public List<MeterAListBean> getMeterAList() {
            return meterAList;
        }

        /**
         * Stores the caller's list reference, so later adds or removes on that list show up
         * through getMeterAList.
         */
        public void setMeterAList(List<MeterAListBean> meterAList) {
            this.meterAList = meterAList;
        }

        public List<MeterAListBean> getMeterBList() {
            return meterBList;
        }

        public void setMeterBList(List<MeterAListBean> meterBList) {
            this.meterBList = meterBList;
        }

        /**
         * Rates are stored as text; nothing here computes them from the self-consumed energy
         * totals.
         */
        public String getLoadSelfConsumedRate() {
            return loadSelfConsumedRate;
        }

        public void setLoadSelfConsumedRate(String loadSelfConsumedRate) {
            this.loadSelfConsumedRate = loadSelfConsumedRate;
        }

        public String getPvSelfConsumedRate() {
            return pvSelfConsumedRate;
        }

        public void setPvSelfConsumedRate(String pvSelfConsumedRate) {
            this.pvSelfConsumedRate = pvSelfConsumedRate;
        }

        /**
         * Distinct from LoadPOBean.backupTotalLoadPowerWatt, which differs in letter case and
         * lives in another object; the two are not synced.
         */
        public String getBackUptotalLoadPowerwatt() {
            return backUptotalLoadPowerwatt;
        }

        public void setBackUptotalLoadPowerwatt(String backUptotalLoadPowerwatt) {
            this.backUptotalLoadPowerwatt = backUptotalLoadPowerwatt;
        }

        public String getBatCapacity() {
            return batCapacity;
        }

        public void setBatCapacity(String batCapacity) {
            this.batCapacity = batCapacity;
        }

        /**
         * Reads batCapcity, not batCapacity; the two getters return different fields.
         */
        public String getBatCapcity() {
            return batCapcity;
        }

        public void setBatCapcity(String batCapcity) {
            this.batCapcity = batCapcity;
        }

        public String getBatCurrent() {
            return batCurrent;
        }

        public void setBatCurrent(String batCurrent) {
            this.batCurrent = batCurrent;
        }

        public String getBatEnergyPercent() {
            return batEnergyPercent;
        }

        public void setBatEnergyPercent(String batEnergyPercent) {
            this.batEnergyPercent = batEnergyPercent;
        }

        public String getBatPower() {
            return batPower;
        }

        public void setBatPower(String batPower) {
            this.batPower = batPower;
        }

        public String getBatVoltage() {
            return batVoltage;
        }

        public void setBatVoltage(String batVoltage) {
            this.batVoltage = batVoltage;
        }

        /**
         * A String, not an int flag; the field itself is declared further down the class.
         */
        public String getDcdcSupport() {
            return dcdcSupport;
        }

        public void setDcdcSupport(String dcdcSupport) {
            this.dcdcSupport = dcdcSupport;
        }

        /**
         * Returned as stored; it is not summed from dcdcGroupBatteryList.
         */
        public String getDcdcTotalPower() {
            return dcdcTotalPower;
        }

        public void setDcdcTotalPower(String dcdcTotalPower) {
            this.dcdcTotalPower = dcdcTotalPower;
        }

        public String getExchangeRateForMoney() {
            return exchangeRateForMoney;
        }

        public void setExchangeRateForMoney(String exchangeRateForMoney) {
            this.exchangeRateForMoney = exchangeRateForMoney;
        }

        public String getMonthPvEnergy() {
            return monthPvEnergy;
        }

        public void setMonthPvEnergy(String monthPvEnergy) {
            this.monthPvEnergy = monthPvEnergy;
        }

        /**
         * Parallel-system battery power, kept apart from getBatPower.
         */
        public String getParallBatPower() {
            return parallBatPower;
        }

        public void setParallBatPower(String parallBatPower) {
            this.parallBatPower = parallBatPower;
        }

        public String getParallGridPower() {
            return parallGridPower;
        }

        public void setParallGridPower(String parallGridPower) {
            this.parallGridPower = parallGridPower;
        }

        public String getParallLoadPower() {
            return parallLoadPower;
        }

        public void setParallLoadPower(String parallLoadPower) {
            this.parallLoadPower = parallLoadPower;
        }

        /**
         * Returned as text; not summed from pvList.
         */
        public String getParallPVPower() {
            return parallPVPower;
        }

        public void setParallPVPower(String parallPVPower) {
            this.parallPVPower = parallPVPower;
        }

        public String getParallSOC() {
            return parallSOC;
        }

        public void setParallSOC(String parallSOC) {
            this.parallSOC = parallSOC;
        }

        /**
         * Returned as stored; not derived from the other power fields.
         */
        public String getPowerNow() {
            return powerNow;
        }

        public void setPowerNow(String powerNow) {
            this.powerNow = powerNow;
        }

        /**
         * Text value with no sign handling here; gridDirection is a separate int and is not
         * applied to it.
         */
        public String getSysGridPowerwatt() {
            return sysGridPowerwatt;
        }

        public void setSysGridPowerwatt(String sysGridPowerwatt) {
            this.sysGridPowerwatt = sysGridPowerwatt;
        }

        /**
         * The statistics copy of today's charge energy, independent of the top-level field of the
         * same name.
         */
        public String getTodayBatChgEnergy() {
            return todayBatChgEnergy;
        }

        public void setTodayBatChgEnergy(String todayBatChgEnergy) {
            this.todayBatChgEnergy = todayBatChgEnergy;
        }

        public String getTodayBatDisEnergy() {
            return todayBatDisEnergy;
        }

        public void setTodayBatDisEnergy(String todayBatDisEnergy) {
            this.todayBatDisEnergy = todayBatDisEnergy;
        }

        public String getTodayPvEnergy() {
            return todayPvEnergy;
        }

        public void setTodayPvEnergy(String todayPvEnergy) {
            this.todayPvEnergy = todayPvEnergy;
        }

        public String getTotalBatChgEnergy() {
            return totalBatChgEnergy;
        }

        public void setTotalBatChgEnergy(String totalBatChgEnergy) {
            this.totalBatChgEnergy = totalBatChgEnergy;
        }

        public String getTotalBatDisEnergy() {
            return totalBatDisEnergy;
        }

        public void setTotalBatDisEnergy(String totalBatDisEnergy) {
            this.totalBatDisEnergy = totalBatDisEnergy;
        }

        /**
         * Lifetime totals are stored as given; none is recomputed from daily, monthly or yearly
         * values.
         */
        public String getTotalFeedinEnergy() {
            return totalFeedinEnergy;
        }

        public void setTotalFeedinEnergy(String totalFeedinEnergy) {
            this.totalFeedinEnergy = totalFeedinEnergy;
        }

        public String getTotalLoadEnergy() {
            return totalLoadEnergy;
        }

        public void setTotalLoadEnergy(String totalLoadEnergy) {
            this.totalLoadEnergy = totalLoadEnergy;
        }

        public String getTotalLoadPowerwatt() {
            return totalLoadPowerwatt;
        }

        public void setTotalLoadPowerwatt(String totalLoadPowerwatt) {
            this.totalLoadPowerwatt = totalLoadPowerwatt;
        }

        public String getTotalLoadSelfConsumedEnergy() {
            return totalLoadSelfConsumedEnergy;
        }

        public void setTotalLoadSelfConsumedEnergy(String totalLoadSelfConsumedEnergy) {
            this.totalLoadSelfConsumedEnergy = totalLoadSelfConsumedEnergy;
        }

        /**
         * Returned as stored; not summed from todayPvEnergy, monthPvEnergy, yearPvEnergy or any PV
         * row.
         */
        public String getTotalPvEnergy() {
            return totalPvEnergy;
        }

        public void setTotalPvEnergy(String totalPvEnergy) {
            this.totalPvEnergy = totalPvEnergy;
        }

        public String getTotalPvSelfConsumedEnergy() {
            return totalPvSelfConsumedEnergy;
        }

        public void setTotalPvSelfConsumedEnergy(String totalPvSelfConsumedEnergy) {
            this.totalPvSelfConsumedEnergy = totalPvSelfConsumedEnergy;
        }

        public String getTotalSellEnergy() {
            return totalSellEnergy;
        }

        public void setTotalSellEnergy(String totalSellEnergy) {
            this.totalSellEnergy = totalSellEnergy;
        }

        public String getYearPvEnergy() {
            return yearPvEnergy;
        }

        public void setYearPvEnergy(String yearPvEnergy) {
            this.yearPvEnergy = yearPvEnergy;
        }

        /**
         * Returns the stored list reference or null; the field is declared further down.
         */
        public List<DcdcGroupBatteryListBean> getDcdcGroupBatteryList() {
            return dcdcGroupBatteryList;
        }

        public void setDcdcGroupBatteryList(List<DcdcGroupBatteryListBean> dcdcGroupBatteryList) {
            this.dcdcGroupBatteryList = dcdcGroupBatteryList;
        }

        /**
         * Fields declared after the accessors that use them; Java resolves them regardless of
         * position in the class.
         */
        private String dcdcSupport;
        private String dcdcTotalPower;
        private List<DcdcGroupBatteryListBean> dcdcGroupBatteryList;

        public String getBatStatusName() {
            return batStatusName;
        }

        public void setBatStatusName(String batStatusName) {
            this.batStatusName = batStatusName;
        }

        /**
         * Independent of each battery row's batType.
         */
        public int getBatType() {
            return batType;
        }

        public void setBatType(int batType) {
            this.batType = batType;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        /**
         * Nested serial, separate from the top-level deviceSn.
         */
        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        /**
         * Int returned as stored; nothing here applies it to a power value.
         */
        public int getGridDirection() {
            return gridDirection;
        }

        public void setGridDirection(int gridDirection) {
            this.gridDirection = gridDirection;
        }

        public String getGridStatusName() {
            return gridStatusName;
        }

        public void setGridStatusName(String gridStatusName) {
            this.gridStatusName = gridStatusName;
        }

        public String getIncomeDay() {
            return incomeDay;
        }

        public void setIncomeDay(String incomeDay) {
            this.incomeDay = incomeDay;
        }

        public String getIncomeMonth() {
            return incomeMonth;
        }

        public void setIncomeMonth(String incomeMonth) {
            this.incomeMonth = incomeMonth;
        }

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public String getIncomeYear() {
            return incomeYear;
        }

        public void setIncomeYear(String incomeYear) {
            this.incomeYear = incomeYear;
        }

        /**
         * Plain int read; 0 if unset.
         */
        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public int getIsParallel() {
            return isParallel;
        }

        public void setIsParallel(int isParallel) {
            this.isParallel = isParallel;
        }

        /**
         * Per-phase load figures are kept apart from the loadData lists and loadList; the three
         * are filled separately.
         */
        private LoadPOBean loadPO;
        //电表数据
        private MeterVoBean meterVo;

        /**
         * Null until set, so callers check before reading a phase value.
         */
        public LoadPOBean getLoadPO() {
            return loadPO;
        }

        public void setLoadPO(LoadPOBean loadPO) {
            this.loadPO = loadPO;
        }

        /**
         * MeterVoBean holds the meter A and B phases as flat fields, while meterAList and
         * meterBList hold them as rows; both may be set and neither is derived from the other.
         */
        public MeterVoBean getMeterVo() {
            return meterVo;
        }

        public void setMeterVo(MeterVoBean meterVo) {
            this.meterVo = meterVo;
        }

        public String getParallBatStatusName() {
            return parallBatStatusName;
        }

        public void setParallBatStatusName(String parallBatStatusName) {
            this.parallBatStatusName = parallBatStatusName;
        }

        public String getParallGridStatusName() {
            return parallGridStatusName;
        }

        public void setParallGridStatusName(String parallGridStatusName) {
            this.parallGridStatusName = parallGridStatusName;
        }

        /**
         * Int identifier with no lookup performed here.
         */
        public int getParallelId() {
            return parallelId;
        }

        public void setParallelId(int parallelId) {
            this.parallelId = parallelId;
        }

        public int getRunningState() {
            return runningState;
        }

        public void setRunningState(int runningState) {
            this.runningState = runningState;
        }

        public String getUnitOfCapacity() {
            return unitOfCapacity;
        }

        public void setUnitOfCapacity(String unitOfCapacity) {
            this.unitOfCapacity = unitOfCapacity;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * The backing field is declared further down the class; the getter returns that list
         * reference or null.
         */
        public List<BatteryListBean> getBatteryList() {
            return batteryList;
        }

        /**
         * Stores the caller's list reference without copying.
         */
        public void setBatteryList(List<BatteryListBean> batteryList) {
            this.batteryList = batteryList;
        }

        /**
         * Returns the stored grid rows or null.
         */
        public List<GridListBean> getGridList() {
            return gridList;
        }

        public void setGridList(List<GridListBean> gridList) {
            this.gridList = gridList;
        }

        /**
         * Returns the stored load rows or null; loadData holds separate on-grid and off-grid
         * lists.
         */
        public List<LoadListBean> getLoadList() {
            return loadList;
        }

        public void setLoadList(List<LoadListBean> loadList) {
            this.loadList = loadList;
        }

        public List<PvListBean> getPvList() {
            return pvList;
        }

        public void setPvList(List<PvListBean> pvList) {
            this.pvList = pvList;
        }

        //负载数据：并网与离网负载列表
        public static class LoadDataBean {
            /**
             * Both lists share the GridLoadListBean row type, so the same routine can process
             * on-grid and off-grid loads.
             */
            private List<GridLoadListBean> onGridLoadList;
            private List<GridLoadListBean> outGridLoadList;
            /**
             * Total as text; not summed from either load list.
             */
            private String systotalloadwatt;
            /**
             * Int stored separately from systotalloadwatt; it defaults to 0 and nothing here links
             * the two.
             */
            private int systotalloadwattHidden;

            /**
             * Returns 0 when the value was never set.
             */
            public int getSystotalloadwattHidden() {
                return systotalloadwattHidden;
            }

            public void setSystotalloadwattHidden(int systotalloadwattHidden) {
                this.systotalloadwattHidden = systotalloadwattHidden;
            }

            public String getSystotalloadwatt() {
                return systotalloadwatt;
            }

            public void setSystotalloadwatt(String systotalloadwatt) {
                this.systotalloadwatt = systotalloadwatt;
            }

            /**
             * Returns the stored list or null; empty and null stay distinct.
             */
            public List<GridLoadListBean> getOnGridLoadList() {
                return onGridLoadList;
            }

            public void setOnGridLoadList(List<GridLoadListBean> onGridLoadList) {
                this.onGridLoadList = onGridLoadList;
            }

            /**
             * Same reference semantics as the on-grid list.
             */
            public List<GridLoadListBean> getOutGridLoadList() {
                return outGridLoadList;
            }

            public void setOutGridLoadList(List<GridLoadListBean> outGridLoadList) {
                this.outGridLoadList = outGridLoadList;
            }
        }

        //负载分相数据
        public static class LoadPOBean{
            //备用负载总功率
            private String backupTotalLoadPowerWatt;
            /**
             * Fields ending in R, S and T form three-member sets. The onGridOut* group has
             * voltage, current, frequency and watt sets, while the out* group adds apparent-power
             * fields that the onGridOut* group lacks.
             */
            private String onGridOutVoltR;
            private String onGridOutVoltS;
            private String onGridOutVoltT;
            private String onGridOutCurrR;
            private String onGridOutCurrS;
            private String onGridOutCurrT;
            private String onGridOutFreqR;
            private String onGridOutFreqS;
            private String onGridOutFreqT;
            private String onGridOutPowerWattR;
            private String onGridOutPowerWattS;
            private String onGridOutPowerWattT;
            /**
             * out* values are stored apart from the onGridOut* ones; nothing here copies or
             * compares them.
             */
            private String outCurrR;
            private String outCurrS;
            private String outCurrT;
            private String outFreqR;
            private String outFreqS;
            private String outFreqT;
            /**
             * The trailing R, S and T follow the same suffix pattern as outPowerWattR and its
             * siblings, so these three fields form one set.
             */
            private String outPowerVAR;
            private String outPowerVAS;
            private String outPowerVAT;
            private String outPowerWattR;
            private String outPowerWattS;
            private String outPowerWattT;
            private String outVoltR;
            private String outVoltS;
            private String outVoltT;

            /**
             * Returned as stored; not summed from the per-phase watt fields.
             */
            public String getBackupTotalLoadPowerWatt() {
                return backupTotalLoadPowerWatt;
            }

            public void setBackupTotalLoadPowerWatt(String backupTotalLoadPowerWatt) {
                this.backupTotalLoadPowerWatt = backupTotalLoadPowerWatt;
            }

            /**
             * Per-phase getters return text exactly as stored, null if unset.
             */
            public String getOnGridOutCurrR() {
                return onGridOutCurrR;
            }

            public void setOnGridOutCurrR(String onGridOutCurrR) {
                this.onGridOutCurrR = onGridOutCurrR;
            }

            public String getOnGridOutCurrS() {
                return onGridOutCurrS;
            }

            public void setOnGridOutCurrS(String onGridOutCurrS) {
                this.onGridOutCurrS = onGridOutCurrS;
            }

            public String getOnGridOutCurrT() {
                return onGridOutCurrT;
            }

            public void setOnGridOutCurrT(String onGridOutCurrT) {
                this.onGridOutCurrT = onGridOutCurrT;
            }

            public String getOnGridOutFreqR() {
                return onGridOutFreqR;
            }

            public void setOnGridOutFreqR(String onGridOutFreqR) {
                this.onGridOutFreqR = onGridOutFreqR;
            }

            public String getOnGridOutFreqS() {
                return onGridOutFreqS;
            }

            public void setOnGridOutFreqS(String onGridOutFreqS) {
                this.onGridOutFreqS = onGridOutFreqS;
            }

            public String getOnGridOutFreqT() {
                return onGridOutFreqT;
            }

            public void setOnGridOutFreqT(String onGridOutFreqT) {
                this.onGridOutFreqT = onGridOutFreqT;
            }

            public String getOnGridOutPowerWattR() {
                return onGridOutPowerWattR;
            }

            public void setOnGridOutPowerWattR(String onGridOutPowerWattR) {
                this.onGridOutPowerWattR = onGridOutPowerWattR;
            }

            public String getOnGridOutPowerWattS() {
                return onGridOutPowerWattS;
            }

            public void setOnGridOutPowerWattS(String onGridOutPowerWattS) {
                this.onGridOutPowerWattS = onGridOutPowerWattS;
            }

            public String getOnGridOutPowerWattT() {
                return onGridOutPowerWattT;
            }

            public void setOnGridOutPowerWattT(String onGridOutPowerWattT) {
                this.onGridOutPowerWattT = onGridOutPowerWattT;
            }

            public String getOnGridOutVoltR() {
                return onGridOutVoltR;
            }

            public void setOnGridOutVoltR(String onGridOutVoltR) {
                this.onGridOutVoltR = onGridOutVoltR;
            }

            public String getOnGridOutVoltS() {
                return onGridOutVoltS;
            }

            public void setOnGridOutVoltS(String onGridOutVoltS) {
                this.onGridOutVoltS = onGridOutVoltS;
            }

            public String getOnGridOutVoltT() {
                return onGridOutVoltT;
            }

            public void setOnGridOutVoltT(String onGridOutVoltT) {
                this.onGridOutVoltT = onGridOutVoltT;
            }

            /**
             * Off-grid-side current for the R suffix set; independent of onGridOutCurrR.
             */
            public String getOutCurrR() {
                return outCurrR;
            }

            public void setOutCurrR(String outCurrR) {
                this.outCurrR = outCurrR;
            }

            public String getOutCurrS() {
                return outCurrS;
            }

            public void setOutCurrS(String outCurrS) {
                this.outCurrS = outCurrS;
            }

            public String getOutCurrT() {
                return outCurrT;
            }

            public void setOutCurrT(String outCurrT) {
                this.outCurrT = outCurrT;
            }

            public String getOutFreqR() {
                return outFreqR;
            }

            public void setOutFreqR(String outFreqR) {
                this.outFreqR = outFreqR;
            }

            public String getOutFreqS() {
                return outFreqS;
            }

            public void setOutFreqS(String outFreqS) {
                this.outFreqS = outFreqS;
            }

            public String getOutFreqT() {
                return outFreqT;
            }

            public void setOutFreqT(String outFreqT) {
                this.outFreqT = outFreqT;
            }

            /**
             * Returns the R member of the outPowerVA set.
             */
            public String getOutPowerVAR() {
                return outPowerVAR;
            }

            public void setOutPowerVAR(String outPowerVAR) {
                this.outPowerVAR = outPowerVAR;
            }

            public String getOutPowerVAS() {
                return outPowerVAS;
            }

            public void setOutPowerVAS(String outPowerVAS) {
                this.outPowerVAS = outPowerVAS;
            }

            public String getOutPowerVAT() {
                return outPowerVAT;
            }

            public void setOutPowerVAT(String outPowerVAT) {
                this.outPowerVAT = outPowerVAT;
            }

            /**
             * Not computed from voltage and current; returned as stored.
             */
            public String getOutPowerWattR() {
                return outPowerWattR;
            }

            public void setOutPowerWattR(String outPowerWattR) {
                this.outPowerWattR = outPowerWattR;
            }

            public String getOutPowerWattS() {
                return outPowerWattS;
            }

            public void setOutPowerWattS(String outPowerWattS) {
                this.outPowerWattS = outPowerWattS;
            }

            public String getOutPowerWattT() {
                return outPowerWattT;
            }

            public void setOutPowerWattT(String outPowerWattT) {
                this.outPowerWattT = outPowerWattT;
            }

            public String getOutVoltR() {
                return outVoltR;
            }

            public void setOutVoltR(String outVoltR) {
                this.outVoltR = outVoltR;
            }

            public String getOutVoltS() {
                return outVoltS;
            }

            public void setOutVoltS(String outVoltS) {
                this.outVoltS = outVoltS;
            }

            public String getOutVoltT() {
                return outVoltT;
            }

            public void setOutVoltT(String outVoltT) {
                this.outVoltT = outVoltT;
            }
        }


        //电表A/B分相数据
        public static class MeterVoBean{
            /**
             * Thirty fields in all: two meters times five quantities (current, frequency, power
             * factor, watts, voltage) times three suffixes 1 to 3. Unlike MeterAListBean there is
             * no total-power field here.
             */
            private String meterACurr1;
            private String meterACurr2;
            private String meterACurr3;
            private String meterAFreq1;
            private String meterAFreq2;
            private String meterAFreq3;
            private String meterAPowerFactor1;
            private String meterAPowerFactor2;
            private String meterAPowerFactor3;
            private String meterAPowerwatt1;
            private String meterAPowerwatt2;
            private String meterAPowerwatt3;
            private String meterAVolt1;
            private String meterAVolt2;
            private String meterAVolt3;
            private String meterBCurr1;
            private String meterBCurr2;
            private String meterBCurr3;
            private String meterBFreq1;
            private String meterBFreq2;
            private String meterBFreq3;
            private String meterBPowerFactor1;
            private String meterBPowerFactor2;
            private String meterBPowerFactor3;
            private String meterBPowerwatt1;
            private String meterBPowerwatt2;
            private String meterBPowerwatt3;
            private String meterBVolt1;
            private String meterBVolt2;
            private String meterBVolt3;

            /**
             * Flat per-phase getters return stored text or null.
             */
            public String getMeterACurr1() {
                return meterACurr1;
            }

            public void setMeterACurr1(String meterACurr1) {
                this.meterACurr1 = meterACurr1;
            }

            public String getMeterACurr2() {
                return meterACurr2;
            }

            public void setMeterACurr2(String meterACurr2) {
                this.meterACurr2 = meterACurr2;
            }

            public String getMeterACurr3() {
                return meterACurr3;
            }

            public void setMeterACurr3(String meterACurr3) {
                this.meterACurr3 = meterACurr3;
            }

            public String getMeterAFreq1() {
                return meterAFreq1;
            }

            public void setMeterAFreq1(String meterAFreq1) {
                this.meterAFreq1 = meterAFreq1;
            }

            public String getMeterAFreq2() {
                return meterAFreq2;
            }

            public void setMeterAFreq2(String meterAFreq2) {
                this.meterAFreq2 = meterAFreq2;
            }

            public String getMeterAFreq3() {
                return meterAFreq3;
            }

            public void setMeterAFreq3(String meterAFreq3) {
                this.meterAFreq3 = meterAFreq3;
            }

            public String getMeterAPowerFactor1() {
                return meterAPowerFactor1;
            }

            public void setMeterAPowerFactor1(String meterAPowerFactor1) {
                this.meterAPowerFactor1 = meterAPowerFactor1;
            }

            public String getMeterAPowerFactor2() {
                return meterAPowerFactor2;
            }

            public void setMeterAPowerFactor2(String meterAPowerFactor2) {
                this.meterAPowerFactor2 = meterAPowerFactor2;
            }

            public String getMeterAPowerFactor3() {
                return meterAPowerFactor3;
            }

            public void setMeterAPowerFactor3(String meterAPowerFactor3) {
                this.meterAPowerFactor3 = meterAPowerFactor3;
            }

            public String getMeterAPowerwatt1() {
                return meterAPowerwatt1;
            }

            public void setMeterAPowerwatt1(String meterAPowerwatt1) {
                this.meterAPowerwatt1 = meterAPowerwatt1;
            }

            public String getMeterAPowerwatt2() {
                return meterAPowerwatt2;
            }

            public void setMeterAPowerwatt2(String meterAPowerwatt2) {
                this.meterAPowerwatt2 = meterAPowerwatt2;
            }

            public String getMeterAPowerwatt3() {
                return meterAPowerwatt3;
            }

            public void setMeterAPowerwatt3(String meterAPowerwatt3) {
                this.meterAPowerwatt3 = meterAPowerwatt3;
            }

            /**
             * Voltage fields for meter A phases 1 to 3; the number suffix is part of the name and
             * no index lookup exists.
             */
            public String getMeterAVolt1() {
                return meterAVolt1;
            }

            public void setMeterAVolt1(String meterAVolt1) {
                this.meterAVolt1 = meterAVolt1;
            }

            public String getMeterAVolt2() {
                return meterAVolt2;
            }

            public void setMeterAVolt2(String meterAVolt2) {
                this.meterAVolt2 = meterAVolt2;
            }

            public String getMeterAVolt3() {
                return meterAVolt3;
            }

            public void setMeterAVolt3(String meterAVolt3) {
                this.meterAVolt3 = meterAVolt3;
            }

            /**
             * Meter B accessors mirror meter A's, field for field.
             */
            public String getMeterBCurr1() {
                return meterBCurr1;
            }

            public void setMeterBCurr1(String meterBCurr1) {
                this.meterBCurr1 = meterBCurr1;
            }

            public String getMeterBCurr2() {
                return meterBCurr2;
            }

            public void setMeterBCurr2(String meterBCurr2) {
                this.meterBCurr2 = meterBCurr2;
            }

            public String getMeterBCurr3() {
                return meterBCurr3;
            }

            public void setMeterBCurr3(String meterBCurr3) {
                this.meterBCurr3 = meterBCurr3;
            }

            public String getMeterBFreq1() {
                return meterBFreq1;
            }

            public void setMeterBFreq1(String meterBFreq1) {
                this.meterBFreq1 = meterBFreq1;
            }

            public String getMeterBFreq2() {
                return meterBFreq2;
            }

            public void setMeterBFreq2(String meterBFreq2) {
                this.meterBFreq2 = meterBFreq2;
            }

            public String getMeterBFreq3() {
                return meterBFreq3;
            }

            public void setMeterBFreq3(String meterBFreq3) {
                this.meterBFreq3 = meterBFreq3;
            }

            public String getMeterBPowerFactor1() {
                return meterBPowerFactor1;
            }

            public void setMeterBPowerFactor1(String meterBPowerFactor1) {
                this.meterBPowerFactor1 = meterBPowerFactor1;
            }

            public String getMeterBPowerFactor2() {
                return meterBPowerFactor2;
            }

            public void setMeterBPowerFactor2(String meterBPowerFactor2) {
                this.meterBPowerFactor2 = meterBPowerFactor2;
            }

            public String getMeterBPowerFactor3() {
                return meterBPowerFactor3;
            }

            public void setMeterBPowerFactor3(String meterBPowerFactor3) {
                this.meterBPowerFactor3 = meterBPowerFactor3;
            }

            public String getMeterBPowerwatt1() {
                return meterBPowerwatt1;
            }

            public void setMeterBPowerwatt1(String meterBPowerwatt1) {
                this.meterBPowerwatt1 = meterBPowerwatt1;
            }

            public String getMeterBPowerwatt2() {
                return meterBPowerwatt2;
            }

            public void setMeterBPowerwatt2(String meterBPowerwatt2) {
                this.meterBPowerwatt2 = meterBPowerwatt2;
            }

            public String getMeterBPowerwatt3() {
                return meterBPowerwatt3;
            }

            public void setMeterBPowerwatt3(String meterBPowerwatt3) {
                this.meterBPowerwatt3 = meterBPowerwatt3;
            }

            /**
             * Last of the meter B voltage accessors; returned as stored.
             */
            public String getMeterBVolt1() {
                return meterBVolt1;
            }

            public void setMeterBVolt1(String meterBVolt1) {
                this.meterBVolt1 = meterBVolt1;
            }

            public String getMeterBVolt2() {
                return meterBVolt2;
            }

            public void setMeterBVolt2(String meterBVolt2) {
                this.meterBVolt2 = meterBVolt2;
            }

            public String getMeterBVolt3() {
                return meterBVolt3;
            }

            public void setMeterBVolt3(String meterBVolt3) {
                this.meterBVolt3 = meterBVolt3;
            }
        }

        //电表单相数据
        public static class MeterAListBean {
            /**
             * One row per phase, used for both meter A and meter B lists; every reading is text.
             */
            private String curr;
            private String freq;
            private String powerWatt;
            private int seq;//1-R,2-S,3-T
            private String volt;
            /**
             * Power factor appears in the rows as in MeterVoBean; the two are not synced.
             */
            private String powerFactor;
            /**
             * Stored per row and not summed from powerWatt across rows.
             */
            private String totalPowerWatt;

            /**
             * Returns the stored text or null.
             */
            public String getPowerFactor() {
                return powerFactor;
            }
            public void setPowerFactor(String powerFactor) {
                this.powerFactor = powerFactor;
            }

            public String getTotalPowerWatt() {
                return totalPowerWatt;
            }

            public void setTotalPowerWatt(String totalPowerWatt) {
                this.totalPowerWatt = totalPowerWatt;
            }

            public String getCurr() {
                return curr;
            }

            public void setCurr(String curr) {
                this.curr = curr;
            }

            public String getFreq() {
                return freq;
            }

            public void setFreq(String freq) {
                this.freq = freq;
            }

            public String getPowerWatt() {
                return powerWatt;
            }

            public void setPowerWatt(String powerWatt) {
                this.powerWatt = powerWatt;
            }

            /**
             * Returns 0 when never set, which lies outside the 1 to 3 range named on the field, so
             * code matching on seq should expect it.
             */
            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public String getVolt() {
                return volt;
            }

            public void setVolt(String volt) {
                this.volt = volt;
            }
        }

        public static class PvListBean {
            /**
             * Int input number; no check that numbers in pvList are unique or ordered.
             */
            private int pvNo;
            private String pvcurr;
            private String pvpower;
            /**
             * Four fixed string-current slots; for an input with fewer strings the unset slots
             * stay null.
             */
            private String pvstrcurr1;
            private String pvstrcurr2;
            private String pvstrcurr3;
            private String pvstrcurr4;
            private String pvvolt;


            public int getPvNo() {
                return pvNo;
            }

            public void setPvNo(int pvNo) {
                this.pvNo = pvNo;
            }

            public String getPvcurr() {
                return pvcurr;
            }

            public void setPvcurr(String pvcurr) {
                this.pvcurr = pvcurr;
            }

            /**
             * Not derived from voltage times current: a stored "300" is returned even if pvvolt is
             * "100" and pvcurr is "2", which would give 200, since nothing checks consistency.
             */
            public String getPvpower() {
                return pvpower;
            }

            public void setPvpower(String pvpower) {
                this.pvpower = pvpower;
            }

            /**
             * Slot getters return stored text or null.
             */
            public String getPvstrcurr1() {
                return pvstrcurr1;
            }

            public void setPvstrcurr1(String pvstrcurr1) {
                this.pvstrcurr1 = pvstrcurr1;
            }

            public String getPvstrcurr2() {
                return pvstrcurr2;
            }

            public void setPvstrcurr2(String pvstrcurr2) {
                this.pvstrcurr2 = pvstrcurr2;
            }

            public String getPvstrcurr3() {
                return pvstrcurr3;
            }

            public void setPvstrcurr3(String pvstrcurr3) {
                this.pvstrcurr3 = pvstrcurr3;
            }

            public String getPvstrcurr4() {
                return pvstrcurr4;
            }

            public void setPvstrcurr4(String pvstrcurr4) {
                this.pvstrcurr4 = pvstrcurr4;
            }

            public String getPvvolt() {
                return pvvolt;
            }

            public void setPvvolt(String pvvolt) {
                this.pvvolt = pvvolt;
            }
        }

        /**
         * DC group row: an int group number plus three text totals; the last field is declared
         * after its accessors.
         */
        public static class DcdcGroupBatteryListBean {
            /**
             * Int, 0 if unset; nothing checks uniqueness across the list.
             */
            private int batGroupNum;
            private String sysTotalCur;
            private String sysTotalPow;

            public int getBatGroupNum() {
                return batGroupNum;
            }

            public void setBatGroupNum(int batGroupNum) {
                this.batGroupNum = batGroupNum;
            }

            public String getSysTotalCur() {
                return sysTotalCur;
            }

            public void setSysTotalCur(String sysTotalCur) {
                this.sysTotalCur = sysTotalCur;
            }

            public String getSysTotalPow() {
                return sysTotalPow;
            }

            public void setSysTotalPow(String sysTotalPow) {
                this.sysTotalPow = sysTotalPow;
            }

            /**
             * Reads sysTotalVol, declared at the end of this class.
             */
            public String getSysTotalVol() {
                return sysTotalVol;
            }

            public void setSysTotalVol(String sysTotalVol) {
                this.sysTotalVol = sysTotalVol;
            }

            private String sysTotalVol;
        }

        /**
         * Row list for batteries, declared here after its accessors; null until set.
         */
        private List<BatteryListBean> batteryList;
        //电池组件数据
        public static class BatteryListBean {
            //电池组数量
            private int batteryCount;
            //电池组充放电模式-1 充电 2 放电
            private int batteryDirection;
            //类型-1电池；2电表；3逆变器；4 DCDC；5 EV
            private int type;
            //电池组电量状态 0-离线；1-在线
            private int runningState;
            //是否隐藏电池容量
            private boolean shouldHideBatteryCapacity;
            /**
             * Row-level capacity, independent of the statistics bean's batCapacity and batCapcity.
             */
            private String batCapacity;
            private String batCurrent;
            /**
             * Cycle count held as text, so it needs parsing before arithmetic.
             */
            private String batCyclenum;
            /**
             * Int row number with no uniqueness check.
             */
            private int batteryNo;
            private int batType;
            private String batSn;
            private String batSoc;
            private String batSoh;
            private String batTemperature;
            private String batVoltage;
            private String batModule;
            /**
             * Independent of batSn; both are returned as stored.
             */
            private String bmsSn;
            private String batEnergyPercent;
            private String batPower;
            //电池类型 0-数字电池；1-模拟电池
            private int voltType;

            /**
             * Returns 0 when unset.
             */
            public int getVoltType() {
                return voltType;
            }

            public void setVoltType(int voltType) {
                this.voltType = voltType;
            }

            public String getBatEnergyPercent() {
                return batEnergyPercent;
            }

            public void setBatEnergyPercent(String batEnergyPercent) {
                this.batEnergyPercent = batEnergyPercent;
            }

            public String getBatPower() {
                return batPower;
            }

            public void setBatPower(String batPower) {
                this.batPower = batPower;
            }

            public String getBatCyclenum() {
                return batCyclenum;
            }

            public void setBatCyclenum(String batCyclenum) {
                this.batCyclenum = batCyclenum;
            }

            public String getBatCapacity() {
                return batCapacity;
            }

            public void setBatCapacity(String batCapacity) {
                this.batCapacity = batCapacity;
            }

            public String getBatCurrent() {
                return batCurrent;
            }

            public void setBatCurrent(String batCurrent) {
                this.batCurrent = batCurrent;
            }

            /**
             * Returns the stored count; it is not computed from the list.
             */
            public int getBatteryCount() {
                return batteryCount;
            }

            public void setBatteryCount(int batteryCount) {
                this.batteryCount = batteryCount;
            }

            /**
             * Plain int read; no interpretation is applied here.
             */
            public int getBatteryDirection() {
                return batteryDirection;
            }

            public int getRunningState() {
                return runningState;
            }

            public void setRunningState(int runningState) {
                this.runningState = runningState;
            }

            /**
             * Boolean, so the accessor uses the is prefix; it defaults to false when never set.
             */
            public boolean isShouldHideBatteryCapacity() {
                return shouldHideBatteryCapacity;
            }

            public void setShouldHideBatteryCapacity(boolean shouldHideBatteryCapacity) {
                this.shouldHideBatteryCapacity = shouldHideBatteryCapacity;
            }

            /**
             * Setter placed away from its getter; it stores any int without a range check.
             */
            public void setBatteryDirection(int batteryDirection) {
                this.batteryDirection = batteryDirection;
            }

            public int getBatType() {
                return batType;
            }

            public void setBatType(int batType) {
                this.batType = batType;
            }

            /**
             * Row-level type, separate from the top-level type field.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getBatteryNo() {
                return batteryNo;
            }

            public void setBatteryNo(int batteryNo) {
                this.batteryNo = batteryNo;
            }

            public String getBatModule() {
                return batModule;
            }

            public void setBatModule(String batModule) {
                this.batModule = batModule;
            }

            public String getBatSn() {
                return batSn;
            }

            public void setBatSn(String batSn) {
                this.batSn = batSn;
            }

            public String getBatSoc() {
                return batSoc;
            }

            public void setBatSoc(String batSoc) {
                this.batSoc = batSoc;
            }

            public String getBatSoh() {
                return batSoh;
            }

            public void setBatSoh(String batSoh) {
                this.batSoh = batSoh;
            }

            public String getBatTemperature() {
                return batTemperature;
            }

            public void setBatTemperature(String batTemperature) {
                this.batTemperature = batTemperature;
            }

            public String getBatVoltage() {
                return batVoltage;
            }

            public void setBatVoltage(String batVoltage) {
                this.batVoltage = batVoltage;
            }

            public String getBmsSn() {
                return bmsSn;
            }

            public void setBmsSn(String bmsSn) {
                this.bmsSn = bmsSn;
            }

            /**
             * The backing field is declared at the end of this class.
             */
            public String getDataTime() {
                return dataTime;
            }

            public void setDataTime(String dataTime) {
                this.dataTime = dataTime;
            }

            public String getUnitOfCapacity() {
                return unitOfCapacity;
            }

            public void setUnitOfCapacity(String unitOfCapacity) {
                this.unitOfCapacity = unitOfCapacity;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            /**
             * Fields declared after their accessors; Java resolves them regardless of position.
             */
            private String dataTime;
            private String unitOfCapacity;
            private String updateDate;

        }
        /**
         * Load rows with the same field set as GridLoadListBean, but the two are distinct types,
         * so a list of one cannot be assigned to a list of the other.
         */
        private List<LoadListBean> loadList;
        /**
         * Static nested row type for loadList; every measurement is text and loadNo is an int.
         */
        public static class LoadListBean {
            private int loadNo;
            private String outCurr;
            private String outFreq;
            private String outPowerVA;
            private String outPowerWatt;
            private String outVolt;

            /**
             * Returns 0 when never set.
             */
            public int getLoadNo() {
                return loadNo;
            }

            public void setLoadNo(int loadNo) {
                this.loadNo = loadNo;
            }

            public String getOutCurr() {
                return outCurr;
            }

            public void setOutCurr(String outCurr) {
                this.outCurr = outCurr;
            }

            public String getOutFreq() {
                return outFreq;
            }

            public void setOutFreq(String outFreq) {
                this.outFreq = outFreq;
            }

            public String getOutPowerVA() {
                return outPowerVA;
            }

            public void setOutPowerVA(String outPowerVA) {
                this.outPowerVA = outPowerVA;
            }

            /**
             * Watts and VA are separate fields; neither is derived from the other.
             */
            public String getOutPowerWatt() {
                return outPowerWatt;
            }

            public void setOutPowerWatt(String outPowerWatt) {
                this.outPowerWatt = outPowerWatt;
            }

            public String getOutVolt() {
                return outVolt;
            }

            public void setOutVolt(String outVolt) {
                this.outVolt = outVolt;
            }
        }

        /**
         * Grid row list, null until set.
         */
        private List<GridListBean> gridList;
       /**
        * Static nested grid row; readings are text, with an int row number.
        */
       public static class GridListBean {
           /**
            * Name as text; not built from gridNo.
            */
           private String gridName;
           //输出电流
           private String gridCurr;
           //输出频率
           private String gridFreq;
           /**
            * Int row number, 0 by default, with no uniqueness check.
            */
           private int gridNo;
           //输出功率
           private String gridPowerwatt;
           //输出电压
           private String gridVolt;

           /**
            * Returns the stored name or null.
            */
           public String getGridName() {
               return gridName;
           }

           public void setGridName(String gridName) {
               this.gridName = gridName;
           }

           public String getGridCurr() {
               return gridCurr;
           }

           public void setGridCurr(String gridCurr) {
               this.gridCurr = gridCurr;
           }

           public String getGridFreq() {
               return gridFreq;
           }

           public void setGridFreq(String gridFreq) {
               this.gridFreq = gridFreq;
           }

           public int getGridNo() {
               return gridNo;
           }

           public void setGridNo(int gridNo) {
               this.gridNo = gridNo;
           }

           /**
            * Returned as stored; not summed into sysGridPowerwatt.
            */
           public String getGridPowerwatt() {
               return gridPowerwatt;
           }

           public void setGridPowerwatt(String gridPowerwatt) {
               this.gridPowerwatt = gridPowerwatt;
           }

           public String getGridVolt() {
               return gridVolt;
           }

           public void setGridVolt(String gridVolt) {
               this.gridVolt = gridVolt;
           }
       }

        //并网/离网负载单路数据
        public static class GridLoadListBean {
            /**
             * Row number used for both on-grid and off-grid lists; nothing tells which list a row
             * came from.
             */
            private int loadNo;
            private String outCurr;
            private String outFreq;
            private String outPowerVA;
            private String outPowerWatt;
            private String outVolt;

            /**
             * Returns 0 if unset.
             */
            public int getLoadNo() {
                return loadNo;
            }

            public void setLoadNo(int loadNo) {
                this.loadNo = loadNo;
            }

            public String getOutCurr() {
                return outCurr;
            }

            public void setOutCurr(String outCurr) {
                this.outCurr = outCurr;
            }

            public String getOutFreq() {
                return outFreq;
            }

            public void setOutFreq(String outFreq) {
                this.outFreq = outFreq;
            }

            public String getOutPowerVA() {
                return outPowerVA;
            }

            public void setOutPowerVA(String outPowerVA) {
                this.outPowerVA = outPowerVA;
            }

            /**
             * Watts are held apart from outPowerVA; neither is computed from the other.
             */
            public String getOutPowerWatt() {
                return outPowerWatt;
            }

            public void setOutPowerWatt(String outPowerWatt) {
                this.outPowerWatt = outPowerWatt;
            }

            public String getOutVolt() {
                return outVolt;
            }

            public void setOutVolt(String outVolt) {
                this.outVolt = outVolt;
            }
        }
    }
}
