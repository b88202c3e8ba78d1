/*
 * Drives the end-user time-of-use price wizard under Robolectric against a host started before
 * each test and stopped after it, and checks the period rows the wizard builds. Before each test,
 * setUp registers a plant and sets EnergyUtils' static entry type, price direction and currency,
 * so every test starts from the same shared settings. periods() reads the list into "name times"
 * strings, and addPeriod() opens the type dialog from the last row and picks a type. The test
 * chains the two helpers to trace how each added period splits the day.
 */
package com.norverio.energy.setprice.timesharing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norverio.common.net.response.Currency;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimeSharingElectricitySettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "tou1", "13800000331", "EndUser");
        EnergyUtils.setEnterType(0);
        EnergyUtils.setCurPriceDirection("IMPORT");
        // Gson builds the currency from lenient single-quoted JSON, so only its name and label are
        // set.
        EnergyUtils.setCurPriceCurrency(new Gson().fromJson("{currencyName:'Euro',label:'€'}", Currency.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The period rows: each one's type and its times. */
    private static List<String> periods(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Every adapter position is visited, but rows without a tv_period view are skipped, so
        // only rows that show times reach the result.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = TestHost.row(list, position);
            TextView period = row.findViewById(R.id.tv_period);
            if (period != null) {
                texts.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + period.getText());
            }
        }
        return texts;
    }

    private static void addPeriod(RecyclerView list, String type) {
        // The last row's layout_bg is what gets clicked, and the type is then chosen by the text
        // shown in the dialog that comes up.
        TestHost.click(TestHost.row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.layout_bg));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), type);
    }

    /**
     * A period added before the last one's start takes its own place in the day: each row keeps
     * the type it was added with beside its own times.
     */
    @Test
    public void addedPeriodKeepsItsTypeWithItsTimes() {
        RouteUtil.forwardEndUserTimeSharingElectricitySetting(plant.plantUid, "");
        Activity wizard = TestHost.next();
        TestHost.click(wizard.findViewById(R.id.tv_next));
        // Each step is clicked only once its view exists: first the period option, then the period
        // list.
        TestHost.await(() -> wizard.findViewById(R.id.layout_period) != null);
        TestHost.click(wizard.findViewById(R.id.layout_period));
        TestHost.click(wizard.findViewById(R.id.tv_next));
        TestHost.await(() -> wizard.findViewById(R.id.rv_content) != null);
        RecyclerView list = wizard.findViewById(R.id.rv_content);
        // The wizard starts with one Peak period covering the whole day.
        TestHost.await(() -> periods(list).equals(Arrays.asList("Peak 00:00-24:00")));

        addPeriod(list, "Valley");
        // Adding Valley to 00:00-24:00 gives the new period the last half hour, 23:30-24:00, and
        // Peak shrinks to end at 23:30.
        assertEquals(Arrays.asList("Peak 00:00-23:30", "Valley 23:30-24:00"), periods(list));
        addPeriod(list, "Flat");
        // Flat goes in before Valley's start, at 23:00-23:30, and Peak shrinks again; Valley keeps
        // both its type and its times.
        assertEquals(Arrays.asList("Peak 00:00-23:00", "Flat 23:00-23:30", "Valley 23:30-24:00"), periods(list));
    }
}
