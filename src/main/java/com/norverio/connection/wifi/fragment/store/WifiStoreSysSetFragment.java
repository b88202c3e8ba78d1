/*
 * Reads and writes the server IP and port that the device uses, through WifiDataController
 * commands and their WifiNotifyDataEvent replies. Reading sends one command and fills the two text
 * fields from fixed character positions of the reply. Saving is a chain: saveConfig validates the
 * input, splits the hex IP into three parts kept in fields, and sends the first write. Each write
 * reply in onWifiNotifyDataEvent then triggers the next write, ending with the port write and a
 * result toast. For this reason the ipHex fields and serverPort_AC must be set before the chain
 * starts.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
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

public class WifiStoreSysSetFragment extends BaseFragment<ActivitySysConfigSetLibBinding> {
    /**
     * Last IP and port shown or saved. serverPort_AC is also the value sent by the final write of
     * the save chain.
     */
    private String serverIP_AC;
    private String serverPort_AC;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        showProgress();
        // The progress shown here is hidden when the STORE_GET_SERVERINFO reply or a timeout
        // arrives.
        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_SERVERINFO", "01038F3E0011");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("STORE_GET_SERVERINFO")) {
                hideProgress();
                try {
                    // Characters 6 to 69 of the reply (64 characters) hold the hex IP. It is cut
                    // before the first "00" so the padding is dropped. If no "00" occurs, the end
                    // index is 0 and the IP comes out empty.
                    String ipAc = event.getData().substring(6, 70);
                    String ipbHex = ipAc.substring(0, ipAc.contains("00") ? ipAc.indexOf("00") : 0);
                    // The port comes from the four characters at positions 70 to 73, so a reply
                    // shorter than 74 characters throws and is only logged.
                    String portHex = event.getData().substring(70, 74);
                    serverIP_AC = LocalUtils.convertHexToString(ipbHex);
                    serverPort_AC = LocalUtils.unit16TO10_int(portHex);
                    mViewBinding.etIpAdress.setText(serverIP_AC);
                    mViewBinding.etIpPort.setText(serverPort_AC);
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }
            } else if (event.getDataType().equals("STORE_WRITE_SERVERINFO1")) {
                // Each write reply moves the save chain one step: the part 1 reply sends part 2,
                // the part 2 reply sends part 3, and the part 3 reply sends the port.
                WifiDataController.getInstance().sendWifiInstructions("STORE_WRITE_SERVERINFO2", "0110802D00010B" + ipHex2);
            } else if (event.getDataType().equals("STORE_WRITE_SERVERINFO2")) {
                WifiDataController.getInstance().sendWifiInstructions("STORE_WRITE_SERVERINFO3", "0110802D00010A" + ipHex3);
            } else if (event.getDataType().equals("STORE_WRITE_SERVERINFO3")) {
                // The port command uses its own prefix as the event key, so the next branch
                // matches its reply by that string.
                WifiDataController.getInstance().sendWifiInstructions("0110803D000102", "0110803D000102" + LocalUtils.tenTo16AddFourSize(serverPort_AC));
            } else if (event.getDataType().equals("0110803D000102")) {
                hideProgress();
                // Success is judged only by whether the reply starts with "0110". The countdown
                // dialog opens on the current activity in both cases.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
                CountdownAlertDialog mCAD = new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder();
                mCAD.setCancelable(false).setCanceledOnTouchOutside(false).show();
            }

            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveConfig();
    }

    /**
     * The 64-character hex IP, split into characters 0–21, 22–43 and 44–63. saveConfig sets them,
     * and the event handler reads them as each write reply arrives.
     */
    private String ipHex1;
    private String ipHex2;
    private String ipHex3;

    private void saveConfig() {
        String serverIP = mViewBinding.etIpAdress.getText().toString().trim();
        String serverPort = mViewBinding.etIpPort.getText().toString().trim();

        if (serverIP.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (serverPort.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        } else {
            try {
                // Parsing as a double sends non-numeric text to the error toast. Values above
                // 65535, such as "70000", get the over-range toast, while "8080" passes.
                double port = Double.valueOf(serverPort);
                if (port > 65535) {
                    ToastUtils.showShort(R.string.local_port_be_over);
                    return;
                }
            } catch (Exception e) {
                ToastUtils.showShort(R.string.local_port_be_error);
                return;
            }

        }
        String ipHex = LocalUtils.convertStringToHex(serverIP);
        // The hex IP must be shorter than 64 characters and is right-padded with '0' to exactly
        // 64; for example, a 26-character hex string gets 38 zeros. A result of 64 or more is
        // rejected as an invalid address.
        int ipLength = 32 * 2 - ipHex.length();
        if (ipLength > 0) {
            for (int i = 0; i < ipLength; i++) {
                ipHex = ipHex + "0";
            }
        } else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        // Stored before sending so that the port write at the end of the chain uses this input.
        serverIP_AC = serverIP;
        serverPort_AC = serverPort;

        showProgress();
        ipHex1 = ipHex.substring(0, 22);
        ipHex2 = ipHex.substring(22, 44);
        ipHex3 = ipHex.substring(44);
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        //0110 802D 0001 0B 000001
        WifiDataController.getInstance().sendWifiInstructions("STORE_WRITE_SERVERINFO1", "0110802D00010B" + ipHex1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
