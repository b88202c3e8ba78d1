/*
 * Routes app API calls to one of the two Retrofit services held by the JsonHttpClient singleton:
 * RemoteApi when LocalUtils.isAuthorizationApp() is true, otherwise JsonApiService.
 * getOneDeviceInfo alone always uses RemoteApi. Services are fetched on every call, so after
 * cleanService the next call builds a fresh proxy with the current base URL. Boolean flags are
 * sent as 1 or 0, and a few methods give the two services different argument lists. Menu and
 * cloud-device lookups return a Retrofit Call that runs only when executed or enqueued; the rest
 * return an Observable that sends nothing until subscribed.
 */
package com.norverio.connection.net.api;

import android.text.TextUtils;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.DeviceEventInfoResponse;
import com.norverio.connection.net.response.GetCloudMenuResponse;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.response.GetNonLeafMenuResponse;
import com.norverio.connection.net.response.GetOneDeviceInfoResponse;
import com.norverio.connection.net.response.GetParaComponentListResponse;
import com.norverio.connection.net.response.GetParaRemoteSettingCommonDataListResponse;
import com.norverio.connection.net.response.GetRemoteModuleBeanResponse;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.LoginResponse;
import com.norverio.connection.net.response.SaveCommonParaRemoteSettingResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;
import com.norverio.connection.utils.LocalUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.Observable;

public class LocalNetManager {

    //获取登录接口信息
    public static Observable<LoginResponse> login(String userName, String password) {
        // The mode is checked on each call rather than cached, so switching it takes effect on the
        // next request.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().login(userName, password);
        }
        return JsonHttpClient.getInstance().getJsonApiService().login(userName, password);
    }
    //获取云菜单信息
    public static retrofit2.Call<GetCloudMenuResponse> getCloudMenu(String userId, String language, String deviceType, String deviceSnType ) {
        // In authorization mode, deviceType "3" selects getCloudMenuNew, which also sends the
        // logged-in user's device SN from LocalAuthManager. Every other type, and
        // non-authorization mode, uses getCloudMenu with the four given arguments.
        if(LocalUtils.isAuthorizationApp()){
            if ("3".equals(deviceType)){
                return JsonHttpClient.getInstance().getRemoteApiService().getCloudMenuNew(userId, language, deviceType, deviceSnType,LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            }
            return JsonHttpClient.getInstance().getRemoteApiService().getCloudMenu(userId, language, deviceType, deviceSnType);

        }

        return JsonHttpClient.getInstance().getJsonApiService().getCloudMenu(userId, language, deviceType, deviceSnType);
    }
    //获取云连接的设备信息
    public static retrofit2.Call<CloudLinkDeviceResponse> getCloudLinkDevice(String userId, String language, String operationUserId, String page, String createDate, String bindStatus) {
        // Both services take the same six arguments, and page and createDate are passed on as
        // strings without parsing.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().getCloudLinkDevice(userId, language, operationUserId, page, createDate, bindStatus);
        }

        return JsonHttpClient.getInstance().getJsonApiService().getCloudLinkDevice(userId, language, operationUserId, page, createDate, bindStatus);
    }

//-----------------------------------自定义菜单---------------------------------
    //校验自定义菜单的密码是否正确
   public static Observable<BaseResponse> checkMenuPwd(String password,String sn,String menuType, String userId,String language ) {
        // Password, SN and menu type go to either service unchanged; the result is a BaseResponse
        // with no typed payload.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().checkMenuPwd(password,sn,menuType, userId,language );
        }
        return JsonHttpClient.getInstance().getJsonApiService().checkMenuPwd(password,sn,menuType, userId,language );
    }

    //获取叶子节点信息
    public static Observable<GetLeafMenuResponse> getLeafMenu(String userId, String userType, String deviceType, String operationType, String menuType, String deviceSnType, String parentMenuId,boolean isNewPowerModel) {
        // isNewPowerModel is sent as an int for both services, so true becomes 1 and false becomes
        // 0.
        if(LocalUtils.isAuthorizationApp()){
             return JsonHttpClient.getInstance().getRemoteApiService().getLeafMenu(userId, userType, deviceType, operationType, menuType, deviceSnType, parentMenuId,isNewPowerModel?1:0);
        }
        return JsonHttpClient.getInstance().getJsonApiService().getLeafMenu(userId, userType, deviceType, operationType, menuType, deviceSnType, parentMenuId,isNewPowerModel?1:0);
    }
    //获取非叶子节点信息
    public static Observable<GetNonLeafMenuResponse> getNonLeafMenu(String userId, String userType, String deviceType, String operationType, String menuType, String deviceSnType,boolean isNewPowerModel) {
        // Same mapping as getLeafMenu, minus parentMenuId.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().getNonLeafMenu( userId,  userType,  deviceType,  operationType,  menuType,  deviceSnType,isNewPowerModel?1:0);
        }
        return JsonHttpClient.getInstance().getJsonApiService().getNonLeafMenu(userId, userType, deviceType, operationType, menuType, deviceSnType,isNewPowerModel?1:0);
    }
    //获取设备报警信息
    public static Observable<DeviceEventInfoResponse> getDeviceEventInfo(String deviceSn, String alarmLevel, String page, int rows, String language) {
        // rows is an int while page is a string; both are forwarded exactly as given.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().getDeviceEventInfo(deviceSn, alarmLevel, page, rows, language);
        }
        return JsonHttpClient.getInstance().getJsonApiService().getDeviceEventInfo(deviceSn, alarmLevel, page, rows, language);
    }
    //----------------------单个数据项目数据-------------------------------
    //获取单个数据项目设置数据
    public static Observable<GetParaRemoteSettingCommonDataListResponse> getParaRemoteSettingCommonDataList(String devSn, String groupSn, String deviceTypeId, String itemId, String deviceSnType, String language, String protocol, boolean isCommonModel) {
        // isCommonModel becomes 1 or 0, and the other seven arguments pass through unchanged.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().getParaRemoteSettingCommonDataList(devSn, groupSn, deviceTypeId, itemId, deviceSnType, language, protocol,isCommonModel?1:0 );
        }

        return JsonHttpClient.getInstance().getJsonApiService().getParaRemoteSettingCommonDataList(devSn, groupSn, deviceTypeId, itemId, deviceSnType, language, protocol,isCommonModel?1:0 );
    }
    //setting数据设置
    public static Observable<BaseResponse<SaveCommonParaRemoteSettingResponse>> saveCommonParaRemoteSetting(String userId, String language, String deviceTypeId, String operationUserId, String groupSn, String valStr, String deviceSn, String itemId,boolean isCommonModel,String deviceAddr) {
        // Only the RemoteApi call gets deviceAddr, with null or empty mapped to an empty string;
        // the JsonApiService call has no deviceAddr argument at all.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().saveCommonParaRemoteSetting(userId, language, deviceTypeId, operationUserId, groupSn, valStr, deviceSn, itemId,isCommonModel?1:0,TextUtils.isEmpty(deviceAddr)?"":deviceAddr);
        }

        return JsonHttpClient.getInstance().getJsonApiService().saveCommonParaRemoteSetting(userId, language, deviceTypeId, operationUserId, groupSn, valStr, deviceSn, itemId,isCommonModel?1:0 );
    }
    //获取预置数据详情
    public static Observable<GetParaComponentListResponse> findParaRemoteSettingComponentList(String devSn, String groupSn, String deviceTypeId, String itemId, String deviceSnType, String language, String protocol, boolean isCommonModel) {
        // Same argument mapping as getParaRemoteSettingCommonDataList, sent to the component-list
        // call instead.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().findParaRemoteSettingComponentList(devSn, groupSn, deviceTypeId, itemId, deviceSnType, language, protocol,isCommonModel?1:0 );
        }

        return JsonHttpClient.getInstance().getJsonApiService().findParaRemoteSettingComponentList(devSn, groupSn, deviceTypeId, itemId, deviceSnType, language, protocol,isCommonModel?1:0 );
    }
//反逻辑修改弹窗
    public static Observable<GetRemoteReverseBeanResponse> getRemoteReverseBean(String deviceSn, String userId, String language) {
        // Both services receive the same three arguments in the same order.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().getRemoteReverseBean(deviceSn, userId, language);
        }

        return JsonHttpClient.getInstance().getJsonApiService().getRemoteReverseBean(deviceSn, userId, language);
    }
//    校验反逻辑修改弹窗密码
    public static Observable<SaveRemoteReverseResponse> saveRemoteReverse(String userId, String language, String password, String deviceSn, String deviceTypeId, String deviceAddr) {
        // deviceAddr is forwarded as given, null included, unlike saveCommonParaRemoteSetting,
        // which turns null into an empty string.
        if(LocalUtils.isAuthorizationApp()){
            return JsonHttpClient.getInstance().getRemoteApiService().saveRemoteReverse(userId, language, password, deviceSn, deviceTypeId, deviceAddr);
        }

        return JsonHttpClient.getInstance().getJsonApiService().saveRemoteReverse(userId, language, password, deviceSn, deviceTypeId, deviceAddr);
    }
//    检查功能任务 任务配置
    public static Observable<GetRemoteModuleBeanResponse> getRemoteModuleBean(String deviceSn, String userId, String language) {
        if(LocalUtils.isAuthorizationApp()){
            // RemoteApi receives only deviceSn; userId and language are sent only through
            // JsonApiService.
            return JsonHttpClient.getInstance().getRemoteApiService().getRemoteModuleBean(deviceSn);
        }

        return JsonHttpClient.getInstance().getJsonApiService().getRemoteModuleBean(deviceSn, userId, language);
    }
    /**
     * Ignores isAuthorizationApp and always uses RemoteApi. The values go in a map under the keys
     * deviceSn and pageType, with pageType boxed into an Integer.
     */
    public static Observable<GetOneDeviceInfoResponse> getOneDeviceInfo(String deviceSn, int pageType) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("pageType", pageType);
        return JsonHttpClient.getInstance().getRemoteApiService().getOneDeviceInfo(params);
    }

}
