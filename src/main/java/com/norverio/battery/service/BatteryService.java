/*
 * Gives other modules the battery-type label through IBatteryService. init stores the Context and
 * getBatteryString passes it with the code to BatteryUtils.getBatteryType, so init must run before
 * any lookup of code 1 or 2.
 */
package com.norverio.battery.service;

import android.content.Context;

import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.route.service.IBatteryService;

/**
 * Battery texts for other parts, at /battery/BatteryService.
 */
public class BatteryService implements IBatteryService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public String getBatteryString(int batType) {
        return BatteryUtils.getBatteryType(context, batType);
    }
}
