package com.norverio.message.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account account;

    @Before
    public void setUp() throws Exception {
        host.start();
        account = LoggedIn.as(host, "alarm1", "13800000403", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The alarm list shows the user's alarms; an alarm's detail shows its solution and opens its
     * event records, and confirming close closes it in the cloud and leaves the screen; the list then shows how long
     * it lasted, to the close.
     */
    @Test
    public void listThenCloseAnAlarm() {
        host.state().messageArea.addAlarm(account, "P1", "INV1", "Grid overvoltage", 1, "Check the grid");
        JsonObject fan = host.state().messageArea.addAlarm(account, "P1", "INV2", "Fan fault", 2, "Replace the fan");
        host.state().messageArea.addAlarmEvent(fan, "2024-01-02 08:00", "Fan speed 0 rpm");
        fan.addProperty("alarmStartTime", LocalDateTime.now().minusMinutes(90).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        RouteUtil.forwardAlarmMessageList();
        Activity list = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(list).contains("Fan fault"));
        assertTrue(TestHost.listTexts(list).contains("Grid overvoltage"));

        RouteUtil.forwardAlarmDetailActivity(fan.get("alarmID").getAsString(), 1, 0, false);
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.texts(detail).contains("Replace the fan"));
        TestHost.click(detail.findViewById(R.id.layout_event_record));
        Activity events = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(events).contains("Fan speed 0 rpm"));
        events.finish();

        TestHost.click(detail.findViewById(R.id.tv_close));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(detail::isFinishing);
        assertEquals("4", fan.get("alarmCommonState").getAsString());
        // closed by hand, it lasted from its start to the close
        RouteUtil.forwardAlarmMessageList();
        Activity again = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(again).contains("1h 30min"));
    }

    /** The solution records of an alarm are its solution's lines, one record each. */
    @Test
    public void solutionRecordsAreTheSolutionLines() {
        JsonObject a = host.state().messageArea.addAlarm(account, "P1", "INV1", "Low insulation", 1, "Dry the panels\n\nCheck the cables");
        RouteUtil.forwardSolutionRecordActivity(a.get("alarmID").getAsString(), 1, 0);
        Activity records = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(records).contains("Check the cables"));
        List<String> rows = TestHost.listTexts(records);
        assertEquals(2, rows.size());
        assertEquals("Dry the panels", rows.get(0));
    }

    /** An alarm's row in the alarm list and its detail name its device type, state, level and plant. */
    @Test
    public void listAndDetailNameTheAlarm() {
        String plantUid = host.state().addPlant("alarm1", Reply.obj("plantName", "Roof plant"));
        host.state().messageArea.addAlarm(account, plantUid, "INV7", "Arc fault", 3, "Check the strings");
        RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
        Activity list = TestHost.next();
        // the list comes once the device types are known
        TestHost.await(() -> list.findViewById(R.id.rv_content) != null && TestHost.listTexts(list).contains("Arc fault"));
        assertTrue(TestHost.listTexts(list).containsAll(Arrays.asList("Open", "Inverter", "Roof plant", "INV7")));

        TestHost.pick(list.getWindow().getDecorView(), "Arc fault");
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(detail).contains("Roof plant"));
        assertTrue(TestHost.listTexts(detail).containsAll(Arrays.asList("Inverter", "Open", "Urgent")));
    }
}
