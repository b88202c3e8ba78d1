/*
 * Maps C6 main keys to C6-specific diagnosis methods. Only "12", "1008", "1010", "1011" and
 * "upgrade_version" are handled here, and every other key, including the single-digit ones other
 * masters use, falls through to BaseDiagnosisMaster. Real data always comes from C6EmsRealData,
 * with no check of param.isEmsDiagnosis().
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.c6.C6GridDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6OtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6PvDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.c6.C6VersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.C6EmsRealData;

public class C6DiagnosisMaster extends BaseDiagnosisMaster {


    public C6DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Matching is exact and case-sensitive, and a null key throws NullPointerException. Key
        // "1009", which Hs2DiagnosisMaster maps to BatteryDMethod, is not listed here, so it
        // reaches the base class.
        switch (mainKey) {
            case "12":
                return new C6VersionDMethod(param);
            case "1011"://内部通讯故障
                return new C6OtherErrorDMethod(param);
            case "1010"://离网检测
                return new C6GridDMethod(param);
            case "1008"://逆变检测
                return new C6PvDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new C6UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Built anew on each call with the inherited param.
        return new C6EmsRealData(param);
    }
}
