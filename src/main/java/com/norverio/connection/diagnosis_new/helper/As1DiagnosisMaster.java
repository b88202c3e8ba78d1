/*
 * Chooses handlers: "upgrade_version" maps to As1UpgradeVersionDMethod and every other key falls
 * to BaseDiagnosisMaster. Real data depends on param.isEmsDiagnosis(), which picks between the two
 * Hs2 real-data classes.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.as1.As1UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2EmsRealData;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2RealData;

public class As1DiagnosisMaster extends BaseDiagnosisMaster {
    public As1DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Matching is exact and case-sensitive, and a null mainKey throws NullPointerException.
        switch (mainKey) {
            case "upgrade_version"://在线检测项(升级版本)
                return new As1UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // When this is true the EMS variant Hs2EmsRealData is used, otherwise Hs2RealData, and a
        // fresh object is built on each call.
        if (param.isEmsDiagnosis()) {
            return new Hs2EmsRealData(param);
        }
        return new Hs2RealData(param);
    }
}
