/*
 * Immutable bundle of the main key, sub key, detail keys and DiagnosisParam for one diagnosis
 * request.
 */
package com.norverio.connection.diagnosis_new.data.task;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisTask {
    private final DiagnosisParam diagnosisParam;
    private final String mainKey;
    private final String subKey;
    /**
     * The constructor stores the caller's list reference without copying it, so later changes the
     * caller makes show through getKeyDetail.
     */
    private final List<String> keyDetail;


    public DiagnosisTask(String mainKey, String subKey, List<String> keyDetail,
                         DiagnosisParam diagnosisParam) {
        this.mainKey = mainKey;
        this.subKey = subKey;
        this.diagnosisParam = diagnosisParam;
        this.keyDetail = keyDetail;
    }


    /**
     * Returns a fresh one-element list on each call, and a null subKey gives [null] rather than an
     * empty list.
     */
    public List<String> getKeyList() {
        List<String> list = new ArrayList<>();
        list.add(subKey);
        return list;
    }

    public DiagnosisParam getDiagnosisParam() {
        return diagnosisParam;
    }

    public String getMainKey() {
        return mainKey;
    }

    public List<String> getKeyDetail() {
        return keyDetail;
    }
}
