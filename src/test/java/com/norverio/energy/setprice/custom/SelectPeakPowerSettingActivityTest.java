/*
 * Robolectric test of the peak power rules screen, started directly with an intent. Its
 * DEFAULT_PARAM extra holds the options as JSON: two measuring intervals, one low peak value and a
 * maximum of three compute points. The test picks options through dialogs and checks that a
 * missing choice keeps the screen open. It then reads the chosen rules back from the result intent
 * as JSON.
 */
package com.norverio.energy.setprice.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
public class SelectPeakPowerSettingActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Clicks the row with the given view id, then picks the option label from the dialog that the
     * click opens. The dialog must be showing when pick runs.
     */
    private static void choose(Activity screen, int row, String option) {
        TestHost.click(screen.findViewById(row));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), option);
    }

    /**
     * The peak power trading rules need the measuring interval and how the peak is computed (a
     * missing one keeps the screen); the rules go back to the custom price as the result.
     */
    @Test
    public void rulesGoBackAsTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPeakPowerSettingActivity.class);
        intent.putExtra(SelectPeakPowerSettingActivity.DEFAULT_PARAM,
                "{measureIntervalList:[{interval:'15',intervalName:'15 min'},{interval:'60',intervalName:'60 min'}],lowPeakPowerList:['0.5'],maxPeakPowerComputePoints:3}");
        Activity screen = TestHost.start(intent);
        choose(screen, R.id.layout_measure_interval, "15 min");
        // Only the interval has been chosen, so next must not finish the screen.
        TestHost.click(screen.findViewById(R.id.tv_next));
        assertFalse(screen.isFinishing());

        choose(screen, R.id.layout_compute_type, screen.getString(R.string.common_compute_point));
        // With maxPeakPowerComputePoints at 3, the offered points include 3, which is returned as
        // peakPowerComputePoint.
        choose(screen, R.id.layout_compute_point, "3");
        TestHost.click(screen.findViewById(R.id.tv_next));
        TestHost.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        JsonObject rules = JsonParser.parseString(Shadows.shadowOf(screen).getResultIntent()
                .getStringExtra(SelectPeakPowerSettingActivity.PEAK_RULES)).getAsJsonObject();
        // The interval comes back as its value, 15, not as its label, 15 min.
        assertEquals("15", rules.get("measureInterval").getAsString());
        assertEquals("3", rules.get("peakPowerComputePoint").getAsString());
    }
}
