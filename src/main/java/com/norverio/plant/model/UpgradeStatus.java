/*
 * Integer inverter upgrade states numbered 0 to 6, with constant names that carry only the number,
 * so each meaning comes from the class comment.
 */
package com.norverio.plant.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 逆变器升级状态,0：未升级，1-已升级当前最新版本,2-需要升级,3-需要上位机升级，4-下载包传输中,5-升级中，6-升级失败
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({UpgradeStatus.UPGRADE_STATUS_0,UpgradeStatus.UPGRADE_STATUS_1,UpgradeStatus.UPGRADE_STATUS_2,UpgradeStatus.UPGRADE_STATUS_3,UpgradeStatus.UPGRADE_STATUS_4,UpgradeStatus.UPGRADE_STATUS_5,UpgradeStatus.UPGRADE_STATUS_6})
public @interface UpgradeStatus {
    // Values run contiguously, so a range test such as status >= 4 covers codes 4, 5 and 6
    // together.
    int UPGRADE_STATUS_0 = 0;
    int UPGRADE_STATUS_1 = 1;
    int UPGRADE_STATUS_2 = 2;
    int UPGRADE_STATUS_3 = 3;
    int UPGRADE_STATUS_4 = 4;
    int UPGRADE_STATUS_5 = 5;
    int UPGRADE_STATUS_6 = 6;
}
