/*
 * Checks the plant tab's organisation filter from end to end. An installer logs in, a three-level
 * office tree is stored in the cloud area under key "1", and the plant tab is shown inside a
 * FragmentHost. Tapping the framework icon yields an intent that the test captures and starts
 * itself. Feeding the tree screen's result back with receiveResult makes the tab handle it as on a
 * real return. Ticking row 1 and confirming returns "O3,O4", and the tab's view model then holds
 * the same id string.
 */
package com.norverio.plant.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.plant.plant.TabPlantFragment;
import com.norverio.plant.plant.TabPlantListViewModel;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The plant tab's organisation filter: the company's offices as a tree; ticking an office ticks
 * its sub offices, and the ticked leaf offices (each once) filter the plant list.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationalStructureActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds one office node whose "children" array is always present; a leaf such as office("O3",
     * "Depot A") gets an empty array.
     */
    private static JsonObject office(String id, String name, JsonObject... children) {
        JsonObject o = Reply.obj("officeId", id, "officeName", name);
        JsonArray list = new JsonArray();
        for (JsonObject c : children) {
            list.add(c);
        }
        o.add("children", list);
        return o;
    }

    @Test
    public void tickedOfficesFilterThePlantList() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer27", "Installer");
        // The tree is Sunrise Solar (1) over North (O2) and South (O5), and North has Depot A (O3)
        // and Depot B (O4) under it.
        PlantServiceRoutes.area(host.state()).offices.put("1", office("1", "Sunrise Solar",
                office("O2", "North", office("O3", "Depot A"), office("O4", "Depot B")), office("O5", "South")));
        TabPlantFragment tab = (TabPlantFragment) RouteUtil.getManageTabPlant();
        FragmentHost main = FragmentHost.show(tab);

        TestHost.click(main.findViewById(R.id.iv_framework));
        // A one-element array so the polling lambda can store the intent it finds.
        Intent[] request = new Intent[1];
        TestHost.await(() -> (request[0] = TestHost.nextIntent()) != null);
        Activity tree = TestHost.start(request[0]);
        // Depot B is a grandchild, so seeing it means the tree is listed down to its leaves.
        TestHost.await(() -> TestHost.listTexts(tree).contains("Depot B"));
        RecyclerView list = tree.findViewById(R.id.rv_content);
        // Row 1 is North here, as the result shows: ticking it ticks its two depots, and only the
        // leaves come back, so O2 itself is absent.
        TestHost.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_select));
        TestHost.click(tree.findViewById(R.id.tv_confirm));

        // Reads the result that the tree screen set when confirm was tapped.
        Intent result = shadowOf(tree).getResultIntent();
        assertEquals("O3,O4", result.getStringExtra("office_id"));
        shadowOf(main).receiveResult(request[0], Activity.RESULT_OK, result);
        // Lets the delivered result run through the tab before its view model is read.
        TestHost.idle();
        assertEquals("O3,O4", new ViewModelProvider(tab).get(TabPlantListViewModel.class).getOfficeId());
    }
}
