/*
 * Converts EMS schedule periods between the EmsEnergyBean TimeBean, parsed here with Gson, and
 * TimeBasePeriod, in both directions. The EMS serial number set on the EmsDataManager singleton
 * changes how the conversion treats the SOC, so it is reset after every test. The first test
 * follows power and the SOC slots through both directions. The second shows a serial number for
 * which no SOC fields are sent.
 */
package com.norverio.connection.ems.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A period of an EMS day schedule as the EMS keeps it (power in W, the SOC of a discharge period
 * in extParam slot 0 and of a charge period in slot 1) and as the schedule screens edit it (power
 * in kW).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TimeBasePeriodTest {

    @After
    public void tearDown() {
        // Clears the serial number on the singleton, so the next test starts without it.
        EmsDataManager.getInstance().reset();
    }

    private static EmsEnergyBean.TemplatesBean.TimeBean bean(String json) {
        // Gson parses leniently here, so the single-quoted, unquoted-key JSON in the tests is
        // accepted.
        return new Gson().fromJson(json, EmsEnergyBean.TemplatesBean.TimeBean.class);
    }

    @Test
    public void eachPolicyTakesItsOwnSocSlotBothWays() {
        // The serial number must be set before converting; the other test uses a different one and
        // gets different output.
        EmsDataManager.getInstance().setCloudEmsSn("M553240110000001");
        TimeBasePeriod charge = TimeBasePeriod.changeTimePeriod(
                bean("{startTime:'01:30',endTime:'06:00',mode:'chg',pcsPower:2500,extParam:[40,95]}"), true);
        assertEquals(1, charge.startTime.hour);
        assertEquals(30, charge.startTime.minute);
        // With true, 2500 W becomes "2.5" kW, and the SOC comes from slot 1, so it is 95, not 40.
        assertEquals("2.5", charge.power);
        assertEquals("95", charge.soc);

        TimeBasePeriod discharge = TimeBasePeriod.changeTimePeriod(
                bean("{startTime:'18:00',endTime:'22:00',mode:'dischg',pcsPower:3000,extParam:[20,-1]}"), false);
        // With false, the power stays in W (3000 gives "3000"), and the SOC comes from slot 0.
        assertEquals("3000", discharge.power);
        assertEquals("20", discharge.soc);

        charge.power = "1.25";
        EmsEnergyBean.TemplatesBean.TimeBean back = charge.changeTimeBean(true, false, true);
        // 1.25 kW goes back as 1250 W, and the unused slot 0 is sent as -1.
        assertEquals(1250, back.getPcsPower());
        assertEquals(Arrays.asList(-1, 95), back.getExtParam());
        assertEquals(Arrays.asList(20, -1), discharge.changeTimeBean(false, false, true).getExtParam());
        // Without the SOC option both slots go out unset.
        assertEquals(Arrays.asList(-1, -1), discharge.changeTimeBean(false, false, false).getExtParam());
    }

    @Test
    public void onlyAnEmsSendsTheSoc() {
        EmsDataManager.getInstance().setCloudEmsSn("M556240110000001");
        TimeBasePeriod period = TimeBasePeriod.changeTimePeriod(bean("{startTime:'8',mode:'standby',pcsPower:0,soc:50}"), false);
        // A start time of "8" with no colon gives hour 0.
        assertEquals(0, period.startTime.hour);
        assertEquals("50", period.soc);
        EmsEnergyBean.TemplatesBean.TimeBean back = period.changeTimeBean(false, true, true);
        // Even with the SOC option on, this serial number leaves both the soc field and extParam
        // null.
        assertNull(back.getSoc());
        assertNull(back.getExtParam());
    }
}
