package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.ble.bean.StoreDataBean.BleStoreWorkDaysBean;

/**
 * The AC-coupled inverter's work mode, PV SOC and charge/discharge schedule. It keeps them in the
 * registers the storage inverter uses (user mode 0x3371, SOC 0x3377, schedule 0x3604, 44
 * registers), so it reads and writes them as BleStoreWorkDaysBean does.
 */
public class BleAcWorkDaysBean extends BleStoreWorkDaysBean {
}
