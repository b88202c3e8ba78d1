/*
 * Reads and edits an AC device's server address and port. initView locks the fields for the Gh
 * style, or shows a save action otherwise, then requests the server info; receive parses the reply
 * into the two text fields. Saving checks the input, converts the address text to hex padded to 64
 * chars, and writes it in three chunks. Each write goes out only after the previous one is
 * answered, then the port is written and a countdown dialog opens. The ipHex fields and
 * serverPort_AC carry the values from saveConfig into those chained replies.
 */
package com.norverio.connection.ble.fragment.ac;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleCommonSysSetActivity;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

@ReceiveBinding
public class BleAcSysSetFragment extends BaseFragment<ActivitySysConfigSetLibBinding> implements IReceiveCallback {

    /**
     * The three address chunks set by saveConfig: 22, 22 and 20 hex chars of the 64-char padded
     * address. They are read by receive as each earlier write is answered.
     */
    private String ipHex1;
    private String ipHex2;
    private String ipHex3;
    /**
     * Holds the parsed port after a read, and the typed port text after a save; the final write
     * converts it.
     */
    private String serverIP_AC;//AC设备IP地址
    private String serverPort_AC;//AC设备服务器端口号

    /**
     * Starts BleCommonSysSetActivity rather than this fragment directly.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleCommonSysSetActivity.class));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // In Gh style the fields stay read-only, and the save label is only set and made visible
        // in the else branch.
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
        // Each branch in receive that handles this key, or fails, hides this progress again.
        showProgress();

        SendManager.getInstance().read(this, "UDP_AC_GET_SERVERINFO", "01038F3E0011");
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull indicator is cleared at once; the progress dialog covers the wait for the
            // reply.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);

    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.getFunKey().equals("UDP_AC_GET_SERVERINFO")) {
                hideProgress();
                
                try {
                    // IP address is ASCII hex terminated by "00", followed by the port
                    String ipHex = receiveDataBean.getData().substring(6, 70);
                    if (ipHex.contains("00")) {
                        ipHex = ipHex.substring(0, ipHex.indexOf("00"));
                    } else {
                        // With no terminator the address becomes empty, so the field is shown
                        // blank.
                        ipHex = ipHex.substring(0, 0);
                    }
                    // The next 4 hex chars are the port as a decimal string, e.g. "1F90" gives
                    // "8080".
                    String portHex = receiveDataBean.getData().substring(70, 74);
                    serverIP_AC = LocalUtils.convertHexToString(ipHex);
                    serverPort_AC = LocalUtils.unit16TO10_int(portHex);

                    mViewBinding.etIpAdress.setText(serverIP_AC);
                    mViewBinding.etIpPort.setText(serverPort_AC);
                } catch (Exception e) {
                    AppLog.d(e.toString());
                }

            } else if (receiveDataBean.getFunKey().equals("UDP_AC_WRITE_SERVERINFO1")) {
                // Chunk 1 was answered, so chunk 2 is sent with the same command prefix; chunk 3
                // follows the same way.
                SendManager.getInstance().write(this, "UDP_AC_WRITE_SERVERINFO2", "0110802D00010B" + ipHex2);
            } else if (receiveDataBean.getFunKey().equals("UDP_AC_WRITE_SERVERINFO2")) {
                SendManager.getInstance().write(this, "UDP_AC_WRITE_SERVERINFO3", "0110802D00010A" + ipHex3);
            } else if (receiveDataBean.getFunKey().equals("UDP_AC_WRITE_SERVERINFO3")) {
                // The port write uses its command text as its key, which the next branch matches.
                SendManager.getInstance().write(this, "0110803D000102", "0110803D000102" + LocalUtils.tenTo16AddFourSize(serverPort_AC));
            } else if (receiveDataBean.getFunKey().equals("0110803D000102")) {
                hideProgress();

                ToastUtils.showShort(R.string.local_set_success);
                // Shown on the current activity and cannot be dismissed by tapping outside or by
                // back.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();

            }

        } catch (Exception e) {
            AppLog.d(e.toString());
            // Any exception, e.g. a short reply breaking a substring, also clears the progress.
            hideProgress();
        }
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveConfig();
    }

    private void saveConfig() {
        String strIp = mViewBinding.etIpAdress.getText().toString().trim();
        String strPort = mViewBinding.etIpPort.getText().toString().trim();
        if (strIp.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (strPort.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        double num;
        try {
            // Non-numeric text throws and goes to the error toast; values above 65535 are
            // rejected.
            num = Double.valueOf(strPort);
            if (num > 65535) {
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }

        // Pad the address hex to 64 chars; it is written in three chunks
        String ipHex = LocalUtils.convertStringToHex(strIp);
        // Only hex shorter than 64 chars is accepted; e.g. at two hex digits per char, a 13-char
        // address gives 26 chars padded with 38 zeros.
        int len = 64 - ipHex.length();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                ipHex = ipHex + "0";
            }
        } else {
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }
        // Stored before the write chain starts, because receive reads serverPort_AC for the last
        // write.
        serverIP_AC = strIp;
        serverPort_AC = strPort;
        showProgress();

        // The split is 0–22, 22–44 and 44–64, which gives 22, 22 and 20 chars.
        ipHex1 = ipHex.substring(0, 22);
        ipHex2 = ipHex.substring(22, 44);
        ipHex3 = ipHex.substring(44);
        AppLog.d(ipHex1 + "," + ipHex2 + "," + ipHex3);
        // Only the first chunk is sent here; receive drives the rest of the chain.
        SendManager.getInstance().write(this, "UDP_AC_WRITE_SERVERINFO1", "0110802D00010B" + ipHex1);
    }
}
