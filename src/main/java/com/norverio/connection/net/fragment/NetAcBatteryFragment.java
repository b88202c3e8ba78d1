/*
 * Shows and edits a device's expert battery parameters over the network. initView sets up the
 * title bar and calls initData, which builds the capacity wheel and battery-type popup and then
 * asks the presenter for the current values. The presenter answers through the
 * NetGridPowerParamView callbacks. findPowerBatteryTaskSuccess fills the inputs, range labels and
 * task markers and keeps the response in powerBattery. Saving reads the inputs, checks each one
 * against the min/max held in powerBattery, asks for confirmation, and only then hands a string
 * map to the same presenter.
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

/**
 * @description: expert battery setting
 */
public class  NetAcBatteryFragment extends BaseFragment<FragmentStoreBatterySetParamNetLibBinding> implements NetGridPowerParamView {
    /**
     * Last fetched battery data, or null until the first successful fetch; saveChangeData refuses
     * to save while it is null because every range check reads its limits from here.
     */
    private ExpertBatteryResponse.PowerBattery powerBattery;
    private PopSelectBattery poup_select_battery;
    /**
     * Code sent as batType, "1" or "0" as held in lithium and lead_acid. It is set by the type
     * popup or by the fetched actual value, and stays null if the device reports empty or "N/A"
     * and the user never picks a type.
     */
    private String batteryType;
    /**
     * Created on demand by getData or saveData, whichever runs first, and then shared by both.
     */
    private NetGridPowerParamPresenter netGridPowerParamPresenter;
    /**
     * 电池容量的滑动条
     */
    private PopupWindow popupWindow;
    /**
     * Capacity choices from "50Ah" to "1000Ah" in 50 Ah steps, filled once in initData.
     */
    private ArrayList<String> addressList = new ArrayList<>();
    /**
     * Wheel layout inflated once and passed to every capacity wheel opening.
     */
    private View view;
    /**
     * 1 表示锂电池 0 表示铅酸电池
     */
    private String lithium = "1";
    private String lead_acid = "0";
    /**
     * Index in addressList of the last picked capacity, so the wheel reopens on it; it starts at 0
     * ("50Ah") and is not moved by fetched values.
     */
    private int addressItem = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // The end text of the title bar acts as the save button; setListener wires it to
        // onBind2Click.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        initData();
    }

    private void initData() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_wheel_option_lib, null);
        popupWindow = new PopupWindow(mContext);
        poup_select_battery = new PopSelectBattery(mContext);

        // i runs 1..20, so i=1 gives "50Ah" and i=20 gives "1000Ah", 20 entries in all.
        for (int i = 1; i <= 20; i++) {
            String liCapacity = (i * 50) + "Ah";
            addressList.add(liCapacity);
        }

        // Only the label and batteryType change here; nothing is sent until the user saves.
        poup_select_battery.setCustomCallBack(isLithium -> {
            if (isLithium) {
                mViewBinding.layoutBatterySet.tvBatterySetType.setText(R.string.local_lithium_battery);
                batteryType = lithium;
            } else {
                mViewBinding.layoutBatterySet.tvBatterySetType.setText(R.string.local_lead_acid);
                batteryType = lead_acid;
            }
        });
        //浮充电压
        mViewBinding.layoutBatterySet.etFloatVoltage.setPointNum(mContext, 1);
        //充电电流
        mViewBinding.layoutBatterySet.etChargeCurr.setPointNum(mContext, 2);
        //放电深度
        mViewBinding.layoutBatterySet.etDischargeDepth.setPointNum(mContext, 0);
        //电池低压
        mViewBinding.layoutBatterySet.etBatlowVolt.setPointNum(mContext, 1);
        //电池保护欠压
        mViewBinding.layoutBatterySet.etBatteryLowvolt.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etBatteryLowvolt.setPointNum(mContext, 1);

        // The first fetch starts as soon as the view is set up.
        getData();
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once because the fetch shows its own progress through
        // findPowerBatteryTaskStart; a refetch overwrites any unsaved edits.
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            mViewBinding.exportRefresh.setRefreshing(false);
            getData();
        });
        // applySingleDebouncing drops rapid repeat taps, so back and save do not fire twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.llSetBatteryCapacity, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.llBatteryTypeSet, this::onBind4Click);
    }

    /**
     * Get attribute data
     */
    private void getData() {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        // The result comes back through findPowerBatteryTaskStart/Success/Failed below.
        netGridPowerParamPresenter.findPowerBatteryTask();
    }

    /**
     * save attribute data
     */
    private void saveData(Map<String, String> param) {
        if (netGridPowerParamPresenter == null) {
            netGridPowerParamPresenter = new NetGridPowerParamPresenter(this);
        }
        // The outcome comes back through the savePowerBattery callbacks below.
        netGridPowerParamPresenter.savePowerBattery(param);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * battery capacity choice
     */
    public void onBind3Click(View view) {
        // The wheel opens at addressItem; a pick at position 3 gives "200Ah", and the label shows
        // "200" after "Ah" is stripped.
        ViewUtils.alertBottomWheelOption(mContext, popupWindow, this.view, addressList, addressItem, new ViewUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int checkposition) {
                addressItem = checkposition;
                String capcity_lithium = addressList.get(checkposition).replace("Ah", "");
                mViewBinding.layoutBatterySet.tvShowBatteryCapacity.setText(capcity_lithium);
            }
        });
    }

    /**
     * battery type choice
     */
    public void onBind4Click(View view) {
        // The guard keeps a second tap from showing the popup again while it is open.
        if (!poup_select_battery.isShowing()) {
            poup_select_battery.showAtLocation((View) mContext.findViewById(R.id.layout_parent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * get view data and save
     */
    private void saveChangeData() {
        // Without fetched data there are no min/max limits to check against, so the save stops
        // with an error toast.
        if (powerBattery == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }
        String batType = batteryType;
        // Any "W" is removed from the capacity label; text set by the wheel is already bare
        // digits, such as "200".
        String batCapcity = mViewBinding.layoutBatterySet.tvShowBatteryCapacity.getText().toString().replaceAll("W", "");
        //battery auto wake-up
        String batAutoWakeEn = "0";
        // The wake-up toggle maps to "1" when checked and "0" otherwise.
        if (mViewBinding.layoutBatterySet.tbOpenWakeup.isChecked()) {
            batAutoWakeEn = "1";
        } else {
            batAutoWakeEn = "0";
        }
        String batFloatVolt = mViewBinding.layoutBatterySet.etFloatVoltage.getText().toString();
        String batChgCurrLimit = mViewBinding.layoutBatterySet.etChargeCurr.getText().toString();
        String batDisDepth = mViewBinding.layoutBatterySet.etDischargeDepth.getText().toString();
        String batLowVolt = mViewBinding.layoutBatterySet.etBatlowVolt.getText().toString();
        String batProtHigh = mViewBinding.layoutBatterySet.etBatteryOvervolt.getText().toString();
        String batProtLow = mViewBinding.layoutBatterySet.etBatteryLowvolt.getText().toString();

        // Checks run in screen order, and the first one that reports an illegal value ends the
        // save before any map is built; each is given the field's label text.
        if (Utils.isIllegalParam(mContext, batType,
                mViewBinding.layoutBatterySet.tvBatteryType.getText().toString()))
            return;
        if (Utils.isIllegalParam(mContext, batCapcity,
                mViewBinding.layoutBatterySet.tvBatteryCapacity.getText().toString()))
            return;

        // Limits come from powerBattery as last fetched, so a refresh can change what passes.
        if (Utils.isIllegalParamWithRange(mContext, batFloatVolt,
                mViewBinding.layoutBatterySet.tvFloatVoltage.getText().toString(),
                powerBattery.getBatFloatVoltMin(),
                powerBattery.getBatFloatVoltMax()))
            return;
        if (Utils.isIllegalParamWithRange(mContext, batChgCurrLimit,
                mViewBinding.layoutBatterySet.tvExpertCharge.getText().toString(),
                powerBattery.getBatChgCurrLimitMin(),
                powerBattery.getBatChgCurrLimitMax()))
            return;
        if (Utils.isIllegalParamWithRange(mContext, batDisDepth,
                mViewBinding.layoutBatterySet.tvDischargeDepth.getText().toString(),
                powerBattery.getBatDisDepthMin(),
                powerBattery.getBatDisDepthMax()))
            return;
        if (Utils.isIllegalParamWithRange(mContext, batLowVolt,
                mViewBinding.layoutBatterySet.tvExpertBatlowVolt.getText().toString(),
                powerBattery.getBatLowVoltMin(),
                powerBattery.getBatLowVoltMax()))
            return;
        if (Utils.isIllegalParamWithRange(mContext, batProtHigh,
                mViewBinding.layoutBatterySet.tvBatteryOvervolt.getText().toString(),
                powerBattery.getBatProtHighMin(),
                powerBattery.getBatProtHighMax()))
            return;
        if (Utils.isIllegalParamWithRange(mContext, batProtLow,
                mViewBinding.layoutBatterySet.tvBatteryLowvolt.getText().toString(),
                powerBattery.getBatProtLowMin(),
                powerBattery.getBatProtLowMax()))
            return;

        // All values are sent as strings, exactly as typed; isWifiOrBluetooth is always "N" in
        // this fragment.
        Map<String, String> param = new HashMap<>();
        param.put("batType", batType);
        param.put("batCapcity", batCapcity);
        param.put("batAutoWakeEn", batAutoWakeEn);
        param.put("batFloatVolt", batFloatVolt);
        param.put("batChgCurrLimit", batChgCurrLimit);
        param.put("batDisDepth", batDisDepth);
        param.put("batLowVolt", batLowVolt);
        param.put("isWifiOrBluetooth","N");
        param.put("batProtHigh", batProtHigh);
        param.put("batProtLow", batProtLow);

        // Nothing is sent yet; saveData runs only from the dialog's confirm button.
        showAskDialog(param);
    }

    /**
     * Prompt for confirm writing data
     */
    private void showAskDialog(Map<String, String> param) {
        GoodAlertDialog confirmDialog = new GoodAlertDialog(mContext);
        // Touching outside cannot dismiss the dialog, so the user must choose; cancel does nothing
        // and keeps the edits on screen.
        confirmDialog.builder().setTitle(R.string.local_reminder)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> saveData(param))
                .setNegativeButton(R.string.local_cancel, v -> {

                }).show();
    }

    @Override
    public void findPowerBatteryTaskStart() {
        // The progress shown here is hidden in both the success and the failed callback.
        showProgress();
    }

    @Override
    public void findPowerBatteryTaskSuccess(ExpertBatteryResponse.PowerBattery powerBattery) {
        hideProgress();
        this.powerBattery = powerBattery;
        // When both the float-voltage and the auto-wake actual values are empty, an initializing
        // dialog is shown; the fields are still filled below.
        if(powerBattery.getBatFloatVoltActuralvalue().isEmpty()&&powerBattery.getBatAutoWakeEnActuralvalue().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        String string_li = mContext.getResources().getString(R.string.local_lithium_battery);
        String string_lead_acid = mContext.getResources().getString(R.string.local_lead_acid);
        // An empty value or "N/A" shows "N/A" and leaves batteryType unchanged. Otherwise "1"
        // shows the lithium label and any other code shows lead-acid.
        if (TextUtils.isEmpty(powerBattery.getBatTypeActuralvalue()) || powerBattery.getBatTypeActuralvalue().equals("N/A")) {
            mViewBinding.layoutBatterySet.tvBatterySetType.setText("N/A");
        } else {
            batteryType = powerBattery.getBatTypeActuralvalue();
            mViewBinding.layoutBatterySet.tvBatterySetType.setText(powerBattery.getBatTypeActuralvalue().equals("1") ? string_li : string_lead_acid);
        }
        mViewBinding.layoutBatterySet.tvShowBatteryCapacity.setText(powerBattery.getBatCapcityActuralvalue());
        String batStatus = powerBattery.getBatAutoWakeEnActuralvalue();
        if (!TextUtils.isEmpty(batStatus)) {
            mViewBinding.layoutBatterySet.tbOpenWakeup.setChecked(batStatus.equals("1"));
        } else {
            mViewBinding.layoutBatterySet.tbOpenWakeup.setChecked(false);
        }
        // Each edit field gets its value through Utils.getValue, and the label next to it shows
        // the allowed min/max range.
        mViewBinding.layoutBatterySet.etFloatVoltage.setText(Utils.getValue(powerBattery.getBatFloatVoltActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeFloatVoltage.setText(Utils.getValueRange(powerBattery.getBatFloatVoltMin(),
                powerBattery.getBatFloatVoltMax()));
        mViewBinding.layoutBatterySet.etChargeCurr.setText(Utils.getValue(powerBattery.getBatChgCurrLimitActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeCharge.setText(Utils.getValueRange(powerBattery.getBatChgCurrLimitMin(),
                powerBattery.getBatChgCurrLimitMax()));
        mViewBinding.layoutBatterySet.etDischargeDepth.setText(Utils.getValue(powerBattery.getBatDisDepthActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeDischarge.setText(Utils.getValueRange(powerBattery.getBatDisDepthMin(),
                powerBattery.getBatDisDepthMax()));
        mViewBinding.layoutBatterySet.etBatlowVolt.setText(Utils.getValue(powerBattery.getBatLowVoltActuralvalue()));
        mViewBinding.layoutBatterySet.tvRangeBatlowVolt.setText(Utils.getValueRange(powerBattery.getBatLowVoltMin(),
                powerBattery.getBatLowVoltMax()));
        mViewBinding.layoutBatterySet.etBatteryOvervolt.setText(Utils.getValue(powerBattery.getBatProtHighActuralvalue()));
        mViewBinding.layoutBatterySet.tvBatteryOvervoltRange.setText(Utils.getValueRange(powerBattery.getBatProtHighMin(),
                powerBattery.getBatProtHighMax()));
        mViewBinding.layoutBatterySet.etBatteryLowvolt.setText(Utils.getValue(powerBattery.getBatProtLowActuralvalue()));
        mViewBinding.layoutBatterySet.tvBatteryLowvoltRange.setText(Utils.getValueRange(powerBattery.getBatProtLowMin(),
                powerBattery.getBatProtLowMax()));

        // The time between the task's createTime and now. When the first two elements are not
        // positive and the third is below 10, the group is disabled and the method returns before
        // the task markers are drawn.
        long[] day1 = Utils.getDistanceTime(powerBattery.getCreateTime(), Utils.getCurrentTime());
        if (day1 != null && day1[0] <= 0 && day1[1] <= 0 && day1[2] < 10) {// task created too recently, lock the settings
            ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, false);
            ToastUtils.showShort(R.string.local_expert_param_setting);
            return;
        } else {
            ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, true);
        }
        // If no distance could be computed, the group stays enabled but the actual-versus-task
        // comparison is skipped.
        if (day1 == null) {
            return;
        }
        // Each row compares the device's actual value with its pending task value. The battery
        // type uses the _zh variant with the two type labels, so the codes can be matched to text.
        ViewUtils.getValuewithCompare_zh(mContext,powerBattery.getBatTypeActuralvalue(),
                mViewBinding.layoutBatterySet.llBatteryTypeSet,powerBattery.getBatTypeTask(),string_li,string_lead_acid);
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatCapcityActuralvalue(),
                mViewBinding.layoutBatterySet.llSetBatteryCapacity, powerBattery.getBatCapcityTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatFloatVoltActuralvalue(),
                mViewBinding.layoutBatterySet.llFloatVoltage, powerBattery.getBatFloatVoltTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatChgCurrLimitActuralvalue(),
                mViewBinding.layoutBatterySet.llExpertCharge, powerBattery.getBatChgCurrLimitTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatDisDepthActuralvalue(),
                mViewBinding.layoutBatterySet.llDischargeDepth, powerBattery.getBatDisDepthTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatLowVoltActuralvalue(),
                mViewBinding.layoutBatterySet.llExpertBatlowVolt, powerBattery.getBatLowVoltTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtHighActuralvalue(),
                mViewBinding.layoutBatterySet.llBatteryOvervolt, powerBattery.getBatProtHighTask());
        ViewUtils.getValuewithCompare(mContext, powerBattery.getBatProtLowActuralvalue(),
                mViewBinding.layoutBatterySet.llBatteryLowvolt, powerBattery.getBatProtLowTask());

    }

    @Override
    public void findPowerBatteryTaskFailed(String errMsg) {
        hideProgress();
        // A server message is shown when present; otherwise a generic data-error string is used.
        if (errMsg != null && !errMsg.isEmpty()) {
            ToastUtils.showShort(errMsg);
        } else
            ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void savePowerBatteryStart() {
        showProgress();
    }

    @Override
    public void savePowerBatterySuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
        // After a save the group is disabled, as in the recent-task case; a pull-to-refresh checks
        // the task time again.
        ViewUtils.setLayoutAble(mViewBinding.layoutBatterySet.llStoreParamGroup, false);
    }

    @Override
    public void savePowerBatteryFailed(String errMsg) {
        hideProgress();
        if (errMsg != null && !errMsg.isEmpty()) {
            ToastUtils.showShort(errMsg);
        } else
            ToastUtils.showShort(R.string.local_failed);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden first so it does not stay open after the fragment is gone.
        ViewUtils.hiddenKeyBoard(getActivity());
        super.onDestroy();
    }
}
