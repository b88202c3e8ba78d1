/*
 * Three integer network type codes, 1 to 3, grouped under a source-only annotation.
 */
package com.norverio.connection.diagnosis_new.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NetworkType {

    int TYPE_ETH = 1;//以太网
    int TYPE_WIFI = 2;//WiFi
    int TYPE_4G = 3;//4G
}
