/*
 * Reads a device's RS485 baud rate and slave address, shows them, and lets the user pick new
 * values and write them back. The frame is sent through SendManager, and each reply comes back to
 * receive tagged with a key. "readRS485" fills the fields through set485 and "white485" confirms a
 * save. The pickers and set485 both update the baudRate and slaveNumber fields, and saveData
 * builds its write frame from those fields.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridConfigRS485Bean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

@ReceiveBinding
public class BleGridR485SetFragment extends BaseFragment<ActivityR485SetLibBinding> implements IReceiveCallback {
    /**
     * Holds an index into LocalUtils.RS485_DATA_ATE as text, not the rate itself. set485 copies
     * the device's raw value here and the picker stores the chosen position.
     */
    private String baudRate;
    /**
     * Holds the address text as shown. It comes from the device reply or the picker's
     * LocalUtils.slaveNum entry, and saveData encodes it first in the write frame.
     */
    private String slaveNumber;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layout485.llRS485.setVisibility(View.VISIBLE);
        mViewBinding.layout485.tvRange.setText("[1 ~ 32]");
        // Reads as soon as the view is built, so the fields start from the device's state rather
        // than empty.
        readData();
    }


    private void readData() {
        showProgress();
        AppLog.e("deviceType:" + DeviceTypeUtil.getDeviceType());
        // Both branches use the "readRS485" key, so receive handles either reply the same way.
        // Only the request frame depends on the device type.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            SendManager.getInstance().read(this, "readRS485", "010312050001");
        } else {
            SendManager.getInstance().read(this, "readRS485", "01038F1D0001");
        }

    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once, since readData shows its own progress indicator
            // until the reply arrives.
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

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // The error and timeout checks run before the key is looked at, so they apply to reads
            // and writes alike. An error only hides progress, while a timeout also shows a toast.
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.getFunKey().equals("readRS485")) {
                hideProgress();

                BleGridConfigRS485Bean bean = new BleGridConfigRS485Bean(dataBean.getData());

                set485(bean);
            } else if (dataBean.getFunKey().equals("white485")) {
                //保存回复
                hideProgress();

                // A successful write shows a countdown dialog on the current activity instead of
                // re-reading. Back and outside touches cannot dismiss the dialog.
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }

    }

    private void set485(BleGridConfigRS485Bean data) {
        // The fields are updated before any parsing, so a value that is later shown as "N/A" is
        // still what saveData sends.
        baudRate = data.getBrund();
        slaveNumber = data.getAdress();
        try {
            if ("N/A".equals(data.getBrund())) {
                mViewBinding.layout485.etBaud.setText("N/A");
            } else {
                // The device value is an index: "2" shows RS485_DATA_ATE[2]. A non-number or an
                // index outside the array throws, and the catch shows "N/A".
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[Integer.parseInt(data.getBrund())]);
            }

        } catch (Exception e) {
            mViewBinding.layout485.etBaud.setText("N/A");
        }
        try {
            mViewBinding.layout485.etPostalAddress.setText(data.getAdress());
        } catch (Exception e) {
            mViewBinding.layout485.etPostalAddress.setText("N/A");
        }


    }


    private void saveData() {
        try {
            String s = mViewBinding.layout485.etBaud.getText().toString().trim();
            String address = mViewBinding.layout485.etPostalAddress.getText().toString().trim();

            // Only the shown texts are checked here. The frame is built from the baudRate and
            // slaveNumber fields, which set485 and the pickers keep in step with those texts.
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(address)) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }

            showProgress();
            // The frame is a fixed prefix, then the address, then the baud index, each passed
            // through tenTo16change2. Any exception while building or sending ends with hidden
            // progress and a data-error toast.
            String content = "01108014000102" + LocalUtils.tenTo16change2(slaveNumber) + LocalUtils.tenTo16change2(baudRate);
            SendManager.getInstance().write(this, "white485", content);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);

        }


    }

    private void showBaudPiker() {
        ViewUtils.showOptionPicker(getActivity(), LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[position]);
                // Stores the position, not the label, matching the index form the device reports
                // in set485.
                baudRate = String.valueOf(position);

            }

        }).show();
    }


    private void showAddressPiker() {
        ViewUtils.showOptionPicker(getActivity(), LocalUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                mViewBinding.layout485.etPostalAddress.setText(LocalUtils.slaveNum[position]);
                // Stores the label text itself, unlike the baud picker, which stores a position.
                slaveNumber = LocalUtils.slaveNum[position];

            }

        }).show();


    }


}
