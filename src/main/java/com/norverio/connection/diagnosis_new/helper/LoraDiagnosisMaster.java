/*
 * Overrides only the "upgrade_version" key, answering it with M2UpgradeVersionDMethod built from
 * the inherited param, and sends every other key to BaseDiagnosisMaster. No real-data method is
 * offered.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.m2.M2UpgradeVersionDMethod;

public class LoraDiagnosisMaster extends BaseDiagnosisMaster {

    public LoraDiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        switch (key) {
            case "upgrade_version":
                return new M2UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Always null, so any caller that reads real data through this master must check for null
        // first.
        return null;
    }
}
