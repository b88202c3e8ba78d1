/*
 * Seeds habit H1 ("Laundry", days 1 and 3, 08:00-10:00, appliance 1) in the host and opens the
 * habit editor for it through the route helper. It checks that name, appliance, time and weekday
 * fields are filled from it. A blank name is refused with a toast and the screen stays open. A new
 * name plus Tuesday are then saved back into H1 on the host.
 */
package com.norverio.energy.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.EnergyPlant;
import com.norverio.energy.R;
import com.norverio.esolarhome.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UsageElectricitySettingActivityTest {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "habit1", "13800000308", "EndUser");
        host.state().energy.habits.put("H1", JsonParser.parseString("{id:'H1',plantUid:'" + plant.plantUid
                + "',deviceSn:'SN1',name:'Laundry',type:0,weekNos:'1,3',startDate:'',endDate:'',"
                + "timeslotSplitJson:'[{\"beginTime\":\"08:00\",\"endTime\":\"10:00\",\"appliancesIds\":[1]}]'}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A saved habit opens with its name, appliances and time; a renamed one is saved, and an
     * empty name is refused.
     */
    @Test
    public void editsASavedHabit() {
        RouteUtil.forwardUsageElectricitySetting(plant.plantUid, "SN1", 1, "H1", 1);
        Activity screen = TestHost.next();
        EditText name = screen.findViewById(R.id.et_name);
        TextView devices = screen.findViewById(R.id.tv_devices);
        // The test waits for the appliance label, showing "Washing machine" for appliance id 1,
        // before reading the other fields.
        TestHost.await(() -> "Washing machine".equals(devices.getText().toString()));
        assertEquals("Laundry", name.getText().toString());
        assertEquals("08:00-10:00", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        // weekNos "1,3" must select the week3 view and leave week2 off.
        assertEquals(true, screen.findViewById(R.id.tv_week3).isSelected());
        assertEquals(false, screen.findViewById(R.id.tv_week2).isSelected());

        // A name made only of a space counts as empty and is refused like no name at all.
        TestHost.type(name, " ");
        TestHost.click(screen.findViewById(R.id.tv_save));
        assertEquals(screen.getString(R.string.common_please_enter_habit_name), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        TestHost.type(name, "Evening laundry");
        // Adding day 2 to "1,3" must be stored as "1,2,3", in ascending order.
        TestHost.click(screen.findViewById(R.id.tv_week2));
        TestHost.click(screen.findViewById(R.id.tv_save));
        TestHost.await(screen::isFinishing);
        // Checked on the host's record, so the edit reached the host rather than only the screen.
        assertEquals("Evening laundry", host.state().energy.habits.get("H1").get("name").getAsString());
        assertEquals("1,2,3", host.state().energy.habits.get("H1").get("weekNos").getAsString());
    }
}
