package com.norverio.analysis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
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
 * with their unit.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisChartScreenActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "owner", "13800000001", "EndUser");
        JsonObject plant = new JsonObject();
        plant.addProperty("type", 1);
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
    @SuppressWarnings("unchecked")
    public void socCardOpensFullScreen() {
        AppCompatActivity tab = Robolectric.buildActivity(TabAnalysisFragmentTest.Host.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.rv_content);
        BaseProviderMultiAdapter<ChartListItem> adapter = (BaseProviderMultiAdapter<ChartListItem>) list.getAdapter();
        TestHost.await(() -> adapter.getItemCount() == 6);
        int soc = 0;
        while (adapter.getItem(soc).getItemType() != ChartListItem.TYPE_BATTERY_SOC) {
            soc++;
        }
        // Cards load their data when bound: every row is bound once.
        TestHost.listTexts(tab);
        int position = soc;
        TestHost.await(() -> adapter.getItem(position).chartMultiDataModel != null);
        list.scrollToPosition(soc);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        TestHost.click(list.findViewHolderForAdapterPosition(soc).itemView.findViewById(R.id.iv_big_screen));

        Activity screen = TestHost.next();
        assertTrue(screen instanceof AnalysisChartScreenActivity);
        assertTrue(TestHost.texts(screen).contains("Battery SOC"));
        assertTrue(TestHost.texts(screen).contains("Unit :%"));
        LineChart chart = screen.findViewById(R.id.line_chart);
        assertEquals(24, chart.getData().getDataSetByIndex(0).getEntryCount());
    }
}
