/*
 * Source-only string operators that say whether every condition must hold ("&") or any one is
 * enough ("|").
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionStatusType {
    String TYPE_AND = "&"; //条件满足类型：且
    String TYPE_OR = "|"; //条件满足类型：或
}
