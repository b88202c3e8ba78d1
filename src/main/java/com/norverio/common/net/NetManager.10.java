package com.norverio.common.net;

import android.text.TextUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.api.BatteryApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.api.SmartSocketApi;
import com.norverio.common.net.api.UserApi;
import com.norverio.common.net.response.BatteryChangeInfoBean;
import com.norverio.common.net.response.BatteryClusterInfoBean;
import com.norverio.common.net.response.CalibrationDeviceListBean;
import com.norverio.common.net.response.CalibrationPhaseResultBean;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.CheckModuleInfoBean;
import com.norverio.common.net.response.DeviceBindLockBean;
import com.norverio.common.net.response.DeviceEnergyDataBean;
import com.norverio.common.net.response.DiagnosisPermissionBean;
import com.norverio.common.net.response.EddiBoostTimeBean;
import com.norverio.common.net.response.EddiDetailBean;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.net.response.PointProductListBean;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.net.response.SmartDeviceDetailBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.response.UnbindSmartSocketBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Network request methods for device diagnosis, calibration, EDDI heater control, battery
// management and smart socket binding. Each method builds a parameter map, filters out null
// values and calls the matching API service.
public class NetManager {

    /**
     * 子设备启动诊断
     */
    public XYObservable<StartDeviceDiagnosisBean> startChildDeviceDiagnosis(
            String deviceSn, int diagnosisType, String id, String progressKey, String termButtonKey,
            int ifBreakLoad
    ) {
        // The int arguments are primitives and can never be null, so only the String arguments can
        // be absent from the request.
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("diagnosisType", diagnosisType);
        body.put("id", id);
        body.put("progressKey", progressKey);
        body.put("termButtonKey", termButtonKey);
        body.put("ifBreakLoad", ifBreakLoad);
        return Api.getService(PlantApi.class).startChildDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 子设备启动诊断 (带绑定设备SN)
     */
    public XYObservable<StartDeviceDiagnosisBean> startChildDeviceDiagnosis2(
            String deviceSn, String bindDeviceSn, int diagnosisType, String id, String progressKey,
            String termButtonKey, int ifBreakLoad
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("bindDeviceSn", bindDeviceSn);
        body.put("diagnosisType", diagnosisType);
        body.put("id", id);
        body.put("progressKey", progressKey);
        body.put("termButtonKey", termButtonKey);
        body.put("ifBreakLoad", ifBreakLoad);
        // This posts to the same startChildDeviceDiagnosis endpoint as the method above. The body
        // differs only by bindDeviceSn.
        return Api.getService(PlantApi.class).startChildDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * EMS 终端停止表诊断
     */
    public XYObservable<Object> stopEmsMeterDiagnosis(String deviceSn, int alert) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // alert is an int and always present. The body has the same shape as
        // stopDeviceMeterDiagnosis, but it goes to the EMS endpoint.
        body.put("alert", alert);
        return Api.getService(PlantApi.class).stopEmsMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设备停止表诊断
     */
    public XYObservable<Object> stopDeviceMeterDiagnosis(String deviceSn, int alert) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("alert", alert);
        return Api.getService(PlantApi.class).stopDeviceMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设备诊断修复
     */
    public XYObservable<RepairDeviceDiagnosisBean> repairDeviceDiagnosis(String deviceSn, String id, int repairType) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("id", id);
        // repairType is always sent. id may be null.
        body.put("repairType", repairType);
        return Api.getService(PlantApi.class).repairDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取校准阶段结果
     */
    public XYObservable<CalibrationPhaseResultBean> getCalibrationPhaseResult(
            String deviceSn, String id, int repairType, String progressKey
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("id", id);
        body.put("repairType", repairType);
        // The body is the same as repairDeviceDiagnosis plus progressKey.
        body.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).getCalibrationPhaseResult(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 设置设备时间
     */
    public XYObservable<Object> setDeviceTime(String deviceSn, String deviceTime) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // deviceTime is a string forwarded unchanged. Its format is set by the caller.
        body.put("deviceTime", deviceTime);
        return Api.getService(PlantApi.class).setDeviceTime(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * EMS 自动时间同步
     */
    public XYObservable<Object> emsAutoTimeSync(String emsSn) {
        Map<String, Object> body = new HashMap<>();
        // The key is emsSn, not deviceSn, unlike most calls in this class.
        body.put("emsSn", emsSn);
        return Api.getService(PlantApi.class).emsAutoTimeSync(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 更新设备诊断状态
     */
    public XYObservable<Object> updateDeviceDiagnosis2(
            String plantUid, String deviceSn, String moduleSn,
            String diagnosisTermId, int status, String diagnosisSolutionId,
            String diagnosisResult, String diagnosisValue
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("diagnosisTermId", diagnosisTermId);
        body.put("status", status);
        body.put("diagnosisSolutionId", diagnosisSolutionId);
        body.put("diagnosisResult", diagnosisResult);
        body.put("diagnosisValue", diagnosisValue);
        // Despite the 2 suffix, this calls the plain updateDeviceDiagnosis endpoint. status is an
        // int, so it is always present; the String fields may be null.
        return Api.getService(PlantApi.class).updateDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查是否支持表诊断
     */
    public XYObservable<Integer> checkIfSupportMeterDiagnosis(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).checkIfSupportMeterDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查设备是否需要远程升级
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgradeRemote2(
            String deviceSn, String moduleSn,
            int isNewVersionCheck, String progressKey
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("isNewVersionCheck", isNewVersionCheck);
        // ifUseSep is not a parameter. It is read from local storage on every call and is 0 when
        // "is_use_sep" was never stored, so a stored change applies to the next request.
        body.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        body.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgradeRemote(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查设备是否需要远程升级 (带检查来源)
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgradeRemote3(
            String deviceSn, String moduleSn,
            int isNewVersionCheck, String progressKey, int plantSavingCheckSource
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("moduleSn", moduleSn);
        body.put("isNewVersionCheck", isNewVersionCheck);
        // ifUseSep is read the same way as in checkDeviceIfNeedUpgradeRemote2. It is the only key
        // here that does not come from the caller.
        body.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        body.put("progressKey", progressKey);
        body.put("plantSavingCheckSource", plantSavingCheckSource);
        // This uses the same endpoint as checkDeviceIfNeedUpgradeRemote2. The only difference is
        // the extra plantSavingCheckSource key.
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgradeRemote(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取诊断权限
     */
    public XYObservable<DiagnosisPermissionBean> getDiagnosisPermission(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getDiagnosisPermission(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 启动设备诊断
     */
    public XYObservable<StartDeviceDiagnosisBean> startDeviceDiagnosis(
            String deviceSn, String progressKey, int ifBreakLoad) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // This is the device-level counterpart of startChildDeviceDiagnosis. It sends no
        // diagnosisType or id.
        body.put("progressKey", progressKey);
        body.put("ifBreakLoad", ifBreakLoad);
        return Api.getService(PlantApi.class).startDeviceDiagnosis(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 检查模块和设备列表
     */
    public XYObservable<List<CheckModuleInfoBean>> checkModuleAndDeviceList(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        // This goes through LoadMonitoringApi rather than PlantApi, even though the body has the
        // same plantUid/deviceSn shape as the EDDI calls.
        return Api.getService(LoadMonitoringApi.class).checkModuleAndDeviceList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取点数信息
     */
    public XYObservable<PointInfoBean> getPointInfo() {
        // No body is built. The request depends only on state held by the service layer.
        return Api.getService(UserApi.class).getPointInfo();
    }

    /**
     * 获取产品列表
     */
    public XYObservable<PointProductListBean> getProductList(int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        // pageNo and pageSize are sent as given. Their base, 0 or 1, and any limits are left to
        // the server.
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(UserApi.class).getProductList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 保存EMS上报启用状态
     */
    public XYObservable<Object> saveEmsReportEnable(String emsSn, boolean enable) {
        Map<String, Object> body = new HashMap<>();
        body.put("emsSn", emsSn);
        // The boolean goes out as 1 or 0, matching the int enable of openOrCloseEddi.
        // unbindSmartDevice, by contrast, sends its booleans unconverted.
        body.put("enable", enable ? 1 : 0);
        return Api.getService(PlantApi.class).saveEmsReportEnable(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 编辑快速报告状态
     */
    public XYObservable<Object> editFastReportStatus(String plantUid, int fastReportStatus) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("fastReportStatus", fastReportStatus);
        return Api.getService(PlantApi.class).editFastReportStatus(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * ---------------- EDDI ----------------
     */

    public XYObservable<Object> addPlantEddi(String plantUid, String deviceSn, String secretKey) {
        // secretKey is forwarded as supplied, with no processing in this method.
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        body.put("secretKey", secretKey);
        return Api.getService(PlantApi.class).addPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * All boost-time fields are strings and are forwarded unformatted. Any time, duration or
     * weekday encoding must already be applied by the caller.
     */
    public XYObservable<Object> saveEddiBoostTime(
            String deviceSn, String slot, String startTime, String duration, String effectiveWeek
    ) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("slot", slot);
        body.put("startTime", startTime);
        body.put("duration", duration);
        body.put("effectiveWeek", effectiveWeek);
        return Api.getService(PlantApi.class).saveEddiBoostTime(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<EddiDetailBean> getEddiDetail(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getEddiDetail(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<EddiBoostTimeBean> getEddiBoostTimeSettings(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).getEddiBoostTimeSettings(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * enable is sent as the int given, with no range check here.
     */
    public XYObservable<Object> openOrCloseEddi(String deviceSn, int enable) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("enable", enable);
        return Api.getService(PlantApi.class).openOrCloseEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> editPlantEddi(String deviceSn, String deviceName) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("deviceName", deviceName);
        return Api.getService(PlantApi.class).editPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * duration is a string forwarded unchanged, and heaterNum is an int sent as given.
     */
    public XYObservable<Object> startEddi(String deviceSn, int heaterNum, String duration) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        body.put("duration", duration);
        return Api.getService(PlantApi.class).startEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * Only the device and heaterNum are sent, with no duration, unlike startEddi.
     */
    public XYObservable<Object> cancelEddi(String deviceSn, int heaterNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        return Api.getService(PlantApi.class).cancelEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> unbindPlantEddi(String plantUid, String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("deviceSn", deviceSn);
        return Api.getService(PlantApi.class).unbindPlantEddi(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * The body has the same shape as cancelEddi, deviceSn plus heaterNum, but it goes to a
     * different endpoint.
     */
    public XYObservable<Object> adjustEddiPriority(String deviceSn, int heaterNum) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("heaterNum", heaterNum);
        return Api.getService(PlantApi.class).adjustEddiPriority(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * ---------------- 电池 ----------------
     */

    public XYObservable<BatteryChangeInfoBean> getBatteryChangeInfo(String srcSn) {
        Map<String, Object> body = new HashMap<>();
        // The battery to be replaced is identified by srcSn, not deviceSn.
        body.put("srcSn", srcSn);
        return Api.getService(BatteryApi.class).getBatteryChangeInfo(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * The key names are sent exactly as spelled here, including the lowercase "c" in totalchgAH
     * next to totalChgKWH. Renaming a key changes the request the server receives.
     */
    public XYObservable<Object> batteryChange(String srcSn, String targetSn, int isHighVoltBox,
                                              String totalDischgKWH, String totalDischgAH, String totalChgKWH, String totalchgAH) {
        // The energy and charge totals are passed through as strings with no parsing or unit
        // conversion in this method.
        Map<String, Object> body = new HashMap<>();
        body.put("srcSn", srcSn);
        body.put("targetSn", targetSn);
        body.put("isHighVoltBox", isHighVoltBox);
        body.put("totalDischgKWH", totalDischgKWH);
        body.put("totalDischgAH", totalDischgAH);
        body.put("totalChgKWH", totalChgKWH);
        body.put("totalchgAH", totalchgAH);
        return Api.getService(BatteryApi.class).batteryChange(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<BatteryClusterInfoBean> getDeviceBatteryClusterInfo(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).getDeviceBatteryClusterInfo(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> cleanBattery(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).cleanBattery(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Object> modifyBatteryCapacity(String deviceSn, String value) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        // The capacity value is a string forwarded unchanged. No numeric check is done here.
        body.put("value", value);
        return Api.getService(BatteryApi.class).modifyBatteryCapacity(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<Boolean> checkHasOfflineBattery(String deviceSn) {
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        return Api.getService(BatteryApi.class).checkHasOfflineBattery(SaltEnCodeHelper.filterNullValue(body));
    }

    public XYObservable<GetBatteryListResponse> getBatteryInfoList(String plantUid, String deviceSn,
                                                                   int batGroupNum, int batClusterNum, Integer onlineStatus, int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        // An empty deviceSn or the "全部" entry leaves deviceSn out of the body entirely, so the
        // request carries no device filter. Any other value is sent as given.
        if (!TextUtils.isEmpty(deviceSn) && !deviceSn.equals("全部")) {
            body.put("deviceSn", deviceSn);
        }
        // onlineStatus is boxed, so a caller can pass null. It is put unconditionally, unlike the
        // -1 checks on the int filters.
        body.put("onlineStatus", onlineStatus);
        // -1 is the sentinel for no group filter, so the key is left out. Any other value,
        // including 0, is sent.
        if (batGroupNum != -1) {
            body.put("batGroupNum", batGroupNum);
        }
        // -1 is the sentinel for no cluster filter and works the same way as batGroupNum.
        if (batClusterNum != -1) {
            body.put("batClusterNum", batClusterNum);
        }
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(BatteryApi.class).getBatteryInfoList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * This posts to the same getBatteryInfoList endpoint as getBatteryInfoList above. It filters
     * by runningState only and never sends deviceSn, group or cluster keys.
     */
    public XYObservable<GetBatteryListResponse> getBatteryListData(String plantUid, int runningState,
                                                                   int pageNo, int pageSize) {
        Map<String, Object> body = new HashMap<>();
        body.put("plantUid", plantUid);
        body.put("runningState", runningState);
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        return Api.getService(BatteryApi.class).getBatteryInfoList(SaltEnCodeHelper.filterNullValue(body));
    }

    /**
     * 获取校准设备列表
     */
    public XYObservable<List<CalibrationDeviceListBean>> getListCalibrationDevice(
            String plantUid, String deviceSn, String tableType
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("deviceSn", deviceSn);
        // tableType is a string and may be null.
        params.put("tableType", tableType);
        return Api.getService(PlantApi.class).getListCalibrationDevice(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取设备能源数据
     */
    public XYObservable<List<DeviceEnergyDataBean>> getDeviceEnergyData(
            String deviceSn, String calibrationKey, String tableType,
            int isMaster, String dateType, String dataTime
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("calibrationKey", calibrationKey);
        params.put("tableType", tableType);
        // isMaster is an int and always present. dateType and dataTime are strings forwarded
        // unchanged.
        params.put("isMaster", isMaster);
        params.put("dateType", dateType);
        params.put("dataTime", dataTime);
        return Api.getService(PlantApi.class).getDeviceEnergyData(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 设备输入数据
     */
    public XYObservable<Object> deviceDataOnInput(
            String deviceSn, String tableType, int isMaster, String calibrationValuesString
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("tableType", tableType);
        params.put("isMaster", isMaster);
        // calibrationValuesString is forwarded as one string. Any list encoding must be done by
        // the caller.
        params.put("calibrationValuesString", calibrationValuesString);
        return Api.getService(PlantApi.class).deviceDataOnInput(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * ---------------- energy saving switch 智能插座 ----------------
     */
    /**
     * 智能插座是否已绑定电站
     */
    public XYObservable<Boolean> checkSmatDeviceHasBindHome(String deviceSn, String bluetoothUid) {
        // The put order has no effect on the request, because HashMap keeps no insertion order.
        Map<String, Object> params = new HashMap<>();
        params.put("bluetoothUid", bluetoothUid);
        params.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).hasBindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 更改智能插座名称
     */
    public XYObservable<Object> changeSmartDeviceName(String deviceSn, String deviceName) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceName", deviceName);
        params.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).saveDeviceName(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 绑定智能插座
     */
    public XYObservable<Object> bindSmartDevice(
            String plantUid, String bluetoothUid, String deviceSn, String wifiName, String timeZone
    ) {
        Map<String, Object> params = new HashMap<>();
        params.put("bluetoothUid", bluetoothUid);
        params.put("deviceSn", deviceSn);
        params.put("plantUid", plantUid);
        params.put("timeZone", timeZone);
        // A null or empty wifiName is always sent as "", so the key is present with a non-null
        // value whatever the caller passes.
        params.put("wifiName", TextUtils.isEmpty(wifiName) ? "" : wifiName);
        return Api.getService(SmartSocketApi.class).bindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 解绑智能设备
     */
    public XYObservable<UnbindSmartSocketBean> unbindSmartDevice(String deviceSn, boolean bluetoothOpt, boolean cleanEnergy) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        // bluetoothOpt and cleanEnergy are put as Boolean values, not converted to 1 or 0 as in
        // saveEmsReportEnable.
        params.put("bluetoothOpt", bluetoothOpt);
        params.put("cleanEnergy", cleanEnergy);
        return Api.getService(SmartSocketApi.class).unbindHome(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 查询智能设备详情
     */
    public XYObservable<SmartDeviceDetailBean> querySmartDeviceDetail(String plantUid, String deviceSn, int isAppSupport) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("deviceSn", deviceSn);
        params.put("isAppSupport", isAppSupport);
        // isAppSupport is an int, so it is always sent. The service is LoadMonitoringApi, not
        // SmartSocketApi like the other smart device calls around it.
        return Api.getService(LoadMonitoringApi.class).querySmartDeviceDetail(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取设备绑定锁
     */
    public XYObservable<DeviceBindLockBean> getDeviceBindLock(String deviceSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        // The bind lock is fetched from LoadMonitoringApi with deviceSn as the only key.
        return Api.getService(LoadMonitoringApi.class).getDeviceBindLock(SaltEnCodeHelper.filterNullValue(params));
    }
}
