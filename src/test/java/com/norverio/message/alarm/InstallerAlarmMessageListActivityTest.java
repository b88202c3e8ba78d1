/*
 * Tests the installer's alarm list, opened through RouteUtil for a logged-in installer, against
 * alarms seeded in the host's cloud state. The first test checks the pending tab's count and rows,
 * then switches to the closed tab and checks that it keeps only recent alarms closed by hand. The
 * second test checks the rows on each alarm card and that the SN row appears only when an alarm
 * has one. setUp starts a fresh host and logs in before each test, and tearDown stops it.
 */
package com.norverio.message.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.R;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallerAlarmMessageListActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "inst9", "13800000412", "Installer");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The pending tab lists open alarms with their count; the closed tab lists those closed by hand. */
    @Test
    public void pendingThenClosedTab() {
        host.state().messageArea.addAlarm(account, "P1", "INV1", "Grid overvoltage", 1, "");
        host.state().messageArea.addAlarm(account, "P2", "INV2", "Fan fault", 2, "");
        JsonObject arc = host.state().messageArea.addAlarm(account, "P2", "INV3", "Arc fault", 1, "");
        // State "4" moves Arc fault from the pending tab to the closed tab.
        arc.addProperty("alarmCommonState", "4");
        // the closed tab asks for the last seven days: an alarm of 2024 is left out
        arc.addProperty("alarmStartTime", LocalDate.now() + " 08:00:00");
        host.state().messageArea.addAlarm(account, "P2", "INV4", "Old fault", 1, "").addProperty("alarmCommonState", "4");

        RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
        Activity alarms = TestHost.next();
        TextView pending = alarms.findViewById(R.id.tv_pending);
        // Two alarms are open (Grid overvoltage and Fan fault), so the tab title ends in "(2)".
        // The wait covers both the count and the list, since they can arrive separately.
        TestHost.await(() -> pending.getText().toString().endsWith("(2)") && TestHost.listTexts(alarms).contains("Fan fault"));
        assertFalse(TestHost.listTexts(alarms).contains("Arc fault"));

        // This switches to the closed tab, and the list reloads with the closed alarms.
        TestHost.click(alarms.findViewById(R.id.tv_manually_close));
        TestHost.await(() -> TestHost.listTexts(alarms).contains("Arc fault"));
        assertFalse(TestHost.listTexts(alarms).contains("Old fault"));
        // Every seeded alarm name ends in "fault" or "overvoltage". A count of one means Arc fault
        // is the only alarm left on this tab.
        assertEquals(1, TestHost.listTexts(alarms).stream().filter(s -> s.endsWith("fault") || s.endsWith("overvoltage")).count());
    }

    /** Each card names its values; only an alarm with a device SN shows the SN row. */
    @Test
    public void cardShowsTheSnRowOnlyForAnAlarmWithADeviceSn() {
        host.state().messageArea.addAlarm(account, "P1", "INV1", "Grid overvoltage", 1, "");
        // Only Fan fault gets an optSn, so only its card should have the SN row.
        host.state().messageArea.addAlarm(account, "P1", "INV2", "Fan fault", 1, "").addProperty("optSn", "OPT01");

        RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
        Activity alarms = TestHost.next();
        TextView pending = alarms.findViewById(R.id.tv_pending);
        TestHost.await(() -> pending.getText().toString().endsWith("(2)") && TestHost.listTexts(alarms).contains("Fan fault"));
        List<String> texts = TestHost.listTexts(alarms);
        assertTrue(texts.contains("OPT01"));
        // Two cards are shown but only one has an SN, so the SN title appears exactly once.
        assertEquals(1, Collections.frequency(texts, alarms.getString(R.string.common_message_alarm_detail_device_sn)));
        // Each of these titles is on every card, so with two cards each one appears twice.
        for (int title : new int[]{R.string.message_alarm_state_title, R.string.device_type_title, R.string.common_duration,
                R.string.plant_name_title, R.string.common_update_time}) {
            assertEquals(2, Collections.frequency(texts, alarms.getString(title)));
        }
    }
}
