/*
 * Maps Ch2 main keys to diagnosis methods, pairing single-digit keys with four-digit keys so both
 * select the same class: "3" and "1010" give Ch2GridDMethod, "4" and "1009" give
 * Ch2BatteryDMethod, and "6" and "1008" give Ch2PvDMethod. Most handlers are Ch2-specific, but the
 * network, "2" version and ecological-equipment keys reuse classes from other packages. Unmatched
 * keys go to BaseDiagnosisMaster, and real data always comes from Ch2EmsRealData.
 */
package com.norverio.connection.diagnosis_new.helper;

import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.BaseRealDataMethod;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.method.NetworkDMethod;
import com.norverio.connection.diagnosis_new.data.method.asia_africa.AsiaAfricaEcologicalEquipmentDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2BatteryDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2EmsOtherErrorDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2EmsVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2GridDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2MeterDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2PvDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2SystemDMethod;
import com.norverio.connection.diagnosis_new.data.method.ch2.Ch2UpgradeVersionDMethod;
import com.norverio.connection.diagnosis_new.data.method.ems.EmsEcologicalEquipmentDMethod;
import com.norverio.connection.diagnosis_new.data.method.hs3.Hs3VersionDMethod;
import com.norverio.connection.diagnosis_new.data.real_data.Ch2EmsRealData;

public class Ch2DiagnosisMaster extends BaseDiagnosisMaster {


    public Ch2DiagnosisMaster(DiagnosisParam diagnosisParam) {
        super(diagnosisParam);
    }

    @Override
    public BaseDiagnosisMethod getDiagnosisMethod(String mainKey) {
        // The String switch matches exactly and case-sensitively, and a null mainKey throws
        // NullPointerException.
        switch (mainKey) {
            case "1"://网络
                return new NetworkDMethod(param);
            case "2":
                // Key "2" borrows Hs3VersionDMethod while key "12" uses Ch2EmsVersionDMethod, so
                // the two version keys map to different classes.
                return new Hs3VersionDMethod(param);
            case "3"://电网
            case "1010"://离网检测
                return new Ch2GridDMethod(param);
            case "4"://电池
            case "1009":
                return new Ch2BatteryDMethod(param);
            case "5"://电表
                return new Ch2MeterDMethod(param);
            case "12"://主机版本
                return new Ch2EmsVersionDMethod(param);
            case "6"://逆变
            case "1008"://逆变检测
                return new Ch2PvDMethod(param);
            case "7"://系统
                return new Ch2SystemDMethod(param);
            case "8":
                // Keys "8" and "14" both select ecological-equipment checks, but from different
                // packages: "8" gets the AsiaAfrica variant and "14" gets the EMS variant.
                return new AsiaAfricaEcologicalEquipmentDMethod(param);
            case "14"://生态设备
                return new EmsEcologicalEquipmentDMethod(param);
            case "1011"://内部通讯故障
                return new Ch2EmsOtherErrorDMethod(param);
            case "upgrade_version"://在线检测项(升级版本)
                return new Ch2UpgradeVersionDMethod(param);
            default:
                return super.getDiagnosisMethod(mainKey);
        }
    }

    @Override
    public BaseRealDataMethod getRealDataMethod() {
        // Unlike Hs2DiagnosisMaster and H2_15_30DiagnosisMaster, there is no isEmsDiagnosis branch
        // here, so the same source class is returned for every param.
        return new Ch2EmsRealData(param);
    }
}
