/*
 * Maps diagnosis keys for this device family onto method objects, each built with the inherited
 * param. Three method classes each answer to two keys, and "upgrade_version" uses the C6 upgrade
 * check. Keys not listed go to BaseDiagnosisMaster, and real data always comes from R5EmsRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.c6.C6UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6VersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.r5.R5OtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.r5.R5PvDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.R5EmsRealData;

public class R5DiagnosisMaster extends BaseDiagnosisMaster {

    public R5DiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        switch (key) {
            // "12" falls through to "22", so both keys give a C6VersionDMethod. The same
            // fall-through pairs "1008" with "2007" and "1011" with "2009".
            case "12":
            case "22":
                return new C6VersionDMethod(param);
            case "1008":
            case "2007":
                return new R5PvDMethod(param);
            case "1011":
            case "2009":
                return new R5OtherErrorDMethod(param);
            case "upgrade_version":
                return new C6UpgradeVersionDMethod(param);
            default:
                // Any key not matched above, such as "1", is resolved by the base master.
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // A new R5EmsRealData is built on each call, whatever param holds.
        return new R5EmsRealData(param);
    }
}
