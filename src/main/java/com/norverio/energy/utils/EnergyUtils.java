/*
 * Holds shared static state for the electricity-price setup flow (currency, import or export
 * direction, price mode, device, brand, entry type, grid operator, template settings) and converts
 * a price configuration between request form and a tree of display nodes. requestToNode switches
 * on the request's kind string to build PriceNode trees and then appends holiday nodes;
 * createRequest walks such a tree back into month splits, holidays and time-slot splits, numbering
 * each list from 1. Helpers that read strings call ActivityUtils.getTopActivity(), so they depend
 * on an activity being in front. The rest checks name lengths and formats doubles to two decimals.
 */
package com.norverio.energy.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.data.energy.EnterType;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static, so a value set by one screen is what every later caller in the process
 * reads until it is set again.
 */
public class EnergyUtils {

    /**
     * 当前电价电网商
     */
    private static String gridOperator;

    private static boolean templateEnable;
    private static int templateUserNum;
    /**
     * 当前电价货币
     */
    private static Currency CUR_PRICE_CURRENCY;
    /**
     * 当前电价匹配方向
     */
    private static String CUR_PRICE_DIRECTION = "";
    private static int curPriceMode;
    private static String deviceCode;
    private static String priceName;

    private static String brandId;

    /**
     * Read only by isFromAiSavingGuide and isFromHeatAiGuide, which compare it with EnterType
     * constants; there is no getter.
     */
    private static int enterType;

    public static String getCurPriceDirection() {
        return CUR_PRICE_DIRECTION;
    }

    public static void setCurPriceDirection(String curPriceDirection) {
        CUR_PRICE_DIRECTION = curPriceDirection;
    }

    public static String getDeviceCode() {
        return deviceCode;
    }

    public static void setDeviceCode(String deviceCode) {
        EnergyUtils.deviceCode = deviceCode;
    }

    public static String getBrandId() {
        return brandId;
    }

    public static void setBrandId(String brandId) {
        EnergyUtils.brandId = brandId;
    }

    public static void setEnterType(int enterType) {
        EnergyUtils.enterType = enterType;
    }

    public static int getCurPriceMode() {
        return curPriceMode;
    }

    public static void setCurPriceMode(int curPriceMode) {
        EnergyUtils.curPriceMode = curPriceMode;
    }

    public static boolean isFromAiSavingGuide() {
        return enterType == EnterType.FROM_AI_SAVING_GUIDE;
    }

    public static boolean isFromHeatAiGuide() {
        return enterType == EnterType.FROM_HEAT_PUMP_AI_GUIDE;
    }

    /**
     * Returns an empty string instead of null while no currency is set, so text built from the
     * label simply has no symbol.
     */
    public static String getCurPriceCurrencyLabel() {
        if (CUR_PRICE_CURRENCY == null) return "";
        return CUR_PRICE_CURRENCY.getLabel();
    }

    public static String getCurPriceCurrencyName() {
        if (CUR_PRICE_CURRENCY == null) return "";
        return CUR_PRICE_CURRENCY.getCurrencyName();
    }

    public static void setCurPriceCurrency(Currency CUR_PRICE_CURRENCY) {
        EnergyUtils.CUR_PRICE_CURRENCY = CUR_PRICE_CURRENCY;
    }

    /**
     * Only a direction exactly equal to IMPORT gives the purchase-price title; the initial empty
     * string, null or any other value gives the sell-price title. getString is called on the top
     * activity, so a null top activity throws.
     */
    public static String getCurPriceTypeTitle() {
        Activity topActivity = ActivityUtils.getTopActivity();
        return "IMPORT".equals(getCurPriceDirection()) ? topActivity.getString(R.string.common_purchase_price) : topActivity.getString(R.string.common_sell_price);
    }

    /**
     * unlockBrand 0 opens the end-user price guide with an empty second argument, 3 passes brandId
     * to the callback without navigating, 4 opens the custom price detail, and any other value
     * opens the standard price detail. The callback is dereferenced only in case 3.
     */
    public static void goPriceDetail(String id, int unlockBrand, String brandId, ICallback<String> callback) {

        if (unlockBrand == 0) {
            RouteUtil.forwardEndUserSetPriceGuide(id, "");
        } else if (3 == unlockBrand) {
            callback.action(brandId);
        } else if (4 == unlockBrand) {
            RouteUtil.forwardEnergyCustomPriceDetail(id, brandId);
        } else {
            RouteUtil.forwardEnergyPriceDetail(id, brandId);
        }
    }

    public static String getPriceName() {
        return priceName;
    }

    public static void setPriceName(String priceName) {
        EnergyUtils.priceName = priceName;
    }

    public static String getGridOperator() {
        return gridOperator;
    }

    public static void setGridOperator(String operatorName) {
        EnergyUtils.gridOperator = operatorName;
    }

    public static boolean isTemplateEnable() {
        return templateEnable;
    }

    public static void setTemplateEnable(boolean templateEnable) {
        EnergyUtils.templateEnable = templateEnable;
    }

    public static int getTemplateUserNum() {
        return templateUserNum;
    }

    public static void setTemplateUserNum(int templateUserNum) {
        EnergyUtils.templateUserNum = templateUserNum;
    }

    /**
     * 电价设置 request转node
     */
    public static List<BaseNode> requestToNode(AddPowerPriceRequest request, List<PeriodTypeModel> periodTypeModels){
        // Uses the label of the currency stored by setCurPriceCurrency, which is an empty string
        // if none was set yet.
        return requestToNode(request,periodTypeModels, EnergyUtils.getCurPriceCurrencyLabel());
    }

    /**
     * Builds the top-level node list for the request's kind, then adds holiday nodes after the
     * switch. A kind matching no case adds nothing but holidays, and a null kind makes the string
     * switch throw.
     */
    public static List<BaseNode> requestToNode(AddPowerPriceRequest request, List<PeriodTypeModel> periodTypeModels, String currencyLabel) {
        List<BaseNode> childList = new ArrayList<>();
        switch (request.getKind()) {//电价类型
            case "TIME_SLOT_BASED":
                // Period nodes go straight into the top-level list, one per period type that has
                // at least one slot.
                addPeriodNode(request.getTimeSlotSplits(), periodTypeModels, childList, currencyLabel);
                break;

            case "MONTH_TIME_SLOT_BASED":
                // One title node per month split with its period nodes as children; the same
                // SeasonModel is stored on the title and on each child so createRequest can
                // rebuild the split from the title node.
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    List<BaseNode> periodNodes = new ArrayList<>();
                    addPeriodNode(monthSplit.timeslotSplits, periodTypeModels, periodNodes, currencyLabel);
                    SeasonModel seasonModel = new SeasonModel(monthSplit);
                    PriceNode node = PriceNode.priceTitleNode(seasonModel.seasonName, "", seasonModel.getDisplayTime(), periodNodes);
                    node.seasonModel = seasonModel;
                    for (BaseNode baseNode : periodNodes) {
                        if (baseNode instanceof PriceNode) {
                            ((PriceNode) baseNode).seasonModel = seasonModel;
                        }
                    }
                    childList.add(node);
                }
                break;

            case "MONTH_BASED":
                // Without holidays the season nodes are top-level; with holidays they are wrapped
                // under a season title so they sit as a section beside the holiday section.
                if (request.getHolidays() == null || request.getHolidays().isEmpty()) {
                    for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                        PriceNode node = PriceNode.priceSeason(new SeasonModel(monthSplit), currencyLabel);
                        node.price = changePrice(monthSplit.price);
                        childList.add(node);
                    }
                } else {
                    List<BaseNode> seasonNodes = new ArrayList<>();
                    for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                        PriceNode node = PriceNode.priceSeason(new SeasonModel(monthSplit), currencyLabel);
                        node.price = changePrice(monthSplit.price);
                        seasonNodes.add(node);
                    }
                    childList.add(PriceNode.priceTitleNode(ActivityUtils.getTopActivity().getString(R.string.common_season), seasonNodes));
                }
                break;

            case "FIXED":

                // Returns at once, so any holidays on a fixed-price request are not turned into
                // nodes.
                childList.add(PriceNode.priceFixed(changePrice(request.getPrice()), currencyLabel));
                return childList;

            case "MONTH_WEEKEND_BASED":
                // True if any split's dayOfWeek is SATURDAY or SUNDAY; the loop stops at the first
                // such split. The result picks one layout (Saturday/Sunday or weekend) for every
                // season node built below.
                boolean hasSatSun = false;
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    hasSatSun = "SATURDAY".equals(monthSplit.dayOfWeek) || "SUNDAY".equals(monthSplit.dayOfWeek);
                    if (hasSatSun) break;
                }
                List<BaseNode> seasonNodes = new ArrayList<>();
                // Splits sharing a season name are merged into the first node whose seasonName
                // equals the split's name. For example, (Summer, WEEKDAY, 0.2) then (Summer,
                // WEEKEND, 0.3) give one node with price 0.2 and priceWeekend 0.3; any dayOfWeek
                // other than WEEKEND, SATURDAY or SUNDAY fills price.
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    boolean isAdd = true;
                    for (BaseNode node : seasonNodes) {
                        if (((PriceNode) node).seasonModel.seasonName.equals(monthSplit.name)) {//同一季节名的工作日/周末/周六/周日价格归到同一个节点
                            if ("WEEKEND".equals(monthSplit.dayOfWeek)) {
                                ((PriceNode) node).priceWeekend = changePrice(monthSplit.price);
                            } else if ("SATURDAY".equals(monthSplit.dayOfWeek)) {
                                ((PriceNode) node).priceSat = changePrice(monthSplit.price);
                            } else if ("SUNDAY".equals(monthSplit.dayOfWeek)) {
                                ((PriceNode) node).priceSun = changePrice(monthSplit.price);
                            } else {
                                ((PriceNode) node).price = changePrice(monthSplit.price);
                            }
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        PriceNode node;
                        if (hasSatSun) {
                            node = PriceNode.priceSeasonWithSatSun(new SeasonModel(monthSplit), currencyLabel);
                        } else {
                            node = PriceNode.priceSeasonWithWeekend(new SeasonModel(monthSplit), currencyLabel);
                        }
                        if ("WEEKEND".equals(monthSplit.dayOfWeek)) {
                            node.priceWeekend = changePrice(monthSplit.price);
                        } else if ("SATURDAY".equals(monthSplit.dayOfWeek)) {
                            node.priceSat = changePrice(monthSplit.price);
                        } else if ("SUNDAY".equals(monthSplit.dayOfWeek)) {
                            node.priceSun = changePrice(monthSplit.price);
                        } else {
                            node.price = changePrice(monthSplit.price);
                        }
                        // Set on every season node of this kind, whichever day field was filled
                        // first.
                        node.containsWeekend = true;
                        seasonNodes.add(node);
                    }
                }
                // Same wrapping rule as MONTH_BASED: flat without holidays, under a season title
                // with them.
                if (request.getHolidays() == null || request.getHolidays().isEmpty()) {
                    childList.addAll(seasonNodes);
                } else {
                    childList.add(PriceNode.priceTitleNode(ActivityUtils.getTopActivity().getString(R.string.common_season), seasonNodes));
                }
                break;

            case "MONTH_WEEKEND_TIME_SLOT_BASED":
                // Unlike MONTH_WEEKEND_BASED, splits are not merged by name: each split gets its
                // own title node, labelled with getWeekName, and weekendType keeps the raw
                // dayOfWeek value.
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    List<BaseNode> periodNodes = new ArrayList<>();
                    addPeriodNode(monthSplit.timeslotSplits, periodTypeModels, periodNodes, currencyLabel);
                    SeasonModel seasonModel = new SeasonModel(monthSplit);
                    PriceNode node = PriceNode.priceTitleNode(seasonModel.seasonName, seasonModel.getDisplayTime(), EnergyUtils.getWeekName(ActivityUtils.getTopActivity(), monthSplit.dayOfWeek), periodNodes);
                    node.seasonModel = seasonModel;
                    for (BaseNode baseNode : periodNodes) {
                        if (baseNode instanceof PriceNode) {
                            ((PriceNode) baseNode).seasonModel = seasonModel;
                        }
                    }
                    node.containsWeekend = true;
                    node.weekendType = monthSplit.dayOfWeek;
                    childList.add(node);
                }
                break;
        }

        //节假日
        if (request.getHolidays() != null && !request.getHolidays().isEmpty()) {
            // Only the first holiday decides the layout. If it has time slots, every holiday
            // becomes a title node with period children; otherwise every holiday becomes a flat
            // price node under one holiday title.
            AddPowerPriceRequest.Holiday holiday = request.getHolidays().get(0);
            if (holiday.timeslotSplits != null && !holiday.timeslotSplits.isEmpty()) {
                for (AddPowerPriceRequest.Holiday newHoliday : request.getHolidays()) {
                    List<BaseNode> periodNodes = new ArrayList<>();
                    addPeriodNode(newHoliday.timeslotSplits, periodTypeModels, periodNodes, currencyLabel);
                    HolidayModel holidayModel = new HolidayModel(newHoliday);
                    // The subtitle is built as startMonth/startDay-endMonth/endDay; for example
                    // 12, 24, 12, 26 gives "12/24-12/26".
                    PriceNode node = PriceNode.priceTitleNode(holidayModel.name, "", holidayModel.startMonth + "/" + holidayModel.startDay + "-" + holidayModel.endMonth + "/" + holidayModel.endDay, periodNodes);
                    node.holidayModel = holidayModel;
                    for (BaseNode baseNode : periodNodes) {
                        if (baseNode instanceof PriceNode) {
                            ((PriceNode) baseNode).holidayModel = holidayModel;
                        }
                    }
                    childList.add(node);
                }
            } else {
                List<BaseNode> holidayNodes = new ArrayList<>();
                for (AddPowerPriceRequest.Holiday newHoliday : request.getHolidays()) {
                    HolidayModel holidayModel = new HolidayModel(newHoliday);
                    PriceNode node = PriceNode.priceHoliday(holidayModel, currencyLabel);
                    node.holidayModel = holidayModel;
                    node.price = changePrice(newHoliday.price);
                    holidayNodes.add(node);
                }
                childList.add(PriceNode.priceTitleNode(ActivityUtils.getTopActivity().getString(R.string.common_holiday), holidayNodes));
            }
        }
        return childList;
    }

    /**
     * Null or empty becomes "0"; any other text is returned unchanged, with no numeric check.
     */
    private static String changePrice(String price) {//空价格显示0
        if (TextUtils.isEmpty(price)) {
            return "0";
        } else {
            return price;
        }
    }

    /**
     * Groups slots by period type in the order of periodTypeModels, not the order of the slots.
     * Each type with at least one slot whose nameId equals its id gets one node. Its price is the
     * last matching slot's price, because each match overwrites it. Types without slots add no
     * node, and slots matching no type are dropped.
     */
    private static void addPeriodNode(List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits, List<PeriodTypeModel> periodTypeModels, List<BaseNode> periodNodes, String currencyLabel) {
        for (PeriodTypeModel periodTypeModel : periodTypeModels) {
            String price = "";
            List<PeriodModel> periodModels = new ArrayList<>();
            for (AddPowerPriceRequest.TimeSlotSplit timeSlotSplit : timeSlotSplits) {
                if (periodTypeModel.getId().equals(timeSlotSplit.nameId)) {
                    price = changePrice(timeSlotSplit.price);
                    periodModels.add(new PeriodModel(timeSlotSplit, periodTypeModel));
                }
            }
            if (!periodModels.isEmpty()) {
                PriceNode node = PriceNode.pricePeriod(periodModels, currencyLabel);
                node.price = price;
                periodNodes.add(node);
            }
        }
    }

    /**
     * A single node of item type 6 yields a request holding only its price. Otherwise every node
     * is cast to PriceNode and converted, so a different BaseNode subtype throws
     * ClassCastException. An empty list yields three empty lists.
     */
    public static AddPowerPriceRequest createRequest(List<BaseNode> nodes) {

        AddPowerPriceRequest request = new AddPowerPriceRequest();
        if (nodes.size() == 1) {
            PriceNode node = (PriceNode) nodes.get(0);
            if (6 == node.getItemType()) {
                request.setPrice(node.price);
                return request;
            }
        }

        List<AddPowerPriceRequest.MonthSplit> monthSplits = new ArrayList<>();
        List<AddPowerPriceRequest.Holiday> holidays = new ArrayList<>();
        List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits = new ArrayList<>();
        for (BaseNode node : nodes) {
            addData((PriceNode) node, monthSplits, holidays, timeSlotSplits);
        }

        //设置排序
        for (int i = 0; i < monthSplits.size(); i++) {
            // Sort is the 1-based position in list order, so the third month split gets 3; the
            // time-slot numbering inside each split restarts at 1.
            monthSplits.get(i).sort = i + 1;
            setPeriodSort(monthSplits.get(i).timeslotSplits);
        }
        for (int i = 0; i < holidays.size(); i++) {
            holidays.get(i).sort = i + 1;
            setPeriodSort(holidays.get(i).timeslotSplits);
        }
        // Top-level slots are numbered after addPeriod has sorted them by begin time, so their
        // sort follows begin time.
        setPeriodSort(timeSlotSplits);

        request.setMonthSplits(monthSplits);
        request.setHolidays(holidays);
        request.setTimeSlotSplits(timeSlotSplits);
        return request;
    }

    private static void setPeriodSort(List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits) {
        // Null or empty lists are skipped; splits built from season nodes without periods can have
        // no time slots.
        if (timeSlotSplits == null || timeSlotSplits.isEmpty()) return;
        for (int i = 0; i < timeSlotSplits.size(); i++) {
            timeSlotSplits.get(i).sort = i + 1;
        }
    }

    private static void addData(PriceNode node, List<AddPowerPriceRequest.MonthSplit> monthSplits, List<AddPowerPriceRequest.Holiday> holidays, List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits) {

        // Item types 1, 2, 3, 7 and 5 each map to a different create method on PriceNode. Any
        // other type, including 6 when it is not the only node, contributes nothing.
        switch (node.getItemType()) {
            case 1:
                // A title without children adds nothing. holidayModel is tested before
                // seasonModel, so a node carrying both becomes a holiday. A title carrying neither
                // is only a grouping, and its children are converted one by one.
                if (node.getChildNode() != null) {
                    if (node.holidayModel != null) {
                        AddPowerPriceRequest.Holiday holiday = node.createHoliday();
                        List<AddPowerPriceRequest.TimeSlotSplit> periodSplits = new ArrayList<>();
                        addPeriodList(node.getChildNode(), periodSplits);
                        holiday.timeslotSplits = periodSplits;
                        holidays.add(holiday);
                    } else if (node.seasonModel != null) {

                        AddPowerPriceRequest.MonthSplit monthSplit = node.createMonthSplit();
                        List<AddPowerPriceRequest.TimeSlotSplit> periodSplits = new ArrayList<>();
                        addPeriodList(node.getChildNode(), periodSplits);
                        monthSplit.timeslotSplits = periodSplits;
                        monthSplits.add(monthSplit);
                    } else {
                        // Item types 3 and 7 are tested before the models, so such children always
                        // expand through their weekend or Saturday/Sunday split methods.
                        for (BaseNode baseNode : node.getChildNode()) {
                            PriceNode priceNode = (PriceNode) baseNode;
                            if (3 == priceNode.getItemType()) {
                                monthSplits.addAll(priceNode.createMonthSplitWithWeekEnd());
                            } else if (7 == priceNode.getItemType()) {
                                monthSplits.addAll(priceNode.createMonthSplitWithSatSun());
                            } else if (priceNode.holidayModel != null) {
                                AddPowerPriceRequest.Holiday holiday = priceNode.createHoliday();
                                holidays.add(holiday);
                            } else if (priceNode.seasonModel != null) {
                                AddPowerPriceRequest.MonthSplit monthSplit = priceNode.createMonthSplit();
                                monthSplits.add(monthSplit);
                            }
                        }
                    }
                }
                break;

            case 2:
                AddPowerPriceRequest.MonthSplit monthSplit = node.createMonthSplit();
                monthSplits.add(monthSplit);
                break;

            case 3:
                monthSplits.addAll(node.createMonthSplitWithWeekEnd());
                break;

            case 7:
                monthSplits.addAll(node.createMonthSplitWithSatSun());
                break;

            case 5:
                addPeriod(node, timeSlotSplits);
                break;

            default:
                break;

        }
    }

    private static void addPeriod(PriceNode node, List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits) {
        // Appends this node's slots and then re-sorts the whole accumulated list by beginTime in
        // natural String order. Because it sorts after every node, the list stays ordered as nodes
        // are added one at a time.
        List<AddPowerPriceRequest.TimeSlotSplit> splits = node.createTimeSplits();
        timeSlotSplits.addAll(splits);
        //按开始时间排序
        Collections.sort(timeSlotSplits, (o1, o2) -> o1.beginTime.compareTo(o2.beginTime));
    }

    /**
     * Every child must be a PriceNode; all their slots are merged into one list sorted by begin
     * time.
     */
    private static void addPeriodList(List<BaseNode> children, List<AddPowerPriceRequest.TimeSlotSplit> timeSlotSplits) {
        for (BaseNode baseNode : children) {
            PriceNode priceNode = (PriceNode) baseNode;
            addPeriod(priceNode, timeSlotSplits);
        }
    }

    /**
     * A null or empty name passes, so the field is optional. Otherwise names up to 25 characters
     * pass, and a 26-character name shows a toast and returns false.
     */
    public static boolean checkOperatorName(String operatorName) {
        if (TextUtils.isEmpty(operatorName)) {
            return true;
        }
        if (operatorName.length() < 1 || operatorName.length() > 25) {
            ToastUtils.show(R.string.common_provider_name_is_long);
            return false;
        }
        return true;
    }

    /**
     * Same rule as checkOperatorName: empty passes, more than 25 characters shows a toast and
     * fails.
     */
    public static boolean checkPriceName(String priceName) {
        if (TextUtils.isEmpty(priceName)) {
            return true;
        }
        if (priceName.length() < 1 || priceName.length() > 25) {
            ToastUtils.show(R.string.common_price_name_is_long);
            return false;
        }
        return true;
    }

    /**
     * Any value other than WEEKEND, SATURDAY or SUNDAY, including null, gives the weekday label.
     */
    public static String getWeekName(Context context, String weekEnd) {
        if ("WEEKEND".equals(weekEnd)) {
            return (context.getString(R.string.common_weekend));
        } else if ("SATURDAY".equals(weekEnd)) {
            return context.getString(R.string.common_saturday);
        } else if ("SUNDAY".equals(weekEnd)) {
            return context.getString(R.string.common_sunday);
        } else {
            return context.getString(R.string.common_weekday);
        }
    }

    /**
     * 保留两位小数
     */
    public static String formatDouble1(double value) {
        // new BigDecimal(double) keeps the exact binary value before rounding half up to two
        // places. So 3 gives "3.00", but 2.675, stored just below that value, gives "2.67".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 数字保留两位小数，获取整数部分
     */
    public static String getValueInt(double value) {
        // Scale 2 keeps toString in plain notation with a decimal point, so indexOf never returns
        // -1. For example, 12.5 gives "12.50" and then "12", while -0.5 gives "-0".
        String stringValue = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return stringValue.substring(0, stringValue.indexOf("."));
    }

    /**
     * 数字保留两位小数，获取小数部分
     */
    public static String getValueDecimal(double value) {
        // The result keeps the leading point: 12.5 gives ".50" and 3 gives ".00". Combined with
        // getValueInt, it splits one rounded value into its two display parts.
        String stringValue = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        return stringValue.substring(stringValue.indexOf("."));
    }
}
