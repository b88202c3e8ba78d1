/*
 * Holds the battery view for a single device as mutable fields, each read and written through a
 * matching getter and setter, with no checks on what is stored. Scalar readings are plain String
 * or int values. Per-battery entries and per-group health figures sit in lists of the nested
 * static classes. A list of the label/value entry type appears both at the top level and inside
 * each per-battery entry. The only derived value is isHideStrategyConfig, which reads
 * ifHideStrategyConfig. No call order is required: an unset object field stays null and an unset
 * int stays 0.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetOneDeviceBatteryInfoResponse {
    /**
     * Stored as a raw int rather than a boolean, so any value is kept as given. An instance that
     * was never filled reads 0 here, the same as an explicit 0, so callers that test it must pick
     * their own meaning for other values.
     */
    private int canModifyBatCapacity;

    public int getCanModifyBatCapacity() {
        return canModifyBatCapacity;
    }

    public void setCanModifyBatCapacity(int canModifyBatCapacity) {
        this.canModifyBatCapacity = canModifyBatCapacity;
    }


    /**
     * 是否显示电池容量
     */
    private int showBatCapacity;

    public int getShowBatCapacity() {
        return showBatCapacity;
    }

    public void setShowBatCapacity(int showBatCapacity) {
        this.showBatCapacity = showBatCapacity;
    }

    /**
     * Per-battery entries, each BatteryBtnBean carrying its own baseBatteryBtnBeanList, so the
     * data is two levels deep. The getter returns the stored reference itself, so a caller that
     * adds to or clears it changes this object. It stays null until the setter is called.
     */
    private List<BatteryBtnBean> batteryBtnBeanIconList;

    public List<BatteryBtnBean> getBatteryBtnBeanIconList() {
        return batteryBtnBeanIconList;
    }

    public void setBatteryBtnBeanIconList(List<BatteryBtnBean> batteryBtnBeanIconList) {
        this.batteryBtnBeanIconList = batteryBtnBeanIconList;
    }

    /**
     * This showHeating is separate from the showHeating in each BatteryBtnBean; both are plain
     * ints that default to 0, and this class never reconciles them.
     */
    private int showHeating;

    public int getShowHeating() {
        return showHeating;
    }

    public void setShowHeating(int showHeating) {
        this.showHeating = showHeating;
    }

    private int showNewBatteryFlag;

    public int getShowNewBatteryFlag() {
        return showNewBatteryFlag;
    }

    public void setShowNewBatteryFlag(int showNewBatteryFlag) {
        this.showNewBatteryFlag = showNewBatteryFlag;
    }

    /**
     * 是否按电站查询电池
     */
    private int queryBatByPlant;

    public int getQueryBatByPlant() {
        return queryBatByPlant;
    }

    public void setQueryBatByPlant(int queryBatByPlant) {
        this.queryBatByPlant = queryBatByPlant;
    }

    /**
     * 储能逆变器类型标识
     */
    private int invTypeCode;

    public int getInvTypeCode() {
        return invTypeCode;
    }

    public void setInvTypeCode(int invTypeCode) {
        this.invTypeCode = invTypeCode;
    }

    private int showBatSoc;

    public int getShowBatSoc() {
        return showBatSoc;
    }

    public void setShowBatSoc(int showBatSoc) {
        this.showBatSoc = showBatSoc;
    }

    /**
     * Free text kept as received; it is null until set, so a caller showing it must handle the
     * missing case.
     */
    private String calculateTips;

    public String getCalculateTips() {
        return calculateTips;
    }

    public void setCalculateTips(String calculateTips) {
        this.calculateTips = calculateTips;
    }

    /**
     * One BatteryGroupHealthBean per battery group; nothing here sorts the list or checks that
     * groupIndex values are unique or match list positions.
     */
    private List<BatteryGroupHealthBean> batteryGroupHealthList;

    public List<BatteryGroupHealthBean> getBatteryGroupHealthList() {
        return batteryGroupHealthList;
    }

    public void setBatteryGroupHealthList(List<BatteryGroupHealthBean> batteryGroupHealthList) {
        this.batteryGroupHealthList = batteryGroupHealthList;
    }

    /**
     * AI储能模式
     */
    private int aiSavingSwitch;

    public int getAiSavingSwitch() {
        return aiSavingSwitch;
    }

    public void setAiSavingSwitch(int aiSavingSwitch) {
        this.aiSavingSwitch = aiSavingSwitch;
    }

    private String userModeName;

    public String getUserModeName() {
        return userModeName;
    }

    public void setUserModeName(String userModeName) {
        this.userModeName = userModeName;
    }

    /**
     * 用户使用模式
     */
    private int userMode;

    public int getUserMode() {
        return userMode;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    /**
     * Same element type as the list inside each BatteryBtnBean, but the two are separate
     * references, and nothing here keeps them in step or copies one into the other.
     */
    private List<BaseBatteryBtnBeanListBean> baseBatteryBtnBeanList;

    public List<BaseBatteryBtnBeanListBean> getBaseBatteryBtnBeanList() {
        return baseBatteryBtnBeanList;
    }

    public void setBaseBatteryBtnBeanList(List<BaseBatteryBtnBeanListBean> baseBatteryBtnBeanList) {
        this.baseBatteryBtnBeanList = baseBatteryBtnBeanList;
    }

    /**
     * The readings from here through usableBatCapacity are held as String, so this class does no
     * number parsing, rounding or unit conversion. A caller that needs a number must parse it and
     * handle null or non-numeric text itself. Nothing links a reading to unitOfCapacity or
     * unitOfTemperature, so pairing a value with its unit is left to the caller.
     */
    private String batCapacity;

    private String batCurrent;

    private String batEnergyPercent;

    private String batPower;

    private String batSoh;

    private String batTemperature;

    private String batVoltage;

    /**
     * batnum and batteryQuantity are two separate ints; no code here keeps them equal to each
     * other or to the size of batteryBtnBeanIconList or batteryGroupHealthList.
     */
    private int batnum;

    private String batteryDirection;

    private int batteryQuantity;

    private String batteryWorkTime;

    private String deviceSn;

    private int factory;

    /**
     * runningState is a raw int code with no mapping here; both this field and the per-battery
     * runningState in BatteryBtnBean default to 0 when unset.
     */
    private int runningState;

    private String solutioUrl;

    private String type;

    private String unitOfCapacity;

    private String unitOfTemperature;

    /**
     * updateDate is kept as text; no parsing or time-zone handling happens in this class.
     */
    private String updateDate;

    private String usableBatCapacity;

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

    public int getBatnum() {
        return batnum;
    }

    public void setBatnum(int batnum) {
        this.batnum = batnum;
    }

    public String getBatteryDirection() {
        return batteryDirection;
    }

    public void setBatteryDirection(String batteryDirection) {
        this.batteryDirection = batteryDirection;
    }

    public int getBatteryQuantity() {
        return batteryQuantity;
    }

    public void setBatteryQuantity(int batteryQuantity) {
        this.batteryQuantity = batteryQuantity;
    }

    public String getBatteryWorkTime() {
        return batteryWorkTime;
    }

    public void setBatteryWorkTime(String batteryWorkTime) {
        this.batteryWorkTime = batteryWorkTime;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getFactory() {
        return factory;
    }

    public void setFactory(int factory) {
        this.factory = factory;
    }

    public int getRunningState() {
        return runningState;
    }

    public void setRunningState(int runningState) {
        this.runningState = runningState;
    }

    public String getSolutioUrl() {
        return solutioUrl;
    }

    public void setSolutioUrl(String solutioUrl) {
        this.solutioUrl = solutioUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitOfCapacity() {
        return unitOfCapacity;
    }

    public void setUnitOfCapacity(String unitOfCapacity) {
        this.unitOfCapacity = unitOfCapacity;
    }

    public String getUnitOfTemperature() {
        return unitOfTemperature;
    }

    public void setUnitOfTemperature(String unitOfTemperature) {
        this.unitOfTemperature = unitOfTemperature;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUsableBatCapacity() {
        return usableBatCapacity;
    }

    public void setUsableBatCapacity(String usableBatCapacity) {
        this.usableBatCapacity = usableBatCapacity;
    }

    /**
     * 是否高压电池
     */
    private int isHighVolt;

    /**
     * Returns the raw int rather than a boolean, so a caller comparing it must choose which values
     * count as true; no helper like isHideStrategyConfig exists for this flag.
     */
    public int getIsHighVolt() {
        return isHighVolt;
    }

    public void setIsHighVolt(int isHighVolt) {
        this.isHighVolt = isHighVolt;
    }

    private int isRealGroup;

    public int getIsRealGroup() {
        return isRealGroup;
    }

    public void setIsRealGroup(int isRealGroup) {
        this.isRealGroup = isRealGroup;
    }

    /**
     * 本机电池是否并接
     */
    private int isParallel;

    public int getIsParallel() {
        return isParallel;
    }

    public void setIsParallel(int isParallel) {
        this.isParallel = isParallel;
    }

    /**
     * 电池品牌
     */
    private String batteryBrand;

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    /**
     * 是否开启选择电池数量权限
     */
    private int enableBatteryQuantity;

    public int getEnableBatteryQuantity() {
        return enableBatteryQuantity;
    }

    public void setEnableBatteryQuantity(int enableBatteryQuantity) {
        this.enableBatteryQuantity = enableBatteryQuantity;
    }

    /**
     * 是否开启分析
     */
    private int enableAnalyse;

    public int getEnableAnalyse() {
        return enableAnalyse;
    }

    public void setEnableAnalyse(int enableAnalyse) {
        this.enableAnalyse = enableAnalyse;
    }

    /**
     * 是否使用设备上报数据进行设置
     */
    private int useDeviceStrategy;

    public int getUseDeviceStrategy() {
        return useDeviceStrategy;
    }

    public void setUseDeviceStrategy(int useDeviceStrategy) {
        this.useDeviceStrategy = useDeviceStrategy;
    }


    /**
     * 是否是b3的老电池协议
     */
    private int b3BatteryOldProtocol;

    public int getB3BatteryOldProtocol() {
        return b3BatteryOldProtocol;
    }

    public void setB3BatteryOldProtocol(int b3BatteryOldProtocol) {
        this.b3BatteryOldProtocol = b3BatteryOldProtocol;
    }

    /**
     * 是否在策略配置时候隐藏 1=需要隐藏
     */
    private int ifHideStrategyConfig;

    public int getIfHideStrategyConfig() {
        return ifHideStrategyConfig;
    }

    public void setIfHideStrategyConfig(int ifHideStrategyConfig) {
        this.ifHideStrategyConfig = ifHideStrategyConfig;
    }

    /**
     * Derived view of ifHideStrategyConfig that is true only for exactly 1: for example 1 gives
     * true, while 0, 2 and -1 all give false, so an unset field reads as false. It reads the field
     * on every call, so a later setIfHideStrategyConfig changes its answer.
     */
    public boolean isHideStrategyConfig() {
        return ifHideStrategyConfig == 1;
    }

    /**
     * Label/value entry used both in the top-level baseBatteryBtnBeanList and in each
     * BatteryBtnBean. Being static, it is created without an outer instance. value and unit are
     * separate Strings, so a caller that shows them together must join them and handle either
     * being null.
     */
    public static class BaseBatteryBtnBeanListBean {
        /**
         * 提示
         */
        private String tips;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * 类型
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * 图标
         */
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * 名称
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * 单位
         */
        private String unit;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * 值
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }

    /**
     * Per-battery entry held in batteryBtnBeanIconList. Several of its fields share names and
     * types with top-level fields (showHeating, batteryBrand, unitOfCapacity, batEnergyPercent,
     * batteryWorkTime, runningState, usableBatCapacity), but they are separate storage, so setting
     * one level never changes the other. Fields declared after their accessors are still ordinary
     * members and behave the same way.
     */
    public static class BatteryBtnBean {
        private String batteryName;

        public String getBatteryName() {
            return batteryName;
        }

        public void setBatteryName(String batteryName) {
            this.batteryName = batteryName;
        }

        private int showHeating;

        public String getBatteryBrand() {
            return batteryBrand;
        }

        public void setBatteryBrand(String batteryBrand) {
            this.batteryBrand = batteryBrand;
        }

        private String batteryBrand;

        public int getShowHeating() {
            return showHeating;
        }

        public void setShowHeating(int showHeating) {
            this.showHeating = showHeating;
        }

        private String unitOfCapacity;

        public String getUnitOfCapacity() {
            return unitOfCapacity;
        }

        public void setUnitOfCapacity(String unitOfCapacity) {
            this.unitOfCapacity = unitOfCapacity;
        }

        /**
         * Nested label/value list for this one battery; like the top-level lists it is stored and
         * returned by reference, and it is null until set.
         */
        private List<BaseBatteryBtnBeanListBean> baseBatteryBtnBeanList;

        public List<BaseBatteryBtnBeanListBean> getBaseBatteryBtnBeanList() {
            return baseBatteryBtnBeanList;
        }

        public void setBaseBatteryBtnBeanList(List<BaseBatteryBtnBeanListBean> baseBatteryBtnBeanList) {
            this.baseBatteryBtnBeanList = baseBatteryBtnBeanList;
        }

        private String batEnergyPercent;

        public String getBatEnergyPercent() {
            return batEnergyPercent;
        }

        public void setBatEnergyPercent(String batEnergyPercent) {
            this.batEnergyPercent = batEnergyPercent;
        }

        private String batteryWorkTime;

        public String getBatteryWorkTime() {
            return batteryWorkTime;
        }

        public void setBatteryWorkTime(String batteryWorkTime) {
            this.batteryWorkTime = batteryWorkTime;
        }

        private int runningState;

        public int getRunningState() {
            return runningState;
        }

        public void setRunningState(int runningState) {
            this.runningState = runningState;
        }

        private String usableBatCapacity;

        public String getUsableBatCapacity() {
            return usableBatCapacity;
        }

        public void setUsableBatCapacity(String usableBatCapacity) {
            this.usableBatCapacity = usableBatCapacity;
        }
    }

    /**
     * Health entry for one battery group in batteryGroupHealthList. Unlike the top-level batSoh,
     * which is a String, batSoh here is a double, so it can be compared numerically but has no
     * null state and reads 0.0 when unset. batSohName holds separate text for showing it.
     */
    public static class BatteryGroupHealthBean {
        /**
         * 某一组电池的SOH
         */
        private double batSoh;

        public double getBatSoh() {
            return batSoh;
        }

        public void setBatSoh(double batSoh) {
            this.batSoh = batSoh;
        }

        /**
         * 某一组电池的SohName，用于展示
         */
        private String batSohName;

        public String getBatSohName() {
            return batSohName;
        }

        public void setBatSohName(String batSohName) {
            this.batSohName = batSohName;
        }

        /**
         * 第几组电池的SOH
         */
        private int groupIndex;

        /**
         * groupIndex defaults to 0 when unset, so a missing index cannot be told apart from group
         * 0 by reading this value alone.
         */
        public int getGroupIndex() {
            return groupIndex;
        }

        public void setGroupIndex(int groupIndex) {
            this.groupIndex = groupIndex;
        }

        /**
         * 第几组电池的名字
         */
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

}
