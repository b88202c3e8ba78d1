/*
 * Maps diagnosis keys for this device family onto method objects, each built with the inherited
 * param. The PV and other-error checks use this family's own classes, while version and upgrade
 * reuse the C6 classes. Each of those first three classes answers to two keys. Keys not listed go
 * to BaseDiagnosisMaster, and real data always comes from R6StorageEmsRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.c6.C6UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6VersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.r6_storeage.R6StorageOtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.r6_storeage.R6StoragePvDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.R6StorageEmsRealData;

public class R6StorageDiagnosisMaster extends BaseDiagnosisMaster {

    public R6StorageDiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        switch (key) {
            // "12" falls through to "22", so both give a C6VersionDMethod. Likewise "1008" and
            // "2007" share the PV class, and "1011" and "2009" share the other-error class.
            case "12":
            case "22":
                return new C6VersionDMethod(param);
            case "1008":
            case "2007":
                return new R6StoragePvDMethod(param);
            case "1011":
            case "2009":
                return new R6StorageOtherErrorDMethod(param);
            case "upgrade_version":
                return new C6UpgradeVersionDMethod(param);
            default:
                // Keys without a case here, for example "1", are handled by the base master.
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Builds a new R6StorageEmsRealData on each call and never returns null.
        return new R6StorageEmsRealData(param);
    }
}
