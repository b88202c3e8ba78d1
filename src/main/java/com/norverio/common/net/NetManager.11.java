package com.norverio.common.net;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.api.MessageApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.api.SmartSocketApi;
import com.norverio.common.net.response.BaseConditionListBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.net.response.GetAutoUpgradeProgressBean;
import com.norverio.common.net.response.GetDryContactSettingsBean;
import com.norverio.common.net.response.GetListMyEVInfoBean;
import com.norverio.common.net.response.GetSmartDeviceOutVoltageProtectResponse;
import com.norverio.common.net.response.GetSmartDevicePowerProtectResponse;
import com.norverio.common.net.response.GetSmartDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetSmartDeviceTaskResponse;
import com.norverio.common.net.response.GetSmartDeviceUpgradeProgressResponse;
import com.norverio.common.net.response.GetSmartSocketScheduleResponse;
import com.norverio.common.net.response.GetVersionListBaseBean;
import com.norverio.common.net.response.SaveSmartAutoBean;
import com.norverio.common.net.response.SmartAutoLogPageBean;
import com.norverio.common.net.response.SmartAutoSceneBean;
import com.norverio.common.net.response.SmartAutoSceneDetailBean;
import com.norverio.common.net.response.StartCommonAutoUpgradeBean;
import com.norverio.common.net.response.StartSmartDeviceUpgradeTaskResponse;
import com.norverio.common.net.response.UpgradeRecordListBean;
import com.norverio.common.net.response.UserInviteCodeBean;
import com.norverio.common.net.response.VersionListBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NetManager holds no fields. Each method builds a new HashMap whose keys are the request field
 * names and passes it through SaltEnCodeHelper.filterNullValue. The result goes to the matching
 * interface from Api.getService. Renaming a key changes what is sent, so keys must stay in step
 * with the service. Primitive arguments are boxed and are never null; String arguments may be
 * null.
 */
public class NetManager {

    /**
     * onOff is sent as the int given, with no conversion. setSmartDeviceSwitch, by contrast, turns
     * a boolean into 1 or 0 itself.
     */
    public XYObservable<Object> deviceBindLock(String deviceSn, int onOff) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("onOff", onOff);//是否绑定该设备
        return Api.getService(LoadMonitoringApi.class).deviceBindLock(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This fetches one page of scenes for a plant. The page values are sent without checks.
     */
    public XYObservable<SmartAutoSceneBean> getSmartAutoSceneList(String plantUid, int pageNo, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // pageNo and pageSize are sent as given, with no check for zero or negative values.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(LoadMonitoringApi.class).getSmartAutoSceneList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取设备分类列表
     *
     * @param scope    范围
     */
    public XYObservable<List<DeviceCategoryListBean>> getDeviceCategoryList(String plantUid, String scope, String parentKeyFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("scope", scope);
        // parentKeyFlag is sent alongside scope and may be null.
        map.put("parentKeyFlag", parentKeyFlag);
        return Api.getService(LoadMonitoringApi.class).getDeviceCategoryList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取设备条件列表
     *
     * @param conditionType     条件类型
     * @param categoryKeyFlag   设备唯一标识
     * @param sceneId           场景id
     * @param conditionId       条件id
     */
    public XYObservable<BaseConditionListBean> getBaseConditionList(String plantUid,
                                                                    int conditionType,
                                                                    String categoryKeyFlag,
                                                                    String sceneId,
                                                                    String conditionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("conditionType", conditionType);
        map.put("categoryKeyFlag", categoryKeyFlag);
        map.put("sceneId", sceneId);
        // sceneId and conditionId may be null. conditionType is a primitive and is always sent.
        map.put("conditionId", conditionId);
        return Api.getService(LoadMonitoringApi.class).getBaseConditionList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 智能设备 设置开关
     *
     * @param deviceSn 设备序列号
     * @param on       开 true 关 false
     */
    public XYObservable<Object> setSmartDeviceSwitch(String deviceSn, boolean on) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // true becomes 1 and false becomes 0.
        map.put("onOff", on ? 1 : 0);
        return Api.getService(SmartSocketApi.class).setSwitch(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的功率保护数据
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDevicePowerProtectResponse> getSmartDevicePowerProtect(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getPowerProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能设备的功率保护
     *
     * @param deviceSn                   设备序列号
     * @param powerProtectionEnable      功率保护开启状态
     * @param powerProtectionPower       保护功率
     * @param powerProtectionDuration    保护时长
     */
    public XYObservable<Object> setSmartDevicePowerProtect(String deviceSn,
                                                           boolean powerProtectionEnable,
                                                           String powerProtectionPower,
                                                           String powerProtectionDuration) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The enabled state goes as 1 or 0. Power and duration are sent as the strings given, with
        // no parsing or range check here.
        map.put("powerProtectionEnable", powerProtectionEnable ? 1 : 0);
        map.put("powerProtectionPower", powerProtectionPower);
        map.put("powerProtectionDuration", powerProtectionDuration);
        return Api.getService(SmartSocketApi.class).setPowerProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 智能设备校准时间
     *
     * @param deviceSn 设备序列号
     * @param timeStr  时间字符串
     * @param timeZone 时区
     */
    public XYObservable<Object> calibrationSmartDeviceTime(String deviceSn,
                                                           String timeStr,
                                                           String timeZone) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("timeStr", timeStr);
        map.put("timeZone", timeZone);
        return Api.getService(SmartSocketApi.class).calibrationTime(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的服务时间
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceServiceTimeResponse> getSmartDeviceServiceTime(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getDeviceServiceTime(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备的输出电压保护设置信息
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceOutVoltageProtectResponse> getSmartDeviceOutVoltageProtect(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getOutVoltageProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能设备的停电保护数据
     *
     * @param deviceSn                     设备序列号
     * @param outageProtectionEnable       停电保护开启状态
     * @param outageProtectionPower        保护功率
     * @param outageProtectionTime         保护时间
     */
    public XYObservable<Object> setSmartDeviceOutageProtect(String deviceSn,
                                                            boolean outageProtectionEnable,
                                                            String outageProtectionPower,
                                                            String outageProtectionTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The enabled state goes as 1 or 0. Power and time are passed through as strings without
        // any check.
        map.put("outageProtectionEnable", outageProtectionEnable ? 1 : 0);
        map.put("outageProtectionPower", outageProtectionPower);
        map.put("outageProtectionTime", outageProtectionTime);
        return Api.getService(SmartSocketApi.class).setOutageProtect(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能插座的定时任务
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartSocketScheduleResponse> getSmartSocketSchedule(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(SmartSocketApi.class).getSmartSocketSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置智能插座的定时任务
     *
     * @param deviceSn        设备序列号
     * @param scheduleManager 定时器对象
     */
    public XYObservable<Object> setSmartSocketSchedule(String deviceSn,
                                                       List<GetSmartSocketScheduleResponse.ScheduleBean> scheduleManager) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The schedule list goes out as one JSON string field, not as nested parameters. An empty
        // list becomes "[]", and a null list becomes the text "null", so the field always holds a
        // non-null string.
        map.put("scheduleManager", GsonUtils.toJson(scheduleManager));
        return Api.getService(SmartSocketApi.class).setSmartSocketSchedule(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备功率图表
     *
     * @param deviceSn      设备序列号
     * @param chartDateType 统计类型
     * @param chartDay      日统计
     */
    public XYObservable<ChartMultiDataModel> getSmartDevicePowerChart(String deviceSn,
                                                                      String chartDateType,
                                                                      String chartDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        // chartDay is sent whatever chartDateType is.
        map.put("chartDay", chartDay);
        return Api.getService(AnalysisApi.class).getSmartDevicePowerChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备电量图表
     *
     * @param deviceSn       设备序列号
     * @param chartDateType  统计类型
     * @param chartDay       日统计
     * @param chartMonth     月统计
     * @param chartYear      年统计
     */
    public XYObservable<ChartMultiDataModel> getSmartDeviceEnergyChart(String deviceSn,
                                                                      String chartDateType,
                                                                      String chartDay,
                                                                      String chartMonth,
                                                                      String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        // Day, month and year are all sent together whatever chartDateType says. Periods the
        // caller does not use may be null.
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        return Api.getService(AnalysisApi.class).getSmartDeviceEnergyChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取Eddi设备电量图表
     *
     * @param plantUid       电站uid
     * @param deviceSn       设备sn
     * @param chartDateType  统计类型
     * @param chartDay       日统计
     * @param chartMonth     月统计
     * @param chartWeekStartDay   周统计，开始日期
     * @param chartWeekEndDay     周统计，结束日期
     */
    public XYObservable<ChartMultiDataModel> getEddiEnergyChartData(String plantUid,
                                                                       String deviceSn,
                                                                       String chartDateType,
                                                                       String chartDay,
                                                                       String chartMonth,
                                                                       String chartWeekStartDay,
                                                                       String chartWeekEndDay) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        // The week bounds go as two separate strings. Nothing here checks that the start comes
        // before the end or that they fit chartDateType.
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        return Api.getService(AnalysisApi.class).getEddiEnergyChartData(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取峰值电量分析图表
     */
    public XYObservable<ChartMultiDataModel> getPlantPeakAnalysisChart(String plantUid,
                                                                       String deviceSn,
                                                                       int costNo,
                                                                       String chartDateType,
                                                                       String chartDay,
                                                                       String chartMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        // costNo is a primitive, so it is always in the request, even as 0. The chart date strings
        // beside it may be null.
        map.put("costNo", costNo);
        return Api.getService(AnalysisApi.class).getPlantPeakAnalysisChart(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备任务
     *
     * @param deviceSn 设备序列号
     */
    public XYObservable<GetSmartDeviceTaskResponse> getSmartDeviceTask(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // deviceType is fixed at 1 for this request, and callers cannot choose it.
        // startSmartDeviceUpgradeTask sends the same fixed value.
        map.put("deviceType", 1);//设备类型
        return Api.getService(SmartSocketApi.class).getSmartDeviceTask(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 启动智能设备升级任务
     *
     * @param sn 设备sn
     */
    public XYObservable<StartSmartDeviceUpgradeTaskResponse> startSmartDeviceUpgradeTask(String sn) {
        Map<String, Object> map = new HashMap<>();
        // The parameter sn goes out under "deviceSn", the key the other smart device requests use.
        map.put("deviceSn", sn);
        map.put("deviceType", 1);//设备类型
        return Api.getService(SmartSocketApi.class).startSmartDeviceUpgradeTask(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能设备升级进度
     *
     * @param taskId 任务id
     */
    public XYObservable<GetSmartDeviceUpgradeProgressResponse> getSmartDeviceUpgradeProgress(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        return Api.getService(SmartSocketApi.class).getSmartDeviceUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 清除当前的能量值
     *
     * @param deviceSn 设备序列号
     * @param isBLE    是否走蓝牙
     */
    public XYObservable<Object> cleanEnergy(String deviceSn, boolean isBLE) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Unlike the on/off fields elsewhere in this class, bluetoothOpt goes into the map as a
        // Boolean rather than as 1 or 0.
        map.put("bluetoothOpt", isBLE);
        return Api.getService(SmartSocketApi.class).cleanEnergy(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改干接点名称
     *
     * @param emsSn      设备序列号
     * @param deviceName 要修改的名字
     */
    public XYObservable<Object> changeDryContactName(String emsSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        map.put("devName", deviceName);
        // This posts to the same saveDryContactSettings endpoint that saveDryContactSettings uses,
        // carrying only emsSn and devName. A rename is therefore a general save request with a
        // single setting.
        return Api.getService(PlantApi.class).saveDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取干接点设置
     *
     * @param emsSn 设备序列号
     */
    public XYObservable<GetDryContactSettingsBean> getDryContactSettings(String emsSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        return Api.getService(PlantApi.class).getDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 保存干接点设置
     *
     * @param emsSn 设备序列号
     * @param param 参数
     */
    public XYObservable<Object> saveDryContactSettings(String emsSn, Map<String, Object> param) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", emsSn);
        // The caller's entries are copied after emsSn, so a param map that also holds an "emsSn"
        // key replaces the serial passed in. A null param throws NullPointerException here,
        // because HashMap.putAll does not accept null.
        map.putAll(param);
        return Api.getService(PlantApi.class).saveDryContactSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 根据邀请码获取用户信息
     *
     * @param code  待搜索邀请码
     */
    public XYObservable<UserInviteCodeBean> getUserByInviteCode(String code) {
        Map<String, Object> map = new HashMap<>();
        // The code goes out under "inviteCode".
        map.put("inviteCode", code);
        return Api.getService(PlantApi.class).getUserByInviteCode(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改电站的邀请码
     *
     * @param plantUid   要修改的电站的id
     * @param inviteCode 修改之后的邀请码
     */
    public XYObservable<Object> editPlantPointSInviteCode(String plantUid, String inviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("inviteCode", inviteCode);
        return Api.getService(PlantApi.class).editPlantPointSInviteCode(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 检查设备是否需要升级
     *
     * @param versionInfoJsonArrayStr 设备版本信息json
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgrade(String versionInfoJsonArrayStr) {
        Map<String, Object> map = new HashMap<>();
        // The version info must already be serialized. It is placed in the map as one string
        // without parsing.
        map.put("moduleDeviceVersionInfo", versionInfoJsonArrayStr);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 检查设备是否需要升级
     *
     * @param versionInfoJsonArrayStr 设备版本信息json
     * @param isNewCheck              是否执行新版本检查
     */
    public XYObservable<CheckDeviceUpgradeBean> checkDeviceIfNeedUpgrade2(String versionInfoJsonArrayStr,
                                                                          int isNewCheck,
                                                                          String progressKey) {
        // This uses the same checkDeviceIfNeedUpgrade endpoint as the one-argument method. This
        // variant adds isNewVersionCheck, ifUseSep and progressKey to the request.
        Map<String, Object> map = new HashMap<>();
        map.put("moduleDeviceVersionInfo", versionInfoJsonArrayStr);
        map.put("isNewVersionCheck", isNewCheck);
        // ifUseSep is read from SPUtil under the key "is_use_sep" on every call rather than kept
        // here, so a stored change affects the next request. startCommonAutoUpgrade reads the same
        // key; both places must change together for the check and the upgrade start to send the
        // same flag.
        map.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        map.put("progressKey", progressKey);
        return Api.getService(PlantApi.class).checkDeviceIfNeedUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开始升级
     *
     * @param commonAutoUpgradeJsonArrayStr 需要升级设备的信息
     * @param uniqueIdentification          唯一标识
     * @param isBluetooth                   是否使用蓝牙升级
     * @param checkType                     检查来源
     */
    public XYObservable<StartCommonAutoUpgradeBean> startCommonAutoUpgrade(String commonAutoUpgradeJsonArrayStr,
                                                                           String uniqueIdentification,
                                                                           int isBluetooth,
                                                                           int checkType) {
        Map<String, Object> map = new HashMap<>();
        // The upgrade list is sent as the string given. isBluetooth and checkType are ints passed
        // unchanged as ifUseBluetooth and plantSavingCheckSource.
        map.put("commonAutoUpgradeJson", commonAutoUpgradeJsonArrayStr);
        map.put("uniqueIdentification", uniqueIdentification);
        map.put("ifUseSep", SPUtil.getInt("is_use_sep", 0));
        map.put("ifUseBluetooth", isBluetooth);
        map.put("plantSavingCheckSource", checkType);
        return Api.getService(PlantApi.class).startCommonAutoUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取升级进度
     *
     * @param autoUpgradeNo     升级编号
     * @param autoUpgradeSn     升级设备序列号
     * @param uniqueIdentification 唯一标识
     */
    public XYObservable<List<GetAutoUpgradeProgressBean>> getCommonAutoUpgradeProgress(String autoUpgradeNo,
                                                                                       String autoUpgradeSn,
                                                                                       String uniqueIdentification) {
        Map<String, Object> map = new HashMap<>();
        map.put("autoUpgradeNo", autoUpgradeNo);
        map.put("autoUpgradeSn", autoUpgradeSn);
        map.put("uniqueIdentification", uniqueIdentification);
        return Api.getService(PlantApi.class).getCommonAutoUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取升级记录列表
     *
     * @param pageNo    当前页
     * @param pageSize  每页数
     * @param upgradeSn 升级设备序列号
     */
    public XYObservable<List<UpgradeRecordListBean>> getUpgradeRecordList(int pageNo, int pageSize, String upgradeSn) {
        Map<String, Object> map = new HashMap<>();
        // The paging values are sent unchanged, and upgradeSn may be null.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("upgradeSn", upgradeSn);
        return Api.getService(PlantApi.class).getUpgradeRecordList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 取消升级
     *
     * @param taskIds 任务id
     */
    public XYObservable<Object> cancelAutoUpgrade(String taskIds) {
        Map<String, Object> map = new HashMap<>();
        // taskIds is one string, so several ids must be joined by the caller before this call.
        map.put("taskIds", taskIds);
        return Api.getService(PlantApi.class).cancelAutoUpgrade(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询智能场景详情
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<SmartAutoSceneDetailBean> findSmartAutoSceneDetailById(String plantUid, String smartAutoSceneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        return Api.getService(LoadMonitoringApi.class).findSmartAutoSceneDetailById(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 修改智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<Object> updateSmartAutoScene(String plantUid,
                                                     String smartAutoSceneId,
                                                     String sceneName,
                                                     String effectDate,
                                                     int isMsgPush,
                                                     String conditionStatusRelationship,
                                                     String triggerConditionJsonStr,
                                                     String stateConditionJsonStr,
                                                     String smartAutoSceneActionJsonStr) {
        Map<String, Object> map = new HashMap<>();
        // smartAutoSceneId is the only field that separates this update from the create request in
        // saveSmartAutoScene.
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        // The field names differ from the parameter names: sceneName goes as "name", effectDate as
        // "repeat" and isMsgPush as "pushMsg". saveSmartAutoScene uses the same keys, so the two
        // methods must change together.
        map.put("name", sceneName);
        map.put("repeat", effectDate);
        map.put("pushMsg", isMsgPush);
        map.put("conditionStatusRelationship", conditionStatusRelationship);
        map.put("triggerConditionJsonStr", triggerConditionJsonStr);
        map.put("stateConditionJsonStr", stateConditionJsonStr);
        map.put("smartAutoSceneActionJsonStr", smartAutoSceneActionJsonStr);
        return Api.getService(LoadMonitoringApi.class).updateSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 创建智能场景
     */
    public XYObservable<SaveSmartAutoBean> saveSmartAutoScene(String plantUid,
                                                              String sceneName,
                                                              String effectiveDateJsonArray,
                                                              int isMsgPush,
                                                              String conditionStatusRelationship,
                                                              String triggerConditionJsonStr,
                                                              String stateConditionJsonStr,
                                                              String smartAutoSceneActionJsonStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("name", sceneName);
        // effectiveDateJsonArray is sent as a single string under "repeat" and is not parsed or
        // validated here.
        map.put("repeat", effectiveDateJsonArray);
        map.put("pushMsg", isMsgPush);
        map.put("conditionStatusRelationship", conditionStatusRelationship);
        map.put("triggerConditionJsonStr", triggerConditionJsonStr);
        map.put("stateConditionJsonStr", stateConditionJsonStr);
        map.put("smartAutoSceneActionJsonStr", smartAutoSceneActionJsonStr);
        return Api.getService(LoadMonitoringApi.class).saveSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 开启或关闭智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     * @param status           状态
     */
    public XYObservable<Object> switchSceneStatus(String plantUid, String smartAutoSceneId, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        map.put("status", status);
        return Api.getService(LoadMonitoringApi.class).switchSceneStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 删除智能场景
     *
     * @param smartAutoSceneId 智能自动化场景的id
     */
    public XYObservable<Object> deleteSmartAutoScene(String plantUid, String smartAutoSceneId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("smartAutoSceneId", smartAutoSceneId);
        return Api.getService(LoadMonitoringApi.class).deleteSmartAutoScene(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取智能动作日志
     *
     * @param lastRecordTime  上一条记录的时间
     * @param pageNo          当前页码
     * @param pageSize        每页数量
     */
    public XYObservable<SmartAutoLogPageBean> getSmartAutoLogList(String lastRecordTime, int pageNo, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // lastRecordTime is sent together with pageNo and pageSize. Nothing here decides which of
        // them the service uses for paging.
        map.put("lastRecordTime", lastRecordTime);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(MessageApi.class).getSmartAutoLogList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取版本列表
     *
     * @param pageNo       当前页码
     * @param pageSize     每页数量
     */
    public XYObservable<GetVersionListBaseBean> getVersionList(int pageNo, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // deviceType is fixed at 2 here, unlike the 1 sent by the smart device task and upgrade
        // requests.
        map.put("deviceType", 2);//消息所属设备类型
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return Api.getService(MessageApi.class).getVersionList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取版本详情
     *
     * @param id       记录id
     */
    public XYObservable<VersionListBean> getVersionDetails(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(MessageApi.class).getVersionDetails(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 已读app版本信息
     *
     * @param id       记录id
     */
    public XYObservable<Object> setAppVersionMsgRead(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return Api.getService(MessageApi.class).setAppVersionMsgRead(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 一键清空智能日志
     */
    public XYObservable<Object> deleteSmartAutoSceneActionLog() {
        HashMap<String, Object> map = new HashMap<>();
        // The map stays empty, so the request carries no fields, and nothing here narrows what is
        // cleared.
        return Api.getService(MessageApi.class).deleteSmartAutoSceneActionLog(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * This fetches EV info for one plant and charger. Both values are sent as given.
     */
    public XYObservable<GetListMyEVInfoBean> getListMyEVInfo(String plantUid, String chargerSn) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);//电站uid
        map.put("chargerSn", chargerSn);//充电桩sn
        return Api.getService(PlantApi.class).getListMyEVInfo(SaltEnCodeHelper.filterNullValue(map));
    }


}
