/*
 * Declares the Retrofit endpoints for verification codes, visitors, countries and areas, tools,
 * language, currency, protocol authorization, invoices, push settings, weather, popups and
 * captcha. Each method returns an XYObservable whose type argument is the model the response body
 * is converted into. @QueryMap entries become URL query parameters on GET calls, and @FieldMap
 * entries become the form-encoded body of POST calls marked @FormUrlEncoded. Paths starting with
 * "/" resolve from the host root of the base URL, while paths without it are appended to the base
 * URL's own path, so the two styles reach the same server path only when the base URL has no path
 * segment.
 */
package com.norverio.common.net.api;

import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.AuthorizationListBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.DevicePromotionBean;
import com.norverio.common.net.response.EnterpriseInfoBean;
import com.norverio.common.net.response.GetAppLatestVersionResponse;
import com.norverio.common.net.response.GetCurrentWeatherResponse;
import com.norverio.common.net.response.GetWeatherForecastResponse;
import com.norverio.common.net.response.IndustryBean;
import com.norverio.common.net.response.InvoiceTitle;
import com.norverio.common.net.response.ModuleCCIDInfoBean;
import com.norverio.common.net.response.OrderInvoiceListBean;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.response.PlantDeveloperBean;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.net.response.PushSettingListBean;
import com.norverio.common.net.response.SaveVisitorResponse;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.route.service.ICountryService;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommonApi {
    //获取邮箱验证码
    @GET("app/sys/email/getCode")
    XYObservable<Object> getEmailCode(@QueryMap Map<String, Object> map);

    //发送验证邮件 api/v1/sys/email/getCode
    @GET("api/v1/sys/email/getCode")
    XYObservable<Object> sendEmailCode(@QueryMap Map<String, Object> map);

    //发送短信 /app/sys/sms/getCode
    @GET("app/sys/sms/getCode")
    XYObservable<Object> getSmsCode(@QueryMap Map<String, Object> map);

    //保存访客 /app/sys/visitor/saveVisitor
    @FormUrlEncoded
    @POST("app/sys/visitor/saveVisitor")
    XYObservable<SaveVisitorResponse> saveVisitor(@FieldMap Map<String, Object> map);

    //获取行业列表 /app/sys/visitor/getIndustryList
    @GET("app/sys/visitor/getIndustryList")
    XYObservable<List<IndustryBean>> getIndustryList();

    //获取app更新版本信息
    @GET("app/sys/appVersion/getLast")
    XYObservable<GetAppLatestVersionResponse> getAppLatestVersion();

    //获取关于我们信息
    @GET("app/sys/aboutUs/getInfo")
    XYObservable<AboutUsInfoBean> getAboutUsInfo();

    @GET("app/sys/area/countryList")
    XYObservable<List<ICountryService.CountryBean>> getCountryList();

    //    根据国家编码获取国家下的省份 app/sys/area/provinceList
    @GET("app/sys/area/provinceList")
    XYObservable<List<ICountryService.AreaBean>> getProvinceList();

    //    根据父级地区编码获取下级地区列表
    @GET("app/sys/area/sonAreaList")
    XYObservable<List<ICountryService.AreaBean>> getAreaList(@Query("parentCode") String parentCode);

    //获取时区列表
    @GET("app/sys/timeZone/list")
    XYObservable<List<ICountryService.TimeZoneBean>> getTimeZoneList(@Query("countryCode") String countryCode);


    @GET("api/v1/sys/area/countryCityList")
    XYObservable<List<ICountryService.AreaBean>> countryCityList(@QueryMap Map<String, Object> map);

    //获取常见问题url
    @GET("app/cms/common/viewByApp")
    XYObservable<String> getCommonProblemUrl();

    /**
     * 1、平台模块获取ccid信息
     */
    @GET("api/v1/deviceModule/module/getModuleCCIDInfo")
    XYObservable<List<ModuleCCIDInfoBean>> getModuleCCIDInfo(@QueryMap Map<String, Object> map);

    //应用产品设置列表 /app/sys/tool/list
    @GET("app/sys/tool/list")
    XYObservable<List<ToolBean>> getToolsList(@QueryMap Map<String, Object> params);

    //获取红点数量 /app/sys/tool/getRedDotNum
    @GET("app/sys/tool/getRedDotNum")
    XYObservable<Integer> getRedDotNum(@QueryMap Map<String, Object> params);

    //获取工具设置h5 url /app/sys/tool/getH5Url
    @GET("app/sys/tool/getH5Url")
    XYObservable<String> getH5Url(@QueryMap Map<String, Object> params);

    // 设备模块切换用户语言
    @FormUrlEncoded
    @POST("/api/v1/sys/user/switchLanguage")
    XYObservable<Object> switchLanguage(@FieldMap Map<String, Object> map);

    //获取货币单位
    @GET("app/sys/dict/currencyList")
    XYObservable<List<Currency>> getCurrencyList();

    //协议授权
    @FormUrlEncoded
    @POST("/api/v1/cms/protocol/plantAuth")
    XYObservable<Boolean> plantAuth(@FieldMap Map<String, Object> map);

    //电站协议授权不弹窗 /api/v1/cms/protocol/plantAuthToVppHub
    @FormUrlEncoded
    @POST("/api/v1/cms/protocol/plantAuthToVppHub")
    XYObservable<Object> plantAuthToVppHub(@FieldMap Map<String, Object> map);

    //根据角色获取协议弹窗内容
    @GET("/api/v1/cms/protocol/getProtocolForRole")
    XYObservable<ProtocolPopBean> getProtocolForRole();

    //查询是否显示运维菜单 /app/sys/mine/getYwMenu
    @GET("app/sys/mine/getYwMenu")
    XYObservable<Integer> checkAfterServiceDisplay();

    // 查询注册个人的权限
    @GET("/api/v1/cms/protocol/personAuth")
    XYObservable<Boolean> personProtocolAuth(@QueryMap Map<String, Object> map);

    // 查询获取最新的协议以及隐私政策。
    @GET("/api/v1/cms/protocol/getLatestProtocolAndPolicy")
    XYObservable<List<ProtocolAndPolicyBean>> getLatestProtocolAndPolicy();

    //查询最新的授权协议
    @GET("/api/v1/cms/protocol/getLatestAgreement")
    XYObservable<List<AuthorizationListBean>> getLatestAgreement();

    //查询电站授权列表
    @GET("/api/v1/cms/protocol/getPlantAuthList")
    XYObservable<List<PlantAuthListBean>> getPlantAuthList(@QueryMap Map<String, Object> map);

    //获取电站的授权开发商列表
    @FormUrlEncoded
    @POST("/api/v1/cms/protocol/getPlantAuthListByPlantUid")
    XYObservable<List<PlantDeveloperBean>> getPlantAuthListByPlantUid(@FieldMap Map<String, Object> map);


    // GET/app/devicemodule/sajIotOrder/flowCardOrderInvoiceList 开据单列表
    @GET("/app/devicemodule/sajIotOrder/flowCardOrderInvoiceList")
    XYObservable<OrderInvoiceListBean> flowCardOrderInvoiceList(@QueryMap Map<String, Object> map);

    // GET/app/devicemodule/sajInvoiceTitle/sajInvoiceTitleList 查询开票抬头列表
    @GET("/app/devicemodule/sajInvoiceTitle/sajInvoiceTitleList")
    XYObservable<List<InvoiceTitle>> getInvoiceTitleList();


    // 提交开据请求
    @FormUrlEncoded
    @POST("app/devicemodule/sajIotOrder/InvoiceFlowCardOrder")
    XYObservable<String> invoiceFlowCardOrder(@FieldMap Map<String, Object> map);

    //设备转普通模块 /api/v1/deviceModule/module/transferModuleGprs
    @FormUrlEncoded
    @POST("/api/v1/deviceModule/module/transferModuleGprs")
    XYObservable<Object> transferModuleGprs(@FieldMap Map<String, Object> map);

    // 查询推送设置列表
    @GET("/api/v1/sys/user/pushSetting/getPushSettings")
    XYObservable<List<PushSettingListBean>> getPushSettings(@QueryMap Map<String, Object> map);

    // POST/api/v1/sys/settings/setUp 保存推送设置
    @FormUrlEncoded
    @POST("/api/v1/sys/settings/setUp")
    XYObservable<Object> savePushSettings(@FieldMap Map<String, Object> map);

    /**
     * 获取天气.
     */
    @GET("app/monitor/weather/getCurrentWeather")
    XYObservable<GetCurrentWeatherResponse> getCurrentWeather(@QueryMap Map<String, Object> map);

    //根据经纬度获取未来七天天气
    @GET("app/monitor/weather/getForecastWeather")
    XYObservable<GetWeatherForecastResponse> getForecastWeather(@QueryMap Map<String, Object> map);

    //更新天气
    @FormUrlEncoded
    @POST("app/monitor/weather/updateWeather")
    XYObservable<Object> updateWeather(@FieldMap Map<String, Object> map);


    //首页弹窗   app/monitor/home/popups
    @GET("app/monitor/home/popups")
    XYObservable<PopupModel> getHomePopup();

    /**
     * The id argument replaces the {id} placeholder in the path. Retrofit URL-encodes it by
     * default, so reserved characters such as "/" stay inside the one segment instead of adding
     * new ones. A null id fails with IllegalArgumentException before any request is sent. The map
     * supplies the form body. The path has no leading slash, so like getHomePopup it is appended
     * to the base URL's own path.
     */
    @FormUrlEncoded
    @POST("app/monitor/home/popups/confirm/{id}")
    XYObservable<Object> confirmPopup(@Path("id") String id, @FieldMap Map<String, Object> map);

    //弹窗公告  api/v1/sys/popups/getPlantPopupList
    @GET("api/v1/sys/popups/getPlantPopupList")
    XYObservable<PopupModel> getPlantPopupList(@QueryMap Map<String, Object> map);

    //弹窗公告  api/v1/sys/popups/getHomePagePopupList
    @GET("api/v1/sys/popups/getHomePagePopupList")
    XYObservable<List<PopupModel>> getHomePagePopupList();

    //获取营销活动入口信息
    @GET("/api/v1/monitor/marketing/devicePromotion/getDevicePromotionEntrance")
    XYObservable<DevicePromotionBean> getDevicePromotionEntrance();

    //登录后根据当前用户信息查询用户是否体验的历史权限
    @GET("/api/v1/distributor/authorize/enterprise/getEnterpriseInfo/fromSaj")
    XYObservable<EnterpriseInfoBean> getEnterpriseInfo(@QueryMap Map<String, Object> map);

    //获取验证码 /app/monitor/plantShare/getCaptchaBase64
    @GET("app/monitor/plantShare/getCaptchaBase64")
    XYObservable<Object> getCaptcha(@Query("captchaType") String captchaType);
}
