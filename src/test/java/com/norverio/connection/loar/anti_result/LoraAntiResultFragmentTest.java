package com.norverio.connection.loar.anti_result;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.ble.StandInBlePeer;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The export limit switch of each device behind a LoRa meter reached over Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
public class LoraAntiResultFragmentTest {

    private static Switch toggle(RecyclerView list) {
        Switch onOff = TestHost.row(list, 0).findViewById(R.id.sw_on_off);
        onOff.setPressed(true);
        onOff.performClick();
        BleTestSupport.advance(20_000);
        return TestHost.row(list, 0).findViewById(R.id.sw_on_off);
    }

    @Test
    public void aFailedWriteRestoresTheStateTheDeviceLastTook() {
        StandInBlePeer peer = BleTestSupport.connect(new DeviceStandIn());
        // as the LoRa menu sets them before it opens the export limit screens
        BleTestSupport.loraDevices(new DeviceControlHelper.BusAddressInfo("LORA1", 1));
        RecyclerView list = TestHost.start(new Intent(RuntimeEnvironment.getApplication(), BleLoraSetActivity.class)
                .putExtra("BLE_PAGE_CHANGE", "MENU_QUERY_EXPORT_LIMIT_RESULT")).findViewById(R.id.rv_content);
        BleTestSupport.advance(3000);
        assertTrue("switched on", toggle(list).isChecked());

        // switching it off fails (the answer is lost): the switch goes back on
        peer.corruptNext = true;
        assertTrue("back on after the failed write", toggle(list).isChecked());
    }
}
