/*
 * Source-only string constants for the two grid-state condition codes, kept as strings rather than
 * ints.
 */
package com.norverio.smart_socket.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConditionGridType {
    String TYPE_2 = "2"; //电网条件类型：有电
    String TYPE_3 = "3"; //电网条件类型：断电
}
