/*
 * Five consecutive int codes, 0 to 4, for AI saving check actions; lint uses the @IntDef to flag
 * other ints where a value is annotated.
 */
package com.norverio.common.data.plant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AiSavingCheckType.CLOSE,
        AiSavingCheckType.OPEN,
        AiSavingCheckType.CHECK_RETEST,
        AiSavingCheckType.CONFIG_RESET,
        AiSavingCheckType.STATUS_RECHECK})
@Retention(RetentionPolicy.SOURCE)
public @interface AiSavingCheckType {
    int CLOSE = 0;
    int OPEN = 1;
    int CHECK_RETEST = 2;
    int CONFIG_RESET = 3;
    int STATUS_RECHECK = 4;
}
