/*
 * Three string mode constants for a charging pile; the @StringDef lets lint flag annotated String
 * values outside these three.
 */
package com.norverio.common.data.piles;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ChargingPileMode.STANDRD_MODE,ChargingPileMode.PV_MODE,ChargingPileMode.TIME_MODE})
@Retention(RetentionPolicy.SOURCE)
public @interface ChargingPileMode {
    String STANDRD_MODE = "standrdMode";
    String PV_MODE = "pvMode";
    String TIME_MODE = "timeMode";
}
