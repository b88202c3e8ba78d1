/*
 * Starts the cancel screen directly from an Intent carrying plant_uid, for a plant whose
 * savingSwitch is 1. Submitting with no reason must leave the current dialog unchanged. Picking a
 * reason, submitting and confirming must store savingSwitch 0 and closeReasonType "3" in the host
 * and finish with RESULT_OK.
 */
package com.norverio.energy.saving_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CancelAiSavingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "cancel1", "13800000314", "EndUser");
        plant.saving().addProperty("savingSwitch", 1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Without a reason nothing is asked; with one, confirming switches AI saving off with that
     * reason and the screen reports it to the result page.
     */
    @Test
    public void closesAiSavingWithTheChosenReason() {
        // Started with an explicit Intent rather than the route helper; the plant uid travels
        // under the key plant_uid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelAiSavingActivity.class);
        intent.putExtra("plant_uid", plant.plantUid);
        Activity screen = TestHost.start(intent);
        TestHost.await(() -> TestHost.listTexts(screen).contains("The battery runs too often"));
        // Keeps the dialog that is current before submit; assertSame then shows that submitting
        // without a reason opened no new one.
        Dialog shown = TestHost.dialog();
        TestHost.click(screen.findViewById(R.id.tv_submit));
        assertSame(shown, TestHost.dialog());

        TestHost.pick(screen.getWindow().getDecorView(), "The battery runs too often");
        TestHost.click(screen.findViewById(R.id.tv_submit));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(screen::isFinishing);
        assertEquals(0, plant.saving().get("savingSwitch").getAsInt());
        // The picked reason text must be stored as the string "3", not a number.
        assertEquals("3", plant.saving().get("closeReasonType").getAsString());
        // The result code is read from the Robolectric shadow of the finished activity.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
    }
}
