/*
 * Reads and writes a storage device's RS485 slave address and baud-rate setting over the Wi-Fi
 * link. initView fills the 1-127 address list and sends the read frame. The reply reaches
 * onWifiNotifyDataEvent, is parsed into BleAcConfigRS485Bean and shown by set485. The baud rate is
 * kept as an index into LocalUtils.RS485_DATA_ATE, both when read and when picked. saveData maps
 * the shown text back to that index and sends one write frame containing the address followed by
 * the baud index.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcConfigRS485Bean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreR485SetFragment extends BaseFragment<ActivityR485SetLibBinding> {

    // 波特率
    private String baudRate;
    // 从机号
    private String slaveNumber;

    /**
     * Address choices "1" to "127", matching the range text; index i holds i + 1.
     */
    private String[] chars;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Unregistered in onDestroy, so replies are only handled while the fragment exists.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);
        mViewBinding.layout485.tvRange.setText("[1 ~ 127]");

        chars = new String[127];
        for (int i = 0; i < 127; i++) {
            chars[i] = String.valueOf(i + 1);
        }
        readData();
    }

    private void readData() {
        showProgress();
        // The reply comes back tagged "STORE_RS485" and is handled in onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("STORE_RS485", "010336330002");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etBaud, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etPostalAddress, this::onBind4Click);
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind3Click(View v) {
        showBaudPiker();
    }

    public void onBind4Click(View v) {
        showAddressPiker();
    }

    // ###################EventBus########################
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // An event carrying an error code only clears the progress dialog, and this happens before
        // the tag is checked, so a rejected write shows no toast.
        if (LocalUtils.isErrorCode(event.getData())) {
            hideProgress();
            return;
        }
        if (event.getDataType().equals("STORE_RS485")) {
            hideProgress();
            BleAcConfigRS485Bean bleAcConfigRS485Bean = new BleAcConfigRS485Bean(event.getData());
            set485(bleAcConfigRS485Bean);

        } else if (event.getDataType().equals("STORE_SET_485PORT")) {
            hideProgress();
            // Any reply to the write that is not an error code counts as success.
            ToastUtils.showShort(R.string.local_set_success);
        }
        if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
            hideProgress();
        }
    }

    private void set485(BleAcConfigRS485Bean bleAcConfigRS485Bean) {
        try {
            // Any value other than "N/A" is used as an array index, and baudRate is assigned
            // first; a non-numeric or out-of-range index throws and the field falls back to "N/A".
            if ("N/A".equals(bleAcConfigRS485Bean.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            } else {
                baudRate = bleAcConfigRS485Bean.getBrund();
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[Integer.parseInt(bleAcConfigRS485Bean.getBrund())]);
            }
        } catch (Exception e) {
            mViewBinding.layout485.etBaud.setText("N/A");
        }
        try {
            // In its own try block so that a bad address does not hide a valid baud rate.
            slaveNumber = bleAcConfigRS485Bean.getAdress();
            mViewBinding.layout485.etPostalAddress.setText(bleAcConfigRS485Bean.getAdress());
        } catch (Exception e) {
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }
    }

    private void saveData() {
        try {
            String baudRateStr = mViewBinding.layout485.etBaud.getText().toString().trim();
            String slaveNumberStr = mViewBinding.layout485.etPostalAddress.getText().toString().trim();
            if (TextUtils.isEmpty(baudRateStr) || TextUtils.isEmpty(slaveNumberStr)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            // Reverse lookup from the shown text to its index; if nothing matches, for example
            // when the field shows "N/A", baudRate keeps whatever it held before.
            for (int i = 0; i < LocalUtils.RS485_DATA_ATE.length; i++) {
                if (baudRateStr.equals(LocalUtils.RS485_DATA_ATE[i])) {
                    baudRate = String.valueOf(i);
                }
            }
            //Modbus 从机地址    01 10 36 33 00 02 04 0A BC  00  01
            showProgress();
            // Both numbers are hex-encoded by tenTo16 and appended address first and baud index
            // second, as in the example above.
            String data = "01103633000204" + LocalUtils.tenTo16(slaveNumberStr) + LocalUtils.tenTo16(baudRate);
            WifiDataController.getInstance().sendWifiInstructions("STORE_SET_485PORT", data);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void showBaudPiker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Text and index are set together so that saveData's lookup agrees with baudRate.
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[index]);
                baudRate = String.valueOf(index);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(mContext, chars, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Also written to the field, and saveData reads that field's text rather than
                // slaveNumber.
                slaveNumber = item;
                mViewBinding.layout485.etPostalAddress.setText(slaveNumber);
            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
