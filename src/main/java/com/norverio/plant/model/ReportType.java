/*
 * Integer codes for filtering reports by kind; source retention means lint alone restricts values.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ReportType.ALL,ReportType.NORMAL,ReportType.ERROR})
public @interface ReportType {
    int ALL = 0;
    int NORMAL = 1;
    int ERROR = 2;
}
