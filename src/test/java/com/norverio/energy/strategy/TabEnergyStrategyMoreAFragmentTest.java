/*
 * Shows TabEnergyStrategyMoreAFragment in a FragmentHost for a plant that has been given a
 * two-slot import price, and checks the day's plan rows it lists. The plant uid and device serial
 * reach the fragment only through its arguments, which are set before it is shown.
 */
package com.norverio.energy.strategy;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.norverio.energy.EnergyPlant;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabEnergyStrategyMoreAFragmentTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "plan1", "13800000304", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The operate-strategy tab lists the day's plan: the battery charges in the cheapest period
     * and discharges in the dearest, at the period's price.
     */
    @Test
    public void listsTheDaysPlanFromThePurchasePrice() {
        // Slot 00:00-08:00 at 0.10 is the cheapest and 08:00-24:00 at 0.35 the dearest, so the
        // first should read Charge and the second Discharge.
        plant.price("PS1", "{direction:'IMPORT',kind:'TIME_SLOT_BASED',priceMode:1,timeslotSplits:["
                + "{nameId:'4',beginTime:'00:00',endTime:'08:00',price:'0.10'},"
                + "{nameId:'1',beginTime:'08:00',endTime:'24:00',price:'0.35'}]}");
        TabEnergyStrategyMoreAFragment tab = new TabEnergyStrategyMoreAFragment();
        Bundle args = new Bundle();
        args.putString("plant_uid", plant.plantUid);
        args.putString("device_sn", "SN1");
        tab.setArguments(args);
        FragmentHost screen = FragmentHost.show(tab);

        // The test waits for the first slot's time range, since the rows arrive after the price
        // has been loaded.
        TestHost.await(() -> TestHost.listTexts(screen).contains("00:00-08:00"));
        List<String> rows = TestHost.listTexts(screen);
        // Prices are shown with the euro label, and each slot is tagged as the lowest or highest
        // price.
        assertTrue(rows.containsAll(Arrays.asList("Charge", "€0.10", "Lowest price", "08:00-24:00", "Discharge", "€0.35", "Highest price")));
        // "Lowest price" comes before the second slot's time, so the cheap slot's row is listed
        // first.
        assertTrue(rows.indexOf("Lowest price") < rows.indexOf("08:00-24:00"));
    }
}
