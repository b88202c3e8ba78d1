/*
 * Reads three device settings over the Wi-Fi link, shows them as three switches, and writes a
 * switch change back. On start it chains reads through reply events. The FunMaskB word sets the
 * DRM0 switch and triggers the feature mask read, which sets the volt-watt switch. That reply
 * triggers the reactive mode read, which sets the volt-var switch and hides progress. The two mask
 * replies are cached as char arrays, so a toggle rewrites only its own positions and sends the
 * rest unchanged. A DRM0 write reply then offers a restart.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiModeSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模式切换
 */
public class WifiGridModeSetFragment extends BaseFragment<FragmentWifiModeSetLibBinding> implements View.OnClickListener {

    /**
     * Bit strings from the FunMaskB and feature mask replies, one char per bit. They stay null
     * until the matching reply arrives, and setDrmData and setWattData edit them in place before
     * writing.
     */
    private char[] drm0Chars;
    private char[] wattChars;

    @Override
    public void initView(Bundle savedInstanceState) {

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_advanced_settings);

        // Registered before the first instruction so its reply reaches onWifiNotifyDataEvent;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Progress spans the whole three-step read chain and is hidden by the reactive mode reply
        // or a timeout.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FunMaskB", "010310160002");

    }

    /**
     * 读取功能掩码
     */
    public void getFeartureFunMask() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_FEARTURE_FUNMASK_KEY", "010310090001");
    }

    /**
     * 读取无功模式
     */
    public void getReactiveMode() {
        WifiDataController.getInstance().sendWifiInstructions("UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }


    @Override
    public void setListener() {
        // Switches use a plain click listener. setChecked calls from the reply handler do not fire
        // it, so only user taps send writes.
        mViewBinding.swithDrmoCheck.setOnClickListener(this);
        mViewBinding.swithVoltWatt.setOnClickListener(this);
        mViewBinding.swithVoltVar.setOnClickListener(this);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);

    }

    public void onBind1Click(View view) {

        mContext.finish();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.swith_drmo_check) {
            // The switch has already toggled when onClick runs, so checked means the user just
            // turned the setting on.
            if (mViewBinding.swithDrmoCheck.isChecked()) {
                openDrm0();
            } else {
                closeDrm0();
            }

        } else if (id == R.id.swith_volt_watt) {
            if (mViewBinding.swithVoltWatt.isChecked()) {
                openWatt();
            } else {
                closeWatt();
            }

        } else if (id == R.id.swith_volt_var) {
            if (mViewBinding.swithVoltVar.isChecked()) {
                openVar();
            } else {
                closeVar();
            }

        }
    }

    /**
     * 关闭无功
     */
    private void closeVar() {
        showProgress();
        // Sends a fixed frame; the closeVar and openVar frames differ only in their last four hex
        // digits. The reply only shows a toast, with no restart prompt.
        String var = "0110101D0001020005";
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", var);
    }

    /**
     * 开启无功
     */
    private void openVar() {
        //设置开启
        showProgress();
        String hexData = "0110101D0001020006";
        WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_REACTIVE_MODE_TYPE", hexData);

    }

    /**
     * 开启WATT
     */
    private void openWatt() {
        // Only position 1 of wattChars changes, the same position the read handler checks for this
        // switch.
        String wattData = "1";
        setWattData(wattData);
    }

    /**
     * 关闭WATT
     */
    private void closeWatt() {
        String wattData = "0";
        setWattData(wattData);
    }

    /**
     * 开启模式0
     */
    private void openDrm0() {
        // openDrm0 and closeDrm0 both write '0' to position 0. They differ in positions 1 and 14,
        // and 14 is the position the read handler checks for this switch.
        String modeData = "0";
        setDrmData(modeData, "1", "1");
    }

    /**
     * 关闭模式0
     */
    private void closeDrm0() {
        String modeData = "0";
        setDrmData(modeData, "0", "0");

    }

    /**
     * 设置模式DRM0
     */
    private void setDrmData(String mode, String open, String modeEnable) {
        try {
            // Without a prior FunMaskB reply there is no word to merge the change into, so the
            // toggle sends nothing.
            if (drm0Chars == null || drm0Chars.length == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            drm0Chars[0] = mode.charAt(0);
            drm0Chars[1] = open.charAt(0);
            // Other positions keep the values read from the device, so the write changes only
            // these three. For example, opening sets positions 0, 1 and 14 to '0', '1' and '1'.
            drm0Chars[14] = modeEnable.charAt(0);
            for (char item : drm0Chars) {
                sb.append(item);
            }
            showProgress();
            // The binary text goes through twoToTen to decimal and tenTo16 to hex, and is sent
            // after the fixed prefix.
            String hexData = LocalUtils.tenTo16(LocalUtils.twoToTen(sb.toString()));
            WifiDataController.getInstance().sendWifiInstructions("UDP_SET_FunMaskB", "01101016000102", hexData);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 设置WATT
     */
    private void setWattData(String s) {
        try {
            if (wattChars == null || wattChars.length == 0) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            wattChars[1] = s.charAt(0);
            for (char items : wattChars) {
                sb.append(items);
            }
            showProgress();
            // Same binary to decimal to hex conversion as setDrmData, sent with the feature mask
            // prefix and data type.
            String hexData = LocalUtils.tenTo16(LocalUtils.twoToTen(sb.toString()));
            WifiDataController.getInstance().sendWifiInstructions("UDP_FEARTURE_FUNMASK", "01101009000102", hexData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("UDP_GET_FunMaskB")) {
                // Hex characters 6 up to 10, four digits, hold the word. toBinary16String turns it
                // into sixteen characters, indexed from the left.
                String modelData = event.getData().substring(6, 10);
                String modesData = LocalUtils.toBinary16String(modelData);
                drm0Chars = modesData.toCharArray();
                // Position 14 drives the DRM0 switch.
                char status = drm0Chars[14];
                if ("1".equals(String.valueOf(status))) {
                    mViewBinding.swithDrmoCheck.setChecked(true);
                } else {
                    mViewBinding.swithDrmoCheck.setChecked(false);
                }
                // Next read of the chain, issued only after the DRM0 bits are cached.
                getFeartureFunMask();
            } else if (event.getDataType().equals("UDP_GET_FEARTURE_FUNMASK_KEY")) {

                String modelData = event.getData().substring(6, 10);
                String modesData = LocalUtils.toBinary16String(modelData);
                wattChars = modesData.toCharArray();
                // Position 1 drives the volt-watt switch.
                char status = wattChars[1];
                if ("1".equals(String.valueOf(status))) {
                    mViewBinding.swithVoltWatt.setChecked(true);
                } else {
                    mViewBinding.swithVoltWatt.setChecked(false);
                }
                getReactiveMode();

            } else if (event.getDataType().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {

                hideProgress();
                // The same four hex digits are read as a decimal string. The switch shows on for 6
                // or any value from 21 to 33, e.g. 25 is on and 20 is off.
                String data = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                if ("6".equals(data) || Integer.parseInt(data) >= 21 && Integer.parseInt(data) <= 33) {
                    mViewBinding.swithVoltVar.setChecked(true);
                } else {
                    mViewBinding.swithVoltVar.setChecked(false);
                }

            } else if (event.getDataType().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE")) {
                // The reactive and feature mask write replies only confirm with a toast; only the
                // FunMaskB write reply leads to setComplete.
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
            } else if (event.getDataType().equals("UDP_FEARTURE_FUNMASK")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
            } else if (event.getDataType().equals("UDP_SET_FunMaskB")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
                setComplete();
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }

    }

    /**
     * Unlike the init screen, neither dialog here closes the activity. The countdown dialog has no
     * listener, and the negative button has no action of its own.
     */
    private void setComplete() {

        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        } else {
            new GoodAlertDialog(mContext)
                    .builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //立即重启
                            WifiDataController.getInstance().sendWifiInstructions("UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //稍后再说

                        }
                    }).show();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber from initView so no reply events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
