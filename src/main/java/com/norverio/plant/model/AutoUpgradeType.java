/*
 * Lint-checked string keys for automatic upgrade state; the values are camelCase literals, so a
 * comparison must match exactly, e.g. "upgrading" but not "UPGRADING".
 */
package com.norverio.plant.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({AutoUpgradeType.NEED_UPGRADE,AutoUpgradeType.UPGRADING,AutoUpgradeType.UPGRADE_ERROR,AutoUpgradeType.CAN_RETRY_UPGRADE})
public @interface AutoUpgradeType {
    String NEED_UPGRADE = "needUpgrade"; //需要升级
    String UPGRADING = "upgrading"; //升级中
    String UPGRADE_ERROR = "upgradeError"; //错误升级种类
    String CAN_RETRY_UPGRADE = "canRetryUpgrade"; //可重试
}
