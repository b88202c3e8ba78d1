/*
 * Reads and edits the server IP and port of a storage device over BLE. initData sends one read,
 * and receive splits the hex reply into an IP string and a port. On GhStyle builds the fields are
 * disabled and no save button is shown. saveConfig checks the input, pads the IP's hex to a fixed
 * length and sends it as three chunk writes plus one port write. A successful write shows a
 * countdown dialog.
 */
package com.norverio.connection.ble.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreSysSetFragment extends BaseFragment<ActivitySysConfigSetLibBinding> implements IReceiveCallback {

    /**
     * The last IP and port read from the device or accepted by saveConfig.
     */
    private String serverIP_AC;
    private String serverPort_AC;
    /**
     * The three chunks of the padded hex IP that saveConfig sends as separate writes.
     */
    private String ipHex1;
    private String ipHex2;
    private String ipHex3;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // On GhStyle builds the fields are disabled and the save button stays hidden, so the
        // screen is only for viewing.
        if (Customer.isGhStyle()) {
            mViewBinding.etIpAdress.setEnabled(false);
            mViewBinding.etIpPort.setEnabled(false);
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        }
        initData();
    }


    private void initData() {
        showProgress();
        // A single read of "STORE_GET_SERVERINFO" returns both IP and port; pull-to-refresh calls
        // this again.
        sendHelper.readData("STORE_GET_SERVERINFO", "01038F3E0011");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; initData shows its own progress.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
            } else if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else {
                if (bean.isRead()) {
                    sendHelper.receiveRead(bean, data -> {
                        if (data == null) {
                            hideProgress();
                            return;
                        }
                        if (bean.getFunKey().equals("STORE_GET_SERVERINFO")) {
                            hideProgress();
                            try {
                                // Characters 6 to 69 of the reply, 64 hex characters, hold the IP
                                // text; the IP ends at the first "00".
                                String strIp = bean.getData().substring(6, 70);
                                int index = strIp.contains("00") ? strIp.indexOf("00") : 0;
                                String convertIP = strIp.substring(0, index);
                                // The port is the four hex characters right after the IP block, at
                                // positions 70 to 73.
                                String convertPort = bean.getData().substring(70, 74);
                                serverIP_AC = LocalUtils.convertHexToString(convertIP);
                                serverPort_AC = LocalUtils.unit16TO10_int(convertPort);
                                mViewBinding.etIpAdress.setText(serverIP_AC);
                                mViewBinding.etIpPort.setText(serverPort_AC);
                            } catch (Exception ex) {
                                AppLog.d(ex.toString());
                            }
                        }
                    });
                } else {
                    sendHelper.receiveWrite(bean, () -> {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                        // After a confirmed write, a non-cancelable CountdownAlertDialog is shown
                        // on the current activity.
                        new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                    });
                }
            }
        } catch (Exception exception) {
            // Failures are logged and progress is hidden so the screen is not left waiting.
            AppLog.d(exception.toString());
            hideProgress();
        }
    }


    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveConfig();
    }

    /**
     * 保存 IP地址 、 端口号
     */
    private void saveConfig() {
        String IP = mViewBinding.etIpAdress.getText().toString().trim();
        String Port = mViewBinding.etIpPort.getText().toString().trim();
        if (IP.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (Port.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        try {
            // A port above 65535 is rejected, and text that cannot be parsed as a number lands in
            // the catch with an error toast.
            if (Double.valueOf(Port) > 65535) {
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }
        String ipToHex = LocalUtils.convertStringToHex(IP);
        // Pads the hex to exactly 64 characters. For example, a 24-character hex gets 40 zeros,
        // while a hex of 64 characters or more is rejected with an error toast.
        int i = 64 - ipToHex.length();
        if (i > 0) {
            for (int j = 0; j < i; j++) {
                ipToHex = ipToHex + "0";
            }
        } else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        serverIP_AC = IP;
        serverPort_AC = Port;
        showProgress();
        // Splits the 64 characters into chunks of 22, 22 and 20 characters, matching the three
        // write commands below.
        ipHex1 = ipToHex.substring(0, 22);
        ipHex2 = ipToHex.substring(22, 44);
        ipHex3 = ipToHex.substring(44);
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        // All four writes go to sendHelper as one ordered list: the three IP chunks first, then
        // the port.
        List<SendDataBean> mData = new ArrayList<>();
        mData.add(new SendDataBean("STORE_WRITE_SERVERINFO1", "0110802D00010B" + ipHex1));
        mData.add(new SendDataBean("STORE_WRITE_SERVERINFO2", "0110802D00010B" + ipHex2));
        mData.add(new SendDataBean("STORE_WRITE_SERVERINFO3", "0110802D00010A" + ipHex3));
        // The port is converted by tenTo16AddFourSize, and this entry uses its command prefix as
        // its key.
        mData.add(new SendDataBean("0110803D000102", "0110803D000102" + LocalUtils.tenTo16AddFourSize(serverPort_AC)));
        sendHelper.writeData(mData);
    }

}
