/*
 * Shows and refreshes a grid inverter's RS485 baud rate and slave address over WiFi. readData
 * sends a fixed read command through WifiDataController, tagged "UDP_GRID_RS485". The reply comes
 * back as a WifiNotifyDataEvent on the main thread, and onWifiNotifyDataEvent parses it into a
 * BleGridConfigRS485Bean and fills the fields through set485. Replies tagged "UDP_WRITE_485PORT"
 * show either a countdown dialog or a failure toast. The activity must stay registered on EventBus
 * from initViews until onDestroy to receive any reply.
 */
package com.norverio.connection.wifi.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridConfigRS485Bean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiGridR485SetActivity extends BaseActivity<ActivityR485SetLibBinding> {

    /**
     * Holds the baud rate as the string form of an index into LocalUtils.RS485_DATA_ATE, not the
     * rate itself; set485 stores the raw value from the device, and the picker stores the chosen
     * position.
     */
    private String baudRate;
    /**
     * Slave address text, either as reported by the device or as picked from LocalUtils.slaveNum.
     */
    private String slaveNumber;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registration happens before readData so the reply to the first read cannot arrive while
        // nothing is subscribed.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);

        mViewBinding.layout485.tvRange.setText("[1 ~ 32]");

        readData();
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull indicator is dismissed at once; the progress dialog shown by readData
            // stands in for it during the read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debounced so rapid repeat taps on the back icon are ignored.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    private void readData() {
        showProgress();
        // R6 and C6 machines use a different read command from other models; both commands are
        // tagged "UDP_GRID_RS485" so the reply lands in the same branch of onWifiNotifyDataEvent.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_RS485", "010312050001");
        } else {
            WifiDataController.getInstance().sendWifiInstructions("UDP_GRID_RS485", "01038F1D0001");
        }
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // Every branch hides the progress dialog, and any exception (for example a null data type,
        // or data the bean or set485 cannot handle) is logged and also hides it, so no reply
        // leaves the spinner up.
        try {
            if (event.getDataType().equals("UDP_GRID_RS485")) {
                hideProgress();
                set485(new BleGridConfigRS485Bean(event.getData()));
            } else if (event.getDataType().equals("UDP_WRITE_485PORT")) {
                hideProgress();
                // A reply starting with "0110" counts as an accepted write; the dialog opens on
                // whichever activity ActivityManager reports as current and cannot be cancelled by
                // back or an outside touch.
                if (event.getData().startsWith("0110")) {
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            } else if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            } else {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void set485(BleGridConfigRS485Bean bean) {
        // The raw device values are kept in the fields, while the text views below get the
        // formatted text.
        baudRate = bean.getBrund();
        slaveNumber = bean.getAdress();

        try {
            // The device value is an index, so "2" shows RS485_DATA_ATE[2]; a non-numeric value or
            // an index outside the array throws, and the catch shows "N/A" instead.
            if ("N/A".equals(bean.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            } else {
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[Integer.parseInt(bean.getBrund())]);
            }
        } catch (Exception e) {
            mViewBinding.layout485.etBaud.setText("N/A");
        }

        try {
            mViewBinding.layout485.etPostalAddress.setText((bean.getAdress()));
        } catch (Exception e) {
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }
    }

    private void saveData() {
        try {
            String baud = mViewBinding.layout485.etBaud.getText().toString().trim();
            String address = mViewBinding.layout485.etPostalAddress.getText().toString().trim();
            if (TextUtils.isEmpty(baud) || TextUtils.isEmpty(address)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            showProgress();
            String order = "01108014000102" + LocalUtils.tenTo16change2(slaveNumber) + LocalUtils.tenTo16change2(baudRate);
            WifiDataController.getInstance().sendWifiInstructions("UDP_WRITE_485PORT", order);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void showBaudPiker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[index]);
                baudRate = String.valueOf(index);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mViewBinding.layout485.etPostalAddress.setText(LocalUtils.slaveNum[index]);
                slaveNumber = LocalUtils.slaveNum[index];
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
