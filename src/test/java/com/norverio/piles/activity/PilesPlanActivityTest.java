/*
 * Robolectric tests of the charging appointment screen for one charger. setUp builds the same
 * account, plant and charger as the main-screen tests. It then sets the plant uid and charger
 * serial on the shared PilesInjection.Pile() object and navigates by ARouter path, with no extras.
 * The delete button works as the marker of a stored appointment: GONE when there is none, VISIBLE
 * after a save. save writes the times straight into the time fields, skipping any picker, then
 * presses save.
 */
package com.norverio.piles.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.esolarhome.TestHost;
import com.norverio.piles.R;
import com.norverio.piles.viewmodel.PilesInjection;
import com.norverio.stubs.cloud.CloudState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging appointment of the current charger: saved, read back, and refused when it would
 * start and end at the same time.
 */
@RunWith(RobolectricTestRunner.class)
public class PilesPlanActivityTest {
    private final TestHost host = new TestHost();
    private JsonObject charger;
    private Activity plan;

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("owner", "13800000001", "", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        String plantUid = host.state().addPlant("owner", plant);
        charger = host.state().batteryPiles.addCharger(plantUid, "EV1");
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner"));
        // The navigation carries no extras, so the plant and charger must be set on this shared
        // object before it.
        PilesInjection.Pile().setPlantUid(plantUid);
        PilesInjection.Pile().setChargerDeviceSn("EV1");
        ARouter.getInstance().build("/piles/PilesPlanActivity").navigation();
        plan = TestHost.next();
        // GONE here means the screen has loaded and found no appointment; tests start from that
        // empty state.
        TestHost.await(() -> plan.findViewById(R.id.tv_delete).getVisibility() == View.GONE);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Text is set directly on the time views, so the values reach the save path exactly as given,
     * with no picker involved.
     */
    private void save(String start, String end) {
        ((TextView) plan.findViewById(R.id.tv_start_time)).setText(start);
        ((TextView) plan.findViewById(R.id.tv_end_time)).setText(end);
        TestHost.click(plan.findViewById(R.id.tv_save));
    }

    @Test
    public void appointmentIsSavedAndReadBack() {
        // The period runs across midnight and is still accepted.
        save("22:00", "06:00");
        TestHost.await(() -> plan.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
        JsonObject saved = charger.getAsJsonObject("plan");
        assertEquals("22:00", saved.get("startTime").getAsString());
        assertEquals("06:00", saved.get("endTime").getAsString());
        assertTrue(TestHost.texts(plan).contains("22:00"));

        TestHost.click(plan.findViewById(R.id.tv_delete));
        TestHost.await(() -> plan.findViewById(R.id.tv_delete).getVisibility() == View.GONE);
        // Deleting leaves the plan object in place in the cloud with an empty recordId.
        assertEquals("", charger.getAsJsonObject("plan").get("recordId").getAsString());
    }

    @Test
    public void appointmentWithoutDurationIsRefused() {
        // Equal start and end times make a period of zero length.
        save("08:00", "08:00");
        // The check runs straight after the click with no wait, so the refusal must already have
        // happened during the click; startTime keeps its empty initial value.
        assertEquals("", charger.getAsJsonObject("plan").get("startTime").getAsString());
        assertEquals(View.GONE, plan.findViewById(R.id.tv_delete).getVisibility());
    }
}
