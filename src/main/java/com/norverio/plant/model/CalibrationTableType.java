/*
 * Names the device family a calibration table belongs to, as upper-case strings that lint
 * restricts to the four listed values.
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({CalibrationTableType.INVERTER,CalibrationTableType.EMS,CalibrationTableType.SEC,CalibrationTableType.DIESEL})
public @interface CalibrationTableType {
    String INVERTER = "INVERTER"; //逆变器
    String EMS = "EMS";
    String SEC = "SEC";
    String DIESEL = "DIESEL"; //发电机
}
