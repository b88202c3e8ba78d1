/*
 * Integer state codes for a charging pile, checked by lint through @IntDef. The annotation has
 * source retention, so at runtime these are plain ints.
 */
package com.norverio.common.data.piles;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ChargingPileStates.OFFLINE,ChargingPileStates.IDLE,ChargingPileStates.READY,
        ChargingPileStates.CHARGING,ChargingPileStates.CAR_HANGS,ChargingPileStates.FINISH
,ChargingPileStates.CHARGING_PILE_HANGS,ChargingPileStates.ALARM})
@Retention(RetentionPolicy.SOURCE)
public @interface ChargingPileStates {
    int OFFLINE = 0;
    int IDLE = 1;
    int READY = 2;
    int CHARGING = 3;
    int CHARGING_PILE_HANGS = 4;
    int CAR_HANGS = 5;
    int FINISH = 6;
    // The codes skip 7 and 8, so lint flags an annotated int of 7 or 8.
    int ALARM = 9;

}
