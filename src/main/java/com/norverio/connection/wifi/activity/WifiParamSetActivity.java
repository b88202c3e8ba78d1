/*
 * Shows and edits the device's Wi-Fi hotspot settings (SSID, encryption mode and password), with
 * the hotspot IP and subnet mask shown alongside. initViews registers on EventBus and sends
 * UDP_AC_GET_WIFI, and its reply fills the form from the WifiHotspotBean singleton. The encryption
 * mode is kept as a string index in method, set both by that reply and by the popup from
 * selectPwdMode. Saving validates the form, packs SSID, mode and password into one fixed-width hex
 * string, and after confirmation passes it to WifiDataController.writeWifiInfo, whose
 * UDP_AC_WRITE_WIFI reply decides the result toast.
 */
package com.norverio.connection.wifi.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityWifiParamSetLibBinding;
import com.norverio.connection.net.response.AlarmDescriptionResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.PoupAlarmTakeSelect;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.bean.WifiHotspotBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiParamSetActivity extends BaseActivity<ActivityWifiParamSetLibBinding> {

    /**
     * Created on first use and reused for later selections.
     */
    PoupAlarmTakeSelect poupPwdMethod;
    /**
     * Popup entries in index order; the chosen position becomes the mode index, and position 0 is
     * the one treated as open.
     */
    List<AlarmDescriptionResponse.Description> descriptionList = new ArrayList<>();

    /**
     * Encryption mode index as a decimal string, where "0" disables the password field. It stays
     * empty until the read reply or a popup choice sets it, and onBind2Click refuses to save while
     * it is empty.
     */
    String method = "";
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_wifi_parameter_set);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // Limits of 28 and 20 characters; at two hex digits per character, as in the prefix
        // example in onBind2Click, the prefixed SSID (32 characters) and the password exactly fill
        // the 64 and 40 hex digits they are padded to.
        edittextListener(mViewBinding.etWifiSsid,28,mContext.getString(R.string.local_ssid_name_maxtips));
        edittextListener(mViewBinding.etWifiPwd,20,mContext.getString(R.string.local_ssid_pwd_maxtips));

        AlarmDescriptionResponse.Description descriptionOpen = new AlarmDescriptionResponse.Description();
        descriptionOpen.setDescription("OPEN");
        AlarmDescriptionResponse.Description descriptionWPA2 = new AlarmDescriptionResponse.Description();
        descriptionWPA2.setDescription("WAP2");
        AlarmDescriptionResponse.Description descriptionMix = new AlarmDescriptionResponse.Description();
        descriptionMix.setDescription("WAP2/MIX");
        descriptionList.add(descriptionOpen);
        descriptionList.add(descriptionWPA2);
        descriptionList.add(descriptionMix);
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_AC_GET_WIFI","01038178001F");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent message) {
        try {
            if (message.getDataType().equals("UDP_AC_GET_WIFI")) {
                hideProgress();
                String ssid = WifiHotspotBean.getInstance().getWiFi_SSID();
                // The stored SSID carries a "DTU:" prefix, hidden from the field and shown as a
                // separate label; saving adds it back. An SSID that is only the prefix splits to
                // no second element, so temp[1] throws and the outer catch only logs it.
                if (ssid.startsWith("DTU:")) {
                    String[] temp = ssid.split("DTU:");
                    mViewBinding.etWifiSsid.setText(temp[1]);
                    mViewBinding.tvSsidHead.setVisibility(View.VISIBLE);
                }else {
                    mViewBinding.etWifiSsid.setText(WifiHotspotBean.getInstance().getWiFi_SSID());
                }

                // Any value other than "0" and "1" is shown as the mixed mode.
                method = WifiHotspotBean.getInstance().getWiFi_EncryMode();

                // Re-enabled first so an earlier open-mode state doesn't leave the field disabled.
                mViewBinding.etWifiPwd.setEnabled(true);
                if (method.equals("0")) {
                    mViewBinding.tvEncryptionMethod.setText(R.string.local_wifi_open);
                    mViewBinding.etWifiPwd.setEnabled(false);
                } else if ("1".equals(method)) {
                    mViewBinding.tvEncryptionMethod.setText(R.string.local_wifi_wap2);
                } else {
                    mViewBinding.tvEncryptionMethod.setText(R.string.local_wifi_mix);
                }

                String pwd = WifiHotspotBean.getInstance().getWiFi_Password();

                mViewBinding.etWifiPwd.setText(pwd);
                // The hotspot IP is what the gateway field shows.
                String gateway = initIP(WifiHotspotBean.getInstance().getWiFi_IP());

                mViewBinding.tvWifiGateway.setText(gateway);
                String subNet = initIP(WifiHotspotBean.getInstance().getWiFi_Subnet_Mask());
                mViewBinding.tvSubnetMask.setText(subNet);

            } else if (message.getDataType().equals("UDP_AC_WRITE_WIFI")) {
                hideProgress();
                // Success depends only on the reply starting with "0110".
                if (message.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (message.getDataType().equals(WifiDataController.TIME_OUT)) {
                // A timeout only hides the progress, and the form keeps its values.
                hideProgress();
            }
        } catch (Exception e){
            AppLog.e(e.toString());
        }
    }

    /**
     * Cuts the field to MaxBytesLength characters, counted by s.length(), and shows the tip. Only
     * edits made while the field has focus are checked, so text set from the device reply without
     * focus is not cut. The setText inside onTextChanged re-enters the watcher once, but the new
     * text is exactly at the limit and passes.
     */
    private void edittextListener(EditText finiteEdit, int MaxBytesLength, String tips) {
        finiteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (finiteEdit.hasFocus()) {
                    if (!TextUtils.isEmpty(s.toString()) && s.length() > MaxBytesLength) {
                        CharSequence c = s.toString().subSequence(0, MaxBytesLength);
                        finiteEdit.setText(c);
                        finiteEdit.setSelection(MaxBytesLength);

                        ToastUtils.showShort(tips);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Same dotted-decimal conversion as the diagnosis screen: each byte masked to 0..255, joined
     * with dots, trailing dot dropped.
     */
    private String initIP(String hexIP){
        byte[] bts = LocalUtils.hexString2ByteArray(hexIP);
        String ip = "";
        for(byte b : bts){
            int x = (b & 0xFF);
            String s = Integer.toHexString(x);
            ip = ip + Integer.valueOf(s, 16) + ".";
        }
        if (!TextUtils.isEmpty(ip)&& ip.substring(ip.length()-1).contains(".")){
            return ip.substring(0,ip.length()-1);
        }else {
            return ip;
        }

    }

    private void  selectPwdMode(){
        if (poupPwdMethod==null){
            poupPwdMethod = new PoupAlarmTakeSelect(mContext);
        }
        if (!descriptionList.isEmpty()){
            poupPwdMethod.showAtLocation(mViewBinding.tvEncryptionMethod, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Data and callback are set again on each opening; the callback stores the position as
            // the mode and disables the password for position 0.
            poupPwdMethod.setDescriptionData(descriptionList);
            poupPwdMethod.setDescriptionSelectCallback(new PoupAlarmTakeSelect.DescriptionSelectCallback() {
                @Override
                public void descriptionCallback(String descriptionId, int position) {
                    method = position+"";
                    mViewBinding.etWifiPwd.setEnabled(true);
                    if (method.equals("0")) {
                        mViewBinding.etWifiPwd.setEnabled(false);
                    }
                    mViewBinding.tvEncryptionMethod.setText(descriptionList.get(position).getDescription());
                }
            });
        }else {
            ToastUtils.showShort(R.string.local_alarm_no_takedetail);
        }
    }

    /**
     * Nothing is sent until the user confirms; cancel leaves both the form and the device
     * unchanged.
     */
    private void showAskDialog(String data) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setPositiveButton(R.string.local_confirm, v -> {
                    // This progress is hidden by the UDP_AC_WRITE_WIFI reply or by a timeout.
                    showProgress();
                    WifiDataController.getInstance().writeWifiInfo(data);
                })
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .show();
    }



    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvEncryptionMethod, this::onBind3Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
        String ssid = mViewBinding.etWifiSsid.getText().toString();
        String pwd = mViewBinding.etWifiPwd.getText().toString();
        // Checks run in order and stop at the first failure: SSID present, mode chosen, then for
        // any mode but open a password of at least eight characters.
        if (TextUtils.isEmpty(ssid)){
            ToastUtils.showShort(R.string.local_wifi_set_ssid_tips);
            return;
        }
        if (TextUtils.isEmpty(method)){
            ToastUtils.showShort(R.string.local_wifi_set_method_tips);
            return;
        }
        if (!method.equals("0") && TextUtils.isEmpty(pwd)){
            ToastUtils.showShort(R.string.local_wifi_set_pwd_tips);
            return;
        }
        if (!method.equals("0") && pwd.length()<8){
            ToastUtils.showShort(R.string.local_wifi_pwd_less);
            return;
        }
        // The prefix is added back before hex conversion. Zeros are then appended up to 64 hex
        // digits. Longer input is cut to 64 hex digits. For example "DTU:ab" is 12 hex
        // digits plus 52 zeros.
        ssid = LocalUtils.convertStringToHex("DTU:"+ssid);

        // pad the hex SSID to 64 characters
        int ssidlength = 64 - ssid.length();

        // Each pass adds one zero; when the hex is already 64 digits or longer the count is zero
        // or negative and the loop doesn't run.
        for (int i = 0; i < ssidlength; i++) {
            ssid = ssid + "0";
        }
        if (ssid.length() > 64) {
            ssid = ssid.substring(0, 64);
        }

        // The mode index, formatted by LocalUtils.tenTo16AddFourSize, sits between the SSID and
        // password fields.
        String modelText = LocalUtils.tenTo16AddFourSize(method);

        // In open mode the field's text, empty or not, is still encoded and padded, so the frame
        // keeps its 40-digit password field.
        pwd = LocalUtils.convertStringToHex(pwd);

        // pad the hex password to 40 characters
        int length = 40 - pwd.length();

        // Same padding and cut as the SSID, to 40 hex digits; for example "password1" gives 18
        // digits plus 22 zeros.
        for (int i = 0; i < length; i++) {
            pwd = pwd + "0";
        }
        if (pwd.length() > 40) {
            pwd = pwd.substring(0, 40);
        }
        // The packed frame is 64 SSID digits, the mode field, then 40 password digits.
        showAskDialog(ssid+modelText+pwd);
    }

    public void onBind3Click(View view) {
        selectPwdMode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so no further events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
