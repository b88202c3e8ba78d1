/*
 * Tests the SEC-C module's grid type screen in its cloud path. setUp logs in, seeds a SEC-C device
 * whose gridType is "1" and runs the serial number lookup on the connection type screen. Each test
 * then opens BluFiSetDetailActivity on the grid type entry, with the net flag and the module SN as
 * extras, and waits for the stored value to show. One test picks another type and checks that the
 * host records it; the other checks that the screen loads again after recreation.
 */
package com.norverio.connection.sec_c.grid_type;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norverio.connection.R;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.net.activity.ConnectTypeActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SEC-C module's grid type through the cloud: the device is looked up by serial number on the
 * connection type screen, then the grid type entry of its menu is opened as NetListAdapter opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class Sec_cGridTypeSettingFragmentTest {

    /**
     * The same serial number is seeded and then passed as MODULE_SN.
     */
    private static final String SEC = "SECC2401000000123";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("inst1", "13800000003", "", "Passw0rd1", "Installer");
        String token = CloudState.TOKEN_HEAD + host.state().logIn("inst1");
        host.state().remote.addDevice(SEC, "3", 1);
        // The stored value the screen is expected to show as three-phase three-wire.
        host.state().remote.setValue(SEC, "gridType", "1");
        // A bare activity built only to serve as the context for launch.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectTypeActivity.launch(from, host.cloud.baseUrl(), "elekeeper", 1, "", token);
        Activity connect = TestHost.next();
        TestHost.click(connect.findViewById(R.id.bnt_net));
        TestHost.type((EditText) connect.findViewById(R.id.et_sn_code), SEC);
        TestHost.click(connect.findViewById(R.id.bnt_save));
        // The test waits until the lookup has started its next activity, so it is finished before
        // any test begins.
        TestHost.await(() -> TestHost.nextIntent() != null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theGridTypeIsReadAndAnotherSaved() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = BluFiSetDetailActivity.createIntent(from, "TYPE_GRID_TYPE_SETTING");
        // These extras send the screen down its cloud path for this module, as NetListAdapter
        // opens it.
        intent.putExtra(Sec_cGridTypeSettingFragment.IS_FROM_NET, true);
        intent.putExtra(Sec_cGridTypeSettingFragment.MODULE_SN, SEC);
        Activity screen = TestHost.start(intent);
        String threeWire = screen.getString(R.string.local_three_phase_three_wire);
        TestHost.await(() -> TestHost.texts(screen).contains(threeWire));

        TestHost.click(screen.findViewById(R.id.layout_select));
        // Picking "other" and pressing next should store "0" under gridType in the host.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), screen.getString(R.string.local_other));
        TestHost.click(screen.findViewById(R.id.tv_next_step));
        TestHost.await(() -> "0".equals(host.state().remote.value(SEC, "gridType", "")));
    }

    @Test
    public void theScreenIsRebuiltWhenTheActivityIsRecreated() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = BluFiSetDetailActivity.createIntent(from, "TYPE_GRID_TYPE_SETTING");
        intent.putExtra(Sec_cGridTypeSettingFragment.IS_FROM_NET, true);
        intent.putExtra(Sec_cGridTypeSettingFragment.MODULE_SN, SEC);
        // An ActivityController is used in place of TestHost.start so the activity can be
        // recreated.
        ActivityController<BluFiSetDetailActivity> controller = Robolectric.buildActivity(BluFiSetDetailActivity.class, intent).setup();
        String threeWire = controller.get().getString(R.string.local_three_phase_three_wire);
        TestHost.await(() -> TestHost.texts(controller.get()).contains(threeWire));

        // recreate destroys and rebuilds the activity; controller.get() then returns the new
        // instance, which must load the value again.
        controller.recreate();
        TestHost.await(() -> TestHost.texts(controller.get()).contains(threeWire));
    }
}
