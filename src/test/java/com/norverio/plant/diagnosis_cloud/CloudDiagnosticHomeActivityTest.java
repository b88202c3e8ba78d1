/*
 * Checks that the cloud diagnosis home of one inverter polls until the seeded check is done, shows
 * the problem count and saves a report whose plant name and count match. term builds the nested
 * check items the cloud answers with.
 */
package com.norverio.plant.diagnosis_cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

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

import java.time.Duration;

/**
 * Cloud diagnosis of an inverter as the installation diagnosis opens it: polled until done, then
 * the problems counted over the terms (a term with sub terms by its sub terms); the run is kept as
 * a report.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDiagnosticHomeActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Builds a term whose sub terms keep the given order; with none, the term gets an empty list
     * rather than no key.
     */
    private static JsonObject term(String id, String name, int status, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", status);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    @Test
    public void problemsAreCountedAndReported() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer31", "Installer");
        String uid = host.state().addPlant("installer31", Reply.obj("plantName", "Quarry"));
        host.state().plantArea.inverters(uid).add(Reply.obj("deviceSn", "INV31", "runningState", 1));
        JsonArray items = new JsonArray();
        // One top item with three sub terms, one of which, Strings, has two of its own, so
        // counting must go two levels deep.
        items.add(term("1", "Inverter", 3, term("11", "Running state", 1), term("12", "Insulation", 3),
                term("13", "Strings", 2, term("131", "String 1", 2), term("132", "String 2", 1))));
        PlantServiceRoutes.area(host.state()).deviceChecks.put("INV31", items);

        RouteUtil.forwardCloudDiagnosticHome(uid, "MOD31", "INV31", "", 0);
        Activity screen = TestHost.next();
        TextView count = screen.findViewById(R.id.tv_abnormality_num);
        TestHost.await(() -> {
            // the next poll is due 3 s after a running answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return count.getText().length() > 0;
        });

        // Two problems: Inverter is counted by its sub terms and Strings by its own, so their
        // statuses add nothing; of Running state, Insulation, String 1 and String 2, those not at
        // status 1 are Insulation and String 1.
        assertEquals("2", count.getText().toString());
        JsonObject report = PlantServiceRoutes.area(host.state()).reports.get(0);
        assertEquals("Quarry", report.get("plantName").getAsString());
        // The report's problemNum matches the count on screen.
        assertEquals(2, report.get("problemNum").getAsInt());
    }
}
