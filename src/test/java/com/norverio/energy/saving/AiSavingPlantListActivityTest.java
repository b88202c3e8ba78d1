/*
 * Tests where the AI saving introduction leads once the user agrees, by the number of plants.
 * confirm opens the introduction by route, ticks agreement, waits until the confirm card has a
 * listener and taps it. The tests then read the next screen or intent. With two plants a list
 * opens, and the chosen plant's uid goes to the guide; with one plant, the guide opens for the
 * selected plant.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AiSavingPlantListActivityTest {
    private final TestHost host = new TestHost();
    private String first;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setCurAiServiceVersion(1);
        // The first plant is EnergyPlant's "Rooftop"; its uid is kept for the one-plant test.
        first = EnergyPlant.of(host, "plants1", "13800000327", "EndUser").plantUid;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity confirm() {
        RouteUtil.forwardAiSavingIntroduce("", "about:blank", "AI saving", true);
        Activity intro = TestHost.next();
        TestHost.click(intro.findViewById(R.id.iv_agree));
        // The tap waits until the confirm card has a listener after agreement, so it is not lost
        // on a card that cannot yet respond.
        TestHost.await(() -> intro.findViewById(R.id.cv_confirm).hasOnClickListeners());
        TestHost.click(intro.findViewById(R.id.cv_confirm));
        return intro;
    }

    /**
     * With more than one plant the introduction leads, once the terms are agreed, to the user's
     * plants; a plant opens the AI saving guide of that plant.
     */
    @Test
    public void introductionLeadsToThePlantsAndAPlantToItsGuide() {
        JsonObject plant = new JsonObject();
        plant.addProperty("plantName", "Barn");
        plant.addProperty("address", "Farm road 2");
        // A second plant makes the list appear. Its address is one of the list texts checked
        // below.
        String second = host.state().addPlant("plants1", plant);
        Activity intro = confirm();

        Activity list = TestHost.next();
        assertEquals(AiSavingPlantListActivity.class, list.getClass());
        TestHost.await(() -> TestHost.listTexts(list).contains("Barn"));
        // The list shows the first plant's name and the second plant's address.
        assertTrue(TestHost.listTexts(list).containsAll(Arrays.asList("Rooftop", "Farm road 2")));
        // The introduction is finishing once the list has opened.
        assertTrue(intro.isFinishing());

        TestHost.pick(list.getWindow().getDecorView(), "Barn");
        Intent guide = TestHost.nextIntent();
        assertEquals(AiSavingGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide receives the uid of the picked plant under "plant_uid".
        assertEquals(second, guide.getStringExtra("plant_uid"));
    }

    /**
     * With one plant there is nothing to choose: the guide of the selected plant opens.
     */
    @Test
    public void onePlantGoesStraightToItsGuide() {
        // The selected plant is the one whose guide opens when there is nothing to choose.
        Injection.shareData().setSelectPlantUid(first);
        Activity intro = confirm();
        TestHost.await(intro::isFinishing);
        Intent guide = TestHost.nextIntent();
        assertEquals(AiSavingGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(first, guide.getStringExtra("plant_uid"));
    }
}
