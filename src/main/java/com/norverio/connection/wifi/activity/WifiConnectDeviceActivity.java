/*
 * Guides the user through the phone-side checks needed before talking to a device over Wi-Fi, then
 * identifies the device and opens the matching screen. Pressing Next runs the checks in order:
 * Wi-Fi enabled, location permission, then GPS. Each failed step opens a shared notice dialog
 * whose button leads to the right settings page or permission request. Once the checks pass, a
 * route-init instruction is sent; onWifiRouterEvent may offer route configuration before gotoNext
 * starts reading the device type. The answers arrive in receive, which reads the safety type or
 * launches a main screen by device type. EventBus delivery and the canRecMsg flag are live only
 * between onStart and onStop.
 */
package com.norverio.connection.wifi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.ActivityWifiConnectDeviceLibBinding;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.activity.WebViewFullSreenActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.GpsInterface;
import com.norverio.connection.utils.GpsPresenter;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetWorkReceiver;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiRouterEvent;

import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 连接设备
 */
@ReceiveBinding
public class WifiConnectDeviceActivity extends BaseActivity<ActivityWifiConnectDeviceLibBinding> implements GpsInterface, IReceiveCallback {

    /**
     * Read from the launch intent or, after recreation, from the saved state, and pushed to both
     * the Wi-Fi and BLE data managers.
     */
    private int gotoType;//进入类型

    private WifiManager wifiManager;
    private int wifiState;
    private NetWorkReceiver netWorkReceiver;
    private GoodAlertDialog noticeDialog;

    //Gps
    private GpsPresenter gps_presenter;
    /**
     * Set along the check chain and returned by getWifiOpen. It is left unchanged while a
     * permission dialog or request is still pending, so it can keep an earlier result.
     */
    boolean hasPass;
    /**
     * False until the user taps the explanation dialog's button; after that, missing permissions
     * trigger the system request directly.
     */
    private boolean isNoticePermission;

    /**
     * True from onStart until onStop or until one router reply has been acted on, so later router
     * events in the same visible period are ignored.
     */
    private boolean canRecMsg;

    private GoodAlertDialog goodAlertDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so the type comes from the launch intent.
        if (savedInstanceState == null) {
            gotoType = getIntent().getIntExtra("gotoScanType", 0);
        }else {
            gotoType = savedInstanceState.getInt("gotoScanType", 0);
        }
        WifiDataController.getInstance().setGotoType(gotoType);
        BleDataManager.getInstance().setGotoType(gotoType);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.alarm_help);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_connect_module_wifi);
        mViewBinding.tvClickMe.getPaint().setAntiAlias(true);//抗锯齿
        mViewBinding.tvClickMe.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        wifiManager = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE));
        getWifiData();
        // Runs the check chain once on entry, so the user may see a notice before pressing
        // anything.
        getWifiOpen();

        // Unregistered in onDestroy.
        netWorkReceiver = WiFiManager.registerNetWorkReceiver(this);

        // 该模式下将帮助按钮置隐
        if (Customer.isEkdHome()) {
            mViewBinding.layoutTitle.ivEdit.setVisibility(View.INVISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // Refreshes the connected-network label whenever a network state event arrives.
        mViewBinding.tvConnectWifi.setText(String.format("%s%s", getString(R.string.local_wifi_is_connected), WiFiManager.getWifiSSID()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("gotoScanType", gotoType);
    }

    /**
     * wifi是否打开
     */
    private boolean getWifiOpen() {
        // A radio that is still enabling counts as on here, so the chain goes on to the permission
        // check instead of opening Wi-Fi settings.
        if(!wifiManager.isWifiEnabled() && wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLING){
            hasPass = false;
            showWifiNotice(1,R.string.local_wifi_open_tips,R.string.local_setting);
        } else{
            checkLocationPermission();
        }
        return hasPass;
    }

    private void getPermissions(){
        //动态权限获取
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    };

    private void checkGps(){
        // The presenter is created on first use, so the second test always runs and hasPass ends
        // up reflecting only whether GPS is open.
        if (gps_presenter == null){
            noticeOpenGps();
        }
        if (gps_presenter != null) {
            if (!gps_presenter.gpsIsOpen(this)) {
                hasPass = false;
                showWifiNotice(3,R.string.local_wifi_open_with_gps,R.string.local_setting);
            }else {
                hasPass = true;
            }
        }

    }

    /**
     * 通知用户打开GPS服务
     */
    public void noticeOpenGps() {
        // Kept for the activity's lifetime; it is released in onDestroy.
        gps_presenter = new GpsPresenter(this, this);
    }

    /**
     * gps开启状态监听回调
     *
     * @param isOpen
     */
    @Override
    public void gpsSwitchState(boolean isOpen) {
        if (isOpen) {
            AppLog.d(" 手机GPS 打开");
        } else {
            AppLog.d(" 手机GPS 关闭");
        }
    }


    private void checkLocationPermission(){
        //定位 -> GPS
        if (Build.VERSION.SDK_INT <= 28) {//Android 9.0
            AppLog.d("sdk < 28 Q");
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // This value is overwritten by checkGps on the next line.
                hasPass = getWifiData();
                checkGps();
            } else {
                //没有权限提示
                if (!isNoticePermission) {
                    showWifiNotice(4,R.string.local_wifi_permission_notice_content,R.string.local_i_known);
                }else {
                    getPermissions();
                }
            }
        } else {// 安卓版本号 > 9.0
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                hasPass = getWifiData();
                checkGps();
            } else {
                //没有权限提示
                if (!isNoticePermission) {
                    showWifiNotice(4,R.string.local_wifi_permission_notice_content,R.string.local_i_known);
                }else {
                    getPermissions();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == 1) {
                // A cancelled request yields an empty result array; reading index 0 then throws,
                // and the catch only logs it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户授予权限
                    hasPass = getWifiData();
                    checkGps();
                } else {
                    //用户拒绝授予权限
                    hasPass = false;
                    showWifiNotice(2,R.string.local_no_location_permission,R.string.local_setting);
                    AppLog.d("有权限请求失败," + Arrays.toString(permissions));
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }catch (Exception e){
            AppLog.e(e.toString());
        }

    }


    /**
     * type picks the button action: 1 opens Wi-Fi settings, 2 app details settings, 3 GPS settings, 4
     * requests the permission. The dialog is reused, so a title set for type 4 stays on later
     * messages.
     */
    private void showWifiNotice(final int type,int title,int btn_text){
        // Created once and reused, so repeated failures update one dialog instead of stacking new
        // ones.
        if (noticeDialog == null) {
            noticeDialog = new GoodAlertDialog(this).builder();
        }
        if (type==4){
            noticeDialog.setTitle(R.string.local_reminder);
        }
        noticeDialog.setMsg(title).setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(btn_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click acts on the captured type of the call that set this listener.
                        noticeDialog.dismiss();
                        if (type == 1) {//wifi -> 连接设置
                            WiFiManager.gotoWifiSettings(mContext);
                        } else if (type == 2) {//位置 -> 设置
                            Intent locationIntent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(locationIntent, 0);
                        } else if (type == 3) {//GPS
                            if (gps_presenter != null) {
                                gps_presenter.openGpsSetting(mContext);
                            }
                        } else if (type == 4) {//permission
                            isNoticePermission = true;
                            getPermissions();
                        }
                    }
                });
        noticeDialog.show();
    }

    public void onResume() {
        super.onResume();
        // Refreshes the label when returning from settings pages opened by the notices.
        getWifiData();
    }

    private boolean getWifiData() {
        try {
            if (null != wifiManager) {
                // Only WIFI_STATE_ENABLED gives true; enabling, disabling and unknown states
                // return false without changing the label.
                wifiState = wifiManager.getWifiState();
                AppLog.d("wifiState:" + wifiState);
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    mViewBinding.tvConnectWifi.setText(String.format("%s%s", getString(R.string.local_wifi_is_connected), WiFiManager.getWifiSSID()));
                    return true;
                }
            }else {
                // Reached only when the system returned no WifiManager; the label is cleared and
                // the user told Wi-Fi is off.
                mViewBinding.tvConnectWifi.setText("");
                ToastUtils.showShort(R.string.local_wifi_not_open);
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so returning to this screen allows one more router reply to be
        // handled.
        canRecMsg = true;
        AppLog.d(getClass().getName()+":onStart");
        // Registering here and unregistering in onStop means events posted while the screen is
        // hidden are not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        canRecMsg = false;
        AppLog.d(getClass().getName()+":onStop");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applyGlobalDebouncing(mViewBinding.bntGotoWlan, this::onBind1Click);
        ClickUtils.applyGlobalDebouncing(mViewBinding.bntNext, this::onBind2Click);
        ClickUtils.applyGlobalDebouncing(mViewBinding.tvClickMe, this::onBind3Click);
        ClickUtils.applyGlobalDebouncing(mViewBinding.layoutTitle.ivEdit, this::onBind4Click);
        ClickUtils.applyGlobalDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        WiFiManager.gotoWifiSettings(this);
    }

    public void onBind2Click(View view) {
        // 点击下一步，进行判断，各种权限是否打开
        if (!getWifiOpen()) {
            return;
        }
        // The route-init instruction is sent only on a recognised device network; otherwise the
        // Wi-Fi notice explains that the network is not supported.
        if (WiFiManager.isMyWifiMode()) {
            // Hidden again by onWifiRouterEvent, which hides progress on every router event.
            showProgress();
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_ROUTE_INIT", "010381CE0001");
        } else {
            showWifiNotice(1, R.string.local_wifi_not_support, R.string.local_setting);
        }

    }

    public void onBind3Click(View view) {
        showNotice();
    }

    public void onBind4Click(View view) {
        intoHelp();
    }

    public void onBind5Click(View view) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void intoHelp() {
        // 进入帮助流程，获取当前语言，如果是英语，中文，西语，进入指定页面
        // GH风格只支持了英文和西班牙语；非英语时展示西班牙语页面
        if (Customer.isEkdHome()) {
            return;
        }
        if (Customer.isGhStyle()) {
            // The app's applied language wins; the system language is used only when none is set.
            Locale locale = LanguageUtils.getAppliedLanguage();
            if (locale == null) {
                locale = LanguageUtils.getSystemLanguage();
            }
            // Only the language part is compared, so any English locale, whatever its region, gets
            // the English page.
            if (locale.getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage())) {
                WebViewFullSreenActivity.launch(mContext, getE());
            } else {
                WebViewFullSreenActivity.launch(mContext, getS());
            }
        } else {
            Locale locale = LanguageUtils.getAppliedLanguage();
            if (locale == null) {
                locale = LanguageUtils.getSystemLanguage();
            }
            if (locale.getLanguage().equalsIgnoreCase(Locale.CHINESE.getLanguage())) {
                WebViewFullSreenActivity.launch(mContext, getZ());
            } else {
                WebViewFullSreenActivity.launch(mContext, getE());
            }
        }
    }

    public String getS() {
        return getHead() + getSpanishFileName();
    }

    public String getZ() {
        return getHead() + getChineseFileName();
    }

    public String getE() {
        return getHead() + getEnglishFileName();
    }

    private String getHead() {
        // Help pages load from the app's packaged assets.
        return "file:///android_asset/";
    }

    private String getChineseFileName() {
        return "deploy.html";
    }

    private String getEnglishFileName() {
        return "deploy_en.html";
    }

    private String getSpanishFileName() {
        return "deploy_es.html";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiRouterEvent(WifiRouterEvent event) {
        hideProgress();
        // The event data is treated as hex and turned into decimal text; only the text "0" means
        // no route setup is needed.
        String s = LocalUtils.unit16TO10_int(event.getData());
        AppLog.d(s);
        // Clearing canRecMsg in every branch lets only the first reply after a start act; the
        // dialog is reused.
        if (canRecMsg) {
            if (!"0".equals(s)) {
                if (goodAlertDialog == null) {
                    goodAlertDialog = new GoodAlertDialog(this).builder();
                }
                goodAlertDialog.setMsg(R.string.local_route_set_tips)
                        .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                canRecMsg = false;
                                goodAlertDialog.dismiss();
                                // Opens the route configuration screen with type 0 instead of
                                // reading the device.
                                WifiConfigActivity.launch(WifiConnectDeviceActivity.this, 0);
                            }
                        })
                        .setNegativeButton(R.string.local_dialog_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                canRecMsg = false;
                                goodAlertDialog.dismiss();
                                gotoNext();
                            }
                        });
                goodAlertDialog.show();
            } else {
                // Cleared before gotoNext so a duplicate reply cannot start a second device read.
                canRecMsg = false;
                gotoNext();
                if (goodAlertDialog != null) {
                    goodAlertDialog.dismiss();
                }

            }
        }
    }


    private void gotoNext() {
        // Records the connected device's type name as the SSID before the read, since receive
        // parses the reply against that same name.
        WifiDataController.getInstance().setWifiSSID(WiFiManager.getConnectedDeveceTypeName());

        // The result comes back through receive under the key "readDeviceType".
        InverterInfoUtils.readDeviceTypeInfo(this);
    }


    private void showNotice() {
        // Explains why the next step may fail; the confirm button has an empty handler.
        GoodAlertDialog dialog = new GoodAlertDialog(this).builder().setTitle(R.string.local_wifi_unable_to_next_step)
                .seTitleColor(R.color.actionsheet_blue)
                .setCanceledOnTouchOutside(false)
                .setMsg(R.string.local_wifi_unable_to_next_step_msg)
                .setNegativeButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        //除该模式外其他模式仍旧展示帮助按钮
        if (!Customer.isEkdHome()) {
            dialog.setPositiveButton(R.string.local_help, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intoHelp();
                }
            });
        }
        dialog.show();
    }

    public static void launch(Activity activity, int gotoType) {
        Intent intent = new Intent(activity, WifiConnectDeviceActivity.class);
        // The extra key must match the one read in initViews and written in onSaveInstanceState.
        intent.putExtra("gotoScanType", gotoType);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initViews and the GPS presenter created during the
        // check chain.
        WiFiManager.unRegisterNetWork(this, netWorkReceiver);
        if (gps_presenter != null) {
            gps_presenter.onDestroy();
            gps_presenter = null;
        }
    }


    /*****************************     Read ***************************************************/

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Error and timeout replies only hide progress, so the user stays on this screen and
            // can press Next again.
            if (dataBean.isErrorCode()){
                hideProgress();
            }else if(dataBean.isTimeOut()){
                hideProgress();
            }else {
                if(dataBean.isRead()){
                    if ("readDeviceType".equals(dataBean.getFunKey())){
                        // A failed parse hides progress and stops; no screen is opened.
                        if (!InverterInfoUtils.parseDeviceTypeInfo(dataBean.getData(), WiFiManager.getConnectedDeveceTypeName())) {
                            hideProgress();
                        }else {
                            //记录读取设备信息操作时间
                            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 1);
                            //旧设备不跳转安全警告界面
                            if (!DeviceTypeUtil.isOldDevice(WifiDataController.getInstance().getDeviceTypeCode())) {
                                // For newer devices progress stays up while the safety type is
                                // read; its reply arrives here under "readSafetyTypeCheck".
                                InverterInfoUtils.readSafeTypeCheck(this);
                            } else {
                                hideProgress();
                                WifiDeviceInfoBean wifiDeviceInfoBean = new WifiDeviceInfoBean();
                                wifiDeviceInfoBean.setDeviceType(WifiDataController.getInstance().getDeviceTypeCode());
                                // Only type codes 2, 4 and 5 open a screen; grid-tied goes to the
                                // Wi-Fi main screen, and codes 4 and 5 both go to the storage main
                                // screen. Any other code leaves the user here with progress
                                // hidden.
                                if(DeviceTypeUtil.getDeviceType(wifiDeviceInfoBean.getDeviceType()) == 2){
                                    AppLog.e("并网");
                                    WifiMainActivity.launch(this,wifiDeviceInfoBean);
                                }else if (DeviceTypeUtil.getDeviceType(wifiDeviceInfoBean.getDeviceType()) == 4) {
                                    AppLog.e("交流耦合");
                                    WifiStoreMainActivity.launch(this,wifiDeviceInfoBean);
                                } else if (DeviceTypeUtil.getDeviceType(wifiDeviceInfoBean.getDeviceType()) == 5) {
                                    AppLog.e("储能机");
                                    WifiStoreMainActivity.launch(this,wifiDeviceInfoBean);
                                }
                            }

                        }
                    }else if ("readSafetyTypeCheck".equals(dataBean.getFunKey())){
                        hideProgress();
                        // An unlisted safety type sends the user to the initial setup screen; any
                        // other result opens the main menu.
                        if (SafeTypeUtil.isUnlistedSafeType(InverterInfoUtils.parseSafeTypeCheck(dataBean.getData()))) {
                            InverterInfoUtils.goInitActivity(this);
                        } else {//安全协议-无安全协议码-进入首页
                            MenuMainActivity.launch(this);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Parsing or launch failures end the wait without navigating.
            hideProgress();
            AppLog.d(e.toString());
        }


    }
}
