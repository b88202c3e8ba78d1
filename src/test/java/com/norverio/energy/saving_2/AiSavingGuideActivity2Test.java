/*
 * Walks the second AI saving guide through its steps within one activity. First the location step
 * shows the plant's weatherAddress, then the price step shows the saved purchase price and the
 * Euro currency, then the trade-mode list offers two modes. Finishing must store savingSwitch 1
 * and tradeMode 2 in the plant's saving settings. Views are looked up afresh at each step, since
 * each step's views appear only after the previous tap on next.
 */
package com.norverio.energy.saving_2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
public class AiSavingGuideActivity2Test {
    private final TestHost host = new TestHost();
    private EnergyPlant plant;

    @Before
    public void setUp() throws Exception {
        host.start();
        plant = EnergyPlant.of(host, "guide1", "13800000315", "EndUser");
        // Coordinates and address are put on the host's stored plant; the first step must show
        // "Frankfurt".
        JsonObject p = host.state().plant(host.state().account("guide1"), plant.plantUid);
        p.addProperty("longitude", "8.68");
        p.addProperty("latitude", "50.11");
        p.addProperty("weatherAddress", "Frankfurt");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Location, the plant's purchase price, then the preferences with the cloud's trading modes:
     * switching on sends the chosen mode and AI saving is on.
     */
    @Test
    public void switchesAiSavingOnWithTheChosenTradeMode() {
        // A time-of-use import price is saved before the guide opens; the price step then waits
        // until its label is neither empty nor the not-set text.
        plant.price("PS1", "{direction:'IMPORT',kind:'TIME_SLOT_BASED',priceMode:1,name:'ToU',timeslotSplits:[]}");
        RouteUtil.forwardAiSavingGuide2(plant.plantUid);
        Activity guide = TestHost.next();
        TestHost.await(() -> guide.findViewById(R.id.tv_address) != null
                && "Frankfurt".contentEquals(((TextView) guide.findViewById(R.id.tv_address)).getText()));
        TestHost.click(guide.findViewById(R.id.tv_next));

        TestHost.await(() -> guide.findViewById(R.id.tv_buy_set) != null);
        TextView buy = guide.findViewById(R.id.tv_buy_set);
        TextView currency = guide.findViewById(R.id.tv_currency);
        TestHost.await(() -> !guide.getString(R.string.common_not_set).contentEquals(buy.getText()) && buy.length() > 0
                && "Euro(€)".contentEquals(currency.getText()));
        TestHost.click(guide.findViewById(R.id.ll_no_can_select));
        TestHost.click(guide.findViewById(R.id.tv_next));

        // The mode list must hold exactly the two modes before one is picked.
        TestHost.await(() -> guide.findViewById(R.id.rv_mode) != null
                && ((RecyclerView) guide.findViewById(R.id.rv_mode)).getAdapter().getItemCount() == 2);
        // The assertions below expect "Earn money" to be sent as trade mode 2.
        TestHost.pick(guide.findViewById(R.id.rv_mode), "Earn money");
        TestHost.click(guide.findViewById(R.id.tv_next));
        TestHost.await(guide::isFinishing);
        assertEquals(1, plant.saving().get("savingSwitch").getAsInt());
        assertEquals(2, plant.saving().get("tradeMode").getAsInt());
    }
}
