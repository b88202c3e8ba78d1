/*
 * Shows and edits a connected device's battery settings by exchanging hex command strings through
 * WifiDataController. Each request carries a key, and its reply comes back as a
 * WifiNotifyDataEvent with that same key. onWifiNotifyDataEvent therefore works as a step machine
 * that sends the next request when the previous reply arrives. A read starts from the battery
 * type, which picks one of two chains; every chain fills one shared BleStoreBatteryDataBean and
 * redraws the fields. A save validates the inputs, keeps their hex forms in fields and writes them
 * one after another through setData.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleStoreH2BatterySetLibBinding;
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

public class WifiStoreH2BatterySetFragment extends BaseFragment<FragmentBleStoreH2BatterySetLibBinding> {

    /**
     * Host activity attached by showData. When it is set, the back button switches the activity's
     * page instead of finishing.
     */
    private WifiStoreBatterySetActivity wifiStoreBatterySetActivity;

    /**
     * Set by the battery-type reply. It picks the read chain, which parameter group state is
     * applied, and which fields saveData checks and writes.
     */
    private boolean isLeadAcid;
    /**
     * Hex form of the capacity field. It is filled only on the lead-acid save path and is the
     * first value that chain writes.
     */
    private String etBatteryValue;

    private void initData() {
        // The decimal counts here are the same ratios saveData passes to
        // LocalUtils.tenTo16Add0AddRatio: 1 for the voltage and current fields, 0 for the capacity
        // and percentage fields. Keep the two in step when changing either.
        mViewBinding.layoutBattery.etBattery.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatterySocRetention.setPointNum(mContext, 0);

    }

    /**
     * One bean is filled piece by piece by the read replies. It is created once and never cleared,
     * so values from an earlier read stay until a later reply overwrites them.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;

    /**
     * Created lazily, so each reply parses into the same object, whichever chain is running.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (null == bleStoreBatteryDataBean) {
            bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        }
        return bleStoreBatteryDataBean;
    }

    /**
     * Called by the host activity to attach itself and start a fresh read. Any exception here is
     * only logged, so the page can stay unfilled without an error shown.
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
        // Registration must happen before readData sends anything, because replies reach this
        // fragment only as EventBus events. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        initData();
    }

    @Override
    public void setListener() {
        // Pull-to-refresh hides its own spinner at once and relies on the progress shown by
        // readData instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });
        // Debounced so that a quick double tap does not run the back or save handler twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }


    /**
     * Every read begins with the battery-type request. The rest of the chain is driven from
     * onWifiNotifyDataEvent, which hides the progress at the final SOC reply, on timeout or on an
     * exception.
     */
    private void readData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BATTERY_TYPE_KEY", "0103363B0001");
    }

    public void onBind1Click(View view) {
        // With no host activity, mContext itself is finished, so it has to be an Activity in that
        // case.
        if (null != wifiStoreBatterySetActivity) {
            wifiStoreBatterySetActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    public void onBind3Click(View view) {
        saveData();
    }

    /**
     * Runs on the main thread because it updates views. The dataType key picks the step. Lead-acid
     * read: type, TYPE1_EXPERT, TYPE2, SOC. Other read: type, capacity, lithium data, TYPE2, SOC.
     * Lead-acid write: capacity, float voltage, low protection, low voltage, current limits, SOC
     * high/low, SOC retention. Other write: starts at SOC high/low. Any exception, including one
     * from a null dataType, hides the progress and is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            if (event.getDataType().equals("STORE_GET_BATTERY_TYPE_KEY")) {
                getDadaBean().parseBatteryTypeData(event.getData());
                // A lead-acid type passes true to setParentLayoutAble for the parameter group and
                // reads the expert block next. Any other type passes false and reads capacity
                // first.
                if (ConstantsData.isAcidBattery(getDadaBean().getBatType())) {
                    isLeadAcid = true;
                    mViewBinding.layoutBattery.llParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup, true);
                    WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE1_EXPERT", "010336530007");
                } else {
                    isLeadAcid = false;
                    mViewBinding.layoutBattery.llParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup, false);
                    WifiDataController.getInstance().sendWifiInstructions("STORE_BATTETRY_CAPACITY", "0103A0010001");
                }
            } else {
                // Each reply triggers the next read or write of the chain
                switch (event.getDataType()) {
                    // Both read chains meet at STORE_BATTERY_TYPE2, so that handler must serve
                    // either battery kind.
                    case "STORE_BATTERY_TYPE1_EXPERT":
                        getDadaBean().parseH2BatteryData1(event.getData());
                        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE2", "010336440003");
                        break;
                    // Fields are refreshed here with the data gathered so far, before the final
                    // SOC reply arrives.
                    case "STORE_BATTERY_TYPE2":
                        getDadaBean().parseH2BatteryData2(event.getData());
                        refreshData(getDadaBean());
                        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_BATTERY_SOC", "010336510001");
                        break;
                    case "STORE_BATTETRY_CAPACITY":
                        getDadaBean().parseBatteryCapcityData(event.getData());
                        WifiDataController.getInstance().sendWifiInstructions("STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY", "010305340005");
                        break;
                    case "STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY":
                        getDadaBean().parseH2BatteryLithiumData1(event.getData(), false);
                        refreshData(getDadaBean());
                        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_TYPE2", "010336440003");
                        break;
                    // End of both read chains, and the only place a successful read hides the
                    // progress.
                    case "STORE_STORE_BATTERY_SOC":
                        hideProgress();
                        getDadaBean().parseBatterySOCData(event.getData());
                        refreshData(getDadaBean());
                        break;
                    // Write steps: each acknowledgement sends the next value from the fields
                    // saveData filled. Those fields must stay unchanged until the chain ends; a
                    // second save during a chain would overwrite them mid-way.
                    case "STORE_H2_SET_BATTETRY_CAPACITY_KEY":
                        setData("STORE_SET_BatFloatVolt_KEY", "01103653000102", floatVoltageValue);
                        break;
                    case "STORE_SET_BatFloatVolt_KEY":
                        setData("STORE_SET_BatProtLow_KEY", "01103656000102", batteryVoltageLowErrorValue);
                        break;
                    case "STORE_SET_BatProtLow_KEY":
                        setData("STORE_SET_BatLowVolt_KEY", "01103654000102", dischargeMinimumVoltageValue);
                        break;
                    case "STORE_SET_BatLowVolt_KEY":
                        // Both limits go in one frame. The discharge value is concatenated first
                        // and the charge value second, and the frame carries them in that order.
                        setData("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103657000204", dischargeCurrData + chargeCurrData);
                        break;
                    case "STORE_SET_BAT_CHARGE_DIS_CUEELIMIT":
                        // Three percentage values in one frame, in this order: grid-connected
                        // lower limit, L, H. The same frame is also the first write of a
                        // non-lead-acid save.
                        setData("STORE_SET_ACC_BatSetSOC_H_L", "01103644000306", lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData);
                        break;
                    case "STORE_SET_ACC_BatSetSOC_H_L":
                        setData("STORE_STORE_SET_BATTERY_SOC", "01103651000102", batterySocRetentionData);
                        break;
                    // Last write of either chain; only its reply reports success to the user.
                    case "STORE_STORE_SET_BATTERY_SOC":
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                        break;
                    default:
                        break;
                }
                // The timeout key matches none of the cases above. This check keeps the progress
                // from staying up when no reply arrives.
                if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                    hideProgress();
                }
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Copies the bean's getters into the edit fields. It is also called after partial reads, so
     * fields whose reply has not arrived yet show whatever the bean holds at that moment.
     */
    private void refreshData(BleStoreBatteryDataBean dataBean) {
        if (null != dataBean) {
            mViewBinding.layoutBattery.etBattery.setText(dataBean.getBatCapcity());
            mViewBinding.layoutBattery.etFloatVoltage.setText(dataBean.getBatFloatVolt());
            mViewBinding.layoutBattery.etBatteryVoltageLowError.setText(dataBean.getBatProtLow());
            mViewBinding.layoutBattery.etDischargeMinimumVoltage.setText(dataBean.getBatLowVolt());
            mViewBinding.layoutBattery.etChargeCurr.setText(dataBean.getBatChgCurrLimit());
            mViewBinding.layoutBattery.etDischargeCurr.setText(dataBean.getBatDisCurrLimit());
            mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.setText(dataBean.getBatOnGridDisDepth());
            mViewBinding.layoutBattery.etBatchgCapacityL.setText(dataBean.getBatOffGridDisDepth());
            mViewBinding.layoutBattery.etBatchgCapacityH.setText(dataBean.getBatcharDepth());
            mViewBinding.layoutBattery.etBatterySocRetention.setText(dataBean.getPVChargePercent());
        }
    }

    /**
     * Hex strings built by saveData and read back one by one in onWifiNotifyDataEvent as each
     * write is acknowledged.
     */
    private String floatVoltageValue;
    private String batteryVoltageLowErrorValue;
    private String dischargeMinimumVoltageValue;
    private String chargeCurrData;
    private String dischargeCurrData;
    private String lowerLimitOfBatteryGridConnectedDischargeData;
    private String batchgCapacityLData;
    private String batchgCapacityHData;
    private String batterySocRetentionData;

    /**
     * Reads all fields, validates them, converts them to hex and, after the user confirms, starts
     * the write chain. Any parse failure throws and ends in the data-error toast. For example, the
     * SOC retention field is not passed to isIllegalParam, so an empty value makes parseDouble
     * throw NumberFormatException.
     */
    private void saveData() {
        try {
            String etBattery = mViewBinding.layoutBattery.etBattery.getText().toString().trim();
            String etFloatVoltage = mViewBinding.layoutBattery.etFloatVoltage.getText().toString().trim();
            String etBatteryVoltageLowError = mViewBinding.layoutBattery.etBatteryVoltageLowError.getText().toString().trim();
            String etDischargeMinimumVoltage = mViewBinding.layoutBattery.etDischargeMinimumVoltage.getText().toString().trim();
            String etChargeCurr = mViewBinding.layoutBattery.etChargeCurr.getText().toString().trim();
            String etDischargeCurr = mViewBinding.layoutBattery.etDischargeCurr.getText().toString().trim();
            String etLowerLimitOfBatteryGridConnectedDischarge = mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.getText().toString().trim();
            String etBatchgCapacityL = mViewBinding.layoutBattery.etBatchgCapacityL.getText().toString().trim();
            String etBatchgCapacityH = mViewBinding.layoutBattery.etBatchgCapacityH.getText().toString().trim();
            String etBatterySocRetention = mViewBinding.layoutBattery.etBatterySocRetention.getText().toString().trim();
            // The capacity and voltage fields are checked and converted only for lead-acid,
            // because only that write chain sends them.
            if (isLeadAcid) {
                if (Utils.isIllegalParam(mContext, etBattery, mViewBinding.layoutBattery.tvBatteryName) ||
                        Utils.isIllegalParam(mContext, etFloatVoltage, mViewBinding.layoutBattery.tvFloatVoltage) ||
                        Utils.isIllegalParam(mContext, etBatteryVoltageLowError, mViewBinding.layoutBattery.tvBatteryVoltageLowError) ||
                        Utils.isIllegalParam(mContext, etDischargeMinimumVoltage, mViewBinding.layoutBattery.tvDischargeMinimumVoltage)) {
                    return;
                }
                // Range checks are inclusive. Capacity must be 0–1000 and each voltage 180–600, so
                // 180 passes and 179.9 is rejected.
                if (Double.parseDouble(etBattery) > 1000 || Double.parseDouble(etBattery) < 0) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(etFloatVoltage) > 600 || Double.parseDouble(etFloatVoltage) < 180) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvFloatVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(etBatteryVoltageLowError) > 600 || Double.parseDouble(etBatteryVoltageLowError) < 180) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvBatteryVoltageLowError.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(etDischargeMinimumVoltage) > 600 || Double.parseDouble(etDischargeMinimumVoltage) < 180) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvDischargeMinimumVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                // Ratio 0 for capacity and 1 for the voltages, matching the decimal counts set in
                // initData.
                etBatteryValue = LocalUtils.tenTo16Add0AddRatio(etBattery, 0);
                floatVoltageValue = LocalUtils.tenTo16Add0AddRatio(etFloatVoltage, 1);
                batteryVoltageLowErrorValue = LocalUtils.tenTo16Add0AddRatio(etBatteryVoltageLowError, 1);
                dischargeMinimumVoltageValue = LocalUtils.tenTo16Add0AddRatio(etDischargeMinimumVoltage, 1);
            }
            // The current and percentage fields are checked for both battery kinds.
            if (Utils.isIllegalParam(mContext, etChargeCurr, mViewBinding.layoutBattery.tvExpertCharge) ||
                    Utils.isIllegalParam(mContext, etDischargeCurr, mViewBinding.layoutBattery.tvExpertDischarge) ||
                    Utils.isIllegalParam(mContext, etLowerLimitOfBatteryGridConnectedDischarge, mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge) ||
                    Utils.isIllegalParam(mContext, etBatchgCapacityH, mViewBinding.layoutBattery.tvBatchgCapacityH) ||
                    Utils.isIllegalParam(mContext, etBatchgCapacityL, mViewBinding.layoutBattery.tvBatchgCapacityL)) {
                return;
            }
            // Currents must be 0–50. The three percentage fields below must be 0–100.
            if (Double.parseDouble(etChargeCurr) > 50 || Double.parseDouble(etChargeCurr) < 0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(etDischargeCurr) > 50 || Double.parseDouble(etDischargeCurr) < 0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischarge) > 100 || Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischarge) < 0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(etBatchgCapacityL) > 100 || Double.parseDouble(etBatchgCapacityL) < 0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(etBatchgCapacityH) > 100 || Double.parseDouble(etBatchgCapacityH) < 0) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            // H must exceed the grid-connected lower limit by at least 5. With H 90 and grid 85
            // the gap is 5 and passes; with grid 86 the gap is 4 and is rejected.
            if (Double.parseDouble(etBatchgCapacityH) - Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischarge) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " "
                        + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " 5%");
                return;
            }
            // The same gap of at least 5 applies between H and L: H 60 with L 55 passes, with L 56
            // it is rejected.
            if (Double.parseDouble(etBatchgCapacityH) - Double.parseDouble(etBatchgCapacityL) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " "
                        + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + " 5%");
                return;
            }
            // SOC retention must be at least the grid-connected lower limit; an equal value
            // passes.
            if (Double.parseDouble(etBatterySocRetention) < Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischarge)) {
                ToastUtils.showShort(mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString() + " "
                        + getString(R.string.local_shall_be_greater_than_or_equal_to)
                        + " " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " 5%");
                return;
            }

            // Converted only after every check passes, so a failed check leaves the hex values
            // from the previous save in the fields.
            chargeCurrData = LocalUtils.tenTo16Add0AddRatio(etChargeCurr, 1);
            dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(etDischargeCurr, 1);
            lowerLimitOfBatteryGridConnectedDischargeData = LocalUtils.tenTo16Add0AddRatio(etLowerLimitOfBatteryGridConnectedDischarge, 0);
            batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityL, 0);
            batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityH, 0);
            batterySocRetentionData = LocalUtils.tenTo16Add0AddRatio(etBatterySocRetention, 0);

            // Nothing is sent until the user confirms; the cancel handler is empty.
            new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt).setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, view -> {
                    })
                    .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Lead-acid starts with the capacity write, whose reply leads on
                            // through the voltage and current steps. Other types start at the SOC
                            // high/low frame, followed by SOC retention.
                            if (isLeadAcid) {
                                setData("STORE_H2_SET_BATTETRY_CAPACITY_KEY", "01103659000102", etBatteryValue);
                            } else {
                                setData("STORE_SET_ACC_BatSetSOC_H_L", "01103644000306", lowerLimitOfBatteryGridConnectedDischargeData + batchgCapacityLData + batchgCapacityHData);
                            }
                        }
                    }).show();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Shows progress for each step and sends the prefix joined with the data under dataType. The
     * reply carrying the same key is what triggers the next step in onWifiNotifyDataEvent.
     */
    public void setData(String dataType, String headData, String data) {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions(dataType, headData + data);
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops events from reaching a handler whose binding belongs to a destroyed
        // view.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
