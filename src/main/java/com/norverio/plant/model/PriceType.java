/*
 * String identifiers for the electricity price scheme, restricted by lint only.
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//FIXED:固定电价, TIME-BASED:分时电价, DYNAMIC_PRICE:动态电价（根据电网分时电价，结合自定义配置和导入 的 导入文件 分时电价，生成 动态电价执行表，从而进行执行）
@StringDef({PriceType.FIXED, PriceType.TIME_SHARING, PriceType.DYNAMIC_PRICE})
@Retention(RetentionPolicy.SOURCE)
public @interface PriceType {
    String FIXED = "FIXED";
    // The stored value is "TIME-BASED" with a hyphen, not the constant's name, so parsing must
    // compare against this literal.
    String TIME_SHARING = "TIME-BASED";
    String DYNAMIC_PRICE = "DYNAMIC_PRICE";
}
