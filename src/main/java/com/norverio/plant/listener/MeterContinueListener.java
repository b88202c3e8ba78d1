/*
 * Callback for a diagnosis prompt: either end the diagnosis or continue it.
 */
package com.norverio.plant.listener;

public interface MeterContinueListener {

    void onEndDiagnosis();

    void onContinue();

}
