/*
 * Reads two grid power parameters from the device, shows them in two edit fields, checks the
 * user's edits and writes them back. initView picks the allowed range, then readData sends a read
 * request. receive handles each reply by its function key: a read reply is parsed into a bean that
 * fills the fields, and a write reply opens a countdown dialog. Text watchers turn edited fields
 * red, and each successful read or write reply turns them gray again. rangMin and rangMax feed
 * both the range labels and dataCheck, so they must be set before either is used.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBlePowerParamLibBinding;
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

@ReceiveBinding
public class BlePowerParamFragment extends BaseFragment<FragmentBlePowerParamLibBinding> implements IReceiveCallback {
    /**
     * The default range is 200 to 280. initView widens it to 100 to 300 for the R5, R6 and C6
     * device types.
     */
    private int rangMin = 200;
    private int rangMax = 280;
    /**
     * Holds the trimmed field text that dataCheck captures and saveChangeData converts. It is only
     * meaningful after dataCheck returns true.
     */
    private String inputPowerCoff1;
    private String inputPowerCoff2;
    private BleGridExpertModeInfoBean expertModeInfoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_grid_parameter);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_register_btn_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);


        // The range must be chosen before the labels below are drawn, or they would show the
        // default range.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE
                || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE
                || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
            rangMin = 100;
            rangMax = 300;
        }

        mViewBinding.layoutParam.tv11.setText(String.format("[%s~%s]",rangMin,rangMax));
        mViewBinding.layoutParam.tv12.setText(String.format("[%s~%s]",rangMin,rangMax));
        readData();
    }

    @Override
    public void setListener() {
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // Stops the pull spinner at once, and readData shows its own progress instead.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        editColorListners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    private void editColorListners() {
        setEditChangeData(mViewBinding.layoutParam.et11);
        setEditChangeData(mViewBinding.layoutParam.et12);
    }

    private void setEditChangeData(EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change marks the field red, including the programmatic setText in setData.
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveChangeData();
    }

    private void saveChangeData() {
        // dataCheck also fills inputPowerCoff1 and inputPowerCoff2, which the conversion below
        // needs.
        if (!dataCheck()) {
            return;
        }
        showProgress();
        String mode = "1035000204";
        // Each value is converted by LocalUtils.tenTo16Add0AddRatio with factor 1. The two results
        // are appended first field then second after the fixed prefix.
        String dropStartHex = LocalUtils.tenTo16Add0AddRatio(inputPowerCoff1, 1);
        String dropRecoveryHex = LocalUtils.tenTo16Add0AddRatio(inputPowerCoff2, 1);
        mode = mode + dropStartHex + dropRecoveryHex;

        // receive recognises the reply to this request by the "writeGridParameters" key.
        SendManager.getInstance().write(this, "writeGridParameters", "01" + "10" + mode);
    }

    private boolean dataCheck() {
        try {
            inputPowerCoff1 = mViewBinding.layoutParam.et11.getText().toString().trim();
            inputPowerCoff2 = mViewBinding.layoutParam.et12.getText().toString().trim();
            // The bounds are inclusive. For example, with 200 to 280, "280" passes and "285"
            // fails. Empty or non-numeric text makes parseDouble throw, which the catch below
            // turns into an input error toast.
            if (!(Double.parseDouble(inputPowerCoff1) >= rangMin && Double.parseDouble(inputPowerCoff1) <= rangMax)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            if (!(Double.parseDouble(inputPowerCoff2) >= rangMin && Double.parseDouble(inputPowerCoff2) <= rangMax)) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_load_recovery_point) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The first value must exceed the second by at least 0.5. For example, 250 and 249.5
            // pass, while 250 and 249.6 give 0.4 and are rejected, as is any pair where the second
            // is larger.
            if (Double.parseDouble(inputPowerCoff1) - Double.parseDouble(inputPowerCoff2) < 0.5) {
                ToastUtils.showShort(getString(R.string.local_overpressure_drop_starts) + " "
                        + getString(R.string.local_need_more_than) + " "
                        + getString(R.string.local_overpressure_drop_load_recovery_point) + " "
                        + getString(R.string.local_above));
                return false;
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
            return false;
        }
    }

    private void readData() {
        showProgress();
        // receive matches this reply by the "readExpertMode" key.
        SendManager.getInstance().read(this, "readExpertMode", "010310000046");
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // The refresh spinner is cleared for every reply, including errors and timeouts.
        mViewBinding.exportRefresh.setRefreshing(false);
        try {
            // An error code only hides progress and shows no message, unlike a timeout.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.getFunKey().equals("readExpertMode")) {
                try {
                    hideProgress();
                    // Parsing depends on the device type, and a parse failure lands in the inner
                    // catch with progress already hidden.
                    expertModeInfoBean = new BleGridExpertModeInfoBean(DeviceTypeUtil.getDeviceType(), receiveDataBean.getData());
                    setData(expertModeInfoBean);
                    // This must run after setData, because its setText calls fire the watchers
                    // that turn the fields red.
                    setDataGray();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                }
            }

            if (receiveDataBean.getFunKey().equals("writeGridParameters")) {
                hideProgress();
                new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity()).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .show();
                // Resets the red marking on edited fields once the write reply arrives.
                setDataGray();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void setDataGray() {
        reStartGray(mViewBinding.layoutParam.et11,
                mViewBinding.layoutParam.et12);
    }

    /**
     * Sets each given field back to the normal text color.
     */
    private void reStartGray(EditText... values) {
        for (EditText value : values) {
            value.setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    private void setData(BleGridExpertModeInfoBean data) {
        mViewBinding.layoutParam.et11.setText(data.getPowerAdjCoff1());
        mViewBinding.layoutParam.et12.setText(data.getPowerAdjCoff2());
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard before the fragment is torn down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }

}
