package com.norverio.connection.net.view;

import com.norverio.connection.net.response.GetGridParaResponse;

/**
 * Callbacks of reading the safety list and reading and saving the grid parameters.
 */
public interface NetGridConParamView extends IView {

    void getGridParamFailed(String errMsg);

    void getGridParamStart();

    void getGridParamSuccess(GetGridParaResponse.GridPara responseBean);

    void getSafetyListFailed(String errMsg);

    void getSafetyListStart();

    void getSafetyListSuccess(Object bean);

    void gridParaSettingFailed(String errMsrg);

    void gridParaSettingStart();

    void gridParaSettingSuccess();
}
