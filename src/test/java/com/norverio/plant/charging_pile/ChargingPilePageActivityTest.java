/*
 * Holds the shared open helper used by the other charger screen tests, and tests of the page's
 * start and stop, load balance, start mode, AI plan and time mode. setUp gives each test a
 * logged-in end user, a plant and the type 3 charger HS30000001. Tests that need another charger
 * or a manager write it into the JSON before calling open, so the page sees it when it loads.
 * Results are checked on the page's texts and in the same charger JSON, which the cloud stub
 * changes as the page sends commands.
 */
package com.norverio.plant.charging_pile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.ChargerV3Routes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A third-generation charger (type 3) of a plant with its gun plugged in, opened from the device
 * list: starting it in standard mode shows it charging at the mode's power, stopping it after
 * confirming suspends it. Load balance by phase current is set also when the charger reports no
 * limit yet. An AIO3 charger (type 2) shows no priority or start-mode rows and is deleted from
 * the page's menu. Plug-and-charge start leaves only the start-mode row among the settings. With
 * charger AI on, starting plans the chosen car's charge for a usage time far enough ahead. In time
 * mode the page shows the next period and starts, after confirming, as a forced start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPilePageActivityTest {

    private final TestHost host = new TestHost();
    private CloudState.Account user;
    private String plantUid;
    /**
     * The charger JSON shared with the cloud stub; tests seed it before open and read it
     * afterwards.
     */
    private JsonObject charger;

    @Before
    public void setUp() throws Exception {
        host.start();
        user = PlantTestSupport.logIn(host, "owner11", "EndUser");
        plantUid = host.state().addPlant("owner11", Reply.obj("plantName", "Carport"));
        charger = host.state().batteryPiles.addCharger(plantUid, "HS30000001");
        charger.addProperty("chargerType", 3);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The charger's page as its device-list row opens it, once it shows the status. */
    static Activity open(TestHost host, CloudState.Account user, String plantUid, String sn, int statusName) {
        // Waits on the status text as the sign that the page has loaded the charger. Callers pass
        // the string resource they expect, so a wrong status times out here.
        Activity page = PlantTestSupport.openFromDeviceList(host, user, plantUid, sn);
        TextView status = page.findViewById(R.id.tv_charging_status);
        TestHost.await(() -> page.getString(statusName).equals(status.getText().toString()));
        return page;
    }

    /**
     * One button, tv_start, both starts and stops. The first tap starts at once, and the second
     * asks for confirmation before stopping. The cloud copy's chargeStatus goes to 4 with the
     * charging text and to 5 with the suspended one.
     */
    @Test
    public void startedAtTheModePowerAndStoppedAfterConfirming() {
        Activity page = open(host, user, plantUid, "HS30000001", R.string.local_charge_status_ready);
        TextView status = page.findViewById(R.id.tv_charging_status);
        TextView start = page.findViewById(R.id.tv_start);
        assertEquals(page.getString(R.string.common_start_charging), start.getText().toString());
        assertEquals(page.getString(R.string.common_charge_standard_mode), ((TextView) page.findViewById(R.id.tv_charge_mode)).getText().toString());

        TestHost.click(start);
        TestHost.await(() -> page.getString(R.string.common_battery_charging).equals(status.getText().toString()));
        assertEquals(4, charger.get("chargeStatus").getAsInt());
        // Read right after the charging status shows, so these are the figures of the started
        // charge in standard mode.
        assertEquals("7000 W", ((TextView) page.findViewById(R.id.tv_charge_energy)).getText().toString());
        assertEquals("230V", ((TextView) page.findViewById(R.id.tv_voltage1)).getText().toString());

        TestHost.click(start);
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> page.getString(R.string.common_charging_paused_suspended).equals(status.getText().toString()));
        assertEquals(5, charger.get("chargeStatus").getAsInt());
    }

    /**
     * The manager has supportNewLoadBalance 1 but no phaseCurrentLimit. The first tap and confirm
     * are settled before the second tap opens the demand dialog, where the switch is turned on and
     * 16 is typed. That 16 reaches the cloud copy as phaseCurrentLimit.
     */
    @Test
    public void loadBalanceByPhaseCurrentWhenTheChargerReportsNoLimit() {
        charger.add("manager", Reply.obj("mode", "standrdMode", "runMode", 6, "chgEnergyPrio", 1, "loadBalance", false,
                "phase", 1, "supportNewLoadBalance", 1));
        Activity page = open(host, user, plantUid, "HS30000001", R.string.local_charge_status_ready);
        TextView tip = page.findViewById(R.id.tv_switch_tip);
        assertEquals(page.getString(R.string.common_plant_load_monitoring_module_off), tip.getText().toString());

        TestHost.click(page.findViewById(R.id.cl_load_switch));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        // Polls host.cloud.quiet(100), so the first change has settled in the stub before the load
        // switch is tapped again.
        TestHost.await(() -> host.cloud.quiet(100));
        TestHost.click(page.findViewById(R.id.cl_load_switch));
        Dialog demand = TestHost.dialog();
        TestHost.click(demand.findViewById(R.id.v_switch));
        TestHost.type(demand.findViewById(R.id.et_current), "16");
        TestHost.click(demand.findViewById(R.id.tv_confirm));
        TestHost.await(() -> page.getString(R.string.common_plant_load_monitoring_module_on).equals(tip.getText().toString()));
        assertEquals(16, charger.getAsJsonObject("manager").get("phaseCurrentLimit").getAsInt());
    }

    @Test
    public void aio3ChargerHasNoPriorityOrStartRowsAndIsDeletedFromTheMenu() {
        // Added next to setUp's charger and opened in its place; only the type, 2, sets it apart.
        host.state().batteryPiles.addCharger(plantUid, "AIO3000001").addProperty("chargerType", 2);
        Activity page = open(host, user, plantUid, "AIO3000001", R.string.local_charge_status_ready);
        assertEquals(View.GONE, page.findViewById(R.id.cl_priority).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cl_start_mode).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_mode).getVisibility());

        TestHost.click(page.findViewById(R.id.iv_edit));
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), page.getString(R.string.common_delete));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(page::isFinishing);
        // Removal is checked in the stub's charger map, keyed by serial.
        assertFalse(host.state().batteryPiles.chargers.containsKey("AIO3000001"));
    }

    /**
     * Choosing plug and charge writes runMode 2. After it the priority and load-switch rows are
     * gone, while the start-mode row stays.
     */
    @Test
    public void plugAndChargeLeavesOnlyTheStartModeRow() {
        Activity page = open(host, user, plantUid, "HS30000001", R.string.local_charge_status_ready);
        TestHost.click(page.findViewById(R.id.cl_start_mode));
        Dialog mode = TestHost.dialog();
        TestHost.click(mode.findViewById(R.id.ll_plug_and_charge));
        TestHost.click(mode.findViewById(R.id.tv_confirm));
        TextView startMode = page.findViewById(R.id.tv_start_mode);
        TestHost.await(() -> page.getString(R.string.common_plug_and_charge).equals(startMode.getText().toString()));
        assertEquals(2, charger.getAsJsonObject("manager").get("runMode").getAsInt());
        assertEquals(View.GONE, page.findViewById(R.id.cl_priority).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.cl_load_switch).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_start_mode).getVisibility());
    }

    /**
     * With the AI switch at 1 and a car bound, tapping start opens a plan dialog showing that
     * car's plate.
     */
    @Test
    public void aiStartPlansTheChosenCarForALaterUsageTime() {
        charger.addProperty("evChargerAiSwitch", 1);
        charger.addProperty("carId", ChargerV3Routes.addCar(charger, "Model A", "AB-123", "60", "11").get("carId").getAsString());
        Activity page = open(host, user, plantUid, "HS30000001", R.string.local_charge_status_ready);
        TestHost.click(page.findViewById(R.id.tv_start));
        Dialog plan = TestHost.dialog();
        assertEquals("AB-123", ((TextView) plan.findViewById(R.id.tv_car_num)).getText().toString());
        TestHost.type(plan.findViewById(R.id.et_battery_soc), "30");
        // Locale.ROOT keeps the digits and the pattern fixed whatever the default locale is, so
        // the typed text always has the same form.
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        // Thirty minutes ahead is below the 60-minute minimum the toast names, so the plan is
        // refused and no aiPlan is written.
        TestHost.type(plan.findViewById(R.id.tv_plan_time), minute.format(new Date(System.currentTimeMillis() + 30 * 60_000L)));
        TestHost.click(plan.findViewById(R.id.tv_confirm));
        assertEquals(page.getString(R.string.common_plan_use_time_must_minutes, "60"), ShadowToast.getTextOfLatestToast());
        assertFalse(charger.has("aiPlan"));

        // Three hours ahead passes that minimum. The plan is stored with the typed 30 as
        // carStartSoc, and the page shows 30%.
        TestHost.type(plan.findViewById(R.id.tv_plan_time), minute.format(new Date(System.currentTimeMillis() + 3 * 3600_000L)));
        TestHost.click(plan.findViewById(R.id.tv_confirm));
        TextView status = page.findViewById(R.id.tv_charging_status);
        TestHost.await(() -> page.getString(R.string.common_ai_planning).equals(status.getText().toString()));
        assertEquals("30%", ((TextView) page.findViewById(R.id.tv_car_soc)).getText().toString());
        assertEquals("30", charger.getAsJsonObject("aiPlan").get("carStartSoc").getAsString());
    }

    @Test
    public void timeModeShowsTheNextPeriodAndStartsAfterConfirmingAsForced() {
        // 254 has bits 1 to 7 set, the same bit-per-day form as 1 << day in
        // ChargingModeSettingActivityTest. With 00:00 to 23:59, the next period is expected on
        // whatever day the test runs.
        JsonObject period = Reply.obj("date", 254, "startTime", "00:00", "endTime", "23:59");
        JsonArray periods = new JsonArray();
        periods.add(period);
        JsonObject strategies = new JsonObject();
        strategies.add("timeMode", periods);
        JsonObject manager = Reply.obj("mode", "timeMode", "runMode", 6, "chgEnergyPrio", 1, "loadBalance", false, "phase", 1);
        manager.add("strategies", strategies);
        charger.add("manager", manager);
        Activity page = open(host, user, plantUid, "HS30000001", R.string.local_charge_status_ready);
        // Maps Calendar's Sunday-first numbering to Monday = 1 through Sunday = 7. For example, a
        // Wednesday (DAY_OF_WEEK 4) gives 3, and a Sunday (1) gives 7.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(page.getString(R.string.common_next_charging_period) + ": 00:00-23:59 " + ChargingPileUtil.getWeek(page, day),
                ((TextView) page.findViewById(R.id.tv_mode)).getText().toString());

        // In time mode the start tap asks for confirmation first. Once confirmed, the charger
        // reaches chargeStatus 4 with forcedControl set to 1.
        TestHost.click(page.findViewById(R.id.tv_start));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.await(() -> charger.get("chargeStatus").getAsInt() == 4);
        assertEquals(1, charger.get("forcedControl").getAsInt());
    }
}
