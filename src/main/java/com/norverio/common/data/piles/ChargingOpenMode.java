/*
 * String constants for starting or stopping charging; with source-only retention, @StringDef lets
 * lint restrict annotated String values to these two.
 */
package com.norverio.common.data.piles;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ChargingOpenMode.START,ChargingOpenMode.STOP})
@Retention(RetentionPolicy.SOURCE)
public @interface ChargingOpenMode {
    String START = "start";
    String STOP = "stop";
}
