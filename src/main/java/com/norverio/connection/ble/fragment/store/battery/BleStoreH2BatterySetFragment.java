/*
 * Shows and edits battery settings for a BLE-connected store device. initView reads the launch
 * arguments, initData works out per-device input ranges and row visibility, and readData sends the
 * first batch of reads through SendHelper. Replies arrive in receive, which parses them into one
 * shared BleStoreBatteryDataBean, updates view-model flags, may start further reads, and pushes
 * values into the fields through refreshData. saveData checks the fields against the derived
 * ranges and cross-field rules, stores encoded values on the view model, and writes
 * getWriteListCmd once the user confirms. When showData supplies an IBaseInitActivity, the page
 * acts as a wizard step, and back and next go through that activity.
 */
package com.norverio.connection.ble.fragment.store.battery;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.FragmentBleStoreH2BatterySetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements IReceiveCallback, so the SendHelper built with this fragment has somewhere to deliver
 * replies. The range fields below start at their defaults, and initData reassigns them according
 * to the connected device type.
 */
@ReceiveBinding
public class BleStoreH2BatterySetFragment extends BaseFragment<FragmentBleStoreH2BatterySetLibBinding> implements IBaseInitFragment, IReceiveCallback {
    /**
     * Argument keys. getInstance writes all three together, and initView reads them back.
     */
    private static final String IS_PARALLEL_MODE = "";
    private static final String IS_EDIT = "is_edit";
    private static final String BATTERY_NUM = "battery_num";
    private BleStoreH2BatterySetFragmentViewModel mViewModel;
    private SendHelper sendHelper;
    /**
     * Percent bounds for the grid-connected discharge lower limit. initData may raise the minimum
     * to 5 or 10 and lower the maximum to 80.
     */
    private int batchgCapacityGridMin = 0;
    private int batchgCapacityGridMax = 100;
    /**
     * Percent bounds for the BatchgCapacityL field. They follow the same rules as the grid bounds:
     * minimum 0, 5 or 10, maximum 100 or 80.
     */
    private int batchgCapacityLMin = 0;
    private int batchgCapacityLMax = 100;
    /**
     * Percent bounds for BatchgCapacityH. The maximum stays 100, and initData sets the minimum to
     * 0, 20 or 80 depending on the device.
     */
    private int batchgCapacityHMin = 0;
    private int batchgCapacityHMax = 100;
    /**
     * SOC retention bounds. CH2 and Hs3Logic devices raise the minimum to 20, and CM1 devices
     * lower the maximum to 60.
     */
    private int batterySocRetentionMin = 0;
    private int batterySocRetentionMax = 100;
    /**
     * Recharge power bounds. They are fixed and feed both the range label and the isIllegalParam
     * check in saveData.
     */
    private int batterySocRechargePowerMin = 0;
    private int batterySocRechargePowerMax = 1000;
    /**
     * Float charge voltage bounds. They are fixed and passed to the isIllegalParam overload that
     * takes limits.
     */
    private int floatChargeVoltageMin = 40;
    private int floatChargeVoltageMax = 60;
    /**
     * These voltage and current bounds have no initializer. Each branch of the checkDevicePhase
     * test in initData assigns all of them on every run, so they are set before saveData compares
     * against them.
     */
    private int dischargeMinimumVoltageMin;
    private int dischargeMinimumVoltageMax;
    private int floatVoltageMin;
    private int floatVoltageMax;
    private int batteryVoltageLowErrorMin;
    private int batteryVoltageLowErrorMax;
    private int chargeCurrMin;
    private int chargeCurrMax;
    private int dischargeCurrMin;
    private int dischargeCurrMax;
    /**
     * Lithium capacity bounds. The maximum drops to 250 for universal lithium with writable
     * capacity. Lead-acid capacity is checked against a literal 0–1000 instead.
     */
    private int batteryCapacityMax = 1000;
    private int batteryCapacityMin = 0;
    /**
     * Only chooses between the two fixed page titles when the numbered group title does not apply.
     */
    private boolean isEdit;

    /**
     * getInstance creates instances and the system's restore keeps their arguments, so the
     * arguments bundle is always present.
     */
    public BleStoreH2BatterySetFragment() {
    }

    /**
     * Packs the three launch values into the arguments bundle. If a key is missing, initView falls
     * back to battery number 1 and non-parallel mode.
     */
    public static BleStoreH2BatterySetFragment getInstance(boolean isEdit, int batteryNum, boolean isParallelMode) {
        BleStoreH2BatterySetFragment fragment = new BleStoreH2BatterySetFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_EDIT, isEdit);
        args.putInt(BATTERY_NUM, batteryNum);
        args.putBoolean(IS_PARALLEL_MODE, isParallelMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is scoped to this fragment. Flags set in receive and values checked in
        // saveData therefore live there rather than in fields.
        mViewModel = new ViewModelProvider(this).get(BleStoreH2BatterySetFragmentViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Arguments are copied into the view model before initData and the title logic query it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isEdit = arguments.getBoolean(IS_EDIT);
            mViewModel.batteryNum = arguments.getInt(BATTERY_NUM, 1);
            mViewModel.isParallelMode = arguments.getBoolean(IS_PARALLEL_MODE, false);
        }
        // The numbered title, for example batteryNum 2 filled into
        // local_battery_group_param_setting, is used only for multi-group devices that fail the
        // EkdConfig Porsche check and are not in parallel mode. Otherwise isEdit picks one of two
        // fixed titles.
        if (mViewModel.withMultiBatteryGroup() && !EkdConfig.isEkdPorscheDevice() && !mViewModel.isParallelMode) {
            mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_battery_group_param_setting, String.valueOf(mViewModel.batteryNum)));
        } else {
            if (isEdit) {
                mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_params_set);
            } else {
                mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
            }
        }
        // initView is the only place the save button is swapped for layoutInit. showData must
        // therefore have run before initView for the page to appear as a wizard step.
        if (initActivity != null) {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            mViewBinding.layoutInit.setVisibility(View.VISIBLE);
        }
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.rlBatteryHeatMode, v -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "10004");
        });
        // Created before readData, which sends through it straight away. The DCDC and wake-up
        // handlers also write through it later.
        sendHelper = new SendHelper(this);

        // initData must come before readData so ranges, labels and precision are in place before
        // replies fill the fields. It runs again when the device info reply arrives.
        initData();

        readData();
    }

    /**
     * Sets decimal places per field, derives every range from the device type and view-model
     * flags, writes the range labels, sets row visibility, and registers the help and DCDC
     * handlers. Blocks run in order and later ones override earlier ones, so the last matching
     * rule wins. For example, a CH2 device in the phase-2 branch first gets float voltage 180–620,
     * then 160–820 from the CH2 block.
     */
    private void initData() {
        // Decimal places here match the ratio each value is encoded with in saveData: 0 for
        // capacity and percent fields, 1 for voltages and currents. A reply can later raise the
        // capacity field to 2.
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
        mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatterySocRetention.setPointNum(mContext, 0);
        mViewBinding.layoutBattery.etBatteryRechargePower.setPointNum(mContext, 0);
        // For percent ranges, passing the EkdConfig home check with isDvOver1046 opens L and grid
        // to 0–100 and sets the H minimum to 80. Otherwise grid-range devices get 10–80, and other
        // devices keep their maximum with a minimum of 5.
        if (EkdConfig.isEkdHomeDevice() && mViewModel.isDvOver1046()) {
            batchgCapacityLMin = 0;
            batchgCapacityLMax = 100;
            batchgCapacityGridMin = 0;
            batchgCapacityGridMax = 100;
            batchgCapacityHMin = 80;
        } else {
            batchgCapacityHMin = 0;
            if (DeviceTypeUtil.needChangeChargeRangeByGrid(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                batchgCapacityLMin = 10;
                batchgCapacityLMax = 80;
                batchgCapacityGridMin = 10;
                batchgCapacityGridMax = 80;
            } else {
                batchgCapacityLMin = 5;
                batchgCapacityGridMin = 5;
            }
            // Applied after the grid-range rule. An H2, HS2 or AS2 device that also matches that
            // rule therefore ends with minimum 5 and maximum 80.
            if (DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
            ) {
                batchgCapacityLMin = 5;
                batchgCapacityGridMin = 5;
            }
        }

        //高压
        if (2 == DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            dischargeMinimumVoltageMin = 180;
            dischargeMinimumVoltageMax = 620;

            floatVoltageMin = 180;
            floatVoltageMax = 620;

            chargeCurrMin = 0;
            chargeCurrMax = 50;
            dischargeCurrMin = 0;
            dischargeCurrMax = 50;

            batteryVoltageLowErrorMin = 160;
            batteryVoltageLowErrorMax = 620;
        } else {
            //低压
            dischargeMinimumVoltageMin = 85;
            dischargeMinimumVoltageMax = 450;

            floatVoltageMin = 85;
            if (DeviceTypeUtil.isH2GTDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                floatVoltageMax = 580;
                chargeCurrMax = 30;
                dischargeCurrMax = 30;
            } else {
                floatVoltageMax = 450;
                chargeCurrMax = 50;
                dischargeCurrMax = 50;
            }
            chargeCurrMin = 0;
            dischargeCurrMin = 0;

            batteryVoltageLowErrorMin = 85;
            batteryVoltageLowErrorMax = 450;

        }
        //CH2
        if (mViewModel.isCh2) {
            batterySocRetentionMin = 20;
            batchgCapacityHMin = 20;
            dischargeMinimumVoltageMin = 160;
            dischargeMinimumVoltageMax = 820;

            floatVoltageMin = 160;
            floatVoltageMax = 820;

            chargeCurrMin = 0;
            chargeCurrMax = 100;
            dischargeCurrMin = 0;
            dischargeCurrMax = 100;

            batteryVoltageLowErrorMin = 15;
            batteryVoltageLowErrorMax = 820;
        }

        if (mViewModel.isCM1) {
            batterySocRetentionMax = 60;
        }

        // Hs3Logic only raises the H and SOC retention minimums. The CM1 block above only caps SOC
        // retention.
        if (mViewModel.isHs3Logic) {
            batchgCapacityHMin = 20;
            batterySocRetentionMin = 20;
        }
        // Runs after the CH2 block, so an Asia-Africa device always ends with 40–60 for all three
        // voltages. Its current maximum depends on the model: 140, 350, or 240 otherwise.
        if (mViewModel.isAsisAfricaDevice) {
            dischargeMinimumVoltageMin = 40;
            dischargeMinimumVoltageMax = 60;

            floatVoltageMin = 40;
            floatVoltageMax = 60;

            batteryVoltageLowErrorMin = 40;
            batteryVoltageLowErrorMax = 60;

            chargeCurrMin = 0;
            dischargeCurrMin = 0;
            if (DeviceTypeUtil.isAsiaAfrica3102(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                chargeCurrMax = 140;
                dischargeCurrMax = 140;
            } else if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                chargeCurrMax = 350;
                dischargeCurrMax = 350;
            } else {
                chargeCurrMax = 240;
                dischargeCurrMax = 240;
            }
        }
        //porsche
        if (EkdConfig.isEkdPorscheDevice()) {
            batchgCapacityHMin = 20;
        }
        // Labels are built from the final field values. Locale.US keeps the digits ASCII, for
        // example "[5-80]".
        mViewBinding.layoutBattery.tvRangeDischarge.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityGridMin, batchgCapacityGridMax));
        mViewBinding.layoutBattery.tvRangeBatchgCapacityL.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityLMin, batchgCapacityLMax));
        mViewBinding.layoutBattery.tvRangeBatchgCapacityH.setText(String.format(Locale.US, "[%d-%d]", batchgCapacityHMin, batchgCapacityHMax));
        mViewBinding.layoutBattery.tvRangeBatterySocRetention.setText(String.format(Locale.US, "[%d-%d]", batterySocRetentionMin, batterySocRetentionMax));
        mViewBinding.layoutBattery.tvRangeBatteryRechargePower.setText(String.format(Locale.US, "[%d-%d]", batterySocRechargePowerMin, batterySocRechargePowerMax));

        // Row visibility comes from view-model flags. The CM1 block below hides the voltage-error
        // row again even if isWithBatteryVoltError is true.
        mViewBinding.layoutBattery.layoutBatterySocRetention.setVisibility(mViewModel.isWithBatterySocRetention() ? VISIBLE : GONE);
        mViewBinding.layoutBattery.layoutCapacity.setVisibility(mViewModel.isWithBatteryCapacity() ? VISIBLE : GONE);
        mViewBinding.layoutBattery.layoutBatteryVoltError.setVisibility(mViewModel.isWithBatteryVoltError() ? VISIBLE : GONE);
        mViewBinding.layoutBattery.layoutBatchgCapacityH.setVisibility(mViewModel.isWithBatChgCapacityH() ? VISIBLE : GONE);
        mViewBinding.layoutBattery.layoutBatchgCapacityL.setVisibility(mViewModel.isWithBatChgCapacityL() ? VISIBLE : GONE);

        mViewBinding.layoutBattery.tvRangeDischargeMinimumVoltage.setText(String.format(Locale.US, "[%d-%d]", dischargeMinimumVoltageMin, dischargeMinimumVoltageMax));
        mViewBinding.layoutBattery.tvRangeFloatVoltage.setText(String.format(Locale.US, "[%d-%d]", floatVoltageMin, floatVoltageMax));

        mViewBinding.layoutBattery.tvRangeCharge.setText(String.format(Locale.US, "[%d-%d]", chargeCurrMin, chargeCurrMax));
        mViewBinding.layoutBattery.tvRangeDischargeLimmit.setText(String.format(Locale.US, "[%d-%d]", dischargeCurrMin, dischargeCurrMax));

        mViewBinding.layoutBattery.tvBatteryVoltageLowErrorRange.setText(String.format(Locale.US, "[%d-%d]", batteryVoltageLowErrorMin, batteryVoltageLowErrorMax));
        if (mViewModel.isCM1) {
            mViewBinding.layoutBattery.layoutFloatVolt.setVisibility(GONE);
            mViewBinding.layoutBattery.layoutBatteryVoltError.setVisibility(GONE);
            mViewBinding.layoutBattery.layoutDischargeMinVolt.setVisibility(GONE);
            mViewBinding.layoutBattery.layoutExpertCharge.setVisibility(GONE);
            mViewBinding.layoutBattery.layoutExpertDischarge.setVisibility(GONE);
        }
        // Help icons open the shared tip dialog. The grid-limit icon is hidden for CM1, but
        // tapping it elsewhere shows the EMS-mode tip.
        mViewBinding.layoutBattery.ivQuestionSocRetention.setVisibility(VISIBLE);
        mViewBinding.layoutBattery.ivQuestionWakeUp.setVisibility(VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.ivQuestionSocRetention, v -> {
            showTipDialog(getString(R.string.local_battery_soc_tip));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.ivQuestionWakeUp, v -> {
            showTipDialog(getString(R.string.local_battery_manual_wake_up_tip));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.ivAutoQuestionWakeUp, v -> {
            showTipDialog(getString(R.string.local_battery_auto_wake_up_tip));
        });
        mViewBinding.layoutBattery.ivGridLimit.setVisibility(mViewModel.isCM1 ? GONE : VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.ivGridLimit, v -> {
            showTipDialog(getString(R.string.local_ems_mode_param_disable));
        });

        // The float charge voltage row appears only when supported. saveData checks it under the
        // same flag, inside the lead-acid branch.
        if (mViewModel.isWithFloatChargeVolt()) {
            mViewBinding.layoutBattery.layoutFloatChargeVolt.setVisibility(VISIBLE);
            mViewBinding.layoutBattery.tvRangeFloatChargeVoltage.setText(String.format(Locale.US, "[%d-%d]", floatChargeVoltageMin, floatChargeVoltageMax));
            mViewBinding.layoutBattery.etFloatChargeVoltage.setPointNum(mContext, 1);
        } else {
            mViewBinding.layoutBattery.layoutFloatChargeVolt.setVisibility(GONE);
        }
        // After confirmation, the DCDC reset sends one SendDataBean whose payload is the
        // SET_AGING_TEST key followed by tenTo16(8). Its reply goes through the write path in
        // receive.
        if (DeviceTypeUtil.withDCDC(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            mViewBinding.layoutBattery.layoutDcdcReset.setVisibility(VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.tvDcdcReset, v -> {
                new EmsConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_dcdc_system_reset_tip))
                        .setCancelString(getString(R.string.local_cancel), v1 -> {
                        }).setConfirmString(getString(R.string.local_confirm), v1 -> {
                            showProgress();
                            List<SendDataBean> list = new ArrayList<>();
                            list.add(new SendDataBean(BleStoreParam.SET_AGING_TEST, BleStoreParam.SET_AGING_TEST + LocalUtils.tenTo16(8)));
                            sendHelper.writeData(list);

                        }).show();
            });
        } else {
            mViewBinding.layoutBattery.layoutDcdcReset.setVisibility(GONE);
        }
        // Opens BleStoreDeviceSetActivity with a type string. The row's visibility is set later,
        // from the battery-type reply.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.layoutBatteryWakeupYafeila, v -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_BATTERY_WAKE_UP_US");
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.ivQuestionWakeUpYafeila, v -> {
            new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(R.string.local_hint)
                    .setMsg(getString(R.string.local_battery_wake_up_tip_us))
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_i_known, v1 -> {
                    })
                    .show();
        });
    }

    /**
     * Called only from the lead-acid branch of the battery-type reply, after initData has set the
     * current ranges. For devices matching needChangeChargeRangeByAcid it caps both currents at 30
     * and rewrites both labels, giving "[0-30]" since every branch of initData sets the minimums
     * to 0.
     */
    private void changeRange() {
        if (DeviceTypeUtil.needChangeChargeRangeByAcid(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            chargeCurrMax = 30;
            dischargeCurrMax = 30;
            mViewBinding.layoutBattery.tvRangeCharge.setText(String.format(Locale.US, "[%d-%d]", chargeCurrMin, chargeCurrMax));
            mViewBinding.layoutBattery.tvRangeDischargeLimmit.setText(String.format(Locale.US, "[%d-%d]", dischargeCurrMin, dischargeCurrMax));
        }
    }

    /**
     * One bean is shared by every read reply, and each parse fills in its own part. The bean is
     * never replaced, so a pull-to-refresh parses into the same instance.
     */
    private BleStoreBatteryDataBean bleStoreBatteryDataBean;

    /**
     * Creates the bean on first use, so any reply order works.
     */
    private BleStoreBatteryDataBean getDadaBean() {
        if (bleStoreBatteryDataBean == null) bleStoreBatteryDataBean = new BleStoreBatteryDataBean();
        return bleStoreBatteryDataBean;
    }

    @Override
    public void setListener() {
        // The swipe spinner is dismissed at once, and readData shows its own progress for the new
        // read.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        // setChecked from code, from the cancel button or the wake-up read reply, also fires this
        // listener. The isPressed guard limits the dialog to real taps.
        mViewBinding.layoutBattery.swAutoBatteryWakeUp.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed()) {
                return;
            }
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(b ? R.string.local_confirm_enable_auto_wake_up : R.string.local_confirm_disable_auto_wake_up))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                        // Cancelling puts the switch back. The guard above keeps that change from
                        // opening the dialog again.
                        mViewBinding.layoutBattery.swAutoBatteryWakeUp.setChecked(!b);
                    })
                    .setConfirmString(getString(R.string.local_confirm), v -> {
                        showProgress();
                        // The stored value is reset to 0 before setBitOne, so the bits read from
                        // the device are not the starting value. Bit index 1 is passed when
                        // enabling and 0 when disabling.
                        mViewModel.batteryWakeupValue = 0;
                        mViewModel.batteryWakeupValue = Utils.setBitOne(mViewModel.batteryWakeupValue, b ? 1 : 0);
                        sendHelper.writeData(mViewModel.getBatteryWakeUpCmd(mViewModel.batteryWakeupValue));
                    }).show();
        });
        // Manual wake-up builds its command from the last value read, passed through setBitOne
        // with index 0. The result is not stored back on the view model.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBattery.tvManualWakeUp, v -> {
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.local_confirm_wake_up))
                    .setCancelString(getString(R.string.local_cancel), v1 -> {

                    })
                    .setConfirmString(getString(R.string.local_confirm), v1 -> {
                        showProgress();
                        sendHelper.writeData(mViewModel.getBatteryWakeUpCmd(Utils.setBitOne(mViewModel.batteryWakeupValue, 0)));
                    }).show();
        });

        // Back and previous-step share one handler, and save and next-step share another. The page
        // behaves the same standalone and in the wizard.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvPreviousStep, this::onBind1Click);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvNextStep, this::onBind3Click);
    }

    /**
     * Shows progress and sends the first read batch. Error, timeout and empty-parse replies in
     * receive are the paths here that hide it.
     */
    private void readData() {
        showProgress();
        sendHelper.readData(mViewModel.getReadDataCmd());
    }

    /**
     * Uses exReadData without a progress dialog. It is called only after the battery-type reply,
     * so the second batch follows once isLeadAcid and isUniversalLithium are set.
     */
    private void readData2() {
        sendHelper.exReadData(mViewModel.getReadData2Cmd());
    }

    /**
     * In wizard mode the host activity steps back. Standalone, the hosting activity is finished.
     */
    public void onBind1Click(View v) {
        if (initActivity != null) {
            initActivity.last();
        } else {
            mContext.finish();
        }
    }

    /**
     * Both the title save button and the wizard next button run the same validation and write.
     */
    public void onBind3Click(View v) {
        saveData();
    }

    /**
     * An empty or null tip is ignored, so no dialog opens without a message.
     */
    private void showTipDialog(String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_hint)
                .setMsg(tip)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_i_known, v1 -> {
                })
                .show();
    }

    /**
     * Error codes are checked first and only hide progress. Timeouts add a toast. Any other reply
     * is routed by whether it is a read or a write, and any exception hides progress and is
     * logged.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, receiveDataBean -> {
                    // A null parse result ends handling with progress hidden. The switch below
                    // still reads key and data from the raw bean.
                    if (receiveDataBean == null) {
                        hideProgress();
                        return;
                    }
                    switch (bean.getFunKey()) {
                        case "STORE_DEVICEINF02_BASE":
                            // Takes four hex characters starting at offset 46 and converts them to
                            // decimal. It then stores them on the view model through set3PointData
                            // and reruns initData so version-dependent ranges and rows are
                            // recomputed.
                            String substring = bean.getData().substring(46, 50);
                            substring = LocalUtils.unit16TO10_int(substring);
                            mViewModel.dsidplayVer = LocalUtils.set3PointData(substring);
                            initData();
                            break;
                        case "STORE_BATTETRY_CAPACITY":
                            // The capacity and first expert replies only parse. Their values reach
                            // the fields when a later reply calls refreshData with the same shared
                            // bean.
                            getDadaBean().parseBatteryCapcityData(bean.getData());
                            break;
                        case "STORE_BATTERY_TYPE1_EXPERT":
                            getDadaBean().parseH2BatteryData1(bean.getData());
                            break;
                        case "STORE_BATTERY_TYPE2":
                            getDadaBean().parseH2BatteryData2(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_H2_GET_CHARGE_DISCHARGE_KEY":
                            getDadaBean().parseSpecialBatLimit(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_H2_GET_BATTERY_TYPE1_Lithium_KEY":
                            getDadaBean().parseH2BatteryLithiumData1(bean.getData(), mViewModel.isLithiumWithChargeDisChargeLimit());
                            refreshData(getDadaBean());

                            break;
                        case "STORE_KEY_GROUP_INFO_1":
                            getDadaBean().parseGroupBatteryCapcityData(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_KEY_GROUP_INFO_2":
                            getDadaBean().parseGroupBatteryLithiumData1(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_GET_BATTERY_TYPE_KEY":
                            getDadaBean().parseBatteryTypeData(bean.getData());
                            // isLeadAcid and isUniversalLithium decide which branch saveData
                            // validates and which ranges apply. They are first set here, from the
                            // parsed battery type.
                            mViewModel.isLeadAcid = ConstantsData.isAcidBattery(getDadaBean().getBatType());
                            mViewModel.isUniversalLithium = ConstantsData.isUniversalLithiumBattery(getDadaBean().getBatType(), BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
                            // Lead-acid shows the capacity row and both parameter groups, sets
                            // param group 2 by showParamGroup2, and narrows the current range
                            // through changeRange.
                            if (mViewModel.isLeadAcid) {
                                mViewBinding.layoutBattery.layoutCapacity.setParentLayoutAble(mViewBinding.layoutBattery.layoutCapacity, true);
                                mViewBinding.layoutBattery.layoutCapacity.setVisibility(VISIBLE);
                                mViewBinding.layoutBattery.llParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup, true);//铅酸显示电池电流
                                mViewBinding.layoutBattery.llParamGroup.setVisibility(VISIBLE);//铅酸显示电池电流
                                mViewBinding.layoutBattery.llParamGroup2.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup2, true);//铅酸显示电池电流
                                mViewBinding.layoutBattery.llParamGroup2.setVisibility(VISIBLE);//铅酸显示电池电流
                                mViewBinding.layoutBattery.layoutParamGroup2.setVisibility(mViewModel.showParamGroup2() ? VISIBLE : View.GONE);//铅酸显示电池电流
                                changeRange();
                            } else {
                                // Lithium records whether the type supports wake-up, then chooses
                                // between the region-specific wake-up row and the generic manual
                                // and auto rows.
                                mViewModel.setWithBatteryWakeUp(ConstantsData.isWithWakeUpBattery(getDadaBean().getBatType()));
                                if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                    mViewBinding.layoutBattery.layoutBatteryWakeupYafeila.setVisibility(mViewModel.isShowBatteryWakeupYafeila(getDadaBean().getBatType()) ? VISIBLE : GONE);
                                    // On Asia-Africa devices the generic wake-up row is updated
                                    // only when neither the region row nor auto wake-up applies.
                                    // Otherwise it keeps its layout state, and the auto row is not
                                    // touched.
                                    if (!mViewModel.isShowBatteryWakeupYafeila(getDadaBean().getBatType()) && !mViewModel.isSupportBatteryAutoWakeup()) {
                                        mViewBinding.layoutBattery.layoutBatteryWakeup.setVisibility(mViewModel.isWithBatteryWakeUp() ? VISIBLE : View.GONE);
                                        mViewBinding.layoutBattery.layoutBatteryWakeup.setParentLayoutAble(mViewBinding.layoutBattery.layoutBatteryWakeup, true);
                                    }
                                } else {
                                    mViewBinding.layoutBattery.layoutBatteryWakeup.setVisibility(mViewModel.isWithBatteryWakeUp() ? VISIBLE : View.GONE);
                                    mViewBinding.layoutBattery.layoutBatteryWakeup.setParentLayoutAble(mViewBinding.layoutBattery.layoutBatteryWakeup, true);
                                    mViewBinding.layoutBattery.layoutAutoBatteryWakeup.setVisibility(mViewModel.isSupportBatteryAutoWakeup() && mViewModel.isWithBatteryWakeUp() && ConstantsData.isWithAutoWakeUpBattery(getDadaBean().getBatType()) ? VISIBLE : View.GONE);
                                    mViewBinding.layoutBattery.layoutAutoBatteryWakeup.setParentLayoutAble(mViewBinding.layoutBattery.layoutAutoBatteryWakeup, true);
                                }
                                // Universal lithium with capacity support switches the unit to kWh
                                // and the range to "[0-250]". saveData then checks against the
                                // same batteryCapacityMax.
                                if (mViewModel.isLithiumWithBatteryCapacity() && mViewModel.isUniversalLithium) {
                                    batteryCapacityMax = 250;
                                    mViewBinding.layoutBattery.tvBatteryCapacityUnit.setText("kWh");
                                    mViewBinding.layoutBattery.tvBatteryCapacityRange.setText(String.format("[%s-%s]", batteryCapacityMin, batteryCapacityMax));
                                }
                                mViewBinding.layoutBattery.layoutCapacity.setParentLayoutAble(mViewBinding.layoutBattery.layoutCapacity, mViewModel.isLithiumWithBatteryCapacity());
                                mViewBinding.layoutBattery.layoutCapacity.setVisibility(mViewModel.isLithiumWithBatteryCapacity() || mViewModel.showParamGroupView() ? VISIBLE : GONE);
                                mViewBinding.layoutBattery.llParamGroup.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup, false);
                                mViewBinding.layoutBattery.llParamGroup.setVisibility(mViewModel.showParamGroupView() ? VISIBLE : GONE);
                                // Param group 2 is enabled only when the lithium type has charge
                                // and discharge limits. Otherwise it is only shown, disabled, for
                                // group views.
                                if (mViewModel.isLithiumWithChargeDisChargeLimit()) {
                                    mViewBinding.layoutBattery.llParamGroup2.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup2, true);
                                    mViewBinding.layoutBattery.llParamGroup2.setVisibility(VISIBLE);
                                } else {
                                    mViewBinding.layoutBattery.llParamGroup2.setParentLayoutAble(mViewBinding.layoutBattery.llParamGroup2, false);
                                    mViewBinding.layoutBattery.llParamGroup2.setVisibility(mViewModel.showParamGroupView() ? VISIBLE : GONE);
                                }
                                mViewBinding.layoutBattery.layoutParamGroup2.setVisibility(VISIBLE);//锂电显示充电电流
                            }
                            // The second read batch is sent only after the battery-type reply, so
                            // it can depend on the flags set above.
                            readData2();
                            break;
                        case "STORE_GET_FUN_FLAG_MAIN_MENU":
                            // Parses four hex characters at offsets 10 to 13 as a 16-bit value.
                            // For example, "0012" gives 18.
                            mViewModel.funFlag2 = Integer.parseInt(bean.getData().substring(10, 14), 16);
                            break;
                        case "STORE_GET_FUN_FLAG_5":
                            // Function flag 5 controls the heat-mode and recharge-power rows. The
                            // recharge-power read is sent only when it is supported, and its reply
                            // is handled after this switch.
                            mViewModel.funFlag5 = Integer.parseInt(bean.getData().substring(6, 10), 16);
                            mViewBinding.layoutBattery.rlBatteryHeatMode.setVisibility(mViewModel.isSupportBatteryHeatMode() ? VISIBLE : GONE);
                            mViewBinding.layoutBattery.layoutBatterySocRechargePower.setVisibility(mViewModel.isSupportBatteryRechargePower() ? VISIBLE : GONE);
                            if (mViewModel.isSupportBatteryRechargePower()) {
                                List<SendDataBean> list = new ArrayList<>();
                                list.add(new SendDataBean(BleStoreParam.GET_BATTERY_RECHARGE_POWER));
                                sendHelper.exReadData(list);
                            }
                            break;
                        case "KEY_FUN_FLAG_1":
                            // When universal lithium capacity can be written, the capacity field
                            // accepts 2 decimal places. This matches the ratio 2 saveData encodes
                            // it with.
                            int i = Integer.parseInt(bean.getData().substring(6, 10), 16);
                            mViewModel.isSupportWriteUniversalLithium = StoreFunFlagUtils.isSupportWriteLithiumBatteryCapacity(i);
                            if (mViewModel.isUniversalLithium && mViewModel.isSupportWriteUniversalLithium) {
                                mViewBinding.layoutBattery.etBattery.setPointNum(mContext, 2);
                            }
                            break;
                        case "STORE_GET_BATTERY_HEAT_MODE_KEY":
                            // The heat-mode label shows open or close according to bit 1 of the
                            // parsed value.
                            mViewModel.batteryHeatMode = Integer.parseInt(bean.getData().substring(6, 10), 16);
                            mViewBinding.layoutBattery.tvBatteryHeatMode.setText(getString(Utils.isBitOne(mViewModel.batteryHeatMode, 1) ? R.string.local_energy_open : R.string.local_energy_close));
                            break;
                        case "STORE_UNIVERSAL_BATTERY_CAPACITY":
                            getDadaBean().parseUniversalBatteryCapacityData(bean.getData());
                            break;
                        case "GET_CM1_BATTERY_TYPE3_KEY":
                            getDadaBean().parseCm1BatteryLithiumData1(bean.getData()); //电池设置参数组
                            refreshData(getDadaBean());
                            break;
                        case "GET_CM1_BATTERY_TYPE4_KEY":
                            getDadaBean().parseCm1BatteryLithiumData2(bean.getData()); //电池设置参数组2
                            refreshData(getDadaBean());
                            break;
                        case "STORE_READ_FLOAT_CHARGE_VOLT":
                            getDadaBean().parseBatFloatCharVoltData(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_STORE_BATTERY_SOC":
                            getDadaBean().parseBatterySOCData(bean.getData());
                            refreshData(getDadaBean());
                            break;
                        case "STORE_READ_BATTERY_WAKE_UP":
                            // setChecked here fires the switch listener, but the isPressed guard
                            // stops it from reopening the confirm dialog.
                            mViewModel.batteryWakeupValue = Integer.parseInt(bean.getData().substring(6, 10), 16);
                            mViewBinding.layoutBattery.swAutoBatteryWakeUp.setChecked(mViewModel.isBatteryAutoWakeupModeOn());
                            break;
                    }
                    // The recharge-power reply is matched after the switch by equals against the
                    // BleStoreParam constant, then parsed into the shared bean like the others.
                    if (BleStoreParam.GET_BATTERY_RECHARGE_POWER.equals(bean.getFunKey())) {
                        getDadaBean().parseBatterySOCRechargePowerData(bean.getData());
                        refreshData(getDadaBean());
                    }
                });
            } else {
                // Replies with the key STORE_WRITE_BATTERY_WAKE_UP only show a toast and stay on
                // the page. Any other write, including the DCDC reset, advances the wizard when
                // one is attached and otherwise shows a success toast.
                sendHelper.receiveWrite(bean, () -> {
                    if ("STORE_WRITE_BATTERY_WAKE_UP".equals(bean.getFunKey())) {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                        return;
                    }
                    hideProgress();
                    if (initActivity != null) {
                        initActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Rewrites all twelve fields from the shared bean on every call. A reply that parsed only part
     * of the data still repaints the fields filled by earlier replies.
     */
    private void refreshData(BleStoreBatteryDataBean receiveDataBean) {
        if (receiveDataBean != null) {
            mViewBinding.layoutBattery.etBattery.setText(receiveDataBean.getBatCapcity());
            mViewBinding.layoutBattery.etFloatVoltage.setText(receiveDataBean.getBatFloatVolt());
            mViewBinding.layoutBattery.etBatteryVoltageLowError.setText(receiveDataBean.getBatProtLow());
            mViewBinding.layoutBattery.etDischargeMinimumVoltage.setText(receiveDataBean.getBatLowVolt());
            mViewBinding.layoutBattery.etChargeCurr.setText(receiveDataBean.getBatChgCurrLimit());
            mViewBinding.layoutBattery.etDischargeCurr.setText(receiveDataBean.getBatDisCurrLimit());
            mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.setText(receiveDataBean.getBatOnGridDisDepth());
            mViewBinding.layoutBattery.etBatchgCapacityL.setText(receiveDataBean.getBatOffGridDisDepth());
            mViewBinding.layoutBattery.etBatchgCapacityH.setText(receiveDataBean.getBatcharDepth());
            mViewBinding.layoutBattery.etBatterySocRetention.setText(receiveDataBean.getPVChargePercent());
            mViewBinding.layoutBattery.etFloatChargeVoltage.setText(receiveDataBean.getBatFloatCharVolt());
            mViewBinding.layoutBattery.etBatteryRechargePower.setText(receiveDataBean.getRechargePower());
        }
    }

    /**
     * Checks fields in a fixed order and returns at the first failure with a toast. Values encoded
     * onto the view model before that failure stay there. The write happens only after the confirm
     * dialog, and parse errors land in the catch as a data-error toast.
     */
    private void saveData() {
        try {
            String etBatteryText = mViewBinding.layoutBattery.etBattery.getText().toString().trim();
            String etFloatVoltageText = mViewBinding.layoutBattery.etFloatVoltage.getText().toString().trim();
            String etBatteryVoltageLowErrorText = mViewBinding.layoutBattery.etBatteryVoltageLowError.getText().toString().trim();
            String etDischargeMinimumVoltageText = mViewBinding.layoutBattery.etDischargeMinimumVoltage.getText().toString().trim();
            String etChargeCurrText = mViewBinding.layoutBattery.etChargeCurr.getText().toString().trim();
            String etDischargeCurrText = mViewBinding.layoutBattery.etDischargeCurr.getText().toString().trim();
            String etLowerLimitOfBatteryGridConnectedDischargeText = mViewBinding.layoutBattery.etLowerLimitOfBatteryGridConnectedDischarge.getText().toString().trim();
            String etBatchgCapacityLText = mViewBinding.layoutBattery.etBatchgCapacityL.getText().toString().trim();
            String etBatchgCapacityHText = mViewBinding.layoutBattery.etBatchgCapacityH.getText().toString().trim();
            String etBatterySocRetentionText = mViewBinding.layoutBattery.etBatterySocRetention.getText().toString().trim();
            String etFloatChargeVoltageText = mViewBinding.layoutBattery.etFloatChargeVoltage.getText().toString().trim();
            // Lead-acid checks capacity, voltages and currents. Lithium checks only capacity and,
            // when supported, the current limits.
            if (mViewModel.isLeadAcid) {
                if (mViewModel.isWithBatteryCapacity()) {
                    if (Utils.isIllegalParam(mContext, etBatteryText,
                            mViewBinding.layoutBattery.tvBatteryName))
                        return;
                    // Lead-acid capacity is bounded by a literal 0–1000 rather than
                    // batteryCapacityMin/Max, and is encoded with ratio 0.
                    if (Double.parseDouble(etBatteryText) > 1000 || Double.parseDouble(etBatteryText) < 0) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    mViewModel.etBatteryValue = LocalUtils.tenTo16Add0AddRatio(etBatteryText, 0);
                }
                // Float voltage is only checked for legality here. Its range check comes after the
                // discharge-minimum legality check.
                if (Utils.isIllegalParam(mContext, etFloatVoltageText,
                        mViewBinding.layoutBattery.tvFloatVoltage))
                    return;
                if (mViewModel.isWithBatteryVoltError()) {
                    if (Utils.isIllegalParam(mContext, etBatteryVoltageLowErrorText,
                            mViewBinding.layoutBattery.tvBatteryVoltageLowError))
                        return;
                    if (Double.parseDouble(etBatteryVoltageLowErrorText) > batteryVoltageLowErrorMax || Double.parseDouble(etBatteryVoltageLowErrorText) < batteryVoltageLowErrorMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatteryVoltageLowError.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    mViewModel.batteryVoltageLowErrorValue = LocalUtils.tenTo16Add0AddRatio(etBatteryVoltageLowErrorText, 1);
                }
                if (Utils.isIllegalParam(mContext, etDischargeMinimumVoltageText,
                        mViewBinding.layoutBattery.tvDischargeMinimumVoltage))
                    return;
                if (Double.parseDouble(etFloatVoltageText) > floatVoltageMax || Double.parseDouble(etFloatVoltageText) < floatVoltageMin) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvFloatVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (mViewModel.isWithFloatChargeVolt()) {
                    if (Utils.isIllegalParam(mContext, etFloatChargeVoltageText,
                            mViewBinding.layoutBattery.tvFloatChargeVolt, floatChargeVoltageMin, floatChargeVoltageMax))
                        return;
                    // Float voltage must be at least 0.5 above float charge voltage. For example,
                    // 54.0 against 53.6 leaves 0.4 and is rejected.
                    if (Double.parseDouble(etFloatVoltageText) - Double.parseDouble(etFloatChargeVoltageText) < 0.5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvFloatVoltage.getText().toString() + " >= " + mViewBinding.layoutBattery.tvFloatChargeVolt.getText().toString() + ("+0.5"));
                        return;
                    }
                    mViewModel.batteryFloatChargeVolt = LocalUtils.tenTo16Add0AddRatio(etFloatChargeVoltageText, 1);
                }

                if (Double.parseDouble(etDischargeMinimumVoltageText) > dischargeMinimumVoltageMax || Double.parseDouble(etDischargeMinimumVoltageText) < dischargeMinimumVoltageMin) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvDischargeMinimumVoltage.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                // Both current fields must be legal before either range is checked. Each is then
                // compared with the bounds set by initData and possibly narrowed by changeRange.
                if (Utils.isIllegalParam(mContext, etChargeCurrText,
                        mViewBinding.layoutBattery.tvExpertCharge) ||
                        Utils.isIllegalParam(mContext, etDischargeCurrText,
                                mViewBinding.layoutBattery.tvExpertDischarge))
                    return;
                if (Double.parseDouble(etChargeCurrText) > chargeCurrMax || Double.parseDouble(etChargeCurrText) < chargeCurrMin) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(etDischargeCurrText) > dischargeCurrMax || Double.parseDouble(etDischargeCurrText) < dischargeCurrMin) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                // Voltages and currents are encoded with ratio 1, matching their one-decimal
                // input.
                mViewModel.chargeCurrData = LocalUtils.tenTo16Add0AddRatio(etChargeCurrText, 1);
                mViewModel.dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(etDischargeCurrText, 1);

                mViewModel.floatVoltageValue = LocalUtils.tenTo16Add0AddRatio(etFloatVoltageText, 1);
                mViewModel.dischargeMinimumVoltageValue = LocalUtils.tenTo16Add0AddRatio(etDischargeMinimumVoltageText, 1);
            } else {
                if (mViewModel.isLithiumWithBatteryCapacity()) {
                    if (Utils.isIllegalParam(mContext, etBatteryText,
                            mViewBinding.layoutBattery.tvBatteryName))
                        return;
                    if (Double.parseDouble(etBatteryText) > batteryCapacityMax || Double.parseDouble(etBatteryText) < batteryCapacityMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatteryName.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    // Ratio 2 is used only when the field was switched to 2 decimals by the
                    // function-flag reply. Otherwise ratio 0 is used.
                    if (mViewModel.isUniversalLithium && mViewModel.isSupportWriteUniversalLithium) {
                        mViewModel.etBatteryValue = LocalUtils.tenTo16Add0AddRatio(etBatteryText, 2);
                    } else {
                        mViewModel.etBatteryValue = LocalUtils.tenTo16Add0AddRatio(etBatteryText, 0);
                    }
                }
                if (mViewModel.isLithiumWithChargeDisChargeLimit()) {
                    if (Utils.isIllegalParam(mContext, etChargeCurrText,
                            mViewBinding.layoutBattery.tvExpertCharge) ||
                            Utils.isIllegalParam(mContext, etDischargeCurrText,
                                    mViewBinding.layoutBattery.tvExpertDischarge))
                        return;
                    if (Double.parseDouble(etChargeCurrText) > chargeCurrMax || Double.parseDouble(etChargeCurrText) < chargeCurrMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    if (Double.parseDouble(etDischargeCurrText) > dischargeCurrMax || Double.parseDouble(etDischargeCurrText) < dischargeCurrMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    mViewModel.chargeCurrData = LocalUtils.tenTo16Add0AddRatio(etChargeCurrText, 1);
                    mViewModel.dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(etDischargeCurrText, 1);
                }

            }
            // The grid, L, H and SOC checks run for every lithium battery, and for lead-acid only
            // when showParamGroup2 is true.
            if (!mViewModel.isLeadAcid || mViewModel.showParamGroup2()) {
                if (Utils.isIllegalParam(mContext, etLowerLimitOfBatteryGridConnectedDischargeText,
                        mViewBinding.layoutBattery.tvBatchgCapacityGrid))
                    return;
                if (Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) > batchgCapacityGridMax || Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) < batchgCapacityGridMin) {
                    ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (mViewModel.isWithBatChgCapacityL()) {
                    if (Utils.isIllegalParam(mContext, etBatchgCapacityLText,
                            mViewBinding.layoutBattery.tvBatchgCapacityL))
                        return;
                    if (Double.parseDouble(etBatchgCapacityLText) > batchgCapacityLMax || Double.parseDouble(etBatchgCapacityLText) < batchgCapacityLMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                }
                if (mViewModel.isWithBatChgCapacityH()) {
                    if (Utils.isIllegalParam(mContext, etBatchgCapacityHText,
                            mViewBinding.layoutBattery.tvBatchgCapacityH))
                        return;
                    if (Double.parseDouble(etBatchgCapacityHText) > batchgCapacityHMax || Double.parseDouble(etBatchgCapacityHText) < batchgCapacityHMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                }
                // CH2 needs H more than 5 above grid, and grid at least L. For example, H 30 with
                // grid 25 gives a difference of 5 and is rejected.
                if (mViewModel.isCh2) {
                    if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) - Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) <= 5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + ("+5"));
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityL() && Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) < Double.parseDouble(etBatchgCapacityLText)) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString());
                        return;
                    }
                } else if (mViewModel.isCM1) {
                    if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) - Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) <= 5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + ("+5"));
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityL() && Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) - Double.parseDouble(etBatchgCapacityLText) <= 5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + ("+5"));
                        return;
                    }
                } else if (mViewModel.isDvOver1046() || mViewModel.withMultiBatteryGroup()) {
                    if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) < Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText)) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString());
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityH() && mViewModel.isWithBatChgCapacityL() && Double.parseDouble(etBatchgCapacityHText) < Double.parseDouble(etBatchgCapacityLText)) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString());
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityL() && Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) < Double.parseDouble(etBatchgCapacityLText)) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString());
                        return;
                    }
                } else {
                    if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) - Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) < 5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + ("+5"));
                        return;
                    }
                    if (mViewModel.isWithBatChgCapacityL() && Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText) - Double.parseDouble(etBatchgCapacityLText) < 5) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatchgCapacityL.getText().toString() + ("+5"));
                        return;
                    }
                }
                // SOC retention text has no legality check. Empty text makes parseDouble throw,
                // and the outer catch turns that into the data-error toast.
                if (mViewModel.isWithBatterySocRetention()) {
                    if (Double.parseDouble(etBatterySocRetentionText) > batterySocRetentionMax || Double.parseDouble(etBatterySocRetentionText) < batterySocRetentionMin) {
                        ToastUtils.showShort(mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString() + getString(R.string.local_out_of_range));
                        return;
                    }
                    // CH2 and CM1 need H more than 5 above retention, and retention strictly above
                    // grid.
                    if (mViewModel.isCh2 || mViewModel.isCM1) {
                        if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) - Double.parseDouble(etBatterySocRetentionText) <= 5) {
                            ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString() + ("+5"));
                            return;
                        }
                        if (Double.parseDouble(etBatterySocRetentionText) <= Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText)) {
                            ToastUtils.showShort(mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString());
                            return;
                        }
                    } else if (mViewModel.isDvOver1046() || mViewModel.withMultiBatteryGroup()) {
                        if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) < Double.parseDouble(etBatterySocRetentionText)) {
                            ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " >= " + mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString());
                            return;
                        }
                    } else {
                        if (mViewModel.isWithBatChgCapacityH() && Double.parseDouble(etBatchgCapacityHText) <= Double.parseDouble(etBatterySocRetentionText)) {
                            ToastUtils.showShort(mViewBinding.layoutBattery.tvBatchgCapacityH.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString());
                            return;
                        }
                        if (Double.parseDouble(etBatterySocRetentionText) <= Double.parseDouble(etLowerLimitOfBatteryGridConnectedDischargeText)) {
                            ToastUtils.showShort(mViewBinding.layoutBattery.tvBatterySocRetention.getText().toString() + " > " + mViewBinding.layoutBattery.tvBatchgCapacityGrid.getText().toString());
                            return;
                        }
                    }
                }
            }
            // Recharge power uses the untrimmed text, checked against 0–1000 by the bounded
            // isIllegalParam and encoded with tenTo16 without a ratio.
            if (mViewModel.isSupportBatteryRechargePower()) {
                if (Utils.isIllegalParam(requireContext(), mViewBinding.layoutBattery.etBatteryRechargePower.getText().toString(), mViewBinding.layoutBattery.tvBatterySocRechargePower, batterySocRechargePowerMin, batterySocRechargePowerMax))
                    return;
                mViewModel.batterySocRechargePowerValue = LocalUtils.tenTo16(mViewBinding.layoutBattery.etBatteryRechargePower.getText().toString());
            }
            // These four are encoded whatever branch ran above. A conversion failure on an unused
            // field also lands in the catch.
            mViewModel.lowerLimitOfBatteryGridConnectedDischargeData = LocalUtils.tenTo16Add0AddRatio(etLowerLimitOfBatteryGridConnectedDischargeText, 0);
            mViewModel.batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityLText, 0);
            mViewModel.batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(etBatchgCapacityHText, 0);
            mViewModel.batterySocRetentionData = LocalUtils.tenTo16Add0AddRatio(etBatterySocRetentionText, 0);
            // Nothing is sent until the user confirms. The reply then follows the write path in
            // receive.
            new GoodAlertDialog(mContext).builder().setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure).setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {

                    })
                    .setPositiveButton(R.string.local_confirm, v -> {
                        showProgress();
                        sendHelper.writeData(mViewModel.getWriteListCmd());
                    }).show();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * Builds a SendDataBean whose payload is ratio followed directly by data.
     */
    public SendDataBean setData(String flag, String ratio, String data) {
        return new SendDataBean(flag, ratio + data);
    }

    /**
     * Null means standalone: the page finishes on back and shows a toast after a write. showData
     * sets it to make the page a wizard step.
     */
    private IBaseInitActivity initActivity;

    /**
     * Must be called before initView for the wizard layout to show, since initView checks this
     * field only once.
     */
    @Override
    public void showData(IBaseInitActivity initActivity) {
        this.initActivity = initActivity;
    }
}
