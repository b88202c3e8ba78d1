/*
 * Integer diagnostic states, checked by lint only since retention is SOURCE.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 诊断状态（0默认，需要诊断，1正常，2异常，3诊断异常，4无需诊断，5获取失败,6离线）
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({DiagnosticStatus.CHECKING, DiagnosticStatus.DEFAULT, DiagnosticStatus.NORMAL, DiagnosticStatus.EXCEPTION, DiagnosticStatus.CHECK_EXCEPTION, DiagnosticStatus.NO_CHECK,DiagnosticStatus.NET_EXCEPTION,DiagnosticStatus.OFF_LINE})
public @interface DiagnosticStatus {
    // CHECKING sits at -1, outside the 0 to 6 range the class comment lists, so a test such as
    // status >= DEFAULT excludes an in-progress check.
    int CHECKING = -1;
    int DEFAULT = 0;
    int NORMAL = 1;
    int EXCEPTION = 2;
    int CHECK_EXCEPTION = 3;
    int NO_CHECK = 4;
    int NET_EXCEPTION = 5;
    int OFF_LINE = 6;
}
