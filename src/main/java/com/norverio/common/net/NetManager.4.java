package com.norverio.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.net.api.AlarmApi;
import com.norverio.common.net.api.EnergyApi;
import com.norverio.common.net.api.InverterApi;
import com.norverio.common.net.api.UserApi;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.CheckCancelAccountResponse;
import com.norverio.common.net.response.CheckLoginNameResponse;
import com.norverio.common.net.response.DynamicPriceBean;
import com.norverio.common.net.response.GetAlarmCountInfoResponse;
import com.norverio.common.net.response.GetAlarmDeviceCountBean;
import com.norverio.common.net.response.GetAlarmEventListResponse;
import com.norverio.common.net.response.GetAlarmListCountInfoResponse;
import com.norverio.common.net.response.GetCancelExplainResponse;
import com.norverio.common.net.response.OfficeBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.response.UserAlarmPageResponse;
import com.norverio.common.net.response.pricesetting.EndUserTemplatesListResponse;
import com.norverio.common.net.response.pricesetting.GetPriceSettingsBean;
import com.norverio.common.net.response.pricesetting.PlantPriceReviewBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.common.room.message.alarm.ChargerAlarmBean;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the request body for each call as a key-to-value map and returns the service call's
 * XYObservable. Optional string fields are tested with TextUtils.isEmpty, so "" is handled the
 * same as null. Int filters use -1 to mean "leave out".
 */
public class NetManager {

    /**
     * 新告警列表-根据告警id查询设备告警列表
     *
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmId               告警id
     * @param alarmDeviceType       告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common）
     * @param alarmDeviceSubType    告警设备子类型 inverterType 和optType
     */
    public XYObservable<List<GetAlarmEventListResponse>> getAlarmEventList(int pageNo, int pageSize, String alarmId, int alarmDeviceType, int alarmDeviceSubType) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        bodies.put("alarmID", alarmId);
        bodies.put("alarmDeviceType", alarmDeviceType);
        // The subtype is sent only for device type 3 (common) when it is non-zero, so 0 means no
        // subtype. For types 1 and 2 it is dropped even if the caller sets it.
        if(alarmDeviceType == 3 && alarmDeviceSubType != 0){ //只有通用类型且有子类型时才传子类型
            bodies.put("alarmDeviceSubType", alarmDeviceSubType);
        }
        return Api.getService(AlarmApi.class).getAlarmEventList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警查询告警列表
     *
     * @param pageNo            当前页
     * @param pageSize          每页条数
     * @param alarmCommonState  告警状态 -1：全部，1：已处理，2：未处理，
     * @param alarmLevel        告警级别 -1：全部，1：严重，2：不严重
     * @param searchKey         搜索关键字
     * @param countType         统计维度 1全销售，2电站
     * @param plantUid          电站id 如果按照电站统计需要携带该字段
     * @param userDeviceSnList  设备sn，多值","分割(用于统计维度为电站统计时按照设备过滤)
     */
    public XYObservable<List<AlarmMessageBean>> getUserAlarmList(int pageNo, int pageSize, int alarmCommonState, int alarmLevel, String searchKey, int countType, String plantUid, String userDeviceSnList) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        bodies.put("countType", countType);
        // plantUid and userDeviceSnList are sent whenever they are non-empty, whatever countType
        // is. countType itself is always sent.
        if(!TextUtils.isEmpty(plantUid)){
            bodies.put("plantUid", plantUid);
        }
        if(!TextUtils.isEmpty(userDeviceSnList)){
            bodies.put("userDeviceSnList", userDeviceSnList);
        }
        // A -1 state or level means "all", so the key is left out instead of being sent as -1.
        if (-1 != alarmCommonState) {
            bodies.put("alarmCommonState", alarmCommonState);
        }
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }

        return Api.getService(AlarmApi.class).getUserAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警记录列表
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmDeviceTypeString 告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池，多值","分割(1,2,3,4,5)
     * @param alarmDeviceTypeList   告警设备类型 1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池
     * @param alarmDeviceSubType    告警子设备类型 1为逆变器（inverter） 2为opt 3为电池
     * @param alarmCommonState      告警状态:1：已处理，2：未处理 -1：全部
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param plantUid              电站id
     * @param deviceSn              根据alarmDeviceTypeList来判断传逆变器deviceSn或者opt的sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<UserAlarmPageResponse> userAlarmPage(int pageNo, int pageSize, String alarmDeviceTypeString, List<Integer> alarmDeviceTypeList, int alarmDeviceSubType, int alarmCommonState, int alarmLevel,
                                                             String searchKey, String plantUid, String deviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        // The comma string is sent exactly as given and is not rebuilt from alarmDeviceTypeList.
        // The caller must keep the two in step, for example "1,2" with [1, 2], or the optSn choice
        // below will not match the types that were sent.
        bodies.put("alarmDeviceTypeArr", alarmDeviceTypeString);

        if (-1 != alarmCommonState) {
            bodies.put("alarmCommonState", alarmCommonState);
        }
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(plantUid)) {
            bodies.put("plantUid", plantUid);
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            // Any non-empty deviceSn is sent as optSn whenever alarmDeviceTypeList contains 2,
            // even if other types are in the list as well, and as deviceSn otherwise. The list is
            // read only here, so it must be non-null whenever deviceSn is non-empty.
            if(alarmDeviceTypeList.contains(2)){ //如果是opt
                bodies.put("optSn", deviceSn);
            }else {
                bodies.put("deviceSn", deviceSn);
            }
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }

        return Api.getService(AlarmApi.class).userAlarmPage(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新快充告警记录列表
     * @param pageNo                当前页
     * @param pageSize              每页条数
     * @param alarmState      告警状态:1：已处理，2：未处理 -1：全部
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param chargerDeviceSn              充电桩设备sn，
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<ChargerAlarmBean> chargerAlarmList(int pageNo, int pageSize, int alarmState, int alarmLevel, String searchKey, String chargerDeviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        // alarmState is always sent, including -1, while alarmLevel uses -1 to mean the field is
        // left out. A -1 state therefore reaches the server as the value -1.
        bodies.put("alarmState", alarmState);

        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(chargerDeviceSn)) {
            bodies.put("chargerDeviceSn", chargerDeviceSn);
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }

        return Api.getService(AlarmApi.class).chargerAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 新告警记录-告警记录统计数量: 有了筛选条件走这
     * @param alarmDeviceTypeList   告警设备类型，1为逆变器（inverter） 2为采集器（collector） 3为通用 （common） 4总控 5电池，以","拼接后上传
     * @param alarmDeviceSubType    告警子设备类型 1为逆变器（inverter） 2为opt 3为电池
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param plantUid              电站id
     * @param deviceSn              根据alarmDeviceTypeList来判断传逆变器deviceSn或者opt的sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<GetAlarmListCountInfoResponse> getAlarmCountInfo(List<Integer> alarmDeviceTypeList, int alarmDeviceSubType, int alarmLevel, String searchKey,
                                                                          String plantUid, String deviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();
        // Joins the types with commas and no trailing comma, so [1, 2, 5] becomes "1,2,5" and [3]
        // becomes "3". An empty list sends alarmDeviceTypeArr as "". The list is iterated
        // unconditionally, so it must not be null.
        StringBuilder param = new StringBuilder();
        for (Integer type : alarmDeviceTypeList) {
            if (param.length() > 0) param.append(",");
            param.append(type);
        }
        bodies.put("alarmDeviceTypeArr",param.toString());
        // alarmLevel -1 leaves the key out. This count request has no alarm state filter.
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(plantUid)) {
            bodies.put("plantUid", plantUid);
        }
        if (!TextUtils.isEmpty(deviceSn)) {
            // Same key choice as in userAlarmPage: a list that contains 2 sends the serial as
            // optSn, any other list sends it as deviceSn.
            if(alarmDeviceTypeList.contains(2)){ //如果是opt
                bodies.put("optSn", deviceSn);
            }else {
                bodies.put("deviceSn", deviceSn);
            }
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }
        return Api.getService(AlarmApi.class).getAlarmCountInfo(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 根据电站或者设备查询告警信息
     * @param plantUid              电站id
     * @param deviceSn              设备sn
     * @param alarmCommonState      告警状态 -1：全部，1：已处理，2：未处理
     */
    public XYObservable<List<GetAlarmDeviceCountBean>> getAlarmDeviceTypeCount(String plantUid, String deviceSn, int alarmCommonState) {
        Map<String, Object> bodies = new HashMap<>();
        // plantUid and deviceSn are put without an emptiness check, unlike the optional filters in
        // the list queries.
        bodies.put("plantUid", plantUid);
        bodies.put("deviceSn", deviceSn);
        // All three fields are put even when plantUid or deviceSn is null or empty, and
        // alarmCommonState is sent as -1 for "all" rather than being left out.
        bodies.put("alarmCommonState", alarmCommonState);
        return Api.getService(AlarmApi.class).getAlarmDeviceTypeCount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 查询充电桩告警记录
     * @param alarmLevel            告警级别:1：严重，2：不严重 -1：全部
     * @param searchKey             搜索关键字
     * @param chargerDeviceSn       充电桩sn
     * @param queryStartDate        开始日期 格式:YYYY-MM-dd
     * @param queryEndDate          结束日期 格式:YYYY-MM-dd
     */
    public XYObservable<GetAlarmListCountInfoResponse> getChargerAlarmListCountInfo( int alarmLevel, String searchKey,
                                                                    String chargerDeviceSn, String queryStartDate, String queryEndDate) {
        Map<String, Object> bodies = new HashMap<>();

        // Every filter here is optional, so an empty map is a valid request.
        if (-1 != alarmLevel) {
            bodies.put("alarmLevel", alarmLevel);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(chargerDeviceSn)) {
            bodies.put("chargerDeviceSn", chargerDeviceSn);
        }
        if (!TextUtils.isEmpty(queryStartDate)) {
            bodies.put("queryStartDate", queryStartDate);
        }
        if (!TextUtils.isEmpty(queryEndDate)) {
            bodies.put("queryEndDate", queryEndDate);
        }
        return Api.getService(AlarmApi.class).getChargerAlarmListCountInfo(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取未处理的告警数量，传电站id时只统计该电站
     * @param plantUid              电站id
     */
    public XYObservable<Long> getUntreatedAlarmNum(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        // The count scope follows plantUid: null or "" gives countType 1 and no plantUid, and any
        // other value gives countType 2 together with that plantUid.
        bodies.put("countType", TextUtils.isEmpty(plantUid) ? 1 : 2);
        if(!TextUtils.isEmpty(plantUid)){ //如果有电站id,则是只统计电站的
            bodies.put("plantUid", plantUid);
        }
        return Api.getService(AlarmApi.class).getUntreatedAlarmNum(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取未处理告警数
     */
    public XYObservable<GetAlarmCountInfoResponse> getUntreatedAlarmCount() {
        // Takes no parameters, and the result is a GetAlarmCountInfoResponse rather than the plain
        // Long returned by getUntreatedAlarmNum.
        return Api.getService(AlarmApi.class).getUntreatedAlarmCount();
    }

    /**
     * 查询某台设备的告警列表
     */
    public XYObservable<List<AlarmMessageBean>> getDeviceAlarmList(String deviceSn,int pageNo, int pageSize) {
        Map<String, Object> bodies = new HashMap<>();
        // deviceSn is put as given, and only paging is added.
        bodies.put("deviceSn", deviceSn);
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);
        return Api.getService(AlarmApi.class).getDeviceAlarmList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 检验是否可以注销
     */
    public XYObservable<CheckCancelAccountResponse> checkCancelAccount() {
        // The body map is empty, but it is still passed through SaltEnCodeHelper.filterNullValue
        // like every other request.
        HashMap<String, Object> bodies = new HashMap<>();
        return Api.getService(UserApi.class).checkCancelAccount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取注销账号弹框信息
     */
    public XYObservable<GetCancelExplainResponse> getCancelAccountExplain() {
        HashMap<String, Object> bodies = new HashMap<>();
        return Api.getService(UserApi.class).getCancelAccountExplain(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 账号注销
     * @param phone     验证码是否是手机，false不是手机，true是手机
     * @param code      验证码
     * @param cancelReasonType 类型原因类型（1:不再使用该产品,2:其他使用的平台,3:其他）
     * @param otherReason      其他原因
     */
    public XYObservable<Object> cancelAccount(boolean phone, String code, String cancelReasonType, String otherReason) {
        Map<String, Object> bodies = new HashMap<>();
        // cancelReasonType is always sent, and otherReason only when it is non-empty.
        bodies.put("cancelReasonType", cancelReasonType);
        if(!TextUtils.isEmpty(otherReason)){
            bodies.put("otherReason", otherReason);
        }
        // One code goes under one of two keys: smsCode when phone is true, emailCode when it is
        // false. An empty code sends neither key.
        if(!TextUtils.isEmpty(code)){
            if(phone){
                bodies.put("smsCode", code);
            }else {
                bodies.put("emailCode", code);
            }
        }
        return Api.getService(UserApi.class).cancelAccount(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 校验手机验证码
     */
    public XYObservable<Object> checkSmsCode(String phone, String smsCode) {
        Map<String, Object> bodies = new HashMap<>();
        // Both values are put as given.
        bodies.put("phone", phone);
        bodies.put("smsCode", smsCode);
        return Api.getService(UserApi.class).checkSmsCode(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 校验邮箱验证码
     */
    public XYObservable<Object> checkEmailCode(String email, String emailCode) {
        Map<String, Object> bodies = new HashMap<>();
        // Both values are put as given.
        bodies.put("email", email);
        bodies.put("emailCode", emailCode);
        return Api.getService(UserApi.class).checkEmailCode(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 上传推送的token
     */
    public XYObservable<Object> bindDeviceToken( String deviceToken) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("deviceToken", deviceToken);
        // The platform value is fixed, so this call always registers the token as an android one.
        bodies.put("type", "android");
        return Api.getService(UserApi.class).bindDeviceToken(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取企业分公司列表
     * searchKey                    搜索关键字
     */
    public XYObservable<OfficeBean> getCompanySubOfficeList(String searchKey) {
        Map<String, Object> bodies = new HashMap<>();
        // With no search key the map is empty and the full list is requested.
        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        return Api.getService(UserApi.class).getCompanySubOfficeList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 判断安装商是否需要进行企业审核
     */
    public XYObservable<Boolean> checkAgentUserIfAddCheck( ) {
        // Goes through InverterApi, not UserApi, even though it is a user check.
        return Api.getService(InverterApi.class).checkAgentUserIfAddCheck();
    }

    /**
     * 检验安装商是否能修改登录名
     */
    public XYObservable<CheckLoginNameResponse> checkUpdateLoginName() {
        return Api.getService(UserApi.class).checkUpdateLoginName();
    }

    /**
     * 修改登录名
     * @param loginName 登录名
     */
    public XYObservable<Object> updateUserLoginName(String loginName) {
        Map<String, Object> bodies = new HashMap<>();
        // loginName is put as given, with no emptiness check.
        bodies.put("loginName", loginName);
        return Api.getService(UserApi.class).updateUserLoginName(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 获取电站充放电电价设置
     * @param plantUid 电站Uid
     */
    public XYObservable<List<GetPriceSettingsBean>> getPriceSettings(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        // plantUid is put as given, with no emptiness check.
        bodies.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }


    /**
     * 获取电价设置审核状态
     * @param plantUid 电站Uid
     */
    public XYObservable<PlantPriceReviewBean> getPlantPriceReviewStatus(String plantUid) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        return Api.getService(EnergyApi.class).getPlantPriceReviewStatus(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 添加电站充放电电价设置
     */
    public XYObservable<Object> addPriceSettings(String plantUid, AddPowerPriceRequest request) {
        Map<String, Object> bodies = new HashMap<>();
        // The map is filled from the request object, and plantUid comes from the argument rather
        // than from the request.
        bodies.put("priceMode", request.getPriceMode());
        bodies.put("plantUid", plantUid);
        bodies.put("direction", request.getDirection());
        bodies.put("kind", request.getKind());
        bodies.put("gridProviderName", request.getGridProviderName());
        bodies.put("name", request.getName());
        bodies.put("price", request.getPrice());
        // The holiday, month and time-slot lists are turned into JSON text by GsonUtils, so each
        // one travels as a single string value and not as a nested object.
        bodies.put("holidays", GsonUtils.toJson(request.getHolidays()));
        bodies.put("monthSplits", GsonUtils.toJson(request.getMonthSplits()));
        bodies.put("timeslotSplits", GsonUtils.toJson(request.getTimeSlotSplits()));
        bodies.put("currencyName", request.getCurrencyName() );
        bodies.put("currency", request.getCurrency());
        bodies.put("fixCost", request.getFixCost());
        bodies.put("transferPrice", request.getTransferPrice() );
        bodies.put("peakPowerPrice", request.getPeakPowerPrice() );
        bodies.put("peakShavingTimeslot", GsonUtils.toJson(request.getPeakShavingTimeslotBeans()));
        // taxPrice and taxPercentage are each sent only when non-empty. Nothing here stops both
        // from being sent if the request holds both.
        if(!TextUtils.isEmpty(request.getTaxPrice())){ //vat固定值税才需要传这个，折扣税需要传具体比例
            bodies.put("taxPrice", request.getTaxPrice());
        }
        if(!TextUtils.isEmpty(request.getTaxPercentage())){ //折扣税需要传具体比例
            bodies.put("taxPercentage", request.getTaxPercentage());
        }
        bodies.put("taxType", request.getTaxType());
        bodies.put("taxDirection", request.getTaxDirection() ); //是否包含税 0否，1是
        // taxFormula is only put when present. taxType, taxDirection and priceRatio are always
        // put, whatever their values.
        if(request.getTaxFormula() != null){
            bodies.put("taxFormula", request.getTaxFormula() ); //包含税描述， 1:价格下包含税价格， 2:税后价格
        }
        bodies.put("priceRatio", request.getPriceRatio()); //非固定期交费：时段费用算法 0公式，1比例
        // The custom time-slot costs are already JSON text in the request, so they are put as-is
        // and only when non-empty.
        if(!TextUtils.isEmpty(request.getCustomCostTimeSlotSplitsJson())){
            bodies.put("customCostTimeSlotSplits", request.getCustomCostTimeSlotSplitsJson()); //非固定期交费：用户自定义比例的 时段费用
        }
        // Only put when the request holds a value, so null means the key is not sent.
        if(request.getTimeShareCostDirection() != null){ //非固定期交费：用户时段费用参照
            bodies.put("timeShareCostDirection", request.getTimeShareCostDirection());
        }
        return Api.getService(EnergyApi.class).addPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }


    /**
     * 删除电站充放电电价设置
     */
    public XYObservable<Object> deletePriceSettings(String id) {
        Map<String, Object> bodies = new HashMap<>();
        // id is put as given, with no emptiness check.
        bodies.put("id", id);
        return Api.getService(EnergyApi.class).deletePriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 根据电价id获取详情
     */
    public XYObservable<AddPowerPriceRequest> getPriceSettingsDetail(String plantUid, String id) {
        Map<String, Object> bodies = new HashMap<>();
        // Both keys are put as given, and the detail comes back as an AddPowerPriceRequest.
        bodies.put("plantUid", plantUid);
        bodies.put("id", id);
        return Api.getService(EnergyApi.class).getPriceSettingsDetail(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 修改添加电站充放电电价设置
     */
    public XYObservable<Object> editPriceSettings(String id, String plantUid, AddPowerPriceRequest request) {
        // Carries the same keys as addPriceSettings plus id. A key added to or removed from one of
        // the two methods has to be changed in the other to match.
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("priceMode", request.getPriceMode());
        bodies.put("id", id);
        bodies.put("plantUid", plantUid);
        bodies.put("direction", request.getDirection());
        bodies.put("kind", request.getKind());
        bodies.put("gridProviderName", request.getGridProviderName());
        bodies.put("name", request.getName());
        bodies.put("price", request.getPrice()); //图表形式传json数组，其他传int或者float的具体值
        bodies.put("holidays", GsonUtils.toJson(request.getHolidays())); //计费时间
        bodies.put("monthSplits", GsonUtils.toJson(request.getMonthSplits())); //计费时间
        bodies.put("timeslotSplits", GsonUtils.toJson(request.getTimeSlotSplits())); //计费时间
        bodies.put("currencyName", request.getCurrencyName() );
        bodies.put("currency", request.getCurrency());
        bodies.put("fixCost", request.getFixCost());
        bodies.put("transferPrice", request.getTransferPrice() ); //电表传输价格
        bodies.put("peakPowerPrice", request.getPeakPowerPrice() ); //尖峰用电费
        bodies.put("peakShavingTimeslot", GsonUtils.toJson(request.getPeakShavingTimeslotBeans())); //尖峰用电时间段
        if(!TextUtils.isEmpty(request.getTaxPrice())){ //vat固定值税才需要传这个，折扣税需要传具体比例
            bodies.put("taxPrice", request.getTaxPrice());
        }
        if(!TextUtils.isEmpty(request.getTaxPercentage())){ //折扣税需要传具体比例
            bodies.put("taxPercentage", request.getTaxPercentage());
        }
        bodies.put("taxType", request.getTaxType());
        bodies.put("taxDirection", request.getTaxDirection() );
        if(request.getTaxFormula() != null){
            bodies.put("taxFormula", request.getTaxFormula() ); //包含税描述， 1:价格下包含税价格， 2:税后价格
        }
        bodies.put("priceRatio", request.getPriceRatio()); //非固定期交费：时段费用算法 0公式，1比例
        if(!TextUtils.isEmpty(request.getCustomCostTimeSlotSplitsJson())){
            bodies.put("customCostTimeSlotSplits", request.getCustomCostTimeSlotSplitsJson()); //非固定期交费：用户自定义比例的 时段费用
        }
        if(request.getTimeShareCostDirection() != null){ //非固定期交费：用户时段费用参照
            bodies.put("timeShareCostDirection", request.getTimeShareCostDirection());
        }
        return Api.getService(EnergyApi.class).editPriceSettings(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 修改币种
     */
    public XYObservable<Object> editCurrency(String plantUid, String currency, String currencyName) {
        Map<String, Object> bodies = new HashMap<>();
        // All three values are put without checks.
        bodies.put("plantUid", plantUid);
        bodies.put("currency", currency);
        bodies.put("currencyName", currencyName);
        return Api.getService(EnergyApi.class).editCurrency(SaltEnCodeHelper.filterNullValue(bodies));
    }

    public XYObservable<List<PeriodTypeModel>> getTimeslotNames() {
        return Api.getService(EnergyApi.class).getTimeslotNames();
    }

    /**
     * 获取动态电价设置列表
     * @param direction 1卖电 2买电
     */
    public XYObservable<List<DynamicPriceBean>> getDynamicPriceSettingList(String direction) {
        Map<String, Object> bodies = new HashMap<>();
        // direction is a string here: "1" is sell and "2" is buy.
        bodies.put("direction", direction);
        return Api.getService(EnergyApi.class).getDynamicPriceSettingList(bodies);
    }

    /**
     * 查询电价模板列表
     * @param pageNo            页
     * @param pageSize          每页数量
     * @param direction         1卖电 2买电
     * @param plantUid          电站id
     * @param searchKey         关键字
     * @param countryCode       国家编码
     */
    public XYObservable<List<EndUserTemplatesListResponse>> getEndUserPriceSettingsTemplatesList(int pageNo, int pageSize,
                                                                                                 String direction, String plantUid,
                                                                                                 String searchKey, String countryCode, String kind) {
        Map<String, Object> bodies = new HashMap<>();
        // direction and plantUid are always put, even when null. searchKey, countryCode and kind
        // are only added when non-empty.
        bodies.put("direction", direction);
        bodies.put("plantUid", plantUid);
        bodies.put("pageNo", pageNo);
        bodies.put("pageSize", pageSize);

        if (!TextUtils.isEmpty(searchKey)) {
            bodies.put("searchKey", searchKey);
        }
        if (!TextUtils.isEmpty(countryCode)) {
            bodies.put("countryCode", countryCode);
        }
        if (!TextUtils.isEmpty(kind)) {
            bodies.put("kind", kind);
        }
        return Api.getService(EnergyApi.class).getEndUserPriceSettingsTemplatesList(SaltEnCodeHelper.filterNullValue(bodies));
    }

    /**
     * 使用电价模板
     * @param plantUid 电站id
     * @param id       电价id
     */
    public XYObservable<Object> useTemplate(String plantUid, String id, String provinceCode,
                                            String kind, int taxType, String taxPercentage, int taxDirection, String taxPrice, String apiKey, Integer formula,
                                            String priceRatio, Integer timeShareCostDirection, String customCostTimeSlotSplits) {
        Map<String, Object> bodies = new HashMap<>();
        bodies.put("plantUid", plantUid);
        bodies.put("id", id);
        bodies.put("provinceCode", provinceCode);
        bodies.put("kind", kind);
        bodies.put("taxType", taxType);
        // Unlike add and edit, taxPercentage, taxPrice and apiKey are put here even when empty.
        // taxType and taxDirection are primitive ints, so they are always sent.
        bodies.put("taxPercentage", taxPercentage);
        bodies.put("taxDirection", taxDirection);
        bodies.put("taxPrice", taxPrice);
        bodies.put("apiKey", apiKey);
        if(formula != null){
            // The formula argument goes out under the key taxFormula, the same key the add and
            // edit requests use.
            bodies.put("taxFormula", formula);
        }
        bodies.put("priceRatio", priceRatio);
        // timeShareCostDirection is an Integer so that null can mean "not sent", while 0 is still
        // sent.
        if(timeShareCostDirection != null){
            bodies.put("timeShareCostDirection", timeShareCostDirection);
        }
        if(!TextUtils.isEmpty(customCostTimeSlotSplits)){
            bodies.put("customCostTimeSlotSplits", customCostTimeSlotSplits);
        }
        return Api.getService(EnergyApi.class).useTemplate(SaltEnCodeHelper.filterNullValue(bodies));
    }

}
