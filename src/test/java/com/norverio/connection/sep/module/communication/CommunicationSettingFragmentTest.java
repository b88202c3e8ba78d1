package com.norverio.connection.sep.module.communication;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The communication setting of a cloud e-Manager, opened as its module settings open it: the
 * servers the e-Manager is set to are shown for editing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommunicationSettingFragmentTest extends CloudEmsTest {
    private static final String E_MANAGER = "M557240110000001";

    @Test
    public void anEManagerWithoutABackupServerShowsNoneAsItsAddress() {
        JsonObject communication = host.state().emsArea.area(E_MANAGER, "communication");
        communication.addProperty("server", "mqtt.example.org");
        // Removing the key leaves backServer absent from the JSON, not empty, which is the case
        // under test.
        communication.remove("backServer");
        EManagerMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), E_MANAGER);
        Activity menu = TestHost.next();
        Activity screen = TestHost.start(BleEmsSetActivity.createIntent(menu, "REMOTE_NLM_COMMUNICATION_SETTING"));
        // Waiting for the primary server first means the check below runs on a loaded page; on an
        // empty page it would pass without testing anything.
        TestHost.await(() -> TestHost.listTexts(screen).contains("mqtt.example.org"));
        assertFalse(TestHost.listTexts(screen).contains("null"));
    }
}
