/*
 * Integer voltage bands for display; VOLT_NONE is 3, after HIGH, so an ordered low-normal-high
 * comparison must exclude it.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ViewVoltType.VOLT_LOW,ViewVoltType.VOLT_NORMAL,ViewVoltType.VOLT_HIGH,ViewVoltType.VOLT_NONE})
public @interface ViewVoltType {
    int VOLT_LOW = 0;
    int VOLT_NORMAL = 1;
    int VOLT_HIGH = 2;
    int VOLT_NONE = 3;
}
