/*
 * Source-retained int annotation that limits annotated values to EXPENSES (1) or SUBSIDY (2),
 * checked by Android lint.
 */
package com.norverio.energy.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({CostDirectionType.EXPENSES, CostDirectionType.SUBSIDY})
@Retention(RetentionPolicy.SOURCE)
public @interface CostDirectionType {
    int EXPENSES = 1;
    int SUBSIDY = 2;
}
