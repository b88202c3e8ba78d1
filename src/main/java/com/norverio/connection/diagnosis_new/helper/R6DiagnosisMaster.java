/*
 * Maps diagnosis keys for this device family onto method objects, each built with the inherited
 * param. Three method classes each answer to two keys, and the version and upgrade checks reuse
 * the C6 classes. Keys not listed go to BaseDiagnosisMaster, and real data always comes from
 * R6EmsRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.c6.C6UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6VersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.r6.R6OtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.r6.R6PvDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.R6EmsRealData;

public class R6DiagnosisMaster extends BaseDiagnosisMaster {

    public R6DiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        switch (key) {
            // "12" falls through to "22", so both give a C6VersionDMethod. The pairs "1008"/"2007"
            // and "1011"/"2009" share their classes the same way.
            case "12":
            case "22":
                return new C6VersionDMethod(param);
            case "1008":
            case "2007":
                return new R6PvDMethod(param);
            case "1011":
            case "2009":
                return new R6OtherErrorDMethod(param);
            case "upgrade_version":
                return new C6UpgradeVersionDMethod(param);
            default:
                // Unmatched keys are resolved by the base master, so each subclass lists only the
                // keys it handles differently.
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Returns a new R6EmsRealData on every call and never null.
        return new R6EmsRealData(param);
    }
}
