package com.norverio.connection.ems.policy.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The policy templates, opened from the policy screen's title: the EMS's templates are listed; one
 * that the strategy uses cannot be deleted, another one is deleted in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyTemplateActivityTest extends CloudEmsTest {

    private void template(String id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("templateId", id);
        t.addProperty("templateName", name);
        t.addProperty("strategyType", 1);
        t.add("strategyRestrictionControl", new JsonObject());
        host.state().emsArea.templates.computeIfAbsent(EMS, k -> new java.util.ArrayList<>()).add(t);
    }

    @Test
    public void aTemplateInUseIsKeptAndAnUnusedOneIsDeleted() {
        template("T1", "Summer");
        template("T2", "Winter");
        JsonArray week = new JsonArray();
        JsonObject monday = new JsonObject();
        monday.addProperty("index", 1);
        monday.addProperty("templateId", "T1");
        week.add(monday);
        host.state().emsArea.area(EMS, "strategy").add("emsTimeStrategyWeekList", week);

        Activity policy = open(menu(), R.string.local_policy_setting);
        TestHost.await(() -> policy.findViewById(R.id.tv_end).isShown());
        TestHost.click(policy.findViewById(R.id.tv_end));
        Activity templates = TestHost.next();
        TestHost.await(() -> TestHost.listTexts(templates).contains("Winter"));
        assertTrue(TestHost.listTexts(templates).contains("Summer"));

        delete(templates, 0);
        TestHost.await(() -> TestHost.texts(templates).contains(templates.getString(R.string.local_template_can_not_delete)));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        assertEquals(2, host.state().emsArea.templates.get(EMS).size());

        delete(templates, 1);
        TestHost.await(() -> host.state().emsArea.templates.get(EMS).size() == 1);
        TestHost.await(() -> !TestHost.listTexts(templates).contains("Winter"));
        assertEquals("T1", host.state().emsArea.templates.get(EMS).get(0).get("templateId").getAsString());
    }

    /** Taps the row's delete button and confirms. */
    private static void delete(Activity templates, int position) {
        RecyclerView list = templates.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        TestHost.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_delete));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
    }
}
