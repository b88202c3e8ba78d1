/*
 * Callbacks for reading and saving the protection parameters, with one start, success and failure
 * method per operation. Only the read returns data.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.ExpertProtectionResponse;

/**
 * Callbacks of reading and saving the protection parameters.
 */
public interface NetGridProtectParamView extends IView {

    void findProtectionTaskFailed(String message);

    void findProtectionTaskStart();

    void findProtectionTaskSuccess(ExpertProtectionResponse.ProtectionParam protectionParam);

    void saveProtectionFailed(String message);

    void saveProtectionStart();

    void saveProtectionSuccess();
}
