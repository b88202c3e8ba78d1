/*
 * Exercises a Shelly socket's page, reached through the plant's device list, against the stub
 * cloud. setUp logs in an end user and adds a plant and a socket record that the stub holds as the
 * same object. Tests can therefore change its deviceState before opening the page and read it
 * after switching. open reaches the page by the socket's name and waits for the title. The tests
 * then check the on and off texts as the state changes, that state 4 hides the switch, and that
 * unbinding from the edit menu is refused with a wrong password and goes through with the right
 * one.
 */
package com.norverio.plant.shelly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A Shelly socket of the selected plant, opened from its device list: its page shows what the
 * cloud reports, its button switches it on when off and off when on, and unbinding it asks for the
 * log-in password.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellyDevicePageActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;
    /**
     * This is the same object the stub keeps in its shellies list, so the page's writes show up
     * here and edits made here reach the page's next load.
     */
    private JsonObject socket;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "owner9", "EndUser");
        plantUid = host.state().addPlant("owner9", Reply.obj("plantName", "Cottage"));
        // State 2 is shown as off. The todayLoadEnergy value of 1.2 is the one the first test
        // finds on the page.
        socket = Reply.obj("plantUid", plantUid, "deviceSn", "SH90000001", "deviceName", "Kettle", "deviceState", 2,
                "power", "0", "current", "0", "todayLoadEnergy", "1.2");
        host.state().plantArea.shellies.add(socket);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open() {
        // Waits for the title, which the page fills only after the stub replies; until then the
        // status texts are not yet set.
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, "Kettle");
        TestHost.await(() -> "Kettle".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
        return page;
    }

    @Test
    public void socketSwitchedOnFromItsPage() {
        Activity page = open();
        TextView state = page.findViewById(R.id.tv_open_status);
        assertEquals(page.getString(R.string.common_already_off), state.getText().toString());
        assertEquals("1.2", ((TextView) page.findViewById(R.id.tv_today_power)).getText().toString());

        TestHost.click(page.findViewById(R.id.iv_open));
        TestHost.await(() -> page.getString(R.string.common_already_on).equals(state.getText().toString()));
        // The stub records the switch-on as state 1.
        assertEquals(1, socket.get("deviceState").getAsInt());

        // A second tap on the same button turns the socket back off, so the button acts on the
        // state the page last showed.
        TestHost.click(page.findViewById(R.id.iv_open));
        TestHost.await(() -> page.getString(R.string.common_already_off).equals(state.getText().toString()));
    }

    /** A socket reported only as online shows the "off" look, so its button switches it on. */
    @Test
    public void onlineSocketSwitchedOnFromItsPage() {
        socket.addProperty("deviceState", 3);
        Activity page = open();
        TestHost.click(page.findViewById(R.id.iv_open));
        // Waits for any change first and then asserts the exact value, so a wrong state fails the
        // assertion instead of timing out.
        TestHost.await(() -> socket.get("deviceState").getAsInt() != 3);
        assertEquals(1, socket.get("deviceState").getAsInt());
    }

    @Test
    public void offlineSocketHidesItsSwitch() {
        socket.addProperty("deviceState", 4);
        Activity page = open();
        // State 4 hides the switch and shows the second status text in its place.
        assertEquals(View.GONE, page.findViewById(R.id.iv_open).getVisibility());
        assertTrue(page.findViewById(R.id.tv_open_status2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void unbindingNeedsTheLogInPassword() {
        Activity page = open();
        TestHost.click(page.findViewById(R.id.iv_edit));
        // The edit button opens a menu; picking the release entry opens the password dialog that
        // TestHost.dialog returns next.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.common_storage_release_plant));
        Dialog confirm = TestHost.dialog();
        TestHost.type(confirm.findViewById(R.id.et_content), "wrong");
        TestHost.click(confirm.findViewById(R.id.tv_confirm));
        // A wrong password shows a toast and keeps the dialog open for another try.
        assertEquals(page.getString(R.string.common_login_password_error_please_input_again), ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isShowing());

        // With this password the unbind goes through: the page finishes and the stub's socket list
        // ends up empty.
        TestHost.type(confirm.findViewById(R.id.et_content), "Passw0rd1");
        TestHost.click(confirm.findViewById(R.id.tv_confirm));
        TestHost.await(page::isFinishing);
        assertTrue(host.state().plantArea.shellies.isEmpty());
    }
}
