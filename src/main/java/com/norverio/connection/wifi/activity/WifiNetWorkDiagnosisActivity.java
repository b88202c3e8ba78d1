/*
 * Reads a device's router, Wi-Fi and server settings through a chain of UDP instructions, then
 * runs a link test whose results fill a check dialog. WifiDataController sends each instruction,
 * and replies come back as WifiNotifyDataEvent posts on EventBus, so onWifiNotifyDataEvent works
 * as a state machine: each reply type sends the next request and fills one group of fields. The
 * start button opens WifiCheckDialog and either writes a new timeout first or starts the gateway
 * test at once; the link-test replies then update that dialog. The register in initViews is paired
 * with the unregister in onDestroy.
 */
package com.norverio.connection.wifi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityNetWorkDiagnosisLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.WifiCheckDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiRouteBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiNetWorkDiagnosisActivity extends BaseActivity<ActivityNetWorkDiagnosisLibBinding> {


    /**
     * Created anew on every start-button press; the event handler shows and dismisses whichever
     * instance is current.
     */
    private WifiCheckDialog wifiCheckDialog;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_network_dingosis);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.INVISIBLE);
        // The timeout field hides its cursor until it is tapped, when onBind3Click turns it back
        // on.
        mViewBinding.etOutTime.setCursorVisible(false);
        // Registration comes before initData so this activity is already subscribed when the first
        // reply is posted.
        EventBus.getDefault().register(this);

        initData();
    }

    private void initData() {
        // Progress stays up through the whole read chain and is hidden only by the READ_OUTTIME
        // reply, a timeout or an exception in the handler.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO1", "01038197001C");
    }


    /**
     * Runs on the main thread because every branch touches views. Requests go ROUTEINFO1,
     * ROUTEINFO2, ROUTEPARAM3, GET_SERVERINFO_DIAGNOSIS, READ_OUTTIME; each reply sends the next
     * request before reading its own data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent message) {
        try {
            if (message.getDataType().equals("UDP_AC_ROUTEINFO1")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEINFO2", "010381B30014");
            } else if (message.getDataType().equals("UDP_AC_ROUTEINFO2")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_ROUTEPARAM3", "010381930002");

                // The SSID and addresses are read from the WifiRouteBean singleton, not from
                // message.getData().
                String ssid = WifiRouteBean.getInstance().getRouter_SSID();

                mViewBinding.tvWifiName.setText(ssid);

                String wideip = WifiRouteBean.getInstance().getRouter_IP_Address();
                String subNetMask = WifiRouteBean.getInstance().getRouter_Subnet_Mask();
                String gateway = WifiRouteBean.getInstance().getRouter_GetewayIP();

                mViewBinding.tvWideIp.setText(initIP(wideip));
                mViewBinding.tvSubnetMask.setText(initIP(subNetMask));
                mViewBinding.tvGatewayIp.setText(initIP(gateway));

            } else if (message.getDataType().equals("UDP_AC_ROUTEPARAM3")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO_DIAGNOSIS", "010381160011");
                // Characters 6 to 13 of the reply are eight hex digits, four bytes for initIP; a
                // shorter reply throws into the outer catch.
                String wifiIP = message.getData().substring(6, 14);
                AppLog.d("wifiIP=" + wifiIP);
                mViewBinding.tvWifiIp.setText(initIP(wifiIP));

            } else if (message.getDataType().equals("UDP_AC_GET_SERVERINFO_DIAGNOSIS")) {
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_READ_OUTTIME", "010381E20001");
                String serverInfo = message.getData().substring(6, 70);
                String serverIP;
                // The 64 hex digits are cut at the first "00" and the part before it is decoded to
                // text; with no "00" the server IP shown is an empty string.
                if (serverInfo.contains("00")) {
                    int x = serverInfo.indexOf("00");
                    serverIP = serverInfo.substring(0, x);
                } else {
                    serverIP = serverInfo.substring(0, 0);
                }
                mViewBinding.tvServerIp.setText(LocalUtils.convertHexToString(serverIP));
            } else if (message.getDataType().equals("UDP_AC_READ_OUTTIME")) {
                // Last step of the read chain, so the progress indicator ends here.
                hideProgress();
                // Four hex digits from position 6 are converted to a decimal string and shown as
                // the current timeout.
                String outtime = LocalUtils.unit16TO10_int(message.getData().substring(6, 10));
                mViewBinding.etOutTime.setText(outtime);
            } else if (message.getDataType().equals("UDP_AC_SET_OUTTIME")) {
                // The gateway link test starts only after the device answers the timeout write.
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            } else if (message.getDataType().equals("UDP_AC_LINKTEST_GATEWAY")) {
                // nothing to do until the gateway test result arrives
            } else if (message.getDataType().equals("UDP_AC_READ_LINKTEST_GATEWAY")) {
                gatewayResult = LocalUtils.unit16TO10_int(message.getData().substring(6, 10));
                AppLog.d("gatewayResult=" + gatewayResult);

                // "65535" or "FFFF" is reported as step 1 value 0; otherwise the decimal string
                // becomes the step value, and a value Integer.valueOf can't parse also falls back
                // to 0.
                if (!gatewayResult.equals("65535") && !gatewayResult.equalsIgnoreCase("FFFF")) {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(Integer.valueOf(gatewayResult)).show();
                    } catch (Exception e) {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(0).show();
                    }
                } else {
                    wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep1(0).show();
                }
            } else if (message.getDataType().equals("UDP_AC_READ_LINKTEST_SERVER")) {
                serverResult = LocalUtils.unit16TO10_int(message.getData().substring(6, 10));
                AppLog.d("serverResult=" + serverResult);
                // Same handling as the gateway result, applied to step 2.
                if (!serverResult.equals("65535") && !serverResult.equalsIgnoreCase("FFFF")) {
                    try {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(Integer.valueOf(serverResult)).show();
                    } catch (Exception e) {
                        wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(0).show();
                    }
                } else {
                    wifiCheckDialog.setCanceledOnTouchOutside(false).setConnectStep2(0).show();
                }
            } else if (message.getDataType().equals("UDP_AC_READ_LINKTEST_LOGIN")) {
                String result = LocalUtils.unit16TO10_int(message.getData().substring(6, 10));
                // Both branches call setResult(true); loginResult is stored only when the value
                // isn't "-1".
                if (!result.equals("-1")) {
                    loginResult = result;
                    wifiCheckDialog.setResult(true).show();
                } else {
                    wifiCheckDialog.setResult(true).show();
                }
            } else if (message.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout closes the progress indicator and any open check dialog before the
                // toast.
                hideProgress();
                if (wifiCheckDialog != null) {
                    wifiCheckDialog.dismiss();
                }
                ToastUtils.showShort(R.string.local_wifi_time_out);
            }
        } catch (Exception e) {
            // Any failure in a branch, such as a reply too short for its substring, is logged and
            // clears both indicators so the screen is not left blocked.
            AppLog.e(e.toString());
            hideProgress();
            if (wifiCheckDialog != null) {
                wifiCheckDialog.dismiss();
            }
        }

    }


    private String initIP(String hexIP) {
        byte[] bts = LocalUtils.hexString2ByteArray(hexIP);
        String ip = "";
        for (byte b : bts) {
            int x = (b & 0xFF);
            String s = Integer.toHexString(x);
            // The toHexString and valueOf round trip returns x unchanged.
            ip = ip + Integer.valueOf(s, 16) + ".";
        }
        if (!TextUtils.isEmpty(ip) && ip.substring(ip.length() - 1).contains(".")) {
            return ip.substring(0, ip.length() - 1);
        } else {
            return ip;
        }

    }


    String gatewayResult, loginResult, serverResult;


    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDiagnosisStart, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.etOutTime, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    /**
     * Starts the link test. An empty timeout closes the dialog and sends nothing; "2000" skips the
     * timeout write and sends the gateway test directly; any other value is written with
     * UDP_AC_SET_OUTTIME, and the reply to that write starts the gateway test.
     */
    public void onBind2Click(View view) {


        wifiCheckDialog = new WifiCheckDialog(this).builder();
        wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();

        String outtime = mViewBinding.etOutTime.getText().toString();
        if (!TextUtils.isEmpty(outtime)) {
            if (!"2000".equals(outtime)) {
                //不传默认2s
                try {
                    // Input that is not a number throws into the catch, which closes the dialog,
                    // and nothing is sent. intValue drops the fraction, so "65535.9" passes the 65535 limit.
                    BigDecimal val = new BigDecimal(outtime);
                    int maxOut = val.intValue();
                    if (maxOut > 65535) {
                        ToastUtils.showShort(R.string.local_outtime_error);
                        wifiCheckDialog.dismiss();
                        return;
                    }
                    wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();
                    // The typed text, not maxOut, is what gets converted and appended to the write
                    // instruction.
                    String out = LocalUtils.tenTo16AddFourSize(outtime);
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_OUTTIME", "011081E2000102" + out);
                } catch (Exception ignored) {
                    wifiCheckDialog.dismiss();
                    ToastUtils.showShort(R.string.local_outtime_error);
                }
            } else {
                wifiCheckDialog.setCanceledOnTouchOutside(false).setChecking(true).show();
                WifiDataController.getInstance().sendWifiInstructions("UDP_AC_LINKTEST_GATEWAY", "011081E10001020001");
            }
        } else {
            wifiCheckDialog.dismiss();
        }
    }

    public void onBind3Click(View view) {
        mViewBinding.etOutTime.setCursorVisible(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so no further events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
