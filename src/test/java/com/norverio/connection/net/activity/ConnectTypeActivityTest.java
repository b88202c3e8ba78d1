/*
 * Drives the connection type screen against the cloud that TestHost serves, under Robolectric.
 * Each test starts a fresh host, registers an installer, logs in for a session token and seeds a
 * device. It then enters a serial number the way the tools tab does and follows each activity that
 * opens. The host's remote state is both the data the screens read and the record the tests check,
 * so a save counts only once its value shows up there.
 */
package com.norverio.connection.net.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Remote configuration as the tools tab opens it: ConnectTypeActivity looks the serial number up
 * in the cloud and opens the device's remote menu, whose settings are saved to the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTypeActivityTest {

    /**
     * One host per test instance; setUp starts it and tearDown stops it, so no seeded data carries
     * over between tests.
     */
    private final TestHost host = new TestHost();
    private String token;

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("inst1", "13800000003", "", "Passw0rd1", "Installer");
        // The token is TOKEN_HEAD followed by the log-in result, and it reaches the screen only as
        // an intent extra.
        token = CloudState.TOKEN_HEAD + host.state().logIn("inst1");
        // This is the only device seeded by default, so a lookup of any other serial number finds
        // nothing.
        host.state().remote.addDevice("H1S2602J2119E01121", "1", 1);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity connectType() {
        // The extras are everything the screen gets from its caller; baseUrl points its requests
        // at the host's cloud.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectTypeActivity.class);
        intent.putExtra("gotoScanType", 1);
        intent.putExtra("userUid", "");
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", host.cloud.baseUrl());
        intent.putExtra("appProjectName", "elekeeper");
        return TestHost.start(intent);
    }

    /** Enters the serial number on the connection type screen and saves. */
    private Activity remote(String sn) {
        Activity connect = connectType();
        // The network option is picked first, then the serial number is typed and saved; the
        // lookup runs on save.
        TestHost.click(connect.findViewById(R.id.bnt_net));
        TestHost.type((EditText) connect.findViewById(R.id.et_sn_code), sn);
        TestHost.click(connect.findViewById(R.id.bnt_save));
        return connect;
    }

    @Test
    public void serialNumberOpensTheRemoteMenu() {
        remote("H1S2602J2119E01121");
        Activity menu = TestHost.next();
        assertTrue(menu instanceof NetMainMenuActivity);
        // A successful lookup also stores the serial number on the local user held by the
        // LocalAuthManager singleton.
        assertEquals("H1S2602J2119E01121", LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
        // The menu rows arrive from the cloud after the activity starts, so the test waits for one
        // before reading the list.
        TestHost.await(() -> TestHost.listTexts(menu).contains("Device settings"));
        List<String> rows = TestHost.listTexts(menu);
        assertTrue(rows.containsAll(Arrays.asList("Real-time information", "Device settings", "Error data")));
    }

    @Test
    public void unknownSerialNumberStaysOnTheScreen() {
        remote("NOT-LINKED");

        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // A failed lookup only shows a toast; a null nextIntent shows that no further activity was
        // started.
        assertEquals("The device is not linked to the cloud", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestHost.nextIntent());
    }

    @Test
    public void savedSettingReadsBackChanged() {
        Activity connect = remote("H1S2602J2119E01121");
        TestHost.next();

        // The detail screen is launched directly from the connection screen, because next() has
        // already consumed the menu.
        NetDeviceSetDetailActivity.launch(connect, "Grid parameters", "REMOTE-GRID", "", false);
        Activity detail = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(detail).contains("Export limit"));
        EditText limit = detail.findViewById(R.id.et_content);
        // 6000 is the export limit the seeded device reports before anything is written.
        assertEquals("6000", limit.getText().toString());

        TestHost.type(limit, "4500");
        TestHost.click(detail.findViewById(R.id.tv_save));
        // Saving first asks for confirmation in a dialog, and btn_pos accepts it.
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        // Waiting until the host holds 4500 for key "1020" proves the write reached the cloud
        // before the screen is reopened.
        TestHost.await(() -> "4500".equals(host.state().remote.value("H1S2602J2119E01121", "1020", "")));

        // The reopened screen reads from the cloud again, so a 4500 here is the stored value and
        // not leftover input.
        NetDeviceSetDetailActivity.launch(connect, "Grid parameters", "REMOTE-GRID", "", false);
        Activity reopened = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(reopened).contains("4500"));
    }

    @Test
    public void protectedMenuOpensOnlyWithTheMenuPassword() {
        remote("H1S2602J2119E01121");
        Activity menu = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(menu).contains("Device settings"));
        TestHost.pick(menu.getWindow().getDecorView(), "Device settings");
        Activity settings = TestHost.next();
        assertTrue(settings instanceof NetMenuListActivity);
        TestHost.await(() -> TestHost.listTexts(settings).contains("Grid parameters"));

        TestHost.pick(settings.getWindow().getDecorView(), "Grid parameters");
        // "0000" differs from the host's menu password, so a toast appears and no activity starts.
        TestHost.type((EditText) TestHost.dialog().findViewById(R.id.et_msg), "0000");
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        TestHost.await(() -> ShadowToast.showedToast("Wrong password"));
        assertEquals(null, TestHost.nextIntent());

        TestHost.pick(settings.getWindow().getDecorView(), "Grid parameters");
        // The host's menuPassword is the value the dialog accepts.
        TestHost.type((EditText) TestHost.dialog().findViewById(R.id.et_msg), host.state().remote.menuPassword);
        TestHost.click(TestHost.dialog().findViewById(R.id.btn_pos));
        assertTrue(TestHost.next() instanceof NetDeviceSetDetailActivity);
    }

    @Test
    public void errorDataListsTheDevicesEvents() {
        // The event is seeded before the lookup, so the error list loads it when it opens.
        host.state().remote.addEvent("H1S2602J2119E01121", "2026-12-01 08:00:00", "01", "Grid overvoltage");
        remote("H1S2602J2119E01121");
        Activity menu = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(menu).contains("Error data"));
        TestHost.pick(menu.getWindow().getDecorView(), "Error data");
        Activity errors = TestHost.next();
        assertTrue(errors instanceof NetDeviceErrDataActivity);
        TestHost.await(() -> TestHost.listTexts(errors).toString().contains("Grid overvoltage"));
    }

    @Test
    public void failedCommunicationSaveClosesTheLoadingDialog() {
        // A second device with "0" as its second argument; the same value is passed to
        // NetDeviceSetActivity.launch below.
        host.state().remote.addDevice("H1S2602J2119E01122", "0", 1);
        Activity connect = remote("H1S2602J2119E01122");
        TestHost.next();

        NetDeviceSetActivity.launch(connect, NetDeviceSetActivity.COMMUNICATION_SYSTEM, "H1S2602J2119E01122", "0");
        Activity settings = TestHost.next();
        // settle lets pending host requests finish before the click; the settle and idle after it
        // let the save's reply be handled on the main looper before the dialog is checked.
        host.settle();
        TestHost.click(settings.findViewById(R.id.tv_next_step));
        host.settle();
        TestHost.idle();
        assertFalse(TestHost.dialog().isShowing());
    }
}
