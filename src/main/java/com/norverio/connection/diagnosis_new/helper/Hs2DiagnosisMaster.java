/*
 * Maps Hs2 main keys to diagnosis methods, mostly the generic classes in the method package, and
 * picks real data by the EMS flag. Several keys share one case so two codes build the same class:
 * "3" with "1010", "4" with "1009", and "6" with "1008". Only the "12" and "1011" keys use
 * Hs2-specific classes from the emanager package, and unmatched keys fall to BaseDiagnosisMaster.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.BatteryDMethod;
import com.norverio.connection.diagnosis_new.data.method.GridDMethod;
import com.norverio.connection.diagnosis_new.data.method.LoadDMethod;
import com.norverio.connection.diagnosis_new.data.method.MeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.NetworkDMethod;
import com.norverio.connection.diagnosis_new.data.method.PvDMethod;
import com.norverio.connection.diagnosis_new.data.method.SystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.VersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs2.Hs2EmsOtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs2.Hs2EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2EmsRealData;
import com.norverio.connection.diagnosis_new.data.real_data.Hs2RealData;

public class Hs2DiagnosisMaster extends BaseDiagnosisMaster {
    public Hs2DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // The String match is exact and case-sensitive, and a null mainKey throws
        // NullPointerException.
        switch (mainKey) {
            case "1"://网络
                return new NetworkDMethod(param);
            case "2":
                return new VersionDMethod(param);
            case "3"://电网
            case "1010"://离网检测
                return new GridDMethod(param);
            case "4"://电池
            case "1009":
                return new BatteryDMethod(param);
            case "5"://电表
                return new MeterDMethod(param);
            case "6":
            case "1008"://逆变检测
                return new PvDMethod(param);
            case "7"://系统
                return new SystemDMethod(param);
            // Key "2" gives VersionDMethod while "12" gives Hs2EmsVersionDMethod, so the two
            // version keys map to separate classes.
            case "12"://主机版本
                return new Hs2EmsVersionDMethod(param);
            case "1011"://内部通讯故障
                return new Hs2EmsOtherErrorDMethod(param);
            // "pppp" is matched literally, and it is the only key here that builds LoadDMethod.
            case "pppp"://负载检测
                return new LoadDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                // UpgradeVersionDMethod is the generic class that AsiaAfricaDiagnosisMaster also
                // uses.
                return new UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // True selects Hs2EmsRealData, otherwise Hs2RealData; H1DiagnosisMaster and
        // As1DiagnosisMaster make this exact choice too.
        if (param.isEmsDiagnosis()) {
            return new Hs2EmsRealData(param);
        }
        return new Hs2RealData(param);
    }
}
