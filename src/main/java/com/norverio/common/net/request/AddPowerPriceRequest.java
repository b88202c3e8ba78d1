/*
 * Request body for adding an electricity price plan, holding a flat price, time-of-use splits by
 * month, holiday and time slot, peak shaving slots, tax settings, a dynamic price source and user
 * custom price settings. Most members are plain accessors, and a few add logic: getPriceMode maps
 * an unset mode to 0, CustomPriceSettings looks up a peak power rule from a type string, and
 * MonthSplit builds a month label from a localized month list. The nested static classes are the
 * list elements and sub-objects these fields hold, several with public fields and no accessors.
 */
package com.norverio.common.net.request;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.utils.ConstantsUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Purpose 添加电价请求
 * @Description 添加电价请求
 */
public class AddPowerPriceRequest {
    private String id;
    private String gridProviderName;
    private String ownerName;
    private String name;
    private String price;//固定电价
    private String direction;
    private String currencyName;
    private String currency;
    private String createdBy;
    /**
     * Holidays, month splits and the top-level time slot splits form the time-of-use schedule;
     * Holiday and MonthSplit each carry their own nested timeslotSplits list as well.
     */
    private List<Holiday> holidays;
    private List<MonthSplit> monthSplits;
    private List<TimeSlotSplit> timeslotSplits;
    private int status;
    private String createdDate;
    private String updatedDate;
    private String kind;
    private String createDate;
    private String templateId;
    private String fixCost;
    private String transferPrice;
    private String peakPowerPrice;
    private List<PeakShavingTimeslot> peakShavingTimeslotBeans;
    private int taxDirection;
    private int taxType;
    private String taxPercentage;
    private String taxPrice;
    private DynamicPriceBean dynamicPrice;
    /**
     * Boxed so it can stay unset (null); callers reading it through getPriceMode see 0 instead of
     * null.
     */
    private Integer priceMode;
    /**
     * The list and the JSON string below are separate fields with separate setters; nothing in
     * this class derives one from the other, so a caller that changes one must update the other
     * itself if both are sent.
     */
    private List<CustomCostTimeSlot> customCostTimeSlotSplits;
    private String customCostTimeSlotSplitsJson;
    private Integer timeShareCostDirection;
    private String priceRatio;
    private String settingsDynamicPriceId;

    private CustomPriceSettings customPriceSettings;//用户自定义电价设置
    private Integer taxFormula;//0:当前版本含税电价【PS:填0的时候使用电池页面含税电价】,1:当前版本未税电价,2:旧版本未税电价
    private String formulaDescription;//所有公式的描述,可用于精细化到用电、用网行为

    public String getFormulaDescription() {
        return formulaDescription;
    }

    public void setFormulaDescription(String formulaDescription) {
        this.formulaDescription = formulaDescription;
    }

    public List<CustomCostTimeSlot> getCustomCostTimeSlotSplits() {
        return customCostTimeSlotSplits;
    }

    public String getCustomCostTimeSlotSplitsJson() {
        return customCostTimeSlotSplitsJson;
    }

    public void setCustomCostTimeSlotSplitsJson(String customCostTimeSlotSplitsJson) {
        this.customCostTimeSlotSplitsJson = customCostTimeSlotSplitsJson;
    }

    public void setCustomCostTimeSlotSplits(List<CustomCostTimeSlot> customCostTimeSlotSplits) {
        this.customCostTimeSlotSplits = customCostTimeSlotSplits;
    }

    /**
     * Boxed overload that accepts null; a null set here later reads back as 0 through
     * getPriceMode, while the int overload further down can never store null.
     */
    public void setPriceMode(Integer priceMode) {
        this.priceMode = priceMode;
    }

    public Integer getTimeShareCostDirection() {
        return timeShareCostDirection;
    }

    public void setTimeShareCostDirection(Integer timeShareCostDirection) {
        this.timeShareCostDirection = timeShareCostDirection;
    }

    public String getPriceRatio() {
        return priceRatio;
    }

    public void setPriceRatio(String priceRatio) {
        this.priceRatio = priceRatio;
    }

    /**
     * This pair and getTimeSlotSplits/setTimeSlotSplits below both read and write the same
     * timeslotSplits field, so a write through either pair is seen by both getters.
     */
    public List<TimeSlotSplit> getTimeslotSplits() {
        return timeslotSplits;
    }

    public void setTimeslotSplits(List<TimeSlotSplit> timeslotSplits) {
        this.timeslotSplits = timeslotSplits;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public DynamicPriceBean getDynamicPrice() {
        return dynamicPrice;
    }

    public void setDynamicPrice(DynamicPriceBean dynamicPrice) {
        this.dynamicPrice = dynamicPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getSettingsDynamicPriceId() {
        return settingsDynamicPriceId;
    }

    public void setSettingsDynamicPriceId(String settingsDynamicPriceId) {
        this.settingsDynamicPriceId = settingsDynamicPriceId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getGridProviderName() {
        return gridProviderName;
    }

    public void setGridProviderName(String gridProviderName) {
        this.gridProviderName = gridProviderName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }


    public List<Holiday> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<Holiday> holidays) {
        this.holidays = holidays;
    }

    public List<MonthSplit> getMonthSplits() {
        return monthSplits;
    }

    public void setMonthSplits(List<MonthSplit> monthSplits) {
        this.monthSplits = monthSplits;
    }

    /**
     * Same backing field as getTimeslotSplits; the two spellings return the identical list
     * reference.
     */
    public List<TimeSlotSplit> getTimeSlotSplits() {
        return timeslotSplits;
    }

    public void setTimeSlotSplits(List<TimeSlotSplit> timeSlotSplits) {
        this.timeslotSplits = timeSlotSplits;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getFixCost() {
        return fixCost;
    }

    public void setFixCost(String fixCost) {
        this.fixCost = fixCost;
    }

    public String getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(String transferPrice) {
        this.transferPrice = transferPrice;
    }

    public String getPeakPowerPrice() {
        return peakPowerPrice;
    }

    public void setPeakPowerPrice(String peakPowerPrice) {
        this.peakPowerPrice = peakPowerPrice;
    }

    public List<PeakShavingTimeslot> getPeakShavingTimeslotBeans() {
        return peakShavingTimeslotBeans;
    }

    public void setPeakShavingTimeslotBeans(List<PeakShavingTimeslot> peakShavingTimeslotBeans) {
        this.peakShavingTimeslotBeans = peakShavingTimeslotBeans;
    }

    public int getTaxDirection() {
        return taxDirection;
    }

    public void setTaxDirection(int taxDirection) {
        this.taxDirection = taxDirection;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public CustomPriceSettings getCustomPriceSettings() {
        return customPriceSettings;
    }

    public void setCustomPriceSettings(CustomPriceSettings customPriceSettings) {
        this.customPriceSettings = customPriceSettings;
    }

    /**
     * Returns the stored mode, or 0 when it was never set or was set to null; for example a mode
     * of 2 returns 2, and an untouched request returns 0.
     */
    public Integer getPriceMode() {
        return priceMode == null ? 0 : priceMode;
    }

    /**
     * Autoboxes the primitive into the Integer field, so getPriceMode returns exactly this value
     * afterwards.
     */
    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    public Integer getTaxFormula() {
        return taxFormula;
    }

    public void setTaxFormula(Integer taxFormula) {
        this.taxFormula = taxFormula;
    }

    /**
     * Groups the user-defined price options: a fallback template id, price kind and fixed price,
     * two lists of cost components, separate tax settings for the grid and user-side costs, and
     * the peak power (maximum demand) rules looked up by getPeakPowerRules(String).
     */
    public static class CustomPriceSettings{
        private String extraTemplateId;//当行情不存在时,请使用该id
        private String elecPriceKind;//文档参考GridElectricePriceViewModel
        private String fixElecPrice;//文档参考GridElectricePriceViewModel
        private List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customGridCostSettings;//用户自定义电网费用
        private List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customElecTradCostSettings;//用户自定义用户侧费用
        private String provinceCode;//发电企业必填该字段(省份名称之城市行政编码,只保留省级)
        private String apiKey;//供电企业必填该字段

        public String getExtraTemplateId() {
            return extraTemplateId;
        }

        public void setExtraTemplateId(String extraTemplateId) {
            this.extraTemplateId = extraTemplateId;
        }

        public String getElecPriceKind() {
            return elecPriceKind;
        }

        public void setElecPriceKind(String elecPriceKind) {
            this.elecPriceKind = elecPriceKind;
        }

        public String getFixElecPrice() {
            return fixElecPrice;
        }

        public void setFixElecPrice(String fixElecPrice) {
            this.fixElecPrice = fixElecPrice;
        }

        public List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> getCustomGridCostSettings() {
            return customGridCostSettings;
        }

        public void setCustomGridCostSettings(List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customGridCostSettings) {
            this.customGridCostSettings = customGridCostSettings;
        }

        public List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> getCustomElecTradCostSettings() {
            return customElecTradCostSettings;
        }

        public void setCustomElecTradCostSettings(List<GetDefaultPriceComposeSettingsBean.CostComposeListBean> customElecTradCostSettings) {
            this.customElecTradCostSettings = customElecTradCostSettings;
        }

        /**
         * The tax accessors sit above the fields they use; Java resolves fields regardless of
         * declaration order, so moving them changes nothing.
         */
        public TaxSettings getElecTradeTaxSettings() {
            return elecTradeTaxSettings;
        }

        public void setElecTradeTaxSettings(TaxSettings elecTradeTaxSettings) {
            this.elecTradeTaxSettings = elecTradeTaxSettings;
        }

        public TaxSettings getGridTaxSettings() {
            return gridTaxSettings;
        }

        public void setGridTaxSettings(TaxSettings gridTaxSettings) {
            this.gridTaxSettings = gridTaxSettings;
        }

        private TaxSettings elecTradeTaxSettings;//用户侧费用 - 电价【PS:使用本地配置】
        private TaxSettings gridTaxSettings;//电网费用税费情况

        public List<PeakPowerRules> getPeakPowerRules() {
            return peakPowerRules;
        }

        public void setPeakPowerRules(List<PeakPowerRules> peakPowerRules) {
            this.peakPowerRules = peakPowerRules;
        }

        private List<PeakPowerRules> peakPowerRules;//最大需量计量规则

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
         * Maps the type string to a cost number ("peakPower1" gives 1, "peakPower2" gives 2,
         * anything else gives -1) and returns the first rule whose costNo equals it, or null when
         * none does. Example: rules with costNo 1 and 2 and type "peakPower2" return the second
         * rule; an unknown type returns null unless some rule has costNo -1. Call only once
         * peakPowerRules has been set, since the for-each over a null list throws
         * NullPointerException.
         */
        public PeakPowerRules getPeakPowerRules(String type) {
            // -1 marks an unrecognized type string and matches no rule whose costNo is 1 or 2.
            int costNo=-1;
            if ("peakPower1".equals(type)) {
                costNo = 1;
            } else if ("peakPower2".equals(type)) {
                costNo = 2;
            }
            // The loop variable has the same name as the field, so inside the loop it means the
            // current element while the iterated expression still refers to the field list.
            for (PeakPowerRules peakPowerRules : peakPowerRules) {
                if (peakPowerRules.getCostNo() == costNo) {
                    // Returns on the first match, so if two rules share a costNo the earlier one
                    // in the list wins.
                    return peakPowerRules;
                }
            }
            return null;
        }

        /**
         * Mutable holder with public fields and no accessors; taxPercentage and taxPrice are
         * strings here, unlike the double fields of DynamicPriceBean.
         */
        public static final class TaxSettings {
            public int taxDirection;//	税费计算方向   0：不计算 1：收益 2：成本
            public int taxType;//税费计算类型  0：不计算 1：按百分比 2：按绝对值
            public String taxPercentage;//税费计算百分比(当taxType == 1时生效)
            public String taxPrice;//税费计算金额(当taxType == 2时生效)
        }

        /**
         * One maximum demand rule; costNo tells getPeakPowerRules(String) which of the two
         * calculations this rule belongs to.
         */
        public static class PeakPowerRules{
            private String measureInterval;//负荷监测 PS:单位:分钟
            private String peakPowerComputeType;//最大需量计量 PS:moon:月 quarter:季度 half:半年 Custom:自定义
            private String peakPowerComputePoint;//发费月数
            private String peakPowerComputeHour;//计费时长
            private List<SeasonsBean> seasons;//季度(半年)
            private List<TimeSlotsBean> timeSlots;//合同信息
            private List<HolidaysBean> holidays;//免费日期

            /**
             * The low-peak switch and handle switch are plain ints; the meaning of their values is
             * not defined in this class.
             */
            private int lowPeakPowerSwitch;//低谷负荷计算开关
            private String lowPeakPower;//低谷负荷
            private int lowPeakPowerHandleSwitch;//低谷负荷处理开关
            private String lowPeakPowerHandleType;//低谷负荷方式 lowestMonthMultiplied:按最低月乘数 lowestMonthFourMultiplied:四个最低月乘数
            private String freeDateType;//免费日期类型 sat:周六 sun:周日 holidays:节假日
            /**
             * Matched against 1 or 2 by getPeakPowerRules(String); a rule with any other number
             * can only be found by an unrecognized type string.
             */
            private int costNo;//1:峰值负荷计算1,2:峰值负荷计算2

            public String getLowPeakPower() {
                return lowPeakPower;
            }

            public void setLowPeakPower(String lowPeakPower) {
                this.lowPeakPower = lowPeakPower;
            }

            public int getLowPeakPowerSwitch() {
                return lowPeakPowerSwitch;
            }

            public void setLowPeakPowerSwitch(int lowPeakPowerSwitch) {
                this.lowPeakPowerSwitch = lowPeakPowerSwitch;
            }

            public int getCostNo() {
                return costNo;
            }

            public void setCostNo(int costNo) {
                this.costNo = costNo;
            }

            public String getMeasureInterval() {
                return measureInterval;
            }

            public void setMeasureInterval(String measureInterval) {
                this.measureInterval = measureInterval;
            }

            public String getPeakPowerComputeType() {
                return peakPowerComputeType;
            }

            public void setPeakPowerComputeType(String peakPowerComputeType) {
                this.peakPowerComputeType = peakPowerComputeType;
            }

            public String getPeakPowerComputePoint() {
                return peakPowerComputePoint;
            }

            public void setPeakPowerComputePoint(String peakPowerComputePoint) {
                this.peakPowerComputePoint = peakPowerComputePoint;
            }

            public String getPeakPowerComputeHour() {
                return peakPowerComputeHour;
            }

            public void setPeakPowerComputeHour(String peakPowerComputeHour) {
                this.peakPowerComputeHour = peakPowerComputeHour;
            }

            public int getLowPeakPowerHandleSwitch() {
                return lowPeakPowerHandleSwitch;
            }

            public void setLowPeakPowerHandleSwitch(int lowPeakPowerHandleSwitch) {
                this.lowPeakPowerHandleSwitch = lowPeakPowerHandleSwitch;
            }

            public String getLowPeakPowerHandleType() {
                return lowPeakPowerHandleType;
            }

            public void setLowPeakPowerHandleType(String lowPeakPowerHandleType) {
                this.lowPeakPowerHandleType = lowPeakPowerHandleType;
            }

            public String getFreeDateType() {
                return freeDateType;
            }

            public void setFreeDateType(String freeDateType) {
                this.freeDateType = freeDateType;
            }

            public List<SeasonsBean> getSeasons() {
                return seasons;
            }

            public void setSeasons(List<SeasonsBean> seasons) {
                this.seasons = seasons;
            }

            public List<TimeSlotsBean> getTimeSlots() {
                return timeSlots;
            }

            public void setTimeSlots(List<TimeSlotsBean> timeSlots) {
                this.timeSlots = timeSlots;
            }

            public List<HolidaysBean> getHolidays() {
                return holidays;
            }

            public void setHolidays(List<HolidaysBean> holidays) {
                this.holidays = holidays;
            }

            /**
             * Public-field element of the seasons list, with months and price kept as strings.
             */
            public static final class SeasonsBean {
                public String seasonName;//季度(半月)名称 PS:为了避免重复,这里使用坐标y定位
                public String beginMonth;//开始月
                public String endMonth;//结束月
                public String peakPowerPrice;//最大需量电价
            }

            /**
             * Public-field element of the timeSlots list; times are strings in the form shown by
             * the field comments, and isLowPeak is an int flag.
             */
            public static final class TimeSlotsBean {
                public String beginTime;//开始时间  14:50
                public String endTime;//结束时间  23:50
                public String nameId;//时段名称 PS:为了避免重复,这里使用坐标y定位
                public int isLowPeak;//是否谷时
            }

            /**
             * Public-field element of the free-date holidays list, with dates kept as strings.
             */
            public static final class HolidaysBean {
                public String beginDate;//开始日期
                public String endDate;//结束日期
                public String holidayName;//假日名称
            }
        }
    }

    /**
     * Settings for a dynamic price source. It implements Serializable and every field is a
     * primitive or a String, so the whole object serializes without extra work.
     */
    public static class DynamicPriceBean implements Serializable {

        private String apiKey;
        private String frequency;
        private String id;
        private String name;
        private int priceDynamicType;//动态电价类型
        private String operatorName;
        private String priceUpdateTime;
        private String provinceCode;
        private int taxDirection;//	税费计算方向   0：不计算 1：收益 2：成本
        private int taxType;//税费计算类型  0：不计算 1：按百分比 2：按绝对值
        /**
         * Doubles here, whereas the outer request and TaxSettings keep these values as strings, so
         * copying between them needs a conversion.
         */
        double taxPercentage;//税费计算百分比(当taxType == 1时生效)
        double taxPrice;//税费计算金额(当taxType == 2时生效)
        private int allArea;//全部区域
        private int taxFormula;//0:当前版本含税电价【PS:填0的时候使用电池页面含税电价】,1:当前版本未税电价,2:旧版本未税电价

        public int getPriceDynamicType() {
            return priceDynamicType;
        }

        public void setPriceDynamicType(int priceDynamicType) {
            this.priceDynamicType = priceDynamicType;
        }

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public int getTaxDirection() {
            return taxDirection;
        }

        public void setTaxDirection(int taxDirection) {
            this.taxDirection = taxDirection;
        }

        public int getTaxType() {
            return taxType;
        }

        public void setTaxType(int taxType) {
            this.taxType = taxType;
        }

        public double getTaxPercentage() {
            return taxPercentage;
        }

        public void setTaxPercentage(double taxPercentage) {
            this.taxPercentage = taxPercentage;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }


        public int getAllArea() {
            return allArea;
        }

        public void setAllArea(int allArea) {
            this.allArea = allArea;
        }

        /**
         * True only when allArea is exactly 1; 0 or any other value reads as not all areas.
         */
        public boolean isAllArea() {
            return allArea == 1;
        }

        /**
         * True only when priceDynamicType is 1; every other type reports that no API key is
         * needed.
         */
        public boolean needApiKey() {
            return priceDynamicType == 1;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getPriceUpdateTime() {
            return priceUpdateTime;
        }

        public void setPriceUpdateTime(String priceUpdateTime) {
            this.priceUpdateTime = priceUpdateTime;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public int getTaxFormula() {
            return taxFormula;
        }

        public void setTaxFormula(int taxFormula) {
            this.taxFormula = taxFormula;
        }
    }

    /**
     * Public-field holiday entry for the schedule, with its own price and nested time slot splits;
     * sort orders entries.
     */
    public static final class Holiday {
        public String beginDate;
        public String endDate;
        public String name;
        public String price;
        public int sort;
        public List<TimeSlotSplit> timeslotSplits;
    }

    /**
     * Public-field month range entry of the schedule; beginMonth and endMonth are numeric strings
     * that getMonthDisplayString parses into indexes.
     */
    public static final class MonthSplit {
        public String name;
        public String beginMonth;
        public String endMonth;
        public String price;
        public int sort;
        /**
         * Defaults to "ALL7DAYS" for every new instance until a caller overwrites it.
         */
        public String dayOfWeek = "ALL7DAYS";
        public List<TimeSlotSplit> timeslotSplits;

        /**
         * Builds a label from the localized month list, using the parsed begin and end months
         * directly as list indexes. Equal months give one name; otherwise the result is
         * "begin-end", so beginMonth "3" and endMonth "5" give months.get(3) + "-" +
         * months.get(5). Any failure returns an empty string.
         */
        public String getMonthDisplayString() {
            try {
                // The list comes from the current top activity, so the label follows that
                // activity's context and is built again on every call.
                List<String> months = ConstantsUtils.getMonthList(ActivityUtils.getTopActivity());
                if (beginMonth.equals(endMonth)) {
                    return months.get(Integer.parseInt(beginMonth));
                } else {
                    return String.format("%s-%s", months.get(Integer.parseInt(beginMonth)),
                            months.get(Integer.parseInt(endMonth)));
                }
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * Public-field time slot with a display color, a name id, string begin and end times and a
     * price; sort orders slots in the lists that hold them.
     */
    public static final class TimeSlotSplit {
        public String name;
        public String color;// 时段颜色
        public String nameId;// 时段名称ID
        public String beginTime;// 开始时间
        public String endTime;// 结束时间
        public String price;// 电价
        public int sort;// 排序
    }

    /**
     * Public-field peak shaving window with string times; type carries the slot category given in
     * its comment.
     */
    public static class PeakShavingTimeslot {
        public String beginTime;//开始时间
        public String endTime;//结束时间
        public int sort;
        public int type;//0:谷时 1:尖时 2:谷时
    }

    /**
     * Public-field custom cost slot with string times, a weekday and a string price; instances
     * fill customCostTimeSlotSplits.
     */
    public static class CustomCostTimeSlot {
        public String beginTime;//开始时间 / 14:30
        public String endTime;//结束时间 / 15:30
        public String dayOfWeek;//周一
        public String price;//电价 / 0.65
        public int sort;//排序
    }
}
