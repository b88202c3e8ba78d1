/*
 * Stores a report with two items. The Grid item holds a failed Voltage term with two solutions, a
 * status-3 Frequency term with one, and a status-1 Phase term with none. The PV item holds a
 * failed PV1 term with one solution. The test opens the report detail by serial and taps handle.
 * The handling screen then shows three rows, Voltage's two plus PV1's one, so Frequency's solution
 * is not listed. The title is the handling-issues string.
 */
package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Handling the issues of a diagnosis report: one row for each solution of a failed (status 2)
 * term, from every item of the report.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandleActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Sets both id and name to the given name, and adds the given number of solutions with ids
     * name plus index; for example, node("PV1", 2, 1) gives one solution "PV10". The same key
     * holds an item's terms and a term's solutions.
     */
    private static JsonObject node(String name, int status, int solutions) {
        JsonObject o = Reply.obj("id", name, "name", name, "status", status);
        JsonArray list = new JsonArray();
        for (int i = 0; i < solutions; i++) {
            list.add(Reply.obj("id", name + i, "name", "solution " + i));
        }
        o.add("baseDiagnosisTermBeanList", list);
        return o;
    }

    private static JsonObject item(String name, JsonObject... terms) {
        // An item is a node with status 2 and no solutions, whose array then gets the given terms
        // appended.
        JsonObject o = node(name, 2, 0);
        for (JsonObject t : terms) {
            o.getAsJsonArray("baseDiagnosisTermBeanList").add(t);
        }
        return o;
    }

    @Test
    public void solutionsOfTheFailedTermsAreListed() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer37", "Installer");
        JsonArray items = new JsonArray();
        items.add(item("Grid", node("Voltage", 2, 2), node("Frequency", 3, 1), node("Phase", 1, 0)));
        items.add(item("PV", node("PV1", 2, 1)));
        JsonObject report = Reply.obj("deviceSn", "INV370001", "plantName", "Cove", "createBy", "installer37",
                "createDate", "2026-12-04 10:00:00", "problemNum", 3);
        report.add("baseDiagnosisBeanList", items);
        PlantServiceRoutes.area(host.state()).reports.add(report);

        RouteUtil.forwardDiagnosticReportDetail("INV370001");
        Activity detail = TestHost.next();
        TextView problems = detail.findViewById(R.id.tv_error_num);
        // The detail's problem count "3" shows the report has loaded before handle is tapped.
        TestHost.await(() -> "3".equals(problems.getText().toString()));
        TestHost.click(detail.findViewById(R.id.tv_handle));

        Activity handle = TestHost.next();
        RecyclerView list = handle.findViewById(R.id.rv_content);
        // The test waits for the first row and then asserts the exact count of three.
        TestHost.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(handle.getString(R.string.common_handling_issues),
                ((TextView) handle.findViewById(R.id.tv_title)).getText().toString());
    }
}
