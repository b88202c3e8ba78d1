/*
 * Stores one response as a tree of mutable data objects. The outer class holds strings and many
 * int-valued switches and links to one DeviceStatisticsDataBean. That object links to lists of
 * channel, grid, load, battery, group and meter records, and to the meter, load and coupling
 * holders. No method computes, checks or converts anything: each getter returns its field and each
 * setter stores its argument, so the tree holds only what callers put in. Until set, int fields
 * read 0, the one boolean reads false, and every String, List and nested object reads null, so
 * readers must expect null at each level of the tree.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * Each field of this outer class has one getter and one setter that pass the value straight
 * through, with no defaulting, trimming or range check. Objects are built empty by the implicit
 * no-argument constructor and filled afterwards, so a half-filled instance is a normal state.
 * Fields are plain and unsynchronized; an instance shared across threads needs coordination
 * outside this class.
 */
public class GetInverterDetailResponse {

    /**
     * This value is separate from DeviceStatisticsDataBean.deviceSn. Setting one leaves the other
     * unchanged, so code that needs the two to match must set both.
     */
    private String deviceSn;
    private String aliases;
    private String moduleSn;
    /**
     * This is an int with no range check, so negative or unexpected values are stored as given. A
     * fresh object reports 0, and nothing here can tell that default apart from an explicit 0.
     */
    private int runningState;
    private String masterMCUFw;
    private String moduleFw;
    private String deviceType;
    /**
     * Held as text and never parsed here. Code that does arithmetic must parse it and handle null,
     * empty and non-numeric input itself; for example, Double.parseDouble on a null ratePower
     * throws NullPointerException and on an empty string throws NumberFormatException.
     */
    private String ratePower;
    private String plantName;
    private String plantUid;
    private String userUid;
    private String userName;
    /**
     * Stored as free text with no format enforced. Comparing two of these strings orders them by
     * character, which follows time order only when both use the same fixed-width layout, so parse
     * before comparing.
     */
    private String updateDate;
    /**
     * This switch and the ones after it are ints, not booleans, and nothing limits them to 0 and
     * 1. Callers must pick one test and keep to it, because a value of 2 passes "!= 0" but fails
     * "== 1".
     */
    private int enableBatteryInfo;
    private int enableCapacityBalanceChart;
    private int enableEnergyStatistics;
    private int enableGridInfo;
    private int enableLoadInfo;
    private int enableLoadStatistics;
    private int enablePowerAnalysisChart;
    private int enablePvInfo;
    private int secFunc;
    private int enableRemote;
    private int enableDelete;
    private int enableEdit;
    private int type;
    private String solarPower;
    /**
     * This is the only path from the outer object into the statistics tree. It is null on a fresh
     * object, so a chained call such as getDeviceStatisticsData().getPvList() throws
     * NullPointerException unless this field was set first.
     */
    private DeviceStatisticsDataBean deviceStatisticsData;
    private int isHistory;
    private int enableModuleSn;
    private int enableDisplayFw;
    private int enableMasterMCUFw;
    private int enableBluePassword;
    /**
     * Stored and returned unchanged. The enableBluePassword switch above is a separate int with no
     * link to this field, so a non-zero switch with a null string, or the reverse, is accepted.
     */
    private String bluePassword;
    private String acCouplingFunction;
    private String displayFw;
    private String batteryLevelName;
    private int ifCMPDevice;
    private String moduleSignal;
    private int isShowModuleSignal;
    private int enableGridPowerChart;
    private int tableType;
    private String lcdSwVersion;
    private String lcdHwVersion;
    private String invTemp;
    private int showInvTemp;
    private int ifBindEManager;
    private int enableGridEnergyChart;
    private int ifCH2Device;
    /**
     * This int sits on the outer class, while totalLoadPowerwatt, the text it is named after,
     * lives in DeviceStatisticsDataBean. The two are set on their own, and no code here ties one
     * to the other.
     */
    private int totalLoadPowerwattHidden;
    /**
     * The element type AfciListBean is a nested class of this outer class. Code outside refers to
     * it as GetInverterDetailResponse.AfciListBean.
     */
    private List<AfciListBean> afciInfoList;
    private int enableShowUpgradeBtn;

    /**
     * The accessors do not follow the order in which the fields are declared. When adding or
     * renaming a field, find its getter and setter by name rather than by position.
     */
    public int getIfBindEManager() {
        return ifBindEManager;
    }

    public void setIfBindEManager(int ifBindEManager) {
        this.ifBindEManager = ifBindEManager;
    }

    public int getShowInvTemp() {
        return showInvTemp;
    }

    public void setShowInvTemp(int showInvTemp) {
        this.showInvTemp = showInvTemp;
    }

    public String getInvTemp() {
        return invTemp;
    }

    public void setInvTemp(String invTemp) {
        this.invTemp = invTemp;
    }

    public int getTotalLoadPowerwattHidden() {
        return totalLoadPowerwattHidden;
    }

    public void setTotalLoadPowerwattHidden(int totalLoadPowerwattHidden) {
        this.totalLoadPowerwattHidden = totalLoadPowerwattHidden;
    }

    public String getLcdSwVersion() {
        return lcdSwVersion;
    }

    public void setLcdSwVersion(String lcdSwVersion) {
        this.lcdSwVersion = lcdSwVersion;
    }

    public String getLcdHwVersion() {
        return lcdHwVersion;
    }

    public void setLcdHwVersion(String lcdHwVersion) {
        this.lcdHwVersion = lcdHwVersion;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getEnableGridEnergyChart() {
        return enableGridEnergyChart;
    }

    public void setEnableGridEnergyChart(int enableGridEnergyChart) {
        this.enableGridEnergyChart = enableGridEnergyChart;
    }

    public int getEnableGridPowerChart() {
        return enableGridPowerChart;
    }

    public void setEnableGridPowerChart(int enableGridPowerChart) {
        this.enableGridPowerChart = enableGridPowerChart;
    }

    public int getIsShowModuleSignal() {
        return isShowModuleSignal;
    }

    public void setIsShowModuleSignal(int isShowModuleSignal) {
        this.isShowModuleSignal = isShowModuleSignal;
    }

    public String getModuleSignal() {
        return moduleSignal;
    }

    public void setModuleSignal(String moduleSignal) {
        this.moduleSignal = moduleSignal;
    }

    public int getIfCH2Device() {
        return ifCH2Device;
    }

    public void setIfCH2Device(int ifCH2Device) {
        this.ifCH2Device = ifCH2Device;
    }

    public String getBatteryLevelName() {
        return batteryLevelName;
    }

    public void setBatteryLevelName(String batteryLevelName) {
        this.batteryLevelName = batteryLevelName;
    }

    public int getIfCMPDevice() {
        return ifCMPDevice;
    }

    public void setIfCMPDevice(int ifCMPDevice) {
        this.ifCMPDevice = ifCMPDevice;
    }

    public String getAliases() {
        return aliases;
    }

    public void setAliases(String aliases) {
        this.aliases = aliases;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Returns the stored object itself, not a copy. Changes made through the returned reference
     * are visible to every other holder of this response.
     */
    public DeviceStatisticsDataBean getDeviceStatisticsData() {
        return deviceStatisticsData;
    }

    /**
     * Keeps the argument reference as given. A later change to the passed object shows through
     * this getter, and passing null detaches the whole statistics tree.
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

    public int getEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(int enableDelete) {
        this.enableDelete = enableDelete;
    }

    public int getEnableEdit() {
        return enableEdit;
    }

    public void setEnableEdit(int enableEdit) {
        this.enableEdit = enableEdit;
    }

    public int getEnableRemote() {
        return enableRemote;
    }

    public void setEnableRemote(int enableRemote) {
        this.enableRemote = enableRemote;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setIsHistory(int isHistory) {
        this.isHistory = isHistory;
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

    public String getModuleSn() {
        return moduleSn;
    }

    public void setModuleSn(String moduleSn) {
        this.moduleSn = moduleSn;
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

    public String getRatePower() {
        return ratePower;
    }

    public void setRatePower(String ratePower) {
        this.ratePower = ratePower;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public String getSolarPower() {
        return solarPower;
    }

    public void setSolarPower(String solarPower) {
        this.solarPower = solarPower;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getEnableBatteryInfo() {
        return enableBatteryInfo;
    }

    public void setEnableBatteryInfo(int enableBatteryInfo) {
        this.enableBatteryInfo = enableBatteryInfo;
    }

    public int getEnableCapacityBalanceChart() {
        return enableCapacityBalanceChart;
    }

    public void setEnableCapacityBalanceChart(int enableCapacityBalanceChart) {
        this.enableCapacityBalanceChart = enableCapacityBalanceChart;
    }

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

    public int getSecFunc() {
        return secFunc;
    }

    public void setSecFunc(int secFunc) {
        this.secFunc = secFunc;
    }

    public int getEnableModuleSn() {
        return enableModuleSn;
    }

    public void setEnableModuleSn(int enableModuleSn) {
        this.enableModuleSn = enableModuleSn;
    }

    public int getEnableDisplayFw() {
        return enableDisplayFw;
    }

    public void setEnableDisplayFw(int enableDisplayFw) {
        this.enableDisplayFw = enableDisplayFw;
    }

    public int getEnableMasterMCUFw() {
        return enableMasterMCUFw;
    }

    public void setEnableMasterMCUFw(int enableMasterMCUFw) {
        this.enableMasterMCUFw = enableMasterMCUFw;
    }

    public int getEnableBluePassword() {
        return enableBluePassword;
    }

    public void setEnableBluePassword(int enableBluePassword) {
        this.enableBluePassword = enableBluePassword;
    }

    public String getBluePassword() {
        return bluePassword;
    }

    public void setBluePassword(String bluePassword) {
        this.bluePassword = bluePassword;
    }

    public String getAcCouplingFunction() {
        return acCouplingFunction;
    }

    public void setAcCouplingFunction(String acCouplingFunction) {
        this.acCouplingFunction = acCouplingFunction;
    }

    /**
     * Returns the live list, or null if it was never set. Adding or removing elements through the
     * result changes this object's contents directly.
     */
    public List<AfciListBean> getAfciInfoList() {
        return afciInfoList;
    }

    /**
     * Stores the caller's list without copying it. The caller and this object share one list from
     * then on.
     */
    public void setAfciInfoList(List<AfciListBean> afciInfoList) {
        this.afciInfoList = afciInfoList;
    }

    public int getEnableShowUpgradeBtn() {
        return enableShowUpgradeBtn;
    }

    public void setEnableShowUpgradeBtn(int enableShowUpgradeBtn) {
        this.enableShowUpgradeBtn = enableShowUpgradeBtn;
    }

    /**
     * A static nested class, so it can be created without an outer instance. It declares the
     * channel, grid, load and battery record types inside itself. The other types its fields use
     * (meter, load data, coupling, group and meter-list records) are members of the outer class,
     * which this class reaches by simple name because the enclosing class's members are in scope.
     */
    public static class DeviceStatisticsDataBean {

        /**
         * Separate from the outer class's updateDate. The two strings can differ, and nothing here
         * chooses between them.
         */
        private String updateDate;
        private String deviceSn;
        private String monthPvEnergy;
        private String powerNow;
        private String todayPvEnergy;
        /**
         * The type is the outer-level MeterVoBean, not a member of this class. Outside code must
         * name it GetInverterDetailResponse.MeterVoBean, not DeviceStatisticsDataBean.MeterVoBean.
         */
        private MeterVoBean meterVo;
        private LoadDataBean loadData;
        private AcCoupleData acCoupleData;
        /**
         * Its elements are LoadListBean, declared inside this class. LoadDataBean's lists use the
         * outer GridLoadListBean, which has the same fields but is a different type, so the lists
         * cannot be assigned to each other.
         */
        private List<LoadListBean> loadList;
        private List<PvListBean> pvList;
        private List<GridListBean> gridList;
        private List<BatteryListBean> batteryList;
        /**
         * Both values are plain ints, and no code relates them. A zero isParallel alongside a
         * non-zero parallelId is stored as given.
         */
        private int isParallel;
        private int parallelId;
        /**
         * The parall strings are set on their own and are not derived from pvList, gridList,
         * loadList or batteryList. Nothing here sums the lists, so a screen that shows both a
         * total and its parts can show numbers that do not add up.
         */
        private String parallBatPower;
        private String parallGridPower;
        private String parallLoadPower;
        private String parallPVPower;
        private String parallSOC;
        private int showParallelLoad;
        /**
         * This int is the only online marker in this class. The outer runningState is a separate
         * int, and neither field is read to set the other.
         */
        private int isOnline;
        private String totalFeedinEnergy;
        private String totalLoadEnergy;
        private String totalLoadSelfConsumedEnergy;
        private String totalPvEnergy;
        private String totalPvSelfConsumedEnergy;
        private String totalSellEnergy;
        private String totalBatChgEnergy;
        private String totalBatDisEnergy;
        private String totalLoadPowerwatt;
        /**
         * BatteryListBean has fields with the same names, batEnergyPercent and batPower. These
         * top-level copies are independent, with no averaging or summing over batteryList.
         */
        private String batEnergyPercent;
        private String batPower;
        private int isShowBatElectronic;
        /**
         * The element type is the outer-level DcdcGroupBatteryListBean. The dcdcSupport int below
         * is not checked against this list, so the list can be null while dcdcSupport is non-zero.
         */
        private List<DcdcGroupBatteryListBean> dcdcGroupBatteryList;
        private int dcdcSupport;
        private String dcdcTotalPower;
        private int enableShowVAW;
        private int ifShowMeterA;
        private int ifShowMeterB;
        private int showBatSoc;
        /**
         * The getters and setters for these two fields are spelled with a lowercase letter right
         * after get and set, getaMeterStatus and setaMeterStatus. Renaming either field or method
         * changes the exact names callers use.
         */
        private int aMeterStatus;
        private int bMeterStatus;

        /**
         * The two show switches and the two status ints are independent of each other and of
         * meterAList and meterBList. A non-zero switch does not guarantee that the matching list
         * is set.
         */
        public int getIfShowMeterA() {
            return ifShowMeterA;
        }

        public void setIfShowMeterA(int ifShowMeterA) {
            this.ifShowMeterA = ifShowMeterA;
        }

        public int getIfShowMeterB() {
            return ifShowMeterB;
        }

        public void setIfShowMeterB(int ifShowMeterB) {
            this.ifShowMeterB = ifShowMeterB;
        }

        /**
         * The name has no capital after get, unlike the neighbouring accessors. Callers must use
         * this exact spelling.
         */
        public int getaMeterStatus() {
            return aMeterStatus;
        }

        public void setaMeterStatus(int aMeterStatus) {
            this.aMeterStatus = aMeterStatus;
        }

        public int getbMeterStatus() {
            return bMeterStatus;
        }

        public void setbMeterStatus(int bMeterStatus) {
            this.bMeterStatus = bMeterStatus;
        }

        /**
         * These two fields are declared here, between the methods, rather than with the other
         * fields. Java gives instance fields the same defaults wherever they appear, so both start
         * as null.
         */
        private List<MeterABListBean> meterAList;
        private List<MeterABListBean> meterBList;

        public LoadDataBean getLoadData() {
            return loadData;
        }

        public void setLoadData(LoadDataBean loadData) {
            this.loadData = loadData;
        }

        /**
         * This list form and MeterVoBean's numbered fields can both carry meter A values. Nothing
         * here converts one into the other, so a reader must choose a source and fall back to the
         * other only where that source is null.
         */
        public List<MeterABListBean> getMeterAList() {
            return meterAList;
        }

        public void setMeterAList(List<MeterABListBean> meterAList) {
            this.meterAList = meterAList;
        }

        public List<MeterABListBean> getMeterBList() {
            return meterBList;
        }

        public void setMeterBList(List<MeterABListBean> meterBList) {
            this.meterBList = meterBList;
        }

        public int getShowBatSoc() {
            return showBatSoc;
        }

        public void setShowBatSoc(int showBatSoc) {
            this.showBatSoc = showBatSoc;
        }

        public AcCoupleData getAcCoupleData() {
            return acCoupleData;
        }

        public void setAcCoupleData(AcCoupleData acCoupleData) {
            this.acCoupleData = acCoupleData;
        }

        /**
         * Returns the flat meter holder, or null when none was set. Its numbered fields are
         * independent of the meterAList and meterBList elements.
         */
        public MeterVoBean getMeterVo() {
            return meterVo;
        }

        public void setMeterVo(MeterVoBean meterVo) {
            this.meterVo = meterVo;
        }

        public int getIsParallel() {
            return isParallel;
        }

        public void setIsParallel(int isParallel) {
            this.isParallel = isParallel;
        }

        public int getParallelId() {
            return parallelId;
        }

        public void setParallelId(int parallelId) {
            this.parallelId = parallelId;
        }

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

        public int getIsShowBatElectronic() {
            return isShowBatElectronic;
        }

        public void setIsShowBatElectronic(int isShowBatElectronic) {
            this.isShowBatElectronic = isShowBatElectronic;
        }

        /**
         * The list keeps whatever order the setter received. batteryNo inside each element is not
         * used here for sorting or lookup, so list position and batteryNo can disagree.
         */
        public List<BatteryListBean> getBatteryList() {
            return batteryList;
        }

        public void setBatteryList(List<BatteryListBean> batteryList) {
            this.batteryList = batteryList;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public List<GridListBean> getGridList() {
            return gridList;
        }

        public void setGridList(List<GridListBean> gridList) {
            this.gridList = gridList;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public String getPowerNow() {
            return powerNow;
        }

        public void setPowerNow(String powerNow) {
            this.powerNow = powerNow;
        }

        /**
         * The list is returned as stored. pvNo is not used for ordering, and nothing removes
         * duplicates, so two elements with the same pvNo can both be present.
         */
        public List<PvListBean> getPvList() {
            return pvList;
        }

        public void setPvList(List<PvListBean> pvList) {
            this.pvList = pvList;
        }

        public String getMonthPvEnergy() {
            return monthPvEnergy;
        }

        public void setMonthPvEnergy(String monthPvEnergy) {
            this.monthPvEnergy = monthPvEnergy;
        }

        public String getTodayPvEnergy() {
            return todayPvEnergy;
        }

        public void setTodayPvEnergy(String todayPvEnergy) {
            this.todayPvEnergy = todayPvEnergy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public List<LoadListBean> getLoadList() {
            return loadList;
        }

        public void setLoadList(List<LoadListBean> loadList) {
            this.loadList = loadList;
        }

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

        public String getTotalLoadSelfConsumedEnergy() {
            return totalLoadSelfConsumedEnergy;
        }

        public void setTotalLoadSelfConsumedEnergy(String totalLoadSelfConsumedEnergy) {
            this.totalLoadSelfConsumedEnergy = totalLoadSelfConsumedEnergy;
        }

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
         * This is text, while the matching hidden switch is an int on the outer class. A reader
         * has to take the two getters from two objects, for example
         * response.getTotalLoadPowerwattHidden() and
         * response.getDeviceStatisticsData().getTotalLoadPowerwatt().
         */
        public String getTotalLoadPowerwatt() {
            return totalLoadPowerwatt;
        }

        public void setTotalLoadPowerwatt(String totalLoadPowerwatt) {
            this.totalLoadPowerwatt = totalLoadPowerwatt;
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

        public List<DcdcGroupBatteryListBean> getDcdcGroupBatteryList() {
            return dcdcGroupBatteryList;
        }

        public void setDcdcGroupBatteryList(List<DcdcGroupBatteryListBean> dcdcGroupBatteryList) {
            this.dcdcGroupBatteryList = dcdcGroupBatteryList;
        }

        public int getDcdcSupport() {
            return dcdcSupport;
        }

        public void setDcdcSupport(int dcdcSupport) {
            this.dcdcSupport = dcdcSupport;
        }

        public int getEnableShowVAW() {
            return enableShowVAW;
        }

        public void setEnableShowVAW(int enableShowVAW) {
            this.enableShowVAW = enableShowVAW;
        }

        public String getDcdcTotalPower() {
            return dcdcTotalPower;
        }

        public void setDcdcTotalPower(String dcdcTotalPower) {
            this.dcdcTotalPower = dcdcTotalPower;
        }

        public int getShowParallelLoad() {
            return showParallelLoad;
        }

        public void setShowParallelLoad(int showParallelLoad) {
            this.showParallelLoad = showParallelLoad;
        }

        /**
         * One element of pvList. It has exactly four numbered string-current fields, so a fifth
         * would need a new field, getter and setter; there is no array to index.
         */
        public static class PvListBean {

            /**
             * Not checked for uniqueness or range. It defaults to 0 when unset, so an element that
             * was never numbered looks the same as one numbered 0.
             */
            private int pvNo;
            private String pvcurr;
            private String pvpower;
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

            public String getPvpower() {
                return pvpower;
            }

            public void setPvpower(String pvpower) {
                this.pvpower = pvpower;
            }

            /**
             * Each numbered getter reads only its own field. To loop over the four, a caller must
             * call the four getters in turn, for example collecting getPvstrcurr1() through
             * getPvstrcurr4() into a list and skipping nulls.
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
         * One element of gridList. gridNo is an int and gridName is text, and nothing here links
         * the two.
         */
        public static class GridListBean {

            private String gridName;
            private String gridCurr;
            private String gridFreq;
            /**
             * Unset, this reads 0, like every other int field. Nothing enforces distinct values
             * across the list.
             */
            private int gridNo;
            private String gridPowerwatt;
            private String gridVolt;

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

        /**
         * One element of loadList. It has the same six fields as the outer GridLoadListBean, but
         * moving values between the two types means copying field by field, because neither
         * extends or converts to the other.
         */
        public static class LoadListBean {

            private int loadNo;
            private String outCurr;
            private String outFreq;
            /**
             * The VA and watt values are separate strings, and no ratio between them is computed
             * or checked here.
             */
            private String outPowerVA;
            private String outPowerWatt;
            private String outVolt;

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
         * One element of batteryList. It mixes String readings with int codes and one boolean.
         * Each field is independent, and none is computed from another.
         */
        public static class BatteryListBean {

            private String batCapacity;
            private String batCurrent;
            private String batCyclenum;
            private String batEnergyPercent;
            private String batModule;
            private String batPower;
            /**
             * Held as text, like batEnergyPercent. Nothing keeps the two related, so both can be
             * set to different values.
             */
            private String batSoc;
            private String batSoh;
            private String batTemperature;
            private int batType;
            private String batVoltage;
            /**
             * Stored as any int. Nothing here maps its values to meanings, so a caller that
             * branches on it should handle values it does not expect.
             */
            private int batteryDirection;
            private int batteryNo;
            private String bmsSn;
            private String dataTime;
            /**
             * Kept apart from batCapacity, and no unit conversion happens here. A caller showing
             * capacity has to read both getters.
             */
            private String unitOfCapacity;
            private String updateDate;
            /**
             * This is separate from the outer runningState and is set per element. Each battery
             * can carry its own value.
             */
            private int runningState;
            /**
             * The only boolean field in the file. It defaults to false, so an element that never
             * had it set does not hide anything.
             */
            private boolean shouldHideBatteryCapacity;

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

            public String getBatCyclenum() {
                return batCyclenum;
            }

            public void setBatCyclenum(String batCyclenum) {
                this.batCyclenum = batCyclenum;
            }

            public String getBatEnergyPercent() {
                return batEnergyPercent;
            }

            public void setBatEnergyPercent(String batEnergyPercent) {
                this.batEnergyPercent = batEnergyPercent;
            }

            public String getBatModule() {
                return batModule;
            }

            public void setBatModule(String batModule) {
                this.batModule = batModule;
            }

            public String getBatPower() {
                return batPower;
            }

            public void setBatPower(String batPower) {
                this.batPower = batPower;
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

            public int getBatType() {
                return batType;
            }

            public void setBatType(int batType) {
                this.batType = batType;
            }

            public String getBatVoltage() {
                return batVoltage;
            }

            public void setBatVoltage(String batVoltage) {
                this.batVoltage = batVoltage;
            }

            public int getBatteryDirection() {
                return batteryDirection;
            }

            public void setBatteryDirection(int batteryDirection) {
                this.batteryDirection = batteryDirection;
            }

            public int getBatteryNo() {
                return batteryNo;
            }

            public void setBatteryNo(int batteryNo) {
                this.batteryNo = batteryNo;
            }

            public String getBmsSn() {
                return bmsSn;
            }

            public void setBmsSn(String bmsSn) {
                this.bmsSn = bmsSn;
            }

            /**
             * The declared return type is Object although the field and setter use String. A
             * caller must cast the result, for example (String) battery.getDataTime(), before
             * using string methods; the cast works for any value set here because the setter
             * accepts only String or null.
             */
            public Object getDataTime() {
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

            /**
             * Also returns Object, unlike the String-returning getUpdateDate of the outer class
             * and DeviceStatisticsDataBean. Generic code that expects String from every
             * getUpdateDate needs a cast here.
             */
            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public int getRunningState() {
                return runningState;
            }

            public void setRunningState(int runningState) {
                this.runningState = runningState;
            }

            /**
             * The boolean getter uses the is prefix, isShouldHideBatteryCapacity, while every
             * other getter in the file uses get. Reflection or naming code must allow for both
             * forms.
             */
            public boolean isShouldHideBatteryCapacity() {
                return shouldHideBatteryCapacity;
            }

            public void setShouldHideBatteryCapacity(boolean shouldHideBatteryCapacity) {
                this.shouldHideBatteryCapacity = shouldHideBatteryCapacity;
            }
        }
    }

    /**
     * Declared at outer level, so outside code writes GetInverterDetailResponse.LoadDataBean.
     * DeviceStatisticsDataBean links to it through its loadData field.
     */
    public static class LoadDataBean {
        private String systotalloadwatt;
        /**
         * An int set separately from the systotalloadwatt text beside it. The text is stored and
         * returned whatever this int holds.
         */
        private int systotalloadwattHidden;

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
         * Declared after the methods above them. Both lists share the element type
         * GridLoadListBean, and each starts null and is set on its own, so one can be set while
         * the other stays null.
         */
        private List<GridLoadListBean> onGridLoadList;
        private List<GridLoadListBean> outGridLoadList;

        /**
         * Returns the stored list directly. Nothing merges it with outGridLoadList, and loadNo
         * values may repeat across the two lists.
         */
        public List<GridLoadListBean> getOnGridLoadList() {
            return onGridLoadList;
        }

        public void setOnGridLoadList(List<GridLoadListBean> onGridLoadList) {
            this.onGridLoadList = onGridLoadList;
        }

        public List<GridLoadListBean> getOutGridLoadList() {
            return outGridLoadList;
        }

        public void setOutGridLoadList(List<GridLoadListBean> outGridLoadList) {
            this.outGridLoadList = outGridLoadList;
        }
    }

    /**
     * The element type for both LoadDataBean lists. It has the same six fields as
     * DeviceStatisticsDataBean.LoadListBean, but the two types are unrelated.
     */
    public static class GridLoadListBean {

        private int loadNo;
        private String outCurr;
        private String outFreq;
        private String outPowerVA;
        private String outPowerWatt;
        private String outVolt;

        public int getLoadNo() {
            return loadNo;
        }

        /**
         * loadNo takes any int, with no check for duplicates within or across lists.
         */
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
     * One element of DeviceStatisticsDataBean's dcdcGroupBatteryList. Its three totals are text
     * and are not compared with the parent's dcdcTotalPower.
     */
    public static class DcdcGroupBatteryListBean {

        /**
         * An int with no range check; it defaults to 0 when unset.
         */
        private int batGroupNum;
        private String sysTotalCur;
        private String sysTotalPow;
        private String sysTotalVol;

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

        public String getSysTotalVol() {
            return sysTotalVol;
        }

        public void setSysTotalVol(String sysTotalVol) {
            this.sysTotalVol = sysTotalVol;
        }
    }

    /**
     * A flat holder with exactly three numbered slots for each quantity of meters A and B. Since
     * there is no array, picking a slot from a runtime number needs a switch or separate calls,
     * for example phase 2 of meter B power is getMeterBPowerwatt2().
     */
    public static class MeterVoBean {
        private String meterACurr1;
        private String meterACurr2;
        private String meterACurr3;
        private String meterAFreq1;
        private String meterAFreq2;
        private String meterAFreq3;

        private String meterAPowerFactor1;
        private String meterAPowerFactor2;
        private String meterAPowerFactor3;

        /**
         * Spelled Powerwatt with a lowercase w. AcCoupleData uses PowerWatt for its meter B
         * fields, so the two types do not share getter names.
         */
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
         * Each of these getters returns only its own string. No value is shared between the A and
         * B groups or with AcCoupleData.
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

    /**
     * One element of the outer afciInfoList. Every field is a String, so nothing here checks a
     * number or range.
     */
    public static class AfciListBean {
        private String deviceSn;
        /**
         * Text, not an int. Sorting elements by it compares characters, so "10" sorts before "9",
         * and a numeric order needs Integer.parseInt first, which throws NumberFormatException on
         * null-free non-numeric text.
         */
        private String index;
        private String deviceModel;
        private String deviceType;
        private String subType;
        /**
         * Used under this exact spelling, which also appears in its getter and setter. Renaming
         * the field alone leaves the accessor names as they are.
         */
        private String commProVeersion;
        private String swVersion;
        private String hwVersion;

        public String getDeviceSn() {
            return deviceSn;
        }

        public void setDeviceSn(String deviceSn) {
            this.deviceSn = deviceSn;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getCommProVeersion() {
            return commProVeersion;
        }

        public void setCommProVeersion(String commProVeersion) {
            this.commProVeersion = commProVeersion;
        }

        public String getSwVersion() {
            return swVersion;
        }

        public void setSwVersion(String swVersion) {
            this.swVersion = swVersion;
        }

        public String getHwVersion() {
            return hwVersion;
        }

        public void setHwVersion(String hwVersion) {
            this.hwVersion = hwVersion;
        }
    }

    /**
     * Declared at outer level and reached from DeviceStatisticsDataBean's acCoupleData. Its meter
     * B fields are separate from MeterVoBean's, even where the names are close.
     */
    public static class AcCoupleData {
        private String meterBCurr1;
        private String meterBCurr2;
        private String meterBCurr3;
        /**
         * Spelled PowerWatt with a capital W, unlike MeterVoBean's meterBPowerwatt fields. A
         * change to one spelling does not affect the other.
         */
        private String meterBPowerWatt1;
        private String meterBPowerWatt2;
        private String meterBPowerWatt3;
        private String meterBVolt1;
        private String meterBVolt2;
        private String meterBVolt3;
        /**
         * These parall energy and power strings are separate from DeviceStatisticsDataBean's
         * parall fields. None is derived from another here.
         */
        private String parallMonthPVMeterEnergy;
        private String parallTodayPVMeterEnergy;
        private String parallTotalPVMeterEnergy;
        private String parallTotalPVPower;
        private String parallYearPVMeterEnergy;
        /**
         * The only int in this class. Any value is stored, and it reads 0 when unset.
         */
        private int splitPhaseGridFlag;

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

        public String getMeterBPowerWatt1() {
            return meterBPowerWatt1;
        }

        public void setMeterBPowerWatt1(String meterBPowerWatt1) {
            this.meterBPowerWatt1 = meterBPowerWatt1;
        }

        public String getMeterBPowerWatt2() {
            return meterBPowerWatt2;
        }

        public void setMeterBPowerWatt2(String meterBPowerWatt2) {
            this.meterBPowerWatt2 = meterBPowerWatt2;
        }

        public String getMeterBPowerWatt3() {
            return meterBPowerWatt3;
        }

        public void setMeterBPowerWatt3(String meterBPowerWatt3) {
            this.meterBPowerWatt3 = meterBPowerWatt3;
        }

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

        public String getParallMonthPVMeterEnergy() {
            return parallMonthPVMeterEnergy;
        }

        public void setParallMonthPVMeterEnergy(String parallMonthPVMeterEnergy) {
            this.parallMonthPVMeterEnergy = parallMonthPVMeterEnergy;
        }

        public String getParallTodayPVMeterEnergy() {
            return parallTodayPVMeterEnergy;
        }

        public void setParallTodayPVMeterEnergy(String parallTodayPVMeterEnergy) {
            this.parallTodayPVMeterEnergy = parallTodayPVMeterEnergy;
        }

        public String getParallTotalPVMeterEnergy() {
            return parallTotalPVMeterEnergy;
        }

        public void setParallTotalPVMeterEnergy(String parallTotalPVMeterEnergy) {
            this.parallTotalPVMeterEnergy = parallTotalPVMeterEnergy;
        }

        public String getParallTotalPVPower() {
            return parallTotalPVPower;
        }

        public void setParallTotalPVPower(String parallTotalPVPower) {
            this.parallTotalPVPower = parallTotalPVPower;
        }

        public String getParallYearPVMeterEnergy() {
            return parallYearPVMeterEnergy;
        }

        public void setParallYearPVMeterEnergy(String parallYearPVMeterEnergy) {
            this.parallYearPVMeterEnergy = parallYearPVMeterEnergy;
        }

        public int getSplitPhaseGridFlag() {
            return splitPhaseGridFlag;
        }

        public void setSplitPhaseGridFlag(int splitPhaseGridFlag) {
            this.splitPhaseGridFlag = splitPhaseGridFlag;
        }
    }

    /**
     * The element type shared by meterAList and meterBList. Nothing inside an element records
     * which list it belongs to, so an element moved between lists changes meaning without any
     * field changing.
     */
    public static class MeterABListBean {
        private String curr;
        private String freq;
        private String powerFactor;
        private String powerWatt;
        /**
         * Not enforced to be unique or ordered. To process elements in seq order, a caller must
         * sort, for example list.sort(Comparator.comparingInt(MeterABListBean::getSeq)), because
         * the list keeps insertion order.
         */
        private int seq;
        /**
         * Each element carries its own totalPowerWatt text. Nothing checks that elements in the
         * same list agree on it or that it equals the sum of their powerWatt values.
         */
        private String totalPowerWatt;
        private String volt;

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
}
