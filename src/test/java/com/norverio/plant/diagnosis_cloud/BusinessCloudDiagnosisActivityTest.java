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
import java.util.ArrayList;
import java.util.List;

/**
 * The business diagnosis of an EMS in the cloud, as its diagnosis home starts it: a failed meter
 * term stands for its whole group, a term with sub terms counts those, and an offline device of
 * the device groups counts once more.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCloudDiagnosisActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private static JsonObject term(String id, int status, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", "Term " + id, "status", status);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    @Test
    public void problemsOfTheGroupsAreCounted() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer33", "Installer");
        String uid = host.state().addPlant("installer33", Reply.obj("plantName", "Harbour"));
        host.state().emsArea.plants.put("EMS330001", new ArrayList<>(List.of(Reply.obj("plantUid", uid))));
        JsonArray items = new JsonArray();
        items.add(term("11", 3, term("1103", 3), term("1105", 3)));
        items.add(term("12", 3, term("1201", 1, term("12011", 6)), term("1202", 2)));
        PlantServiceRoutes.area(host.state()).deviceChecks.put("EMS330001", items);

        RouteUtil.forwardBusinessCloudDiagnosis(uid, "EMS330001", "EMS330001", 0);
        Activity screen = TestHost.next();
        TextView count = screen.findViewById(R.id.tv_abnormality_num);
        TestHost.await(() -> {
            // the next poll is due 3 s after a running answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return count.getText().length() > 0;
        });
        assertEquals("3", count.getText().toString());
    }
}
