/*
 * String codes grouped under a source-only annotation, so the annotation itself is discarded after
 * compilation.
 */
package com.norverio.connection.diagnosis_new.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MeterType {
    //电表类型 1:pv电表，2:关口表电表，3:储能电表
    String TYPE_PV = "1";
    String TYPE_GRID = "2";
    String TYPE_STORE_ENERGY = "3";
}
