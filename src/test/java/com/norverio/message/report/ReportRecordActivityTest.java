/*
 * Tests a plant's report records, opened by ARouter with the plant's uid as the plant_uid extra.
 * The test seeds reports of three levels in the cloud state, some finished and one not. It checks
 * which records are listed and in what order, that an unfinished one opens nothing, and the
 * prediction text a finished month report shows. setUp starts a fresh host, logs in, and adds an
 * empty plant whose uid the reports use.
 */
package com.norverio.message.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUrl;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.message.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportRecordActivityTest {

    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "rep1", "13800000408", "EndUser");
        plantUid = host.state().addPlant("rep1", new JsonObject());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The records list year and month reports only, a parent before its children; an unfinished
     * report does not open, a finished month report shows the PV comparison and forecast.
     */
    @Test
    public void recordsOpenFinishedMonthReport() {
        // The third argument sets the report's level and the last one marks it finished. Only the
        // level 3 record is left out of the list.
        host.state().messageArea.addReport(plantUid, "2024", 1, true);
        JsonObject january = host.state().messageArea.addReport(plantUid, "202401", 2, true);
        host.state().messageArea.addReport(plantUid, "20240115", 3, true);
        // This unfinished month report is still listed, but picking it opens nothing.
        host.state().messageArea.addReport(plantUid, "202402", 2, false);
        january.addProperty("plantName", "Roof");
        january.addProperty("pvEnergyLastMonth", "100");
        january.addProperty("pvEnergyThis", "120");
        january.addProperty("pvEnergyOneMonthsLater", "130");

        ARouter.getInstance().build(RouteUrl.REPORT_RECORD_ACTIVITY).withString("plant_uid", plantUid).navigation();
        Activity records = TestHost.next();
        // The records load after the screen opens. A count of three means the day report has been
        // dropped.
        TestHost.await(() -> TestHost.listTexts(records).size() == 3);
        assertEquals("[2024, 202401, 202402]", TestHost.listTexts(records).toString());

        TestHost.pick(records.getWindow().getDecorView(), "202402");
        // No intent means picking the unfinished report started no screen.
        assertNull(TestHost.nextIntent());
        TestHost.pick(records.getWindow().getDecorView(), "202401");
        Activity report = TestHost.next();
        RecyclerView sections = report.findViewById(R.id.rv_message);
        // The finished month report has a single section, the PV comparison with its forecast.
        TestHost.await(() -> sections.getAdapter().getItemCount() == 1);
        TestHost.listTexts(report);
        TextView content = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        // The tip is formatted with 20 and 130. Here 120 this month minus 100 last month gives the
        // change of 20, and 130 is pvEnergyOneMonthsLater.
        assertEquals(report.getString(R.string.common_message_energy_month_prediction_tip, 20.0f, 130.0f), content.getText().toString());
    }
}
