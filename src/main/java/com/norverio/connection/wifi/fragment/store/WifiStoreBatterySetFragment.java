/*
 * Edits a storage battery's parameters over Wi-Fi: it reads current values, shows them in input
 * fields, validates edits, and writes them back as a chain of instructions. Each instruction goes
 * out through WifiDataController, and its reply comes back as a WifiNotifyDataEvent on the main
 * thread, where onWifiNotifyDataEvent sends the next step. A read sends two requests and fills the
 * cached BleStoreBatteryDataBean before refreshing the screen. A save encodes the values into
 * fields; each write reply then triggers the next write until the last reply shows a success
 * toast. The battery type in the bean decides whether the capacity and voltage writes are part of
 * the chain.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreBatterySetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiStoreBatterySetActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiStoreBatterySetFragment extends BaseFragment<FragmentBleStoreBatterySetLibBinding> {

    /**
     * Set by showData; when present, the back button switches this activity's page instead of
     * finishing the host.
     */
    private WifiStoreBatterySetActivity wifiStoreBatterySetActivity;
    /**
     * Encoded values are written by saveData and read later by the event handler, which appends
     * each one to the prefix of the next write. The capacity and voltage fields are assigned only
     * when the battery type is "0".
     */
    private String floatVoltageValue;
    private String batteryVoltageLowErrorValue;
    private String chargeCurrData;
    private String dischargeCurrData;
    private String dischargeMinimumVoltageValue;
    private String batteryAhValue;
    private String dischargeDepthData;
    /**
     * Created lazily by getDadaBean and reused, so the two read replies fill the same instance.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;
    private String batchgCapacityHData;
    private String batchgCapacityLData;

    /**
     * Sets the battery-parameters title, replacing the one set in initView, then starts a fresh
     * read. Any exception is only logged.
     */
    public void showData(WifiStoreBatterySetActivity wifiStoreBatterySetActivity) {
        try {
            this.wifiStoreBatterySetActivity = wifiStoreBatterySetActivity;
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_params_set);
            readData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must come before any instruction is sent, or the replies are missed; unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        initData();
    }

    private void initData() {
        // Decimal places per field: 1 for voltages and currents, 0 for whole-number percentages.
        // The same split is used by the ratio argument in saveData.
        mViewBinding.layoutSet.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etDischargeDepth.setPointNum(mContext, 0);
    }

    /**
     * Never returns null, so callers can read the battery type even before any data arrives.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once; readData shows its own progress indicator until
        // the reply chain ends.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }

    //读取云端专家数据
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE1_EXPERT", "0103324A000B");
    }

    /**
     * With a host activity, returns to its page 0; otherwise finishes the context.
     */
    public void onBind1Click(View view) {
        if (wifiStoreBatterySetActivity != null) {
            wifiStoreBatterySetActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    public void onBind3Click(View view) {
        saveData();
    }

    /**
     * Each case handles the reply to one data type and, for writes, sends the next instruction. A
     * save with battery type "0" runs BatCapcity, FloatVolt, ProtLow, LowVolt, the
     * charge/discharge limits, discharge depth, then the SOC high/low pair. Other types start at
     * the limits step. Progress stays visible until the last step, a timeout, or an exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            switch (event.getDataType()) {
                case "STORE_BATTERY_TYPE1_EXPERT":
                    getDadaBean().parseBatteryData1(event.getData());
                    // Second read step; the screen is only refreshed once both parts are parsed.
                    WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE2", "010332730002");
                    break;
                case "STORE_BATTERY_TYPE2":
                    hideProgress();
                    getDadaBean().parseBatteryData2(event.getData());
                    refreshData(getDadaBean());
                    break;
                case "STORE_SET_BatCapcity_KEY":
                    setData("STORE_SET_BatFloatVolt_KEY", "01103251000102", floatVoltageValue);
                    break;
                case "STORE_SET_BatFloatVolt_KEY":
                    setData("STORE_SET_BatProtLow_KEY", "0110324D000102", batteryVoltageLowErrorValue);
                    break;
                case "STORE_SET_BatProtLow_KEY":
                    setData("STORE_SET_BatLowVolt_KEY", "0110324F000102", dischargeMinimumVoltageValue);
                    break;
                case "STORE_SET_BatLowVolt_KEY":
                    // Both current limits go in a single write, charge first then discharge.
                    setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103253000204", chargeCurrData + dischargeCurrData);
                    break;
                case "STORE_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    setData("STORE_SET_BAT_DISDEPTH", "01103250000102", dischargeDepthData);
                    break;
                case "STORE_SET_BAT_DISDEPTH":
                    // The high and low SOC values are joined, high first, into the final write.
                    setData("STORE_SET_ACC_BatSetSOC_H_L", "01103273000204", batchgCapacityHData + batchgCapacityLData);
                    break;
                case "STORE_SET_ACC_BatSetSOC_H_L":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
            // Checked outside the switch, so a timeout on any step clears the progress indicator
            // and halts the chain.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Parsing or sending errors are logged, and the indicator is hidden so the screen is
            // not left blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * A battery type of "0" enables the parameter group for editing; any other type disables it.
     * Every field is then filled from the bean.
     */
    private void refreshData(BleStoreBatteryDataBean bleStoreBatteryDataBean) {
        if (bleStoreBatteryDataBean != null) {
            if ("0".equals(bleStoreBatteryDataBean.getBatType())) {
                mViewBinding.layoutSet.llParamGroup.setParentLayoutAble(mViewBinding.layoutSet.llParamGroup, true);
            } else {
                mViewBinding.layoutSet.llParamGroup.setParentLayoutAble(mViewBinding.layoutSet.llParamGroup, false);
            }
            mViewBinding.layoutSet.etBattery.setText(bleStoreBatteryDataBean.getBatCapcity());
            mViewBinding.layoutSet.etFloatVoltage.setText(bleStoreBatteryDataBean.getBatFloatVolt());
            mViewBinding.layoutSet.etBatteryVoltageLowError.setText(bleStoreBatteryDataBean.getBatProtLow());
            mViewBinding.layoutSet.etDischargeMinimumVoltage.setText(bleStoreBatteryDataBean.getBatLowVolt());
            mViewBinding.layoutSet.etChargeCurr.setText(bleStoreBatteryDataBean.getBatChgCurrLimit());
            mViewBinding.layoutSet.etDischargeCurr.setText(bleStoreBatteryDataBean.getBatDisCurrLimit());
            mViewBinding.layoutSet.etDischargeDepth.setText(bleStoreBatteryDataBean.getBatDisDepth());
            mViewBinding.layoutSet.etBatchgCapacityH.setText(bleStoreBatteryDataBean.getACC_BatSetSOC_H());
            mViewBinding.layoutSet.etBatchgCapacityL.setText(bleStoreBatteryDataBean.getACC_BatSetSOC_L());
        }
    }

    /**
     * Checks every field in order and stops at the first failure with a message. If all pass, it
     * stores the encoded values and asks for confirmation before the chain starts. A non-numeric
     * entry that gets past isIllegalParam throws in parseDouble, and the catch shows the
     * data-error toast.
     */
    private void saveData() {
        try {
            String batteryAh = mViewBinding.layoutSet.etBattery.getText().toString().trim();
            String floatVoltage = mViewBinding.layoutSet.etFloatVoltage.getText().toString().trim();
            String batteryVoltageLowError = mViewBinding.layoutSet.etBatteryVoltageLowError.getText().toString().trim();
            String dischargeMinimumVoltage = mViewBinding.layoutSet.etDischargeMinimumVoltage.getText().toString().trim();
            String chargeCurr = mViewBinding.layoutSet.etChargeCurr.getText().toString().trim();
            String dischargeCurr = mViewBinding.layoutSet.etDischargeCurr.getText().toString().trim();
            String dischargeDepth = mViewBinding.layoutSet.etDischargeDepth.getText().toString().trim();
            String batchgCapacityH = mViewBinding.layoutSet.etBatchgCapacityH.getText().toString().trim();
            String batchgCapacityL = mViewBinding.layoutSet.etBatchgCapacityL.getText().toString().trim();
            // Capacity and voltage values are only editable and sent for battery type "0"
            if ("0".equals(getDadaBean().getBatType())) {
                if (Utils.isIllegalParam(mContext, batteryAh, mViewBinding.layoutSet.tvBatteryName)) {
                    return;
                }
                if (Utils.isIllegalParam(mContext, floatVoltage, mViewBinding.layoutSet.tvFloatVoltage)) {
                    return;
                }
                if (Utils.isIllegalParam(mContext, batteryVoltageLowError, mViewBinding.layoutSet.tvBatteryVoltageLowError)) {
                    return;
                }
                if (Utils.isIllegalParam(mContext, dischargeMinimumVoltage, mViewBinding.layoutSet.tvDischargeMinimumVoltage)) {
                    return;
                }
                // Range checks are inclusive: a capacity of 1000 or 50 passes, and 1001 fails.
                if (Double.parseDouble(batteryAh) > 1000 || Double.parseDouble(batteryAh) < 50) {
                    ToastUtils.showShort(mViewBinding.layoutSet.tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(floatVoltage) > 58.8 || Double.parseDouble(floatVoltage) < 48) {
                    ToastUtils.showShort(mViewBinding.layoutSet.tvFloatVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(batteryVoltageLowError) > 52 || Double.parseDouble(batteryVoltageLowError) < 40) {
                    ToastUtils.showShort(mViewBinding.layoutSet.tvBatteryVoltageLowError.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(dischargeMinimumVoltage) > 48 || Double.parseDouble(dischargeMinimumVoltage) < 40) {
                    ToastUtils.showShort(mViewBinding.layoutSet.tvDischargeMinimumVoltage.getText().toString() + getString(R.string.local_out_of_range));

                    return;
                }
                // Ratio 0 is used for whole-number capacity and ratio 1 for the one-decimal
                // voltages, matching setPointNum in initData.
                batteryAhValue = LocalUtils.tenTo16Add0AddRatio(batteryAh, 0);
                floatVoltageValue = LocalUtils.tenTo16Add0AddRatio(floatVoltage, 1);
                batteryVoltageLowErrorValue = LocalUtils.tenTo16Add0AddRatio(batteryVoltageLowError, 1);
                dischargeMinimumVoltageValue = LocalUtils.tenTo16Add0AddRatio(dischargeMinimumVoltage, 1);
            }
            // These fields are checked for every battery type, because their writes are always
            // part of the chain.
            if (Utils.isIllegalParam(mContext, chargeCurr, mViewBinding.layoutSet.tvExpertCharge)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, dischargeCurr, mViewBinding.layoutSet.tvExpertDischarge)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, dischargeDepth, mViewBinding.layoutSet.tvDischargeDepth)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, batchgCapacityH, mViewBinding.layoutSet.tvBatchgCapacityH)) {
                return;
            }
            if (Utils.isIllegalParam(mContext, batchgCapacityL, mViewBinding.layoutSet.tvBatchgCapacityL)) {
                return;
            }
            if (Double.parseDouble(chargeCurr) > 100 || Double.parseDouble(chargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeCurr) > 100 || Double.parseDouble(dischargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeDepth) > 95 || Double.parseDouble(dischargeDepth) < 20) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvDischargeDepth.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityH) > 100 || Double.parseDouble(batchgCapacityH) < 50) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityL) > 70 || Double.parseDouble(batchgCapacityL) < 20) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            // High must exceed low by more than 10. For example, high 80 and low 70 give 10 and
            // are rejected, while 85 and 70 give 15 and pass.
            if (Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL) <= 10) {
                ToastUtils.showShort(mViewBinding.layoutSet.tvBatchgCapacityH.getText().toString() + getString(R.string.local_shall_be_more_than) + mViewBinding.layoutSet.tvBatchgCapacityL.getText().toString() + "10%");
                return;
            }
            // Assigned only after all checks pass, so a rejected save leaves the earlier encoded
            // values in place.
            chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurr, 1);
            dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(dischargeCurr, 1);
            dischargeDepthData = LocalUtils.tenTo16Add0AddRatio(dischargeDepth, 0);
            batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
            batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);
            // Nothing is sent until the user confirms; cancel just closes the dialog, and touches
            // outside it are ignored.
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picks the entry point of the chain. Type "0" starts with capacity;
                            // other types skip straight to the current limits.
                            if ("0".equals(getDadaBean().getBatType())) {
                                setData("STORE_SET_BatCapcity_KEY", "0110324B000102", batteryAhValue);
                            } else {
                                setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103253000204", chargeCurrData + dischargeCurrData);
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Appends the encoded value to the instruction prefix. The type is echoed back as the reply's
     * data type, which the handler uses to choose the next step.
     */
    public void setData(String type, String str1, String str2) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions(type, str1 + str2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so events stop reaching a view that has been
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
