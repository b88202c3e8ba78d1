/*
 * Lets the user view and change the router network that a connected device joins. On start it
 * sends two reads through WifiDataController, and their replies come back as WifiNotifyDataEvent
 * on the main thread. After the second reply the form is filled from the WifiRouteBean singleton.
 * Saving encodes the form into two hex parameter strings and writes them after a confirm dialog.
 * An accepted write starts a status poll about once a second for up to 15 seconds, where timer,
 * timeFinshed and resultShown make sure only the first outcome opens the result dialog.
 */
package com.norverio.connection.wifi.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.bean.WifiBean;
import com.norverio.connection.databinding.ActivityWifiSetRouterLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.NetWorkReceiver;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ParentLinearLayout;
import com.norverio.connection.widget.PoupListBean;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WiFiManager;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.bean.WifiRouteBean;
import com.norverio.connection.wifi.event.NetworkStateEvent;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * wifi路由配置页
 */
public class WifiConfigActivity extends BaseActivity<ActivityWifiSetRouterLibBinding> {
    /**
     * Key used both for the launch extra and for the saved instance state.
     */
    private final static String INTO_TYPE = "intoType";
    PoupListBean poupListBean;
    /**
     * Defaults to -1 when the extra is absent. The value 1 makes the result dialog only close this
     * screen and makes network-change events be ignored.
     */
    private int intoType;
    String bssid;
    ArrayList<ScanResult> wifiList;
    /**
     * Auth mode code as a decimal string, where "0" means no password is required. While it is
     * still empty, saving demands a password of at least 8 characters, because "" is not "0".
     */
    String method = "";
    String ssid;
    private WifiBean wifiBean;
    private CountDownTimer timer;
    /**
     * Set true by the timer's onFinish, which is also called directly on success. Once it is true,
     * a failed status reply ends the poll with a failure dialog instead of another query.
     */
    private boolean timeFinshed;
    /**
     * Makes sure at most one result dialog opens per poll. startTimer resets it, and
     * showRuterStatus sets it.
     */
    private boolean resultShown;
    private NetWorkReceiver mNetWorkReceiver;
    /**
     * Kept so each network event can dismiss the previous warning before deciding whether to show
     * a new one.
     */
    private GoodAlertDialog wifiNoticeDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Subscribes to the reply events that initData's request will produce. The matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_wifi_connect);
        intoType = getIntent().getIntExtra(INTO_TYPE, -1);
        poupListBean = new PoupListBean(this);
        setEditType(mViewBinding.etRouteIp);
        setEditType(mViewBinding.etSubnetMask);
        setEditType(mViewBinding.etGatewayIp);
        setEditType(mViewBinding.etDnsFirst);
        setEditType(mViewBinding.etDnsOther);
        wifiList = new ArrayList<>();
        poupListBean.setPoupHeigh(-1);
        // Listens for connectivity and Wi-Fi state broadcasts until onDestroy unregisters the
        // receiver.
        register();
        initData();
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mNetWorkReceiver = new NetWorkReceiver();
        registerReceiver(mNetWorkReceiver, filter);
    }

    private void initData() {
        showProgress();
        // First of the two reads. Its reply triggers the second read in onWifiNotifyDataEvent, and
        // the progress indicator stays up until the second reply or a TIME_OUT event.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INTO_TYPE, intoType);
    }

    private void setComplete(String data) {
        // The first four characters of the reply are its result code, and only "0110" counts as
        // accepted. Data shorter than four characters throws here, and the caller catches and logs
        // it.
        String type = data.substring(0, 4);
        if ("0110".equals(type)) {//设置成功
            ToastUtils.showShort(R.string.local_checking_routing_status);
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
            // The timer starts right after the first status read is sent. Every status reply is
            // then handled by getRouterStatus.
            startTimer();
        } else {//设置失败
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void startTimer() {
        timeFinshed = false;
        resultShown = false;
        // 15000 ms in total, ticking every 1000 ms.
        timer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long afterTime = millisUntilFinished / 1000;
                AppLog.d("millisUntilFinished=" + afterTime);
                // Integer division maps any remaining time from 1000 to 1999 ms to 1, for example
                // 1450 / 1000 = 1. The timeout dialog therefore opens on the last tick before
                // onFinish, and the resultShown flag it sets makes later status replies return
                // early.
                if (afterTime == 1) {
                    //超时
                    showRuterStatus(R.string.local_set_failed);
                }
            }

            @Override
            public void onFinish() {
                // Only raises the flag; any dialog after this point comes from a failed status
                // reply in getRouterStatus.
                timeFinshed = true;
            }
        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent messageEvent) {
        try {
            if (messageEvent.getDataType().equals("UDP_AC_ROUTEINFO1")) {//获取路由器参数1
                //获取路由参数2
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");
            } else if (messageEvent.getDataType().equals("UDP_AC_ROUTEINFO2")) {//获取路由器参数2
                hideProgress();
                setRouterData();
            } else if (messageEvent.getDataType().startsWith("UDP_AC_WRITE_ROUTECONNECT")) {//路由配置返回
                setComplete(messageEvent.getData());
            } else if (messageEvent.getDataType().equals("UDP_AC_READ_ROUTESTATUS")) {//读取路由连接状态  静默获取15秒
                getRouterStatus(messageEvent);
            } else if (messageEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Any exception from a handler, such as a reply too short to substring, is logged and
            // the event is dropped.
            AppLog.d(e.toString());
        }
    }

    private void getRouterStatus(WifiNotifyDataEvent messageEvent) {
        if (resultShown) {
            return;
        }
        String data = messageEvent.getData();
        // Characters 6 to 9 of the reply hold four hex digits, which are converted to decimal and
        // compared with the string "0". So "0000" means connected, while "0001" keeps polling.
        boolean staut = "0".equals(LocalUtils.unit16TO10_int(data.substring(6, 10)));//值为0时代表路由连接成功。
        AppLog.d("timeFinshed=" + timeFinshed + ",statua=" + staut);
        if (staut) {
            showRuterStatus(R.string.local_set_success);
            // cancel() does not run onFinish, so it is called directly to set timeFinshed; a later
            // status reply is then ignored.
            timer.onFinish();
            timer.cancel();
        } else {
            //未超时
            if (!timeFinshed) {
                // Queries again after one second, so the device is read about once per second
                // while the timer runs. Each reply comes back into this method.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_ROUTESTATUS", "010381CE0001");
                    }
                }, 1000);
            } else {
                //超时
                showRuterStatus(R.string.local_set_failed);
            }
        }
    }

    private void showRuterStatus(int message) {
        // Set before the dialog opens, so any status reply still in flight is ignored.
        resultShown = true;
        hideProgress();
        showSetRouterResult(message);
    }

    private void showSetRouterResult(int message) {
        // The result dialog's confirm button decides where the user goes next.
        new GoodAlertDialog(this).builder().setMsg(message).setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断进入方式
                if (intoType == 1) {
                    finish();
                    return;
                } else {
                    // Devices that DeviceTypeUtil does not class as old go to MenuMainActivity.
                    // For old ones, getDeviceType 2 opens WifiMainActivity, 4 and 5 open
                    // WifiStoreMainActivity, and any other value opens nothing. In every case the
                    // finish below still runs.
                    if (!DeviceTypeUtil.isOldDevice(WifiDataController.getInstance().getDeviceTypeCode())) {
                        MenuMainActivity.launch(WifiConfigActivity.this);
                    } else {
                        // A fresh bean that carries only the device type code taken from
                        // WifiDataController.
                        WifiDeviceInfoBean deviceBean = new WifiDeviceInfoBean();
                        deviceBean.setDeviceType(WifiDataController.getInstance().getDeviceTypeCode());
                        if (DeviceTypeUtil.getDeviceType(deviceBean.getDeviceType()) == 2) {
                            AppLog.e("并网");
                            WifiMainActivity.launch(WifiConfigActivity.this, deviceBean);
                        } else if (DeviceTypeUtil.getDeviceType(deviceBean.getDeviceType()) == 4) {
                            AppLog.e("交流耦合");
                            WifiStoreMainActivity.launch(WifiConfigActivity.this, deviceBean);
                        } else if (DeviceTypeUtil.getDeviceType(deviceBean.getDeviceType()) == 5) {
                            AppLog.e("储能机");
                            WifiStoreMainActivity.launch(WifiConfigActivity.this, deviceBean);
                        }
                    }
                }
                finish();
            }
        }).show();
    }

    /**
     * Copies the router settings read by the two requests into the form. The address fields arrive
     * as hex strings and are turned into dotted text by initIP.
     */
    private void setRouterData() {
        ssid = WifiRouteBean.getInstance().getRouter_SSID();
        mViewBinding.tvRouteName.setText(ssid);
        method = WifiRouteBean.getInstance().getRouter_EncryMode();
        String password = WifiRouteBean.getInstance().getRouter_Password();
        mViewBinding.etWifiPwd.setText(password);
        String dhcp = WifiRouteBean.getInstance().getRouter_IP_Setmode();
        // Only "1" turns the DHCP switch on. A null value would throw, and the event handler
        // catches it.
        mViewBinding.swSetDhcp.setChecked(dhcp.equals("1"));
        bssid = WifiRouteBean.getInstance().getBSSID();
        String routerIp = WifiRouteBean.getInstance().getRouter_IP_Address();
        String routeMask = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
        String getewayIP = WifiRouteBean.getInstance().getRouter_GetewayIP();
        String preferredDNS = WifiRouteBean.getInstance().getPreferred_DNS();
        String alternateDns = WifiRouteBean.getInstance().getAlternative_DNS();
        WifiRouteBean.getInstance().getRouter_Switch();
        mViewBinding.etRouteIp.setText(initIP(routerIp));
        mViewBinding.etSubnetMask.setText(initIP(routeMask));
        mViewBinding.etGatewayIp.setText(initIP(getewayIP));
        mViewBinding.etDnsFirst.setText(initIP(preferredDNS));
        mViewBinding.etDnsOther.setText(initIP(alternateDns));
        // The static address block is enabled only when DHCP is off.
        setLayoutAble(!mViewBinding.swSetDhcp.isChecked(), mViewBinding.pllRouteDhcp);
    }

    private void setEditType(EditText editText) {
        // Shows a numeric keyboard. The listener below limits typed characters to digits and dots
        // but does not check the address format.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER); //设置输入类型
        String digits = "0123456789.";
        DigitsKeyListener numericOnlyListener = DigitsKeyListener.getInstance(digits);
        editText.setKeyListener(numericOnlyListener);   //只允许输入的内容
    }

    private String initIP(String ip) {
        try {
            String ipStr = "";
            byte[] ips = LocalUtils.hexString2ByteArray(ip);
            for (byte b : ips) {
                // The mask with 0xFF and the hex round trip yield the unsigned byte value, so 0xC0
                // becomes 192 rather than -64.
                ipStr += (Integer.valueOf(Integer.toHexString(b & 0xFF), 16) + ".");
            }
            // Drops the trailing dot that the loop leaves after the last byte. An empty result is
            // returned as it is.
            if (!TextUtils.isEmpty(ipStr) && ipStr.substring(ipStr.length() - 1).contains(".")) {
                ipStr = ipStr.substring(0, ipStr.length() - 1);
            }
            return ipStr;
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
        return "";
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Each click is debounced, so a quick double tap runs the handler only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.swSetDhcp, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvRouteName, this::onBind4Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        String password = mViewBinding.etWifiPwd.getText().toString();
        // Auth mode "0" is an open network and needs no password. Every other value, including an
        // empty one, needs one of at least 8 characters.
        if (!method.equals("0") && TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.local_wifi_set_pwd_tips);
            return;
        }
        if (!method.equals("0") && password.length() < 8) {
            ToastUtils.showShort(R.string.local_wifi_pwd_less);
            return;
        }
        String ssidHex = LocalUtils.stringTo16Hex(ssid);
        //转换为16进制
        if (ssidHex.length() < 64) {
            // The SSID hex is padded with "0" or cut to exactly 64 characters. For example, 8 hex
            // characters get 56 zeros appended.
            int lenght = 64 - ssidHex.length();
            for (int i = 0; i < lenght; i++) {
                ssidHex = ssidHex + "0";
            }
        } else if (ssidHex.length() > 64) {
            ssidHex = ssidHex.substring(0, 64);
        }
        AppLog.d(ssidHex);
        // The decimal auth mode is converted by LocalUtils before it is placed between the SSID
        // and password fields.
        String AuthMode = LocalUtils.tenTo16AddFourSize(method);//wifi认证
        String passwordHex = LocalUtils.convertStringToHex(password);
        // The password is padded or cut to exactly 40 hex characters.
        if (passwordHex.length() < 40) {
            int lenght = 40 - passwordHex.length();
            for (int i = 0; i < lenght; i++) {
                passwordHex = passwordHex + "0";
            }
        } else if (passwordHex.length() > 40) {
            passwordHex = passwordHex.substring(0, 40);
        }
        try {
            String routeIp = mViewBinding.etRouteIp.getText().toString();
            String routeMask = mViewBinding.etSubnetMask.getText().toString();
            String gatewayIp = mViewBinding.etGatewayIp.getText().toString();
            String dns = mViewBinding.etDnsFirst.getText().toString();
            String norDns = mViewBinding.etDnsOther.getText().toString();
            // A null bssid throws here inside the try, which ends in the input error toast.
            String bssid1 = bssid.replaceAll("\\:", "");
            // Fixed layout: 64 SSID characters, then the auth mode, then 40 password characters,
            // then "0001" when DHCP is on or "0000" when it is off.
            String routeParam1 = ssidHex + AuthMode + passwordHex + (mViewBinding.swSetDhcp.isChecked() ? "0001" : "0000");
            AppLog.d("routeParam1=" + routeParam1);
            // Five addresses in the order IP, mask, gateway, preferred DNS and alternate DNS,
            // followed by the BSSID without colons. Any conversion exception lands in the catch
            // below.
            String routeParam2 = LocalUtils.IPtoAsciiStr(routeIp) + LocalUtils.IPtoAsciiStr(routeMask) +
                    LocalUtils.IPtoAsciiStr(gatewayIp) + LocalUtils.IPtoAsciiStr(dns) + LocalUtils.IPtoAsciiStr(norDns) + bssid1;
            AppLog.d("routeParam2=" + routeParam2);
            AppLog.d(routeParam1);
            AppLog.d(routeParam2);
            // Type 2 makes the dialog show the localized confirm text rather than the raw
            // parameter string.
            showAskDialog(routeParam1, routeParam2, mViewBinding.swSetDhcp.isChecked(), 2);
        } catch (Exception e) {
            AppLog.d(e.toString());
            ToastUtils.showShort(R.string.local_input_data_error);
        }
    }

    public void onBind3Click(View view) {
        // Re-applies the enabled state of the static address block after the switch changes.
        setLayoutAble(!mViewBinding.swSetDhcp.isChecked(), mViewBinding.pllRouteDhcp);
    }

    public void onBind4Click(View view) {
        Intent intent = new Intent(this, WifiListActivity.class);
        // The request code 0x29a is matched in onActivityResult to accept the chosen network.
        startActivityForResult(intent, 0x29a);
    }

    private void showAskDialog(String routeParam1, String routeParam2, boolean dhcp, int type) {
        // Only type 0 shows routeParam1 itself as the dialog message.
        String readMsg = type == 0 ? routeParam1 : mContext.getResources().getString(R.string.local_commit_sure);
        new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(readMsg)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, (view1) -> {
                }).setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgress();
                        // The write reply arrives as UDP_AC_WRITE_ROUTECONNECT_NODHCP or _ALL and is
                        // handled in setComplete, which starts the status polling.
                        WifiDataController.getInstance().writeRouteParam(routeParam1, routeParam2, dhcp);
                    }
                }).show();
    }

    /**
     * Enabling restores full opacity, makes children clickable and shows the block. Disabling dims
     * it to 0.3, blocks child clicks and hides it.
     */
    private void setLayoutAble(boolean enable, ParentLinearLayout parentLinearLayout) {
        AppLog.d(enable + "");
        if (enable) {
            parentLinearLayout.setAlpha(1.0f);
            parentLinearLayout.requestDisallowInterceptTouchEvent(true);
            parentLinearLayout.setChildClickable(true);
            // The visibility is applied to pllRouteDhcp directly, which is also the layout every
            // caller passes in.
            mViewBinding.pllRouteDhcp.setVisibility(View.VISIBLE);
        } else {
            parentLinearLayout.requestDisallowInterceptTouchEvent(false);
            parentLinearLayout.setChildClickable(false);
            parentLinearLayout.setAlpha(0.3f);
            mViewBinding.pllRouteDhcp.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // A back press first closes the open popup and is consumed; otherwise normal back
            // handling runs.
            if (poupListBean != null && poupListBean.isShowing()) {
                poupListBean.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data from the list screen is used.
        if (requestCode == 0x29a && resultCode == Activity.RESULT_OK && data != null) {
            wifiBean = (WifiBean) data.getSerializableExtra("result");
            if (wifiBean != null) {
                mViewBinding.tvRouteName.setText(wifiBean.getSsid());
                // The password is cleared because it belonged to the previously selected network.
                mViewBinding.etWifiPwd.setText("");
                bssid = wifiBean.getBssid();
                ssid = wifiBean.getSsid();
                String capabilities = wifiBean.getCapabilities();
                // The first match wins. A capability string such as "[WPA2-PSK-CCMP]" contains
                // "WPA", so it yields "1". A string with neither "WPA" nor "WEP" yields "0", which
                // lets saving skip the password.
                if (capabilities.contains("WPA")) {
                    method = "1";
                } else if (capabilities.contains("WEP")) {
                    method = "2";
                } else if (capabilities.contains("WPA2")) {
                    method = "2";
                } else {
                    method = "0";
                }
            }
        }
    }

    /**
     * Both launch overloads start this screen with only intoType as an extra.
     */
    public static void launch(Activity activity, int intoType, String parent) {
        Intent intent = new Intent(activity, WifiConfigActivity.class);
        intent.putExtra(INTO_TYPE, intoType);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, int intoType) {
        Intent intent = new Intent(activity, WifiConfigActivity.class);
        intent.putExtra(INTO_TYPE, intoType);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        // When opened with intoType 1, network changes raise no warning.
        if (intoType == 1) {
            return;
        }
        if (wifiNoticeDialog != null) {
            wifiNoticeDialog.dismiss();
        }
        String connectName = WifiDataController.getInstance().getWifiSSID();
        // Warns when the phone's current SSID differs from the name WiFiManager reports for the
        // connected device.
        if (!connectName.equals(WiFiManager.getConnectedDeveceTypeName())) {//手机网络变化,判断当前网络名称(SSID)是否发生了改变
            // Built on whichever activity ActivityManager reports as current, so the warning can
            // appear over another screen.
            wifiNoticeDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                    .setMsg(R.string.local_the_current_wifi_is_not_available)
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).setPositiveButton(R.string.local_setting, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WiFiManager.gotoWifiSettings(WifiConfigActivity.this);
                        }
                    });
            wifiNoticeDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from opening a dialog after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        // Both unregisters pair with the registrations in initViews and register.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetWorkReceiver);
    }
}
