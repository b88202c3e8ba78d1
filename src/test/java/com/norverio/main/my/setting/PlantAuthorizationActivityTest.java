/*
 * Exercises the plant authorization flow: the agreement list, an agreement's plant list, and for a
 * developer-based agreement the per-plant developer page. setUp gives the account two plants, PX1
 * and PX2, and stores PX1 alone under the PlantDataAuth key of the stub's plant authorization map.
 * Each test opens the agreement list by router path, waits for its two rows, taps one row's
 * background and continues on the activity that opens. Results are read back from the stub's state
 * maps, and the last test makes the plant list request fail through the stub router.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlantAuthorizationActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "auth1", "13800000200", "EndUser");
        // The row text the tests pick is "Plant " plus the uid, for example "Plant PX2".
        for (String uid : new String[]{"PX1", "PX2"}) {
            JsonObject p = new JsonObject();
            p.addProperty("plantUid", uid);
            p.addProperty("plantName", "Plant " + uid);
            host.state().addPlant("auth1", p);
        }
        // Collections.singletonList is immutable, so it is wrapped in an ArrayList that the stub
        // can extend when more plants are authorized.
        host.state().mainArea.plantAuth.put("PlantDataAuth", new java.util.ArrayList<>(Collections.singletonList("PX1")));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The agreement's page lists the plants with their authorization; ticking another plant and
     * confirming authorizes both.
     */
    @Test
    public void plantIsAuthorized() {
        ARouter.getInstance().build("/main/AuthorizationListActivity").navigation();
        Activity agreements = TestHost.next();
        RecyclerView list = agreements.findViewById(R.id.rv_info);
        // Both agreement rows must be bound before a view holder is looked up, because
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        TestHost.await(() -> list.getAdapter().getItemCount() == 2);
        TestHost.listTexts(agreements);
        // Row 0 is the agreement whose plants are ticked and confirmed as a whole.
        TestHost.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_bg));

        Activity plants = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(plants).contains("Plant PX2"));
        TestHost.pick(plants.getWindow().getDecorView(), "Plant PX2");
        TestHost.click(plants.findViewById(R.id.tv_confirm));
        // The first confirm is on the plant page and the second is in the dialog that follows it.
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(() -> host.state().mainArea.plantAuth.get("PlantDataAuth").size() == 2);
        // Order matters: PX1 from setUp stays first and PX2 is appended after it.
        assertEquals(Arrays.asList("PX1", "PX2"), host.state().mainArea.plantAuth.get("PlantDataAuth"));
    }

    /**
     * Under an agreement of the new kind, each plant is authorized to companies one by one: the
     * plant's page lists the developers and a switch authorizes one.
     */
    @Test
    public void developerIsAuthorizedForOnePlant() {
        // This developer has authType 2. The detail page's switch is expected to record 1 for it
        // under the plant.
        host.state().mainArea.developers.add(Reply.obj("developerId", "D1", "developerName", "Grid Partner", "officeId", "O1",
                "officeName", "Partner Ltd", "authType", 2));
        ARouter.getInstance().build("/main/AuthorizationListActivity").navigation();
        Activity agreements = TestHost.next();
        RecyclerView list = agreements.findViewById(R.id.rv_info);
        TestHost.await(() -> list.getAdapter().getItemCount() == 2);
        TestHost.listTexts(agreements);
        // Row 1 is the agreement of the new kind, where picking a plant opens its detail page
        // instead of ticking it.
        TestHost.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_bg));

        Activity plants = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(plants).contains("Plant PX2"));
        TestHost.pick(plants.getWindow().getDecorView(), "Plant PX2");
        Activity detail = TestHost.next();
        RecyclerView developers = detail.findViewById(R.id.rv_developer);
        TestHost.await(() -> developers.getAdapter().getItemCount() == 1);
        TestHost.pick(developers, "Grid Partner");
        TestHost.click(developers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_switch));

        // developerAuth is keyed by the plant uid, a slash and the developer id, here "PX2/D1".
        TestHost.await(() -> Integer.valueOf(1).equals(host.state().mainArea.developerAuth.get("PX2/D1")));
    }

    /**
     * The agreement's plant list cannot be loaded: the page says so and offers a retry instead of
     * loading on and on.
     */
    @Test
    public void failedPlantListShowsTheErrorPage() {
        // Any getPlantAuthList call now throws inside the stub, so the plant page gets a failure
        // instead of data.
        host.cloud.router().on("GET api/v1/cms/protocol/getPlantAuthList", q -> {
            throw new IllegalStateException("database down");
        });
        ARouter.getInstance().build("/main/AuthorizationListActivity").navigation();
        Activity agreements = TestHost.next();
        RecyclerView list = agreements.findViewById(R.id.rv_info);
        TestHost.await(() -> list.getAdapter().getItemCount() == 2);
        TestHost.listTexts(agreements);
        TestHost.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_bg));

        Activity plants = TestHost.next();
        TestHost.await(() -> TestHost.texts(plants).contains("Loading failed. Tap to retry."));
    }
}
