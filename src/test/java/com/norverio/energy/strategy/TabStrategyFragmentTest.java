/*
 * Shows TabStrategyFragment for a plant whose savings by day are served by the host, and checks
 * the total and yesterday's savings, each split into a whole part and a decimal part. The currency
 * label is passed as an argument together with the plant uid and device serial.
 */
package com.norverio.energy.strategy;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TabStrategyFragmentTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "stat1", "13800000318", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String text(FragmentHost screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The savings the cloud counts for the plant are shown split into whole and decimal parts.
     */
    @Test
    public void showsTheSavingsInWholeAndDecimalParts() {
        JsonObject days = new JsonObject();
        // Yesterday's key is the current time minus 86,400,000 ms (one day), formatted as
        // yyyy-MM-dd with Locale.ROOT.
        days.addProperty(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - 86_400_000L)), 1.25);
        // The older day adds to the total only: 10.5 + 1.25 = 11.75.
        days.addProperty("2020-01-01", 10.5);
        plant.saving().add("savings", days);
        TabStrategyFragment tab = new TabStrategyFragment();
        Bundle args = new Bundle();
        args.putString("plant_uid", plant.plantUid);
        args.putString("device_sn", "SN1");
        args.putString("currency", "€");
        tab.setArguments(args);
        FragmentHost screen = FragmentHost.show(tab);

        // The null check guards against the view not being inflated yet; the total 11.75 shows as
        // "11".
        TestHost.await(() -> screen.findViewById(R.id.tv_total_saving_value) != null && "11".equals(text(screen, R.id.tv_total_saving_value)));
        // The decimal part of 11.75 shows as ".75".
        assertEquals(".75", text(screen, R.id.tv_totalsaving_value_mini));
        // Yesterday's 1.25 splits into "1" and ".25".
        assertEquals("1", text(screen, R.id.tv_yesterday_saving_value));
        assertEquals(".25", text(screen, R.id.tv_yesterday_saving_value_mini));
    }
}
