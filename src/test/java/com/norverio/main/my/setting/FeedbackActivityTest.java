/*
 * Checks the feedback form that is reached from the help and feedback screen. setUp logs in an end
 * user, opens the help screen, picks the feedback entry and waits until three feedback types are
 * listed. chooseType lays out the type list and clicks one row. The tests then fill the
 * description and email and submit, reading the cloud's stored feedback or the toast that refuses
 * the form.
 */
package com.norverio.main.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.esolarhome.TestHost;
import com.norverio.main.LoggedIn;
import com.norverio.main.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final TestHost host = new TestHost();
    private Activity feedback;

    @Before
    public void setUp() throws Exception {
        host.start();
        LoggedIn.as(host, "fb1", "13800000109", "EndUser");
        ARouter.getInstance().build("/main/HelpAndFeedbackActivity").navigation();
        Activity help = TestHost.next();
        // pick finds the localized feedback label among the help screen's views and clicks it,
        // which opens the form.
        TestHost.pick(help.getWindow().getDecorView(), help.getString(R.string.common_feedback));
        feedback = TestHost.next();
        // The three types are loaded after the form opens; chooseType needs them present before it
        // can click a row.
        TestHost.await(() -> ((RecyclerView) feedback.findViewById(R.id.rv_select)).getAdapter().getItemCount() == 3);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The type list must be measured and laid out before its holders exist, or
     * findViewHolderForAdapterPosition returns null. The height may grow to 1920.
     */
    private void chooseType(int position) {
        RecyclerView types = feedback.findViewById(R.id.rv_select);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        TestHost.click(types.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * A chosen type and a description of ten characters or more are sent to the cloud.
     */
    @Test
    public void feedbackIsSent() {
        // The type at position 1 is sent as typeIds "[2]", so the id sent is the type's own id,
        // not its position.
        chooseType(1);
        // This description has 30 characters, above the minimum of ten.
        TestHost.type(feedback.findViewById(R.id.et_problem), "The chart stays empty at night");
        TestHost.type(feedback.findViewById(R.id.et_email), "fb1@example.com");
        TestHost.click(feedback.findViewById(R.id.tv_submit));

        // Sending is asynchronous, so the test waits for the cloud to store one entry before
        // reading it.
        TestHost.await(() -> host.state().mainArea.feedback.size() == 1);
        assertEquals("[2]", host.state().mainArea.feedback.get(0).get("typeIds").getAsString());
        assertEquals("The chart stays empty at night", host.state().mainArea.feedback.get(0).get("advice").getAsString());
        TestHost.await(() -> feedback.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
    }

    /**
     * Without a type, or with a description under ten characters, nothing is sent.
     */
    @Test
    public void incompleteFeedbackIsNotSent() {
        // No type has been chosen yet, so the missing type is the first thing refused, even though
        // the description is long enough.
        TestHost.type(feedback.findViewById(R.id.et_problem), "The chart stays empty at night");
        TestHost.click(feedback.findViewById(R.id.tv_submit));
        assertEquals(feedback.getString(R.string.common_please_choose_classify), ShadowToast.getTextOfLatestToast());

        chooseType(0);
        // "Too short" has 9 characters, one below the minimum of ten.
        TestHost.type(feedback.findViewById(R.id.et_problem), "Too short");
        TestHost.click(feedback.findViewById(R.id.tv_submit));
        assertEquals(feedback.getString(R.string.common_problem_desc_less), ShadowToast.getTextOfLatestToast());
        // Neither refused submit reached the cloud, so its feedback list is still empty.
        assertTrue(host.state().mainArea.feedback.isEmpty());
    }
}
