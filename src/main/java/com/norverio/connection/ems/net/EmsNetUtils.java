/*
 * Builds request parameters for remote calls about an energy management unit, its strategy
 * templates and its attached devices. Each method passes them to the service returned by
 * JsonHttpClient.getInstance().getRemoteApiService() and returns that service's rx Observable of
 * BaseResponse unchanged. Every method creates its own HashMap, so calls share no state and may
 * run in any order. Most methods put the unit serial under "emsSn", though some use "emsModuleSn",
 * "sn", "meterSn", "moduleSn" or "deviceSn", and getDeviceUpgradePermission passes its serial with
 * no map at all. Flags that are sent become 1/0 integers, "1"/"0" strings or a raw Boolean
 * depending on the method, and lists go out either as JSON text or as comma-joined strings.
 */
package com.norverio.connection.ems.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.net.response.CheckIfDeviceApplyToEmsResponse;
import com.norverio.connection.ems.net.response.EmsInfoResponse;
import com.norverio.connection.ems.net.response.EmsMenuListBean;
import com.norverio.connection.ems.net.response.EmsSafetyResponse;
import com.norverio.connection.ems.net.response.GetAtsSettingsResponse;
import com.norverio.connection.ems.net.response.GetCommunicationSettingsResponse;
import com.norverio.connection.ems.net.response.GetDiSettingsResponse;
import com.norverio.connection.ems.net.response.GetDrmSettingsResponse;
import com.norverio.connection.ems.net.response.GetEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateInfoResponse;
import com.norverio.connection.ems.net.response.GetEmsStrategyTemplateListResponse;
import com.norverio.connection.ems.net.response.GetEmsWiringModeResponse;
import com.norverio.connection.ems.net.response.GetG100SettingsResponse;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.ems.net.response.GetMeterDataResponse;
import com.norverio.connection.ems.net.response.GetModuleAlarmEventListResponse;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.ems.net.response.GetParallelSettingResponse;
import com.norverio.connection.ems.net.response.GetRcrSettingsResponse;
import com.norverio.connection.ems.net.response.GetReportCycleResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeNewResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeResponse;
import com.norverio.connection.ems.net.response.GetTransformerCalibrationResponse;
import com.norverio.connection.ems.net.response.ListDeviceAntiEnableResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceByEmsSnResponse;
import com.norverio.connection.ems.net.response.ListSelfCheckDeviceStatusResponse;
import com.norverio.connection.ems.net.response.SaveEmsAntiControlResponse;
import com.norverio.connection.ems.net.response.SendSepOffGridStrategySettingResponse;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GetDeviceUpgradePermissionResponse;
import com.norverio.connection.net.response.GetEmsStrategyTypeListResponse;
import com.norverio.connection.net.response.GetOffGridParallelSettingsResponse;
import com.norverio.connection.net.response.GetPlantByEmsSnResponse;
import com.norverio.connection.net.response.SaveOffGridParallelSettingsResponse;
import com.norverio.connection.upgrade.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class EmsNetUtils {

    //  ========================================= ems =====================================================================
    public static Observable<BaseResponse<EmsInfoResponse>> getEmsInfo(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The Observable is returned without subscribing, choosing threads or mapping errors here,
        // so the caller owns scheduling and failure handling for this and every sibling method.
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsInfo(paramMap);
    }

    public static Observable<BaseResponse<EmsSafetyResponse>> getEmsSafety(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Reads the stored country and safety codes that saveEmsSafety writes back under the same
        // emsSn key.
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsSafety(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveEmsSafety(String sn,String countryCode,String safetyCode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // countryCode and safetyCode are put as given with no check; HashMap accepts null values,
        // so a null reaches the service layer rather than failing here.
        paramMap.put("countryCode", countryCode);
        paramMap.put("safetyCode", safetyCode);
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsSafety(paramMap);
    }

    public static Observable<BaseResponse<List<GetListDeviceResponse>>> getListDeviceByEmsSn(String sn) {
        // Delegates with onlySearchScanList=false, so this overload always sends readFlag=0.
        return getListDeviceByEmsSn(sn,false);
    }

    public static Observable<BaseResponse<List<GetListDeviceResponse>>> getListDeviceByEmsSn(String sn,boolean onlySearchScanList) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // readFlag is 1 only when onlySearchScanList is true; for example getListDeviceByEmsSn(sn,
        // true) sends readFlag=1 and the one-argument overload sends 0.
        paramMap.put("readFlag", onlySearchScanList?1:0);
        return JsonHttpClient.getInstance().getRemoteApiService().getListDeviceByEmsSn(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveEmsDevices(String sn, List<GetListDeviceResponse> emsDeviceList) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The whole device list travels as one JSON string under emsDeviceList rather than as
        // nested parameters; an empty list becomes the text [].
        paramMap.put("emsDeviceList", GsonUtils.toJson(emsDeviceList));
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsDevices(paramMap);
    }

    public static Observable<BaseResponse<Object>> emsRestart(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // emsRestart and emsRebootSystem call the same service method and differ only in
        // restartType: 0 here, 1 in emsRebootSystem.
        paramMap.put("restartType", 0);
        return JsonHttpClient.getInstance().getRemoteApiService().emsRestart(paramMap);
    }

    public static Observable<BaseResponse<Object>> emsRebootSystem(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // restartType 1 selects the reboot variant of the shared emsRestart service call.
        paramMap.put("restartType", 1);
        return JsonHttpClient.getInstance().getRemoteApiService().emsRestart(paramMap);
    }

    public static Observable<BaseResponse<Object>> emsAutoTimeSync(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Only the serial is sent; no time value goes with the request.
        return JsonHttpClient.getInstance().getRemoteApiService().emsAutoTimeSync(paramMap);
    }

    public static Observable<BaseResponse<GetEmsStrategySettingResponse>> getEmsStrategySetting(String emsModuleSn) {
        Map<String, Object> paramMap = new HashMap<>();
        // Strategy calls key on the module serial under emsModuleSn rather than emsSn.
        paramMap.put("emsModuleSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategySetting(paramMap);
    }

    public static Observable<BaseResponse<Object>> addEmsStrategyTemplate(String emsModuleSn, GetEmsStrategyTemplateListResponse bean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        paramMap.put("templateName", bean.getTemplateName());
        // putAll runs after emsModuleSn and templateName are set, so a same-named key produced by
        // SaltEnCodeHelper.object2Map from the restriction-control object would replace them.
        paramMap.putAll(SaltEnCodeHelper.object2Map(bean.getStrategyRestrictionControl()));
        // The time-share list is sent as a single JSON string made by GsonUtils.
        paramMap.put("strategyTemplateTimeShareJson", GsonUtils.toJson(bean.getStrategyTemplateTimeShareList()));
        // antiTimeListJson is added only when the list exists, so a missing list leaves the key
        // out instead of sending serialized null; this field is written with EmsCmdManager.GSON
        // rather than GsonUtils.
        if (bean.getStrategyRestrictionControl().getAntiTimeList() != null){
            paramMap.put("antiTimeListJson", EmsCmdManager.GSON.toJson(bean.getStrategyRestrictionControl().getAntiTimeList()));
        }
        return JsonHttpClient.getInstance().getRemoteApiService().addEmsStrategyTemplate(paramMap);
    }

    public static Observable<BaseResponse<Object>> updateEmsStrategyTemplate(String emsModuleSn, GetEmsStrategyTemplateListResponse bean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // Builds the same parameters as addEmsStrategyTemplate plus templateId, which names the
        // stored template to update; changes to one method's keys should be mirrored in the other.
        paramMap.put("templateId", bean.getTemplateId());
        paramMap.put("templateName", bean.getTemplateName());
        // As in addEmsStrategyTemplate, this merge comes after templateId and templateName, so a
        // colliding key from the restriction-control object wins.
        paramMap.putAll(SaltEnCodeHelper.object2Map(bean.getStrategyRestrictionControl()));
        paramMap.put("strategyTemplateTimeShareJson", GsonUtils.toJson(bean.getStrategyTemplateTimeShareList()));
        if (bean.getStrategyRestrictionControl().getAntiTimeList() != null){
            paramMap.put("antiTimeListJson", EmsCmdManager.GSON.toJson(bean.getStrategyRestrictionControl().getAntiTimeList()));
        }
        return JsonHttpClient.getInstance().getRemoteApiService().updateEmsStrategyTemplate(paramMap);
    }

    public static Observable<BaseResponse<Object>> deleteEmsStrategyTemplate(String emsModuleSn, String templateId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // templateId is a String here, passed through as given.
        paramMap.put("templateId", templateId);
        return JsonHttpClient.getInstance().getRemoteApiService().deleteEmsStrategyTemplate(paramMap);
    }

    public static Observable<BaseResponse<List<GetEmsStrategyTemplateListResponse>>> getEmsStrategyTemplateList(String emsModuleSn) {
        Map<String, Object> paramMap = new HashMap<>();
        // Returns the list whose entries addEmsStrategyTemplate and updateEmsStrategyTemplate take
        // as their bean argument.
        paramMap.put("emsModuleSn", emsModuleSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategyTemplateList(paramMap);
    }

    public static Observable<BaseResponse<GetEmsStrategyTemplateInfoResponse>> getEmsStrategyTemplateInfo(String emsModuleSn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // Sends only the module serial; the response type differs from the template list above.
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategyTemplateInfo(paramMap);
    }

    public static Observable<BaseResponse<Object>> sendEmsStrategySetting(String emsModuleSn, GetEmsStrategySettingResponse bean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // EmsConstants.isEManagerR(emsModuleSn) is evaluated here and passed to bean.toParamMap,
        // so the same bean can produce different keys for different module serials.
        paramMap.putAll(bean.toParamMap(EmsConstants.isEManagerR(emsModuleSn)));
        // Runs after every key, emsModuleSn included, has been added, so
        // SaltEnCodeHelper.filterNullValue is applied to the complete map; moving it above the
        // putAll would leave the bean's entries outside it.
        SaltEnCodeHelper.filterNullValue(paramMap);
        return JsonHttpClient.getInstance().getRemoteApiService().sendEmsStrategySetting(paramMap);
    }

    public static Observable<BaseResponse<SendSepOffGridStrategySettingResponse>> sendSepOffGridStrategySetting(String emsModuleSn, String progressKey) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // TextUtils.isEmpty is true for both null and "", so either leaves progressKey out and
        // only emsModuleSn is sent.
        if (!TextUtils.isEmpty(progressKey)) {
            paramMap.put("progressKey", progressKey);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().sendSepOffGridStrategySetting(paramMap);
    }

    public static Observable<BaseResponse<GetEmsAntiControlResponse>> getEmsAntiControl(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsAntiControl(paramMap);
    }

    public static Observable<BaseResponse<SaveEmsAntiControlResponse>> saveEmsAntiControl(String sn, boolean enable, String anti, String antiMode,boolean antiModeSetSupport) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The flag is sent as integer 1 or 0.
        paramMap.put("enable", enable ? 1 : 0);
        // anti and antiMode go out only when enable is true and antiModeSetSupport is false;
        // enable=true with antiModeSetSupport=true sends just emsSn and enable=1, and enable=false
        // sends enable=0 alone whatever the support flag is.
        if (!antiModeSetSupport && enable){
            paramMap.put("antiMode", antiMode);
            paramMap.put("anti", anti);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsAntiControl(paramMap);
    }

    public static Observable<BaseResponse<GetMeterDataResponse>> getMeterData(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        // Keyed by meterSn, so the argument is a meter serial rather than the unit serial.
        paramMap.put("meterSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getMeterData(paramMap);
    }

    public static Observable<BaseResponse<GetSepWiringModeResponse>> getSepWiringMode(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getSepWiringMode(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveSepWiringMode(String sn, String ct, boolean ctRatioSupport, String ctRatio, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        paramMap.put("ct", ct);
        // ctRatio is sent only when ctRatioSupport is true; otherwise the map holds just emsSn, ct
        // and wire.
        if (ctRatioSupport) {
            paramMap.put("ctRatio", ctRatio);
        }
        // The type argument is sent under the key wire, unlike saveEmsWiringMode which uses type.
        paramMap.put("wire", type);
        return JsonHttpClient.getInstance().getRemoteApiService().saveSepWiringMode(paramMap);
    }

    public static Observable<BaseResponse<List<EmsMenuListBean>>> getEmsMenuList(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsMenuList(paramMap);
    }

    public static Observable<BaseResponse<GetEmsWiringModeResponse>> getEmsWiringMode(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsWiringMode(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveEmsWiringMode(String sn, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Here the same kind of argument goes under the key type.
        paramMap.put("type", type);
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsWiringMode(paramMap);
    }

    public static Observable<BaseResponse<GetReportCycleResponse>> getReportCycle(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getReportCycle(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveReportCycle(String sn, String reportCycle) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Uses the same saveReportCycle service method as saveEmsReportCycle, which extends this
        // map with the sReport fields.
        paramMap.put("reportCycle", reportCycle);
        return JsonHttpClient.getInstance().getRemoteApiService().saveReportCycle(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveEmsReportCycle(String sn, String reportCycle, boolean sReportEnable, String sReportCycle, String sReportTime) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        paramMap.put("reportCycle", reportCycle);
        // Unlike the other flags in this class, sReportEnable is put as a Boolean, not converted
        // to 1/0.
        paramMap.put("sReportEnable", sReportEnable);
        // sReportCycle and sReportTime are added only when sReportEnable is true; with false the
        // map holds emsSn, reportCycle and sReportEnable=false.
        if (sReportEnable) {
            paramMap.put("sReportCycle", sReportCycle);
            paramMap.put("sReportTime", sReportTime);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveReportCycle(paramMap);
    }

    public static Observable<BaseResponse<GetNetworkNodesResponse>> getNetworkNodes(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getNetworkNodes(paramMap);
    }

    public static Observable<BaseResponse<GetCommunicationSettingsResponse>> getCommunicationSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getCommunicationSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveCommunicationSettings(String sn, String server, String serverPort, String backServer, String backServerPort) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // All four server fields are always sent, ports as strings, with no branch that omits the
        // backup server entries.
        paramMap.put("backServer", backServer);
        paramMap.put("backServerPort", backServerPort);
        paramMap.put("server", server);
        paramMap.put("serverPort", serverPort);
        return JsonHttpClient.getInstance().getRemoteApiService().saveCommunicationSettings(paramMap);
    }

    public static Observable<BaseResponse<GetDrmSettingsResponse>> getDrmSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDrmSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDrmSettings(String sn, boolean enable) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The flag is sent as integer 1 or 0.
        paramMap.put("enable", enable ? 1 : 0);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDrmSettings(paramMap);
    }

    public static Observable<BaseResponse<GetRcrSettingsResponse>> getRcrSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getRcrSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveRcrSettings(String sn, boolean enable, String level1, String level2, String level3, String level4) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        paramMap.put("enable", enable ? 1 : 0);
        // The four levels are attached only when enable is true; disabling sends enable=0 with no
        // level keys.
        if (enable) {
            paramMap.put("level1", level1);
            paramMap.put("level2", level2);
            paramMap.put("level3", level3);
            paramMap.put("level4", level4);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveRcrSettings(paramMap);
    }

    public static Observable<BaseResponse<List<GetModuleAlarmEventListResponse>>> getModuleAlarmEventList(String moduleSn, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("moduleSn", moduleSn);
        // pageNo and pageSize are passed through with no range check, so their base and limits are
        // left to the service.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return JsonHttpClient.getInstance().getRemoteApiService().getModuleAlarmEventList(paramMap);
    }

    public static Observable<BaseResponse<DryContactSettingBean>> getDryContactSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDryContactSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDryContactSettings(String sn, Map<String, Object> settings) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // settings is merged after emsSn, so an emsSn entry inside settings replaces the sn
        // argument; a null settings map makes HashMap.putAll throw NullPointerException before any
        // request is built.
        paramMap.putAll(settings);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDryContactSettings(paramMap);
    }

    public static Observable<BaseResponse<List<ListSelfCheckDeviceByEmsSnResponse>>> listSelfCheckDeviceByEmsSn(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().listSelfCheckDeviceByEmsSn(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDeviceSelfCheckEnable(String deviceSn, boolean enable) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        // enable goes as the string "1" or "0", not an integer as in saveDrmSettings;
        // saveDeviceAntiEnable uses the same string form.
        paramMap.put("enable", enable ? "1" : "0");
        return JsonHttpClient.getInstance().getRemoteApiService().saveDeviceSelfCheckEnable(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDeviceSelfCheck(String deviceSn, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        // The type string is sent as selfCheckType for the single device named by deviceSn.
        paramMap.put("selfCheckType", type);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDeviceSelfCheck(paramMap);
    }

    public static Observable<BaseResponse<List<ListSelfCheckDeviceStatusResponse>>> listSelfCheckDeviceStatus(List<String> list) {
        Map<String, Object> paramMap = new HashMap<>();
        // Only the JSON array text of the serials is sent, for example ["A","B"]; no unit serial
        // is included.
        paramMap.put("deviceSnList", GsonUtils.toJson(list));
        return JsonHttpClient.getInstance().getRemoteApiService().listSelfCheckDeviceStatus(paramMap);
    }

    public static Observable<BaseResponse<EmsInvTypeBean>> getEmsInvTypeConfig(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsInvTypeConfig(paramMap);
    }

    public static Observable<BaseResponse<GetParallelSettingResponse>> getEmsParallelSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsParallelSettings(paramMap);
    }

    public static Observable<BaseResponse<String>> saveEmsParallelSettings(String sn,boolean enable) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The key is parallEnable as written, carrying 1 or 0; the response data type here is
        // String.
        paramMap.put("parallEnable", enable?1:0);
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsParallelSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> restoreFactorySettings(String sn){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Sends only the serial; nothing in this method asks for confirmation before the request.
        return JsonHttpClient.getInstance().getRemoteApiService().restoreFactorySettings(paramMap);
    }

    public static Observable<BaseResponse<GetTransformerCalibrationResponse>> getTransformerCalibration(String sn){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getTransformerCalibration(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveTransformerCalibration(String sn, boolean gridTransformerEnable, String gridTransformerDirection, boolean inverterTransformerEnable, String inverterTransformerDirection) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Each enable flag becomes 1/0, while both direction strings are always sent, even when
        // their transformer is disabled.
        paramMap.put("gridTransformerEnable", gridTransformerEnable ? 1 : 0);
        paramMap.put("gridTransformerDirection", gridTransformerDirection);
        paramMap.put("inverterTransformerEnable", inverterTransformerEnable ? 1 : 0);
        paramMap.put("inverterTransformerDirection", inverterTransformerDirection);
        return JsonHttpClient.getInstance().getRemoteApiService().saveTransformerCalibration(paramMap);
    }


    /**
     * Calls the same saveEmsAntiControl service method but always sends antiMode and anti whatever
     * enable is; its parameters run (enable, antiMode, anti), the reverse of saveEmsAntiControl's
     * (anti, antiMode), so arguments must be ordered accordingly.
     */
    public static Observable<BaseResponse<SaveEmsAntiControlResponse>> saveLoraAntiControl(String sn,boolean enable,String antiMode,String anti) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        paramMap.put("enable", enable?1:0);
        paramMap.put("antiMode", antiMode);
        paramMap.put("anti", anti);
        return JsonHttpClient.getInstance().getRemoteApiService().saveEmsAntiControl(paramMap);
    }

    public static Observable<BaseResponse<ListDeviceAntiEnableResponse>> listDeviceAntiEnable(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().listDeviceAntiEnable(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDeviceAntiEnable(String deviceSn, boolean enable) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        // Same "1"/"0" string form as saveDeviceSelfCheckEnable.
        paramMap.put("enable", enable ? "1" : "0");
        return JsonHttpClient.getInstance().getRemoteApiService().saveDeviceAntiEnable(paramMap);
    }

    public static Observable<BaseResponse<GetNetworkNodesResponse>> getLoraReportNode(String sn, String deviceSn, boolean isEmsR4855) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // broker is set to deviceSn only when it is neither null nor empty.
        if (!TextUtils.isEmpty(deviceSn)) {
            paramMap.put("broker", deviceSn);
        }
        // bluetoothFlag is the inverse of the argument: isEmsR4855=true sends 0 and false sends 1.
        paramMap.put("bluetoothFlag", isEmsR4855?0:1);
        return JsonHttpClient.getInstance().getRemoteApiService().getLoraReportNode(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveLoraReportNode(String sn,Integer siteNode) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // A null siteNode omits the key, so the request carries only emsSn.
        if (siteNode!=null) {
            paramMap.put("siteNode", siteNode);
        }
        return JsonHttpClient.getInstance().getRemoteApiService().saveLoraReportNode(paramMap);
    }

    public static Observable<BaseResponse<GetEmsStrategyTypeListResponse>> getEmsStrategyTypeList(String emsModuleSn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsModuleSn", emsModuleSn);
        // Keyed by module serial like the other strategy calls.
        return JsonHttpClient.getInstance().getRemoteApiService().getEmsStrategyTypeList(paramMap);
    }

    public static Observable<BaseResponse<GetG100SettingsResponse>> getG100Settings(String emsSn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", emsSn);
        return JsonHttpClient.getInstance().getRemoteApiService().getG100Settings(paramMap);
    }

    public static Observable<BaseResponse<GetSepWiringModeNewResponse>> getSepWiringModeNew(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getSepWiringModeNew(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveSepWiringModeNew(String sn,GetSepWiringModeNewResponse bean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Every entry object2Map produces from the bean is merged after emsSn and would override
        // it on a key collision.
        paramMap.putAll(SaltEnCodeHelper.object2Map(bean));
        return JsonHttpClient.getInstance().getRemoteApiService().saveSepWiringModeNew(paramMap);
    }

    public static Observable<BaseResponse<GetDiSettingsResponse>> getDiSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getDiSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveDiSettings(String sn,int di0) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // di0 is sent as a raw int with no range check.
        paramMap.put("di0", di0);
        return JsonHttpClient.getInstance().getRemoteApiService().saveDiSettings(paramMap);
    }

    public static Observable<BaseResponse<List<String>>> saveDevicesConfig(String sn, List<EmsDeviceBean> list) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // The list is wrapped in an EmsConfigBean before EmsCmdManager.GSON serializes it, so the
        // JSON has that wrapper's shape rather than a bare array.
        paramMap.put("devicesConfig", EmsCmdManager.GSON.toJson(new EmsConfigBean(list)));
        return JsonHttpClient.getInstance().getRemoteApiService().saveDevicesConfig(paramMap);
    }

    public static Observable<BaseResponse<EmsAntiRefluxConfigBean.AntiConfigBean>> getAntiTimeConfig(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        // The anti-time endpoints key the serial as sn, not emsSn.
        paramMap.put("sn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getAntiTimeConfig(paramMap);
    }

    public static Observable<BaseResponse<Object>> setAntiTimeConfig(String sn, EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean antiTimeControlBean) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sn", sn);
        // The time-control bean becomes one JSON string under antiTimeControlStr, serialized with
        // EmsCmdManager.GSON.
        paramMap.put("antiTimeControlStr", EmsCmdManager.GSON.toJson(antiTimeControlBean));
        return JsonHttpClient.getInstance().getRemoteApiService().setAntiTimeConfig(paramMap);
    }

    public static Observable<BaseResponse<Object>> startAutoUpgrade(String plantUid, List<String> list) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        // Joins the serials into one string, adding a comma only when the builder already holds
        // text; for example ["A","B","C"] gives "A,B,C" and an empty list gives "". A null list
        // throws NullPointerException in the loop.
        StringBuilder sn = new StringBuilder();
        for (String s : list) {
            if (sn.length() > 0) {
                sn.append(",");
            }
            sn.append(s);
        }
        // The joined string goes under needUpgradeSn alongside plantUid.
        paramMap.put("needUpgradeSn", sn.toString());
        return JsonHttpClient.getInstance().getRemoteApiService().startAutoUpgrade(paramMap);
    }

    public static Observable<BaseResponse<List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean>>> getRemoteAutoUpgradeTaskProgress(List<String> list) {
        Map<String, Object> paramMap = new HashMap<>();
        // Same comma join as startAutoUpgrade, sent under autoUpgradeSn; no plant id is included
        // in this request.
        StringBuilder sn = new StringBuilder();
        for (String s : list) {
            if (sn.length() > 0) {
                sn.append(",");
            }
            sn.append(s);
        }
        paramMap.put("autoUpgradeSn", sn.toString());
        return JsonHttpClient.getInstance().getRemoteApiService().getRemoteAutoUpgradeTaskProgress(paramMap);
    }

    public static Observable<BaseResponse<Object>> retryAutoUpgrade(String plantUid, List<String> needRetryTaskId) {
        Map<String, Object> paramMap = new HashMap<>();
        // Joins task ids rather than serials with the same comma rule; putting plantUid after the
        // loop changes nothing since HashMap keeps no key order.
        StringBuilder sn = new StringBuilder();
        for (String s : needRetryTaskId) {
            if (sn.length() > 0) {
                sn.append(",");
            }
            sn.append(s);
        }
        paramMap.put("plantUid", plantUid);
        paramMap.put("needRetryTaskId", sn.toString());
        return JsonHttpClient.getInstance().getRemoteApiService().retryAutoUpgrade(paramMap);
    }

    public static Observable<BaseResponse<GetAtsSettingsResponse>> getAtsSettings(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().getAtsSettings(paramMap);
    }

    public static Observable<BaseResponse<Object>> saveAtsSettings(String sn, int gridSwitch, int phaseProtect) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", sn);
        // Both settings are sent as raw ints with no range check.
        paramMap.put("gridSwitch", gridSwitch);
        paramMap.put("phaseProtect", phaseProtect);
        return JsonHttpClient.getInstance().getRemoteApiService().saveAtsSettings(paramMap);
    }

    public static Observable<BaseResponse<GetPlantByEmsSnResponse>> listPlantByEmsSn(String sn) {
        Map<String, Object> paramMap = new HashMap<>();
        // Looks up plants by unit serial under emsSn.
        paramMap.put("emsSn",sn);
        return JsonHttpClient.getInstance().getRemoteApiService().listPlantByEmsSn(paramMap);
    }

    public static Observable<BaseResponse<GetDeviceUpgradePermissionResponse>> getDeviceUpgradePermission(String sn) {
        // The only method here that passes its argument straight to the service instead of
        // building a parameter map.
        return JsonHttpClient.getInstance().getRemoteApiService().getDeviceUpgradePermission(sn);
    }

    public static Observable<BaseResponse<GetOffGridParallelSettingsResponse>> getOffGridParallelSettings(String  emsSn){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("emsSn", emsSn);
        // Reads the settings whose device list saveOffGridParallelSettings sends back.
        return JsonHttpClient.getInstance().getRemoteApiService().getOffGridParallelSettings(paramMap);
    }

    public static Observable<BaseResponse<SaveOffGridParallelSettingsResponse>> saveOffGridParallelSettings(List<GetOffGridParallelSettingsResponse.DeviceListBean> list){
        Map<String, Object> paramMap = new HashMap<>();
        // Only the JSON device list is sent, with no serial key added to the map.
        paramMap.put("offGridParallelDevicesJson", GsonUtils.toJson(list));
        return JsonHttpClient.getInstance().getRemoteApiService().saveOffGridParallelSettings(paramMap);
    }
}
