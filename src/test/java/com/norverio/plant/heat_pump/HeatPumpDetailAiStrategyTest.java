package com.norverio.plant.heat_pump;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A heat pump whose AI strategy is on, opened from the plant's device list: its page goes on to
 * the AI strategy page, which shows the strategy's current decision.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatPumpDetailAiStrategyTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aiStrategyOnOpensTheAiPage() {
        CloudState.Account user = PlantTestSupport.logIn(host, "owner31", "EndUser");
        String plantUid = host.state().addPlant("owner31", Reply.obj("plantName", "Cottage"));
        host.state().plantArea.heatPumps.add(Reply.obj("plantUid", plantUid, "brandId", "7", "deviceCode", "HP31000001",
                "deviceStatus", "ONLINE", "powerStatus", "ON", "heatMode", "HEATING", "heatTargetTemp", "48",
                "heatTargetTempRangeStart", "30", "heatTargetTempRangeEnd", "55"));
        host.state().energy.saving(plantUid).add("heatPump_HP31000001", Reply.obj("onOff", "true"));

        Activity detail = PlantTestSupport.openFromDeviceList(host, user, plantUid, "HP31000001");
        TestHost.await(detail::isFinishing);
        Activity ai = TestHost.next();
        assertEquals(HeatPumpAiOpenActivity.class, ai.getClass());
        TestHost.await(() -> ((TextView) ai.findViewById(R.id.tv_content)).getText().length() > 0);
        assertEquals(ai.getString(R.string.common_current_decision) + ":Heating to 48℃",
                ((TextView) ai.findViewById(R.id.tv_content)).getText().toString());
    }
}
