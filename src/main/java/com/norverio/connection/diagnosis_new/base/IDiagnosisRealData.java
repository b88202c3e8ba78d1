package com.norverio.connection.diagnosis_new.base;

/**
 * Receives the real-time data once a read has ended (also after an error or timeout, with what
 * was read so far).
 */
public interface IDiagnosisRealData {
    void onData(RealDataBean realDataBean);
}
