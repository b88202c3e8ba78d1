package com.norverio.energy.strategy;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.widget.AiSavingOpenDialog;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EnergySavingAnalysisActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "analysis1", "13800000319", "EndUser");
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        host.stop();
    }

    /**
     * The screen opened right after AI saving was turned on is left before its success dialog is
     * due: the dialog does not come up over the closed screen.
     */
    @Test
    public void leavingBeforeTheSuccessDialogShowsNoDialog() {
        RouteUtil.forwardSavingAnalysis(plant.plantUid, "SN1", "€", 1, true);
        Intent[] intent = new Intent[1];
        TestHost.await(() -> (intent[0] = TestHost.nextIntent()) != null);
        // the screen's first frames would otherwise run the clock past the second
        ShadowChoreographer.setPaused(true);
        ActivityController<EnergySavingAnalysisActivity> controller = Robolectric.buildActivity(EnergySavingAnalysisActivity.class, intent[0]).setup();

        controller.get().finish();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse("success dialog over the closed screen", ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AiSavingOpenDialog));
    }
}
