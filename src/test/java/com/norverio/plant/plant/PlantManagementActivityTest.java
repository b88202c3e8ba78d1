/*
 * Checks the end user's plant and home list against the stub cloud, with the end user logged in
 * and owning one plant, Roof, with one inverter. One test adds a home through the add screen
 * opened from the title bar. It then checks the cloud record and both list rows. The other test
 * shows that a blank name is refused on the spot, with nothing sent.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The end user's plants and homes: a home added on its screen joins the list, where only plants
 * show an inverter count; a home needs a name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantManagementActivityTest {

    private final TestHost host = new TestHost();
    /**
     * Its plants list is the cloud's copy the tests compare against; index 0 is Roof from setUp.
     */
    private CloudState.Account owner;

    @Before
    public void setUp() throws Exception {
        host.start();
        owner = PlantTestSupport.logIn(host, "owner7", "EndUser");
        String uid = host.state().addPlant("owner7", Reply.obj("plantName", "Roof"));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV70000001"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void addedHomeJoinsTheList() {
        RouteUtil.forwardManagerPlant();
        Activity list = TestHost.next();
        // The list loads after the screen opens, so the test waits for the seeded plant before
        // using the title bar.
        TestHost.await(() -> TestHost.listTexts(list).contains("Roof"));

        TestHost.click(list.findViewById(R.id.layout_title).findViewById(R.id.iv_edit));
        Activity add = TestHost.next();
        TestHost.type(add.findViewById(R.id.et_home_name), "Cabin");
        TestHost.click(add.findViewById(R.id.tv_save));
        // The add screen finishing marks the save as done; only then is the owner's second record
        // read, and its isPlant 0 marks it as a home.
        TestHost.await(add::isFinishing);
        assertEquals(0, owner.plants.get(1).get("isPlant").getAsInt());

        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The list takes in the new home when it is shown again; once it has two items, position 0
        // is the plant and position 1 the home.
        TestHost.await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(TestHost.listTexts(list).contains("Cabin"));
        View plant = rows.findViewHolderForAdapterPosition(0).itemView;
        View home = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, plant.findViewById(R.id.layout_inverter_num).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_inverter_num).getVisibility());
    }

    @Test
    public void homeWithoutNameIsNotSent() {
        RouteUtil.forwardAddHome();
        Activity add = TestHost.next();
        // A name of spaces alone is refused like an empty one.
        TestHost.type(add.findViewById(R.id.et_home_name), "  ");
        TestHost.click(add.findViewById(R.id.tv_save));

        // The refusal needs no wait: the toast is already shown, the screen stays open, and the
        // cloud still holds only Roof.
        assertEquals(add.getString(R.string.common_please_input), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, owner.plants.size());
    }
}
