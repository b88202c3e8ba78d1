package com.norverio.common.net;

import android.text.TextUtils;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.api.CommonApi;
import com.norverio.common.net.api.LoginApi;
import com.norverio.common.net.api.UserApi;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.AdInfoBean;
import com.norverio.common.net.response.AuthorizationListBean;
import com.norverio.common.net.response.ContactInfoBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.CustomerUserInfoBean;
import com.norverio.common.net.response.EnterpriseInfoBean;
import com.norverio.common.net.response.GetAppLatestVersionResponse;
import com.norverio.common.net.response.GetCurrentWeatherResponse;
import com.norverio.common.net.response.GetCustomListBean;
import com.norverio.common.net.response.GetSettingInfoResponse;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.response.GetWeatherForecastResponse;
import com.norverio.common.net.response.IndustryBean;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.common.net.response.SettingRange;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import com.norverio.common.route.service.ICountryService;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Single shared entry point for the app's HTTP calls. Each method builds its request and hands
 * back the service's observable (or Call). It keeps no state of its own besides the singleton.
 */
public class NetManager {
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could read a non-null reference to a NetManager whose construction is not yet visible
     * to it.
     */
    private volatile static NetManager sInstance = null;

    public static NetManager getInstance() {
        if (sInstance == null) {
            synchronized (NetManager.class) {
                // Second null check inside the lock, because another thread may have created the
                // instance while this one was waiting for the monitor.
                if (sInstance == null) {
                    sInstance = new NetManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private NetManager() {
    }

    public void reset() {
        // NetManager holds no service objects itself; every method asks Api.getService anew, so
        // Api.reset() is the only thing to clear here.
        Api.reset();
    }

    //登录
    public XYObservable<GetTokenResponse> loginByAccount(String account, String pwd) {
        Map<String, Object> params = new HashMap<>();
        // The same login endpoint serves account and SMS login; loginType "1" (a string, not an
        // int) selects the account/password form.
        params.put("loginType", "1");
        // Every password in this class goes through SaltEnCodeHelper.getPwdAesHexString before it
        // enters the map. A new password field should follow the same rule.
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(pwd));
        params.put("username", account);
        return Api.getService(LoginApi.class).login(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<NetworkNodeBean> getNetworkNodeList() {
        return Api.getService(LoginApi.class).getNetworkNodeList();
    }

    public XYObservable<LoginInfoBean> getLoginInfo() {
        return Api.getService(LoginApi.class).getLoginInfo();
    }

    public XYObservable<AdInfoBean> getAdInfo() {
        return Api.getService(LoginApi.class).getAdInfo();
    }

    public XYObservable<GetTokenResponse> loginBySmsCode(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        // loginType "2" selects SMS login, so phone and smsCode are sent instead of username and
        // password.
        params.put("loginType", "2");
        params.put("phone", phone);
        params.put("smsCode", code);
        return Api.getService(LoginApi.class).login(SaltEnCodeHelper.filterNullValue(params));
    }

    //刷新Token
    public Call<GetTokenResponse> refreshToken(String refreshToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        // Returns a raw Retrofit Call rather than an XYObservable, so the caller decides whether
        // to execute() synchronously or enqueue() it.
        return Api.getService(LoginApi.class).refreshToken(SaltEnCodeHelper.filterNullValue(params));
    }

    //注销登录
    public XYObservable<Object> logout() {
        HashMap<String, Object> params = new HashMap<>();
        // The map is empty but still passes through filterNullValue, like every other map-based
        // request here.
        return Api.getService(LoginApi.class).logout(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取登录人的用户信息
    public XYObservable<UserInfo> getUerInfo() {
        return Api.getService(UserApi.class).getUserInfo();
    }

    //修改密码
    public XYObservable<Object> modifyPassword(String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        // The old and new passwords are encoded the same way, so the server can compare the old
        // one against what it stored.
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(oldPwd));
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        return Api.getService(UserApi.class).modifyPassword(SaltEnCodeHelper.filterNullValue(params));
    }

    //修改姓名
    public XYObservable<Object> modifyName(String newName) {
        return Api.getService(UserApi.class).modifyName(newName);
    }

    //归属安装商修改子用户密码
    public XYObservable<Object> modifyEndUserPassword(String userId, String oldPwd, String newPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(oldPwd));
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        return Api.getService(UserApi.class).modifyEndUserPassword(SaltEnCodeHelper.filterNullValue(params));
    }

    //归属安装商修改子用户手机号码
    public XYObservable<Object> modifyEndUserPhone(String userId, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("phone", phone);
        return Api.getService(UserApi.class).modifyEndUserPhone(SaltEnCodeHelper.filterNullValue(params));
    }

    //归属安装商修改子用户邮箱
    public XYObservable<Object> modifyEndUserEmail(String userId, String email) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("email", email);
        return Api.getService(UserApi.class).modifyEndUserEmail(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> modifyCompanyName(String companyName) {
        return Api.getService(UserApi.class).modifyCompanyName(companyName);
    }

    public XYObservable<Object> modifyPhone(String phone, String smsCode) {
        return Api.getService(UserApi.class).modifyPhone(phone, smsCode);
    }

    public XYObservable<Object> modifyEmail(String email, String emailCode, String allowedToPushMail) {
        return Api.getService(UserApi.class).modifyEmail(email, emailCode, allowedToPushMail);
    }

    //校验邮箱
    public XYObservable<Object> validEmail(String verifiCode) {
        return Api.getService(UserApi.class).validEmail(verifiCode);
    }

    public XYObservable<Object> modifyUserHead(String filePath) {
        File file = new File(filePath);
        // The file is not read here. OkHttp reads it when the request body is written, so a
        // missing or unreadable path fails at send time, not in this method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The server expects the multipart field name "userHeadFile"; the uploaded file name is
        // taken from the last segment of filePath.
        MultipartBody.Part part = MultipartBody.Part.createFormData("userHeadFile", file.getName(), requestBody);
        return Api.getService(UserApi.class).modifyUserHead(part);
    }

    public XYObservable<GetSettingInfoResponse> getSettingInfo() {
        return Api.getService(UserApi.class).getSettingInfo();
    }

    public XYObservable<List<SettingRange>> getSettingRange(int settingType) {
        return Api.getService(UserApi.class).getSettingRange(settingType);
    }

    public XYObservable<Object> setUp(int settingType, String settingValue) {
        return Api.getService(UserApi.class).setUp(settingType, settingValue);
    }

    public XYObservable<ContactInfoBean> getCompanyContact() {
        return Api.getService(UserApi.class).getCompanyContact();
    }

    public XYObservable<Object> modifyCompanyContact(int contactInfoType, String contactInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("contactInfoType", contactInfoType);
        params.put("contactInfo", contactInfo);
        return Api.getService(UserApi.class).modifyCompanyContact(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByPhone(String phone, String smsCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        // resetPwd is one endpoint for three flows, chosen by the integer validateType: 1 = phone
        // + smsCode, 2 = email + emailCode, 3 = wpToken + originToken.
        params.put("validateType", 1);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByEmail(String email, String emailCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("emailCode", emailCode);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        params.put("validateType", 2);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> resetPwdByWpToken(String valid_id, String valid_code, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        // valid_id is sent as wpToken and valid_code as originToken; the parameter names do not
        // match the keys.
        params.put("wpToken", valid_id);
        params.put("originToken", valid_code);
        params.put("newPassword", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        params.put("validateType", 3);
        return Api.getService(UserApi.class).resetPwd(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> registerCn(String phone, String loginName, int roleType, String smsCode, String initPwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("roleType", roleType);
        params.put("smsCode", smsCode);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(initPwd));
        // An empty or null loginName is left out of the request entirely rather than sent as "".
        if (!TextUtils.isEmpty(loginName)) {
            params.put("loginName", loginName);
        }
        return Api.getService(UserApi.class).registerCn(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> registerForeign(String email,
                                                String loginName,
                                                int roleType,
                                                String countryCode,
                                                String timeZone,
                                                String password,
                                                String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("roleType", roleType);
        // Unlike registerCn, loginName is always put in the map here, even when empty.
        params.put("loginName", loginName);
        params.put("timeZone", timeZone);
        params.put("countryCode", countryCode);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class).registerForeign(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 经销商获取终端客户列表
     *
     * @param keyWords 搜索用户名内容
     */
    public XYObservable<List<GetCustomListBean>> getCustomerList(String keyWords, String queryOfficeId, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize are always sent; keyword and the office filter are added only when
        // non-empty.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("keyword", keyWords);
        }
        if (!TextUtils.isEmpty(queryOfficeId)) {
            // queryOfficeId is sent as a single string under the key searchOfficeIdArr.
            params.put("searchOfficeIdArr", queryOfficeId);
        }
        return Api.getService(UserApi.class).getCustomerList(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * @param userId 归属安装商删除终端用户
     */
    public XYObservable<Object> deleteEndUser(String userId) {
        return Api.getService(UserApi.class).deleteEndUser(userId);
    }

    /**
     * @param newPhone    终端新注册用户手机号
     * @param newPwd      终端用户新密码
     * @param newPhoneYzm 终端用户验证码
     */
    public XYObservable<String> agentCreateEndUserCN(String newPhone, String newPwd, String newPhoneYzm) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", newPhone);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(newPwd));
        params.put("smsCode", newPhoneYzm);
        return Api.getService(UserApi.class).agentCreateEndUserCN(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * @param loginName          登录用户名
     * @param countryCode        国家编码
     * @param timeZone           时区id
     * @param email              电子邮箱
     * @param password           新用户密码
     * @param allowedToPushMail 是否允许推送邮件
     */
    public XYObservable<String> agentCreateEndUserForeign(String loginName,
                                                          String countryCode,
                                                          String timeZone,
                                                          String email,
                                                          String password,
                                                          String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("countryCode", countryCode);
        params.put("timeZone", timeZone);
        params.put("password", SaltEnCodeHelper.getPwdAesHexString(password));
        params.put("email", email);
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class).agentCreateEndUserForeign(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 归属安装商获取终端用户
     *
     * @param userId 用户id
     */
    public XYObservable<CustomerUserInfoBean> getEndUserInfo(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return Api.getService(UserApi.class).getEndUserInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> modifyCountryCode(String countryCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("countryCode", countryCode);
        return Api.getService(UserApi.class).modifyCountryCode(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> modifyTimeZone(String timeZone) {
        Map<String, Object> params = new HashMap<>();
        params.put("timeZone", timeZone);
        return Api.getService(UserApi.class).modifyTimeZone(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<ICountryService.CountryBean>> getCountryList() {
        return Api.getService(CommonApi.class).getCountryList();
    }

    public XYObservable<List<IndustryBean>> getIndustryList() {
        return Api.getService(CommonApi.class).getIndustryList();
    }

    public XYObservable<List<ICountryService.AreaBean>> getProvinceList() {
        return Api.getService(CommonApi.class).getProvinceList();
    }

    public XYObservable<List<ICountryService.AreaBean>> getAreaList(String provinceCode) {
        return Api.getService(CommonApi.class).getAreaList(provinceCode);
    }

    public XYObservable<List<ICountryService.TimeZoneBean>> getTimeZoneList(String countryCode) {
        return Api.getService(CommonApi.class).getTimeZoneList(countryCode);
    }

    public XYObservable<List<Currency>> getCurrencyList() {
        return Api.getService(CommonApi.class).getCurrencyList();
    }

    public XYObservable<List<ICountryService.AreaBean>> countryCityList(String parentCode, String cityName) {
        Map<String, Object> params = new HashMap<>();
        params.put("parentCode", parentCode);
        params.put("cityName", cityName);
        return Api.getService(CommonApi.class).countryCityList(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<AboutUsInfoBean> getAboutUsInfo() {
        return Api.getService(CommonApi.class).getAboutUsInfo();
    }

    /**
     * 获取协议隐私说明
     */
    public XYObservable<List<ProtocolAndPolicyBean>> getLatestProtocolAndPolicy() {
        return Api.getService(CommonApi.class).getLatestProtocolAndPolicy();
    }

    /**
     * 最新授权协议
     */
    public XYObservable<List<AuthorizationListBean>> getLatestAgreement() {
        return Api.getService(CommonApi.class).getLatestAgreement();
    }

    public XYObservable<List<PlantAuthListBean>> getPlantAuthList(String plantNameOrUid, String protocolIds) {
        Map<String, Object> params = new HashMap<>();
        // plantNameOrUid is sent as plantName here; the same parameter name is sent as plantUid in
        // getPlantAuthListByPlantUid.
        params.put("plantName", plantNameOrUid);
        params.put("protocol", protocolIds);
        return Api.getService(CommonApi.class).getPlantAuthList(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Boolean> plantAuth(String authority, String protocol) {
        Map<String, Object> params = new HashMap<>();
        params.put("authListString", authority);
        params.put("protocol", protocol);
        return Api.getService(CommonApi.class).plantAuth(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取权限数据
     *
     * @param plantNameOrUid 电站 uid
     * @return 授权人列表
     */
    public XYObservable<List<PlantDeveloperBean>> getPlantAuthListByPlantUid(String plantNameOrUid, int protocolId) {
        Map<String, Object> params = new HashMap<>();
        // Sent under the key plantUid, regardless of the parameter's name.
        params.put("plantUid", plantNameOrUid);
        params.put("protocolId", protocolId);
        return Api.getService(CommonApi.class).getPlantAuthListByPlantUid(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<List<PlantDeveloperBean>> getPlantAuthListByPlantUid2(String plantNameOrUid, int protocolId, int authType) {
        // Same endpoint as getPlantAuthListByPlantUid, with authType added; the rest of the
        // request is identical.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantNameOrUid);
        params.put("protocolId", protocolId);
        params.put("authType", authType);
        return Api.getService(CommonApi.class).getPlantAuthListByPlantUid(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取企业信息
     *
     * @param enterpriseId 企业id
     * @return 企业信息
     */
    public XYObservable<EnterpriseInfoBean> getEnterpriseInfo(String enterpriseId) {
        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseId", enterpriseId);
        return Api.getService(CommonApi.class).getEnterpriseInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 电站授权到企业和开发者
     *
     * @param plantUId     电站ID
     * @param enterpriseId 企业ID
     * @param developerId  开发者ID
     * @param protocolId   授权协议
     * @param authType     授权类型
     * @param flag         授权模式
     */
    public XYObservable<Object> plantAuthToVppHub(String plantUId, String enterpriseId, String developerId, int protocolId, int authType, int flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUId);
        // enterpriseId goes to the server under the key officeId.
        params.put("officeId", enterpriseId);
        params.put("developerId", developerId);
        params.put("protocolId", protocolId);
        params.put("authType", authType);
        // flag is sent as authFlag; the int values are passed through unchanged.
        params.put("authFlag", flag);
        return Api.getService(CommonApi.class).plantAuthToVppHub(SaltEnCodeHelper.filterNullValue(params));
    }

    //APP最新版本检测
    public XYObservable<GetAppLatestVersionResponse> getAppLatestVersion() {
        return Api.getService(CommonApi.class).getAppLatestVersion();
    }

    /**
     * 获取短信验证码
     *
     * @param phone 用户手机号码
     * @param type  验证码类型
     */
    public XYObservable<Object> getSmsCode(String phone, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        return Api.getService(CommonApi.class).getSmsCode(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 获取邮箱验证码
     *
     * @param email 用户邮箱
     * @param type  验证码类型
     */
    public XYObservable<Object> getEmailCode(String email, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("type", type);
        return Api.getService(CommonApi.class).getEmailCode(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<Object> getCaptcha(String codeType) {
        return Api.getService(CommonApi.class).getCaptcha(codeType);
    }

    public XYObservable<List<ToolBean>> getToolsList(int position) {
        Map<String, Object> map = new HashMap<>();
        // 0 means "no position". The key is omitted, so a position of 0 can never be sent as a
        // value.
        if (position != 0) {
            map.put("position", position);
        }
        return Api.getService(CommonApi.class).getToolsList(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<Integer> getRedNum(String toolID) {
        Map<String, Object> map = new HashMap<>();
        map.put("toolID", toolID);
        return Api.getService(CommonApi.class).getRedDotNum(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<String> getH5Url(String toolID) {
        Map<String, Object> map = new HashMap<>();
        map.put("toolID", toolID);
        map.put("navigationColor", "FFFFFF_FFFFFF");
        return Api.getService(CommonApi.class).getH5Url(SaltEnCodeHelper.filterNullValue(map));
    }


    public XYObservable<GetCurrentWeatherResponse> getCurrentWeather(String plantUid,
                                                                     String latitude,
                                                                     String longitude,
                                                                     String cityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("lat", latitude);
        params.put("lon", longitude);
        // cityId is optional; an empty or null value leaves the key out, and the position comes
        // from lat and lon.
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        return Api.getService(CommonApi.class).getCurrentWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    public XYObservable<GetWeatherForecastResponse> getForecastWeather(String plantUid,
                                                                       String latitude,
                                                                       String longitude,
                                                                       String cityId,
                                                                       int dateIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("lat", latitude);
        params.put("lon", longitude);
        // dateIndex is sent under the key forecastType.
        params.put("forecastType", dateIndex);
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        return Api.getService(CommonApi.class).getForecastWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //天气图标显示与隐藏
    public XYObservable<Object> updateWeatherSwitch(String plantUid, boolean isSwtich) {
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        // The boolean is sent as 1 or 0, not as true/false.
        params.put("isShowWeather", isSwtich ? 1 : 0);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //更新天气开关和经纬度地址信息
    public XYObservable<Object> updateWeatherSwitchAndAddress(String plantUid,
                                                              boolean isSwtich,
                                                              String longitude,
                                                              String latitude,
                                                              String address) {
        // The three weather update methods share the updateWeather endpoint and differ only in
        // which keys they put in the map.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("isShowWeather", isSwtich ? 1 : 0);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("weatherAddress", address);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //更新天气经纬度地址信息
    public XYObservable<Object> updateWeatherAddress(String plantUid, String longitude, String latitude, String address) {
        // isShowWeather is not put in this map, so only the plant and location fields are sent.
        Map<String, Object> params = new HashMap<>();
        params.put("plantUid", plantUid);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("weatherAddress", address);
        return Api.getService(CommonApi.class).updateWeather(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取常见问题Url
    public XYObservable<String> getCommonProblemUrl() {
        return Api.getService(CommonApi.class).getCommonProblemUrl();
    }

    //判断售后功能是否展示
    public XYObservable<Integer> checkAfterServiceDisplay() {
        return Api.getService(CommonApi.class).checkAfterServiceDisplay();
    }


    //获取首页弹窗
    public XYObservable<PopupModel> getHomePopup() {
        return Api.getService(CommonApi.class).getHomePopup();
    }

    //获取首页弹窗列表
    public XYObservable<List<PopupModel>> getHomePagePopupList() {
        return Api.getService(CommonApi.class).getHomePagePopupList();
    }

    //获取电站页弹窗
    public XYObservable<PopupModel> getPlantPopupList(String plantUid,int location) {
        Map<String, Object> map = new HashMap<>();
        // location is sent as an int alongside plantUid; the result is a single PopupModel despite
        // the method name.
        map.put("plantUid", plantUid);
        map.put("location", location);
        return Api.getService(CommonApi.class).getPlantPopupList(SaltEnCodeHelper.filterNullValue(map));
    }
}
