/*
 * Converts saved price requests into the PriceNode rows the screens use, edits a row, and converts
 * the rows back with EnergyUtils.requestToNode and createRequest, then checks the name and amount
 * helpers. Requests are parsed by one shared Gson from lenient single-quoted JSON. The seasonal
 * test passes an empty period type list, and the time-slot test passes Peak and Valley types whose
 * order decides the order of the rows.
 */
package com.norverio.energy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.energy.adapter.PriceNode;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The price rules: a saved price becomes the rows the price screens show and edit, and the rows
 * become the request that is saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyUtilsTest {
    private static final Gson GSON = new Gson();

    private static AddPowerPriceRequest request(String json) {
        return GSON.fromJson(json, AddPowerPriceRequest.class);
    }

    /**
     * Weekday and weekend prices of a season share one row; holidays are grouped under their own
     * title; months travel 1-based and holiday dates as MMdd both ways.
     */
    @Test
    public void seasonalWeekendPriceRoundTrips() {
        Robolectric.buildActivity(Activity.class).setup();
        AddPowerPriceRequest saved = request("{kind:'MONTH_WEEKEND_BASED', monthSplits:["
                + "{name:'Summer',beginMonth:'04',endMonth:'09',dayOfWeek:'WEEKDAY',price:'0.30'},"
                + "{name:'Summer',beginMonth:'04',endMonth:'09',dayOfWeek:'WEEKEND',price:'0.20'},"
                + "{name:'Winter',beginMonth:'10',endMonth:'03',dayOfWeek:'WEEKDAY',price:'0.40'},"
                + "{name:'Winter',beginMonth:'10',endMonth:'03',dayOfWeek:'WEEKEND',price:'0.25'}],"
                + "holidays:[{name:'May Day',beginDate:'0501',endDate:'0503',price:'0.10'}]}");

        // No period types are passed because this kind has no time slots; the result has two top
        // rows, one for seasons and one for holidays.
        List<BaseNode> nodes = EnergyUtils.requestToNode(saved, Arrays.asList(), "€");
        assertEquals(2, nodes.size());
        PriceNode seasons = (PriceNode) nodes.get(0);
        // The four month splits collapse into two season rows, one per name, each pairing its
        // weekday and weekend price.
        assertEquals(2, seasons.getChildNode().size());
        PriceNode summer = (PriceNode) seasons.getChildNode().get(0);
        assertEquals(PriceNode.PRICE_SEASON_WITH_WEEKEND, summer.getItemType());
        assertEquals("0.30", summer.price);
        assertEquals("0.20", summer.priceWeekend);
        // Only the weekend price is changed, so the request built next shows which split it feeds.
        summer.priceWeekend = "0.22";

        AddPowerPriceRequest again = EnergyUtils.createRequest(nodes);
        // Each season row expands back into its weekday and weekend splits, making four again.
        assertEquals(4, again.getMonthSplits().size());
        AddPowerPriceRequest.MonthSplit summerWeekend = again.getMonthSplits().get(1);
        assertEquals("04", summerWeekend.beginMonth);
        assertEquals("09", summerWeekend.endMonth);
        assertEquals("WEEKEND", summerWeekend.dayOfWeek);
        assertEquals("0.22", summerWeekend.price);
        // Summer's weekend split at index 1 carries sort 2.
        assertEquals(2, summerWeekend.sort);
        AddPowerPriceRequest.Holiday mayDay = again.getHolidays().get(0);
        // Holiday dates go out in the same MMdd form they came in.
        assertEquals("0501", mayDay.beginDate);
        assertEquals("0503", mayDay.endDate);
        assertEquals("0.10", mayDay.price);
    }

    /**
     * Time slots are grouped by period name in the order of the names; saved again they come back
     * sorted by start time with one price per period and their sort numbers.
     */
    @Test
    public void timeSlotsGroupByPeriodAndComeBackInTimeOrder() {
        // The Peak type has id 1 and Valley id 4, matched against each slot's nameId.
        PeriodTypeModel peak = GSON.fromJson("{id:'1',name:'Peak',color:'#F53F3F'}", PeriodTypeModel.class);
        PeriodTypeModel valley = GSON.fromJson("{id:'4',name:'Valley',color:'#27D693'}", PeriodTypeModel.class);
        // The slot with nameId 9 matches no type passed in.
        AddPowerPriceRequest saved = request("{kind:'TIME_SLOT_BASED', timeslotSplits:["
                + "{nameId:'4',beginTime:'00:00',endTime:'08:00',price:'0.10'},"
                + "{nameId:'1',beginTime:'08:00',endTime:'12:00',price:'0.35'},"
                + "{nameId:'4',beginTime:'12:00',endTime:'14:00',price:'0.10'},"
                + "{nameId:'1',beginTime:'14:00',endTime:'24:00',price:'0.35'},"
                + "{nameId:'9',beginTime:'23:00',endTime:'24:00',price:'9'}]}");

        List<BaseNode> nodes = EnergyUtils.requestToNode(saved, Arrays.asList(peak, valley), "€");
        // Only the two known types get rows, and the nameId 9 slot is dropped.
        assertEquals(2, nodes.size());
        PriceNode peakRow = (PriceNode) nodes.get(0);
        // Peak comes first even though the first slot is Valley's, because rows follow the order
        // of the type list.
        assertEquals("Peak", peakRow.periodModelList.get(0).name);
        assertEquals(2, peakRow.periodModelList.size());
        ((PriceNode) nodes.get(1)).price = "0.12";

        // Changing Valley's single price applies it to both Valley slots.
        List<AddPowerPriceRequest.TimeSlotSplit> slots = EnergyUtils.createRequest(nodes).getTimeSlotSplits();
        // The four known slots come back sorted by start time, each numbered from 1 in that order.
        assertEquals(4, slots.size());
        String[] begins = {"00:00", "08:00", "12:00", "14:00"};
        String[] prices = {"0.12", "0.35", "0.12", "0.35"};
        for (int i = 0; i < 4; i++) {
            assertEquals(begins[i], slots.get(i).beginTime);
            assertEquals(prices[i], slots.get(i).price);
            assertEquals(i + 1, slots.get(i).sort);
        }
    }

    /**
     * Names are optional and at most 25 characters; amounts show two decimals split into whole
     * and decimal parts.
     */
    @Test
    public void namesAndAmounts() {
        Robolectric.buildActivity(Activity.class).setup();
        // The string has 25 characters, the longest name allowed.
        String max = "abcdefghijklmnopqrstuvwxy";
        // An empty name passes, because a name is optional.
        assertTrue(EnergyUtils.checkOperatorName(""));
        assertTrue(EnergyUtils.checkOperatorName(max));
        assertFalse(EnergyUtils.checkOperatorName(max + "z"));
        // Price names have the same 25-character limit.
        assertFalse(EnergyUtils.checkPriceName(max + "z"));
        // 3 is formatted with two decimals as "3.00".
        assertEquals("3.00", EnergyUtils.formatDouble1(3));
        // 12.5 becomes "12.50", so the whole part is "12".
        assertEquals("12", EnergyUtils.getValueInt(12.5));
        assertEquals(".50", EnergyUtils.getValueDecimal(12.5));
        // 12.996 rounds to "13.00" at two decimals, so the whole part is "13" rather than "12".
        assertEquals("13", EnergyUtils.getValueInt(12.996));
    }
}
