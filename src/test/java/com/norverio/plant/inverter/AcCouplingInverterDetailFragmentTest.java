/*
 * Opens an inverter's detail from the plant's device list and checks that it gets the AC-coupled
 * detail fragment. The test stores one inverter with energy figures and one grid line in the stub
 * cloud. It waits for the fragment inside the detail activity's container and for the energy block
 * to fill in. It then reads the total energy and the grid card's first row. page looks up whatever
 * fragment currently sits in the container.
 */
package com.norverio.plant.inverter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.adapter.detail.DetailItem;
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

/**
 * An AC-coupled inverter's detail, opened from its row in the plant's device list: its own page,
 * the total energy, and the grid lines named by their numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class AcCouplingInverterDetailFragmentTest {

    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void acCoupledInverterGetsItsPage() {
        CloudState.Account user = PlantTestSupport.logIn(host, "installer16", "Installer");
        String plantUid = host.state().addPlant("installer16", Reply.obj("plantName", "Barn"));
        // The inverter row is built with the fields the detail reads. totalEnergy "1250" is the
        // value expected back as "1.25MWh".
        JsonObject inverter = Reply.obj("deviceSn", "INV16000001", "aliases", "AC", "type", 3, "runningState", 1,
                "ratePower", "5", "powerNow", "900", "todayEnergy", "3", "monthEnergy", "40", "totalEnergy", "1250", "warrantyEndTime", "");
        JsonArray grid = new JsonArray();
        grid.add(Reply.obj("gridNo", 1, "gridName", "", "gridVolt", "230", "gridCurr", "4", "gridPowerwatt", "920", "gridFreq", "50"));
        inverter.add("gridList", grid);
        // Added to the plant's stored inverters before the device list is opened, so the list and
        // detail can find it.
        host.state().plantArea.inverters(plantUid).add(inverter);

        FragmentActivity detail = (FragmentActivity) PlantTestSupport.openFromDeviceList(host, user, plantUid, "INV16000001");
        // The fragment is awaited because the detail fills its container after it starts.
        TestHost.await(() -> page(detail) instanceof AcCouplingInverterDetailFragment);
        TextView total = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_content1);
        // The energy text is empty until the data arrives, so it is awaited before being read.
        TestHost.await(() -> total.getText().length() > 0);
        TextView unit = detail.findViewById(R.id.layout_energy).findViewById(R.id.tv_unit1);
        // The value and unit are joined: 1250 is shown as 1.25 with unit MWh, a factor of 1000.
        assertEquals("1.25MWh", total.getText().toString() + unit.getText());

        View gridCard = detail.findViewById(R.id.layout_grid_info);
        RecyclerView rows = gridCard.findViewById(R.id.rv_content);
        // The cast is unchecked because the adapter's type is not known here. Row 0 is the only
        // stored grid line.
        DetailItem line = ((BaseQuickAdapter<DetailItem, ?>) rows.getAdapter()).getData().get(0);
        assertEquals("AC1", line.tip);
        // Voltage "230" is shown with a space and unit: "230 V".
        assertEquals("230 V", line.content1);
    }

    /**
     * Returns whichever fragment is in the detail's container, or null before one is added.
     */
    private static Fragment page(FragmentActivity detail) {
        return detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }
}
