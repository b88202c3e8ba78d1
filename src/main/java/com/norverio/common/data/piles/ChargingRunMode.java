/*
 * Run mode codes 0, 2 and 6 for charging, enforced by lint through @IntDef where a value is
 * annotated.
 */
package com.norverio.common.data.piles;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ChargingRunMode.OCPP,ChargingRunMode.PLUG_AND_PLAY,ChargingRunMode.EMS})
@Retention(RetentionPolicy.SOURCE)
public @interface ChargingRunMode {
    int OCPP = 0;
    int PLUG_AND_PLAY = 2;
    int EMS = 6;
}
