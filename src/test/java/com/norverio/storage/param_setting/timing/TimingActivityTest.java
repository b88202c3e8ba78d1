/*
 * Adds, lists and deletes a timing on the timing page, which is opened here with no device or user
 * set up. The add and edit pages are fragments put in fl_content, so the view to click is looked
 * up again after each change. A timing that ends before it starts is refused with a toast; a later
 * end saves it, and deleting it from its edit page empties the list. pickTime drives the shared
 * time picker dialog.
 */
package com.norverio.storage.param_setting.timing;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.R;
import com.wx.wheelview.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimingActivityTest {
    private final TestHost host = new TestHost();
    private FragmentActivity timing;

    @Before
    public void setUp() throws Exception {
        host.start();
        ARouter.getInstance().build("/storage/TimingActivity").navigation();
        timing = (FragmentActivity) TestHost.next();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A new timing is refused while it ends before it starts; with a later end and a day it joins
     * the list, and deleting it from its edit page empties the list again.
     */
    @Test
    public void addedTimingIsListedAndDeleted() {
        // iv_right puts the add page in fl_content; its view is looked up only after the click.
        TestHost.click(timing.findViewById(R.id.iv_right));
        View page = timing.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView();
        pickTime(page, R.id.tv_start_time, 8, 0);
        // 07:30 ends before the 08:00 start, so the save below must be refused.
        pickTime(page, R.id.tv_end_time, 7, 30);
        TestHost.click(page.findViewById(R.id.layout_work_day).findViewById(R.id.tv_content));
        // Monday is picked in the day dialog and the same dialog is then confirmed.
        TestHost.pick(TestHost.dialog().getWindow().getDecorView(), timing.getString(R.string.local_monday));
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));
        TestHost.click(page.findViewById(R.id.iv_edit));
        assertEquals(timing.getString(R.string.common_start_time_cant_bigger_end_time), ShadowToast.getTextOfLatestToast());
        // The refused timing must not reach the list.
        assertEquals(0, TestHost.listTexts(timing).size());

        // Moving the end to 10:30 leaves the other fields as picked.
        pickTime(page, R.id.tv_end_time, 10, 30);
        TestHost.click(page.findViewById(R.id.iv_edit));
        TestHost.await(() -> TestHost.listTexts(timing).contains("08:00-10:30"));
        // Each timing shows two texts: its time range, then power and days, with "0W" here since
        // no power was picked.
        assertEquals(List.of("08:00-10:30", "0W | " + timing.getString(R.string.local_monday)), TestHost.listTexts(timing));

        TestHost.pick(timing.getWindow().getDecorView(), "08:00-10:30");
        // Picking the row replaces the add page with the edit page, so fl_content's view is
        // fetched again.
        View edit = timing.getSupportFragmentManager().findFragmentById(R.id.fl_content).requireView();
        TestHost.click(edit.findViewById(R.id.layout_delete));
        TestHost.await(() -> TestHost.listTexts(timing).isEmpty());
    }

    @SuppressWarnings("rawtypes")
    private static void pickTime(View page, int field, int hour, int min) {
        TestHost.click(page.findViewById(field));
        Dialog picker = TestHost.dialog();
        ((WheelView) picker.findViewById(R.id.wheel_view_hour)).setSelection(hour);
        ((WheelView) picker.findViewById(R.id.wheel_view_min)).setSelection(min);
        TestHost.click(picker.findViewById(R.id.tv_confirm));
    }
}
