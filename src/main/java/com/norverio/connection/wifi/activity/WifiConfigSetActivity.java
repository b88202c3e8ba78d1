/*
 * Reads a server address and port from a device over the Wi-Fi link, shows them for editing and
 * writes the edited values back. initViews registers with EventBus and sends the read request;
 * onWifiNotifyDataEvent parses the reply into the two text fields. Pressing the title's end button
 * runs saveConfig, which builds a 64-hex-digit address field plus a port field and sends the write
 * request. The write's reply is handled by the same subscriber, which turns it into a success or
 * failure toast. The registration made in initViews is undone in onDestroy.
 */
package com.norverio.connection.wifi.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 系统配置：WiFi
 */
public class WifiConfigSetActivity extends BaseActivity<ActivitySysConfigSetLibBinding> {
    /**
     * Hold the address and port as display text, filled from a parsed read reply or from a
     * submitted write.
     */
    private String serverIP_AC ;
    private String serverPort_AC ;
    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_Communication_system_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);

        initData();

    }

    private void initData(){
        // The progress indicator stays up until a read reply, a timeout event or an error in the
        // subscriber hides it.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_SERVERINFO", "010381160011");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_AC_GET_SERVERINFO")) {
                hideProgress();
                try {
                    // Characters 6 to 70 are the 64 hex digits of the address field; a reply
                    // shorter than 74 characters throws here, is only logged, and leaves both
                    // fields as they were.
                    String ip_str = event.getData().substring(6, 70);
                    // Scanning moves in steps of two, so only a "00" at a byte boundary ends the
                    // address; for example, "00" at offset 20 keeps the first 20 hex digits.
                    int index = ip_str.length();
                    // The address ends at the first "00" byte. When there is none, the address
                    // fills the whole field.
                    for (int i = 0; i + 2 <= ip_str.length(); i += 2) {
                        if (ip_str.startsWith("00", i)) {
                            index = i;
                            break;
                        }
                    }
                    String ip_google = ip_str.substring(0, index);
                    // The 4 hex digits after the address field hold the port, turned into decimal
                    // text for display.
                    String port = event.getData().substring(70, 74);
                    serverIP_AC = LocalUtils.convertHexToString(ip_google);
                    serverPort_AC = LocalUtils.unit16TO10_int(port);
                    mViewBinding.etIpAdress.setText(serverIP_AC);
                    mViewBinding.etIpPort.setText(serverPort_AC);
                }catch (Exception e){
                    AppLog.d(e.toString());
                }

            } else if (event.getDataType().equals("UDP_AC_WRITE_SERVERINFO")) {
                hideProgress();
                // Only the reply's leading "0110" decides success; the rest of the reply is not
                // checked.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applyGlobalDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applyGlobalDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
       saveConfig();
    }

    private void saveConfig(){
        String ip_str = mViewBinding.etIpAdress.getText().toString().trim();
        String ip_Port = mViewBinding.etIpPort.getText().toString().trim();

        if (ip_str.isEmpty()){
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if(ip_Port.isEmpty()){
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        try {
            // Parsing as a double rejects non-numeric text; anything above 65535 is refused before
            // a request is sent.
            double d = Double.parseDouble(ip_Port);
            if (d>65535){
                ToastUtils.showShort(R.string.local_port_be_over);
                return;
            }
        }catch (Exception e){
            ToastUtils.showShort(R.string.local_port_be_error);
            return;
        }

        String ip_str_google = LocalUtils.convertStringToHex(ip_str);
        // The address must fill exactly 64 hex digits: a 20-digit result gets 44 zeros appended,
        // and those trailing "00" pairs are what the read parser stops at. A longer result is
        // rejected.
        int removeZero = 64-ip_str_google.length();
        if (removeZero > 0) {
            for (int i = 0; i < removeZero; i++) {
                ip_str_google = ip_str_google +"0";
            }

        }else if (removeZero < 0){
            ToastUtils.showShort(R.string.local_ip_address_error);
            return;
        }


        String ip_Port_str = LocalUtils.tenTo16AddFourSize(ip_Port);
        String sendString = ip_str_google + ip_Port_str;

        // These fields are updated before the device confirms the write.
        serverIP_AC = ip_str;
        serverPort_AC = ip_Port;
        showProgress();
        // The payload is the fixed command prefix, then the 64-digit address field, then the port
        // digits.
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_WRITE_SERVERINFO", "01108116001122"+ sendString );


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initViews, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
