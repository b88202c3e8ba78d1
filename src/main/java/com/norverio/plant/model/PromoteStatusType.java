/*
 * Integer review outcomes for a promotion, 0 to 2, where 0 means still under review; lint-checked
 * at source level only.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({PromoteStatusType.UNDER_REVIEW,PromoteStatusType.PASS,PromoteStatusType.FAIL})
public @interface PromoteStatusType {
    int UNDER_REVIEW = 0; //审核中
    int PASS = 1; //审核通过
    int FAIL = 2; //审核不通过
}
