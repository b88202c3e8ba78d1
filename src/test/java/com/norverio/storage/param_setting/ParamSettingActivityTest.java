package com.norverio.storage.param_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.time.Duration;
import java.time.LocalDateTime;

@RunWith(RobolectricTestRunner.class)
public class ParamSettingActivityTest {
    private static final String SN = "PSS136240100004";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Camping box"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The settings menu of a storage unit reached over the network offers the firmware upgrade;
     * its time row opens the unit's clock as the cloud keeps it, and sets it.
     */
    @Test
    public void timeRowShowsTheUnitsClock() {
        SocketRoutes.state(host.state()).clocks.put(SN, Duration.between(LocalDateTime.now(), LocalDateTime.of(2030, 3, 1, 8, 15)));
        ARouter.getInstance().build("/storage/ParamSettingActivity").withString("device_sn", SN).withInt("connect_type", Constants.CONNECT_TYPE_NET).navigation();
        Activity menu = TestHost.next();
        assertTrue(TestHost.listTexts(menu).contains(menu.getString(R.string.common_firmware_upgrade)));

        TestHost.pick(menu.getWindow().getDecorView(), menu.getString(R.string.common_time_setting));
        Activity time = TestHost.next();
        TextView clock = time.findViewById(R.id.tv_time);
        TestHost.await(() -> clock.getText().toString().startsWith("2030-03-01 08:1"));

        // a time picked there is accepted by the cloud, which keeps the unit's clock at it
        TestHost.click(time.findViewById(R.id.layout_bg));
        Dialog picker = TestHost.dialog();
        int year = LocalDateTime.now().getYear() + 2;
        // the year wheel starts ten years back; months and days count from 1, hours and minutes from 0
        ((WheelView<?>) picker.findViewById(R.id.wheel_view_year)).setSelection(12);
        ((WheelView<?>) picker.findViewById(R.id.wheel_view_month)).setSelection(2);
        ((WheelView<?>) picker.findViewById(R.id.wheel_view_day)).setSelection(0);
        ((WheelView<?>) picker.findViewById(R.id.wheel_view_hour)).setSelection(8);
        ((WheelView<?>) picker.findViewById(R.id.wheel_view_min)).setSelection(15);
        TestHost.click(picker.findViewById(R.id.tv_confirm));

        TestHost.await(() -> (year + "-03-01 08:15").equals(clock.getText().toString()));
        LocalDateTime kept = LocalDateTime.now().plus(SocketRoutes.state(host.state()).clocks.get(SN));
        assertEquals(LocalDateTime.of(year, 3, 1, 8, 15), kept.withSecond(0).withNano(0));
    }

    /**
     * The upgrade page shows the unit's version as the latest while there is no newer firmware; once a
     * version is published it shows the old and new versions, and the latest-version row goes.
     */
    @Test
    public void upgradePageShowsTheLatestOrTheNewVersion() {
        SocketRoutes.State devices = SocketRoutes.state(host.state());
        devices.devices.get(SN).addProperty("versionNo", "V2.1.7");
        ARouter.getInstance().build("/storage/ParamSettingActivity").withString("device_sn", SN).withInt("connect_type", Constants.CONNECT_TYPE_NET).navigation();
        Activity menu = TestHost.next();
        TestHost.pick(menu.getWindow().getDecorView(), menu.getString(R.string.common_firmware_upgrade));
        Activity upgrade = TestHost.next();
        TextView latest = upgrade.findViewById(R.id.tv_latest_version);
        TestHost.await(() -> latest.isShown() && "V2.1.7".contentEquals(latest.getText()));
        assertFalse(upgrade.findViewById(R.id.tv_new_version).isShown());
        // the page loads on creating and again on resuming: both answers are in before the version is published
        TestHost.await(() -> host.cloud.quiet(100));
        TestHost.idle();

        devices.addFirmware(SN, "V2.2.0", "Faster charging");
        TestHost.click(upgrade.findViewById(R.id.tv_start_upgrade));
        TextView newVersion = upgrade.findViewById(R.id.tv_new_version);
        TestHost.await(() -> newVersion.isShown() && "V2.2.0".contentEquals(newVersion.getText()));
        assertFalse(latest.isShown());
    }
}
