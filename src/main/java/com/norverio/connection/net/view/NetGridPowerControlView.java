/*
 * Callbacks for reading and saving the power regulation parameters. Each operation has its own
 * start, success and failure method, and only the read returns a RegulationParam.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.ExpertRegulationResponse;

/**
 * Callbacks of reading and saving the power regulation parameters.
 */
public interface NetGridPowerControlView extends IView {

    void findPowerRegulationTaskStart();

    void findPowerRegulationTaskSuccess(ExpertRegulationResponse.RegulationParam param);

    void findPowerRegulationTaskfailed(String msg);

    void savePowerRegulationFailed(String msg);

    void savePowerRegulationStart();

    void savePowerRegulationSuccess();
}
