/*
 * Source-retained int annotation that limits values to PRICE_ONLY (0) or PRICE_AND_TIME (1).
 */
package com.norverio.energy.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({PriceSettingType.PRICE_ONLY, PriceSettingType.PRICE_AND_TIME})
@Retention(RetentionPolicy.SOURCE)
public @interface PriceSettingType {
    //仅设置电价
    int PRICE_ONLY = 0;
    //设置电价和时间段
    int PRICE_AND_TIME = 1;
}
