/*
 * Restricts annotated ints to 1 or 2. Lint does the check only, because the annotation is kept in
 * source alone.
 */
package com.norverio.main.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 电站权限类型
 *
 */
@IntDef({PlantAuthType.INSTALLER, PlantAuthType.DEVELOPER})
@Retention(RetentionPolicy.SOURCE)
public @interface PlantAuthType {

    int INSTALLER = 1;

    int DEVELOPER = 2;

}
