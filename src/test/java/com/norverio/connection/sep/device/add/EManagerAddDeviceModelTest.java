package com.norverio.connection.sep.device.add;

import static org.junit.Assert.assertEquals;

import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the e-Manager's device list (EManagerEditDeviceModel) hands the add screen for a port:
 * the device types and addresses in use there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EManagerAddDeviceModelTest {

    private static EmsDeviceBean device(String sn, String port, String slave, String type, boolean added) {
        EmsDeviceBean bean = new EmsDeviceBean(null);
        bean.setSn(sn);
        bean.setPort(port);
        bean.setSlave(slave);
        bean.setDevicetype(type);
        bean.setAdd(added);
        return bean;
    }

    @Test
    public void thePortsDeviceTypesAreTheAddedNonMeterTypesEachByItsWholeName() {
        EManagerEditDeviceModel list = new EManagerEditDeviceModel();
        list.rs2List.add(device("DC-1", "485_2", "1", "dry_contact", true));
        list.rs2List.add(device("AC-1", "485_2", "2", "ac", true));
        list.rs2List.add(device("AC-2", "485_2", "3", "ac", true));
        list.rs2List.add(device("M-1", "485_2", "4", "meter", true));
        list.rs2List.add(device("PCS-1", "485_2", "5", "pcs", false));

        // "ac" is a type of its own although its name is part of "dry_contact"; meters and devices
        // not added do not count.
        assertEquals("dry_contact,ac", list.getExistDeviceType("485_2"));
        assertEquals("", list.getExistDeviceType("485_9"));
        // An unknown port has no addresses, so the list screen offers address 1 there.
        assertEquals("1", list.getAddress("485_9"));
        assertEquals("6", list.getAddress("485_2"));
    }
}
