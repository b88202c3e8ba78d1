/*
 * Drives the PV monitor screen for a plant whose stubbed optimisation system has two transceivers:
 * one with a single PV group and one with three. transceiver builds each transceiver's JSON, and
 * the test adds both under the system record before routing to the screen. It checks that the
 * monitor SN and both transceiver SNs are listed while only the first transceiver's groups are
 * shown. Tapping the second transceiver's tile must then show its third group.
 */
package com.norverio.plant.pv_optimizer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A plant's PV monitor from its row in the device list: its transceivers, the first one's PV
 * groups shown, another transceiver's groups after tapping it.
 */
@RunWith(RobolectricTestRunner.class)
public class PvHomeOptimizerViewActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds a transceiver record whose groupList holds groups numbered 1 to groups, with ids such
     * as T2-1 and names such as Group 1. When groups is 0 the list is empty.
     */
    private static JsonObject transceiver(String id, int groups) {
        JsonArray list = new JsonArray();
        for (int i = 1; i <= groups; i++) {
            list.add(Reply.obj("groupId", id + "-" + i, "groupName", "Group " + i, "allCnt", 2, "normalCnt", 2));
        }
        JsonObject t = Reply.obj("transceiverId", id);
        t.add("groupList", list);
        return t;
    }

    @Test
    public void tappedTransceiverShowsItsGroups() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer30", "Installer");
        String uid = host.state().addPlant("installer30", Reply.obj("plantName", "Vineyard"));
        // The plantUid and monitorId here match the two arguments passed to the route below.
        JsonObject system = Reply.obj("plantUid", uid, "pushType", 1, "monitorId", "JA-3001");
        JsonArray transceivers = new JsonArray();
        transceivers.add(transceiver("T1", 1));
        transceivers.add(transceiver("T2", 3));
        system.add("transceiverList", transceivers);
        PlantServiceRoutes.area(host.state()).optimizers.add(system);

        RouteUtil.forwardPvHomeOptimizerView(uid, "JA-3001");
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("SN:T2"));
        assertTrue(TestHost.listTexts(screen).contains("SN:JA-3001"));
        // PV1 without PV2 shows that only T1's single group is on screen. T2's three groups would
        // add PV2 and PV3.
        assertTrue(TestHost.listTexts(screen).contains("PV1"));
        assertFalse(TestHost.listTexts(screen).contains("PV2"));

        // The transceiver tiles are a RecyclerView nested inside the first row of the outer list.
        // Position 1 in that nested list is T2.
        RecyclerView tiles = ((RecyclerView) screen.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rv_sn);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // PV3 can only come from T2, the one transceiver with three groups.
        TestHost.await(() -> TestHost.listTexts(screen).contains("PV3"));
    }
}
