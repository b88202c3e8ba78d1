package com.norverio.connection.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norverio.connection.R;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.utils.HexUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Firmware upgrade as a finished device check opens it (CheckUpgradeHelper.goDeviceUpgrade /
 * goModuleUpgrade): the upgrade screen asks the cloud for the firmware of the inverter or module
 * and offers what is newer than what it runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpgradeActivityTest {

    private final TestHost host = new TestHost();
    private final DeviceStandIn device = new DeviceStandIn();

    @Before
    public void setUp() throws Exception {
        host.start();
        LocalApiConstants.getInstance().setUrl(host.cloud.baseUrl(), "elekeeper");
        // The cloud offers control-board firmware V1.100 and module firmware V2.000 in every test.
        host.state().emsArea.addFirmware("notBms", 1, "Control board", "V1.100", new byte[]{1, 2, 3});
        host.state().emsArea.addFirmware("module", 9, "Module", "V2.000", new byte[]{4, 5, 6});
    }

    @After
    public void tearDown() {
        LocalApiConstants.getInstance().setUrl(null, null);
        host.stop();
    }

    /** A helper holding what the check read from the device: the module and the inverter block. */
    private CheckUpgradeHelper checked(String moduleVersion) {
        // The frame is a Modbus read: unit 01, function 03, start 0x8F00, count 0x001D, that is 29
        // registers.
        byte[] body = HexUtil.hexStringToBytes("01038F00001D");
        int crc = DeviceStandIn.crc16(body, 0, body.length);
        // The CRC is appended low byte first, as Modbus frames carry it.
        byte[] frame = {body[0], body[1], body[2], body[3], body[4], body[5], (byte) crc, (byte) (crc >> 8)};
        String reply = HexUtil.formatHexString(device.handle(frame));
        CheckUpgradeHelper helper = new CheckUpgradeHelper();
        // upgradeDeviceInfo is private, so it is fetched by reflection and filled in as a finished
        // check would leave it.
        CheckUpgradeHelper.UpgradeDeviceInfo info = ReflectionHelpers.getField(helper, "upgradeDeviceInfo");
        info.moduleSn = DeviceStandIn.MODULE_SN;
        info.moduleVersion = moduleVersion;
        // The last four hex characters of the reply are its two-byte CRC, so they are dropped
        // before parsing.
        info.inverterCommonInfoList.add(InverterCommonInfo.parse(reply.substring(0, reply.length() - 4)));
        return helper;
    }

    private static Activity upgradeScreen() {
        Activity screen = TestHost.next();
        assertTrue(screen instanceof UpgradeActivity);
        // The tip is empty until the cloud's firmware list has arrived, so waiting on it makes
        // every assertion run on the final state.
        TestHost.await(() -> ((TextView) screen.findViewById(R.id.tv_firmware_tip)).getText().length() > 0);
        return screen;
    }

    @Test
    public void aForcedInverterUpgradeOffersTheFirmwareNewerThanTheDeviceRuns() {
        // These values are what the device reports running, and the test expects them to show as
        // V1.025 beside the cloud's V1.100.
        device.set(0x8F17, 1012, 1025);
        checked("V2.000").goDeviceUpgrade(Robolectric.buildActivity(Activity.class).setup().get(), true);
        Activity screen = upgradeScreen();
        assertEquals(screen.getString(R.string.local_new_version), ((TextView) screen.findViewById(R.id.tv_firmware_tip)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_upgrade).getVisibility());
        List<String> rows = TestHost.listTexts(screen);
        assertTrue(rows.contains("Control board"));
        assertTrue(rows.contains("V1.025"));
        assertTrue(rows.contains("V1.100"));
    }

    @Test
    public void newBatteryAndBoardFirmwareGetAButtonEach() {
        host.state().emsArea.addFirmware("bms", 2, "Battery", "V2.000", new byte[]{7});
        // With the control version already V1.025 and the battery at V1.000, the V2.000 battery
        // firmware is newer and gets its own button.
        host.state().emsArea.setVersion(DeviceStandIn.SN, "controlVersion", "V1.025");
        host.state().emsArea.setVersion(DeviceStandIn.SN, "bmsVersion", "V1.000");
        checked("V2.000").goDeviceUpgrade(Robolectric.buildActivity(Activity.class).setup().get(), false);
        Activity screen = upgradeScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_upgrade_bms).getVisibility());
        // The AFCI button stays hidden because setUp and this test register no AFCI firmware.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_upgrade_afci).getVisibility());
        assertEquals(screen.getString(R.string.local_upgrade_display_board), ((TextView) screen.findViewById(R.id.bt_upgrade)).getText().toString());
        assertTrue(TestHost.listTexts(screen).contains("Battery"));
    }

    @Test
    public void aModuleRunningTheLatestFirmwareHasNothingToUpgrade() {
        // The module runs V2.000, the same as the cloud offers, so the tip reads current version
        // and no upgrade button is shown.
        checked("V2.000").goModuleUpgrade(Robolectric.buildActivity(Activity.class).setup().get(), true);
        Activity screen = upgradeScreen();
        assertEquals(screen.getString(R.string.local_cur_version), ((TextView) screen.findViewById(R.id.tv_firmware_tip)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bt_upgrade).getVisibility());
    }
}
