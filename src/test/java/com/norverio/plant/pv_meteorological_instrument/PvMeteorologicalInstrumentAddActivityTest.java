/*
 * Checks adding a meteorological instrument from the add-device dialog. The test starts the stub
 * cloud, seeds the plant Hillside and instrument WS-0042, and selects the plant's info. It opens
 * the dialog on an empty fragment host and lays out its menu by hand to tap the instrument row. On
 * the add screen it types the SN and confirms twice. The stub's instrument record must then carry
 * the selected plant's uid.
 */
package com.norverio.plant.pv_meteorological_instrument;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.esolarhome.TestHost;
import com.norverio.plant.FragmentHost;
import com.norverio.plant.PlantTestSupport;
import com.norverio.plant.R;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.PlantServiceRoutes;
import com.norverio.stubs.cloud.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The add-device menu's meteorological instrument entry: the instrument's address checked, then
 * added to the selected plant after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class PvMeteorologicalInstrumentAddActivityTest {

    private final TestHost host = new TestHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void instrumentIsAddedToTheSelectedPlant() throws Exception {
        host.start();
        CloudState.Account installer = PlantTestSupport.logIn(host, "installer22", "Installer");
        String uid = host.state().addPlant("installer22", Reply.obj("plantName", "Hillside"));
        PlantServiceRoutes.area(host.state()).addInstrument("WS-0042", 1);
        // The plant is selected by its info alone; the final check shows the instrument is bound
        // to that info's uid.
        Injection.shareData().setSelectPlantInfo(GsonUtils.fromJson(host.state().plant(installer, uid).toString(), PlantBasicInfo.class));
        // An empty fragment on the host gives the dialog something to be shown from.
        FragmentHost main = FragmentHost.show(new androidx.fragment.app.Fragment());
        PlantAddUtils.addDeviceDialog(main);
        // The menu's row, tapped as laid out (the dialog's own pass would recycle the rows first).
        RecyclerView menu = TestHost.dialog().findViewById(R.id.rv_content);
        // Width exactly 1080 and height at most 1920 let the rows take their natural height.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laying out to the measured height creates the row children the loop reads.
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        // Rows are matched by their tv_item text against the instrument's string; each match is
        // clicked.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (main.getString(R.string.common_pv_meteorological_instrument).equals(((TextView) row.findViewById(R.id.tv_item)).getText().toString())) {
                row.performClick();
            }
        }
        Activity add = TestHost.next();

        TestHost.type(add.findViewById(R.id.et_sn), "WS-0042");
        TestHost.click(add.findViewById(R.id.tv_confirm));
        // The first confirm leads to a TipDialog; the test waits until it shows with its cancel
        // button visible before confirming it.
        TestHost.await(() -> TestHost.dialog() instanceof TipDialog && TestHost.dialog().isShowing()
                && TestHost.dialog().findViewById(R.id.tv_cancel).isShown());
        TestHost.click(TestHost.dialog().findViewById(R.id.tv_confirm));

        TestHost.await(add::isFinishing);
        // The instrument record is found by its SN in the stub's instruments map, and its plantUid
        // must equal the seeded plant's.
        assertEquals(uid, PlantServiceRoutes.area(host.state()).instruments.get("WS-0042").get("plantUid").getAsString());
    }
}
