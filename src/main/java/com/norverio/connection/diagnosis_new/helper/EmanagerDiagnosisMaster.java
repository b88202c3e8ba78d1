/*
 * Maps Emanager main keys to diagnosis methods, mostly reusing EMS classes. Only keys "11" and
 * "14" get Emanager-specific classes, while "12", "15", "16" and "upgrade_version" share the
 * classes EmsDiagnosisMaster uses for the same keys. Other keys go to BaseDiagnosisMaster, and
 * real data comes from EmsSystemRealData, as in EmsDiagnosisMaster.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.emanager.EmanagerDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.EmanagerEcologicalEquipmentDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsMeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsSystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsUpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.EmsSystemRealData;

public class EmanagerDiagnosisMaster extends BaseDiagnosisMaster {


    public EmanagerDiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Matching is exact and case-sensitive, and a null mainKey throws NullPointerException.
        // Key "1012", which EmsDiagnosisMaster maps to EmsParallelDMethod, is absent here and so
        // reaches the base class.
        switch (mainKey) {
            case "11"://Emanager离线检测
                return new EmanagerDMethod(param);
            case "12"://EMS版本检测
                return new EmsVersionDMethod(param);
            case "15"://EMS电表检测
                return new EmsMeterDMethod(param);
            case "16"://EMS系统检测
                return new EmsSystemDMethod(param);
            case "14"://生态设备检测
                return new EmanagerEcologicalEquipmentDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new EmsUpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // A new instance is built on each call with the inherited param.
        return new EmsSystemRealData(param);
    }
}
