/*
 * Int codes 0 to 2 for the kind of AI guide, restricted by lint through a source-only @IntDef.
 */
package com.norverio.common.data.plant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AiGuideType.NORMAL_OPEN,
        AiGuideType.RESET,
        AiGuideType.CHARGING_AI})
@Retention(RetentionPolicy.SOURCE)
public @interface AiGuideType {
    int NORMAL_OPEN = 0;
    int RESET = 1;
    int CHARGING_AI = 2;
}
