package com.norverio.storage.param_setting.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.device_control.CmdSendManager;
import com.norverio.esolarhome.TestHost;
import com.norverio.storage.BluetoothUnit;
import com.norverio.storage.DeviceOwner;
import com.norverio.storage.R;
import com.norverio.storage.utils.Constants;
import com.norverio.stubs.cloud.Reply;
import com.norverio.stubs.cloud.SocketRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmMessageActivityTest {
    private static final String SN = "PSS1362240100006";
    private final TestHost host = new TestHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        DeviceOwner.withPlant(host);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Over Bluetooth each set bit of the two alarm registers is one alarm, the high bit first and
     * register 0x4D11 before 0x4D21; the app finds the unit by its Bluetooth name first.
     */
    @Test
    public void setAlarmBitsAreListedHighBitFirst() {
        BluetoothUnit unit = new BluetoothUnit(SN);
        // 0x8001 sets bits 15 and 0, giving 4D11-15 and then 4D11-0; 0x0004 below sets bit 2,
        // giving 4D21-2.
        unit.device.set(0x4D11, 0x8001);
        unit.device.set(0x4D21, 0x0004);
        // Done before the page opens, so the page can match the scanned name to this SN.
        CmdSendManager.getInstance().setBluetoothUid(unit.name, SN);
        ARouter.getInstance().build("/storage/AlarmMessageActivity").withInt("connect_type", Constants.CONNECT_TYPE_BLUETOOTH).withString("device_sn", SN).navigation();
        Activity alarms = TestHost.next();
        // Scan first, then connection: accept waits for the GATT the app opens after the scan
        // result.
        unit.advertise();
        unit.accept();
        // Three set bits mean three alarm rows, so the wait ends once at least three texts are
        // listed.
        BluetoothUnit.awaitRunning(() -> TestHost.listTexts(alarms).size() >= 3);

        String code = alarms.getString(R.string.local_error_code);
        List<String> names = new ArrayList<>();
        // Only the texts starting with the error-code label are alarm names; the list's other
        // texts are dropped.
        for (String text : TestHost.listTexts(alarms)) {
            if (text.startsWith(code)) {
                names.add(text);
            }
        }
        assertEquals(List.of(code + " 4D11-15", code + " 4D11-0", code + " 4D21-2"), names);

        // an alarm's detail is the cloud's description of its register bit
        SocketRoutes.state(host.state()).alarmDetails.put("4D11-15", Reply.obj("alarmName", "Battery over temperature",
                "alarmLevelName", "Fault", "alarmCauses", "Cell above 60 C", "solutions", "Move the unit to the shade"));
        TestHost.pick(alarms.getWindow().getDecorView(), code + " 4D11-15");
        Activity detail = TestHost.next();
        TextView solution = detail.findViewById(R.id.tv_solution);
        // The detail is loaded from the cloud after the page opens, so it is awaited rather than
        // read at once.
        TestHost.await(() -> "Move the unit to the shade".equals(solution.getText().toString()));
        assertTrue(TestHost.listTexts(detail).contains("Cell above 60 C"));
    }
}
