package com.norverio.plant.business_diagnosis;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantBRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business diagnosis of an EMS from its row in the plant's device list (cloud): what the
 * diagnosis will check, item by item, with the number of items and of check terms.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessDiagnosisHomeActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    private static JsonObject term(String id, String name, JsonObject... sub) {
        JsonObject t = Reply.obj("id", id, "name", name, "status", 1);
        JsonArray list = new JsonArray();
        for (JsonObject s : sub) {
            list.add(s);
        }
        t.add("baseDiagnosisTermBeanList", list);
        return t;
    }

    private static String row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void showsWhatTheDiagnosisChecks() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer32", "Installer");
        String uid = host.state().addPlant("installer32", Reply.obj("plantName", "Harbour"));
        JsonArray items = new JsonArray();
        items.add(term("1", "Communication", term("11", "Network"), term("12", "Meter link")));
        items.add(term("2", "Battery", term("21", "Cells", term("211", "Voltage"), term("212", "Temperature"))));
        PlantBRoutes.area(host.state()).deviceChecks.put("EMS320001", items);

        RouteUtil.forwardBusinessDiagnosisHome2(uid, "EMS320001", false);
        Activity screen = TestHost.next();
        RecyclerView list = screen.findViewById(R.id.rv_content);
        TestHost.await(() -> "Battery".equals(row(list, 1)));

        assertEquals("Communication", row(list, 0));
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_child_num)).getText().toString());
    }
}
