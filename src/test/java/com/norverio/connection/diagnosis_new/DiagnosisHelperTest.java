package com.norverio.connection.diagnosis_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norverio.connection.ble.BleTestSupport;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.stubs.device.DeviceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Installation diagnosis over Bluetooth as the diagnosis screens run it (DiagnosisHelper with the
 * inverter's type code, one check at a time): the PV check reads the strings from the stand-in
 * device and fails a string whose voltage is under 75 V.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DiagnosisHelperTest {

    private static ResultBean diagnose(DeviceStandIn device, String key) {
        BleTestSupport.connect(device);
        DiagnosisHelper helper = new DiagnosisHelper(DeviceStandIn.TYPE_CODE, DeviceStandIn.SN, 1);
        helper.init();
        List<ResultBean> results = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        boolean[] done = new boolean[1];
        assertTrue(helper.startDiagnosis(key, new IDiagnosisResult() {
            @Override
            public void onResult(String k, int errorCode, ResultBean resultBean) {
                errors.add(errorCode);
                results.add(resultBean);
            }

            @Override
            public void onCompleted() {
                done[0] = true;
            }
        }));
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            BleTestSupport.advance(200);
        }
        helper.destroy();
        assertTrue(done[0]);
        assertEquals(List.of(0), errors);
        return results.get(0);
    }

    @Test
    public void aStringUnder75VoltsFailsThePvCheck() {
        DeviceStandIn device = new DeviceStandIn();
        device.set(0x4077, 3700, 450, 0, 3600, 430);
        device.set(0x4074, 600, 0);
        ResultBean result = diagnose(device, "6");
        ResultBean.ResultData strings = result.results.get(0);
        assertEquals("61", strings.id);
        assertTrue(strings.isCheckException());
        assertEquals(List.of("71"), strings.solutionId);
        assertTrue(result.results.get(1).isCheckNormal());
    }

    @Test
    public void healthyStringsPassThePvCheck() {
        DeviceStandIn device = new DeviceStandIn();
        // The SN's fourth character gives the strings to check: all of them carry voltage.
        device.set(0x4077, 3700, 450, 0, 3600, 430);
        ResultBean result = diagnose(device, "6");
        assertTrue(result.results.get(0).isCheckNormal());
    }
}
