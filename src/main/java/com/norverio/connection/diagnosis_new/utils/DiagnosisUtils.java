/*
 * Picks the diagnosis helper for a device or module and answers which device codes support
 * diagnosis. getDiagnosisMaster and getEmsDiagnosisMaster walk ordered chains of private family
 * checks, most of which delegate to DeviceTypeUtil or EmsConstants, and return a new master built
 * from the DiagnosisParam. checkDiagnosisPermission is the one asynchronous path: it calls
 * DiagnosisNetUtils on the IO scheduler and reports a Boolean through an ICallback on the Android
 * main thread. The class holds no state, so its methods can be called in any order.
 */
package com.norverio.connection.diagnosis_new.utils;

import android.text.TextUtils;

import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMaster;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.helper.Aio3DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.As1DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.AsiaAfricaDiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.C6DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.Ch2DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.EmanagerDiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.EmsDiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.H1DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.H2_15_30DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.Hs2DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.Hs3DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.LoraDiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.M2DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.R5DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.R6DiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.R6StorageDiagnosisMaster;
import com.norverio.connection.diagnosis_new.helper.Sec_cDiagnosisMaster;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiagnosisUtils {

    /**
     * True when the code belongs to the Hs2, Hs3, H2 15/30K or Ch2 families; the Asia-Africa check
     * always answers false. Families such as C6, R5, R6 or M2, which getDiagnosisMaster also
     * recognises, are not consulted here.
     */
    public static boolean withDiagnosisDevice(String deviceTypeCode) {
        return isHs2MethodWithDiagnosisDevice(deviceTypeCode)
                || isHs3MethodWithDiagnosisDevice(deviceTypeCode)
                || isH2_15_30MethodWithDiagnosisDevice(deviceTypeCode)
                || isAsiaAfricaMethodWithDiagnosisDevice(deviceTypeCode)
                || isCh2MethodWithDiagnosisDevice(deviceTypeCode);
    }

    /**
     * Returns the first master whose family check matches, so the order decides any code that two
     * checks would both accept: H2 15/30K is tested before Hs3 and Hs2. When no check matches the
     * result is null, so callers must handle null.
     */
    public static BaseDiagnosisMaster getDiagnosisMaster(DiagnosisParam param) {
        // hs2  hs3  15/30K
        if (isH2_15_30MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new H2_15_30DiagnosisMaster(param);
        }

        if (isHs3MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new Hs3DiagnosisMaster(param);
        }

        if (isHs2MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new Hs2DiagnosisMaster(param);
        }
        if (isCh2MethodWithDiagnosisDevice(param.deviceTypeCode)){
            return new Ch2DiagnosisMaster(param);
        }

        if (isC6MethodWithDiagnosisDevice(param.deviceTypeCode)){
            return new C6DiagnosisMaster(param);
        }

        if (isAsiaAfricaMethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new AsiaAfricaDiagnosisMaster(param);
        }

        if(isR5MethodWithDiagnosisDevice(param.deviceTypeCode)){
            return new R5DiagnosisMaster(param);
        }

        if (isR6MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new R6DiagnosisMaster(param);
        }
        if(isR6StorageMethodWithDiagnosisDevice(param.deviceTypeCode)){
            return new R6StorageDiagnosisMaster(param);
        }
        if (isM2MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new M2DiagnosisMaster(param);
        }

        if(isH1MethodWithDiagnosisDevice(param.deviceTypeCode)){
            return new H1DiagnosisMaster(param);
        }

        if (isAs1MethodWithDiagnosisDevice(param.deviceTypeCode)) {
            return new As1DiagnosisMaster(param);
        }


        // No family matched, so callers receive null rather than a default master.
        return null;
    }

    /**
     * Chooses a master by module serial rather than by device type code. The Sec_C check runs
     * first, then Ems, EManagerR and Lora. Any serial that matches none of them gets an
     * Aio3DiagnosisMaster, so this method never returns null.
     */
    public static BaseDiagnosisMaster getEmsDiagnosisMaster(DiagnosisParam param) {
        if(DeviceTypeUtil.isSec_CModule(param.getEmsModuleSn())){
            return new Sec_cDiagnosisMaster(param);
        }
        if (EmsConstants.isEms(param.getEmsModuleSn())) {
            return new EmsDiagnosisMaster(param);
        }
        if (EmsConstants.isEManagerR(param.getEmsModuleSn())) {
            return new EmanagerDiagnosisMaster(param);
        }
        if (DeviceTypeUtil.isLoraModule(param.getEmsModuleSn())){
            return new LoraDiagnosisMaster(param);
        }
        return new Aio3DiagnosisMaster(param);
    }

    /**
     * True for Ems, EManagerR and Sec_C module serials, the families that getEmsDiagnosisMaster
     * maps to the Ems, Emanager and Sec_c masters. Lora serials and serials that take the Aio3
     * fallback return false.
     */
    public static boolean isMultiDiagnosisModule(String moduleSn) {
        if (EmsConstants.isEms(moduleSn)|| EmsConstants.isEManagerR(moduleSn)){
            return true;
        }
        return DeviceTypeUtil.isSec_CModule(moduleSn);
    }

    public static boolean isSupportDiagnosisModule(String moduleSn) {
        return true;
    }

    /**
     * Null or empty codes return false before toUpperCase, which would throw on null. Uppercasing
     * lets a lower-case input such as "005a" match the "005A" case.
     */
    private static boolean isHs2MethodWithDiagnosisDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "0055":
            case "0056":
            case "0057":
            case "0059":
            case "005A":
            case "005B":
            case "005C":
            case "005D":
            case "005E":
            case "005F":
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Uses the same guard and uppercase matching as the Hs2 check over six fixed codes; they are
     * all digits, so case never changes a match here.
     */
    private static boolean isHs3MethodWithDiagnosisDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        switch (deviceTypeCode.toUpperCase()) {
            case "1410":
            case "1412":
            case "1413":
            case "1621":
            case "1622":
            case "1610":
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * The empty guard keeps null and empty codes from reaching DeviceTypeUtil; the Ch2 and C6
     * checks below use the same guard.
     */
    private static boolean isH2_15_30MethodWithDiagnosisDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        return DeviceTypeUtil.isH2_15_30kDevice(deviceTypeCode);
    }

    private static boolean isCh2MethodWithDiagnosisDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        return DeviceTypeUtil.isCh2Device(deviceTypeCode);
    }

    private static boolean isC6MethodWithDiagnosisDevice(String deviceTypeCode) {
        if (TextUtils.isEmpty(deviceTypeCode)) {
            return false;
        }
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_C6_MACHINE;
    }

    // Asia-Africa diagnosis is currently disabled
    private static boolean isAsiaAfricaMethodWithDiagnosisDevice(String deviceTypeCode) {
        return false;
    }

    /**
     * This check and the ones after it pass the code straight to DeviceTypeUtil, with no empty
     * guard.
     */
    private static boolean isR6MethodWithDiagnosisDevice(String deviceTypeCode){
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_R6_MACHINE;
    }

    private static boolean isR5MethodWithDiagnosisDevice(String deviceTypeCode){
        return DeviceTypeUtil.getDeviceType(deviceTypeCode) == LocalConstants.GRID_R5_MACHINE;
    }
    private static boolean isR6StorageMethodWithDiagnosisDevice(String deviceTypeCode){
        if(DeviceTypeUtil.isR6Storage(deviceTypeCode)){
            return true;
        }
        return false;
    }
    private static boolean isM2MethodWithDiagnosisDevice(String deviceTypeCode){
        if(DeviceTypeUtil.isM2Protocol(deviceTypeCode)){
            return true;
        }
        return false;
    }
    private static boolean isH1MethodWithDiagnosisDevice(String deviceTypeCode) {
        return DeviceTypeUtil.isH1SinglePhaseDevice(deviceTypeCode)
                || DeviceTypeUtil.isH1ThreePhaseDevice(deviceTypeCode);
    }
    private static boolean isAs1MethodWithDiagnosisDevice(String deviceTypeCode) {
        if(DeviceTypeUtil.isAS1SinglePhaseDevice(deviceTypeCode)){
            return true;
        }
        return false;
    }

    /**
     * Fetches the device's plant info for the serial, runs the request on the IO scheduler and
     * delivers the result on the main thread, so the callback may update UI. A request error
     * reaches the second lambda, which reports false, so the callback receives false rather than
     * an exception.
     */
    public static void checkDiagnosisPermission(String deviceSn, ICallback<Boolean> callback) {
        DiagnosisNetUtils.getDevicePlantInfo(deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Permission is granted only when the error code is exactly "0" and
                            // data is present; for example, error code "1" or a null data body
                            // yields false.
                            boolean isSuccess = "0".equals(response.getError_code());
                            boolean hasDiagnosisPermission = false;
                            if (isSuccess && response.getData() != null) {
                                hasDiagnosisPermission = response.getData().hasDiagnosisPermission();
                            }
                            callback.action(hasDiagnosisPermission);
                        }, e -> callback.action(false)
                );
    }
}
