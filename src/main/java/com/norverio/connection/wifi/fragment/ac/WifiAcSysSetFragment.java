/*
 * Reads and writes a device's server IP address and port over the Wi‑Fi instruction channel, and
 * shows them in two edit fields. Every request goes through
 * WifiDataController.sendWifiInstructions with a type tag, and each reply comes back as a
 * WifiNotifyDataEvent carrying that tag. onWifiNotifyDataEvent is therefore the single place where
 * reads are parsed and where each write step starts the next one. A save sends the hex IP in three
 * chunks and then the port, each only after the previous reply arrives, with the chunks and port
 * held in fields between those events. The subscription is registered in initView and dropped in
 * onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleCommonSysSetActivity;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcSysSetFragment extends BaseFragment<ActivitySysConfigSetLibBinding> {

    /**
     * Starts BleCommonSysSetActivity from the given activity; no data from this fragment is passed
     * in the intent.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleCommonSysSetActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);


        // Registering before initData sends the read puts the subscriber in place before its reply
        // can be delivered; onDestroy balances this call.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        // The spinner stays up until the read reply, a TIME_OUT event or an exception in the
        // handler hides it.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO", "01038F3E0011");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh indicator is cleared at once, and initData shows its own
            // progress for the re-read instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);

            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    // 获取wifi指令(UDP)数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            switch (wifiNotifyDataEvent.getDataType()) {
                case "UDP_AC_GET_SERVERINFO": {
                    hideProgress();
                    try {
                        // The reply is handled as hex text: characters 6 to 69 hold 32 bytes of IP
                        // text and 70 to 73 hold the port. A reply shorter than 74 characters
                        // throws here and is only logged, leaving both fields unchanged.
                        String stringA = wifiNotifyDataEvent.getData().substring(6, 70);
                        String stringB = stringA;
                        // The IP text ends at the first "00" byte, which drops the padding.
                        for (int i = 0; i + 2 <= stringA.length(); i += 2) {//去掉 0
                            // Only even offsets are checked, so a zero pair that straddles two
                            // bytes is ignored: in "100A00" the "00" at offset 1 is skipped, the
                            // cut falls at offset 4, and "100A" is kept.
                            if (stringA.startsWith("00", i)) {
                                stringB = stringA.substring(0, i);
                                break;
                            }
                        }
                        String ipPortHex = wifiNotifyDataEvent.getData().substring(70, 74);
                        serverIP_AC = LocalUtils.convertHexToString(stringB);
                        serverPort_AC = LocalUtils.unit16TO10_int(ipPortHex);
                        mViewBinding.etIpAdress.setText(serverIP_AC);
                        mViewBinding.etIpPort.setText(serverPort_AC);
                    } catch (Exception e) {
                        AppLog.d(e.toString());
                    }
                }
                break;
                case "UDP_AC_WRITE_SERVERINFO1": {
                    // Each write reply triggers the next step: the reply to chunk 1 sends ipHex2,
                    // the reply to chunk 2 sends ipHex3, and the reply to chunk 3 sends the port.
                    // The reply contents are not checked in these steps.
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO2", "0110802D00010B" + ipHex2);
                }
                break;
                case "UDP_AC_WRITE_SERVERINFO2": {
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO3", "0110802D00010A" + ipHex3);
                }
                break;
                case "UDP_AC_WRITE_SERVERINFO3": {
                    // The port write uses the instruction text itself as its type tag, and the
                    // next case matches on that tag; the port text stored by saveConfig is turned
                    // into hex by tenTo16AddFourSize.
                    WifiDataController.getInstance().sendWifiInstructions("0110803D000102", "0110803D000102" + LocalUtils.tenTo16AddFourSize(serverPort_AC));
                }
                break;
                case "0110803D000102": {
                    hideProgress();
                    // Only the final port reply is judged: a reply starting with "0110" counts as
                    // success and anything else as failure, and the countdown dialog opens in both
                    // cases.
                    if (wifiNotifyDataEvent.getData().startsWith("0110")) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                    // The dialog attaches to whatever ActivityManager reports as the current
                    // activity and cannot be closed by an outside tap.
                    CountdownAlertDialog mCountdownAlertDialog = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
                    mCountdownAlertDialog.setCancelable(false).setCanceledOnTouchOutside(false);
                    mCountdownAlertDialog.show();
                }
                break;
            }
            // Timeouts are checked after the switch because TIME_OUT matches none of its cases;
            // this is what hides the progress when a write step gets no reply.
            if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    /**
     * 返回
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * 保存
     */
    public void onBind2Click(View view) {
        saveConfig();
    }

    /**
     * Hold the three IP chunks between write replies; ipHex1 is sent directly from saveConfig and
     * the other two are sent from the event handler.
     */
    private String ipHex1, ipHex2, ipHex3;
    private String serverIP_AC, serverPort_AC;

    private void saveConfig() {
        String ipAddress = mViewBinding.etIpAdress.getText().toString().trim();
        String ipPort = mViewBinding.etIpPort.getText().toString().trim();
        if (ipAddress.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (ipPort.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        try {
            // Parsing as Double sends non-numeric text to the catch; apart from that, this check
            // refuses only values above 65535.
            if (Double.valueOf(ipPort) > 65535) {
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }
        //ip
        String newIp = LocalUtils.convertStringToHex(ipAddress);
        // The hex IP must fit in 64 characters: a 26-character string gets 38 "0"s appended, a
        // 64-character one is sent as is, and a 66-character one is refused with an error toast.
        int lengthToAdd = 64 - newIp.length();
        if (lengthToAdd > 0) {
            for (int i = 0; i < lengthToAdd; i++) {
                newIp += "0";
            }
        } else if (lengthToAdd < 0) {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        serverIP_AC = ipAddress;
        serverPort_AC = ipPort;
        showProgress();

        // The string is exactly 64 characters long here, so it splits into chunks of 22, 22 and 20
        // characters.
        ipHex1 = newIp.substring(0, 22);
        ipHex2 = newIp.substring(22, 44);
        ipHex3 = newIp.substring(44);
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO1", "0110802D00010B" + ipHex1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
