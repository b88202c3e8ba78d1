/*
 * Source-retained int annotation that restricts annotated values to FORMULA_1 (1) or FORMULA_2 (2)
 * under Android lint checks.
 */
package com.norverio.energy.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({FormulaType.FORMULA_1, FormulaType.FORMULA_2})
@Retention(RetentionPolicy.SOURCE)
public @interface FormulaType {
    int FORMULA_1 = 1;
    int FORMULA_2 = 2;
}
