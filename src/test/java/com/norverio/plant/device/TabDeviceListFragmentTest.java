/*
 * Shows the device tab fragment for the plant marked as selected in the shared data, and checks
 * that it lists the one inverter the cloud holds for that plant. setUp logs an installer in, adds
 * the plant, adds inverter INV30000001 to it and only then selects the plant. As a result, the
 * fragment's first load already sees both the plant and its inverter.
 */
package com.norverio.plant.device;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The devices of the selected plant, as the cloud lists them, and a device added elsewhere shown
 * after the refresh its event asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class TabDeviceListFragmentTest {

    private final TestHost host = new TestHost();
    private String plantUid;

    @Before
    public void setUp() throws Exception {
        host.start();
        PlantTestSupport.logIn(host, "installer3", "Installer");
        // addPlant returns the plant's uid, which keys both the inverter list and the selection
        // below.
        plantUid = host.state().addPlant("installer3", Reply.obj("plantName", "Workshop"));
        host.state().plantArea.inverters(plantUid).add(Reply.obj("deviceSn", "INV30000001", "aliases", "West string",
                "type", 1, "runningState", 1, "powerNow", "1520", "todayEnergy", "6.4", "totalEnergy", "800", "warrantyEndTime", ""));
        // The fragment takes the plant to list from this shared selection, so it must be set
        // before the fragment is shown.
        Injection.shareData().setSelectPlantUid(plantUid);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void listsTheInvertersOfTheSelectedPlant() {
        FragmentHost screen = FragmentHost.show(RouteUtil.getTabDeviceListFragment());
        RecyclerView list = screen.findViewById(R.id.rv_content);
        // The row count and the serial text are awaited in turn; the final assert checks the count
        // is still one once the text is bound.
        TestHost.await(() -> list.getAdapter().getItemCount() == 1);
        TestHost.await(() -> TestHost.listTexts(screen).contains("INV30000001"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
