/*
 * Loads battery parameters through NetGridPowerParamPresenter, fills an edit form with the current
 * values and their allowed ranges, and sends edited values back after the user confirms. initView
 * runs initData, which ends in getData, and the presenter answers through the
 * findPowerBatteryTask* callbacks. The save button runs saveChangeData, then showAskDialog, then
 * saveData, and the presenter answers through the savePowerBattery* callbacks. The loaded
 * powerBattery supplies the min/max limits used to validate a save, so nothing can be saved until
 * one load has succeeded.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentStoreBatterySetParamNetLibBinding;
import com.norverio.connection.net.presenter.NetGridPowerParamPresenter;
import com.norverio.connection.net.response.ExpertBatteryResponse;
import com.norverio.connection.net.view.NetGridPowerParamView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.PopSelectBattery;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetStoreBatteryFragment extends BaseFragment<FragmentStoreBatterySetParamNetLibBinding> implements NetGridPowerParamView {
    /**
     * Capacity choices for the wheel picker, filled once in initData with 20 entries from "50Ah"
     * to "1000Ah".
     */
    private ArrayList<String> addressList = new ArrayList<>();
    private PopSelectBattery poup_select_battery;
    /**
     * Battery type code sent as batType. It stays null until the picker callback sets it or a load
     * returns a usable type, and saveChangeData then rejects the save through isIllegalParam.
     */
    private String batteryType;
    /**
     * Lithium and lead-acid codes; findPowerBatteryTaskSuccess also treats "1" as lithium and any
     * other usable value as lead-acid.
     */
    private String lithium = "1";
    private String lead_acid = "0";
    /**
     * The popup and its inflated content view are created once and reused on every open of the
     * capacity wheel.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Index of the last picked capacity, passed to the wheel as its starting position (0 is
     * "50Ah"). Loading data does not change it.
     */
    private int addressItem = 0;
    /**
     * Last loaded parameters. Null until the first successful load, and saveChangeData refuses to
     * save while it is null.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;
    /**
     * Created lazily by getData or saveData, whichever runs first, so both share one presenter.
     */
    private NetGridPowerParamPresenter netGridPowerParamPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        initData();
    }

    private void initData() {
        // Inflated with no parent, since it only becomes the content of the wheel popup.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        poup_select_battery = new PopSelectBattery(mContext);

        // Each index is multiplied by 50, so index 1 gives "50Ah" and index 20 gives "1000Ah".
        for (int index = 1; index <= 20; index++) {
            String text = index * 50 + "Ah";
            addressList.add(text);
        }

        // The picker reports only lithium or not, and each case updates both the shown label and
        // the code sent on save.
        poup_select_battery.setCustomCallBack(isSelectLithium -> {
            if (isSelectLithium) {
                mViewBinding.layoutBatterySet.tvBatterySetType.setText(R.string.local_lithium_battery);
                batteryType = lithium;
            } else {
                mViewBinding.layoutBatterySet.tvBatterySetType.setText(R.string.local_lead_acid);
                batteryType = lead_acid;
            }
        });

        // The second argument varies by field: 1 for the voltage fields, 2 for charge current, 0
        // for discharge depth.
        mViewBinding.layoutBatterySet.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etChargeCurr.setPointNum(mContext, 2);
        mViewBinding.layoutBatterySet.etDischargeDepth.setPointNum(mContext, 0);
        mViewBinding.layoutBatterySet.etBatlowVolt.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etBatteryLowvolt.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etBatteryOvervolt.setPointNum(mContext, 1);
        // Runs last, so the popups and input settings above exist before any result arrives.
        getData();
    }

    @Override
    public void setListener() {
        // The pull indicator is stopped at once, and the presenter's start callback shows progress
        // instead.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            getData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.llSetBatteryCapacity, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.llBatteryTypeSet, this::onBind4Click);
    }

    private void getData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    private void saveData(Map<String, String> result) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        netGridPowerParamPresenter.savePowerBattery(result);
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        saveChangeData();
    }

    public void onBind3Click(View v) {
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, view,
                addressList, addressItem, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int options) {
                        addressItem = options;
                        // The "Ah" suffix is dropped for display, so picking index 3 ("200Ah")
                        // shows "200", and that number is what gets saved.
                        String address = addressList.get(options).replace("Ah", "");
                        mViewBinding.layoutBatterySet.tvShowBatteryCapacity.setText(address);
                    }
                });
    }

    public void onBind4Click(View v) {
        // Prevents the same popup from being shown a second time while it is already open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Reads every field, checks them in a fixed order and stops at the first failure. The label
     * text of the failing row is passed to the check, and each range check uses the limits from
     * powerBattery.
     */
    private void saveChangeData() {
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        // The capacity is read from the shown text, not from addressItem, so a value loaded from
        // the server is saved unchanged unless the user picks a new one. Any "W" is removed.
        String batCapcity = mViewBinding.layoutBatterySet.tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        String etFloatVoltage = mViewBinding.layoutBatterySet.etFloatVoltage.getText().toString();
        String etChargeCurr = mViewBinding.layoutBatterySet.etChargeCurr.getText().toString();
        String etDischargeDepth = mViewBinding.layoutBatterySet.etDischargeDepth.getText().toString();
        String etBatlowVolt = mViewBinding.layoutBatterySet.etBatlowVolt.getText().toString();
        // Sent as "1" or "0" from the toggle state.
        String batAutoWakeEn = mViewBinding.layoutBatterySet.tbOpenWakeup.isChecked() ? "1" : "0";
        String batProtHigh = mViewBinding.layoutBatterySet.etBatteryOvervolt.getText().toString();
        String batProtLow = mViewBinding.layoutBatterySet.etBatteryLowvolt.getText().toString();

        if (Utils.isIllegalParam(mContext, batteryType, mViewBinding.layoutBatterySet.tvBatteryType.getText().toString())) {
            return;
        }

        if (Utils.isIllegalParam(mContext, batCapcity, mViewBinding.layoutBatterySet.tvBatteryCapacity.getText().toString())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, etFloatVoltage, mViewBinding.layoutBatterySet.tvFloatVoltage.getText().toString(),
                powerBattery.getBatFloatVoltMin(), powerBattery.getBatFloatVoltMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, etChargeCurr, mViewBinding.layoutBatterySet.tvExpertCharge.getText().toString(),
                powerBattery.getBatChgCurrLimitMin(), powerBattery.getBatChgCurrLimitMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, etDischargeDepth, mViewBinding.layoutBatterySet.tvDischargeDepth.getText().toString(),
                powerBattery.getBatDisDepthMin(), powerBattery.getBatDisDepthMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, etBatlowVolt, mViewBinding.layoutBatterySet.tvExpertBatlowVolt.getText().toString(),
                powerBattery.getBatLowVoltMin(), powerBattery.getBatLowVoltMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, batProtHigh, mViewBinding.layoutBatterySet.tvBatteryOvervolt.getText().toString(),
                powerBattery.getBatProtHighMin(), powerBattery.getBatProtHighMax())) {
            return;
        }

        if (Utils.isIllegalParamWithRange(mContext, batProtLow, mViewBinding.layoutBatterySet.tvBatteryLowvolt.getText().toString(),
                powerBattery.getBatProtLowMin(), powerBattery.getBatProtLowMax())) {
            return;
        }

        // Keys are the field names sent to the presenter, and "isWifiOrBluetooth" is always "N"
        // from this screen.
        Map<String, String> map = new HashMap<>();
        map.put("batType", batteryType);
        map.put("batCapcity", batCapcity);
        map.put("batAutoWakeEn", batAutoWakeEn);
        map.put("batFloatVolt", etFloatVoltage);
        map.put("batChgCurrLimit", etChargeCurr);
        map.put("batDisDepth", etDischargeDepth);
        map.put("batLowVolt", etBatlowVolt);
        map.put("isWifiOrBluetooth", "N");
        map.put("batProtHigh", batProtHigh);
        map.put("batProtLow", batProtLow);
        // Nothing is sent until the user confirms the dialog.
        showAskDialog(map);
    }

    /**
     * Tapping outside does not dismiss the dialog. Cancel does nothing, so the form keeps its
     * edits.
     */
    private void showAskDialog(Map<String, String> data) {
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, (View v) -> saveData(data))
                .setNegativeButton(R.string.local_cancel, (View v) -> {
                })
                .show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery data) {
        hideProgress();
        powerBattery = data;

        // When both of these values are empty, a data-initializing notice is shown, but the form
        // is still filled below.
        if (powerBattery.getBatFloatVoltActuralvalue().isEmpty() && powerBattery.getBatAutoWakeEnActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }

        String btnLithium = mContext.getResources().getString(R.string.local_lithium_battery);
        String btnLead_acid = mContext.getResources().getString(R.string.local_lead_acid);

        // This variable is reused for the type label. "1" shows lithium, any other non-empty value
        // except "N/A" shows lead-acid, and only those cases set batteryType. An empty or "N/A"
        // value shows "N/A" and keeps the earlier batteryType.
        String sAutoWakeUp = data.getBatTypeActuralvalue();
        if (!TextUtils.isEmpty(sAutoWakeUp) && !sAutoWakeUp.equals("N/A")) {
            batteryType = data.getBatTypeActuralvalue();
            sAutoWakeUp = sAutoWakeUp.equals("1") ? btnLithium : btnLead_acid;
        } else {
            sAutoWakeUp = "N/A";
        }
        mViewBinding.layoutBatterySet.tvBatterySetType.setText(sAutoWakeUp);

        mViewBinding.layoutBatterySet.tvShowBatteryCapacity.setText(data.getBatCapcityActuralvalue());

        // Reused for the auto-wake flag: only "1" turns the toggle on, and an empty value turns it
        // off.
        sAutoWakeUp = data.getBatAutoWakeEnActuralvalue();
        if (!TextUtils.isEmpty(sAutoWakeUp)) {
            mViewBinding.layoutBatterySet.tbOpenWakeup.setChecked(sAutoWakeUp.equals("1"));
        } else {
            mViewBinding.layoutBatterySet.tbOpenWakeup.setChecked(false);
        }

        // Each row gets its current value plus a range label built from the same min/max pair that
        // saveChangeData checks against.
        mViewBinding.layoutBatterySet.etFloatVoltage.setText(Utils.getValue(data.getBatFloatVoltActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeFloatVoltage.setText(Utils.getValueRange(data.getBatFloatVoltMin(), data.getBatFloatVoltMax()));

        mViewBinding.layoutBatterySet.etChargeCurr.setText(Utils.getValue(data.getBatChgCurrLimitActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeCharge.setText(Utils.getValueRange(data.getBatChgCurrLimitMin(), data.getBatChgCurrLimitMax()));

        mViewBinding.layoutBatterySet.etDischargeDepth.setText(Utils.getValue(data.getBatDisDepthActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeDischarge.setText(Utils.getValueRange(data.getBatDisDepthMin(), data.getBatDisDepthMax()));

        mViewBinding.layoutBatterySet.etBatlowVolt.setText(Utils.getValue(data.getBatLowVoltActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeBatlowVolt.setText(Utils.getValueRange(data.getBatLowVoltMin(), data.getBatLowVoltMax()));

        mViewBinding.layoutBatterySet.etBatteryOvervolt.setText(Utils.getValue(data.getBatProtHighActuralvalue()));
        mViewBinding.layoutBatterySet.tvBatteryOvervoltRange.setText(Utils.getValueRange(data.getBatProtHighMin(), data.getBatProtHighMax()));

        mViewBinding.layoutBatterySet.etBatteryLowvolt.setText(Utils.getValue(data.getBatProtLowActuralvalue()));
        mViewBinding.layoutBatterySet.tvBatteryLowvoltRange.setText(Utils.getValueRange(data.getBatProtLowMin(), data.getBatProtLowMax()));

        // The result compares the task creation time with the current time. For example, {0, 0, 7}
        // locks the form, while {0, 0, 12} or {0, 1, 0} unlocks it and runs the comparisons.
        long[] distanceTimes = Utils.getDistanceTime(data.getCreateTime(), Utils.getCurrentTime());
        if (distanceTimes != null) {
            // a task created less than 10 minutes ago is still being applied
            if (distanceTimes[0] <= 0 && distanceTimes[1] <= 0 && distanceTimes[2] < 10) {
                ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, false);
                ToastUtils.showShort(R.string.local_expert_param_setting);
            } else {
                ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, true);

                // Compares each row's actual value with its task value on the row's layout. The
                // type row uses the _zh variant, which also receives both type labels.
                ViewUtils.getValuewithCompare_zh(mContext, data.getBatTypeActuralvalue(), mViewBinding.layoutBatterySet.llBatteryTypeSet,
                        data.getBatTypeTask(), btnLithium, btnLead_acid);
                ViewUtils.getValuewithCompare(mContext, data.getBatCapcityActuralvalue(), mViewBinding.layoutBatterySet.llSetBatteryCapacity,
                        data.getBatCapcityTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatFloatVoltActuralvalue(), mViewBinding.layoutBatterySet.llFloatVoltage,
                        data.getBatFloatVoltTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatChgCurrLimitActuralvalue(), mViewBinding.layoutBatterySet.llExpertCharge,
                        data.getBatChgCurrLimitTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatDisDepthActuralvalue(), mViewBinding.layoutBatterySet.llDischargeDepth,
                        data.getBatDisDepthTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatLowVoltActuralvalue(), mViewBinding.layoutBatterySet.llExpertBatlowVolt,
                        data.getBatLowVoltTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatProtHighActuralvalue(), mViewBinding.layoutBatterySet.llBatteryOvervolt,
                        data.getBatProtHighTask());
                ViewUtils.getValuewithCompare(mContext, data.getBatProtLowActuralvalue(), mViewBinding.layoutBatterySet.llBatteryLowvolt,
                        data.getBatProtLowTask());

            }
        } else {
            // Without a usable time difference, the form is unlocked and no comparisons are made.
            ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, true);
        }
    }

    @Override
    public void findPowerBatteryTaskFailed(String msg) {
        hideProgress();

        // Shows the presenter's message, or a generic data-error text when the message is null or
        // empty.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // Locks the form after a successful save, like the recent-task lock. A later refresh
        // decides again from the new creation time.
        ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String msg) {
        hideProgress();

        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {
            ToastUtils.showShort(R.string.local_failed);
        }
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard while the activity is still available, before the base class tears
        // down.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
