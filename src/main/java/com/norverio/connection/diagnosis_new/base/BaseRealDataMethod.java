package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;

/**
 * Reads a device's real-time values into its cache T and copies them into a RealDataBean for
 * the diagnosis screens.
 */
public abstract class BaseRealDataMethod<T> extends BaseMethod<T> {

    public BaseRealDataMethod(DiagnosisParam param) {
        super(param);
    }

    /**
     * Copies the cached values into the bean shown on screen.
     */
    protected abstract void setRealData(RealDataBean realData);
}
