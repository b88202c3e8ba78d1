package com.norverio.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryModeActivityTest {
    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "emsmode1", "13800000663", "EndUser");
        plantUid = host.state().addPlant("emsmode1", JsonParser.parseString("{plantName:'Farm',isInstallEms:1}").getAsJsonObject());
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(
                host.state().plant(host.state().account("emsmode1"), plantUid).toString(), PlantBasicInfo.class));
        host.state().plantArea.loadDevices.add(Reply.obj("plantUid", plantUid, "deviceType", 6, "deviceSn", "EMS0001"));
        Injection.shareData().setSelectDeviceSn("EMS0001");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A plant with an EMS opens its work mode by the EMS (as the home screen does): the screen shows
     * the EMS's mode (drawn, with the AI card's title and Edit hidden with their card), and its outage guard switch is turned on in the cloud; the guard's periods show only
     * once it is on.
     */
    @Test
    public void emsPlantShowsItsModeAndSwitchesTheOutageGuard() {
        JsonObject mode = JsonParser.parseString("{plantUid:'" + plantUid + "',deviceSn:'EMS0001',userMode:3,userModeName:'Time-of-use',"
                + "userModeIntroduce:'Charges in the cheap hours',powerOffGuardSwitch:0,enablePowerOffGuard:1,enableEditWorkMode:1,"
                + "deviceStatus:1,batteryStatus:1,outagePlanBeanList:[]}").getAsJsonObject();
        host.state().batteryPiles.modes.put("EMS0001", mode);
        RouteUtil.forwardBatteryMode(plantUid, "", Injection.shareData().getSelectDeviceSn().getValue());
        Activity screen = TestHost.next();
        TextView modeName = screen.findViewById(R.id.tv_mode);
        TestHost.await(() -> "Time-of-use".contentEquals(modeName.getText()));
        assertEquals("Charges in the cheap hours", ((TextView) screen.findViewById(R.id.tv_mode_content)).getText().toString());
        assertFalse(screen.findViewById(R.id.tv_ai_title).isShown());
        assertFalse(screen.findViewById(R.id.tv_ai_edit).isShown());
        TestHost.await(() -> modeName.isShown() && modeName.getHeight() > 0);

        ImageView outage = screen.findViewById(R.id.switch_outage);
        assertFalse(screen.findViewById(R.id.iv_add).isShown());
        TestHost.click(outage);
        TestHost.await(() -> mode.get("powerOffGuardSwitch").getAsInt() == 1);
        TestHost.await(() -> shows(outage, R.mipmap.common_switch_open_blue));
        assertTrue(screen.findViewById(R.id.iv_add).isShown());
        assertTrue(screen.findViewById(R.id.tv_outage_timer_tip).isShown());
    }

    /** An EMS that is not the plant's has no work mode there: the screen shows the failed load and no mode is made. */
    @Test
    public void emsOfNoPlantShowsNoMode() {
        RouteUtil.forwardBatteryMode(plantUid, "", "EMS0009");
        Activity screen = TestHost.next();
        TestHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_mode)).getText().toString());
        assertFalse(host.state().batteryPiles.modes.containsKey("EMS0009"));
    }

    /**
     * The mode card's Edit button and the negative price Records link show their words (the layout
     * carries them, the code never sets them), and Records opens the negative price records.
     */
    @Test
    public void modeButtonsShowTheirWords() {
        JsonObject plant = host.state().plant(host.state().account("emsmode1"), plantUid).deepCopy();
        plant.addProperty("enableShowNegativePriceStrategy", 1);
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(plant.toString(), PlantBasicInfo.class));
        host.state().batteryPiles.modes.put("EMS0001", JsonParser.parseString("{plantUid:'" + plantUid + "',deviceSn:'EMS0001',"
                + "userMode:3,userModeName:'Time-of-use',enableEditWorkMode:1,deviceStatus:1,batteryStatus:1}").getAsJsonObject());
        RouteUtil.forwardBatteryMode(plantUid, "", "EMS0001");
        Activity screen = TestHost.next();
        TestHost.await(() -> "Time-of-use".contentEquals(((TextView) screen.findViewById(R.id.tv_mode)).getText()));
        TextView edit = screen.findViewById(R.id.tv_edit);
        assertTrue(edit.isShown());
        assertEquals(screen.getString(R.string.common_edit), edit.getText().toString());
        TextView records = screen.findViewById(R.id.tv_record);
        assertTrue(records.isShown());
        assertEquals(screen.getString(R.string.common_Records), records.getText().toString());

        TestHost.click(records);
        assertEquals("NegativePriceRecordsActivity", TestHost.next().getClass().getSimpleName());
    }

    private static boolean shows(ImageView view, int image) {
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == image;
    }

    /** The mode of an EMS that is not the plant's: the screen shows the cloud's word for it, not a network error. */
    @Test
    public void emsOfNoPlantShowsTheCloudsWord() {
        RouteUtil.forwardBatteryMode(plantUid, "", "EMS0009");
        TestHost.next();
        TestHost.await(() -> "The device does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }
}
