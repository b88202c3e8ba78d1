/*
 * Maps diagnosis main keys to handler classes: keys "1" to "8" select generic or
 * AsiaAfrica-specific check methods, "upgrade_version" selects UpgradeVersionDMethod, and any
 * other key is passed to BaseDiagnosisMaster. Each handler and the AsiaAfricaRealData source is a
 * new object built from the same inherited param.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.GridDMethod;
import com.norverio.connection.diagnosis_new.data.method.NetworkDMethod;
import com.norverio.connection.diagnosis_new.data.method.PvDMethod;
import com.norverio.connection.diagnosis_new.data.method.SystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.VersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.asia_africa.AsiaAfricaBatteryDMethod;
import com.norverio.connection.diagnosis_new.data.method.asia_africa.AsiaAfricaEcologicalEquipmentDMethod;
import com.norverio.connection.diagnosis_new.data.method.asia_africa.AsiaAfricaMeterDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.AsiaAfricaRealData;

public class AsiaAfricaDiagnosisMaster extends BaseDiagnosisMaster {

    public AsiaAfricaDiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Keys are compared as exact strings, so "01" or " 1" would not match "1" and would go to
        // the base class. A null mainKey throws NullPointerException.
        switch (mainKey) {
            case "1"://网络
                return new NetworkDMethod(param);
            case "2":
                return new VersionDMethod(param);
            case "3"://电网
                return new GridDMethod(param);
            case "4":
                // Keys "4", "5" and "8" pick AsiaAfrica-specific classes, while keys "1", "2",
                // "3", "6" and "7" reuse the generic methods that Hs2DiagnosisMaster also uses for
                // the same keys.
                return new AsiaAfricaBatteryDMethod(param);
            case "5"://电表
                return new AsiaAfricaMeterDMethod(param);
            case "6":
                return new PvDMethod(param);
            case "7"://系统
                return new SystemDMethod(param);
            case "8":
                return new AsiaAfricaEcologicalEquipmentDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        return new AsiaAfricaRealData(param);
    }
}
