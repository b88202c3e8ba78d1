package com.norverio.common.net;

import android.text.TextUtils;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.net.api.BatteryApi;
import com.norverio.common.net.api.InverterApi;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.response.CaptchaBase64Bean;
import com.norverio.common.net.response.GetAchievementResponse;
import com.norverio.common.net.response.GetBatteryInfoResponse;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.response.GetEndUserPlantListResponse;
import com.norverio.common.net.response.GetInverterDetailResponse;
import com.norverio.common.net.response.GetInverterListResponse;
import com.norverio.common.net.response.GetManagementPlantListResponse;
import com.norverio.common.net.response.GetOneDeviceBatteryInfoResponse;
import com.norverio.common.net.response.GetPlantAutoCheckUpgrade;
import com.norverio.common.net.response.GetPlantDetailResponse;
import com.norverio.common.net.response.GetPlantDeviceListResponse;
import com.norverio.common.net.response.GetPlantListResponse;
import com.norverio.common.net.response.GetPlantPositionResponse;
import com.norverio.common.net.response.GetPlantReportResponse;
import com.norverio.common.net.response.GetReplaceInverterRecordResponse;
import com.norverio.common.net.response.GetReportRecordResponse;
import com.norverio.common.net.response.InverterAlarmCountBean;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.response.TransferPlantListBean;
import com.norverio.common.net.response.TransferUserBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Thin wrapper over the service interfaces obtained from Api.getService. Each method packs its
 * arguments into a request map or path arguments and returns the service's XYObservable unchanged.
 * Nothing here subscribes, retries or inspects the response.
 */
public class NetManager {

    //    ------------ P L A N T ------------

    /**
     * 获得顶部列表
     */
    public XYObservable<GetPlantListResponse> getTopPlantList(String orderByIndex, boolean displayAll, boolean displayMine,
                                                              boolean displayCustom, boolean displayShared, boolean displayOthers, String gridNetType, String isInstallMeter,
                                                              String payMode, String systemPowerLeast, String systemPowerMost, String runningState,
                                                              String type, String useType,
                                                              Boolean displayFavorited, Boolean displayPartOffline, Boolean isBindCharger,
                                                              Boolean isInstallGen,
                                                              Boolean aiSwitchOn, String searchKeyWord, String countryCode,
                                                              String provinceCode, String cityCode, String countyCode ,String searchOfficeIdArr,
                                                              String plantAddress) {
        // The order of the puts below does not matter: HashMap keeps no insertion order, and each
        // key is written at most once.
        Map<String, Object> paramMap = new HashMap<>();
        // Every String filter in this method is skipped when null or empty. A caller clearing a
        // filter with "" has the same effect as passing null.
        if(!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        // Primitive flags are sent only when true, and always as "1". A false flag is never sent
        // as "0"; the key is simply left out.
        if(displayAll){
            paramMap.put("displayAll", "1");
        }

        if(displayMine){
            paramMap.put("displayMine", "1");
        }
        if(displayCustom){
            paramMap.put("displayCustom", "1");
        }
        if(displayShared){
            paramMap.put("displayShared", "1");
        }
        if(displayOthers){
            paramMap.put("displayOthers", "1");
        }

        if(!TextUtils.isEmpty(gridNetType)){
            paramMap.put("gridNetType", gridNetType);//并网类型
        }

        if(!TextUtils.isEmpty(payMode)){
            paramMap.put("payMode", payMode);
        }

        if(!TextUtils.isEmpty(systemPowerLeast)){
            paramMap.put("systemPowerLeast", systemPowerLeast);
        }

        if(!TextUtils.isEmpty(systemPowerMost)){
            paramMap.put("systemPowerMost", systemPowerMost);
        }

        if(!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if(!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//电站类型
        }

        if(!TextUtils.isEmpty(useType)){
            paramMap.put("useType", useType);
        }

        // The boxed Boolean filters are three-state. Null omits the key, true sends "1" and false
        // sends "0". This differs from the primitive display flags above, which cannot send "0".
        if (displayFavorited != null){
            paramMap.put("displayFavorited", displayFavorited ? "1" : "0");
        }

        if(!TextUtils.isEmpty(isInstallMeter)){
            paramMap.put("isInstallMeter", isInstallMeter);
        }

        if(!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);
        }

        if (displayPartOffline != null){
            paramMap.put("displayPartOffline", displayPartOffline ? "1" : "0");
        }

        if (isBindCharger != null){
            paramMap.put("isBindCharger", isBindCharger ? "1" : "0");
        }

        if (isInstallGen != null){
            paramMap.put("isInstallGen", isInstallGen ? "1" : "0");
        }

        if (aiSwitchOn != null){
            paramMap.put("aiSwitchOn", aiSwitchOn ? "1" : "0");
        }

        if (!TextUtils.isEmpty(countryCode)){
            paramMap.put("countryCode", countryCode);
        }

        if (!TextUtils.isEmpty(cityCode)){
            paramMap.put("cityCode", cityCode);
        }

        if (!TextUtils.isEmpty(countyCode)){
            paramMap.put("countyCode", countyCode);
        }

        if (!TextUtils.isEmpty(provinceCode)){
            paramMap.put("provinceCode", provinceCode);
        }

        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        if (!TextUtils.isEmpty(plantAddress)){
            paramMap.put("plantAddress", plantAddress);
        }

        // Every value put above is either a non-empty String or "1"/"0". The map never holds null
        // by the time it reaches filterNullValue.
        return Api.getService(PlantApi.class)
                .getTopPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 收藏电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> addFavoritePlant(String plantUid){
        // The uid is passed straight to the service method rather than through a map, so no null
        // filtering applies.
        return Api.getService(PlantApi.class)
                .addFavoritePlant(plantUid);
    }

    /**
     * 取消收藏电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> deleteFavoritePlant(String plantUid) {
        return Api.getService(PlantApi.class)
                .deleteFavoritePlant(plantUid);
    }

    /**
     * 置顶电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> addTopPlant(String plantUid){
        return Api.getService(PlantApi.class)
                .addTopPlant(plantUid);
    }

    /**
     * 取消置顶电站
     * @param plantUid 电站uid
     */
    public XYObservable<Object> deleteTopPlant(String plantUid){
        return Api.getService(PlantApi.class)
                .deleteTopPlant(plantUid);
    }

    /**
     * 电站基本信息
     * @param plantUid 电站uid
     */
    public XYObservable<PlantBasicInfo> getPlantInfo(String plantUid) {
        // Like the other single-argument lookups, the uid goes straight to the service with no map
        // and no null filtering.
        return Api.getService(PlantApi.class)
                .getPlantInfo(plantUid);
    }

    /**
     * 电站详情
     * @param plantUid 电站uid
     */
    public XYObservable<GetPlantDetailResponse> getPlantDetail(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantDetail(plantUid);
    }

    /**
     * 获取电站检查更新设置
     */
    public XYObservable<GetPlantAutoCheckUpgrade> getPlantAutoCheckUpgrade(String plantUid) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(PlantApi.class)
                .getPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站检查更新设置
     */
    public XYObservable<Object> setPlantAutoCheckUpgrade(String plantUid, String id, int status, String timeSettingDetails) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("id", id);
        // The int status is boxed and always present, even 0. The String arguments are put
        // unguarded, so null ones reach filterNullValue as null values.
        paramMap.put("status", status);//更新状态
        paramMap.put("timeSettingDetails", timeSettingDetails);//检查时间
        // This sends the same four keys as editPlantAutoCheckUpgrade; only the service method
        // called differs.
        return Api.getService(PlantApi.class)
                .setPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 修改电站检查更新设置
     */
    public XYObservable<Object> editPlantAutoCheckUpgrade(String plantUid, String id, int status, String timeSettingDetails) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("id", id);
        paramMap.put("status", status);//更新状态
        paramMap.put("timeSettingDetails", timeSettingDetails);//检查时间
        // Same map as setPlantAutoCheckUpgrade. Keep the two in step when a key is added or
        // renamed.
        return Api.getService(PlantApi.class)
                .editPlantAutoCheckUpgrade(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * --------电站过户----------
     */
    /**
     * 过户电站界面(管理员)获得电站列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public XYObservable<GetManagementPlantListResponse> getManagementPlantList(int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        // pageNo and pageSize are ints, so they are always sent, including 0 or negative values.
        // No range check is made here.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return Api.getService(PlantApi.class)
                .getManagementPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 过户电站界面(用户)获得电站列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public XYObservable<List<TransferPlantListBean>> getTransferPlantList(String plantName, int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        // plantName is put without an emptiness check. Unlike the list filters elsewhere, an empty
        // string is sent as is.
        paramMap.put("plantName",plantName);
        return Api.getService(PlantApi.class)
                .getTransferPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 编辑电站业主信息
     * @param plantUid 电站uid
     * @param ownerName 姓名
     * @param ownerEmail 邮箱
     * @param ownerPhone 手机号
     */
    public XYObservable<Object> editOwnerInformation(String plantUid, String ownerName, String ownerEmail,String ownerPhone) {
        Map<String,Object> paramMap = new HashMap<>();
        // All four owner fields are put unconditionally. A null is handed to filterNullValue,
        // while an empty string is passed through unchanged.
        paramMap.put("ownerName", ownerName);
        paramMap.put("plantUid", plantUid);
        paramMap.put("ownerEmail", ownerEmail);
        paramMap.put("ownerPhone", ownerPhone);
        return Api.getService(PlantApi.class)
                .editOwnerInformation(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 校验过户目标用户
     * @param targetUserName  邮箱或手机号
     * @param captchaKey 图形验证码的key
     * @param captcha 图形验证码
     */
    public XYObservable<TransferUserBean> checkUser4Transfer(String targetUserName, String captchaKey, String captcha) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("targetUserName", targetUserName);
        paramMap.put("captchaKey", captchaKey);
        paramMap.put("captcha", captcha);

        return Api.getService(PlantApi.class)
                .checkUser4Transfer(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     *  图形验证码
     */
    public XYObservable<CaptchaBase64Bean> getCaptchaBase64(String type) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        // Unlike most requests here, this map is passed without SaltEnCodeHelper.filterNullValue.
        // A null type therefore stays in the map as a key with a null value.
        return Api.getService(PlantApi.class)
                .getCaptchaBase64(paramMap);
    }

    /**
     *  用户图形验证码
     */
    public XYObservable<CaptchaBase64Bean> getUserCaptchaBase64(String type) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        // Same as getCaptchaBase64: the map skips filterNullValue, so a null type is passed
        // through as a null entry.
        return Api.getService(PlantApi.class)
                .getUserCaptchaBase64(paramMap);
    }

    /**
     * transferPlantType 过户类型
     * plantUidArr 电站uid数组
     * targetUserId 目标用户uid
     * password 用户密码
     */
    public XYObservable<Object> transferPlant(
            int transferPlantType, String plantUidArr, String targetUserId, String password) {
        Map<String,Object> paramMap = new HashMap<>();
        // transferPlantType is an int and always present. plantUidArr is a single String, sent as
        // given with no splitting or joining here.
        paramMap.put("transferPlantType", transferPlantType);
        paramMap.put("targetUserId", targetUserId);
        paramMap.put("plantUidArr", plantUidArr);
        // Only the value returned by SaltEnCodeHelper.getPwdAesHexString goes into the map. The
        // raw password argument is never put in it.
        paramMap.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        return Api.getService(PlantApi.class)
                .transferPlant(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得终端用户电站列表
     */
    public XYObservable<GetEndUserPlantListResponse> getEndUserPlantList(int pageNo, int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return Api.getService(PlantApi.class)
                .getEndUserPlantList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电站坐标
     */
    public XYObservable<GetPlantPositionResponse> getPlantPosition(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantPosition(plantUid);
    }

    /**
     * 修改电站图片
     * @param plantUid 电站ID
     * @param filePath 图片文件路径
     */
    public XYObservable<Object> modifyPlantPic(String plantUid, String filePath) {
        File file = new File(filePath);
        // RequestBody.create with a File does not read the file here. OkHttp streams it only when
        // the request body is written, so a missing or unreadable path fails during the upload,
        // not when this method returns.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The multipart field is named projectPicFile and carries the file's own name, so the
        // extension of filePath goes to the server unchanged.
        MultipartBody.Part body = MultipartBody.Part.createFormData("projectPicFile", file.getName(),fileBody);
        return Api.getService(PlantApi.class)
                .modifyPlantPic(plantUid,body);
    }

    /**
     * 电站成就
     */
    public XYObservable<GetAchievementResponse> getPlantAchievement(String plantUid) {
        return Api.getService(PlantApi.class)
                .getPlantAchievement(plantUid);
    }

    /**
     * 获得报表列表
     * @param pageNo  页码
     * @param pageSize 分页大小
     */
    public XYObservable<GetReportRecordResponse> getPlantReportList(String plantUid, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        return Api.getService(PlantApi.class)
                .getPlantReportList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获取报表, 有报表id时按id查询, 否则按电站、时间和报表类型查询
     */
    public XYObservable<GetPlantReportResponse> getPlantReport(String reportId, String plantUid, String time, int reportType) {
        Map<String, Object> paramMap = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "". In either case the lookup falls back to
        // plantUid, time and reportType, and reportType is always sent, even when it is 0.
        if (TextUtils.isEmpty(reportId)) {
            paramMap.put("plantUid", plantUid);
            paramMap.put("time", time);
            paramMap.put("reportType", reportType);
        } else {
            // With a non-empty reportId only "id" is sent. plantUid, time and reportType are
            // ignored entirely, not sent alongside it.
            paramMap.put("id", reportId);
        }

        return Api.getService(PlantApi.class)
                .getPlantReport(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    //----------------------I N V E R T E R--------------------------------------

    /**
     * 逆变器 => 获得逆变器列表
     */
    public XYObservable<GetInverterListResponse> getInverterList(int pageNo, int pageSize,
                                                                 String orderByIndex,
                                                                 String runningState,
                                                                 String searchKeyWord,
                                                                 String type,
                                                                 String systemPowerLeast,
                                                                 String systemPowerMost,
                                                                 String searchOfficeIdArr) {
        Map<String, Object> paramMap = new HashMap<>();
        // Paging keys are always sent. Each optional filter below is left out when null or empty,
        // so no key is sent with "".
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        if (!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if (!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);//搜索关键字
        }

        if (!TextUtils.isEmpty(systemPowerLeast)){
            paramMap.put("systemPowerLeast", systemPowerLeast);//逆变器功率
        }

        if (!TextUtils.isEmpty(systemPowerMost)){
            paramMap.put("systemPowerMost", systemPowerMost);//逆变器功率
        }

        if (!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//设备类型
        }

        // searchOfficeIdArr is a single String, forwarded without being split.
        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        return Api.getService(InverterApi.class)
                .getInverterList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 逆变器、储能电池、电表 详细界面获得设备类型
     */
    public XYObservable<List<PlantDeviceType>> getPlantDeviceTypeList(String plantUid) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(InverterApi.class)
                .getPlantDeviceTypeList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电站设备列表
     * @param searchType 设备类型
     * @param deviceListType 查询类型
     */
    public XYObservable<List<GetPlantDeviceListResponse>> getPlantDeviceList(String plantUid, int searchType,
                                                                             int deviceListType, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("plantUid", plantUid);
        // searchType and deviceListType are ints and always sent, so 0 is a real value here, not
        // "unset".
        paramMap.put("searchType", searchType);
        paramMap.put("deviceListType", deviceListType);

        return Api.getService(InverterApi.class)
                .getPlantDeviceList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站已绑定第三方设备
     * @param plantUid 电站ID
     * @return  设备列表
     */
    public XYObservable<List<ThirdBrandDeviceBean>> queryPlantBoundList(String plantUid) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        return Api.getService(InverterApi.class)
                .queryPlantBoundList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 用作逆变器更换功能
     * @param deviceType 设备类型
     * @return 历史记录计数
     */
    public XYObservable<Integer> checkHasHistoryInverter(String plantUid, int deviceType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        // deviceType is always sent, even when 0.
        paramMap.put("deviceType", deviceType);

        return Api.getService(InverterApi.class)
                .checkHasHistoryInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站增加设备
     * @param plantUid 电站Uid
     * @param deviceSn 设备序列号
     * @param aliases 设备别名
     * @param power 设备功率
     * @param plantSystemPower 电站系统总功率
     */
    public XYObservable<Object> addInverter(String plantUid, String deviceSn, String aliases,
                                                       String power,String plantSystemPower) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("aliases", aliases);
        paramMap.put("power", power);
        // power and plantSystemPower are sent as the caller's strings. No numeric parsing or unit
        // conversion happens here.
        paramMap.put("plantSystemPower", plantSystemPower);

        return Api.getService(InverterApi.class)
                .addInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站删除设备
     * @param deviceSn 逆变器SN
     * @param password 登录密码
     */
    public XYObservable<Object> deleteInverter(String plantUid, String deviceSn, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        // As in transferPlant, only the helper's encoded form of the password is sent, never the
        // argument itself.
        paramMap.put("password", SaltEnCodeHelper.getPwdAesHexString(password));

        return Api.getService(InverterApi.class)
                .deleteInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 电站修改设备状态
     * @param status 状态
     */
    public XYObservable<Object> changeDeviceStatus(String deviceSn, int status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        // status is boxed from int and therefore always present in the map.
        paramMap.put("status", status);

        return Api.getService(InverterApi.class)
                .changeDeviceStatus(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 修改逆变器信息
     */
    public XYObservable<Object> editInverter(String plantUid,String deviceSn,String power, String aliases) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("aliases", aliases);
        paramMap.put("power", power);

        return Api.getService(InverterApi.class)
                .editInverter(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * @param deviceSn 逆变器SN
     * @param pageType 页面类型
     */
    public XYObservable<GetInverterDetailResponse> getInverterDetail(String plantUid,
                                                                     String deviceSn, int pageType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        // pageType is always sent, even when 0.
        paramMap.put("pageType", pageType);
        return Api.getService(InverterApi.class)
                .getInverterDetail(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获取逆变器告警数量
     */
    public XYObservable<InverterAlarmCountBean> getInverterAlarmCount(String deviceSn) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("deviceSn", deviceSn);
        return Api.getService(InverterApi.class)
                .getInverterAlarmCount(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * @param alarmDeviceType 设备类型
     * @param alarmCommonState 告警状态
     */
    public XYObservable<InverterAlarmCountBean> getAlarmLevelCountInState(int alarmDeviceType, int alarmCommonState, String deviceSn) {
        Map<String, Object> paramMap = new HashMap<>();
        // alarmDeviceType is always sent. The same value also chooses below which key carries
        // deviceSn.
        paramMap.put("alarmDeviceType", alarmDeviceType);
        paramMap.put("alarmCommonState", alarmCommonState);

        // 设备类型为2时序列号以optSn传递
        if (alarmDeviceType == 2) {
            paramMap.put("optSn", deviceSn);

        } else  {
            // Every alarmDeviceType other than 2, including 0 and negatives, sends the serial
            // under deviceSn. Exactly one of optSn or deviceSn is ever present, never both.
            paramMap.put("deviceSn", deviceSn);
        }

        return Api.getService(InverterApi.class)
                .getAlarmLevelCountInState(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 逆变器更换
     * 逆变器记录信息 => 获得设备信息
     */
    public XYObservable<GetDeviceInfoWhenReplaceDeviceResponse> getDeviceInfoWhenReplaceDevice(String deviceSn) {
        // deviceSn is passed directly to the service, without a map.
        return Api.getService(InverterApi.class)
                .getDeviceInfoWhenReplaceDevice(deviceSn);
    }

    /**
     * 更换逆变器 被更换设备信息
     */
    public XYObservable<GetReplaceInverterRecordResponse> getReplaceHistoryDeviceInfo(String plantUid, String deviceSn) {
        // Both arguments are passed straight through in this order. No map is built and no null
        // filtering is applied.
        return Api.getService(InverterApi.class)
                .getReplaceHistoryDeviceInfo(plantUid, deviceSn);
    }

    /**
     *  更换逆变器
     */
    public XYObservable<Object> replaceDevice(String plantUid, String deviceSn, String replacedSn, String power) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("plantUid", plantUid);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("replacedSn", replacedSn);
        // deviceSn and replacedSn go under separate keys. Swapping the two arguments swaps the
        // roles of the devices in the request.
        paramMap.put("power", power);
        return Api.getService(InverterApi.class)
                .replaceDevice(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得电池列表
     */
    public XYObservable<GetBatteryListResponse> getBatteryList(int pageNo,int pageSize,
                                                               String orderByIndex,
                                                               String runningState,
                                                               String searchKeyWord,
                                                               String type,
                                                               String batCapacityLeast,
                                                               String batCapacityMost,
                                                               String searchOfficeIdArr) {
        Map<String, Object> paramMap = new HashMap<>();
        // Same rules as getInverterList. Paging is always sent, and each capacity or type filter
        // is dropped when null or empty.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(orderByIndex)){
            paramMap.put("orderByIndex", orderByIndex);
        }

        if (!TextUtils.isEmpty(runningState)){
            paramMap.put("runningState", runningState);
        }

        if (!TextUtils.isEmpty(searchKeyWord)){
            paramMap.put("searchKeyWord", searchKeyWord);//搜索关键字
        }

        if (!TextUtils.isEmpty(batCapacityLeast)){
            paramMap.put("batCapacityLeast", batCapacityLeast);//储能电池容量开始
        }

        if (!TextUtils.isEmpty(batCapacityMost)){
            paramMap.put("batCapacityMost", batCapacityMost);//储能电池容量结束
        }

        if (!TextUtils.isEmpty(type)){
            paramMap.put("type", type);//设备类型
        }

        if (!TextUtils.isEmpty(searchOfficeIdArr)){
            paramMap.put("searchOfficeIdArr", searchOfficeIdArr);
        }

        return Api.getService(BatteryApi.class)
                .getBatteryList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 获得设备电池列表
     * @param plantUid 电站uid
     * @param deviceSn 逆变器sn
     * @param pageNo 页码
     * @param pageSize 每页数量
     */
    public XYObservable<GetBatteryListResponse> getDeviceBatteryList(String plantUid, String deviceSn, int pageNo, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        // All four keys are put unconditionally. Only a null deviceSn or plantUid is left to
        // filterNullValue.
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        paramMap.put("deviceSn", deviceSn);
        paramMap.put("plantUid", plantUid);
        return Api.getService(BatteryApi.class)
                .getDeviceBatteryList(SaltEnCodeHelper.filterNullValue(paramMap));
    }

    /**
     * 通过电池sn获得电池信息
     * @param batSn 电池sn
     */
    public XYObservable<GetBatteryInfoResponse> getOneBatteryInfo(String batSn) {
        // batSn is forwarded directly with no emptiness check.
        return Api.getService(BatteryApi.class)
                .getOneBatteryInfo(batSn);
    }

    /**
     * 获得逆变器详情里的电池信息
     */
    public XYObservable<GetOneDeviceBatteryInfoResponse> getOneDeviceBatteryInfo(String deviceSn) {
        // deviceSn is forwarded directly with no emptiness check.
        return Api.getService(BatteryApi.class)
                .getOneDeviceBatteryInfo(deviceSn);
    }



}
