/*
 * A source-retained annotation holding time-filter constants 0 to 4, plus TYPE_ALL as the
 * no-filter value.
 */
package com.norverio.module.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络卡时间筛选类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetworkCardTimeType {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;

    /**
     * -1:所有.
     */
    int TYPE_ALL = -1;
}
