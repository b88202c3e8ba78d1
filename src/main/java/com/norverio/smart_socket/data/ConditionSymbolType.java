/*
 * Source-only string codes for the comparison a condition applies to a value, plus two codes that
 * give the sign of a direction instead of a comparison.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionSymbolType {
    String SYMBOL_GT = "gt"; //大于
    String SYMBOL_GTE = "gte"; //大于等于
    String SYMBOL_EQ = "eq"; //等于
    String SYMBOL_LTE = "lte"; //小于等于
    String SYMBOL_LT = "lt"; //小于
    String SYMBOL_NE = "ne"; //不等于
    String SYMBOL_FORWARD = "forward"; //正表示
    String SYMBOL_BACKWARD = "backward"; //负表示
}
