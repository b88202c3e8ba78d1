/*
 * Checks the socket's power protection over the network. The test enables it, picks a duration and
 * a power from wheel dialogs and saves. It waits for the cloud to hold the new power, then reopens
 * the screen and reads the values back. The helper open goes through the settings screen by the
 * row's title and returns once a row shows a watt value, so callers always read loaded data. The
 * more-settings activity stays open throughout, so the screen can be opened from it a second time.
 */
package com.norverio.smart_socket.more_setting.power_protection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.utils.Constants;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;
import com.wx.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerProtectionActivityTest {
    private static final String SN = "SS2401000011";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // The seeded values are a power of 1000 and a duration of 5, so the values read back
        // differ from what was seeded.
        DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Kettle", "deviceState", 1,
                "powerProtectionPower", "1000", "powerProtectionDuration", "5"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The socket's power protection over the network: switched on with a new duration and power,
     * saved in the cloud, and read back when the screen opens again.
     */
    @Test
    public void setsAndReadsBackThePowerProtection() {
        RouteUtil.forwardSmartSocketMoreSetting(SN, Constants.CONNECT_TYPE_NET);
        Activity more = TestHost.next();
        Activity screen = open(more);
        String sec = screen.getString(R.string.common_unit_sec);

        Switch enable = row(screen, 0).findViewById(R.id.switch_content);
        // The switch is marked pressed before the click, as a touch would do.
        enable.setPressed(true);
        enable.performClick();
        // These are wheel indices, not values: index 8 is expected to give 8 seconds, and index 24
        // to save 2500 W.
        choose(screen, screen.getString(R.string.local_duration), 8);
        choose(screen, screen.getString(R.string.common_power_setting), 24);
        TestHost.click(screen.findViewById(R.id.tv_save));
        // Only the power is awaited here; the duration and the switch are checked on the reopened
        // screen.
        TestHost.await(() -> "2500".equals(SocketRoutes.state(host.state()).devices.get(SN).get("powerProtectionPower").getAsString()));

        // Finishing the screen and opening it anew makes it load its values from the cloud again.
        screen.finish();
        Activity again = open(more);
        List<String> rows = TestHost.listTexts(again);
        // The rows must show the saved power and duration together with their units.
        assertTrue(rows.toString(), rows.contains("2500 W") && rows.contains("8 " + sec));
        assertTrue(((Switch) row(again, 0).findViewById(R.id.switch_content)).isChecked());
    }

    /** The power protection screen from the socket's settings, once it shows the cloud's values. */
    private static Activity open(Activity more) {
        TestHost.pick(more.getWindow().getDecorView(), more.getString(R.string.common_power_protection));
        Activity screen = TestHost.next();
        // A row ending in " W" means the power has arrived from the cloud.
        TestHost.await(() -> TestHost.listTexts(screen).stream().anyMatch(t -> t.endsWith(" W")));
        return screen;
    }

    /** Picks the wheel entry at the index in the dialog of the row. */
    private static void choose(Activity screen, String row, int index) {
        TestHost.pick(screen.getWindow().getDecorView(), row);
        Dialog wheel = TestHost.dialog();
        ((WheelView<?>) wheel.findViewById(R.id.wheel_view_select)).setSelection(index);
        TestHost.click(wheel.findViewById(R.id.tv_confirm));
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Called only for its effect before the view holder is looked up.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        TestHost.listTexts(screen);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
