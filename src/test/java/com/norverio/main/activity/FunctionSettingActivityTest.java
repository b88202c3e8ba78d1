/*
 * Checks the function settings screen of plant PF1 for the logged-in end user fun1. open adds PF1
 * with a given grid price to fun1's plants, forwards to the screen and waits until the list shows
 * "Negative price strategy". tapSwitch then taps a row's switch. The tests read back what the
 * cloud stored for PF1 and what the adapter holds for row 1.
 */
package com.norverio.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionSettingActivityTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "fun1", "13800000104", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The grid price decides the outcome: 0.5 lets the switch be saved, 0 makes the cloud refuse
     * it.
     */
    private Activity open(double gridPrice) {
        JsonObject p = new JsonObject();
        p.addProperty("plantUid", "PF1");
        p.addProperty("gridPrice", gridPrice);
        host.state().addPlant("fun1", p);
        RouteUtil.forwardFunctionSetting("PF1");
        Activity screen = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(screen).contains("Negative price strategy"));
        return screen;
    }

    private static void tapSwitch(Activity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The result is unused; it runs before findViewHolderForAdapterPosition, which returns
        // null for a row that has no bound view holder.
        TestHost.listTexts(screen);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        TestHost.click(item.findViewById(R.id.iv_switch));
    }

    /**
     * A function switched on is saved for the plant.
     */
    @Test
    public void switchIsSaved() {
        Activity screen = open(0.5);
        // Row 1 is the negative price strategy row, the function both tests check.
        tapSwitch(screen, 1);
        TestHost.await(() -> Integer.valueOf(1).equals(host.state().mainArea.functions.get("PF1").get("negativePriceStrategy")));
    }

    /**
     * Without an electricity price the cloud refuses; the screen offers to set the price and
     * reads the switch back off.
     */
    @Test
    public void withoutPriceTheSwitchStaysOff() {
        Activity screen = open(0);
        tapSwitch(screen, 1);
        String tip = screen.getString(R.string.common_dialog_energy_model_need_buy);
        TestHost.await(() -> TestHost.texts(screen).contains(tip));
        // The stored value is still 0, so the refused tap changed nothing in the cloud.
        assertEquals(Integer.valueOf(0), host.state().mainArea.functions.get("PF1").get("negativePriceStrategy"));
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // Polls the adapter's item rather than the switch image until the row's onOff reads back
        // 0.
        TestHost.await(() -> ((FunctionSettingBean.FuncSetting) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getOnOff() == 0);
    }
}
