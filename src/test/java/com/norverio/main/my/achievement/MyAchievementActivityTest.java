/*
 * Runs the plant achievement screen against a stubbed cloud and checks the values on its cards.
 * setUp starts the host, logs in an installer and stores one plant with its total energy and grid
 * price. Each test stores or picks a plant, opens the screen through open and reads the card texts
 * through shown. shown returns a flat list of "value unit" strings, ordered card by card and then
 * row by row, so the tests index into it by position.
 */
package com.norverio.main.my.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAchievementActivityTest {

    /**
     * Each test gets its own host, which is started in setUp and stopped in tearDown, so cloud
     * state does not carry over between tests.
     */
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "ach1", "13800000160", "Installer");
        JsonObject p = new JsonObject();
        p.addProperty("plantUid", "PA1");
        p.addProperty("plantName", "Hill farm");
        // 1000 kWh at a grid price of 0.4 gives the 400 of income that the first test expects.
        p.addProperty("totalEnergy", 1000);
        p.addProperty("gridPrice", 0.4);
        host.state().addPlant("ach1", p);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The plant's cards show its total generation and income and the CO2 and trees they stand
     * for (997 kg, 54 trees for 1000 kWh).
     */
    @Test
    public void achievementsOfThePlantAreShown() {
        Activity achievement = open("PA1", "Hill farm");
        List<String> texts = shown(achievement);
        // Index 0 is the first row of the first card; the tests rely on the cards and their rows
        // always coming in this order.
        assertEquals("1000 kWh", texts.get(0));
        assertEquals("400 ¥", texts.get(1));
        assertEquals("54 " + achievement.getString(R.string.common_main_tree), texts.get(2));
        assertTrue(texts.get(3).equals("997 kg"));
    }

    /** A plant in Germany earns its revenue in euros. */
    @Test
    public void revenueIsInThePlantsCurrency() {
        // The cloud holds this second plant next to PA1, so opening it by uid must pick out the
        // right record: 2500 kWh × 0.25 = 625, shown with the euro sign because the country code
        // is DE.
        host.state().addPlant("ach1", Reply.obj("plantUid", "PA2", "plantName", "Rhine roof", "countryCode", "DE",
                "totalEnergy", 2500, "gridPrice", 0.25));
        assertEquals("625 €", shown(open("PA2", "Rhine roof")).get(1));
    }

    /**
     * Only the uid travels in the route, so a plant name on screen that matches the expected one
     * shows that the plant was fetched from the cloud and bound to the view.
     */
    private static Activity open(String plantUid, String plantName) {
        ARouter.getInstance().build("/main/MyAchievementActivity").withString("plant_uid", plantUid).navigation();
        Activity achievement = TestHost.next();
        // The wait makes later reads see loaded data, not the screen's empty first state.
        TestHost.await(() -> plantName.equals(((TextView) achievement.findViewById(R.id.tv_plant_name)).getText().toString()));
        return achievement;
    }

    /** Each card row's value and unit. */
    private static List<String> shown(Activity achievement) {
        RecyclerView cards = achievement.findViewById(R.id.rv_achievement);
        // The test needs exactly two cards; the loop below reads only positions 0 and 1.
        TestHost.await(() -> cards.getAdapter().getItemCount() == 2);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // A RecyclerView binds its view holders only after a layout pass, so without measure
            // and layout findViewHolderForAdapterPosition would return null under Robolectric. The
            // width is fixed at 1080 and the height may grow to 4000 so that every card fits.
            cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            cards.layout(0, 0, 1080, cards.getMeasuredHeight());
            RecyclerView rows = cards.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv_info);
            // Each card holds its own nested list of rows, and that list also needs a layout pass
            // before its holders exist.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            for (int j = 0; j < rows.getAdapter().getItemCount(); j++) {
                View row = rows.findViewHolderForAdapterPosition(j).itemView;
                // Value and unit are joined with a space, so a value of 1000 with the unit kWh
                // becomes "1000 kWh".
                texts.add(((TextView) row.findViewById(R.id.tv_content)).getText() + " " + ((TextView) row.findViewById(R.id.tv_unit)).getText());
            }
        }
        return texts;
    }
}
