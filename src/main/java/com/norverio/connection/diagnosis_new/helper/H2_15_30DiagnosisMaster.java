/*
 * Maps H2_15_30 main keys to diagnosis methods and picks a real-data source by the EMS flag. The
 * key table has the same shape and paired keys as Hs2DiagnosisMaster. It swaps in
 * H2_15_30BatteryDMethod for the battery keys, Hs3VersionDMethod for "2", Hs3EmsVersionDMethod for
 * "12" and Hs3UpgradeVersionDMethod for "upgrade_version". Unmatched keys go to
 * BaseDiagnosisMaster.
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
import com.norverio.connection.diagnosis_new.data.method.SystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs2.Hs2EmsOtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.emanager.hs3.Hs3EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.h2_15_30.H2_15_30BatteryDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3VersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.H2_15_30EmsRealData;
import com.norverio.connection.diagnosis_new.data.real_data.H2_15_30RealData;

public class H2_15_30DiagnosisMaster extends BaseDiagnosisMaster {
    public H2_15_30DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // Matching is exact and case-sensitive, and a null mainKey throws NullPointerException.
        switch (mainKey) {
            case "1"://网络
                return new NetworkDMethod(param);
            case "2":
                return new Hs3VersionDMethod(param);
            case "3"://电网
            // Two keys share one case here and in the cases below, so "3" and "1010" both build
            // GridDMethod, and removing one label drops only that key.
            case "1010"://离网检测
                return new GridDMethod(param);
            case "4"://电池
            case "1009":
                return new H2_15_30BatteryDMethod(param);
            case "5"://电表
                return new MeterDMethod(param);
            case "6":
            case "1008"://逆变检测
                return new PvDMethod(param);
            case "7"://系统
                return new SystemDMethod(param);
            case "12"://主机版本
                return new Hs3EmsVersionDMethod(param);
            // Key "1011" reuses the Hs2 package's Hs2EmsOtherErrorDMethod even though the version
            // checks come from Hs3 classes.
            case "1011"://内部通讯故障
                return new Hs2EmsOtherErrorDMethod(param);
            // "pppp" is matched as literal text, and no other key reaches LoadDMethod.
            case "pppp"://负载检测
                return new LoadDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new Hs3UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // EMS diagnosis uses H2_15_30EmsRealData, otherwise H2_15_30RealData, and each call builds
        // a new object.
        if (param.isEmsDiagnosis()) {
            return new H2_15_30EmsRealData(param);
        }
        return new H2_15_30RealData(param);
    }
}
