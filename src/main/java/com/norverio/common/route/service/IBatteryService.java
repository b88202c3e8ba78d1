package com.norverio.common.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Battery texts, provided by the battery part at /battery/BatteryService.
 */
public interface IBatteryService extends IProvider {

    /**
     * Display name of a battery type code.
     */
    String getBatteryString(int batType);
}
