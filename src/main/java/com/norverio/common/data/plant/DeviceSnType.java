package com.norverio.common.data.plant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 Device type definition, 1 is devicesn 2 means emssn 3 means module Sn (free module)
 */
@IntDef({DeviceSnType.DEVICE_SN,
        DeviceSnType.EMS_SN,
        DeviceSnType.MODULE_SN})
@Retention(RetentionPolicy.SOURCE)
public @interface DeviceSnType {
    // Numbering starts at 1. An int field left at its default of 0 matches no type.
    int DEVICE_SN = 1;
    int EMS_SN = 2;
    int MODULE_SN = 3;
}
