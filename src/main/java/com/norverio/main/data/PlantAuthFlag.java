/*
 * Two-value int flag, 0 or 1. Retention is source only, so lint checks annotated ints and nothing
 * remains after compiling.
 */
package com.norverio.main.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电站权限标识
 *
 */
@IntDef({PlantAuthFlag.FLAG_NO, PlantAuthFlag.FLAG_YES})
@Retention(RetentionPolicy.SOURCE)
public @interface PlantAuthFlag {

    int FLAG_NO = 0;

    int FLAG_YES = 1;
}
