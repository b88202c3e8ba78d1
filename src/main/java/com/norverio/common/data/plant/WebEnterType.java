/*
 * Source-only annotation holding int constants for web entry types.
 */
package com.norverio.common.data.plant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WebEnterType {

    //AI故障指引
    int AI_HELP = 1;

}
