/*
 * Holds one node of a multi-type, expandable price list and turns it into parts of an
 * AddPowerPriceRequest. Each static factory fixes the item type and fills only the fields that
 * type uses. Title nodes carry child nodes, and the other nodes are leaves holding season,
 * holiday, period or fixed-price data. Price strings are public and written from outside, for
 * example by PricePeriodProvider while the user types. The create methods then read those strings
 * and turn each blank one into "0".
 */
package com.norverio.energy.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PriceNode extends BaseExpandNode implements MultiItemEntity {
    /**
     * Item view types returned by getItemType. Each factory below fixes one of them, and providers
     * register for a value through getItemViewType. Types 3 and 7 both mark seasons with weekend
     * pricing, but they lead to different request shapes.
     */
    public static final int PRICE_TITLE_NODE = 1;
    public static final int PRICE_SEASON = 2;
    public static final int PRICE_SEASON_WITH_WEEKEND = 3;
    public static final int PRICE_HOLIDAY = 4;
    public static final int PRICE_PERIOD = 5;
    public static final int PRICE_FIXED = 6;
    public static final int PRICE_SEASON_WITH_SAT_SUN = 7;

    public SeasonModel seasonModel;//季节电价
    public HolidayModel holidayModel;//假日电价
    public List<PeriodModel> periodModelList;//时段电价
    /**
     * Price text as entered. Only priceFixed sets it here; for other types it stays null until
     * written from outside, and createPrice sends null or empty as "0".
     */
    public String price;//电价
    /**
     * Set once by the private constructor. Since the factories are the only way to build a node,
     * each node's type matches the fields its factory filled.
     */
    private final int type;
    /**
     * Only the two title factories set this, so getChildNode returns null for every other type.
     * That null marks those nodes as leaves.
     */
    private List<BaseNode> childList;
    public String title;//标题
    /**
     * Filled only by the four-argument title factory; null on every other node.
     */
    public String content1;
    public String content2;
    public String unit;//电价单位
    /**
     * True only for nodes made by priceSeasonWithWeekend and priceSeasonWithSatSun.
     * createMonthSplit copies weekendType into the request only when this is set.
     */
    public boolean containsWeekend = false;
    public String weekendType;//周末电价 周末，周六日
    /**
     * Never assigned in this class, so callers must fill them before the split methods read them.
     * A missing value is sent as "0".
     */
    public String priceWeekend;//周末电价
    public String priceSat;//周六电价
    public String priceSun;//周日电价

    private PriceNode(int type) {
        this.type = type;
    }

    public static PriceNode priceTitleNode(String title, List<BaseNode> childList) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_TITLE_NODE);
        priceNode.childList = childList;
        priceNode.title = title;
        return priceNode;
    }

    public static PriceNode priceTitleNode(String title, String content1, String content2, List<BaseNode> childList) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_TITLE_NODE);
        priceNode.childList = childList;
        priceNode.title = title;
        priceNode.content1 = content1;
        priceNode.content2 = content2;
        return priceNode;
    }

    public static PriceNode priceSeason(SeasonModel seasonModel, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_SEASON);
        priceNode.seasonModel = seasonModel;
        priceNode.unit = unit;
        return priceNode;
    }

    public static PriceNode priceSeasonWithWeekend(SeasonModel seasonModel, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_SEASON_WITH_WEEKEND);
        priceNode.seasonModel = seasonModel;
        priceNode.unit = unit;
        priceNode.containsWeekend = true;
        return priceNode;
    }

    public static PriceNode priceHoliday(HolidayModel holidayModel, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_HOLIDAY);
        priceNode.holidayModel = holidayModel;
        priceNode.unit = unit;
        return priceNode;
    }

    public static PriceNode pricePeriod(List<PeriodModel> periodList, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_PERIOD);
        priceNode.periodModelList = periodList;
        priceNode.unit = unit;
        return priceNode;
    }

    public static PriceNode priceFixed(String price, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_FIXED);
        priceNode.price = price;
        priceNode.unit = unit;
        return priceNode;
    }

    public static PriceNode priceSeasonWithSatSun(SeasonModel seasonModel, String unit) {
        PriceNode priceNode = new PriceNode(PriceNode.PRICE_SEASON_WITH_SAT_SUN);
        priceNode.seasonModel = seasonModel;
        priceNode.unit = unit;
        priceNode.containsWeekend = true;
        return priceNode;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childList;
    }

    public AddPowerPriceRequest.Holiday createHoliday() {
        AddPowerPriceRequest.Holiday holiday = new AddPowerPriceRequest.Holiday();
        // Begin and end dates combine the month and day fields directly, without the zero padding
        // the season methods add.
        holiday.beginDate = holidayModel.startMonth + holidayModel.startDay;
        holiday.endDate = holidayModel.endMonth + holidayModel.endDay;
        holiday.name = holidayModel.name;
        holiday.price = createPrice(price);
        return holiday;
    }

    public AddPowerPriceRequest.MonthSplit createMonthSplit() {
        AddPowerPriceRequest.MonthSplit monthSplit = new AddPowerPriceRequest.MonthSplit();
        // The month is shifted up by one and padded to two digits: startMonth 0 gives "01", 8
        // gives "09", 10 gives "11".
        monthSplit.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplit.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplit.name = seasonModel.seasonName;
        monthSplit.price = createPrice(price);
        // Plain seasons leave dayOfWeek unset. Weekend nodes copy weekendType as chosen from
        // outside.
        if (containsWeekend) {
            monthSplit.dayOfWeek = weekendType;
        }
        return monthSplit;
    }

    /**
     * Expands one weekend season into two splits over the same months. The WEEKDAY entry is priced
     * from price and the WEEKEND entry from priceWeekend. For example, months 5 to 8 give two
     * entries that both run from "06" to "09".
     */
    public List<AddPowerPriceRequest.MonthSplit> createMonthSplitWithWeekEnd() {
        List<AddPowerPriceRequest.MonthSplit> monthSplitList = new ArrayList<>();
        AddPowerPriceRequest.MonthSplit monthSplitWeekDay = new AddPowerPriceRequest.MonthSplit();
        monthSplitWeekDay.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplitWeekDay.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplitWeekDay.name = seasonModel.seasonName;
        monthSplitWeekDay.price = createPrice(price);
        monthSplitWeekDay.dayOfWeek = "WEEKDAY";
        monthSplitList.add(monthSplitWeekDay);

        AddPowerPriceRequest.MonthSplit monthSplitWeekend = new AddPowerPriceRequest.MonthSplit();
        monthSplitWeekend.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplitWeekend.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplitWeekend.name = seasonModel.seasonName;
        monthSplitWeekend.price = createPrice(priceWeekend);
        monthSplitWeekend.dayOfWeek = "WEEKEND";
        monthSplitList.add(monthSplitWeekend);
        return monthSplitList;
    }

    /**
     * Repeats the same month range three times, in this order: WEEKDAY priced from price, SATURDAY
     * from priceSat, SUNDAY from priceSun.
     */
    public List<AddPowerPriceRequest.MonthSplit> createMonthSplitWithSatSun() {
        List<AddPowerPriceRequest.MonthSplit> monthSplitList = new ArrayList<>();

        AddPowerPriceRequest.MonthSplit monthSplitWeekDay = new AddPowerPriceRequest.MonthSplit();
        monthSplitWeekDay.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplitWeekDay.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplitWeekDay.name = seasonModel.seasonName;
        monthSplitWeekDay.price = createPrice(price);
        monthSplitWeekDay.dayOfWeek = "WEEKDAY";
        monthSplitList.add(monthSplitWeekDay);

        AddPowerPriceRequest.MonthSplit monthSplitSat = new AddPowerPriceRequest.MonthSplit();
        monthSplitSat.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplitSat.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplitSat.name = seasonModel.seasonName;
        monthSplitSat.price = createPrice(priceSat);
        monthSplitSat.dayOfWeek = "SATURDAY";
        monthSplitList.add(monthSplitSat);

        AddPowerPriceRequest.MonthSplit monthSplitSun = new AddPowerPriceRequest.MonthSplit();
        monthSplitSun.beginMonth = (seasonModel.startMonth + 1) < 10 ? ("0" + (seasonModel.startMonth + 1)) : (seasonModel.startMonth + 1) + "";
        monthSplitSun.endMonth = (seasonModel.endMonth + 1) < 10 ? ("0" + (seasonModel.endMonth + 1)) : (seasonModel.endMonth + 1) + "";
        monthSplitSun.name = seasonModel.seasonName;
        monthSplitSun.price = createPrice(priceSun);
        monthSplitSun.dayOfWeek = "SUNDAY";
        monthSplitList.add(monthSplitSun);
        return monthSplitList;
    }

    /**
     * Builds one TimeSlotSplit per PeriodModel, in list order, and all of them share this node's
     * single price. An empty list yields an empty result. Hours and minutes are zero-padded, so 8
     * h 5 min becomes "08:05".
     */
    public List<AddPowerPriceRequest.TimeSlotSplit> createTimeSplits() {
        List<AddPowerPriceRequest.TimeSlotSplit> timeSplitList = new ArrayList<>();
        for (PeriodModel periodModel : periodModelList) {
            AddPowerPriceRequest.TimeSlotSplit timeSplit = new AddPowerPriceRequest.TimeSlotSplit();
            timeSplit.beginTime = (periodModel.startHour < 10 ? ("0" + periodModel.startHour) : periodModel.startHour) + ":" + (periodModel.startMinute < 10 ? ("0" + periodModel.startMinute) : periodModel.startMinute);
            timeSplit.endTime = (periodModel.endHour < 10 ? ("0" + periodModel.endHour) : periodModel.endHour) + ":" + (periodModel.endMinute < 10 ? ("0" + periodModel.endMinute) : periodModel.endMinute);
            timeSplit.price = createPrice(price);
            // The period's typeId, not its display name, identifies the slot in the request.
            timeSplit.nameId = periodModel.typeId;
            timeSplitList.add(timeSplit);
        }
        return timeSplitList;
    }

    /**
     * Null or empty text becomes "0", so each request price field gets a value even when the box
     * was left blank.
     */
    private String createPrice(String price) {
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PriceNode priceNode = (PriceNode) o;
        // Compares type, children, the three models, containsWeekend and weekendType. The price
        // strings and title texts are not compared, so nodes that differ only in entered prices
        // are equal.
        return type == priceNode.type && containsWeekend == priceNode.containsWeekend && Objects.equals(childList, priceNode.childList) && Objects.equals(seasonModel, priceNode.seasonModel) && Objects.equals(holidayModel, priceNode.holidayModel) && Objects.equals(periodModelList, priceNode.periodModelList) && Objects.equals(weekendType, priceNode.weekendType);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal nodes get equal hashes.
        return Objects.hash(type, childList, seasonModel, holidayModel, periodModelList, containsWeekend, weekendType);
    }
}
