/*
 * String granularity choices for calibration dates (year, month or day); the annotation restricts
 * them at lint time only, not at runtime.
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({CalibrationDateType.YEAR,CalibrationDateType.MONTH,CalibrationDateType.DAY})
public @interface CalibrationDateType {
    String YEAR = "YEAR";
    String MONTH = "MONTH";
    String DAY = "DAY";
}
