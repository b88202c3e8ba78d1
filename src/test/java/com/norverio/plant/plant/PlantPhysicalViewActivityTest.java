/*
 * Checks the station view of a type 0 plant built in the stub cloud. An installer's plant gets a
 * saved physical layout of two PV strings, from addLayout, and three of today's PV readings. The
 * screen is then opened with that plant as the shared selection. The test waits for the string
 * tiles, found by walking fl_container with names, then for the day's power chart. It checks each
 * chart point against the summed readings.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.github.mikephil.charting.charts.LineChart;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The plant's station view (opened as the home card does): the physical layout's PV strings and the
 * day's PV curve.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantPhysicalViewActivityTest {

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
    public void physicalViewShowsTheStringsAndTheDaysCurve() {
        CloudState.Account user = PlantTestSupport.logIn(host, "installer8", "Installer");
        String plantUid = host.state().addPlant("installer8", Reply.obj("plantName", "Barn", "type", 0));
        addLayout(plantUid);
        // Readings are stamped with today's local date in yyyy-MM-dd so they fall on the day the
        // chart covers.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each row is string name, time and power: both strings at 08:00 and PV1 alone at 08:05,
        // so three readings give two time points.
        for (String[] r : new String[][]{{"PV1", "08:00", "300"}, {"PV2", "08:00", "150"}, {"PV1", "08:05", "320"}}) {
            // volt and signal are the same in every reading; only power differs.
            host.state().plantArea.pvReadings.add(Reply.obj("plantUid", plantUid, "deviceSn", "INV80000001", "name", r[0],
                    "time", today + " " + r[1], "power", r[2], "volt", "380", "signal", "3"));
        }
        Injection.shareData().setSelectPlantUid(plantUid);
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(user, plantUid).toString(), PlantBasicInfo.class));

        RouteUtil.forwardPlantPhysicalView(1);
        Activity view = TestHost.next();
        // each string's tile stands in the picture's container (sized from the picture as laid out)
        ViewGroup tiles = view.findViewById(R.id.fl_container);
        // PV2 is the second cell of the layout; seeing its text means both tiles are in the
        // container.
        TestHost.await(() -> names(tiles).contains("PV2"));
        LineChart chart = view.findViewById(R.id.line_chart_power);
        // Two entries, one per distinct reading time.
        TestHost.await(() -> chart.getData() != null && chart.getData().getEntryCount() == 2);
        // the curve is the strings' total at each reading
        assertEquals(450f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(320f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
    }

    /** The installer's layout: one group of two strings of the inverter. */
    private void addLayout(String plantUid) {
        JsonArray cells = new JsonArray();
        cells.add(Reply.obj("id", "1", "deviceSn", "INV80000001", "name", "PV1", "hidden", "0"));
        cells.add(Reply.obj("id", "2", "deviceSn", "INV80000001", "name", "PV2", "hidden", "0"));
        // Both cells sit in one group of two columns (colNum 2), so they form a single row, offset
        // 10 by 10, unrotated and at scale 1.
        JsonObject group = Reply.obj("groupId", "G1", "groupNo", 1, "colNum", 2, "marginLeft", 10, "marginTop", 10,
                "rotation", 0, "scale", 1, "spacing", 4, "contrast", 0);
        group.add("cells", cells);
        JsonArray groups = new JsonArray();
        groups.add(group);
        // Background and layout share the size 1000 by 800; the 300 to 400 volt range brackets the
        // 380 V every reading carries.
        JsonObject layout = Reply.obj("bgWidth", 1000, "bgHeight", 800, "width", 1000, "height", 800, "dataViewsBg", "",
                "voltMin", 300, "voltMax", 400);
        layout.add("groups", groups);
        // Kept in the stub's dataViews map under the plant uid, so it belongs to this plant only.
        host.state().plantArea.dataViews.put(plantUid, layout);
    }

    /**
     * Collects every TextView's text under root, depth first in child order; a view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    private static List<String> names(View root) {
        List<String> names = new ArrayList<>();
        if (root instanceof TextView) {
            names.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                names.addAll(names(((ViewGroup) root).getChildAt(i)));
            }
        }
        return names;
    }
}
