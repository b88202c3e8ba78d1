/*
 * Drives the station view of a type 1 plant through the stub cloud and checks the inverter list
 * its logical view shows. setUp logs in an installer and seeds two inverters in running states 1
 * and 3. It stores the plant as the shared selection before following the route, whose call
 * carries no plant uid. It then waits until both inverters are listed. Each test reads the list
 * through sns and taps the state tiles or the SN search.
 */
package com.norverio.plant.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.PlantSiteDeviceBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The station view of a storage plant opens on its logical view: the inverters with their counts
 * by state, and those of the state tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class PlantLogicalViewFragmentTest {

    /**
     * Started first in setUp, before any cloud state is seeded, and stopped after each test.
     */
    private final TestHost host = new TestHost();

    private Activity view;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account user = PlantTestSupport.logIn(host, "installer18", "Installer");
        String plantUid = host.state().addPlant("installer18", Reply.obj("plantName", "Store", "type", 1));
        // The two inverters differ only in runningState; the counts below show state 3 as the one
        // under offline and both under the total.
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV18000001", "runningState", 1));
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV18000002", "runningState", 3));
        Injection.shareData().setSelectPlantUid(plantUid);
        // The selection is the stub's own plant record parsed into PlantBasicInfo, so the screen
        // sees the same type 1 plant the cloud holds.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(user, plantUid).toString(), PlantBasicInfo.class));
        RouteUtil.forwardPlantPhysicalView(1);
        view = TestHost.next();
        // Waiting for two rows, not just for the list view, keeps the tests from reading the
        // adapter before the first load fills it.
        TestHost.await(() -> view.findViewById(R.id.rv_content) != null && sns(view).size() == 2);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<String> sns(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        List<String> sns = new ArrayList<>();
        for (PlantSiteDeviceBean d : ((BaseQuickAdapter<PlantSiteDeviceBean, ?>) list.getAdapter()).getData()) {
            sns.add(d.getDeviceSn());
        }
        return sns;
    }

    @Test
    public void offlineTabShowsTheOfflineInverter() {
        // Total 2 and offline 1 follow from the two seeded inverters, one of them in state 3.
        assertEquals("2", ((TextView) view.findViewById(R.id.device_status).findViewById(R.id.tv_total)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.device_status).findViewById(R.id.tv_offline)).getText().toString());

        TestHost.click(view.findViewById(R.id.cl_offline));
        // The list is refilled after the tap, so the test waits for one row before comparing.
        TestHost.await(() -> sns(view).size() == 1);
        assertEquals(List.of("INV18000002"), sns(view));
    }

    @Test
    public void snPickedInTheSearchShowsItInAllStates() {
        TestHost.click(view.findViewById(R.id.cl_offline));
        TestHost.await(() -> sns(view).equals(List.of("INV18000002")));

        // A touch-down on the SN field opens the search popup, which is then read as the
        // application's latest popup window.
        view.findViewById(R.id.et_sn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestHost.pick(search, "INV18000001");
        TestHost.click(search.findViewById(R.id.tv_confirm));

        // Picking an SN drops the offline filter: the list holds only INV18000001 (state 1), the
        // total tile is selected, and its count reads 1, the single match.
        TestHost.await(() -> sns(view).equals(List.of("INV18000001")));
        assertTrue(view.findViewById(R.id.cl_total).isSelected());
        assertEquals("1", ((TextView) view.findViewById(R.id.device_status).findViewById(R.id.tv_total)).getText().toString());
    }
}
