/*
 * Lets the user view and edit the battery settings of an AC device. The screen reads them through
 * a chain of SendManager requests, and edits go back through a second chain of writes. Each
 * request passes a key. receive switches on that same key, fills the shared BleAcBatteryDataBean
 * or sends the next request, and hides the progress dialog at the end of the chain or on error.
 * saveData checks the input and encodes it into fields. Those fields are sent one group per step,
 * and each step starts only after the device answers the step before.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.param.BleAcAs1Param;
import com.norverio.connection.databinding.FragmentBleAcBatterySetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * ac电池-电池设置
 */
@ReceiveBinding
public class BleAcBatterySetFragment extends BaseFragment<FragmentBleAcBatterySetLibBinding> implements IReceiveCallback {

    /**
     * Created lazily by getDadaBean. Each read step parses into this same instance, so values from
     * earlier responses are kept while later ones are added.
     */
    private BleAcBatteryDataBean bleAcBatteryDataBean;
    /**
     * Encoded values set by saveData and sent later, one per step, by the write chain in receive.
     * They must stay unchanged from confirmation until the last write answers.
     */
    private String chargeCurrData, dischargeCurrData, dischargeDepthData, batchgCapacityHData,
            batchgCapacityLData, batterySocRetentionData;

    /**
     * initData runs before readData, so each field has its decimal limit and visibility set before
     * any value arrives.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        mViewBinding.layoutBatterySet.llAcParamGroup.setParentLayoutAble(mViewBinding.layoutBatterySet.llAcParamGroup,false);
        initData();
        readData();
    }

    /**
     * 是否显示电池的SOC恢复百分比
     */
    private boolean isWithBatterySocRetention() {
        // The SOC retention field is shown, checked and written only when Customer.isEkdHome() is
        // false.
        return !Customer.isEkdHome();
    }

    /**
     * 初始数据
     */
    private void initData() {
        // setPointNum sets the decimal places for each field. Later, saveData passes each value to
        // LocalUtils.tenTo16Add0AddRatio with the same number as its ratio argument: 1 for the
        // currents and 0 for the percentages.
        mViewBinding.layoutBatterySet.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutBatterySet.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutBatterySet.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutBatterySet.etDischargeDepth.setPointNum(mContext, 0);
        mViewBinding.layoutBatterySet.etBatterySocRetention.setPointNum(mContext, 0);

        // Only the visibility of the retention row depends on the customer check. Both help icons
        // are always shown.
        mViewBinding.layoutBatterySet.layoutBatterySocRetention.setVisibility(isWithBatterySocRetention() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutBatterySet.ivQuestionSocRetention.setVisibility(View.VISIBLE);
        mViewBinding.layoutBatterySet.ivQuestionWakeUp.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.ivQuestionSocRetention, view ->
                showTipDialog(getString(R.string.local_battery_soc_tip)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatterySet.ivQuestionWakeUp, view ->
                showTipDialog(getString(R.string.local_battery_wake_up_tip)));
    }

    /**
     * 提示弹窗
     */
    private void showTipDialog(String msg) {
        // Returns with no dialog for a null or empty message.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_hint)
                .setMsg(msg)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                })
                .show();
    }

    /**
     * 显示一堆参数数据的javabean
     */
    private BleAcBatteryDataBean getDadaBean() {
        // Lazy creation means a refresh adds to the values already parsed instead of starting from
        // an empty bean.
        if (bleAcBatteryDataBean == null) {
            bleAcBatteryDataBean = new BleAcBatteryDataBean();
        }
        return bleAcBatteryDataBean;
    }

    @Override
    public void setListener() {
        //下拉刷新
        mViewBinding.exportRefresh.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once. readData shows its own progress
            // dialog instead.
            mViewBinding.exportRefresh.setRefreshing(false);
            readData();
        });

        //电池唤醒--开关
        mViewBinding.layoutBatterySet.swBatteryWakeUp.setOnCheckedChangeListener((button, isChecked) -> {
            if (!button.isPressed()) {
                return;
            }
            showProgress();
            // Appends "0001" when the switch is on and "0000" when it is off. The reply is handled
            // in the STORE_WRITE_BATTERY_WAKE_UP case.
            SendManager.getInstance().write(this, "STORE_WRITE_BATTERY_WAKE_UP", BleAcAs1Param.AC_SET_BATTERY_WAKE_UP + (isChecked ? "0001" : "0000"));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind3Click);
    }

    /**
     * 读取数据
     */
    private void readData() {
        showProgress();
        // Starts the read chain. Each step of the chain is sent from receive once the previous
        // reply comes back.
        SendManager.getInstance().read(this, "AC_GET_Battery_protocol_KEY", "0103363B0001");//获取是否显示高压电池唤醒开关
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind3Click(View view) {
        saveData();
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply ends whichever chain is running with no message. A timeout ends it
            // with a toast. In both cases the later requests are never sent.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            switch (bean.getFunKey()) {
                case "AC_GET_Battery_protocol_KEY"://获取是否显示高压电池唤醒开关
                    // Takes the four characters at positions 6 to 9 of the reply, one 16-bit
                    // field. unit16TO10_int turns it into a decimal string, and
                    // ConstantsData.isWithWakeUpBattery uses that string to decide whether the
                    // wake-up row appears.
                    String EKDBatteryProtocol = bean.getData().substring(6, 10);
                    final String batteryProtocol = LocalUtils.unit16TO10_int(EKDBatteryProtocol);
                    final boolean isWithWakeUpBattery = ConstantsData.isWithWakeUpBattery(batteryProtocol);
                    mViewBinding.layoutBatterySet.layoutBatteryWakeup.setVisibility(isWithWakeUpBattery ? View.VISIBLE : View.GONE);
                    mViewBinding.layoutBatterySet.layoutBatteryWakeup.setParentLayoutAble(mViewBinding.layoutBatterySet.layoutBatteryWakeup, true);
                    // The wake-up state is read only when the row is shown. Both branches then
                    // continue with the same AC_BATTERY_TYPE1_EXPERT read.
                    if (isWithWakeUpBattery) {
                        SendManager.getInstance().read(this, "STORE_READ_BATTERY_WAKE_UP", BleAcAs1Param.AC_GET_BATTERY_WAKE_UP);
                    } else {
                        SendManager.getInstance().read(this, "AC_BATTERY_TYPE1_EXPERT", "0103334A000B");
                    }
                    break;
                case "STORE_READ_BATTERY_WAKE_UP": {
                    final String resultStatus = bean.getData().substring(6, 10);
                    // The field is read as hex and only the value 1 checks the switch. For
                    // example, "0001" gives true, while "0000" or "0002" gives false.
                    final boolean batteryWakeUpChecked = (Integer.parseInt(resultStatus, 16) == 1 ? true : false);
                    mViewBinding.layoutBatterySet.swBatteryWakeUp.setChecked(batteryWakeUpChecked);
                    SendManager.getInstance().read(this, "AC_BATTERY_TYPE1_EXPERT", "0103334A000B");
                }
                break;
                case "AC_BATTERY_TYPE1_EXPERT":
                    // The first block fills only part of the bean. The screen is not refreshed
                    // until the second block has also been parsed.
                    getDadaBean().parseBatteryData1(bean.getData());
                    SendManager.getInstance().read(this, "AC_BATTERY_TYPE2", "010333710004");
                    break;

                case "AC_BATTERY_TYPE2":
                    getDadaBean().parseBatteryData2(bean.getData());
                    // The fields are shown after the second block arrives. They are refreshed
                    // again after the SOC reply, so the retention field appears last.
                    refreshData(getDadaBean());
                    SendManager.getInstance().read(this, "UDP_AC_BATTERY_SOC", "010333770001");
                    break;

                case "UDP_AC_BATTERY_SOC":
                    getDadaBean().parseBatterySOCData(bean.getData());
                    refreshData(getDadaBean());
                    // The read chain ends here, so the progress dialog from readData is hidden
                    // only after every step has succeeded.
                    hideProgress();
                    break;

                case "AC_SET_BAT_CHARGE_DIS_CUEELIMIT":
                    // Write chain: charge and discharge limits, then discharge depth, then the
                    // upper and lower SOC, then optionally retention. Each case sends the next
                    // value stored by saveData.
                    setData("AC_SET_BAT_DISDEPTH", "01103350000102", dischargeDepthData);
                    break;
                case "AC_SET_BAT_DISDEPTH":
                    // The upper and lower values are sent together in one write, with the upper
                    // value first.
                    setData("AC_SET_ACC_BatSetSOC_H_L", "01103373000204", batchgCapacityHData + batchgCapacityLData);
                    break;
                case "AC_SET_ACC_BatSetSOC_H_L":
                    // The customer check decides whether the chain ends here or sends one more
                    // write.
                    if (isWithBatterySocRetention()) {
                        setData("UDP_AC_SET_BATTERY_SOC", "01103377000102", batterySocRetentionData);
                    } else {
                        hideProgress();
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                    break;
                case "UDP_AC_SET_BATTERY_SOC":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                case "STORE_WRITE_BATTERY_WAKE_UP":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 刷新
     *
     * @param bean
     */
    private void refreshData(BleAcBatteryDataBean bean) {
        // The four fields set first (capacity, float voltage, low-voltage error, minimum discharge
        // voltage) are only shown here. saveData never reads them back.
        if (bean == null) {
            return;
        }

        mViewBinding.layoutBatterySet.etBattery.setText(bean.getBatCapcity());
        mViewBinding.layoutBatterySet.etFloatVoltage.setText(bean.getBatFloatVolt());
        mViewBinding.layoutBatterySet.etBatteryVoltageLowError.setText(bean.getBatProtLow());
        mViewBinding.layoutBatterySet.etDischargeMinimumVoltage.setText(bean.getBatLowVolt());
        mViewBinding.layoutBatterySet.etChargeCurr.setText(bean.getBatChgCurrLimit());
        mViewBinding.layoutBatterySet.etDischargeCurr.setText(bean.getBatDisCurrLimit());
        mViewBinding.layoutBatterySet.etDischargeDepth.setText(bean.getBatDisDepth());
        mViewBinding.layoutBatterySet.etBatchgCapacityH.setText(bean.getACC_BatSetSOC_H());
        mViewBinding.layoutBatterySet.etBatchgCapacityL.setText(bean.getACC_BatSetSOC_L());
        // The retention field is filled from getPVChargePercent. That is the value saveData writes
        // back with UDP_AC_SET_BATTERY_SOC.
        mViewBinding.layoutBatterySet.etBatterySocRetention.setText(bean.getPVChargePercent());
    }

    /**
     * 保存
     */
    private void saveData() {
        try {
            String chargeCurr = mViewBinding.layoutBatterySet.etChargeCurr.getText().toString().trim();
            String dischargeCurr = mViewBinding.layoutBatterySet.etDischargeCurr.getText().toString().trim();
            String dischargeDepth = mViewBinding.layoutBatterySet.etDischargeDepth.getText().toString().trim();
            String batchgCapacityH = mViewBinding.layoutBatterySet.etBatchgCapacityH.getText().toString().trim();
            String batchgCapacityL = mViewBinding.layoutBatterySet.etBatchgCapacityL.getText().toString().trim();
            String batterySocRetention = mViewBinding.layoutBatterySet.etBatterySocRetention.getText().toString().trim();

            // The retention text is not part of this check. If retention is enabled and the field
            // is empty, parseDouble throws, and the catch at the end shows a data error toast.
            if (Utils.isIllegalParam(mContext, chargeCurr, mViewBinding.layoutBatterySet.tvExpertCharge)
                    || Utils.isIllegalParam(mContext, dischargeCurr, mViewBinding.layoutBatterySet.tvExpertDischarge)
                    || Utils.isIllegalParam(mContext, dischargeDepth, mViewBinding.layoutBatterySet.tvDischargeDepth)
                    || Utils.isIllegalParam(mContext, batchgCapacityH, mViewBinding.layoutBatterySet.tvBatchgCapacityH)
                    || Utils.isIllegalParam(mContext, batchgCapacityL, mViewBinding.layoutBatterySet.tvBatchgCapacityL)) {
                return;
            }

            // The allowed ranges are: currents 5 to 60, discharge depth 10 to 80, upper SOC 50 to
            // 100, lower SOC 10 to 80. Both ends of each range are allowed.
            if (Double.parseDouble(chargeCurr) > 60 || Double.parseDouble(chargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvExpertCharge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeCurr) > 60 || Double.parseDouble(dischargeCurr) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvExpertDischarge.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(dischargeDepth) > 80 || Double.parseDouble(dischargeDepth) < 10) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvDischargeDepth.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityH) > 100 || Double.parseDouble(batchgCapacityH) < 50) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatchgCapacityH.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            if (Double.parseDouble(batchgCapacityL) > 80 || Double.parseDouble(batchgCapacityL) < 10) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatchgCapacityL.getText().toString() + getString(R.string.local_out_of_range));
                return;
            }
            // The values must be ordered with a gap of at least 5. For example, upper 95, lower 30
            // and depth 20 pass (95−30=65, 30−20=10). Lower 22 with depth 20 fails, because 2 < 5.
            if ((Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL)) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatchgCapacityH.getText().toString() + " >= " + mViewBinding.layoutBatterySet.tvBatchgCapacityL.getText().toString() + "+5");
                return;
            }
            if ((Double.parseDouble(batchgCapacityL) - Double.parseDouble(dischargeDepth)) < 5) {
                ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatchgCapacityL.getText().toString() + " >= " + mViewBinding.layoutBatterySet.tvDischargeDepth.getText().toString() + "+5");
                return;
            }


            if (isWithBatterySocRetention()) {
                // Retention must be from 80 to 100 and lie strictly between the lower and upper
                // SOC. For example, upper 95, retention 90 and lower 30 pass, but upper 90 with
                // retention 90 fails.
                if (Double.parseDouble(batterySocRetention) > 100 || Double.parseDouble(batterySocRetention) < 80) {
                    ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatterySocRetention.getText().toString() + getString(R.string.local_out_of_range));
                    return;
                }
                if (Double.parseDouble(batchgCapacityH) <= Double.parseDouble(batterySocRetention)) {
                    ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatchgCapacityH.getText().toString() + " > " + mViewBinding.layoutBatterySet.tvBatterySocRetention.getText().toString());
                    return;
                }
                if (Double.parseDouble(batterySocRetention) <= Double.parseDouble(batchgCapacityL)) {
                    ToastUtils.showShort(mViewBinding.layoutBatterySet.tvBatterySocRetention.getText().toString() + " > " + mViewBinding.layoutBatterySet.tvBatchgCapacityL.getText().toString());
                    return;
                }
                // batterySocRetentionData is set only when retention is enabled. When it is
                // disabled, the write chain ends before the step that would read it.
                batterySocRetentionData = LocalUtils.tenTo16Add0AddRatio(batterySocRetention, 0);
            }

            chargeCurrData = LocalUtils.tenTo16Add0AddRatio(chargeCurr, 1);//保存数据格式：分辨率
            dischargeCurrData = LocalUtils.tenTo16Add0AddRatio(dischargeCurr, 1);
            // The value sent is 100 minus the entered depth, so an entry of 30 is encoded from 70.
            // parseInt throws on a decimal entry such as "30.5", which goes to the data error
            // toast.
            dischargeDepthData = LocalUtils.tenTo16Add0AddRatio(String.valueOf((100 - Integer.parseInt(dischargeDepth))), 0);
            batchgCapacityHData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityH, 0);
            // All values are encoded before the confirm dialog appears. Cancel sends nothing, and
            // confirm starts the write chain with the charge and discharge limits.
            batchgCapacityLData = LocalUtils.tenTo16Add0AddRatio(batchgCapacityL, 0);

            //弹窗确认
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, view -> {
                    })
                    .setPositiveButton(R.string.local_confirm, view ->
                            setData("AC_SET_BAT_CHARGE_DIS_CUEELIMIT", "01103353000204", chargeCurrData + dischargeCurrData))
                    .show();
        } catch (Exception e) {
            AppLog.e(e.toString());
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    /**
     * 设置数据
     *
     * @param CMD
     * @param Prefix
     * @param setDataString
     */
    public void setData(String CMD, String Prefix, String setDataString) {
        // Each step shows the progress dialog again. It is hidden only by the final success case,
        // an error or timeout reply, or an exception in receive.
        showProgress();
        SendManager.getInstance().write(this, CMD, Prefix + setDataString);
    }
}
