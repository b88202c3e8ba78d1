/*
 * Screen that reads the reactive-power compensation mode and its value from the device, shows them
 * and writes edited values back. readData sends a fixed read command, and the reply arrives later
 * in receive. receive parses the reply into bleAcPowerControlBean, and refreshData turns the mode
 * code into a list index kept in position. setDataAndValue then lays out the value inputs for that
 * index. saveData checks the field that fits position, converts the mode and value to hex and
 * sends them through setData.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcPowerControlBean;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleAcPowerControlLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 功率控制
 */
@ReceiveBinding
public class BleAcPowerControlFragment extends BaseFragment<FragmentBleAcPowerControlLibBinding> implements IReceiveCallback {

    /**
     * Index into modeBeanList of the current mode; because the list values "0" to "6" match their
     * indexes, saveData also sends this index as the mode code. Starts at 0.
     */
    private int position;
    /**
     * Last parsed reading, null until the first read reply arrives; setDataAndValue fills the
     * value fields from it when present and from fixed defaults otherwise.
     */
    private BleAcPowerControlBean bleAcPowerControlBean;
    /**
     * Built on first use by addModeList and reused afterwards.
     */
    private List<ValueBean> modeBeanList;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // The value rows stay hidden until a mode is known from a reading or a pick.
        mViewBinding.layoutContent.llPowerParam2.setVisibility(View.GONE);
        readData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once; readData shows its own progress
            // until receive hides it.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        // A tap on the title text starts saveData.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvTitle, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutContent.rlReactivePowerCompensationMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutContent.tvReactivePowerCompensationValue, this::onBind4Click);
    }

    /**
     * 读取数据
     */
    private void readData() {
        showProgress();
        // The reply is routed back to receive under the key "AC_ReactiveMode_ReactiveValue".
        SendManager.getInstance().read(this, "AC_ReactiveMode_ReactiveValue", "0103331D0002");
    }

    private void setData(String data, String data2) {
        showProgress();
        // The mode hex and value hex are appended in that order after the fixed prefix; the reply
        // comes back under "AC_SET_ReactiveMode_ReactiveValue".
        SendManager.getInstance().write(this, "AC_SET_ReactiveMode_ReactiveValue", "0110331D000204" + data + data2);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveData();
    }

    public void onBind3Click(View view) {
        showCompensationModePicker();
    }

    public void onBind4Click(View view) {
        showPfDataPicker();
    }

    /**
     * 功率补偿模式
     */
    private void showCompensationModePicker() {
        addModeList();
        // The picker opens on the current position; a pick stores the new index and relays out the
        // value rows.
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, position, (position, bean) -> {
            this.position = position;
            setDataAndValue(position, bean);
        }).show();
    }

    private void addModeList() {
        // The list is built only once, so both the picker and refreshData see the same entries.
        if (modeBeanList != null && !modeBeanList.isEmpty()) {
            return;
        }
        modeBeanList = new ArrayList<>();
        // Each code equals its index, e.g. code "2" sits at index 2; refreshData and saveData rely
        // on this.
        modeBeanList.add(new ValueBean("0", getString(R.string.local_capacitive_reactive_power)));
        modeBeanList.add(new ValueBean("1", getString(R.string.local_inductive_reactive_power)));
        modeBeanList.add(new ValueBean("2", getString(R.string.local_capacitive_power_factor)));
        modeBeanList.add(new ValueBean("3", getString(R.string.local_inductive_power_factor)));
        modeBeanList.add(new ValueBean("4", getString(R.string.local_curve_1_mode)));
        modeBeanList.add(new ValueBean("5", getString(R.string.local_curve_2_mode)));
        modeBeanList.add(new ValueBean("6", getString(R.string.local_off)));
    }

    /**
     * 选择功率因数
     */
    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Only the label is stored; saveData reads this text back when it builds the
                // value.
                mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText(option);
            }
        }).show();
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only dismisses the progress indicator, and a timeout also shows a
            // toast; neither changes the fields.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.getFunKey().equals("AC_ReactiveMode_ReactiveValue")) {
                hideProgress();
                // One bean is kept and refilled on each read, so setDataAndValue can draw on the
                // latest values.
                if (bleAcPowerControlBean == null) {
                    bleAcPowerControlBean = new BleAcPowerControlBean();
                }
                bleAcPowerControlBean.parseData(bean.getData());
                refreshData(bleAcPowerControlBean);
            } else if (bean.getFunKey().equals("AC_SET_ReactiveMode_ReactiveValue")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            }
        } catch (Exception e) {
            // Any parse or UI failure is logged and the progress indicator is dismissed, so the
            // screen is not left blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void refreshData(BleAcPowerControlBean bleAcPowerControlBean) {
        addModeList();
        // Matches the reported mode string against the list codes; e.g. "2" gives index 2 and the
        // power-factor row. A code that matches none leaves position and the layout as they were.
        for (int i = 0; i < modeBeanList.size(); i++) {
            if (modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())) {
                position = i;
                setDataAndValue(i, modeBeanList.get(i));
            }
        }
    }

    private void setDataAndValue(int position, ValueBean bean) {
        mViewBinding.layoutContent.tvReactivePowerCompensationMode.setText(bean.getName());
        // Modes 0 and 1 take an editable number in var within 0 to 3000. Before any reading the
        // field shows 1000.
        if (position == 0 || position == 1) {
            mViewBinding.layoutContent.llPowerParam2.setVisibility(View.VISIBLE);
            mViewBinding.layoutContent.llMode1Value.setVisibility(View.GONE);
            mViewBinding.layoutContent.llMode2Value.setVisibility(View.VISIBLE);
            if (bleAcPowerControlBean != null) {
                // Once a reading exists, switching modes in the picker also refills the field from
                // that reading instead of the default.
                mViewBinding.layoutContent.etMode2Value.setText(bleAcPowerControlBean.getReactiveValueNormal());
            } else {
                mViewBinding.layoutContent.etMode2Value.setText("1000");
            }
            mViewBinding.layoutContent.tvValueUnit.setText("var");
            mViewBinding.layoutContent.tvMode2Range.setText("[0~3000]");
        } else if (position == 2 || position == 3) {
            mViewBinding.layoutContent.llPowerParam2.setVisibility(View.VISIBLE);
            mViewBinding.layoutContent.llMode1Value.setVisibility(View.VISIBLE);
            mViewBinding.layoutContent.llMode2Value.setVisibility(View.GONE);
            if (bleAcPowerControlBean != null) {
                mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
            } else {
                mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText("1");
            }
            mViewBinding.layoutContent.tvValueUnit.setText("");
            mViewBinding.layoutContent.tvFactorRange.setText("[0.8~1]");
        } else {
            // The remaining modes (curve 1, curve 2, off) need no value, so the whole parameter
            // block is hidden.
            mViewBinding.layoutContent.llPowerParam2.setVisibility(View.GONE);
        }
    }

    private void saveData() {
        try {
            String tv_reactivePowerCompensationMode = mViewBinding.layoutContent.tvReactivePowerCompensationMode.getText().toString().trim();
            String tv_reactivePowerCompensationValue = mViewBinding.layoutContent.tvReactivePowerCompensationValue.getText().toString().trim();
            String et_mode_2_value = mViewBinding.layoutContent.etMode2Value.getText().toString().trim();
            // "M/A" in a field is treated as no value, the same as an empty one.
            if (TextUtils.isEmpty(tv_reactivePowerCompensationMode) || tv_reactivePowerCompensationMode.equals("M/A")) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
            AppLog.d("mode,position:" + position);
            AppLog.d("mode,value1:" + tv_reactivePowerCompensationValue);
            AppLog.d("mode,value2:" + et_mode_2_value);
            String value;
            if (position == 0 || position == 1) {
                if (TextUtils.isEmpty(et_mode_2_value) || et_mode_2_value.equals("M/A")) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // Bounds are inclusive: 3000 passes and 3000.5 is rejected. Text that is not a
                // number throws and reaches the catch below.
                if (Double.parseDouble(et_mode_2_value) > 3000 || Double.parseDouble(et_mode_2_value) < 0) {
                    ToastUtils.showShort(R.string.local_out_of_range);
                    return;
                }
                value = LocalUtils.tenTo16(et_mode_2_value);
            } else if (position == 2 || position == 3) {
                if (TextUtils.isEmpty(tv_reactivePowerCompensationValue) || tv_reactivePowerCompensationValue.equals("M/A")) {
                    ToastUtils.showShort(R.string.local_setting_param_isNull);
                    return;
                }
                // The factor is made non-negative before conversion, so "-0.9" and "0.9" send the
                // same value; it is passed with 3 to tenTo16Add0AddRatio.
                value = LocalUtils.tenTo16Add0AddRatio(String.valueOf(BigDecimal.valueOf(Double.parseDouble(tv_reactivePowerCompensationValue)).abs()), 3);
            } else {
                // Modes without a value still send a fixed 1000, so the write always carries both
                // fields.
                value = LocalUtils.tenTo16("1000");
            }
            // The mode code sent is position converted to hex, which matches the list code because
            // index and code are equal.
            setData(LocalUtils.tenTo16(String.valueOf(position)), value);
        } catch (Exception e) {
            // Number parsing or conversion failures end up here, and nothing is sent.
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }

}
