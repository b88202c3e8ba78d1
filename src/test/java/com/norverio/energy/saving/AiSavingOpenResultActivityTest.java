/*
 * Tests the AI saving result page, reached by route, for a plant whose saving switch is already
 * on. In one case the purchase price is missing, so the check fails with the cloud's reason. In
 * the other case all checks pass, and the test shows that leaving before the delayed jump to the
 * analysis starts nothing.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AiSavingOpenResultActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "result1", "13800000317", "EndUser");
        // Both cases start with AI saving switched on.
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
        // The reason text comes from the host state, so both its visibility and its wording are
        // awaited.
        TestHost.await(() -> reason.isShown() && "No purchase price is set".contentEquals(reason.getText()));
        TestHost.click(result.findViewById(R.id.tv_price_set));
        assertEquals(SetPowerPriceActivity.class, TestHost.next().getClass());
    }

    /**
     * All checks pass and the page is about to open the saving analysis; a user who goes back
     * before that is not taken there.
     */
    @Test
    public void goingBackBeforeTheJumpOpensNoAnalysis() {
        plant.price("PS1", "{direction:'IMPORT',kind:'FIXED',priceMode:2,price:'0.3215'}");
        // With a fixed price and authorizeCheck at 1, the checks pass.
        plant.saving().addProperty("authorizeCheck", 1);
        RouteUtil.forwardAiSavingOpenResult(plant.plantUid);
        Intent[] intent = new Intent[1];
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        // The routed start yields only an intent. Building the activity here gives a controller to
        // drive its lifecycle.
        ActivityController<AiSavingOpenResultActivity> controller = Robolectric.buildActivity(AiSavingOpenResultActivity.class, intent[0]).setup();
        View tips = controller.get().findViewById(R.id.tv_start_tips);
        // The start tips showing means the checks passed and the jump is pending.
        TestHost.await(tips::isShown);

        TestHost.click(controller.get().findViewById(R.id.iv_back));
        controller.pause().stop().destroy();
        // Advancing the main looper by three seconds runs any delayed start still posted; after
        // destroy, none should open a screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(TestHost.nextIntent());
    }
}
