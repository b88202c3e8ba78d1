/*
 * Callbacks for reading and saving the battery parameters, with one start, success and failure
 * method per operation. Only the read returns data.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.ExpertBatteryResponse;

/**
 * Callbacks of reading and saving the battery parameters.
 */
public interface NetGridPowerParamView extends IView {

    void findPowerBatteryTaskFailed(String failedMsg);

    void findPowerBatteryTaskStart();

    void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery data);

    void savePowerBatteryFailed(String failedMsg);

    void savePowerBatteryStart();

    void savePowerBatterySuccess();
}
