/*
 * Hosts the analysis tab fragment in a bare activity, as the main screen holds it, and checks its
 * cards against the stubbed cloud. The list should have six cards, the two share bars should each
 * add up to 100 percent, and the energy balance card should draw 24 entries. setUp logs in, adds a
 * type 1 plant with a systemPower of "8", and selects that plant and device INV1 before any test
 * builds the Host activity. percent reads a share label as a number, so the tests can wait for the
 * shares and sum them.
 */
package com.norverio.analysis.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.norverio.analysis.R;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The analysis tab of a storage plant, as the main screen shows it: the cards follow the plant's
 * chart list and show the energy shares that the cloud computes.
 */
@RunWith(RobolectricTestRunner.class)
public class TabAnalysisFragmentTest {
    private final TestHost host = new TestHost();

    /** The tab page as a main screen holds it. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // AppCompatActivity requires an AppCompat theme, so the theme is set before
            // super.onCreate applies it.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The fragment transaction needs a container with an id. android.R.id.content + 1
            // gives the frame one that differs from the content frame's id.
            frame.setId(android.R.id.content + 1);
            setContentView(frame);
            // commitNow adds the fragment at once, so its views exist when setup() returns and the
            // tests look them up.
            getSupportFragmentManager().beginTransaction().add(frame.getId(), RouteUtil.getTabAnalysis()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
        plant.addProperty("systemPower", "8");
        String plantUid = host.state().addPlant("owner", plant);
        PlantBasicInfo info = new PlantBasicInfo();
        info.setPlantUid(plantUid);
        info.setType(1);
        Injection.shareData().setSelectPlantInfo(info);
        Injection.shareData().setSelectPlantUid(plantUid);
        Injection.shareData().setSelectDeviceSn("INV1");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void cardsFollowTheChartListAndShowTheComputedShares() {
        AppCompatActivity tab = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        // The tests need all six cards in place before reading any of them.
        TestHost.await(() -> list.getAdapter().getItemCount() == 6);
        // percent gives 0 while the label is missing or empty, so a value above 0 means the shares
        // have been shown.
        TestHost.await(() -> percent(tab, R.id.layout_bar1, R.id.tv_bar_percent1) > 0);

        // The PV of the day is either used on site or sold, and the load either self-supplied or bought.
        assertEquals(100.0, percent(tab, R.id.layout_bar1, R.id.tv_bar_percent1) + percent(tab, R.id.layout_bar1, R.id.tv_bar_percent2), 0.15);
        // The second bar is checked the same way. The tolerance of 0.15 allows for each share
        // being rounded for display.
        assertEquals(100.0, percent(tab, R.id.layout_bar2, R.id.tv_bar_percent1) + percent(tab, R.id.layout_bar2, R.id.tv_bar_percent2), 0.15);
        assertTrue(TestHost.listTexts(tab).contains("Energy balance"));
    }

    /** The energy balance card draws the bars of the day's energy that the cloud answers. */
    @Test
    @SuppressWarnings("unchecked")
    public void energyBalanceCardDrawsItsBars() {
        AppCompatActivity tab = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        // The cast lets the test read each card's item type.
        BaseProviderMultiAdapter<ChartListItem> adapter = (BaseProviderMultiAdapter<ChartListItem>) list.getAdapter();
        TestHost.await(() -> adapter.getItemCount() == 6);
        // Finds the position of the energy balance card, which must be among the six cards.
        int card = 0;
        while (adapter.getItem(card).getItemType() != ChartListItem.TYPE_ENERGY_BALANCE) {
            card++;
        }
        int position = card;
        // TestHost.row gives the view of the row at that position. The card's bar chart has no
        // data until its request has been answered.
        TestHost.await(() -> {
            BarChart chart = TestHost.row(list, position).findViewById(R.id.chart_energy_balance);
            return chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == 24;
        });
    }

    /**
     * The same label ids sit under both layout_bar1 and layout_bar2, so the bar is looked up
     * first. A label of "12,5 %" loses its percent sign, is trimmed and has its comma replaced,
     * giving 12.5. A missing view or empty text gives 0.
     */
    private static double percent(AppCompatActivity tab, int bar, int id) {
        TextView view = tab.findViewById(bar).findViewById(id);
        String text = view == null ? "" : view.getText().toString().replace("%", "");
        return text.isEmpty() ? 0 : Double.parseDouble(text.trim().replace(',', '.'));
    }

}
