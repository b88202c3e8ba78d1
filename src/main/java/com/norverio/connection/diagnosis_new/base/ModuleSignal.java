/*
 * Integer signal levels under a source-only annotation. Values run from 0 to 6, and 5 is not
 * defined.
 */
package com.norverio.connection.diagnosis_new.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModuleSignal {

    int NO_NETWORK = 0;//无网络
    int EXCELLENT = 1;//优秀
    int GOOD = 2;//好
    int AVERAGE = 3;//一般
    int POOR = 4;//差
    int NORMAL = 6;//正常

}
