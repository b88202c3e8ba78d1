/*
 * Checks the chart sorting screen of a storage plant. Hiding a chart and saving stores it after
 * the shown charts in the stubbed cloud, and the last shown chart cannot be removed. setUp creates
 * an account and a type 1 plant, then writes the token head and a fresh access token into SPUtil
 * so the screen's requests run as that user. open routes to the screen with the plant uid and
 * waits for the first list to fill, and toggle lays a list out and taps one row's add/remove icon.
 */
package com.norverio.analysis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norverio.analysis.R;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart order and visibility of a storage plant, saved from the sorting screen and read back from
 * the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisSortingActivityTest {
    private final TestHost host = new TestHost();
    /**
     * Uid of the plant made in setUp. The route and the saved chart settings are keyed by it.
     */
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        host.account("owner", "13800000001", "", "Passw0rd1", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        plantUid = host.state().addPlant("owner", plant);
        // Rather than logging in through a screen, the test stores the token head and the access
        // token that logIn returns under the repository's keys.
        SPUtil.put(UserRepository.TOKEN_HEAD, CloudState.TOKEN_HEAD);
        SPUtil.put(UserRepository.ACCESS_TOKEN, host.state().logIn("owner"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private Activity open() {
        RouteUtil.forwardAnalysisSortingActivity(plantUid);
        Activity sorting = TestHost.next();
        // recycler_view1 holds the shown charts, and it only has rows once the chart list has come
        // from the cloud.
        TestHost.await(() -> list(sorting, R.id.recycler_view1).getAdapter().getItemCount() > 0);
        return sorting;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the add/remove icon of the row at the position. */
    private static void toggle(Activity activity, int listId, int position) {
        RecyclerView list = list(activity, listId);
        // Measure and layout create the view holders. Without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        TestHost.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_delete));
    }

    @Test
    public void hiddenChartIsSavedAfterTheShownOnes() {
        Activity sorting = open();
        // Hides the chart in the third shown row. The second title becomes visible once a chart is
        // hidden.
        toggle(sorting, R.id.recycler_view1, 2);
        assertEquals(View.VISIBLE, sorting.findViewById(R.id.tv_title2).getVisibility());
        // tv_end saves the order, and the screen finishes once the cloud has it.
        TestHost.click(sorting.findViewById(R.id.tv_end));

        TestHost.await(sorting::isFinishing);
        List<String> saved = new ArrayList<>();
        // Reads the saved settings in their stored order as chartType:isShow pairs.
        for (JsonObject chart : host.state().batteryPiles.chartSettings.get(plantUid)) {
            saved.add(chart.get("chartType").getAsString() + ":" + chart.get("isShow").getAsString());
        }
        // With the six default charts, hiding the row at position 2 (type 3) leaves types 1, 2, 4,
        // 5 and 6 shown in order and appends type 3 with isShow 0.
        assertEquals("[1:1, 2:1, 4:1, 5:1, 6:1, 3:0]", saved.toString());
    }

    @Test
    public void lastShownChartCannotBeHidden() {
        // Seeds the plant with two charts of which only type 1 is shown, so the shown list has a
        // single row.
        List<JsonObject> one = new ArrayList<>();
        one.add(Reply.obj("chartType", 1, "chartName", "Self-consumption", "isShow", 1));
        one.add(Reply.obj("chartType", 2, "chartName", "Power analysis", "isShow", 0));
        host.state().batteryPiles.chartSettings.put(plantUid, one);
        Activity sorting = open();

        // Tapping remove on that only row must leave it in place.
        toggle(sorting, R.id.recycler_view1, 0);

        assertEquals(1, list(sorting, R.id.recycler_view1).getAdapter().getItemCount());
        assertTrue(TestHost.texts(sorting).contains("Self-consumption"));
        // The tap must not close the screen.
        assertFalse(sorting.isFinishing());
    }
}
