/*
 * A source-retained annotation that groups four int constants, 0 to 3, for card data types.
 */
package com.norverio.module.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络卡数据类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetworkCardDataType {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
}
