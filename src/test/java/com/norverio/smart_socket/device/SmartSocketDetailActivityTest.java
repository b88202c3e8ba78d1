/*
 * Checks the socket's data screen when it is opened with mode 2. It covers the real-time and total
 * values the cloud reports, and the consumption chart's hourly and monthly energy. The first test
 * waits for the update time, then gathers the text of every row in the two value lists. The second
 * test seeds hourly energy records and reads the chart's data item straight from the adapter. It
 * polls while laying out the chart list, so that the rows bind. The helpers bound and rows measure
 * and lay out the lists by hand before their rows are read.
 */
package com.norverio.smart_socket.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartSocketDetailActivityTest {
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        // Each reading is a distinct string, so the contains checks below can find it in the
        // joined row texts.
        DeviceOwner.withDevice(host, "SS2401000007", Reply.obj("deviceName", "Fridge", "deviceState", 1, "power", "120",
                "voltage", "229.8", "current", "0.52", "todayEnergy", "1.1", "monthEnergy", "31.4", "yearEnergy", "210.9",
                "totalEnergy", "655.0", "updateDate", "2024-05-01 10:00:00"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * The socket's data page over the network lists its real-time values and the day, month,
     * year and total consumption the cloud reports.
     */
    @Test
    public void listsTheSocketsValues() {
        RouteUtil.forwardSmartSocketDetail("SS2401000007", 2);
        Activity detail = TestHost.next();
        TextView updated = detail.findViewById(R.id.tv_update_time);
        // The update time ending with the cloud's timestamp is taken as the sign that the reply
        // has been shown.
        TestHost.await(() -> updated.getText().toString().endsWith("2024-05-01 10:00:00"));
        // Joins the rows of both lists into one string, with each text followed by '|'.
        String texts = rows(detail, R.id.layout_real_time_data) + rows(detail, R.id.layout_total_data);
        for (String value : new String[]{"120", "229.8", "0.52", "1.1", "31.4", "210.9", "655.0"}) {
            // The failure message holds both the value and the texts, so a failure shows what was
            // on screen.
            assertTrue(value + " in " + texts, texts.contains(value));
        }
    }

    /** The consumption chart shows the energy the socket used: today's by hour, this year's by month. */
    @Test
    public void consumptionChartShowsTheSocketsEnergy() {
        SocketRoutes.State devices = SocketRoutes.state(host.state());
        // The dates come from the device clock, so the records always fall within today and within
        // this month.
        LocalDate today = LocalDate.now();
        // Each key is a date plus a two-digit hour: 0.4 at hour 7 and 0.25 at hour 8 today.
        devices.addEnergy("SS2401000007", today + " 07", 0.4);
        devices.addEnergy("SS2401000007", today + " 08", 0.25);
        // Adds 2 at hour 10 on the month's first day. With the two records above, the month totals
        // 0.4 + 0.25 + 2 = 2.65, and this still holds when today is the first.
        devices.addEnergy("SS2401000007", today.withDayOfMonth(1) + " 10", 2);
        RouteUtil.forwardSmartSocketDetail("SS2401000007", 2);
        Activity detail = TestHost.next();
        RecyclerView charts = detail.findViewById(R.id.rv_chart);
        // The item at index 1 is taken before its data arrives; the awaits below expect this same
        // object to be filled in.
        ChartListItem chart = ((ChartListAdapter) charts.getAdapter()).getData().get(1);
        TestHost.await(() -> bound(charts) && !chart.getChartData().isEmpty());
        List<Float> hours = chart.getChartData().get(0).getyAxis();
        // The hourly series is indexed by hour, so hours 7 and 8 are entries 7 and 8; the end of
        // subList is exclusive.
        assertEquals(Arrays.asList(0.4f, 0.25f), hours.subList(7, 9));

        TabLayout tabs = charts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tabLayout);
        // Selects the third tab; after that the series must hold 12 entries, one per month.
        TestHost.click(tabs.getTabAt(2).view);
        TestHost.await(() -> bound(charts) && !chart.getChartData().isEmpty() && chart.getChartData().get(0).getyAxis().size() == 12);
        // Months index from zero: in May, for example, getMonthValue is 5, so the entry read is 4.
        float month = chart.getChartData().get(0).getyAxis().get(today.getMonthValue() - 1);
        assertEquals(2.65f, month, 0.001f);
    }

    /** Lays the chart list out, so that its rows bind the data that came; true. */
    private static boolean bound(RecyclerView charts) {
        // The width is exact and the height may grow to 8000, so the list can measure tall enough
        // to hold its rows.
        charts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        charts.layout(0, 0, 1080, charts.getMeasuredHeight());
        // Always returns true, so it can lead an && chain inside an await and lay the list out
        // before the data checks.
        return true;
    }

    /** The texts of the rows of the list in the given part of the screen. */
    private static String rows(Activity activity, int part) {
        RecyclerView list = activity.findViewById(part).findViewById(R.id.rv_content);
        StringBuilder texts = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolls first so that the row at this position is laid out and has a view holder.
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
            for (int j = 0; j < row.getChildCount(); j++) {
                // Only direct TextView children are read; text inside nested layouts is skipped.
                if (row.getChildAt(j) instanceof TextView) {
                    texts.append(((TextView) row.getChildAt(j)).getText()).append('|');
                }
            }
        }
        return texts.toString();
    }
}
