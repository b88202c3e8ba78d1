package com.norverio.connection.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleTestSupport;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The M2's local menu over Bluetooth: the rated parameters and the protection parameters are read
 * from the device and a changed value is written back to it; the active power page labels the
 * export limit it reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class M2MenuActivityTest {

    @Test
    public void ratedParametersAreReadFromAndWrittenToTheDevice() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x4805, 6000, 2300);
        BleTestSupport.connect(device);

        M2MenuActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        Activity menu = TestHost.next();
        tap(menu.findViewById(R.id.rv_content), menu.getString(R.string.local_rated_param));
        Activity rated = TestHost.next();
        assertTrue(rated instanceof BleM2SetActivity);
        waitFor(() -> TestHost.listTexts(rated).contains("6000"));
        assertTrue(TestHost.listTexts(rated).contains("230"));

        EditText power = rated.findViewById(R.id.et_content);
        TestHost.type(power, "5000");
        TestHost.click(rated.findViewById(R.id.tv_end));
        waitFor(() -> device.get(0x4805) == 5000);
        assertEquals(2300, device.get(0x4806));
    }

    @Test
    public void protectionParametersAreReadFromAndWrittenToTheDevice() {
        DeviceStandIn device = new DeviceStandIn();
        // 0x480B: 10-minute mean, three stages of over/under voltage and frequency, the voltage and
        // the frequency trip times (20 ms steps), a last word
        device.set(0x480B, 2530, 2640, 1840, 5150, 4750, 2760, 1150, 5200, 4700, 2800, 500, 5250, 4650,
                100, 100, 10, 10, 5, 5, 100, 100, 10, 10, 5, 5, 7);
        BleTestSupport.connect(device);

        M2MenuActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        Activity menu = TestHost.next();
        tap(menu.findViewById(R.id.rv_content), menu.getString(R.string.local_protect_parameters));
        Activity protect = TestHost.next();
        assertTrue(protect instanceof BleM2SetActivity);
        waitFor(() -> TestHost.listTexts(protect).contains("264"));
        assertTrue(TestHost.listTexts(protect).contains("51.5"));

        TestHost.type(firstRow(protect.findViewById(R.id.rv_content)).findViewById(R.id.et_content), "255");
        TestHost.click(protect.findViewById(R.id.tv_end));
        waitFor(() -> device.get(0x480B) == 2550);
        assertEquals(2640, device.get(0x480C));
        assertEquals(7, device.get(0x4824));
    }

    @Test
    public void activePowerPageLabelsTheExportLimitItReads() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x6428, 80, 3000);
        BleTestSupport.connect(device);

        M2MenuActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        Activity menu = TestHost.next();
        tap(menu.findViewById(R.id.rv_content), menu.getString(R.string.local_active_power));
        Activity active = TestHost.next();
        waitFor(() -> TestHost.listTexts(active).contains("3000"));
        assertTrue(TestHost.listTexts(active).contains(active.getString(R.string.local_export_limit)));
    }

    /** Taps a menu row: laid out and tapped with nothing run in between. */
    private static void tap(RecyclerView list, String label) {
        TestHost.idle();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (BleTestSupport.textsOf(holder.itemView).contains(label)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The first row of a list, laid out at the top (the list's recycled rows stay in the screen). */
    private static View firstRow(RecyclerView list) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Runs the Bluetooth link (its timers included) until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            BleTestSupport.advance(200);
        }
    }
}
