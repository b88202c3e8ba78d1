/*
 * Maps diagnosis item keys to method objects for this device family and picks its real-data
 * source. getDiagnosisMethod switches on the key string and builds a new method each call, passing
 * the inherited param. Some method classes answer to two keys, and keys not listed here fall back
 * to BaseDiagnosisMaster. getRealDataMethod reads the EMS flag on the same param to pick between
 * two real-data classes.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.GridDMethod;
import com.norverio.connection.diagnosis_new.data.method.LoadDMethod;
import com.norverio.connection.diagnosis_new.data.method.MeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.NetworkDMethod;
import com.norverio.connection.diagnosis_new.data.method.PvDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs2.Hs2EmsOtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs3.Hs3EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3BatteryDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3SystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3VersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2RealData;
import com.norverio.connection.diagnosis_new.data.real_data.Hs3EmsRealData;

public class Hs3DiagnosisMaster extends BaseDiagnosisMaster {

    public Hs3DiagnosisMaster(DiagnosisParam param) {
        super(param);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String key) {
        // A String switch compares with equals, so a null key throws NullPointerException before
        // any case is tried. Every call builds a fresh object, so no state is kept between
        // lookups.
        switch (key) {
            case "1":
                return new NetworkDMethod(param);
            case "2":
                return new Hs3VersionDMethod(param);
            case "3":
            // Falls through from "3", so both "3" and "1010" give a GridDMethod. The pairs
            // "4"/"1009" and "6"/"1008" below work the same way.
            case "1010":
                return new GridDMethod(param);
            case "4":
            case "1009":
                return new Hs3BatteryDMethod(param);
            case "5":
                return new MeterDMethod(param);
            case "6":
            case "1008":
                return new PvDMethod(param);
            case "7":
                return new Hs3SystemDMethod(param);
            case "12":
                return new Hs3EmsVersionDMethod(param);
            case "pppp":
                return new LoadDMethod(param);
            case "1011":
                return new Hs2EmsOtherErrorDMethod(param);
            case "upgrade_version":
                return new Hs3UpgradeVersionDMethod(param);
            default:
                // Unknown keys go to the base master, which can serve keys shared by all device
                // families.
                return super.getDiagnosisMethod(key);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // When param reports an EMS diagnosis this returns Hs3EmsRealData, otherwise Hs2RealData,
        // and both get the same param.
        return param.isEmsDiagnosis() ? new Hs3EmsRealData(param) : new Hs2RealData(param);
    }
}
