/*
 * String names of third-party brands; casing differs between constants, e.g. "phnix" is lower-case
 * but "Shelly" is capitalised, so equals comparisons must match each literal exactly.
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//第三方品牌“phnix”,"myenergi","Shelly","Gnetek","Fonrich"
@Retention(RetentionPolicy.SOURCE)
@StringDef({ThirdBrandType.PHNIX,ThirdBrandType.MYENERGI,ThirdBrandType.SHELLY,ThirdBrandType.GNETEK,ThirdBrandType.FONRICH})
public @interface ThirdBrandType {
    String PHNIX = "phnix";
    String MYENERGI = "myenergi";
    String SHELLY = "Shelly";
    String GNETEK = "Gnetek";
    String FONRICH = "Fonrich";
}
