/*
 * Maps diagnosis keys for this device family onto its own method classes, each built with the
 * inherited param. Unlike the other masters, each listed key has its own class, with no shared
 * cases. Unknown keys go to BaseDiagnosisMaster, and real data always comes from
 * Sec_cSystemRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cDMethod;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cMeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cSystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cUpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.sec_c.Sec_cVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Sec_cSystemRealData;

public class Sec_cDiagnosisMaster extends BaseDiagnosisMaster {

    public Sec_cDiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        // The matched keys are "21", "22", "24", "25" and "upgrade_version". A null key throws
        // NullPointerException in the String switch.
        switch (key) {
            case "21":
                return new Sec_cDMethod(param);
            case "22":
                return new Sec_cVersionDMethod(param);
            case "24":
                return new Sec_cMeterDMethod(param);
            case "25":
                return new Sec_cSystemDMethod(param);
            case "upgrade_version":
                return new Sec_cUpgradeVersionDMethod(param);
            default:
                // Every other key, including "23", is passed to the base master unchanged.
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Returns a new Sec_cSystemRealData each call, so a caller gets no shared state across
        // calls.
        return new Sec_cSystemRealData(param);
    }
}
