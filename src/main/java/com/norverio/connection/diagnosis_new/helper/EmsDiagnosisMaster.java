/*
 * Maps EMS main keys to the ems package's diagnosis methods: keys "11", "12", "14", "15", "16",
 * "1012" and "upgrade_version" each get their own class, and anything else is passed to
 * BaseDiagnosisMaster. Real data always comes from EmsSystemRealData, built from the same
 * inherited param as the chosen method.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsEcologicalEquipmentDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsParallelDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsSystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsUpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.EmsSystemRealData;

public class EmsDiagnosisMaster extends BaseDiagnosisMaster {
    public EmsDiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // String matching is exact and case-sensitive, and a null mainKey throws
        // NullPointerException. Keys such as "1" to "8", which other masters use, are not listed
        // here, so they reach the base class.
        switch (mainKey) {
            case "11"://EMS离线检测
                return new EmsDMethod(param);
            case "12"://EMS版本检测
                return new EmsVersionDMethod(param);
            case "14"://生态设备检测
                return new EmsEcologicalEquipmentDMethod(param);
            case "15"://EMS电表检测
                return new EmsMeterDMethod(param);
            case "16"://EMS系统检测
                return new EmsSystemDMethod(param);
            case "1012"://并机
                // Among these masters only this one lists "1012"; EmanagerDiagnosisMaster shares
                // several of its keys but not this one.
                return new EmsParallelDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new EmsUpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        return new EmsSystemRealData(param);
    }
}
