/*
 * Chooses handlers: "upgrade_version" maps to H1UpgradeVersionDMethod and every other key is left
 * to BaseDiagnosisMaster. The real-data choice matches As1DiagnosisMaster and switches on
 * param.isEmsDiagnosis().
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.h1.H1UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2EmsRealData;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2RealData;

public class H1DiagnosisMaster extends BaseDiagnosisMaster {
    public H1DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Matching is exact and case-sensitive, and a null mainKey throws NullPointerException.
        switch (mainKey) {
            case "upgrade_version"://在线检测项(升级版本)
                return new H1UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // True selects Hs2EmsRealData and false selects Hs2RealData, and a new object is created
        // on each call.
        if (param.isEmsDiagnosis()) {
            return new Hs2EmsRealData(param);
        }
        return new Hs2RealData(param);
    }
}
