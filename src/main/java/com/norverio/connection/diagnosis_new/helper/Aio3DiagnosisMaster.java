/*
 * Chooses diagnosis and real-data handlers: only the "upgrade_version" key gets its own Sec_c
 * method, every other key is left to BaseDiagnosisMaster, and real data always comes from
 * Sec_cSystemRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cUpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Sec_cSystemRealData;

public class Aio3DiagnosisMaster extends BaseDiagnosisMaster {
    public Aio3DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // The String switch matches exact text case-sensitively, and a null mainKey throws
        // NullPointerException before any case runs.
        switch (mainKey) {
            case "upgrade_version"://在线检测项(升级版本)
                return new Sec_cUpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // A new instance is built on each call with the inherited param.
        return new Sec_cSystemRealData(param);
    }
}
