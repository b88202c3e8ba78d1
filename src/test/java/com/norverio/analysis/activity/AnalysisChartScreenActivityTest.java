/*
 * Checks that a chart card on the analysis tab, opened full screen from its enlarge icon, shows
 * its title and unit and draws its series as lines or as bars. Each test logs in through the
 * shared TestHost, and fullScreen adds a plant of the given type to the stubbed cloud state and
 * selects it. It then hosts the tab in TabAnalysisFragmentTest.Host, waits for its six cards,
 * finds the card of the wanted type, waits for that card's data, lays the list out and taps the
 * icon. The next started activity is the full-screen screen that the tests inspect.
 */
package com.norverio.analysis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.norverio.analysis.R;
import com.norverio.analysis.fragment.TabAnalysisFragmentTest;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A card of the analysis tab opened full screen from its enlarge icon: the same series, drawn
 * with their unit, as lines or as bars by the card's type.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisChartScreenActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // Logs in as "owner". fullScreen adds its plant under this same account name, so the plant
        // belongs to the logged-in user.
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the tab of a plant of the type, waits for the card's data and taps its enlarge icon. */
    @SuppressWarnings("unchecked")
    private Activity fullScreen(int plantType, int itemType) {
        JsonObject plant = new JsonObject();
        plant.addProperty("type", plantType);
        PlantBasicInfo info = new PlantBasicInfo();
        // addPlant returns the uid of the new plant in the stubbed cloud. The selected-plant info
        // carries that uid and the same type.
        info.setPlantUid(host.state().addPlant("owner", plant));
        info.setType(plantType);
        Injection.shareData().setSelectPlantInfo(info);
        Injection.shareData().setSelectPlantUid(info.getPlantUid());
        // The plant, its uid and the device are all selected before the tab activity is built
        // below, so it starts with them in place.
        Injection.shareData().setSelectDeviceSn("INV1");

        // Hosts the tab fragment in the test activity of TabAnalysisFragmentTest, as the main
        // screen would. setup() drives that activity through create, start and resume.
        AppCompatActivity tab = Robolectric.buildActivity(TabAnalysisFragmentTest.Host.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        BaseProviderMultiAdapter<ChartListItem> adapter = (BaseProviderMultiAdapter<ChartListItem>) list.getAdapter();
        // The loop below stops only on a match, so the wanted type must be among the six cards
        // awaited here, or getItem runs past the end.
        TestHost.await(() -> adapter.getItemCount() == 6);
        int card = 0;
        while (adapter.getItem(card).getItemType() != itemType) {
            card++;
        }
        // Cards load their data when bound: every row is bound once.
        TestHost.listTexts(tab);
        // The lambda needs an effectively final copy of card.
        int position = card;
        // Waits until the card has its chart data, so the full screen opens with series to draw.
        TestHost.await(() -> adapter.getItem(position).chartMultiDataModel != null);
        list.scrollToPosition(card);
        // Without a measure and layout pass no view holder exists, and
        // findViewHolderForAdapterPosition returns null. The width is fixed at 1080 px and the
        // height is capped at 1920 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Tapping the card's enlarge icon starts the full-screen activity, which TestHost.next
        // returns as the next started one.
        TestHost.click(list.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.iv_big_screen));
        Activity screen = TestHost.next();
        assertTrue(screen instanceof AnalysisChartScreenActivity);
        return screen;
    }

    @Test
    public void socCardOpensAsLines() {
        // A type 1 plant with the battery SOC card is expected on the line chart, with 24 entries
        // in its first data set.
        Activity screen = fullScreen(1, ChartListItem.TYPE_BATTERY_SOC);
        assertTrue(TestHost.texts(screen).contains("Battery SOC"));
        assertTrue(TestHost.texts(screen).contains("Unit :%"));
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void generationCardOpensAsBars() {
        // A type 0 plant with the generation card is expected on the bar chart, which only has to
        // hold some entries.
        Activity screen = fullScreen(0, ChartListItem.TYPE_ELECTRICITY_GENERATION_STATISTICS);
        assertTrue(TestHost.texts(screen).contains("Generation statistics"));
        assertTrue(TestHost.texts(screen).contains("Unit :kWh"));
        BarChart chart = screen.findViewById(R.id.bar_chart);
        assertTrue(chart.getData().getEntryCount() > 0);
    }
}
