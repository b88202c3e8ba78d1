/*
 * Static helpers that connect the app to its remote backend. The navigation methods first reset
 * the HTTP client, then copy the caller's account, token, project and server URL into the shared
 * LocalAuthManager user and LocalApiConstants, and then open a settings screen that reads that
 * state. This setup has to come before the launch, or the screen would call the old server with
 * the old session. The request methods build a parameter map for one remote API call on the io
 * scheduler. They either return the Observable for the caller to subscribe to, drop the result, or
 * pass a result back through an ICallback on the main thread.
 */
package com.norverio.connection.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.chargepile.ChargePileWorkModeActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.ems.net.response.GetServerPortResponse;
import com.norverio.connection.ems.safety.SafetyViewModel;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.GetCountryNodeListResponse;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetRemoteConfig;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RemoteUtils {

    /**
     * Opens a remote device-settings screen chosen by moduleType. isSpecialKey is checked before
     * isSpecialMenu, so a type that matches both opens the first NetFunDetailActivity variant. The
     * two NetFunDetailActivity launch overloads take deviceSn and moduleType in opposite orders.
     */
    public static void goRemoteControl(Activity activity, String username, String token,
                                       String appServerUrl, String appProjectName, String powerStationSn, String deviceSn,
                                       String moduleType, String countryCode) {
        // Resetting the client here lets later service lookups be built against the URL set below,
        // not a cached earlier one.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(username);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(powerStationSn);
        // Must run before any launch below, since the opened screens issue requests through
        // JsonHttpClient.
        LocalApiConstants.getInstance().setUrl(appServerUrl, appProjectName);

        if(NetRemoteConfig.isSpecialKey(moduleType)){
            NetFunDetailActivity.launch(activity,moduleType,deviceSn,"",countryCode,false);
        }
        else if (NetRemoteConfig.isSpecialMenu(moduleType)) {
            NetFunDetailActivity.launch(activity,deviceSn,moduleType, countryCode);
        } else {
            NetDeviceSetDetailActivity.launch(activity, countryCode, moduleType, "");
        }
    }

    /**
     * Uses the same session setup as goRemoteControl, then always opens the charger work-mode
     * screen in its network variant. The last launch argument is fixed at -1.
     */
    public static void goChargerWorkMode(Activity activity, String username, String token,
                                         String appServerUrl, String appProjectName, String powerStationSn, String deviceSn,
                                         String countryCode) {
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(username);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(powerStationSn);
        LocalApiConstants.getInstance().setUrl(appServerUrl, appProjectName);
        ChargePileWorkModeActivity.launchFromNet(activity,deviceSn, countryCode,-1);
    }

    /**
     * Global switch read by saveDeviceOperateTime. It is public and static, so any caller can
     * change it, and it stays set for the life of the process.
     */
    public static boolean openDeviceOperateTimeFun;

    public static void setOpenDeviceOperateTimeFun(boolean openDeviceOperateTimeFun) {
        RemoteUtils.openDeviceOperateTimeFun = openDeviceOperateTimeFun;
    }

    /**
     * 记录设备操作时间，仅在远程进入或开启记录功能时上传
     */
    public static void saveDeviceOperateTime(String sn, int goType) {
        // Returns at once unless BleDataManager's goto type equals 1 or the flag above is true.
        // When the gate fails, nothing is sent.
        if (!((1 == BleDataManager.getInstance().getGotoType()) || openDeviceOperateTimeFun)) return;
        if(TextUtils.isEmpty(sn))
            return;
        String timeNow = TimeUtils.getNowString();
        Map<String, Object> map = new HashMap<>();
        // The key is plural, but only the single sn string is sent under it.
        map.put("deviceSnArr", sn);
        // A goType other than 1, 2 or 3 adds no time field, so the request carries only the serial
        // number.
        switch (goType) {
            case 1://1-用户首次连接
                map.put("firstConnectTime", timeNow);
                break;
            case 2://2-用户首次分配
                map.put("firstDistributionTime", timeNow);
                break;
            case 3://3-用户首次初始化
                map.put("firstInitTime", timeNow);
                break;
        }
        Observable<BaseResponse<Object>> api = null;
        // Picks between two endpoints based on Customer.isHomeOem(). Both take the same map.
        if (Customer.isHomeOem()) {
            api = JsonHttpClient.getInstance().getRemoteApiService().saveDeviceOperateTime(map);
        } else {
            api = JsonHttpClient.getInstance().getRemoteApiService().saveDeviceBuletoothOperateTimee(map);
        }
        // Fire-and-forget: both the response and any error are dropped, so the caller never learns
        // whether the upload succeeded.
        api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {

        }, throwable -> {

        });
    }

    /**
     * 更新模块蓝牙密码
     *
     * @param sns 为空时不传设备列表
     */
    public static Observable<BaseResponse<Object>> updateModuleBluePassword(String emsSn, String sns, String enPassword) {
        // Nothing is sent until the caller subscribes to the returned Observable, and the caller
        // also chooses the schedulers.
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", emsSn);
        // The plain password is passed through SaltEnCodeHelper.getEnString, and only the result
        // is put in the request.
        map.put("bluePassword", SaltEnCodeHelper.getEnString(enPassword));
        if (!TextUtils.isEmpty(sns))
            map.put("deviceSnList", sns);
        return JsonHttpClient.getInstance().getRemoteApiService().updateModuleBluePassword(map);
    }

    /**
     * 跳转至策略设置界面
     */
    public static void goEmsPolicySetting(Activity activity, String deviceSn, String username, String token,
                                          String appServerUrl, String appProjectName) {
        // Unlike goRemoteControl, this sets neither the device serial nor the plant on the local
        // user. The target is passed through EmsDataManager's cloud EMS serial, which
        // BleEmsSetActivity reads.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(username);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(appServerUrl, appProjectName);
        EmsDataManager.getInstance().setCloudEmsSn(deviceSn);
        // The string key tells BleEmsSetActivity which settings page to show.
        BleEmsSetActivity.launch(activity, "REMOTE_NLM_STRATEGY_SETTINGS");
    }

    /**
     * 跳转至干接点设置界面
     */
    public static void goEManagerDryContactSetting2(Activity activity, String cloudEmsSn, String username, String token,
                                                    String appServerUrl, String appProjectName, String dryContactType) {
        // Uses the same session setup as goEmsPolicySetting.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(username);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(appServerUrl, appProjectName);
        EmsDataManager.getInstance().setCloudEmsSn(cloudEmsSn);

        // Builds the intent with createIntent instead of calling launch, so the dry-contact type
        // can be added as an extra before the activity starts.
        Intent intent =
                BleEmsSetActivity.createIntent(activity, "E_MANGER_LOAD_SETTING_2");
        intent.putExtra("dry_contact_type", dryContactType);
        activity.startActivity(intent);
    }
    /**
     * 跳转至柴油机设置界面
     */
    public static void goEmsDieselSetting(Activity activity, String deviceSn, String username, String token,
                                          String appServerUrl, String appProjectName) {
        // Uses the same setup as the other EMS launchers. Only the page key passed to
        // BleEmsSetActivity differs.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(username);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(appServerUrl, appProjectName);
        EmsDataManager.getInstance().setCloudEmsSn(deviceSn);

        BleEmsSetActivity.launch(activity, "REMOTE_NLM_DIESEL_SETTINGS");
    }

    /**
     * 清除缓存
     *
     * @param sn app上模块sn
     */
    public static Observable<BaseResponse<Object>> clearCache(String sn) {
        // Returns an unsubscribed Observable, so the cache is cleared only once the caller
        // subscribes.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        return JsonHttpClient.getInstance().getRemoteApiService().clearCache(map);
    }


    /**
     * 上传设备安规：前两位十六进制为国码，后两位为网码
     *
     * @param sn   蓝牙sn
     * @param code 国码-网码
     */
    public static void updateSafety(String sn, String code) {
        // Any exception, including a malformed code, is caught and ignored, so no request is sent
        // and the caller is not told.
        try {
            if (TextUtils.isEmpty(sn)) return;
            if (TextUtils.isEmpty(code)) return;
            // Characters 0 to 1 and 2 to 3 are read as hex bytes. For example, "1A02" gives
            // countryCode 26 and safetyCode 2. A code shorter than four characters, or one with
            // non-hex digits, throws and ends up in the catch below.
            int countryCode = Integer.parseInt(code.substring(0, 2), 16);
            int safetyCode = Integer.parseInt(code.substring(2, 4), 16);
            Map<String, Object> map = new HashMap<>();
            map.put("deviceSn", sn);
            // Both values are sent as decimal strings, not in the hex form they arrive in.
            map.put("countryCode", String.valueOf(countryCode));
            map.put("safetyCode", String.valueOf(safetyCode));
            JsonHttpClient.getInstance().getRemoteApiService().saveOrUpdateBlueDeviceSafety(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, throwable -> {

                    });
        } catch (Exception e) {

        }
    }

    /**
     * 获取当前国码对应的主备服务器地址
     */
    public static void getServerPort(String sn, String broker, String port, String countryCode, ICallback<SafetyViewModel.ServerPortBean> callback) {
        // The callback receives null when server switching is disabled in LocalFunConfig, so
        // callers must treat null as "no server info".
        if(!LocalFunConfig.isEnableChangeServer())
        {
            callback.action(null);
            return;
        }
        // The decimal countryCode is converted with LocalUtils.tenTo16Two before the Portugal
        // check. A match also yields null without any request.
        if (SafeTypeUtil.isPortugalSafeType(LocalUtils.tenTo16Two(countryCode))) {
            // 葡萄牙安规不查询
            callback.action(null);
            return;
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("broker", broker);
            map.put("countryCode", countryCode);
            map.put("port", port);
            map.put("sn", sn);
            JsonHttpClient.getInstance().getRemoteApiService().getServerPort(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                // Only error code "0" produces a bean. Any other code, or a thrown error, yields
                // null.
                if ("0".equals(response.getError_code())) {
                    SafetyViewModel.ServerPortBean bean = new SafetyViewModel.ServerPortBean();
                    bean.isEncryptServer = response.getData().isEncryptServer();
                    List<GetServerPortResponse.DeviceBrokerDetailListBean> detailListBeans = response.getData().getDeviceBrokerDetailList();
                    // Each broker entry fills the main or backup fields based on its host flag. If
                    // several entries share a role, the later one wins, and an empty broker or
                    // port leaves that field as it was.
                    for (GetServerPortResponse.DeviceBrokerDetailListBean portBean : detailListBeans) {
                        if (portBean.isMainHost()) {
                            if (!TextUtils.isEmpty(portBean.getBroker()))
                                bean.mainServer = portBean.getBroker();
                            if (!TextUtils.isEmpty(portBean.getPort()))
                                bean.mainPort = portBean.getPort();
                        } else if (portBean.isBackupHost()) {
                            if (!TextUtils.isEmpty(portBean.getBroker()))
                                bean.backupServer = portBean.getBroker();
                            if (!TextUtils.isEmpty(portBean.getPort()))
                                bean.backupPort = portBean.getPort();
                        }
                    }
                    callback.action(bean);
                } else
                    callback.action(null);
            }, throwable -> callback.action(null));
        }
    }

    /**
     * 判断当前服务地址是否为加密服务
     */
    public static void checkDeviceEncryptServer(String broker, ICallback<SafetyViewModel.ServerPortBean> callback) {
        // Calls the same getServerPort endpoint, but sends only the broker. Only the
        // isEncryptServer flag is copied from the reply, so the server and port fields stay unset.
        Map<String, Object> map = new HashMap<>();
        map.put("broker", broker);
        //仅校验已有服务
        map.put("checkBroker", 1);
        JsonHttpClient.getInstance().getRemoteApiService().getServerPort(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("0".equals(response.getError_code())) {
                SafetyViewModel.ServerPortBean bean = new SafetyViewModel.ServerPortBean();
                bean.isEncryptServer = response.getData().isEncryptServer();
                callback.action(bean);
            } else
                callback.action(null);
        }, throwable -> callback.action(null));
    }

    /**
     * Records a Bluetooth password reset for the module. An empty serial sends nothing, and the
     * result is ignored.
     */
    public static void saveBluePasswordResetLog(String moduleSn) {
        if (TextUtils.isEmpty(moduleSn)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().saveBluePasswordResetLog(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {}, throwable -> {});
    }

    /**
     * The callback always receives a value. It is false for an empty serial, a non-"0" code or a
     * failed request, and otherwise the server's data unchanged.
     */
    public static void hasBluePasswordResetAuthority(String moduleSn, ICallback<Boolean> callback) {
        if (TextUtils.isEmpty(moduleSn)) {
            callback.action(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("moduleSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().hasBluePasswordResetAuthority(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("0".equals(response.getError_code())) {
                callback.action(response.getData());
            } else
                callback.action(false);
        }, throwable -> callback.action(false));
    }

    /**
     * Sends the country code as given, without the hex parsing used in updateSafety. The request
     * is skipped if either argument is empty, and the result is ignored.
     */
    public static void updateDeviceCountryCode(String sn, String countryCode) {
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(countryCode)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        map.put("countryCode", countryCode);
        JsonHttpClient.getInstance().getRemoteApiService().saveUserCountryCodeRemote(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {}, throwable -> {});
    }

    /**
     * 获取蓝牙Sn对于的可显示的菜单列表
     * 注:deviceSn目前可以是逆变或者储能
     */
    public static void getBluetoothDeviceMenuList(String deviceSn, String deviceVersion, ICallback<EmsPermission> callback) {
        // A null result means the lookup does not apply, because the goto type is not 1. All other
        // outcomes give an EmsPermission, empty on failure.
        if (1 != BleDataManager.getInstance().getGotoType()) {
            callback.action(null);
            return;
        }
        if(TextUtils.isEmpty(deviceSn)){
            callback.action(new EmsPermission(new ArrayList<>()));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // deviceVersion is read as hex, so "1A" sends invType 26. If parsing fails, invType is
        // left out and the request still goes ahead.
        if(!TextUtils.isEmpty(deviceVersion)){
            try{
                map.put("invType", Integer.parseInt(deviceVersion,16));
            }catch (Exception e){}
        }

        JsonHttpClient.getInstance().getRemoteApiService().getBluetoothDeviceMenuList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // A null data list with code "0" also falls back to an empty permission list, so the
            // callback never receives an EmsPermission built on null.
            if ("0".equals(response.getError_code())&&response.getData()!=null)
                callback.action(new EmsPermission(response.getData()));
            else
                callback.action(new EmsPermission(new ArrayList<>()));
        }, throwable -> callback.action(new EmsPermission(new ArrayList<>())));
    }

    /**
     * 获取国码对应的节点列表
     */
    public static void getCountryNodeList(String broker, String countryCode, ICallback<GetCountryNodeListResponse> callback) {
        // Only countryCode is checked. broker is sent even when it is empty or null.
        if (TextUtils.isEmpty(countryCode)) {
            callback.action(null);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("broker", broker);
        map.put("countryCode", countryCode);

        JsonHttpClient.getInstance().getRemoteApiService().getCountryNodeList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Passes the whole node-list response data through on code "0". Otherwise the callback
            // receives null.
            if ("0".equals(response.getError_code()))
                callback.action(response.getData());
            else
                callback.action(null);
        }, throwable -> callback.action(null));
    }

    /**
     * 查询模块首次联网设置标识，返回1时为true
     */
    public static void getModuleFirstSettingNetwork(String moduleSn, ICallback<Boolean> callback) {
        // The module serial is sent under the key emsSn.
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().getModuleFirstSettingNetwork(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Only a reply value of exactly 1 counts as true. For example, 0 or 2 yields false, as
            // do a null value, an error code or a failed request.
            if ("0".equals(response.getError_code())&&response.getData()!=null)
                callback.action(1==response.getData());
            else
                callback.action(false);
        }, throwable -> callback.action(false));
    }

    /**
     * Marks the module's first network setup on the server. The callback reports true only when
     * the error code is "0", and no reply data is read.
     */
    public static void updateModuleFirstSettingNetwork(String moduleSn, ICallback<Boolean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", moduleSn);
        JsonHttpClient.getInstance().getRemoteApiService().updateModuleFirstSettingNetwork(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("0".equals(response.getError_code()))
                callback.action(true);
            else
                callback.action(false);
        }, throwable -> callback.action(false));
    }


    /**
     * Sends an empty parameter map, so the server decides from the session set up through
     * LocalAuthManager. A missing value or any failure gives false.
     */
    public static void checkHasPermission4EuDevice(ICallback<Boolean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        JsonHttpClient.getInstance().getRemoteApiService().checkHasPermission4EuDevice(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if ("0".equals(response.getError_code())&&response.getData()!=null)
                callback.action(response.getData());
            else
                callback.action(false);
        }, throwable -> callback.action(false));
    }


    /**
     * 是否响应远程固件升级(true显示远程升级按钮，false不显示!!!）
     */
    public static void getDeviceUpgradePermission(String moduleSn, ICallback<Boolean> callback) {
        // When the goto type is not 1, this returns without calling the callback at all. Callers
        // must not wait for a reply in that case.
        if (BleDataManager.getInstance().getGotoType() != 1) return;
        EmsNetUtils.getDeviceUpgradePermission(moduleSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // True requires code "0", non-null data and enableShowCheckUpgradeBtn equal to 1. Any
            // other value hides the upgrade button.
            if ("0".equals(response.getError_code())&&response.getData()!=null
                    &&response.getData().getEnableShowCheckUpgradeBtn() ==1)
                callback.action(true);
            else
                callback.action(false);
        }, throwable -> callback.action(false));
    }

    /**
     * 上传上报间隔
     */
    public static void uploadInterval(String moduleSn, String interval) {

        // Sends moduleSn and the interval string unchecked, even if they are empty.
        Map<String, Object> map = new HashMap<>();
        map.put("emsSn", moduleSn);
        map.put("reportCycle", interval);

        Observable<BaseResponse<Object>> api = JsonHttpClient.getInstance().getRemoteApiService().updateBlueReportCycle(map);
        // Fire-and-forget, like saveDeviceOperateTime: success and failure are both ignored.
        api.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {}, throwable -> {});
    }

}
