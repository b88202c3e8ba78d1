package com.norverio.connection.diagnosis_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.esolarhome.TestHost;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Installation diagnosis over Bluetooth, as the diagnosis screens run it (DiagnosisHelper with the
 * inverter's type code): the firmware check reads the module's and the inverter's versions from
 * the stand-in device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiagnosisHelperTest {

    @Test
    public void theVersionCheckReportsTheModuleAndTheInverterVersions() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x8F17, 1040, 1052);
        BleTestSupport.connect(device);

        DiagnosisHelper helper = new DiagnosisHelper(DeviceStandIn.TYPE_CODE, DeviceStandIn.SN, 1);
        helper.init();
        List<ResultBean> results = new ArrayList<>();
        boolean[] done = new boolean[1];
        assertTrue(helper.startDiagnosis(Collections.singletonList("upgrade_version"), new IDiagnosisResult() {
            @Override
            public void onResult(String key, int errorCode, ResultBean resultBean) {
                assertEquals(0, errorCode);
                results.add(resultBean);
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        }));
        long end = System.currentTimeMillis() + 20_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            BleTestSupport.advance(200);
        }
        TestHost.idle();
        assertTrue(done[0]);
        helper.destroy();

        List<ResultBean.VersionBean> versions = results.get(0).versionBeanList;
        assertEquals(DeviceStandIn.MODULE_SN, versions.get(0).sn);
        assertTrue(versions.get(0).isModule);
        assertEquals(DeviceStandIn.SN, versions.get(1).sn);
        assertEquals("v1.040", versions.get(1).displayVersion);
        assertEquals("v1.052", versions.get(1).controlVersion);
    }
}
