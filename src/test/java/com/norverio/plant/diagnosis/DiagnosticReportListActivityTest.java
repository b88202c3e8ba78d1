/*
 * Two tests on the diagnosis report list opened by route. The first test stores two reports by
 * installer26, one with no problems and one with three, plus one report by another account. The
 * list shows only the installer's reports, with "(2)" on the first tab and "(1)" on the third.
 * Tapping the third tab leaves only the failed report, and opening it shows three problems and the
 * installer's name. The second test stores thirteen reports, searches "Dune" and then "Mesa", and
 * triggers load-more until INV26M10 shows.
 */
package com.norverio.plant.diagnosis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The installer's diagnosis reports from the tools tab: counted by result, the failed ones alone
 * after picking that tab, one opened with its problem count.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticReportListActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Scrolls the type tabs to the position, measures them 1080 wide and at most 200 high, and
     * lays them out. It returns that tab's text, or an empty string when no holder is bound there,
     * so callers can poll it with endsWith.
     */
    private static String tab(Activity screen, int position) {
        RecyclerView tabs = screen.findViewById(R.id.rv_report_type);
        tabs.scrollToPosition(position);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        tabs.layout(0, 0, 1080, tabs.getMeasuredHeight());
        // Without the layout above, a holder for a tab scrolled into place would not yet exist.
        RecyclerView.ViewHolder holder = tabs.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tv_type)).getText().toString();
    }

    @Test
    public void failedReportsAreListedOnTheirTab() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer26", "Installer");
        List<com.google.gson.JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        reports.add(Reply.obj("deviceSn", "INV26OK", "plantName", "Dune", "createBy", "installer26", "createDate", "2026-12-01 10:00:00", "problemNum", 0));
        reports.add(Reply.obj("deviceSn", "INV26BAD", "plantName", "Dune", "createBy", "installer26", "createDate", "2026-12-02 10:00:00", "problemNum", 3));
        // Created by "someone", not by the logged-in installer, so the installer's list must leave
        // it out.
        reports.add(Reply.obj("deviceSn", "INV99", "plantName", "Other", "createBy", "someone", "createDate", "2026-12-03 10:00:00", "problemNum", 1));

        RouteUtil.forwardDiagnosticReportList(null);
        Activity screen = TestHost.next();
        // Waiting for the third tab's "(1)" as well as the row makes sure the counts have arrived
        // before the first tab is read.
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV26OK") && tab(screen, 2).endsWith("(1)"));
        // "(2)" counts both installer26 reports; the third tab's "(1)" is the one with problemNum
        // 3.
        assertTrue(tab(screen, 0).endsWith("(2)"));
        assertFalse(TestHost.listTexts(screen).contains("INV99"));

        // tapped as laid out: the screen's own pass shows the first tab only
        tab(screen, 2);
        ((RecyclerView) screen.findViewById(R.id.rv_report_type)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Once the failed tab is applied, the report with no problems disappears from the rows.
        TestHost.await(() -> !TestHost.listTexts(screen).contains("INV26OK"));
        // The remaining row shows common_issues_found filled with "3", the report's problemNum.
        assertTrue(TestHost.listTexts(screen).contains(screen.getString(R.string.common_issues_found, "3")));

        // Only the failed report is left, so it is at position 0.
        TestHost.click(((RecyclerView) screen.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView);
        Activity detail = TestHost.next();
        TextView problems = detail.findViewById(R.id.tv_error_num);
        // The detail loads from the cloud, so its problem count is awaited before the other fields
        // are read.
        TestHost.await(() -> "3".equals(problems.getText().toString()));
        assertEquals("installer26", ((TextView) detail.findViewById(R.id.tv_install_name)).getText().toString());
    }

    @Test
    public void searchAfterTheLastPageLoadsMore() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer26", "Installer");
        List<com.google.gson.JsonObject> reports = PlantServiceRoutes.area(host.state()).reports;
        reports.add(Reply.obj("deviceSn", "INV26D", "plantName", "Dune", "createBy", "installer26", "createDate", "2026-12-01 10:00:00", "problemNum", 0));
        // i runs from 10 to 21, adding twelve Mesa reports, INV26M10 to INV26M21, after the one
        // Dune report: thirteen in all.
        for (int i = 10; i < 22; i++) {
            reports.add(Reply.obj("deviceSn", "INV26M" + i, "plantName", "Mesa", "createBy", "installer26", "createDate", "2026-12-02 10:00:00", "problemNum", 0));
        }
        RouteUtil.forwardDiagnosticReportList(null);
        Activity screen = TestHost.next();
        // the first page of all reports has come before the searches
        host.settle();
        TextView search = screen.findViewById(R.id.et_search);
        TestHost.type(search, "Dune");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The Dune search must show INV26D and drop every Mesa row, checked here through INV26M21.
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV26D") && !TestHost.listTexts(screen).contains("INV26M21"));
        TestHost.type(search, "Mesa");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The Mesa search brings the Mesa rows back, beginning with INV26M21.
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV26M21"));

        SmartRefreshLayout layout = screen.findViewById(R.id.smart_refresh_layout);
        // The header's and footer's animations run on the main looper's clock.
        TestHost.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Each round moves the looper 100 ms, and autoLoadMore is tried again until it returns
            // true for a started load.
            return layout.autoLoadMore(0);
        });
        TestHost.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The looper keeps moving while the test waits for INV26M10, so the loaded page can be
            // delivered and shown.
            return TestHost.listTexts(screen).contains("INV26M10");
        });
    }
}
