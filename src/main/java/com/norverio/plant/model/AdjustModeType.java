/*
 * Integer states of an adjust check, from NULL (0) to SUCCESS (3); source retention means lint
 * checks them but nothing enforces them at runtime.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({AdjustModeType.NULL,AdjustModeType.CHECKING,AdjustModeType.FAILED,AdjustModeType.SUCCESS})
public @interface AdjustModeType {
    int NULL = 0;
    int CHECKING = 1;
    int FAILED = 2;
    int SUCCESS = 3;
}
