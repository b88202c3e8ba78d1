package com.norverio.storage.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norverio.common.data.event.EditDeviceNameEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.utils.Constants;
import com.norverio.stubs.cloud.CloudState;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.StorageRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class EnergyStorageDetailActivityTest {
    private static final String SN = "PSS136240100004";
    private final TestHost host = new TestHost();
    private JsonObject listed;

    @Before
    public void setUp() throws Exception {
        host.start();
        CloudState.Account owner = DeviceOwner.withDevice(host, SN, Reply.obj("deviceName", "Camping box"));
        // the plant's smart device list, as the home page's device dialog reads it
        listed = Reply.obj("deviceSn", SN, "deviceName", "Camping box", "deviceType", 4);
        JsonArray devices = new JsonArray();
        devices.add(listed);
        host.state().plant(owner, Injection.shareData().getSelectPlantInfo().getValue().getPlantUid()).add("smartDevices", devices);
        // Each value comes back formatted on the page; batbackupTime 125 is 2 hours 5 minutes (2 ×
        // 60 + 5), and sysModeStatus "230" with freq "50" makes the row "230V/50Hz".
        StorageRoutes.state(host.state()).hotData.put(SN, Reply.obj("totalBatteryPower", "480", "sysTotalLoadWatt", "310",
                "totalPower", "2.05", "userPower", "1.6", "batVolt", "51.2", "batbackupTime", 125, "batcharfullTime", 60,
                "sysModeStatus", "230", "freq", "50", "acOutVolt", "229.8", "acOutPowrt", "300", "acOutFreq", "50.01",
                "pv1Volt", "38.5", "pv1Power", "480", "dcoutputPower", "10"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A unit of the home's device list, opened over the network, shows its name and the cloud's
     * real-time data; a renamed unit's name is read again on EditDeviceNameEvent.
     */
    @Test
    public void showsTheUnitsRealTimeData() {
        RouteUtil.forwardStorageDetail(SN, null, Constants.CONNECT_TYPE_NET);
        Activity page = TestHost.next();
        TextView title = page.findViewById(R.id.tv_title);
        // Both conditions are awaited because the name and the hot data come from separate cloud
        // answers.
        TestHost.await(() -> TestHost.texts(page).contains("480") && "Camping box".equals(title.getText().toString()));
        assertTrue(TestHost.texts(page).contains("310"));
        List<String> rows = rowTexts(page.getWindow().getDecorView(), new ArrayList<>());
        // The rows themselves are the failure message, so a mismatch shows what the page did bind.
        assertTrue(rows.toString(), rows.containsAll(List.of("2.05 kWh", "1.6 kWh", "51.2 V", "230V/50Hz", "229.8 V", "300 W", "50.01 Hz", "38.5 V", "10 W",
                "2" + page.getString(R.string.common_unit_hour) + "5" + page.getString(R.string.common_unit_min))));

        // The list entry changes in the cloud first; the event alone then makes the page read the
        // name again.
        listed.addProperty("deviceName", "Garage box");
        EventBus.getDefault().post(new EditDeviceNameEvent());
        TestHost.await(() -> "Garage box".equals(title.getText().toString()));
    }

    /** The texts of every row of the page's lists, each row bound as its list binds it (also those out of view). */
    static List<String> rowTexts(View view, List<String> texts) {
        // A RecyclerView's own children are only the rows in view, so each position gets a new
        // holder from the adapter, bound at that position and walked in turn; the list's views are
        // left as they are.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            for (int position = 0; position < adapter.getItemCount(); position++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                rowTexts(holder.itemView, texts);
            }
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        // The same list that came in is filled and returned, so callers pass an empty one.
        return texts;
    }
}
