package com.norverio.connection.diagnosis_new.base;

import com.norverio.connection.diagnosis_new.data.DiagnosisParam;

/**
 * Maps the diagnosis item keys of one device family to their methods, and names the method that
 * reads the family's real-time data. A key the family does not know gives no method.
 */
public abstract class BaseDiagnosisMaster {

    protected final DiagnosisParam param;

    public BaseDiagnosisMaster(DiagnosisParam param) {
        this.param = param;
    }

    /**
     * The method of a diagnosis item, or null for a key this family does not check.
     */
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        return null;
    }

    /**
     * The real-time data reader, or null when the family has none.
     */
    public BaseRealDataMethod getRealDataMethod() {
        return null;
    }

    /**
     * A package of the key and its method, or null for an unknown key.
     */
    public DiagnosisPackage createDiagnosisPackage(String key) {
        BaseDiagnosisMethod method = getDiagnosisMethod(key);
        if (method == null) {
            return null;
        }
        DiagnosisPackage diagnosisPackage = new DiagnosisPackage(param.deviceTypeCode, key);
        diagnosisPackage.method = method;
        return diagnosisPackage;
    }
}
