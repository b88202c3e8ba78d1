/*
 * Drives the plant information page through the test host. setUp logs an installer in and stores a
 * plant with a name and owner fields. The test opens the page, reads the plant and owner blocks,
 * and changes the owner name on the screen that the owner block's edit opens. It then checks both
 * the stored plant and the page instance opened at the start. The installer account and plant uid
 * kept from setUp are reused for the state lookup after saving.
 */
package com.norverio.plant.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.norverio.common.route.RouteUtil;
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

/**
 * A plant's information page, and its owner information changed on the owner screen, saved and
 * shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeManagementActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account installer;
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        // The account is kept because reading the stored plant back later needs the account that
        // owns it.
        installer = PlantTestSupport.logIn(host, "installer4", "Installer");
        plantUid = host.state().addPlant("installer4", Reply.obj("plantName", "Farm house", "systemPower", "12",
                "address", "3 Field Lane", "ownerName", "Ada", "ownerEmail", "ada@example.com", "ownerPhone", "13900000001"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void ownerChangedOnTheOwnerScreenIsShown() {
        RouteUtil.forwardHomeManagerPlant(plantUid);
        Activity home = TestHost.next();
        // the page's blocks outrun the screen: the user scrolls to the one read
        View plant = home.findViewById(R.id.layout_common_info_1).findViewById(R.id.tv_home_name);
        // The plant name stored in setUp has to show once the page has loaded.
        TestHost.await(() -> scrolledTo(plant) && TestHost.texts(home).contains("Farm house"));

        View owner = home.findViewById(R.id.layout_owner_info);
        TestHost.await(() -> scrolledTo(owner) && TestHost.texts(home).contains("Ada"));
        TestHost.click(owner.findViewById(R.id.tv_edit));
        Activity edit = TestHost.next();
        // The edit screen must open already filled with the owner name stored in setUp, not blank.
        assertEquals("Ada", ((TextView) edit.findViewById(R.id.et_owner_name)).getText().toString());
        TestHost.type(edit.findViewById(R.id.et_owner_name), "Ada Lovelace");
        TestHost.click(edit.findViewById(R.id.tv_save));

        TestHost.await(edit::isFinishing);
        // Saving must change the stored plant record itself, read here through the same installer
        // account.
        assertEquals("Ada Lovelace", host.state().plant(installer, plantUid).get("ownerName").getAsString());
        // This is still the page activity opened at the start, so the new name has to appear there
        // without the page being reopened.
        TestHost.await(() -> scrolledTo(owner) && TestHost.texts(home).contains("Ada Lovelace"));
    }

    /**
     * Asks the block's parent views to bring the whole block's bounds on screen at once. It always
     * answers true, so it can stand in front of a text check with &&: the scroll request runs each
     * time the condition is evaluated, and the text check alone decides the wait.
     */
    private static boolean scrolledTo(View block) {
        block.requestRectangleOnScreen(new Rect(0, 0, block.getWidth(), block.getHeight()), true);
        return true;
    }
}
