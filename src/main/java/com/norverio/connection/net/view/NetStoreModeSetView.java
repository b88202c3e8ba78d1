package com.norverio.connection.net.view;

import com.norverio.connection.net.response.ExpertModeParamResponse;

/**
 * Callbacks of reading and saving the work mode parameters.
 */
public interface NetStoreModeSetView extends IView {

    void findModelTaskFailed(String failed);

    void findModelTaskStart();

    void findModelTaskSuccess(ExpertModeParamResponse.ModeParam modeParam);

    void saveModelFailed(String failed);

    void saveModelStart();

    void saveModelSuccess();
}
