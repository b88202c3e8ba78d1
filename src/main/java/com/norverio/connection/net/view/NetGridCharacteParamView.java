/*
 * Callbacks for reading and saving the characteristic parameters. Each operation has its own
 * start, success and failure, and only the read's success carries data.
 */
package com.norverio.connection.net.view;

import com.norverio.connection.net.response.ExpertFeatureResponse;

/**
 * Callbacks of reading and saving the characteristic parameters.
 */
public interface NetGridCharacteParamView extends IView {

    void findCharacterTaskFailed(String msg);

    void findCharacterTaskStart();

    void findCharacterTaskSuccess(ExpertFeatureResponse.FeatureParam featureParam);

    void saveCharacterFailed(String msg);

    void saveCharacterStart();

    /**
     * The save's success carries no data, only that the save went through.
     */
    void saveCharacterSuccess();
}
