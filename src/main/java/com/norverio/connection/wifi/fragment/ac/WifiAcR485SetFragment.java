/*
 * Reads and writes a device's RS485 baud rate and slave address over Wi-Fi. readData sends a fixed
 * hex query tagged "AC_RS485", and the reply is parsed into BleAcConfigRS485Bean, which set485
 * shows in the fields. The baud rate travels as an index into LocalUtils.RS485_DATA_ATE, not as a
 * rate. The pickers update the fields, and saveData builds the write command from the field text
 * and sends it tagged "AC_SET_485PORT". EventBus registration in initView pairs with the
 * unregister in onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcConfigRS485Bean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcR485SetFragment extends BaseFragment<ActivityR485SetLibBinding> {
    /**
     * Address choices for the picker, "1" through "127".
     */
    private String[] chars;
    /**
     * Baud rate index held as a decimal string, set from the reply, the picker or saveData's text
     * lookup.
     */
    private String baudRate;
    /**
     * Address string from the last reply or picker choice.
     */
    private String slaveNumber;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);

        mViewBinding.layout485.tvRange.setText("[1 ~ 127]");
        // chars[0] is "1" and chars[126] is "127", matching the range label above.
        chars = new String[127];
        for (int i = 0; i < 127; i++) {
            chars[i] = String.valueOf(i + 1);
        }

        readData();
    }

    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("AC_RS485","010336330002");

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

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveData();
    }

    public void onBind3Click(View view) {
        showBaudPiker();
    }

    public void onBind4Click(View view) {
        showAddressPiker();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("AC_RS485")) {
                hideProgress();
                // Every reply with this tag is parsed; set485 catches its own failures per field.
                set485(new BleAcConfigRS485Bean(event.getData()));
            }else if (event.getDataType().equals("AC_SET_485PORT")) {
                hideProgress();
                // Any reply with the set tag counts as success, and its content is not inspected.
                ToastUtils.showShort(R.string.local_set_success);
            }

            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        }catch (Exception e){
            hideProgress();
            AppLog.d(e.toString());
        }


    }

    private void set485(BleAcConfigRS485Bean rs485Bean) {
        try {
            // With "N/A", baudRate keeps whatever value it held before.
            if ("N/A".equals(rs485Bean.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            }else {
                baudRate = rs485Bean.getBrund();
                // The reported value is an index, so "2" shows RS485_DATA_ATE[2]. A non-numeric or
                // out-of-range value throws and falls through to "N/A".
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[Integer.parseInt(rs485Bean.getBrund())]);
            }
        }catch (Exception e){
            mViewBinding.layout485.etBaud.setText("N/A");
        }
        try {
            slaveNumber = rs485Bean.getAdress();
            mViewBinding.layout485.etPostalAddress.setText(rs485Bean.getAdress());
        }catch (Exception e){
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }
    }

    private void saveData() {
        try {
            String baudStr = mViewBinding.layout485.etBaud.getText().toString().trim();
            String addressStr = mViewBinding.layout485.etPostalAddress.getText().toString().trim();
            if (TextUtils.isEmpty(baudStr) || TextUtils.isEmpty(addressStr)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            // Maps the shown text back to its index. Text that matches no entry, such as "N/A",
            // leaves baudRate unchanged.
            for (int i = 0; i < LocalUtils.RS485_DATA_ATE.length; i++) {
                if (baudStr.equals(LocalUtils.RS485_DATA_ATE[i])) {
                    baudRate = String.valueOf(i);
                }
            }
            showProgress();
            // The address is taken from the field text, converted, then followed by the baud
            // index, in that order after the fixed prefix.
            String data = "01103633000204" + LocalUtils.tenTo16(addressStr)+ LocalUtils.tenTo16(baudRate);
            WifiDataController.getInstance().sendWifiInstructions("AC_SET_485PORT", data);

        } catch (Exception e) {
            e.printStackTrace();
            // A conversion failure on either field ends here with a data error toast, and nothing
            // is sent.
            ToastUtils.showShort(R.string.local_data_error);
        }

    }

    private void showBaudPiker() {

        ViewUtils.showOptionPicker(mContext, LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String selectValueChinese) {
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[i]);
                // The picked index becomes the value sent on save, and the text shows the matching
                // rate.
                baudRate = String.valueOf(i);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(mContext, chars, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String selectValueChinese) {
                // The picked label is itself the address, because chars holds the numbers as text.
                slaveNumber = selectValueChinese;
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
