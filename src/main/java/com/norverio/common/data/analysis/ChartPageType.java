package com.norverio.common.data.analysis;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only: it checks int arguments at compile time, and NORMAL matches an unset int's 0.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChartPageType {

    /** analysis chart data */
    int ANALYSIS_PAGE = 1;
    /** inverter-dayChart data */
    int DETAIL_PAGE = 2;
    /** default data */
    int NORMAL = 0;
}
