/*
 * Drives the AI saving settings screen through the route helper against a test host whose state
 * holds the plant. It checks that the market-trading row appears only once the stored plant
 * carries showJoinElecTrade, that it sits right below the power-cap row, and that the power-cap
 * row opens UpperPowerSettingActivity. Each test starts the host, sets the AI service version to 1
 * and creates the plant before it runs, and stops the host afterwards.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiSavingSettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        // Set before the plant and any screen exist, so every screen opened in the test runs under
        // version 1.
        EnvironmentUtils.setCurAiServiceVersion(1);
        plant = EnergyPlant.of(host, "pref1", "13800000307", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Callers read the rows only after the power-cap row's text is listed, so a row count or index
     * is never taken from a half-built list.
     */
    private Activity open() {
        RouteUtil.forwardAiSavingSetting(plant.plantUid, "SN1");
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains(screen.getString(R.string.common_power_cap_setting)));
        return screen;
    }

    /**
     * Market trading is offered only where the cloud shows trading for the plant; the power cap
     * entry opens its setting.
     */
    @Test
    public void offersMarketTradingOnlyWhereShown() {
        Activity screen = open();
        String trading = screen.getString(R.string.common_market_trading_settings);
        assertFalse(TestHost.listTexts(screen).contains(trading));
        screen.finish();

        // The flag is written to the host's stored plant only after the first screen is closed, so
        // only the second open can see it.
        host.state().plant(host.state().account("pref1"), plant.plantUid).addProperty("showJoinElecTrade", 1);
        Activity again = open();
        TestHost.await(() -> TestHost.listTexts(again).contains(trading));
        List<String> rows = TestHost.listTexts(again);
        // Trading must come directly after the power-cap row: with the cap at index 3, trading has
        // to be at index 4.
        assertTrue(rows.indexOf(trading) == rows.indexOf(again.getString(R.string.common_power_cap_setting)) + 1);

        TestHost.pick(again.getWindow().getDecorView(), again.getString(R.string.common_power_cap_setting));
        assertEquals(UpperPowerSettingActivity.class, TestHost.next().getClass());
    }
}
