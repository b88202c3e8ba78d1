/*
 * Opens the right cloud device screen for a serial number. checkNetPermission stores the account
 * session and fetches the cloud link device on an io thread. It then either shows a disclaimer web
 * dialog or goes straight on to gotoRemote, which picks an activity from the device type. The
 * singleton keeps the session fields and the last fetched device between these steps, so
 * gotoRemote depends on initBaseInfo having run first. Rx subscriptions held in fields keep a
 * second request from starting while one is still subscribed, and results are handled on the
 * Android main thread.
 */
package com.norverio.connection.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.main.EmsMenuListActivity;
import com.norverio.connection.loar.main.LoraMenuListActivity;
import com.norverio.connection.net.activity.NetMainActivity;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.activity.NetMainMenuSECActivity;
import com.norverio.connection.net.aio3.NetMainMenuAio3Activity;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.IOperationService;
import com.norverio.connection.net.presenter.IOperationServiceImpl;
import com.norverio.connection.net.response.CloudLinkDevice;
import com.norverio.connection.net.response.CloudLinkDeviceResponse;
import com.norverio.connection.net.response.GetCheckRemotePermissionResponse;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.sep.main.EManagerMenuListActivity;
import com.norverio.connection.upgrade.SaltEnCodeHelper;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.webview.OnDialogListener;
import com.norverio.connection.widget.webview.WebViewDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckCloudPermissionUtil {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile CheckCloudPermissionUtil instance;
    /**
     * One service instance performs both the link query and the permission check.
     */
    private final IOperationService iOperationService = new IOperationServiceImpl();
    private Subscription getCloudControlSubscription;
    private Subscription checkRemotePermissionSubscription;
    /**
     * Session values set by initBaseInfo; gotoRemote copies them back into the shared local user,
     * or passes them as launch arguments, when it opens a screen.
     */
    private String userUid, token, baseUrl, appProjectName, plantUid;
    /**
     * Last device returned by a successful link query; checkRemotePermission routes with this
     * field rather than with an argument.
     */
    private CloudLinkDevice linkDevices;
    private WebViewDialog webViewDialog;

    public static CheckCloudPermissionUtil getInstance() {
        if (instance == null) {
            synchronized (CheckCloudPermissionUtil.class) {
                if (instance == null)
                    instance = new CheckCloudPermissionUtil();
            }
        }
        return instance;
    }

    /**
     * Lets the caller show and hide its own progress UI around the link query; it may be null,
     * since every use checks it.
     */
    public interface ILoading{
        void showLoading();
        void hideLoading();
    }

    /**
     * Keeps the session in this singleton and also pushes it into the shared local user and the
     * API URL holder, calling cleanService before the new values are stored.
     */
    public void initBaseInfo(Activity context,String userUid, String accessToken, String baseUrl, String appProjectName, String plantUid){
        this.userUid = userUid;
        this.token = accessToken;
        this.baseUrl = baseUrl;
        this.appProjectName = appProjectName;
        this.plantUid = plantUid;

        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(accessToken);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
    }

    /**
     * Entry point: Utils.canClick drops rapid repeat taps, and a request starts only when no
     * earlier one is still subscribed.
     */
    public void checkNetPermission(Activity context,String userUid, String accessToken,
                                   String baseUrl, String appProjectName, String sn, String plantUid, ILoading iLoading){
        if(!Utils.canClick()){
            return;
        }

        initBaseInfo(context, userUid, accessToken, baseUrl, appProjectName, plantUid);

        if (getCloudControlSubscription == null || getCloudControlSubscription.isUnsubscribed()) {
            // The callable runs on an io thread; the subscriber's callbacks run on the main thread
            // because of observeOn.
            getCloudControlSubscription = Observable.fromCallable(() -> {
                // These static fields are set on the io thread; gotoRemote later reads parallelSn
                // to launch the Lora menu.
                NetFunDetailViewModel.parallelSn = sn;
                NetFunDetailViewModel.plantUid = plantUid;

                return iOperationService.getCloudLinkDevice(userUid, accessToken, sn, plantUid);
            }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // called subscribe, before the work moves to io.
                        if (iLoading != null) {
                            iLoading.showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CloudLinkDeviceResponse>() {
                        @Override
                        public void onCompleted() {
                            // For fromCallable, onCompleted follows a successful onNext, so the
                            // loading view is hidden here on success and in onError on failure.
                            if (iLoading != null) {
                                iLoading.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLog.e("Throwable:" + e.toString());
                            ToastUtils.showShort(R.string.local_data_error);
                            if (iLoading != null) {
                                iLoading.hideLoading();
                            }
                        }

                        @Override
                        public void onNext(CloudLinkDeviceResponse cloudLinkDeviceResponse) {
                            // Success needs error code "0" and a non-null device; any other reply
                            // only shows the server message and navigates nowhere.
                            if ("0".equals(cloudLinkDeviceResponse.getError_code())
                                    && cloudLinkDeviceResponse.getLinkDevices() != null) {
                                linkDevices = cloudLinkDeviceResponse.getLinkDevices();

                                int showDisclaimer = linkDevices.getShowDisclaimer();
                                String disclaimerUrl = linkDevices.getDisclaimerUrl();
                                // The disclaimer appears only when showDisclaimer is exactly 1 and
                                // a URL is given; for example, flag 1 with an empty URL goes
                                // straight to gotoNextMain.
                                if (showDisclaimer == 1 && !TextUtils.isEmpty(disclaimerUrl)) {
                                    cloudLinkParse(context, linkDevices, accessToken);
                                } else {
                                    gotoNextMain(linkDevices);
                                }

                            }else {
                                ToastUtils.showShort(cloudLinkDeviceResponse.getError_msg());
                            }
                        }
                    });
        }
    }

    /**
     * Shows the disclaimer page in a WebViewDialog and continues to gotoNextMain only when the
     * user confirms; closing does nothing.
     */
    public void cloudLinkParse(Activity context, final CloudLinkDevice deviceInfo, String token){
        try {
            String url = deviceInfo.getDisclaimerUrl();
            // When LocalUtils.isAuthorizationApp() is true, query pairs are built from reqMap
            // after SaltEnCodeHelper.toEncodeMap. Entries whose text is empty are skipped, and
            // HashMap gives the pairs no fixed order.
            if (LocalUtils.isAuthorizationApp()) {
                Map<String, Object> reqMap = new HashMap<>();
                reqMap.put("clientId", "YOUR_CLIENT_ID");
                reqMap.put("platform", "Android");
                reqMap.put("appProjectName", LocalAuthManager.getInstance().getLocalUser().getAppProjectName());
                SaltEnCodeHelper.toEncodeMap(reqMap);

                StringBuilder params = new StringBuilder();
                for (Object key : reqMap.keySet()) {
                    if (TextUtils.isEmpty(String.valueOf(reqMap.get(key)))) {
                        continue;
                    }
                    if (params.length() > 0) {
                        params.append("&");
                    }
                    params.append(key).append("=").append(String.valueOf(reqMap.get(key)).trim());
                }
                // A URL without '?' gets '?' before the pairs; one that already has a query gets
                // '&', so its existing parameters stay intact.
                if (url.contains("?")) {
                    url += "&" + params;
                } else {
                    url += "?" + params;
                }
            }

            // Dismisses a still-showing earlier dialog, so a repeated call leaves only the new one
            // on screen.
            if(webViewDialog !=null && webViewDialog.isShowing()){
                webViewDialog.dismiss();
            }
            webViewDialog = new WebViewDialog(context);

            if (LocalUtils.isAuthorizationApp()) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("Authorization", token);

                String baseUrlOrigin = LocalApiConstants.getInstance().getUrl();
                if (!TextUtils.isEmpty(baseUrlOrigin)) {
                    // Drops one trailing slash for the Origin header, so a base URL ending in '/'
                    // is sent without it; an empty base URL sends no Origin header at all.
                    baseUrlOrigin = baseUrlOrigin.endsWith("/") ? baseUrlOrigin.substring(0, baseUrlOrigin.length() - 1) : baseUrlOrigin;
                    headerMap.put("Origin", baseUrlOrigin);
                }
                webViewDialog.loadUrl(url, headerMap);
            } else {
                webViewDialog.loadUrl(url);
            }
            // Back can close the dialog, but a touch outside it cannot.
            webViewDialog.setCanceledOnTouchOutside(false);
            webViewDialog.setCancelable(true);
            webViewDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onClose() {

                }

                @Override
                public void confirm() {
                    gotoNextMain(deviceInfo);
                }

            });
            webViewDialog.showDialog();
        }catch (Exception e){
            // Any exception while building or showing the dialog is logged and toasted, and
            // navigation does not continue.
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
            return;
        }
    }

    /**
     * Routes with remote permission 0, then records the device SN and type in the local user;
     * these writes happen after gotoRemote has returned.
     */
    public void gotoNextMain(CloudLinkDevice deviceInfo){
        int remotePermission = 0;
        gotoRemote(deviceInfo,remotePermission);

        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceInfo.getDeviceSn());
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceInfo.getType());
    }

    /**
     * Returns at once while an earlier permission check is still subscribed; otherwise asks the
     * server for this device's remote permission, sending the current epoch milliseconds as the
     * timestamp.
     */
    private void checkRemotePermission(String userUid, String token, String sn, String plantUid) {
        if (checkRemotePermissionSubscription != null && !checkRemotePermissionSubscription.isUnsubscribed()) {
            return;
        }

        String timestamp = String.valueOf(System.currentTimeMillis());

        checkRemotePermissionSubscription = Observable
                .fromCallable(() -> iOperationService.checkRemotePermission(userUid, token, sn, plantUid, timestamp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckRemotePermissionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }

                    @Override
                    public void onNext(GetCheckRemotePermissionResponse response) {
                        // On error code "0" with data, routes the stored linkDevices using the
                        // server's permission value; any other reply toasts its message.
                        if ("0".equals(response.getErrorCode()) && response.getData() != null) {
                            gotoRemote(linkDevices, response.getData().getRemotePermission());
                        } else {
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order and the first match wins: Lora, then the
     * AIO3/WiFi/4G/Micro/LangWei group, then eManager, EMS and SEC, and otherwise a choice by
     * isNewAPI. The first four branches copy the session into the shared local user and API URL
     * before launching. SEC and the fallback pass the values as launch arguments instead.
     */
    public void gotoRemote(CloudLinkDevice deviceInfo, int remotePermission) {
        if (LocalInfo.isLoraModule(deviceInfo.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceInfo.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceInfo.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);

            // The Lora menu opens with the static parallelSn set during checkNetPermission, not
            // with this device's SN.
            LoraMenuListActivity.launch(ActivityUtils.getTopActivity(),NetFunDetailViewModel.parallelSn);
        } else if (LocalInfo.isAIO3Module(deviceInfo.getType()) || LocalInfo.isWifiModule(deviceInfo.getType())
                || LocalInfo.is4gModule(deviceInfo.getType()) || LocalInfo.isMicroModule(deviceInfo.getType())
                || LocalInfo.isLangWeiModule(deviceInfo.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceInfo.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceInfo.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);

            NetMainMenuAio3Activity.launch(ActivityUtils.getTopActivity());
        } else if (LocalInfo.isEmanagerModule(deviceInfo.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceInfo.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceInfo.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);

            EManagerMenuListActivity.launchFromNet(ActivityUtils.getTopActivity(), deviceInfo.getDeviceSn());
        } else if (LocalInfo.isEmsModule(deviceInfo.getType())) {
            JsonHttpClient.getInstance().cleanService();
            LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceInfo.getType());
            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceInfo.getDeviceSn());
            LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
            LocalAuthManager.getInstance().getLocalUser().setToken(token);
            LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
            LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
            LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);

            EmsMenuListActivity.launchFromNet(ActivityUtils.getTopActivity(), deviceInfo.getDeviceSn());
        } else if (LocalInfo.isSecModule(deviceInfo.getType())) {
            // The SEC branch calls no cleanService and sets no shared user fields; the screen
            // receives everything as arguments.
            NetMainMenuSECActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                    deviceInfo.getDeviceSn(), userUid, token, plantUid);
        } else {
            // An isNewAPI of 0 opens NetMainActivity, the only screen that receives
            // remotePermission; any other value opens NetMainMenuActivity with the parallel batch
            // setting flag.
            if (deviceInfo.getIsNewAPI() == 0) {
                NetMainActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                        deviceInfo.getDeviceSn(), deviceInfo.getType(), userUid, token, plantUid, remotePermission);
            } else {
                NetMainMenuActivity.launch(ActivityUtils.getTopActivity(), baseUrl, appProjectName,
                        deviceInfo.getDeviceSn(), userUid, token, plantUid, deviceInfo.isParallelBatchSetting());
            }
        }
    }

}
