/*
 * Drives the dry contact detail screen against a stubbed cloud: setUp logs in and seeds the
 * contact's JSON record, open() routes to the screen and waits for its title, and each test clicks
 * a switch, confirms the dialog and then polls the same record for what the screen sent back. The
 * record object is held by the stub, so reads of it see the screen's writes.
 */
package com.norverio.plant.dry_contact;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.dialog.TipVerticalDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An EMS dry contact from the plant's device list (cloud): its load, port and mode shown; switched
 * on by hand; switched off with a schedule present, the user choosing the automatic mode instead.
 */
@RunWith(RobolectricTestRunner.class)
public class DryContactDetailActivityTest {

    private final TestHost host = new TestHost();
    private JsonObject contact;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer24", "Installer");
        // The returned record is the stub's own object, so the properties set below are what the
        // screen loads, and later reads see its changes.
        contact = host.state().emsArea.area("EMS240001", "dryContact");
        contact.addProperty("devName", "Pool pump");
        contact.addProperty("devType", "0");
        contact.addProperty("port", 1);
        contact.addProperty("mode", "hand");
        contact.addProperty("controlMode", "off");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void open() {
        RouteUtil.forwardDryContactDetail("EMS240001", 2);
        screen = TestHost.next();
        // Waiting on the title shows the record has loaded; asserting on other views before that
        // could read their empty defaults.
        TestHost.await(() -> "Pool pump".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
    }

    /**
     * Waits until a dialog of the given class is showing, since clicking a dialog of the wrong
     * type or one not yet shown would miss.
     */
    private void confirm(Class<?> type, int button) {
        TestHost.await(() -> type.isInstance(TestHost.dialog()) && TestHost.dialog().isShowing());
        TestHost.click(TestHost.dialog().findViewById(button));
    }

    @Test
    public void switchedOnByHand() {
        open();
        // Port 1 from setUp is expected as DO1 ahead of the control label.
        assertEquals("DO1:" + screen.getString(R.string.local_dry_contact_control),
                ((TextView) screen.findViewById(R.id.tv_model)).getText().toString());
        assertEquals(screen.getString(R.string.local_diesel_manual_mode), ((TextView) screen.findViewById(R.id.tv_mode)).getText().toString());

        TestHost.click(screen.findViewById(R.id.layout_on));
        confirm(TipDialog.class, R.id.tv_confirm);
        TestHost.await(() -> "on".equals(contact.get("controlMode").getAsString()));
        assertEquals("hand", contact.get("mode").getAsString());
    }

    @Test
    public void switchingOffWithAScheduleOffersTheAutomaticMode() {
        // Starting switched on with a schedule flag makes the off click raise the vertical dialog
        // instead of the plain one.
        contact.addProperty("controlMode", "on");
        contact.addProperty("hadScheduleFlag", 1);
        open();

        TestHost.click(screen.findViewById(R.id.layout_off));
        confirm(TipVerticalDialog.class, R.id.tv_confirm);
        // Confirming there switches the mode to time while controlMode stays on.
        TestHost.await(() -> "time".equals(contact.get("mode").getAsString()));
        assertEquals("on", contact.get("controlMode").getAsString());
    }
}
