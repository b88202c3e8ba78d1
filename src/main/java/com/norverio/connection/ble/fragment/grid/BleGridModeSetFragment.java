/*
 * Reads three device settings in a chain and lets the user switch DRM0, volt-watt and volt-var on
 * or off. initView sends the first read; each reply handled in receive sets its switch and sends
 * the next read, and only the last one hides the progress. The DRM0 and watt switches change
 * single bits in the 16-character bit arrays kept from the first two replies and write the whole
 * mask back. The var switch writes one of two fixed frames. A successful DRM0 write ends with a
 * countdown dialog on R5 machines and a restart prompt on other types.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiModeSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

@ReceiveBinding
public class BleGridModeSetFragment extends BaseFragment<FragmentWifiModeSetLibBinding> implements View.OnClickListener, IReceiveCallback {
    /**
     * Bit characters of the mask from the UDP_GET_FunMaskB reply, as returned by toBinary16String.
     * It is null until that reply arrives, and setDrmData does nothing while it is null or empty.
     */
    private char[] drm0Chars;
    /**
     * Bit characters of the feature mask from its read reply; index 1 drives the volt-watt switch,
     * and setWattData changes only that index.
     */
    private char[] wattChars;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_advanced_settings);
        showProgress();
        // Starts the read chain: getFeartureFunMask and getReactiveMode are called from receive,
        // so the order is mask B, then the feature mask, then the reactive mode.
        SendManager.getInstance().read(this, "UDP_GET_FunMaskB", "010310160002");
    }

    public void getFeartureFunMask() {
        SendManager.getInstance().read(this, "UDP_GET_FEARTURE_FUNMASK_KEY", "010310090001");
    }

    public void getReactiveMode() {
        SendManager.getInstance().read(this, "UDP_GET_GRID_REACTIVE_MODE_TYPE", "0103101D0001");
    }

    @Override
    public void setListener() {
        // Plain click listeners run after a switch has toggled, so isChecked in onClick gives the
        // state to apply.
        mViewBinding.swithDrmoCheck.setOnClickListener(this);
        mViewBinding.swithVoltWatt.setOnClickListener(this);
        mViewBinding.swithVoltVar.setOnClickListener(this);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.swith_drmo_check) {
            if (mViewBinding.swithDrmoCheck.isChecked()) {
                openDrm0();
            } else {
                closeDrm0();
            }
        } else if (vId == R.id.swith_volt_watt) {
            if (mViewBinding.swithVoltWatt.isChecked()) {
                openWatt();
            } else {
                closeWatt();
            }
        } else if (vId == R.id.swith_volt_var) {
            if (mViewBinding.swithVoltVar.isChecked()) {
                openVar();
            } else {
                closeVar();
            }
        }
    }

    /**
     * 关闭PF和Q模式
     */
    private void closeVar() {
        showProgress();
        SendManager.getInstance().write(this, "UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D000102");
    }

    /**
     * 打开PF和Q模式
     */
    private void openVar() {
        showProgress();
        // Sends the value 0006, which receive reads back as 6 and counts as on, like any value
        // from 21 to 33.
        SendManager.getInstance().write(this, "UDP_SET_GRID_REACTIVE_MODE_TYPE", "0110101D0001020006");
    }

    /**
     * 打开Watt模式
     */
    private void openWatt() {
        setWattData("1");
    }

    /**
     * 关闭Watt模式
     */
    private void closeWatt() {
        setWattData("0");
    }

    /**
     * 打开Drm0
     */
    private void openDrm0() {
        // Turning DRM0 on sets indexes 0, 1 and 14 and turning it off clears the same three, while
        // receive sets the switch from index 14 alone.
        setDrmData("0", "1", "1");

    }

    /**
     * 关闭Drm0
     */
    private void closeDrm0() {
        setDrmData("0", "0", "0");
    }

    /**
     * Changes indexes 0, 1 and 14 of the saved array in place and writes all 16 bits back:
     * twoToTen turns them to decimal, then tenTo16 to hex, after a fixed write prefix. For
     * example, an all-zero read turned on becomes "1100000000000010" before that conversion.
     */
    private void setDrmData(String location0, String location1, String location14) {

        try {
            if (drm0Chars == null || drm0Chars.length == 0) {
                return;
            }
            StringBuilder s = new StringBuilder();
            drm0Chars[0] = location0.charAt(0);
            drm0Chars[1] = location1.charAt(0);
            drm0Chars[14] = location14.charAt(0);
            for (char aChar : drm0Chars) {
                s.append(aChar);
            }
            showProgress();
            SendManager.getInstance().write(this, "UDP_SET_FunMaskB", "01101016000102" + LocalUtils.tenTo16(LocalUtils.twoToTen(s.toString())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only index 1 and writes the other 15 bits back as read. For example, an all-zero
     * read turned on becomes "0100000000000000" before the binary-to-decimal-to-hex conversion.
     */
    private void setWattData(String isWatt) {

        try {
            if (wattChars == null || wattChars.length == 0) {
                return;
            }
            StringBuilder s = new StringBuilder();
            wattChars[1] = isWatt.charAt(0);
            for (char aChar : wattChars) {
                s.append(aChar);
            }
            showProgress();
            SendManager.getInstance().write(this, "UDP_FEARTURE_FUNMASK", "01101009000102" + LocalUtils.tenTo16(LocalUtils.twoToTen(s.toString())));

        } catch (Exception e) {
            e.printStackTrace();
        }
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
            // 根据消息类型FunKey 处理返回结果
            if (receiveDataBean.getFunKey().equals("UDP_GET_FunMaskB")) {
                // Four hex characters from offset 6 form one 16-bit value, expanded into 16 bit
                // characters; the DRM0 switch follows index 14.
                String data = receiveDataBean.getData().substring(6, 10);
                drm0Chars = LocalUtils.toBinary16String(data).toCharArray();
                if ("1".equals(String.valueOf(drm0Chars[14]))) {
                    mViewBinding.swithDrmoCheck.setChecked(true);
                } else {
                    mViewBinding.swithDrmoCheck.setChecked(false);
                }
                getFeartureFunMask();
            } else if (receiveDataBean.getFunKey().equals("UDP_GET_FEARTURE_FUNMASK_KEY")) {
                // 数据的第2个字符
                String data = receiveDataBean.getData().substring(6, 10);
                wattChars = LocalUtils.toBinary16String(data).toCharArray();
                if ("1".equals(String.valueOf(wattChars[1]))) {
                    mViewBinding.swithVoltWatt.setChecked(true);
                } else {
                    mViewBinding.swithVoltWatt.setChecked(false);
                }
                getReactiveMode();
            } else if (receiveDataBean.getFunKey().equals("UDP_GET_GRID_REACTIVE_MODE_TYPE")) {
                hideProgress();
                // The reactive mode is converted to decimal, and 6 or any value from 21 to 33
                // counts as on. A non-numeric value makes parseInt throw, which the catch below
                // handles by hiding the progress.
                String data = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                if ("6".equals(data) || (Integer.parseInt(data) >= 21 && Integer.parseInt(data) <= 33)) {
                    mViewBinding.swithVoltVar.setChecked(true);
                } else {
                    mViewBinding.swithVoltVar.setChecked(false);
                }

            } else if (receiveDataBean.getFunKey().equals("UDP_SET_GRID_REACTIVE_MODE_TYPE") || receiveDataBean.getFunKey().equals("UDP_FEARTURE_FUNMASK")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
            } else if (receiveDataBean.getFunKey().equals("UDP_SET_FunMaskB")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_data_set_successfully);
                setComplete();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * R5 grid machines get a non-cancelable countdown dialog with no listeners set here. Other
     * types get a prompt whose positive button sends the restart write and whose negative button
     * only closes it.
     */
    private void setComplete() {
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE) {
            new CountdownAlertDialog(mContext).builder()
                    .setCancelable(false).setCanceledOnTouchOutside(false).show();
        } else {
            new GoodAlertDialog(mContext).builder()
                    .setAutoDissmiss(true)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The reply to this write has no branch in receive, so nothing happens
                            // when it arrives.
                            SendManager.getInstance().write(BleGridModeSetFragment.this, "UDP_INVERTER_RESTART", "0110801A0001020001");
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                        }
                    }).setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

    }

}
