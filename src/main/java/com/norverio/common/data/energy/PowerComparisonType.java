package com.norverio.common.data.energy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电价对比类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PowerComparisonType {
    /**
     * 动态电价&分时电价对比
     */
    int COMPARISON_TYPE1 = 1;
    /**
     * 动态电价&固定电价对比
     */
    int COMPARISON_TYPE2 = 2;
    /**
     * 动态电价&峰谷电价对比
     */
    int COMPARISON_TYPE3 = 3;
    /**
     * 分时电价&固定电价对比
     */
    int COMPARISON_TYPE4 = 4;
    /**
     * 分时电价&峰谷电价对比
     */
    int COMPARISON_TYPE5 = 5;
    /**
     * 固定电价&峰谷电价对比
     */
    int COMPARISON_TYPE6 = 6;
}
