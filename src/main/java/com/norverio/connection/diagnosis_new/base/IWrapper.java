package com.norverio.connection.diagnosis_new.base;

/**
 * Told when a wrapper's flow (diagnosis or real-data read) has ended.
 */
public interface IWrapper {
    void onFinish();
}
