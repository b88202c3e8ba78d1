/*
 * Robolectric test of the checkData rule on custom price rows built by CustomPriceInfoItem's two
 * factories. Each row is made from a Gson-parsed cost bean and the price type list given by
 * CostComposeListBean. The test changes one input at a time and checks that checkData follows it.
 */
package com.norverio.energy.setprice.custom.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean.CostComposeListBean;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The custom price rows checked before a custom price is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPriceInfoItemTest {
    private static final Gson GSON = new Gson();

    /**
     * A price type counts only when it is one of the offered types; a time-of-use cost needs every
     * slot complete, and its single unit price does not count.
     */
    @Test
    public void rowsNeedTheirValuesBeforeSaving() {
        Robolectric.buildActivity(Activity.class).setup();
        List<ValueBean> types = CostComposeListBean.getPriceTypeList();
        CostComposeListBean trade = GSON.fromJson("{costNameId:'E1',costName:'Electricity price'}", CostComposeListBean.class);
        // An empty type fails and HOURLY fails too, while FIXED passes, so of these only FIXED is
        // taken as an offered type.
        assertFalse(CustomPriceInfoItem.selectCompose(trade, types, "", "", null, null).checkData());
        assertFalse(CustomPriceInfoItem.selectCompose(trade, types, "HOURLY", "", null, null).checkData());
        assertTrue(CustomPriceInfoItem.selectCompose(trade, types, "FIXED", "", null, null).checkData());

        CostComposeListBean peak = GSON.fromJson("{costNameId:'G2',costName:'Peak power',costMode:'2',unitPrice:'0.3',"
                + "customCostTimeSlotSplits:[{dayOfWeek:'WEEKDAY',beginTime:'08:00',endTime:'20:00',price:''}]}", CostComposeListBean.class);
        // The single weekday slot has an empty price, so the row fails even though unitPrice is
        // 0.3.
        assertFalse(CustomPriceInfoItem.selectInputPrice(peak, "€", types, "FIXED", null, null).checkData());
        peak.getCustomCostTimeSlotSplits().get(0).setPrice("0.4");
        // Once the slot holds 0.4 the row passes with type FIXED. The next line shows that the
        // same bean with an empty type fails again.
        assertTrue(CustomPriceInfoItem.selectInputPrice(peak, "€", types, "FIXED", null, null).checkData());
        assertFalse(CustomPriceInfoItem.selectInputPrice(peak, "€", types, "", null, null).checkData());
    }
}
