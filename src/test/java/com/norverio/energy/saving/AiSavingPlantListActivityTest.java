package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AiSavingPlantListActivityTest {
    private final TestHost host = new TestHost();
    private String second;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setCurAiServiceVersion(1);
        EnergyPlant.of(host, "plants1", "13800000327", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Barn");
        plant.addProperty("address", "Farm road 2");
        second = host.state().addPlant("plants1", plant);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * With more than one plant the introduction leads, once the terms are agreed, to the user's
     * plants; a plant opens the AI saving guide of that plant.
     */
    @Test
    public void introductionLeadsToThePlantsAndAPlantToItsGuide() {
        RouteUtil.forwardAiSavingIntroduce("", "about:blank", "AI saving", true);
        Activity intro = TestHost.next();
        TestHost.click(intro.findViewById(R.id.iv_agree));
        TestHost.await(() -> intro.findViewById(R.id.cv_confirm).hasOnClickListeners());
        TestHost.click(intro.findViewById(R.id.cv_confirm));

        Activity list = TestHost.next();
        assertEquals(AiSavingPlantListActivity.class, list.getClass());
        TestHost.await(() -> TestHost.listTexts(list).contains("Barn"));
        assertTrue(TestHost.listTexts(list).containsAll(java.util.Arrays.asList("Rooftop", "Farm road 2")));
        assertTrue(intro.isFinishing());

        TestHost.pick(list.getWindow().getDecorView(), "Barn");
        Intent guide = TestHost.nextIntent();
        assertEquals(AiSavingGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(second, guide.getStringExtra("plant_uid"));
    }
}
