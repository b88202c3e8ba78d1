/*
 * Robolectric test of the end user's fixed price wizard. setUp creates a plant and sets the shared
 * EnergyUtils values: enter type 0, direction IMPORT, price mode 2 and a euro currency. The test
 * types a name, then a price, and confirms an extra-charge step with no charges. It then checks
 * the purchase price stored for the plant and the overview that opens afterwards.
 */
package com.norverio.energy.setprice.fixed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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

@RunWith(RobolectricTestRunner.class)
public class FixedPriceSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "fixed1", "13800000302", "EndUser");
        EnergyUtils.setEnterType(0);
        EnergyUtils.setCurPriceDirection("IMPORT");
        EnergyUtils.setCurPriceMode(2);
        EnergyUtils.setCurPriceCurrency(new Gson().fromJson("{currencyName:'Euro',label:'€'}", Currency.class));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Name, price, then the extra charges step: the plant's purchase price is saved as a fixed
     * price and the price overview shows it.
     */
    @Test
    public void wizardSavesTheFixedPurchasePrice() {
        RouteUtil.forwardEndUserFixedPriceSetting(plant.plantUid, "");
        Activity wizard = TestHost.next();
        TestHost.type(wizard.findViewById(R.id.et_price_name), "Day rate");
        TestHost.click(wizard.findViewById(R.id.tv_next));
        // The price field exists only on the second step, so its appearance shows the name step
        // was accepted.
        TestHost.await(() -> wizard.findViewById(R.id.et_price) != null);
        TestHost.type(wizard.findViewById(R.id.et_price), "0.28");
        TestHost.click(wizard.findViewById(R.id.tv_save));

        Activity charges = TestHost.next();
        // Saving the charge step with no charges opens a confirm dialog, and its confirm button
        // triggers the save.
        TestHost.click(charges.findViewById(R.id.tv_save));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> host.state().energy.price(plant.plantUid, "IMPORT") != null);
        JsonObject saved = host.state().energy.price(plant.plantUid, "IMPORT");
        assertEquals("FIXED", saved.get("kind").getAsString());
        assertEquals("0.28", saved.get("price").getAsString());
        assertEquals("Day rate", saved.get("name").getAsString());
        // The saved priceMode is the 2 set in setUp, and the price is kept as the typed string
        // 0.28.
        assertEquals(2, saved.get("priceMode").getAsInt());

        Activity overview = TestHost.next();
        assertEquals(SetPowerPriceActivity.class, overview.getClass());
        // The overview lists the saved price under its kind, Fixed price.
        TestHost.await(() -> TestHost.listTexts(overview).contains("Fixed price"));
    }
}
