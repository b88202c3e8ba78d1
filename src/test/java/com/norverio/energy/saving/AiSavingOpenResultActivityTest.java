package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceActivity;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiSavingOpenResultActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "result1", "13800000317", "EndUser");
        plant.saving().addProperty("savingSwitch", 1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * AI saving is on but the plant check fails on the missing purchase price: the result shows
     * the cloud's reason and leads to the price setting.
     */
    @Test
    public void failedPriceCheckLeadsToThePriceSetting() {
        RouteUtil.forwardAiSavingOpenResult(plant.plantUid);
        Activity result = TestHost.next();
        TextView reason = result.findViewById(R.id.tv_price_review_error);
        TestHost.await(() -> reason.isShown() && "No purchase price is set".contentEquals(reason.getText()));
        TestHost.click(result.findViewById(R.id.tv_price_set));
        assertEquals(SetPowerPriceActivity.class, TestHost.next().getClass());
    }
}
