/*
 * Integer codes for the role an electricity meter plays in a plant, lint-checked only at source
 * level.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({MeterType.GRID_METER, MeterType.ANTI_CURRENT_METER, MeterType.ENERGY_STORAGE_METER, MeterType.PV_METER, MeterType.ATS_METER, MeterType.DIRECT_GRID_METER, MeterType.DIRECT_PV_METER, MeterType.PV_ANTI_METER, MeterType.SEC_METER})
public @interface MeterType {
    // Codes run contiguously from 0 to 8, so a switch covering every case or an array indexed by
    // code needs nine entries.
    int GRID_METER = 0; //并网表-
    int ANTI_CURRENT_METER = 1; //防逆流表
    int ENERGY_STORAGE_METER = 2; //储能表-电池表
    int PV_METER = 3; //pv-总pv表
    int ATS_METER = 4; //ATS 表
    int DIRECT_GRID_METER = 5; //直连并网表-电网 表
    int DIRECT_PV_METER = 6; //直连pv表-pv 表
    int PV_ANTI_METER = 7;
    int SEC_METER = 8; //sec表
}
