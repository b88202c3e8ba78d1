/*
 * Drives the cloud EMS self-test screen with a CH2 device added next to the inverter
 * INV0000000000001 already in host's state. selfTest() adds the CH2 with its self-test switch off
 * and returns the screen once the screen lists it. startTest selects all devices, picks the OVP 1
 * item, confirms, and returns the result list. The cloud state records the test each device was
 * asked to run (selfCheckType) and its result (state); outcome and pollsUntilDone are set before a
 * test to steer what the polls report.
 */
package com.norverio.connection.ems.self_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The EMS self-test from the cloud menu: the added devices are listed, a CH2 device only with its
 * self-test switch on; the chosen test is started in the cloud and its state polled until it ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EmsSelfTestFragmentTest extends CloudEmsTest {
    private static final String CH2 = "CH2000000000001";

    private Activity selfTest() {
        JsonObject ch2 = host.state().emsArea.addDevice(EMS, CH2, "1", "1", "3");
        // Marked added so the screen lists the CH2, with its self-test switch off.
        ch2.addProperty("addedFlag", 1);
        ch2.addProperty("enableSelfTest", false);
        Activity screen = open(menu(), R.string.local_self_test);
        TestHost.await(() -> TestHost.listTexts(screen).contains(CH2));
        return screen;
    }

    /** Selects all devices and starts the second test item on them. */
    private static RecyclerView startTest(Activity screen) {
        TestHost.click(screen.findViewById(R.id.layout_select_all));
        TestHost.click(screen.findViewById(R.id.tv_next_step));
        String item = screen.getString(R.string.local_self_test_ovp_1);
        TestHost.await(() -> TestHost.listTexts(screen).contains(item));
        TestHost.pick(screen.getWindow().getDecorView(), item);
        TestHost.click(screen.findViewById(R.id.bnt_start_test));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> screen.findViewById(R.id.rv_result) != null);
        return screen.findViewById(R.id.rv_result);
    }

    @Test
    public void selectAllTakesTheEnabledDevicesAndTheStartedTestIsPolledUntilItPasses() {
        Activity screen = selfTest();
        RecyclerView results = startTest(screen);

        // The CH2 device is off for self-test, so only the inverter takes the test (item 2).
        JsonObject inverter = host.state().emsArea.device("INV0000000000001");
        // The picked item, local_self_test_ovp_1, reaches the cloud as selfCheckType "0002"; the
        // CH2 has no selfCheckType, which shows that select-all skipped it.
        assertEquals("0002", inverter.get("selfCheckType").getAsString());
        assertFalse(host.state().emsArea.device(CH2).has("selfCheckType"));
        TestHost.await(() -> shows(results, R.id.tv_checking));
        // A single result row, because only the inverter was started.
        assertEquals(1, results.getAdapter().getItemCount());
        // The next poll comes 5 s after the last answer; by then the test has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestHost.await(() -> shows(results, R.id.layout_status_success));
        assertEquals("2", inverter.get("state").getAsString());
    }

    @Test
    public void aFailedDeviceIsTestedAgainFromItsErrorMark() {
        JsonObject inverter = host.state().emsArea.device("INV0000000000001");
        inverter.addProperty("outcome", "-1");
        // With outcome -1 and pollsUntilDone 0, the first poll already reports the failure, so the
        // error mark shows without moving the clock.
        host.state().emsArea.pollsUntilDone = 0;
        RecyclerView results = startTest(selfTest());
        TestHost.await(() -> shows(results, R.id.layout_status_error));

        // The outcome is set to 2 before the retry, so the test rerun from the error mark passes,
        // and state becomes "2".
        inverter.addProperty("outcome", "2");
        row(results, 0).findViewById(R.id.layout_status_error).performClick();
        TestHost.await(() -> shows(results, R.id.layout_status_success));
        assertEquals("2", inverter.get("state").getAsString());
    }

    @Test
    public void aCh2DeviceCanBeChosenOnlyOnceItsSwitchIsSavedOn() {
        Activity screen = selfTest();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Row 1 is the CH2; with its switch off, tapping it selects nothing, so next step does not
        // lead to the start button.
        row(list, 1).performClick();
        TestHost.click(screen.findViewById(R.id.tv_next_step));
        assertNull(screen.findViewById(R.id.bnt_start_test));

        Switch enable = row(list, 1).findViewById(R.id.sw_enable);
        assertFalse(enable.isChecked());
        // The switch is pressed first so the click comes as from a touch; the test then waits for
        // the saved value to reach the cloud.
        enable.setPressed(true);
        enable.performClick();
        TestHost.await(() -> host.state().emsArea.device(CH2).get("enableSelfTest").getAsBoolean());
        // Once the answer is in, the row offers its selection mark.
        TestHost.await(() -> row(list, 1).findViewById(R.id.tv_select).getVisibility() == View.VISIBLE);
        row(list, 1).performClick();
        TestHost.click(screen.findViewById(R.id.tv_next_step));
        TestHost.await(() -> screen.findViewById(R.id.bnt_start_test) != null);
    }

    /**
     * False while row 0 does not yet exist, so it can be polled straight after the list appears.
     */
    private static boolean shows(RecyclerView list, int status) {
        View row = row(list, 0);
        return row != null && row.findViewById(status).getVisibility() == View.VISIBLE;
    }
}
