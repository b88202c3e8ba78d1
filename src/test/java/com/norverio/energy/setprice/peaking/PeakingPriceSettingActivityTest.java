/*
 * Robolectric test of the end user's peak power price wizard. setUp creates a plant and puts
 * direction IMPORT, price mode 4 and a euro currency into EnergyUtils. The test fills in the
 * names, then the prices step, where a missing peak power price keeps the step and shows a toast.
 * It sets the high period through the screen's ViewModel, passes the tax step and reads the saved
 * price back from the host.
 */
package com.norverio.energy.setprice.peaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norverio.common.net.response.Currency;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceActivity;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PeakingPriceSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "peak1", "13800000311", "EndUser");
        EnergyUtils.setEnterType(0);
        EnergyUtils.setCurPriceDirection("IMPORT");
        EnergyUtils.setCurPriceMode(4);
        EnergyUtils.setCurPriceCurrency(new Gson().fromJson("{currencyName:'Euro',label:'€'}", Currency.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Names, then the three prices (a missing one keeps the step and names it), the high period
     * (the low one becomes its complement), then tax: the peak power price is saved.
     */
    @Test
    public void wizardSavesThePeakPowerPrice() {
        RouteUtil.forwardEndUserPeakingPriceSetting(plant.plantUid, "");
        Activity wizard = TestHost.next();
        TestHost.type(wizard.findViewById(R.id.et_power_supplier_name), "Grid Co");
        TestHost.type(wizard.findViewById(R.id.et_price_name), "Peak rate");
        TestHost.click(wizard.findViewById(R.id.tv_next));
        TestHost.await(() -> wizard.findViewById(R.id.et_fixed_price) != null);
        TestHost.type(wizard.findViewById(R.id.et_fixed_price), "12");
        TestHost.type(wizard.findViewById(R.id.et_transmission_price), "0.05");
        // Only the fixed and transmission prices are typed, so this save must not leave the step.
        TestHost.click(wizard.findViewById(R.id.tv_save));
        // idle lets pending work run before the field and the toast are checked.
        TestHost.idle();
        assertNotNull(wizard.findViewById(R.id.et_peaking_power_price));
        // The toast is meant to name the missing price, but only its presence is asserted.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        TestHost.type(wizard.findViewById(R.id.et_peaking_power_price), "8.5");
        // The high period is set straight on the activity's PeakingPriceViewModel, with no time
        // picker. The times use the unpadded 8:0 form, which the saved slots keep as is.
        new ViewModelProvider((ComponentActivity) wizard).get(PeakingPriceViewModel.class).setTimeHigh("8:0", "22:0");
        TestHost.click(wizard.findViewById(R.id.tv_save));
        // The step has moved on once the peak power field is gone, and the following save passes
        // the tax step.
        TestHost.await(() -> wizard.findViewById(R.id.et_peaking_power_price) == null);
        TestHost.click(wizard.findViewById(R.id.tv_save));

        TestHost.await(() -> host.state().energy.price(plant.plantUid, "IMPORT") != null);
        JsonObject saved = host.state().energy.price(plant.plantUid, "IMPORT");
        assertEquals("PEAK_SHAVING_PRICE", saved.get("kind").getAsString());
        assertEquals("Grid Co", saved.get("gridProviderName").getAsString());
        assertEquals("12", saved.get("fixCost").getAsString());
        assertEquals("8.5", saved.get("peakPowerPrice").getAsString());
        // Slot 1 is the low period, type 2, built as the complement of the high one: 8:0-22:0 high
        // gives 22:0-8:0 low.
        JsonObject low = saved.getAsJsonArray("peakShavingTimeslotBeans").get(1).getAsJsonObject();
        assertEquals(2, low.get("type").getAsInt());
        assertEquals("22:0", low.get("beginTime").getAsString());
        assertEquals("8:0", low.get("endTime").getAsString());
        assertEquals(SetPowerPriceActivity.class, TestHost.next().getClass());
    }
}
