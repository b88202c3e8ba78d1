/*
 * Exercises the policy template list and its editor, both reached from the policy screen's title,
 * with templates put straight into host's cloud state under the EMS key. The template helper
 * builds the smallest template JSON. templates() opens the policy screen, waits for its title
 * action and follows it. delete taps a row's delete button and confirms the dialog. Each test then
 * checks both the rows on screen and the cloud's template list, which changes only through the
 * screens' requests.
 */
package com.norverio.connection.ems.policy.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.ems.CloudEmsTest;
import com.norverio.esolarhome.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The policy templates, opened from the policy screen's title: the EMS's templates are listed; one
 * that the strategy uses cannot be deleted, another one is deleted in the cloud; a new one is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyTemplateActivityTest extends CloudEmsTest {

    /**
     * Appends to the EMS's cloud template list and creates the list on first use; the order of
     * calls is the list order, so the first template added is row 0 in the tests below.
     */
    private void template(String id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("templateId", id);
        t.addProperty("templateName", name);
        t.addProperty("strategyType", 1);
        t.add("strategyRestrictionControl", new JsonObject());
        host.state().emsArea.templates.computeIfAbsent(EMS, k -> new ArrayList<>()).add(t);
    }

    @Test
    public void aTemplateInUseIsKeptAndAnUnusedOneIsDeleted() {
        template("T1", "Summer");
        template("T2", "Winter");
        // Monday (index 1) of the strategy's week points at T1, which puts T1 in use.
        JsonArray week = new JsonArray();
        JsonObject monday = new JsonObject();
        monday.addProperty("index", 1);
        monday.addProperty("templateId", "T1");
        week.add(monday);
        host.state().emsArea.area(EMS, "strategy").add("emsTimeStrategyWeekList", week);

        Activity templates = templates();
        TestHost.await(() -> TestHost.listTexts(templates).contains("Winter"));
        assertTrue(TestHost.listTexts(templates).contains("Summer"));

        // Row 0 is T1, which Monday uses: the screen refuses the delete with a notice, that notice
        // is confirmed, and the cloud still holds both templates.
        delete(templates, 0);
        TestHost.await(() -> TestHost.texts(templates).contains(templates.getString(R.string.local_template_can_not_delete)));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        assertEquals(2, host.state().emsArea.templates.get(EMS).size());

        // Row 1 is T2, which no day uses, so this delete reaches the cloud and leaves only T1; the
        // list then drops Winter.
        delete(templates, 1);
        TestHost.await(() -> host.state().emsArea.templates.get(EMS).size() == 1);
        TestHost.await(() -> !TestHost.listTexts(templates).contains("Winter"));
        assertEquals("T1", host.state().emsArea.templates.get(EMS).get(0).get("templateId").getAsString());
    }

    @Test
    public void aNewTemplateIsAddedInTheCloudAndListed() {
        Activity templates = templates();
        TestHost.click(templates.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        Activity add = TestHost.next();
        TestHost.type(add.findViewById(R.id.et_policy_name), "Weekend");
        // Every period of the day needs a policy: the new template's periods stand by.
        RecyclerView periods = add.findViewById(R.id.rv_time);
        for (int position = 0; position < periods.getAdapter().getItemCount(); position++) {
            row(periods, position).findViewById(R.id.layout_policy).performClick();
            TestHost.pick(TestHost.dialog().getWindow().getDecorView(), add.getString(R.string.local_policy_standby));
        }
        TestHost.click(add.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        // The cloud list is read only once the editor is finishing; with no templates put in
        // beforehand, the new one is at index 0.
        TestHost.await(add::isFinishing);
        assertEquals("Weekend", host.state().emsArea.templates.get(EMS).get(0).get("templateName").getAsString());
        // The list screen, still open under the editor, must show the new template as well.
        TestHost.await(() -> TestHost.listTexts(templates).contains("Weekend"));
    }

    @Test
    public void aTemplateTappedAfterADeletionIsTheOneOpened() {
        template("T1", "Summer");
        template("T2", "Winter");
        template("T3", "Autumn");
        Activity templates = templates();
        TestHost.await(() -> TestHost.listTexts(templates).contains("Autumn"));

        // Once Summer is gone, row 0 holds Winter, so the tap must open Winter's editor: the tap
        // follows the list as it now stands, not the positions from before the delete.
        delete(templates, 0);
        TestHost.await(() -> !TestHost.listTexts(templates).contains("Summer"));
        TestHost.click(row(templates.findViewById(R.id.rv_content), 0));
        Activity edit = TestHost.next();
        assertEquals("Winter", ((EditText) edit.findViewById(R.id.et_policy_name)).getText().toString());
    }

    @Test
    public void aChargePowerOfOnlyADecimalPointIsRefused() {
        Activity templates = templates();
        TestHost.click(templates.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        Activity add = TestHost.next();
        TestHost.type(add.findViewById(R.id.et_policy_name), "Weekend");
        RecyclerView periods = add.findViewById(R.id.rv_time);
        for (int position = 0; position < periods.getAdapter().getItemCount(); position++) {
            row(periods, position).findViewById(R.id.layout_policy).performClick();
            TestHost.pick(TestHost.dialog().getWindow().getDecorView(),
                    add.getString(position == 0 ? R.string.local_policy_charge : R.string.local_policy_standby));
        }
        // Only the first period is a charge period, so its power field is the one checked; a lone
        // "." gets the power error toast and the editor stays open.
        TestHost.type(row(periods, 0).findViewById(R.id.et_power), ".");
        TestHost.click(add.findViewById(R.id.layout_bottom_bnt).findViewById(R.id.tv_next_step));
        assertEquals(add.getString(R.string.local_time_base_power_error), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /**
     * Returns the template list screen. The await matters because tv_end is not always shown: in
     * PolicySettingTest's case of an EMS with only C6 inverters it stays hidden.
     */
    private Activity templates() {
        Activity policy = open(menu(), R.string.local_policy_setting);
        TestHost.await(() -> policy.findViewById(R.id.tv_end).isShown());
        TestHost.click(policy.findViewById(R.id.tv_end));
        return TestHost.next();
    }

    /** Taps the row's delete button and confirms. */
    private static void delete(Activity templates, int position) {
        // This confirm answers the dialog opened by the delete tap; for a template in use, a
        // second notice follows, and the caller confirms that one.
        TestHost.click(row(templates.findViewById(R.id.rv_content), position).findViewById(R.id.tv_delete));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
    }
}
