/*
 * Reaches the habit list through the habits row of the AI saving setting screen, with habits put
 * straight into the host's habit map by id. Only habits of the opened device are expected in the
 * list. Deleting through a row's remove icon and the confirm dialog must drop the habit from both
 * the host and the adapter. The add button opens the habit editor with the remaining count in
 * usageNum, and does nothing once ten habits are listed.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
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
public class UsageElectricityListActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        EnvironmentUtils.setCurAiServiceVersion(1);
        plant = EnergyPlant.of(host, "habits1", "13800000328", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds one habit for device sn, named after its id, on all seven weekdays with one
     * 08:00-10:00 slot for appliance 1; the slot list is a JSON string nested in the object, hence
     * the escaped quotes.
     */
    private void habit(String id, String sn) {
        host.state().energy.habits.put(id, JsonParser.parseString("{id:'" + id + "',plantUid:'" + plant.plantUid + "',deviceSn:'" + sn
                + "',name:'" + id + "',type:1,weekNos:'1,2,3,4,5,6,7',startDate:'',endDate:'',"
                + "timeslotSplitJson:'[{\"beginTime\":\"08:00\",\"endTime\":\"10:00\",\"appliancesIds\":[1]}]'}").getAsJsonObject());
    }

    /**
     * The habits row must be listed before it is picked; the method returns the screen that the
     * pick starts.
     */
    private Activity open() {
        RouteUtil.forwardAiSavingSetting(plant.plantUid, "SN1");
        Activity setting = TestHost.next();
        String habits = setting.getString(R.string.common_electricity_usage_habits_settings);
        TestHost.await(() -> TestHost.listTexts(setting).contains(habits));
        TestHost.pick(setting.getWindow().getDecorView(), habits);
        return TestHost.next();
    }

    /**
     * Counts adapter items, not laid-out views, so rows scrolled off screen are counted too.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    /**
     * The device's habits are listed; a deleted one is gone from the cloud and the list, and the
     * add button then opens a new habit counting the ones left.
     */
    @Test
    public void deletesAHabitAndAddsANewOne() {
        habit("H1", "SN1");
        habit("H2", "SN1");
        // H3 belongs to SN2, so only H1 and H2 should appear for SN1, giving the 2 rows awaited
        // below.
        habit("H3", "SN2");
        Activity list = open();
        TestHost.await(() -> rows(list) == 2);
        TestHost.listTexts(list);
        RecyclerView rv = list.findViewById(R.id.rv_content);
        // Removes the habit in the first row; the assertion below expects that habit to be H1.
        TestHost.click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove));
        TestHost.click(TestHost.dialog().findViewById(com.norverio.common.R.id.tv_confirm));
        TestHost.await(() -> rows(list) == 1);
        assertFalse(host.state().energy.habits.containsKey("H1"));

        TestHost.click(list.findViewById(R.id.ll_add));
        Intent add = TestHost.nextIntent();
        assertEquals(UsageElectricitySettingActivity.class.getName(), add.getComponent().getClassName());
        // One habit, H2, is left, so 1 is expected; -1 would mean the extra was not sent at all.
        assertEquals(1, add.getIntExtra("usageNum", -1));
    }

    /**
     * Ten habits are the most a device keeps: the add button then does nothing.
     */
    @Test
    public void tenHabitsLeaveNoRoomToAdd() {
        // Ten habits, H0 to H9, all on SN1.
        for (int i = 0; i < 10; i++) {
            habit("H" + i, "SN1");
        }
        Activity list = open();
        TestHost.await(() -> rows(list) == 10);
        TestHost.click(list.findViewById(R.id.ll_add));
        // A null next intent means the click asked for no new screen.
        assertNull(TestHost.nextIntent());
    }
}
