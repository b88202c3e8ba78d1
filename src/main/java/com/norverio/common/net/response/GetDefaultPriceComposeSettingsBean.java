/*
 * Carries the defaults and limits for setting up an electricity price composition: minimum and
 * maximum counts for seasons, time slots and holidays, peak-power computation limits, and option
 * lists for seasons, time slots, cost items, tax types, measuring intervals and unit types. The
 * outer class and most nested beans are plain fields with getters and setters. CostComposeListBean
 * adds behaviour: string constants for cost types, price types and cost directions, predicates
 * that compare them against its fields, a null-tolerant mustSelect reading, and static builders
 * that turn codes into localized option lists.
 */
package com.norverio.common.net.response;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.ArrayList;
import java.util.List;

public class GetDefaultPriceComposeSettingsBean {

    /**
     * The low-peak power values are kept as strings, exactly as they were set.
     */
    private List<String> lowPeakPowerList;
    /**
     * These limits are plain ints, so a limit that was never set reads 0 and cannot be told apart
     * from a real zero.
     */
    private int maxPeakPowerComputeDays;
    private int maxPeakPowerComputeHours;
    private int maxPeakPowerComputePoints;
    private int maxSeasonNum;
    private int maxTimeSlotNum;


    private List<DefaultSeasonListBean> defaultSeasonList;
    private List<DefaultTimeSlotListBean> defaultTimeSlotList;
    /**
     * The electricity-trade and grid lists share the same element types. If their entries are ever
     * combined, costType is the only field in CostComposeListBean that shows which side an item
     * came from, for example "elecTradeTax" versus "gridTax".
     */
    private List<CostComposeListBean> elecTradeCostComposeList;
    private List<TaxTypeListBean> elecTradeTaxTypeList;
    private List<CostComposeListBean> gridCostComposeList;
    private List<TaxTypeListBean> gridTaxTypeList;
    private List<MeasureIntervalListBean> measureIntervalList;
    private List<UnitTypeBean> unitTypeList;

    /**
     * These minimums pair with maxSeasonNum and maxTimeSlotNum above. Both sides are stored as
     * received and never compared with each other here.
     */
    private int minSeasonNum;
    private int minTimeSlotNum;

    private int maxHolidayNum;

    public List<String> getLowPeakPowerList() {
        return lowPeakPowerList;
    }

    public void setLowPeakPowerList(List<String> lowPeakPowerList) {
        this.lowPeakPowerList = lowPeakPowerList;
    }

    public List<DefaultSeasonListBean> getDefaultSeasonList() {
        return defaultSeasonList;
    }

    public void setDefaultSeasonList(List<DefaultSeasonListBean> defaultSeasonList) {
        this.defaultSeasonList = defaultSeasonList;
    }

    public List<DefaultTimeSlotListBean> getDefaultTimeSlotList() {
        return defaultTimeSlotList;
    }

    public void setDefaultTimeSlotList(List<DefaultTimeSlotListBean> defaultTimeSlotList) {
        this.defaultTimeSlotList = defaultTimeSlotList;
    }

    public List<CostComposeListBean> getElecTradeCostComposeList() {
        return elecTradeCostComposeList;
    }

    public void setElecTradeCostComposeList(List<CostComposeListBean> elecTradeCostComposeList) {
        this.elecTradeCostComposeList = elecTradeCostComposeList;
    }

    public List<TaxTypeListBean> getElecTradeTaxTypeList() {
        return elecTradeTaxTypeList;
    }

    public void setElecTradeTaxTypeList(List<TaxTypeListBean> elecTradeTaxTypeList) {
        this.elecTradeTaxTypeList = elecTradeTaxTypeList;
    }

    public List<CostComposeListBean> getGridCostComposeList() {
        return gridCostComposeList;
    }

    public void setGridCostComposeList(List<CostComposeListBean> gridCostComposeList) {
        this.gridCostComposeList = gridCostComposeList;
    }

    public List<TaxTypeListBean> getGridTaxTypeList() {
        return gridTaxTypeList;
    }

    public void setGridTaxTypeList(List<TaxTypeListBean> gridTaxTypeList) {
        this.gridTaxTypeList = gridTaxTypeList;
    }

    public int getMaxPeakPowerComputeDays() {
        return maxPeakPowerComputeDays;
    }

    public void setMaxPeakPowerComputeDays(int maxPeakPowerComputeDays) {
        this.maxPeakPowerComputeDays = maxPeakPowerComputeDays;
    }

    public int getMaxPeakPowerComputeHours() {
        return maxPeakPowerComputeHours;
    }

    public void setMaxPeakPowerComputeHours(int maxPeakPowerComputeHours) {
        this.maxPeakPowerComputeHours = maxPeakPowerComputeHours;
    }

    public int getMaxPeakPowerComputePoints() {
        return maxPeakPowerComputePoints;
    }

    public void setMaxPeakPowerComputePoints(int maxPeakPowerComputePoints) {
        this.maxPeakPowerComputePoints = maxPeakPowerComputePoints;
    }

    public int getMaxSeasonNum() {
        return maxSeasonNum;
    }

    public void setMaxSeasonNum(int maxSeasonNum) {
        this.maxSeasonNum = maxSeasonNum;
    }

    public int getMaxTimeSlotNum() {
        return maxTimeSlotNum;
    }

    public void setMaxTimeSlotNum(int maxTimeSlotNum) {
        this.maxTimeSlotNum = maxTimeSlotNum;
    }

    public List<MeasureIntervalListBean> getMeasureIntervalList() {
        return measureIntervalList;
    }

    public void setMeasureIntervalList(List<MeasureIntervalListBean> measureIntervalList) {
        this.measureIntervalList = measureIntervalList;
    }

    public List<UnitTypeBean> getUnitTypeList() {
        return unitTypeList;
    }

    public void setUnitTypeList(List<UnitTypeBean> unitTypeList) {
        this.unitTypeList = unitTypeList;
    }

    public int getMinSeasonNum() {
        return minSeasonNum;
    }

    public void setMinSeasonNum(int minSeasonNum) {
        this.minSeasonNum = minSeasonNum;
    }

    public int getMinTimeSlotNum() {
        return minTimeSlotNum;
    }

    public void setMinTimeSlotNum(int minTimeSlotNum) {
        this.minTimeSlotNum = minTimeSlotNum;
    }

    public int getMaxHolidayNum() {
        return maxHolidayNum;
    }

    public void setMaxHolidayNum(int maxHolidayNum) {
        this.maxHolidayNum = maxHolidayNum;
    }

    /**
     * Months are stored as received with no range check, so a bean with beginMonth 11 and endMonth
     * 2 is kept as it is. Any wrap-around meaning is left to the code that reads it.
     */
    public static class DefaultSeasonListBean {
        private int beginMonth;
        private int endMonth;
        private String seasonName;

        public int getBeginMonth() {
            return beginMonth;
        }

        public void setBeginMonth(int beginMonth) {
            this.beginMonth = beginMonth;
        }

        public int getEndMonth() {
            return endMonth;
        }

        public void setEndMonth(int endMonth) {
            this.endMonth = endMonth;
        }

        public String getSeasonName() {
            return seasonName;
        }

        public void setSeasonName(String seasonName) {
            this.seasonName = seasonName;
        }
    }

    /**
     * The colour is kept as a string and never parsed here, so an invalid colour value only fails
     * in whatever code renders it.
     */
    public static class DefaultTimeSlotListBean {
        private String name;
        private String nameId;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNameId() {
            return nameId;
        }

        public void setNameId(String nameId) {
            this.nameId = nameId;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Describes one cost item in a price composition. Its costType is tested against the COST_TYPE
     * constants, its priceType against the "FIXED" and "DYNAMIC_PRICE" literals, and its
     * costDirection against the FIX_EXTRA_CHARGE_TYPE codes.
     */
    public static class CostComposeListBean {
        /**
         * Each is* predicate below calls equals on one of these constants with the field as the
         * argument. A null costType therefore gives false instead of throwing, and a type not
         * listed here makes every predicate false, isCustomPrice included.
         */
        public static final String COST_TYPE_ELEC_PRICE = "elecPrice";
        public static final String COST_TYPE_ELEC_TRADE_TAX = "elecTradeTax";
        public static final String COST_TYPE_GRID_TAX = "gridTax";
        public static final String COST_TYPE_PEAK_POWER_1 = "peakPower1";
        public static final String COST_TYPE_PEAK_POWER_2 = "peakPower2";
        public static final String COST_TYPE_CUSTOM = "custom";

        private String costModeName;
        private String costMode;
        private String costName;
        private String costNameId;
        private String costType;
        private int enableEdit;
        /**
         * The maximum unit price is an int while unitPrice further down is a String, so checking a
         * price against this limit needs a parse first.
         */
        private int maxUnitPrice;
        /**
         * Here unitType is a String, but in UnitTypeBean it is an int. Matching an item to its
         * unit option needs a conversion, such as "2" against 2.
         */
        private String unitType;
        private String unitTypeName;
        private boolean isSelect;

        /**
         * Starts as an empty ArrayList, so the getter returns a non-null list unless
         * setCustomCostTimeSlotSplits is given null.
         */
        private List<CustomSurchargeTimeBean> customCostTimeSlotSplits = new ArrayList<>();

        public List<CustomSurchargeTimeBean> getCustomCostTimeSlotSplits() {
            return customCostTimeSlotSplits;
        }

        public void setCustomCostTimeSlotSplits(List<CustomSurchargeTimeBean> customCostTimeSlotSplits) {
            this.customCostTimeSlotSplits = customCostTimeSlotSplits;
        }

        public String getCostModeName() {
            return costModeName;
        }

        public void setCostModeName(String costModeName) {
            this.costModeName = costModeName;
        }

        public String getCostMode() {
            return costMode;
        }

        public void setCostMode(String costMode) {
            this.costMode = costMode;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getCostNameId() {
            return costNameId;
        }

        public void setCostNameId(String costNameId) {
            this.costNameId = costNameId;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public int getEnableEdit() {
            return enableEdit;
        }

        public void setEnableEdit(int enableEdit) {
            this.enableEdit = enableEdit;
        }

        public int getMaxUnitPrice() {
            return maxUnitPrice;
        }

        public void setMaxUnitPrice(int maxUnitPrice) {
            this.maxUnitPrice = maxUnitPrice;
        }

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }

        /**
         * True only when enableEdit is exactly 1. Values such as 0, 2 or -1 all give false, while
         * getEnableEdit still returns the raw int.
         */
        public boolean enableEdit(){
            return enableEdit == 1;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * The setter is named setSelect rather than setIsSelect, which pairs it with the
         * isSelect() getter.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Cost directions are the string codes "1" for expenses and "2" for subsidy.
         * getCostDirectionList offers exactly these two codes.
         */
        public static final String FIX_EXTRA_CHARGE_TYPE_EXPENSES = "1";
        public static final String FIX_EXTRA_CHARGE_TYPE_SUBSIDY = "2";

        private String priceType;
        /**
         * A new item defaults to the expenses direction "1" until setCostDirection replaces it.
         */
        private String costDirection = FIX_EXTRA_CHARGE_TYPE_EXPENSES;
        private String unitPrice;
        private String priceOperatorName;
        private String priceId;
        private String provinceCode;
        private String apiKey;
        /**
         * This is a boxed Integer, so "not provided" can be null. getMustSelect turns that into 0.
         */
        private Integer mustSelect;

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getCostDirection() {
            return costDirection;
        }

        public void setCostDirection(String costDirection) {
            this.costDirection = costDirection;
        }

        public boolean isElecPrice(){
            return COST_TYPE_ELEC_PRICE.equals(this.costType);
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getPriceOperatorName() {
            return priceOperatorName;
        }

        public void setPriceOperatorName(String priceOperatorName) {
            this.priceOperatorName = priceOperatorName;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * Returns 0 for null and the stored value otherwise. A null field gives 0, while a stored
         * 1 gives 1, which isMustSelect treats as required.
         */
        public int getMustSelect() {
            if (mustSelect == null){
                return 0;
            }
            return mustSelect;
        }

        /**
         * The parameter is a primitive int, so this setter cannot put the field back to null once
         * a value is stored.
         */
        public void setMustSelect(int mustSelect) {
            this.mustSelect = mustSelect;
        }

        /**
         * True only when the effective value is exactly 1. This also means an item whose
         * mustSelect was never set counts as not required.
         */
        public boolean isMustSelect(){
            return getMustSelect() == 1;
        }

        /**
         * Builds a new two-entry list on each call, expenses first and then subsidy. Each entry
         * gets a direction code and a label that is looked up when the method is called from the
         * string resources of the activity ActivityUtils reports as top.
         */
        public static List<ValueBean> getCostDirectionList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean(FIX_EXTRA_CHARGE_TYPE_EXPENSES, ActivityUtils.getTopActivity().getString(R.string.common_expenses)));
            list.add(new ValueBean(FIX_EXTRA_CHARGE_TYPE_SUBSIDY, ActivityUtils.getTopActivity().getString(R.string.common_subsidy)));
            return list;
        }

        /**
         * These codes have to stay identical to the literals tested in isFixPrice and
         * isDynamicPrice. Renaming one without the other makes options chosen from this list fail
         * those checks.
         */
        public static List<ValueBean> getPriceTypeList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean("FIXED", ActivityUtils.getTopActivity().getString(R.string.common_fixed_price)));
            list.add(new ValueBean("DYNAMIC_PRICE", ActivityUtils.getTopActivity().getString(R.string.common_dynamic_price)));
            return list;
        }

        /**
         * A null priceType, or any value other than the two codes, makes both isDynamicPrice and
         * isFixPrice return false.
         */
        public boolean isDynamicPrice(){
            return "DYNAMIC_PRICE".equals(this.priceType);
        }

        public boolean isFixPrice(){
            return "FIXED".equals(this.priceType);
        }

        public boolean isGridTax(){
            return COST_TYPE_GRID_TAX.equals(this.costType);
        }

        public boolean isElecTradeTax(){
            return COST_TYPE_ELEC_TRADE_TAX.equals(this.costType);
        }

        public boolean isPeakPower1(){
            return COST_TYPE_PEAK_POWER_1.equals(this.costType);
        }

        public boolean isPeakPower2(){
            return COST_TYPE_PEAK_POWER_2.equals(this.costType);
        }

        public boolean isCustomPrice(){
            return COST_TYPE_CUSTOM.equals(this.costType);
        }

    }

    /**
     * A pair of an int tax code and its display name, stored as received.
     */
    public static class TaxTypeListBean {
        private int taxType;
        private String taxTypeName;

        public int getTaxType() {
            return taxType;
        }

        public void setTaxType(int taxType) {
            this.taxType = taxType;
        }

        public String getTaxTypeName() {
            return taxTypeName;
        }

        public void setTaxTypeName(String taxTypeName) {
            this.taxTypeName = taxTypeName;
        }
    }

    /**
     * The interval code and its name are both strings and are not parsed here.
     */
    public static class MeasureIntervalListBean {
        private String interval;
        private String intervalName;

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getIntervalName() {
            return intervalName;
        }

        public void setIntervalName(String intervalName) {
            this.intervalName = intervalName;
        }
    }

    /**
     * A pair of an int unit code and its display name. CostComposeListBean holds its unitType as a
     * String.
     */
    public static class UnitTypeBean {
        private int unitType;
        private String unitTypeName;

        public int getUnitType() {
            return unitType;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }
    }
}
