package com.norverio.connection.sep.dry_contact;

import static org.junit.Assert.assertTrue;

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

import java.util.List;

/**
 * The dry-contact setting of a cloud e-Manager, opened as its dry-contact menu opens it: the on
 * and off times, kept in seconds, are shown in minutes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EManagerDryContactSettingFragmentTest extends CloudEmsTest {
    private static final String E_MANAGER = "M557240110000001";

    @Test
    public void onAndOffTimesShowTheirPartMinutes() {
        JsonObject dryContact = host.state().emsArea.area(E_MANAGER, "dryContact");
        dryContact.addProperty("enable", 1);
        dryContact.addProperty("port", 1);
        // 90 seconds on and 30 seconds off are expected to show as 1.5 and 0.5 minutes.
        dryContact.addProperty("keepOn", 90);
        dryContact.addProperty("keepOff", 30);
        EManagerMenuListActivity.launchFromNet(Robolectric.buildActivity(Activity.class).setup().get(), E_MANAGER);
        Activity menu = TestHost.next();
        Activity screen = TestHost.start(BleEmsSetActivity.createIntent(menu, "REMOTE_NLM_DO_SETTINGS"));
        // Waiting for more than three rows makes the assertion run on the loaded settings rather
        // than on an empty list.
        TestHost.await(() -> TestHost.listTexts(screen).size() > 3);
        List<String> texts = TestHost.listTexts(screen);
        assertTrue(texts.toString(), texts.contains("1.5") && texts.contains("0.5"));
    }
}
