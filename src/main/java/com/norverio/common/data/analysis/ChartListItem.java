/*
 * Holds one chart card for a multi-type list: an item type code, the filter state the user picks
 * (parameters, serial numbers, dates, hour range), and the chart data the server returns. Static
 * factories build each kind of card, either copying a serial-number list or storing a single
 * device serial. getParam groups the server's y-axis series into selectable parameters,
 * getDefaultParam picks a default selection from those groups, getSelectParamList fills an empty
 * selection with that default for most types, and getChartData matches the selection against the
 * series to build drawable lines. All of these read chartMultiDataModel, so they return empty
 * lists until it is set. The Parcelable code writes and reads a fixed subset of fields in the same
 * order.
 */
package com.norverio.common.data.analysis;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.common.R;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ElectricUsageListBean;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.utils.ColorsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * getItemType returns the code fixed at construction, which MultiItemEntity exposes so a
 * multi-type adapter can choose a layout per item.
 */
public class ChartListItem implements MultiItemEntity, Parcelable {
    /**
     * Item type codes: every factory passes one to the private constructor, and each branch of
     * getChartData, getParam, getDefaultParam, isDefaultParam and getSelectParamList switches on
     * them, so codes must stay distinct. They are not declared in numeric order:
     * TYPE_ENERGY_METER_PARAMETER_2 is 34 and sits beside 29.
     */
    public static final int TYPE_PLANT_SN = 0;
    public static final int TYPE_CURVE_ANALYSIS = 1;               //曲线解析
    public static final int TYPE_ELECTRICITY_GENERATION_STATISTICS = 2; //发电量统计
    public static final int TYPE_ELECTRIC_COMPARATOR = 3;          //当期对比
    public static final int TYPE_SELF_CONSUMPTION = 4;             //自用
    public static final int TYPE_POWER_ANALYSIS = 5;               //功率分析
    public static final int TYPE_ENERGY_BALANCE = 6;               //电量平衡
    public static final int TYPE_BATTERY_SOC = 7;                  //电池 SOC
    public static final int TYPE_BATTERY_CHARGE_DISCHARGE = 8;     //电池充放电
    public static final int TYPE_ENERGY_COMPARATOR = 9;            //电量对比
    public static final int TYPE_COST_SAVING = 10;                 //收益
    public static final int TYPE_LOAD_ANALYSIS = 11;               //负荷解析
    public static final int TYPE_CHARGE_STATISTICS = 12;           //充电统计
    public static final int TYPE_CHARGE_NUMBER_STATISTICS = 13;    //充电次数
    public static final int TYPE_CHARGE_TIME_STATISTICS = 14;      //充电时长
    public static final int TYPE_POWER_ANALYSIS_SEC = 15;          //过程性二级流程功率分析
    public static final int TYPE_ENERGY_BALANCE_SEC = 16;          //过程性二级流程能量平衡
    public static final int TYPE_SELF_CONSUMPTION_SEC = 17;        //过程性二级流程自用
    public static final int TYPE_COST_SAVING_STATISTICS = 18;        //收益统计
    public static final int TYPE_ENERGY_STATISTICS = 19;        //电量统计
    public static final int TYPE_COST_SAVING_COMPARE = 20;        //收益对比
    public static final int TYPE_ELECTRICITY_PRICE = 21;        //电价
    public static final int TYPE_USAGE_HISTORY = 22;            //用电历史
    public static final int TYPE_USAGE_ELECTRICITY = 23;            // 智能插座用电量
    public static final int TYPE_AI_OPERATION_PLAN = 24;            // AI运营 运行计划
    public static final int TYPE_AI_ACTUAL_SCHEDULING = 25;         // AI运营 实际调度
    public static final int TYPE_AI_POWER_COMPARISON = 26;          // AI运营 功率对比
    public static final int TYPE_TEMPERATURE_AND_HUMIDITY = 27;     // 消防
    public static final int TYPE_FIRE_CONTROL_PARAMETER = 28;     // 控制柜
    public static final int TYPE_ENERGY_METER_PARAMETER = 29;     // 柴机 智能电表
    public static final int TYPE_ENERGY_METER_PARAMETER_2 = 34;     // 生产 智能电表
    public static final int TYPE_DIESEL_POWER_ANALYSIS = 30;     // 柴机 功率解析
    public static final int TYPE_DIESEL_ELECTRICITY = 31;     // 柴机 电量解析
    public static final int TYPE_SMART_POWER_ANALYSIS = 32;     // 智能插座 功率解析
    public static final int TYPE_SMART_POWER_ENERGY = 33;     // 智能插座 电量解析
    public static final int TYPE_WATER_HEATER_ENERGY = 35; // 热泵 主页能量
    public static final int TYPE_AI_PEAKING_ANALYSIS = 36;     // AI运营 调峰计费
    public static final int TYPE_AI_PEAKING_ANALYSIS_LIST = 37; // AI运营 调峰计费 列表
    public static final int TYPE_SAN_KEY_DIAGRAM = 38; // 能量宝三相
    public static final int TYPE_AI_CHARGING_POWER_ANALYSIS = 39; // AI充电预测
    /**
     * Only secInfo uses this code; it lies outside every branch of the chart methods, so such an
     * item yields empty chart, parameter and default lists.
     */
    public static final int TYPE_INFO_SEC = 1000;                  //详情

    /**
     * Final and set only by the two constructors, so a card never changes kind; a new type needs a
     * new item.
     */
    private final int itemType;                                   //类型
    public String charName;
    /*列表的卡片*/
    private long timeInMillis;                                    //当前时间
    public ChartMultiDataModel chartMultiDataModel;               //详情数据
    /**
     * Starts empty; getSelectParamList fills it lazily with the defaults for most types, and
     * setSelectParamList swaps in the caller's list object.
     */
    private List<ParamBean> selectParamList = new ArrayList<>(); //选择的参数列表
    /**
     * Set only by the two peaking factories and not written to the parcel, so it reads 0 after a
     * parcel round trip.
     */
    public int costNo;
    /**
     * -1 until set; typePeakingAnalysisList starts it at 1, and for TYPE_ELECTRIC_COMPARATOR a
     * value of 3 makes getChartData use the selected tag names as the x axis.
     */
    public int dateType = -1;
    /**
     * Together with rangRight this is only stored and parceled here; no method in this class reads
     * either value.
     */
    public int rangeLeft;
    public int rangRight;
    /**
     * Factories copy the given serials into this owned list, except plantSnList, which stores the
     * caller's list itself, so later changes to that list show through this item.
     */
    private List<String> snList = new ArrayList<>();          //sn列表
    /**
     * Empty means nothing has been chosen yet: getSelectSnList then copies every serial from
     * snList into it.
     */
    private List<String> selectSnList = new ArrayList<>();        //选中的sn列表
    public SelfUseEnergyModel selfUseEnergyInfo;
    public BatteryChargeEnergyData batteryChargeEnergyData;
    public PlantMeterModuleBean plantMeterModuleBean;             //secInfo 数据
    public ElectricUsageListBean electricUsageListBean;
    /**
     * Parceled with the hour range; isDefaultParam treats the energy statistics card as default
     * only while hourBegin is "00:00" and hourEnd is "24:00".
     */
    public String timeStep = "h";
    public String hourBegin = "00:00";
    public String hourEnd = "24:00";
    public String deviceSn;
    public String clusterNum;
    public String groupNum;
    /**
     * Set only by typeAiPowerComparison, by reference, and not parceled, so it is null after a
     * round trip.
     */
    public List<LegendBean> legendBeanList;
    public int isDcSelected = 0;
    public int isAcSelected = 0;
    public String startDate;
    public String endDate;
    /**
     * Set by the factories that take a pageType argument; left 0 by the others.
     */
    public int pageType;
    /**
     * Set by the three secondary-flow factories; left 0 elsewhere.
     */
    public int snType;//电表界面是gridType

    /**
     * From meterType through isPeakinngBill none of these fields are parceled, so they reset to 0,
     * null or false when the item is rebuilt from a Parcel.
     */
    public int meterType;
    public int newMeterFlag;
    public String emsSn;
    public int isPvMeter;
    public boolean isNight;
    public boolean isPeakinngBill;
    //预测频率
    public int predictFreqType = 0;
    //是否是页面的筛选
    public int isChartScreen = 0;

    public int getIsChartScreen() {
        return isChartScreen;
    }

    /**
     * Only takes effect while the selection is still empty: getSelectParamList checks the flag
     * just before filling, so it must be set before the first call to change which defaults load.
     */
    public void setIsChartScreen(int isChartScreen) {
        this.isChartScreen = isChartScreen;
    }

    public int getPredictFreqType() {
        return predictFreqType;
    }

    public void setPredictFreqType(int predictFreqType) {
        this.predictFreqType = predictFreqType;
    }

    public int getSnType() {
        return snType;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Builds a TYPE_INFO_SEC card with an empty name whose only payload is the meter module bean;
     * its serial lists stay empty.
     */
    public static ChartListItem secInfo(PlantMeterModuleBean plantMeterModuleBean) {
        ChartListItem info8Model = new ChartListItem(TYPE_INFO_SEC, "");
        info8Model.plantMeterModuleBean = plantMeterModuleBean;
        return info8Model;
    }

    /**
     * Bare TYPE_LOAD_ANALYSIS card: no name, serials, page type or data.
     */
    public static ChartListItem loadAnalysis() {
        return new ChartListItem(TYPE_LOAD_ANALYSIS, "");
    }

    /**
     * Clears the fresh list then copies the serials, so the item owns its own list; a null snList
     * throws from ArrayList.addAll.
     */
    public static ChartListItem secSelfConsumption(int type,List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_SELF_CONSUMPTION_SEC, "");
        chartListItem.setSnType(type);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Same copy pattern as secSelfConsumption but with a chart name; type goes to snType, not to
     * the item type.
     */
    public static ChartListItem secPowerAnalysis(String charName,int type, List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_POWER_ANALYSIS_SEC, charName);
        chartListItem.setSnType(type);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Secondary-flow energy balance card; snType and a private copy of the serials are the only
     * state set besides the name.
     */
    public static ChartListItem secEnergyBalance(String charName,int type, List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_BALANCE_SEC, charName);
        chartListItem.setSnType(type);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * pageType is stored before the serials are copied; the order does not matter since both are
     * plain assignments.
     */
    public static ChartListItem typeCurveAnalysis(String charName, List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_CURVE_ANALYSIS, charName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Carries only a name; its serials and selection come later through setters or the lazy
     * getters.
     */
    public static ChartListItem typeElectricComparator(String charName) {
        return new ChartListItem(TYPE_ELECTRIC_COMPARATOR, charName);
    }

    /**
     * Generation statistics card; its getParam branch is empty, so it never gets selectable
     * parameters and getChartData draws every series with data.
     */
    public static ChartListItem typeElectricityGenerationStatistics(String charName, List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ELECTRICITY_GENERATION_STATISTICS, charName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Copies the serials but sets no page type, which stays 0.
     */
    public static ChartListItem typeCostSavingStatistics(String charName, List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_COST_SAVING_STATISTICS, charName);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Price card; like the other statistics types it draws all series regardless of the selection.
     */
    public static ChartListItem typeElectricityPrice(String charName, List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ELECTRICITY_PRICE, charName);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Energy statistics card: the only type that uses getTimeStepData, getHourBeginStr and
     * getHourEndStr, and whose default check also tests the hour range.
     */
    public static ChartListItem typeEnergyStatistics(String charName, List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_STATISTICS, charName);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;

    }
    /**
     * isPeakingnBill lands in isPeakinngBill, which is not parceled, so the flag is false after a
     * round trip.
     */
    public static ChartListItem typeCostSavingCompare(String charName, List<String> snList,boolean isPeakingnBill) {
        ChartListItem chartListItem = new ChartListItem(TYPE_COST_SAVING_COMPARE, charName);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        chartListItem.isPeakinngBill = isPeakingnBill;
        return chartListItem;
    }

    /**
     * Unlike the other list factories this keeps the caller's list object rather than copying it.
     */
    public static ChartListItem plantSnList(List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_PLANT_SN, "");
        chartListItem.snList = snList;
        return chartListItem;
    }

    /**
     * Self-consumption card has no name and falls in no branch of the chart methods, so its chart,
     * parameter and default lists are empty.
     */
    public static ChartListItem selfConsumption(List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_SELF_CONSUMPTION, "");
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Its defaults are the parameters whose defaultShow equals 1.
     */
    public static ChartListItem typePowerAnalysis(String charName,List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_POWER_ANALYSIS, charName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * Single-device factories from here on store the serial in deviceSn and leave snList empty, so
     * getSelectSnList returns an empty list for them.
     */
    public static ChartListItem typeSmartSocketPowerAnalysis(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_SMART_POWER_ANALYSIS, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Its selection starts empty on every path of getSelectParamList; lines appear only after the
     * caller sets parameters.
     */
    public static ChartListItem typeAiChargingPowerAnalysis(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_CHARGING_POWER_ANALYSIS, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Smart socket energy card; matched by legend name and coloured by series position in
     * getChartData.
     */
    public static ChartListItem typeSmartSocketPowerEnergy(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_SMART_POWER_ENERGY, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Grouped by tag name in getParam, and all its parameters form the default.
     */
    public static ChartListItem typeWaterHeaterPowerEnergy(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_WATER_HEATER_ENERGY, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * costNo is set here but never parceled.
     */
    public static ChartListItem typePeakingAnalysis(String charName,String sn,int costNo) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_PEAKING_ANALYSIS, charName);
        chartListItem.deviceSn = sn;
        chartListItem.costNo = costNo;
        return chartListItem;
    }

    /**
     * The list variant also starts with dateType 1; its type is in no chart branch, so its chart
     * and parameter lists are empty.
     */
    public static ChartListItem typePeakingAnalysisList(String charName,String sn,int costNo) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_PEAKING_ANALYSIS_LIST, charName);
        chartListItem.deviceSn = sn;
        chartListItem.costNo = costNo;
        chartListItem.dateType = 1;
        return chartListItem;
    }

    /**
     * Usage history card: its selection stays empty unless isChartScreen is 1 when
     * getSelectParamList first runs.
     */
    public static ChartListItem typeUsageHistory(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_USAGE_HISTORY, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * AI plan card; same lazy-selection rule as usage history.
     */
    public static ChartListItem typeAiOperationPlan(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_OPERATION_PLAN, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * AI scheduling card; same lazy-selection rule as usage history.
     */
    public static ChartListItem typeAiActualScheduling(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_ACTUAL_SCHEDULING, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Stores legendBeanList by reference; getChartData for this type takes legend keys, remark
     * points and peak times from the series.
     */
    public static ChartListItem typeAiPowerComparison(String charName,String sn, List<LegendBean> legendBeanList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_AI_POWER_COMPARISON, charName);
        chartListItem.deviceSn = sn;
        chartListItem.legendBeanList = legendBeanList;
        return chartListItem;
    }

    /**
     * Diesel power card: its selection is never filled automatically.
     */
    public static ChartListItem typeDieselPowerAnalysis(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_DIESEL_POWER_ANALYSIS, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Diesel energy card: same rule as the diesel power card.
     */
    public static ChartListItem typeDieselElectricity(String charName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_DIESEL_ELECTRICITY, charName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * clusterNum and groupNum are parceled along with deviceSn.
     */
    public static ChartListItem typeTemperatureAndHumidity(String charName,String sn, String clusterNum, String groupNum) {
        ChartListItem chartListItem = new ChartListItem(TYPE_TEMPERATURE_AND_HUMIDITY, charName);
        chartListItem.deviceSn = sn;
        chartListItem.clusterNum = clusterNum;
        chartListItem.groupNum = groupNum;
        return chartListItem;
    }

    /**
     * Same fields as the temperature card, under the fire control code.
     */
    public static ChartListItem typeFireControlParameter(String charName,String sn, String clusterNum, String groupNum) {
        ChartListItem chartListItem = new ChartListItem(TYPE_FIRE_CONTROL_PARAMETER, charName);
        chartListItem.deviceSn = sn;
        chartListItem.clusterNum = clusterNum;
        chartListItem.groupNum = groupNum;
        return chartListItem;
    }

    /**
     * Meter card; emsSn, meterType, newMeterFlag and isPvMeter are not parceled, only deviceSn is.
     */
    public static ChartListItem typeEnergyMeterParameter(String charName, String sn, String emsSn,int meterType,int newMeterFlag,int isPvMeter) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_METER_PARAMETER, charName);
        chartListItem.deviceSn = sn;
        chartListItem.emsSn = emsSn;
        chartListItem.meterType = meterType;
        chartListItem.newMeterFlag = newMeterFlag;
        chartListItem.isPvMeter = isPvMeter;
        return chartListItem;
    }

    /**
     * Identical to typeEnergyMeterParameter except for the code 34; both take the same branches in
     * every chart method.
     */
    public static ChartListItem typeEnergyMeterParameter2(String charName,String sn,String emsSn,int meterType,int newMeterFlag,int isPvMeter) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_METER_PARAMETER_2, charName);
        chartListItem.deviceSn = sn;
        chartListItem.emsSn = emsSn;
        chartListItem.meterType = meterType;
        chartListItem.newMeterFlag = newMeterFlag;
        chartListItem.isPvMeter = isPvMeter;
        return chartListItem;
    }

    /**
     * Carries only the usage bean; TYPE_USAGE_ELECTRICITY is in no chart branch.
     */
    public static ChartListItem typeUsageElectricity(ElectricUsageListBean electricUsageListBean) {
        ChartListItem chartListItem = new ChartListItem(TYPE_USAGE_ELECTRICITY, "");
        chartListItem.electricUsageListBean = electricUsageListBean;
        return chartListItem;
    }

    /**
     * Its default selection is every parameter whose defaultShow equals 1, and isDefaultParam only
     * compares counts.
     */
    public static ChartListItem energyBalance(String charName,List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_BALANCE, charName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }
    /**
     * Copies pileSn into snList; defaults to the first parameter of the first non-empty group.
     */
    public static ChartListItem typeEnergyComparator(String chartName,List<String> pileSn,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_ENERGY_COMPARATOR, chartName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(pileSn);
        return chartListItem;
    }

    /**
     * SOC card draws all series with data and has no selectable parameters.
     */
    public static ChartListItem batterySoc(String charName,List<String> snList,int pageType) {
        ChartListItem chartListItem = new ChartListItem(TYPE_BATTERY_SOC, charName);
        chartListItem.setPageType(pageType);
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * No name or page type; the serials are copied.
     */
    public static ChartListItem batteryChargeDischarge( List<String> snList) {
        ChartListItem chartListItem = new ChartListItem(TYPE_BATTERY_CHARGE_DISCHARGE, "");
        chartListItem.snList.clear();
        chartListItem.snList.addAll(snList);
        return chartListItem;
    }

    /**
     * The only factory that sets chartMultiDataModel at creation; TYPE_COST_SAVING is in no chart
     * branch, so the model is carried for other readers.
     */
    public static ChartListItem info8( ChartMultiDataModel chartMultiDataModel) {
        ChartListItem chartListItem = new ChartListItem(TYPE_COST_SAVING, "");
        chartListItem.chartMultiDataModel =  chartMultiDataModel ;
        return chartListItem;
    }

    /**
     * The caller supplies the type code; snList gets exactly one entry, sn, even when it is null.
     */
    public static ChartListItem chargeAnalysis( int TYPE,String charName,String  sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE, charName);
        chartListItem.snList.clear();
        chartListItem.snList.add(sn);
        return chartListItem;
    }

    /**
     * Three-phase diagram card keyed by deviceSn; its type is in no chart branch.
     */
    public static ChartListItem typeSanKey( String chartName,String sn) {
        ChartListItem chartListItem = new ChartListItem(TYPE_SAN_KEY_DIAGRAM, chartName);
        chartListItem.deviceSn = sn;
        return chartListItem;
    }

    /**
     * Returns the time stored at construction or by setCurTime, in epoch milliseconds.
     */
    public long getCurTime() {
        return timeInMillis;
    }

    public void setCurTime(long timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    /**
     * Builds one ChartDataBean per matching series; a type not listed in any branch, or a null
     * model, gives an empty list.
     */
    public List<ChartDataBean> getChartData() {
        List<ChartDataBean> chartDataList = new ArrayList<>();
        // Holds the unit of the first selected parameter that has a non-empty one; series whose
        // unit equals it are marked left axis. Example: selection [power in kW, SOC in %] gives
        // leftUnit kW, so power is left and SOC is right.
        String leftUnit = "";
        if (TYPE_CURVE_ANALYSIS == getItemType() || TYPE_POWER_ANALYSIS == getItemType()
                || TYPE_ENERGY_BALANCE == getItemType()
                || TYPE_ENERGY_COMPARATOR == getItemType()
                || TYPE_POWER_ANALYSIS_SEC == getItemType()
                || TYPE_ENERGY_STATISTICS == getItemType()
                || TYPE_ENERGY_METER_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER_2 == getItemType()
                || TYPE_WATER_HEATER_ENERGY == getItemType()) {
            // Outer loop runs in selection order and inner loop over every series, so lines come
            // out in selection order and two series sharing a group and tag both get added.
            for (ParamBean selectParam : getSelectParamList()) {
                if (TextUtils.isEmpty(leftUnit)) {
                    leftUnit = selectParam.unit;
                }
                // leftUnit is still taken from the selection when data is missing, but no line is
                // added.
                if (chartMultiDataModel == null || chartMultiDataModel.getyAxis() == null) {
                    continue;
                }
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    // Match on group type and tag name together; a series with an empty data list
                    // is skipped so no empty line is drawn.
                    if (yAxisBean.getGroupType() == selectParam.groupType && yAxisBean.getTagName().equals(selectParam.tagName)
                            && yAxisBean.getDataList() != null && !yAxisBean.getDataList().isEmpty()) {
                        ChartDataBean chartData = new ChartDataBean();
                        chartData.setLegendName(yAxisBean.getLegendName());
                        chartData.setUnit(yAxisBean.getUnit());
                        chartData.setyAxis(yAxisBean.getDataList());
                        chartData.setLeft(yAxisBean.getUnit().equals(leftUnit));
                        chartData.setTagName(yAxisBean.getTagName());
                        // Every line shares the same x coordinate list from the model.
                        chartData.setxAxis(chartMultiDataModel.getxAxis().getCoordinateList());
                        chartDataList.add(chartData);
                    }
                }
            }
        } else if (TYPE_ELECTRICITY_GENERATION_STATISTICS == getItemType() || TYPE_BATTERY_SOC == getItemType()
                || TYPE_ENERGY_BALANCE_SEC == getItemType()
                || TYPE_CHARGE_STATISTICS == getItemType()
                || TYPE_CHARGE_NUMBER_STATISTICS == getItemType()
                || TYPE_CHARGE_TIME_STATISTICS == getItemType()
                || TYPE_COST_SAVING_STATISTICS == getItemType()
                || TYPE_COST_SAVING_COMPARE == getItemType()
                || TYPE_ELECTRICITY_PRICE == getItemType()) {
            // Statistics types ignore the selection and draw every series that has data, with no
            // left or right axis choice.
            if (chartMultiDataModel != null && chartMultiDataModel.getyAxis() != null) {

                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    if (yAxisBean.getDataList() != null && !yAxisBean.getDataList().isEmpty()) {
                        ChartDataBean chartData = new ChartDataBean();
                        chartData.setLegendName(yAxisBean.getLegendName());
                        chartData.setUnit(yAxisBean.getUnit());
                        chartData.setyAxis(yAxisBean.getDataList());
                        chartData.setTagName(yAxisBean.getTagName());
                        chartData.setxAxis(chartMultiDataModel.getxAxis().getCoordinateList());
                        chartDataList.add(chartData);
                    }
                }
            }
        } else if (TYPE_ELECTRIC_COMPARATOR == getItemType()) {
            // This is the live field, so the sort below reorders the stored selection too.
            List<ParamBean> selectParamList = getSelectParamList();
            //按照tagName降序
            Collections.sort(selectParamList, (paramBean, paramBean2) -> paramBean2.getTagName().compareTo(paramBean.getTagName()));
            List<String> xAxis = null;
            // With dateType 3 the x axis becomes the sorted selected tag names instead of the
            // server coordinates, one label per selected parameter.
            if (3 == dateType) {
                xAxis = new ArrayList<>();
                for (ParamBean paramBean : selectParamList) {
                    xAxis.add(paramBean.getTagName());
                }
            }
            for (ParamBean selectParam : selectParamList) {
                if (chartMultiDataModel == null || chartMultiDataModel.getyAxis() == null) {
                    continue;
                }
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    // For this type a parameter's tagName holds the series' legend name, since
                    // getParam builds it from getLegendName.
                    if (yAxisBean.getGroupType() == selectParam.groupType && yAxisBean.getLegendName().equals(selectParam.tagName)
                            && yAxisBean.getDataList() != null && !yAxisBean.getDataList().isEmpty()) {
                        ChartDataBean chartData = new ChartDataBean();
                        chartData.setLegendName(yAxisBean.getLegendName());
                        chartData.setUnit(yAxisBean.getUnit());
                        chartData.setyAxis(yAxisBean.getDataList());
                        chartData.setTagName(yAxisBean.getTagName());
                        chartData.setxAxis(null != xAxis ? xAxis : chartMultiDataModel.getxAxis().getCoordinateList());
                        chartDataList.add(chartData);
                    }
                }
            }
        } else if (TYPE_USAGE_HISTORY == getItemType()
                || TYPE_AI_OPERATION_PLAN == getItemType()
                || TYPE_AI_ACTUAL_SCHEDULING == getItemType()
                || TYPE_TEMPERATURE_AND_HUMIDITY == getItemType()
                || TYPE_FIRE_CONTROL_PARAMETER == getItemType()
                || TYPE_DIESEL_POWER_ANALYSIS == getItemType()
                || TYPE_DIESEL_ELECTRICITY == getItemType()
                || TYPE_SMART_POWER_ANALYSIS == getItemType()
                || TYPE_SMART_POWER_ENERGY == getItemType()
                || TYPE_AI_CHARGING_POWER_ANALYSIS == getItemType()) {
            // Same matching by legend name as the comparator, plus colours picked by the series
            // position.
            for (ParamBean selectParam : getSelectParamList()) {
                if (TextUtils.isEmpty(leftUnit)) {
                    leftUnit = selectParam.unit;
                }
                if (chartMultiDataModel == null || chartMultiDataModel.getyAxis() == null) {
                    continue;
                }
                // Indexed loop because the index i picks the colour: the series' place in the
                // y-axis list, not its place in the selection, so a series keeps its colour when
                // others are deselected.
                for (int i = 0; i < chartMultiDataModel.getyAxis().size(); i++) {
                    YAxisBean yAxisBean = chartMultiDataModel.getyAxis().get(i);
                    if (yAxisBean.getGroupType() == selectParam.groupType && yAxisBean.getLegendName().equals(selectParam.tagName)
                            && yAxisBean.getDataList() != null && !yAxisBean.getDataList().isEmpty()) {
                        ChartDataBean chartData = new ChartDataBean();
                        chartData.setLegendName(yAxisBean.getLegendName());
                        chartData.setUnit(yAxisBean.getUnit());
                        chartData.setyAxis(yAxisBean.getDataList());
                        chartData.setLeft(yAxisBean.getUnit().equals(leftUnit));
                        chartData.setTagName(yAxisBean.getTagName());
                        chartData.setChartColor(ColorsUtil.getChartColorsRes(i));
                        chartData.setDrawableFadeColor(ColorsUtil.getDrawableFadeColorRes(i));
                        chartData.setxAxis(chartMultiDataModel.getxAxis().getCoordinateList());
                        chartDataList.add(chartData);
                    }
                }
            }
        } else if (TYPE_AI_PEAKING_ANALYSIS == getItemType() || TYPE_AI_POWER_COMPARISON == getItemType()) {
            // Peaking and power comparison cards also carry legend key, remark points and the
            // model's peak time list.
            for (ParamBean selectParam : getSelectParamList()) {
                if (TextUtils.isEmpty(leftUnit)) {
                    leftUnit = selectParam.unit;
                }
                if (chartMultiDataModel == null || chartMultiDataModel.getyAxis() == null) {
                    continue;
                }
                for (int i = 0; i < chartMultiDataModel.getyAxis().size(); i++) {
                    YAxisBean yAxisBean = chartMultiDataModel.getyAxis().get(i);
                    if (yAxisBean.getGroupType() == selectParam.groupType && yAxisBean.getLegendName().equals(selectParam.tagName)
                            && yAxisBean.getDataList() != null && !yAxisBean.getDataList().isEmpty()) {
                        ChartDataBean chartData = new ChartDataBean();
                        chartData.setLegendKey(yAxisBean.getLegendKey());
                        chartData.setLegendName(yAxisBean.getLegendName());
                        chartData.setUnit(yAxisBean.getUnit());
                        chartData.setyAxis(yAxisBean.getDataList());
                        chartData.setLeft(yAxisBean.getUnit().equals(leftUnit));
                        chartData.setTagName(yAxisBean.getTagName());
                        chartData.setxAxis(chartMultiDataModel.getxAxis().getCoordinateList());
                        chartData.setRemarkPoints(yAxisBean.getRemarkDataList());

                        chartData.setPeakTimeList(chartMultiDataModel.getPeakTimeList());
                        // Colour depends on the legend key as well as the position i, so the same
                        // key can keep a fixed colour across charts.
                        chartData.setChartColor(ColorsUtil.getPeakPowerColorRes(yAxisBean.getLegendKey(),i));
                        chartData.setDrawableFadeColor(ColorsUtil.getPeakPowerDrawableRes(yAxisBean.getLegendKey(),i));
                        chartDataList.add(chartData);
                    }
                }
            }
        }
        return chartDataList;
    }

    /**
     * Builds fresh groups and ParamBean objects on every call, so callers compare parameters with
     * equals rather than by identity.
     */
    public List<GroupParamBean> getParam() {
        if (chartMultiDataModel == null) {
            return new ArrayList<>();
        }
        // The statistics types reach an empty branch and get an empty list, as do types not listed
        // anywhere.
        List<GroupParamBean> groupParamList = new ArrayList<>();
        // Groups series by groupType in order of first appearance and names each parameter by tag
        // name. Example: series with group types 1, 2, 1 give [group 1: s1, s3] then [group 2:
        // s2].
        if (TYPE_CURVE_ANALYSIS == getItemType() || TYPE_POWER_ANALYSIS == getItemType() || TYPE_ENERGY_BALANCE == getItemType()
                || TYPE_ENERGY_COMPARATOR == getItemType() || TYPE_POWER_ANALYSIS_SEC == getItemType()
                || TYPE_ENERGY_STATISTICS == getItemType()
                || TYPE_ENERGY_METER_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER_2 == getItemType()
                || TYPE_WATER_HEATER_ENERGY == getItemType()) {
            if (chartMultiDataModel.getyAxis() != null && !chartMultiDataModel.getyAxis().isEmpty()) {
                lableOne:
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    //组id 相同的分为同一组
                    for (int i = 0; i < groupParamList.size(); i++) {
                        if (groupParamList.get(i).groupType == yAxisBean.getGroupType()) {
                            groupParamList.get(i).addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getTagName(), yAxisBean.getUnit()));
                            // Jumps to the next series once it joins an existing group, so a new
                            // group is made only for an unseen groupType.
                            continue lableOne;
                        }
                    }

                    // A series without a group name falls back to a localized title read through
                    // the current top Activity.
                    GroupParamBean groupParam = new GroupParamBean(yAxisBean.getGroupType(), TextUtils.isEmpty(yAxisBean.getGroupName())?ActivityUtils.getTopActivity().getString(R.string.common_parameter_selection): yAxisBean.getGroupName());
                    groupParam.addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getTagName(), yAxisBean.getUnit()));
                    groupParamList.add(groupParam);
                }
            }
        } else if (TYPE_ELECTRICITY_GENERATION_STATISTICS == getItemType() || TYPE_BATTERY_SOC == getItemType()
                || TYPE_ENERGY_BALANCE_SEC == getItemType()
                || TYPE_CHARGE_STATISTICS == getItemType()
                || TYPE_CHARGE_NUMBER_STATISTICS == getItemType()
                || TYPE_CHARGE_TIME_STATISTICS == getItemType()
                || TYPE_COST_SAVING_STATISTICS == getItemType()
                || TYPE_COST_SAVING_COMPARE == getItemType()
                || TYPE_ELECTRICITY_PRICE == getItemType()) {

        } else if (TYPE_ELECTRIC_COMPARATOR == getItemType()) {
            // Groups by groupType like the first branch but names parameters by legend name and
            // always uses the fallback title, ignoring the series' group name.
            boolean isSameGroup = false;
            if (chartMultiDataModel.getyAxis() != null) {
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    // Reset for every series so a match on an earlier series does not suppress
                    // creating a group for a later one.
                    isSameGroup = false;
                    for (int i = 0; i < groupParamList.size(); i++) {
                        if (groupParamList.get(i).groupType == yAxisBean.getGroupType()) {
                            groupParamList.get(i).addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit()));
                            isSameGroup = true;
                            break;
                        }
                    }
                    if (!isSameGroup) {
                        GroupParamBean groupParam = new GroupParamBean(yAxisBean.getGroupType(), ActivityUtils.getTopActivity().getString(R.string.common_parameter_selection));
                        groupParam.addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit()));
                        groupParamList.add(groupParam);
                    }
                }
            }
            // Each group's parameters are sorted descending by name, matching the sort
            // getChartData applies to the selection.
            for (GroupParamBean groupParamBean : groupParamList) {
                Collections.sort(groupParamBean.paramList, (paramBean, paramBean2) -> paramBean2.getTagName().compareTo(paramBean.getTagName()));
            }
        } else if (TYPE_USAGE_HISTORY == getItemType()
                || TYPE_AI_OPERATION_PLAN == getItemType()
                || TYPE_AI_ACTUAL_SCHEDULING == getItemType()
                || TYPE_TEMPERATURE_AND_HUMIDITY == getItemType()
                || TYPE_FIRE_CONTROL_PARAMETER == getItemType()
                || TYPE_DIESEL_POWER_ANALYSIS == getItemType()
                || TYPE_DIESEL_ELECTRICITY == getItemType()
                || TYPE_SMART_POWER_ANALYSIS == getItemType()
                || TYPE_SMART_POWER_ENERGY == getItemType()
                || TYPE_AI_CHARGING_POWER_ANALYSIS == getItemType()) {
            // Same grouping as the first branch, but parameters take the legend name, which
            // getChartData then matches against getLegendName.
            if (chartMultiDataModel.getyAxis() != null) {
                lableOne:
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    //组id 相同的分为同一组
                    for (int i = 0; i < groupParamList.size(); i++) {
                        if (groupParamList.get(i).groupType == yAxisBean.getGroupType()) {
                            groupParamList.get(i).addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit()));
                            continue lableOne;
                        }
                    }

                    GroupParamBean groupParam = new GroupParamBean(yAxisBean.getGroupType(), TextUtils.isEmpty(yAxisBean.getGroupName())?ActivityUtils.getTopActivity().getString(R.string.common_parameter_selection): yAxisBean.getGroupName());
                    groupParam.addParam(new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit()));
                    groupParamList.add(groupParam);
                }
            }
        } else if (TYPE_AI_PEAKING_ANALYSIS == getItemType() || TYPE_AI_POWER_COMPARISON == getItemType()) {
            // Like the branch above, but each parameter also keeps the series' legend key.
            if (chartMultiDataModel.getyAxis() != null) {
                lableOne:
                for (YAxisBean yAxisBean : chartMultiDataModel.getyAxis()) {
                    //组id 相同的分为同一组
                    for (int i = 0; i < groupParamList.size(); i++) {
                        if (groupParamList.get(i).groupType == yAxisBean.getGroupType()) {
                            ParamBean paramBean = new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit());
                            paramBean.setLegendKey(yAxisBean.getLegendKey());
                            groupParamList.get(i).addParam(paramBean);
                            continue lableOne;
                        }
                    }

                    GroupParamBean groupParam = new GroupParamBean(yAxisBean.getGroupType(), TextUtils.isEmpty(yAxisBean.getGroupName())?ActivityUtils.getTopActivity().getString(R.string.common_parameter_selection): yAxisBean.getGroupName());
                    ParamBean paramBean = new ParamBean(yAxisBean.getDefaultShow(), yAxisBean.getGroupType(), yAxisBean.getLegendName(), yAxisBean.getUnit());
                    paramBean.setLegendKey(yAxisBean.getLegendKey());
                    groupParam.addParam(paramBean);
                    groupParamList.add(groupParam);
                }
            }
        }
        return groupParamList;
    }

    /**
     * Calls getParam each time, so the result follows the current model and is empty while it is
     * null.
     */
    public List<ParamBean> getDefaultParam() {
        List<ParamBean> paramBeanList = new ArrayList<>();

        //取第一个非空分组的第一个参数
        if (TYPE_CURVE_ANALYSIS == getItemType() || TYPE_ENERGY_COMPARATOR == getItemType() ||
                TYPE_ENERGY_METER_PARAMETER == getItemType() || TYPE_ENERGY_METER_PARAMETER_2 == getItemType()) {
            for (GroupParamBean groupParamBean : getParam()) {
                if (!groupParamBean.paramList.isEmpty()) {
                    paramBeanList.add(groupParamBean.paramList.get(0));
                    break;
                }
            }
        } else if (TYPE_POWER_ANALYSIS == getItemType() || TYPE_ENERGY_BALANCE == getItemType()) {
            for (GroupParamBean groupParamBean : getParam()) {
                for (ParamBean paramBean : groupParamBean.getParamList()) {
                    if (paramBean.getDefaultShow() == 1) {
                        paramBeanList.add(paramBean);
                    }
                }
            }
        } else if (TYPE_POWER_ANALYSIS_SEC == getItemType()
                || TYPE_ENERGY_STATISTICS == getItemType()
                || TYPE_USAGE_HISTORY == getItemType()
                || TYPE_AI_OPERATION_PLAN == getItemType()
                || TYPE_AI_ACTUAL_SCHEDULING == getItemType()
                || TYPE_AI_POWER_COMPARISON == getItemType()
                || TYPE_TEMPERATURE_AND_HUMIDITY == getItemType()
                || TYPE_FIRE_CONTROL_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER_2 == getItemType()
                || TYPE_DIESEL_POWER_ANALYSIS == getItemType()
                || TYPE_DIESEL_ELECTRICITY == getItemType()
                || TYPE_SMART_POWER_ANALYSIS == getItemType()
                || TYPE_SMART_POWER_ENERGY == getItemType()
                || TYPE_WATER_HEATER_ENERGY == getItemType()
                || TYPE_AI_PEAKING_ANALYSIS == getItemType()
                || TYPE_AI_CHARGING_POWER_ANALYSIS == getItemType()) {
            // Every parameter of every group becomes a default, in group order.
            for (GroupParamBean groupParamBean : getParam()) {
                paramBeanList.addAll(groupParamBean.paramList);
            }
        } else if (TYPE_ELECTRIC_COMPARATOR == getItemType()) {
            //默认取前两个参数
            for (GroupParamBean groupParamBean : getParam()) {
                for (ParamBean paramBean : groupParamBean.getParamList()) {
                    if (paramBeanList.size() < 2) {
                        paramBeanList.add(paramBean);
                    }
                }
            }
        }
        return paramBeanList;
    }

    /**
     * Compares the current selection with the defaults; reading the selection may itself fill it
     * with the defaults first.
     */
    public boolean isDefaultParam() {
        List<ParamBean> selectParamList = getSelectParamList(); //用户选中的
        List<ParamBean> defaultParamList = getDefaultParam(); //默认
        //默认比选择的多，所以肯定不是默认数据
        if (defaultParamList.size() > selectParamList.size()) {
            return false;
        }
        //选中的有可能是默认的子集，但是默认的不一定是选中的子集
        if (TYPE_CURVE_ANALYSIS == getItemType() || TYPE_ELECTRIC_COMPARATOR == getItemType()) {
            // Each selected parameter must be among the defaults; with the size check above, a
            // selection without duplicates counts as default only when it holds exactly the
            // defaults. Example: defaults [A], selection [A, B] fails on B.
            for (ParamBean selectParam : selectParamList) {
                if (!defaultParamList.contains(selectParam)) {
                    return false;
                }
            }
        } else if (TYPE_POWER_ANALYSIS == getItemType() || TYPE_ENERGY_BALANCE == getItemType()
                || TYPE_POWER_ANALYSIS_SEC == getItemType()
                || TYPE_USAGE_HISTORY == getItemType()
                || TYPE_AI_OPERATION_PLAN == getItemType()
                || TYPE_AI_ACTUAL_SCHEDULING == getItemType()
                || TYPE_AI_POWER_COMPARISON == getItemType()
                || TYPE_TEMPERATURE_AND_HUMIDITY == getItemType()
                || TYPE_FIRE_CONTROL_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER == getItemType()
                || TYPE_ENERGY_METER_PARAMETER_2 == getItemType()
                || TYPE_DIESEL_POWER_ANALYSIS == getItemType()
                || TYPE_DIESEL_ELECTRICITY == getItemType()
                || TYPE_SMART_POWER_ANALYSIS == getItemType()
                || TYPE_SMART_POWER_ENERGY == getItemType()
                || TYPE_WATER_HEATER_ENERGY == getItemType()
                || TYPE_AI_PEAKING_ANALYSIS == getItemType()
                || TYPE_AI_CHARGING_POWER_ANALYSIS == getItemType()) {
            //只比较数量
            return defaultParamList.size() == selectParamList.size();
        } else if (TYPE_ENERGY_STATISTICS == getItemType()) {
            // Membership check as above, then the hour fields must still span the full day.
            for (ParamBean selectParam : selectParamList) {
                if (!defaultParamList.contains(selectParam)) {
                    return false;
                }
            }
            //时间范围  00:00 ～ 24:00
            if (!"00:00".equals(hourBegin)) {
                return false;
            }
            if (!"24:00".equals(hourEnd)) {
                return false;
            }
        }
        // Reached by the checked types that pass and by every other type once the size check
        // passes.
        return true;
    }

    /**
     * Returns the live field, not a copy, so callers that change it change this item's state.
     */
    public List<ParamBean> getSelectParamList() {
        if (selectParamList.isEmpty()) {
            //这些类型首次不加载默认参数
            if (
                    (1 != isChartScreen && (TYPE_USAGE_HISTORY == getItemType() || TYPE_AI_OPERATION_PLAN == getItemType() || TYPE_AI_ACTUAL_SCHEDULING == getItemType() || TYPE_AI_POWER_COMPARISON == getItemType()))
                            || TYPE_TEMPERATURE_AND_HUMIDITY == getItemType() || TYPE_FIRE_CONTROL_PARAMETER == getItemType()
                            || TYPE_DIESEL_POWER_ANALYSIS == getItemType() || TYPE_DIESEL_ELECTRICITY == getItemType() || TYPE_SMART_POWER_ANALYSIS == getItemType() || TYPE_SMART_POWER_ENERGY == getItemType()
                            || TYPE_AI_CHARGING_POWER_ANALYSIS == getItemType()
                            || TYPE_AI_PEAKING_ANALYSIS == getItemType()) {
                return selectParamList;
            } else {
                // If the model is still null the defaults are empty, the list stays empty, and the
                // fill is tried again on the next call.
                selectParamList.addAll(getDefaultParam());
            }
        } else {
            // Selected parameters without a unit are repaired from the current parameter groups.
            for (ParamBean paramBean : selectParamList) {
                if (TextUtils.isEmpty(paramBean.unit)) {
                    for (GroupParamBean groupParamBean : getParam()) {
                        // Only the first group with the same groupType is searched; the break
                        // below stops after it whether or not the parameter was found.
                        if (paramBean.groupType == groupParamBean.groupType
                                && groupParamBean.getParamList() != null
                                && !groupParamBean.getParamList().isEmpty()) {
                            for (ParamBean param : groupParamBean.getParamList()) {
                                if (param.equals(paramBean)) {
                                    // Copies the unit of the group's first parameter, not of the
                                    // matched one. Example: group [a in kW, b in A] with b
                                    // selected and unitless gives b the unit kW.
                                    paramBean.unit = groupParamBean.paramList.get(0).unit;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        return selectParamList;
    }

    /**
     * Stores the caller's list itself, so later lazy fills and the comparator sort act on it.
     */
    public void setSelectParamList(List<ParamBean> selectParamList) {
        this.selectParamList = selectParamList;
    }

    /**
     * An empty selection is treated as all serials: it is refilled from snList on the next call,
     * so clearing it reselects everything.
     */
    public List<String> getSelectSnList() {
        if (selectSnList.isEmpty()) {
            selectSnList.addAll(snList);
        }
        return selectSnList;
    }

    /**
     * Server value unless the model is missing or reports 0, in which case 3.
     */
    public int getPileNum() {
        if (null!=chartMultiDataModel&&0!=chartMultiDataModel.getPileNum()){
            return chartMultiDataModel.getPileNum();
        }
        return 3;
    }

    /**
     * Server value unless the model is missing or reports 0, in which case 1.
     */
    public int getPileWay() {
        if (null!=chartMultiDataModel&&0!=chartMultiDataModel.getPileWay()){
            return chartMultiDataModel.getPileWay();
        }
        return 1;
    }

    public void setSelectSnList(List<String> selectSnList) {
        this.selectSnList = selectSnList;
    }

    public List<String> getSnList() {
        return snList;
    }

    /**
     * Only the energy statistics card has time steps; the server list is copied into a new one.
     */
    public List<TimeStepBean> getTimeStepData() {
        List<TimeStepBean> timeStepBeanList = new ArrayList<>();
        if (TYPE_ENERGY_STATISTICS == getItemType()) {
            if (chartMultiDataModel != null) {
                timeStepBeanList.addAll(chartMultiDataModel.getTimeStepList());
            }
        }
        return timeStepBeanList;
    }

    /**
     * Reads the model's start hour, not the hourBegin field that isDefaultParam checks; falls back
     * to "00:00" when absent or empty.
     */
    public String getHourBeginStr() {
        if (TYPE_ENERGY_STATISTICS == getItemType()) {
            if (chartMultiDataModel != null && !StringUtils.isEmpty(chartMultiDataModel.getHourBegin())) {
                return chartMultiDataModel.getHourBegin();
            }
        }
        return "00:00";
    }

    /**
     * Same pattern for the end hour, falling back to "24:00".
     */
    public String getHourEndStr() {
        if (TYPE_ENERGY_STATISTICS == getItemType()) {
            if (chartMultiDataModel != null && !StringUtils.isEmpty(chartMultiDataModel.getHourEnd())) {
                return chartMultiDataModel.getHourEnd();
            }
        }
        return "24:00";
    }

    /**
     * Private so items are made only through the factories and the Parcel constructor; stamps the
     * current time.
     */
    private ChartListItem(int type, String charName) {
        this.itemType = type;
        this.charName = charName;
        this.timeInMillis = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.charName);
        dest.writeLong(this.timeInMillis);
        dest.writeParcelable(this.chartMultiDataModel, flags);
        // writeTypedList also records a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.selectParamList);
        dest.writeInt(this.rangeLeft);
        dest.writeInt(this.rangRight);
        dest.writeInt(this.dateType);
        dest.writeStringList(this.snList);
        dest.writeStringList(this.selectSnList);
        dest.writeParcelable(this.selfUseEnergyInfo, flags);
        dest.writeParcelable(this.batteryChargeEnergyData, flags);
        dest.writeParcelable(this.plantMeterModuleBean, flags);
        dest.writeParcelable(this.electricUsageListBean, flags);
        dest.writeString(this.timeStep);
        dest.writeString(this.hourBegin);
        dest.writeString(this.hourEnd);
        dest.writeString(this.deviceSn);
        dest.writeString(this.clusterNum);
        dest.writeString(this.groupNum);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.isDcSelected);
        dest.writeInt(this.isAcSelected);
        dest.writeInt(this.pageType);
        dest.writeInt(this.snType);
        dest.writeInt(this.predictFreqType);
        dest.writeInt(this.isChartScreen);
    }

    /**
     * Field initializers run first, then each parceled field is overwritten in the write order;
     * unparceled fields keep their Java defaults.
     */
    protected ChartListItem(Parcel in) {
        this.itemType = in.readInt();
        this.charName = in.readString();
        this.timeInMillis = in.readLong();
        this.chartMultiDataModel = in.readParcelable(ChartMultiDataModel.class.getClassLoader());
        this.selectParamList = in.createTypedArrayList(ParamBean.CREATOR);
        this.rangeLeft = in.readInt();
        this.rangRight = in.readInt();
        this.dateType = in.readInt();
        this.snList = in.createStringArrayList();
        this.selectSnList = in.createStringArrayList();
        this.selfUseEnergyInfo = in.readParcelable(SelfUseEnergyModel.class.getClassLoader());
        this.batteryChargeEnergyData = in.readParcelable(BatteryChargeEnergyData.class.getClassLoader());
        this.plantMeterModuleBean = in.readParcelable(PlantMeterModuleBean.class.getClassLoader());
        this.electricUsageListBean = in.readParcelable(ElectricUsageListBean.class.getClassLoader());
        this.timeStep = in.readString();
        this.hourBegin = in.readString();
        this.hourEnd = in.readString();
        this.deviceSn = in.readString();
        this.clusterNum = in.readString();
        this.groupNum = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.isDcSelected = in.readInt();
        this.isAcSelected = in.readInt();
        this.pageType = in.readInt();
        this.snType = in.readInt();
        this.predictFreqType = in.readInt();
        this.isChartScreen = in.readInt();
    }

    /**
     * Standard Parcelable creator; newArray only allocates, filled by the Parcel machinery.
     */
    public static final Creator<ChartListItem> CREATOR = new Creator<ChartListItem>() {
        @Override
        public ChartListItem createFromParcel(Parcel source) {
            return new ChartListItem(source);
        }

        @Override
        public ChartListItem[] newArray(int size) {
            return new ChartListItem[size];
        }
    };
}
