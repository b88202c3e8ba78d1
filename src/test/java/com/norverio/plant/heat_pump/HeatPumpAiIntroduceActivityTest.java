/*
 * Seeds an online heating pump with target 48 and range 30 to 55, opens it from the device list
 * and waits for 48 to show as the sign that it has loaded. Whether the page leads to the AI terms
 * or straight to the AI page depends on the energy saving entry keyed heatPump_ plus the device
 * code: absent in the first two tests, on in the third. Started pages are checked through
 * nextIntent by class and extras.
 */
package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norverio.energy.heat_saving.HeatPumpAiGuideActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A heat pump page whose AI strategy has never been set opens the AI terms; the guide opens only
 * once the user has agreed to them. With the strategy on, the page opens the AI strategy page.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpAiIntroduceActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The account is kept because opening from the device list needs it.
        user = PlantTestSupport.logIn(host, "owner22", "EndUser");
        plantUid = host.state().addPlant("owner22", Reply.obj("plantName", "Mill"));
        host.state().plantArea.heatPumps.add(Reply.obj("plantUid", plantUid, "brandId", "7", "deviceCode", "HP22000001",
                "deviceStatus", "ONLINE", "powerStatus", "ON", "heatMode", "HEATING", "heatTargetTemp", "48",
                "heatTargetTempRangeStart", "30", "heatTargetTempRangeEnd", "55"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void guideOpensOnlyAfterAgreeing() {
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP22000001");
        // Opened through the device list, the page shows the target only once the pump data has
        // arrived.
        TestHost.await(() -> "48".equals(((TextView) page.findViewById(R.id.tv_target_temperature)).getText().toString()));

        TestHost.click(page.findViewById(R.id.tv_ai_setting));
        Activity terms = TestHost.next();
        // Confirming before the agree box is ticked shows a toast and leaves the terms open.
        TestHost.click(terms.findViewById(R.id.tv_confirm));
        assertEquals(terms.getString(R.string.common_energy_agree_terms_of_use), ShadowToast.getTextOfLatestToast());
        assertFalse(terms.isFinishing());

        // Ticking the agree box first lets the same confirm finish the terms and start the guide.
        TestHost.click(terms.findViewById(R.id.iv_agree));
        TestHost.click(terms.findViewById(R.id.tv_confirm));
        assertTrue(terms.isFinishing());
        Intent guide = TestHost.nextIntent();
        assertEquals(HeatPumpAiGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide gets the pump's device code as the deviceCode extra.
        assertEquals("HP22000001", guide.getStringExtra("deviceCode"));
    }

    /** The terms page shows its two tips and a worded confirm button, laid out under the title. */
    @Test
    public void termsShowTheirTipsAndConfirmUnderTheTitle() {
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP22000001");
        TestHost.await(() -> "48".equals(((TextView) page.findViewById(R.id.tv_target_temperature)).getText().toString()));
        TestHost.click(page.findViewById(R.id.tv_ai_setting));
        Activity terms = TestHost.next();

        View title = terms.findViewById(R.id.layout_title);
        TextView tip1 = terms.findViewById(R.id.tv_tip_1);
        TextView tip2 = terms.findViewById(R.id.tv_tip_2);
        TextView confirm = terms.findViewById(R.id.tv_confirm);
        assertEquals(terms.getString(R.string.common_heat_pump_ai_tip_1), tip1.getText().toString());
        assertEquals(terms.getString(R.string.common_heat_pump_ai_tip_2), tip2.getText().toString());
        assertEquals(terms.getString(R.string.common_confirm), confirm.getText().toString());
        // Non-zero width and height show each view was measured and laid out, not just inflated.
        for (View v : new View[]{tip1, tip2, confirm, terms.findViewById(R.id.iv_agree)}) {
            assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        }
        // Each top at or below the previous bottom keeps the order title, tip 1, tip 2, confirm.
        assertTrue(tip1.getTop() >= title.getBottom());
        assertTrue(tip2.getTop() >= tip1.getBottom());
        assertTrue(confirm.getTop() >= tip2.getBottom());
    }

    /** With the AI strategy on, the page goes on to the AI strategy page and its current decision. */
    @Test
    public void aiStrategyOnOpensTheAiPage() {
        // An onOff of true in the saving entry makes the detail page finish and hand over to the
        // AI page.
        host.state().energy.saving(plantUid).add("heatPump_HP22000001", Reply.obj("onOff", "true"));

        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP22000001");
        TestHost.await(detail::isFinishing);
        Activity ai = TestHost.next();
        assertEquals(HeatPumpAiOpenActivity.class, ai.getClass());
        TestHost.await(() -> ((TextView) ai.findViewById(R.id.tv_content)).getText().length() > 0);
        // Mode HEATING and target 48 from setUp yield the decision text Heating to 48℃.
        assertEquals(ai.getString(R.string.common_current_decision) + ":Heating to 48℃",
                ((TextView) ai.findViewById(R.id.tv_content)).getText().toString());
    }
}
