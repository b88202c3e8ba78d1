/*
 * Reads and edits a storage device's battery parameters, with one form for acid batteries and
 * another for all other types, by sending command lists through SendHelper. On start it sends the
 * battery-brand read. That reply sets the battery type in the view model, which picks whether the
 * acid or the lithium read commands follow, each together with the wake-up read. Each read reply
 * is parsed into the view model, whose LiveData refills the visible form, and text watchers push
 * edits back into the same view model. Saving validates, asks for confirmation and writes the view
 * model's command list, while the wake-up switch writes at once.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreBatterySetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IReceiveCallback, and SendHelper is built with this instance, so every reply, timeout
 * or error for the commands it sends arrives in receive.
 */
@ReceiveBinding
public class BleStoreBatterySetFragment extends BaseViewBindingFragment<FragmentBleStoreBatterySetLibBinding> implements
        IReceiveCallback {

    /**
     * Holds the battery type, the parsed and edited values, the validation and every command list,
     * so the form and the commands always read from the same state.
     */
    private BleStoreBatterySetViewModel mViewModel;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to this fragment, so the parsed values outlive view recreation while the fragment
        // itself stays alive.
        mViewModel = new ViewModelProvider(this).get(BleStoreBatterySetViewModel.class);
        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so a double tap cannot call finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            // When checkData rejects the input, nothing is shown and nothing is written.
            if (!mViewModel.checkData(requireContext(), mViewBinding)) return;
            new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v1 -> {
                    }).setPositiveButton(R.string.local_confirm, v1 -> {
                        // The save list is built only when confirm is tapped, so it carries every
                        // edit made up to that moment.
                        saveData(mViewModel.getSaveCmdList());
                    }).show();
        });

        mViewBinding.layoutSet.swBatteryWakeUp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked from the LiveData observer also fires this listener; only a real touch
            // passes, so refreshing the form from device data never writes back.
            if (!buttonView.isPressed()) return;
            // The progress indicator opened here is closed in receive, once the write reply, an
            // error, a timeout or an exception comes back.
            showProgress();
            sendHelper.writeData(mViewModel.getWriteWakeUpCmd(isChecked));
        });

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_battery_params_set);

        // Watchers are installed before any reply can fill the fields, so values set by the
        // observer also flow into the view model through them.
        initData();
        readData();

        // Observed with the view lifecycle, so a recreated view is filled again and no update
        // reaches a destroyed view; a null value leaves the form untouched.
        mViewModel.batteryParamModelLiveData.observe(getViewLifecycleOwner(), batteryParamViewModel -> {
            if (batteryParamViewModel == null) return;
            BleStoreBatteryDataBean dataBean = batteryParamViewModel.dataBean;
            // The acid branch shows only the acid layout and fills its ten fields; each setText
            // also fires that field's watcher.
            if (batteryParamViewModel.isAcid()) {
                mViewBinding.layoutSet.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutSetAcid.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutSetAcid.etBatCapacityAcid.setText(dataBean.getBatCapcity());//电池容量
                mViewBinding.layoutSetAcid.etEqualizingImpulseVoltageAcid.setText(dataBean.getBatChargevoltage());//均充脉冲电压
                mViewBinding.layoutSetAcid.etFloatVoltageAcid.setText(dataBean.getBatFloatVolt());//浮充电压
                mViewBinding.layoutSetAcid.etOffGridDischargeCutoffVoltageAcid.setText(dataBean.getBatOffGridDisCutOffVolt());//离网放电截至电压
                mViewBinding.layoutSetAcid.etGridConnectedDischargeCutoffVoltageAcid.setText(dataBean.getBatOnGridDisCutOffVolt());//并网放电截至电压
                mViewBinding.layoutSetAcid.etChargingCurrentLimitAcid.setText(dataBean.getBatChgCurrLimit());//充电电流限制
                mViewBinding.layoutSetAcid.etDischargeCurrentLimitAcid.setText(dataBean.getBatDisCurrLimit());//放电电流限制
                mViewBinding.layoutSetAcid.etOverVoltageProtectionPointAcid.setText(dataBean.getBatProtHigh());//过压保护点
                mViewBinding.layoutSetAcid.etUnderVoltageProtectionPointAcid.setText(dataBean.getBatProtLow());//欠压保护点
                mViewBinding.layoutSetAcid.etBatteryUnderVoltageRecoveryPointAcid.setText(dataBean.getBatLowVolRecoery());//电池欠压恢复点
            } else {
                // The wake-up row shows only when the model reports the feature, and its state
                // comes from the last parsed wake-up reply.
                mViewBinding.layoutSet.layoutBatteryWakeup.setVisibility(batteryParamViewModel.isWithBatteryWakeup ? View.VISIBLE : View.GONE);
                mViewBinding.layoutSet.layoutBatteryWakeup.setParentLayoutAble(mViewBinding.layoutSet.layoutBatteryWakeup, true);
                mViewBinding.layoutSet.swBatteryWakeUp.setChecked(batteryParamViewModel.batteryWakeUp);

                mViewBinding.layoutSet.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutSetAcid.getRoot().setVisibility(View.GONE);
                // The whole parameter group gets false, while the capacity row's flag comes from
                // canEditLithiumBatCapacity.
                mViewBinding.layoutSet.llParamGroup.setParentLayoutAble(mViewBinding.layoutSet.llParamGroup, false);
                mViewBinding.layoutSet.llBatteryCapacity.setParentLayoutAble(mViewBinding.layoutSet.llBatteryCapacity, mViewModel.canEditLithiumBatCapacity());
                mViewBinding.layoutSet.etBattery.setText(dataBean.getBatCapcity());//电池容量
                mViewBinding.layoutSet.etFloatVoltage.setText(dataBean.getBatFloatVolt());//浮充电压
                mViewBinding.layoutSet.etBatteryVoltageLowError.setText(dataBean.getBatProtLow());//电池欠压误差
                mViewBinding.layoutSet.etDischargeMinimumVoltage.setText(dataBean.getBatLowVolt());//放电最低电压
                mViewBinding.layoutSet.etChargeCurr.setText(dataBean.getBatChgCurrLimit());//充电电流最大
                mViewBinding.layoutSet.etDischargeCurr.setText(dataBean.getBatDisCurrLimit());//放电电流最大
                mViewBinding.layoutSet.etDischargeDepth.setText(dataBean.getBatDisDepth());//放电深度
                mViewBinding.layoutSet.etBatchgCapacityH.setText(dataBean.getACC_BatSetSOC_H());
                mViewBinding.layoutSet.etBatchgCapacityL.setText(dataBean.getACC_BatSetSOC_L());
                mViewBinding.layoutSet.etBatterySocRetention.setText(dataBean.getPVChargePercent());

                //范围提示
                mViewBinding.layoutSet.tvRangeBatchgCapacityL.setText(String.format("[%s-%s]", mViewModel.getDisChgOnGridMin(), mViewModel.getDisChgOnGridMax()));
                // Each hint is the model's min and max joined as "[min-max]", so a min of 10 and a
                // max of 100 shows "[10-100]".
                mViewBinding.layoutSet.tvRangeDischarge.setText(String.format("[%s-%s]", mViewModel.getDisChgOffGridMin(), mViewModel.getDisChgOffGridMax()));
                mViewBinding.layoutSet.tvRangeBatchgCapacityH.setText(String.format("[%s-%s]", mViewModel.getBatChgUpperMin(), mViewModel.getBatChgUpperMax()));
                mViewBinding.layoutSet.tvRangeBatterySocRetention.setText(String.format("[%s-%s]", mViewModel.getSocMin(), mViewModel.getSocMax()));
            }
        });

        // Both help icons live in the lithium layout and are made visible whatever the battery
        // type.
        mViewBinding.layoutSet.ivQuestionSocRetention.setVisibility(View.VISIBLE);
        mViewBinding.layoutSet.ivQuestionWakeUp.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSet.ivQuestionSocRetention, v -> {
            showTipDialog(getString(R.string.local_battery_soc_tip));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSet.ivQuestionWakeUp, v -> {
            showTipDialog(getString(R.string.local_battery_wake_up_tip));
        });
    }

    private void showTipDialog(String msg) {
        // An empty message returns early, so no dialog without a body is shown.
        if (TextUtils.isEmpty(msg)) return;
        new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_hint)
                .setMsg(msg)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                }).setPositiveButton(R.string.local_confirm, v -> {
                }).show();
    }


    private void initData() {
        // Capacity, discharge depth and the SOC fields are given 0, and the voltage and current
        // fields 1; the acid fields below follow the same split.
        mViewBinding.layoutSet.etBattery.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etFloatVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etChargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etDischargeCurr.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etBatteryVoltageLowError.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etDischargeMinimumVoltage.setPointNum(mContext, 1);
        mViewBinding.layoutSet.etBatchgCapacityH.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etBatchgCapacityL.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etDischargeDepth.setPointNum(mContext, 0);
        mViewBinding.layoutSet.etBatterySocRetention.setPointNum(mContext, 0);
        // Each lithium field forwards its trimmed text to the matching view model setter on every
        // change.
        addWatch(mViewBinding.layoutSet.etBattery, s -> {
            mViewModel.setBatCapcity(s);
        });
        addWatch(mViewBinding.layoutSet.etChargeCurr, s -> {
            mViewModel.setBatChgCurrLimit(s);
        });
        addWatch(mViewBinding.layoutSet.etDischargeCurr, s -> {
            mViewModel.setBatDisCurrLimit(s);
        });
        addWatch(mViewBinding.layoutSet.etDischargeDepth, s -> {
            mViewModel.setBatDisDepth(s);
        });
        addWatch(mViewBinding.layoutSet.etBatchgCapacityH, s -> {
            mViewModel.setACC_BatSetSOC_H(s);
        });
        addWatch(mViewBinding.layoutSet.etBatchgCapacityL, s -> {
            mViewModel.setACC_BatSetSOC_L(s);
        });
        addWatch(mViewBinding.layoutSet.etBatterySocRetention, s -> {
            mViewModel.setBatterySocRetention(s);
        });
        mViewBinding.layoutSetAcid.etBatCapacityAcid.setPointNum(mContext, 0);
        mViewBinding.layoutSetAcid.etEqualizingImpulseVoltageAcid.setPointNum(mContext, 1);
        mViewBinding.layoutSetAcid.etFloatVoltageAcid.setPointNum(mContext, 1);
        mViewBinding.layoutSetAcid.etOffGridDischargeCutoffVoltageAcid.setPointNum(mContext, 1);//离网放电截至电压
        mViewBinding.layoutSetAcid.etGridConnectedDischargeCutoffVoltageAcid.setPointNum(mContext, 1);//并网放电截至电压
        mViewBinding.layoutSetAcid.etChargingCurrentLimitAcid.setPointNum(mContext, 1);//充电电流限制
        mViewBinding.layoutSetAcid.etDischargeCurrentLimitAcid.setPointNum(mContext, 1);//放电电流限制
        mViewBinding.layoutSetAcid.etOverVoltageProtectionPointAcid.setPointNum(mContext, 1);//过压保护点
        mViewBinding.layoutSetAcid.etUnderVoltageProtectionPointAcid.setPointNum(mContext, 1);//欠压保护点
        mViewBinding.layoutSetAcid.etBatteryUnderVoltageRecoveryPointAcid.setPointNum(mContext, 1);// 电池欠压恢复点

        // Capacity and the two current limits share their setters with the lithium fields, and
        // only the visible layout is filled by the observer, so the values set there are the ones
        // the view model holds.
        addWatch(mViewBinding.layoutSetAcid.etBatCapacityAcid, s -> {//电池容量
            mViewModel.setBatCapcity(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etEqualizingImpulseVoltageAcid, s -> {//均充脉冲电压
            mViewModel.setBatChargevoltage(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etFloatVoltageAcid, s -> {//浮充电压
            mViewModel.setBatFloatVolt(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etOffGridDischargeCutoffVoltageAcid, s -> {//离网放电截至电压
            mViewModel.setBatOffGridDisCutOffVolt(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etGridConnectedDischargeCutoffVoltageAcid, s -> {//并网放电截至电压
            mViewModel.setBatOnGridDisCutOffVolt(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etChargingCurrentLimitAcid, s -> {//充电电流限制
            mViewModel.setBatChgCurrLimit(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etDischargeCurrentLimitAcid, s -> {//放电电流限制
            mViewModel.setBatDisCurrLimit(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etOverVoltageProtectionPointAcid, s -> {//过压保护点
            mViewModel.setBatProtHigh(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etUnderVoltageProtectionPointAcid, s -> {//欠压保护点
            mViewModel.setBatProtLow(s);
        });
        addWatch(mViewBinding.layoutSetAcid.etBatteryUnderVoltageRecoveryPointAcid, s -> {// 电池欠压恢复点
            mViewModel.setBatLowVolRecoery(s);
        });

        // Decided once during setup from the view model, before any read reply arrives, and never
        // changed by the observer.
        mViewBinding.layoutSet.layoutSocRetention.setVisibility(mViewModel.isWithBatterySocRetention() ? View.VISIBLE : View.GONE);
    }

    /**
     * A null callback adds no watcher, so that field's edits never reach the view model.
     */
    private void addWatch(EditText editText, ICallback<String> callback) {
        if (callback == null) return;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed before forwarding, so "  12 " reaches the view model as "12"; an empty
                // field forwards an empty string.
                callback.action(s.toString().trim());
            }
        });
    }

    @Override
    public void setListener() {
        // The swipe spinner is stopped at once, and the progress indicator from readData shows the
        // reload instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }


    // 读取数据
    private void readData() {
        // Only the brand read is sent here; the other reads are chained in receive once the
        // battery type is known.
        readData(mViewModel.getBatteryBrandCmdList());
    }

    private void readData(List<SendDataBean> cmdList) {
        // An empty list returns before showProgress, so no indicator is left open with no reply to
        // close it.
        if (cmdList.isEmpty()) return;
        showProgress();
        sendHelper.readData(cmdList);
    }

    //保存
    private void saveData(List<SendDataBean> cmdList) {
        // Same guard as readData: an empty save list writes nothing and opens no indicator.
        if (cmdList.isEmpty()) return;
        showProgress();
        sendHelper.writeData(cmdList);
    }

    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            // An error reply only closes the indicator, with no message shown.
            if (receiveBean.isErrorCode()) {
                hideProgress();
                return;
            }

            // A timeout shows a toast and closes the indicator; neither branch sends a retry.
            if (receiveBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveBean.isRead()) {
                // The callback's argument decides the outcome: null closes the indicator without
                // parsing, any other value sends the reply to the branch whose key equals its
                // function key.
                sendHelper.receiveRead(receiveBean, isHasNext -> {
                    if (isHasNext == null) {
                        hideProgress();
                        return;
                    }
                    if ("01038F0D0010".equals(receiveBean.getFunKey())) {
                        mViewModel.parseDv(receiveBean.getData());
                    } else if ("STORE_GET_BatteryBrand_KEY".equals(receiveBean.getFunKey())) {
                        // Characters 6 to 9 of the reply are read as a base-16 number, so "000A"
                        // there sets type 10; a shorter reply or a non-hex value throws and lands
                        // in the catch below.
                        mViewModel.setBatType(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));

                        List<SendDataBean> sendDataBeans = new ArrayList<>();
                        // isAcid is checked after setBatType, so the follow-up list matches the
                        // type just received.
                        if (mViewModel.isAcid()) {
                            sendDataBeans.addAll(mViewModel.getAcidCmdList());
                        } else {
                            sendDataBeans.addAll(mViewModel.getLithiumCmdList());
                        }
                        // The wake-up read is added for both battery types, behind that type's own
                        // reads.
                        sendDataBeans.addAll(mViewModel.getReadWakeUpCmd());
                        // Sent with exReadData while the indicator from the brand read stays open.
                        sendHelper.exReadData(sendDataBeans);

                    }
                    // 更新数据
                    else if ("STORE_BATTERY_TYPE1_EXPERT".equals(receiveBean.getFunKey())) {
                        // The remaining branches each hand the raw reply to one parse method,
                        // which updates the view model and, through its LiveData, the form.
                        mViewModel.parseBatteryData1(receiveBean.getData());
                    } else if ("STORE_BATTERY_TYPE2".equals(receiveBean.getFunKey())) {
                        mViewModel.parseBatteryData2(receiveBean.getData());
                    } else if ("010332710001".equals(receiveBean.getFunKey())) {
                        mViewModel.parseBatteryData3(receiveBean.getData());
                    } else if (BleStoreParam.STORE_READ_ACID_INFO_1.equals(receiveBean.getFunKey())) {
                        mViewModel.parseH1AcidData1(receiveBean.getData());
                    } else if (BleStoreParam.STORE_READ_ACID_INFO_2.equals(receiveBean.getFunKey())) {
                        mViewModel.parseH1AcidData2(receiveBean.getData());
                    } else if (BleStoreParam.STORE_READ_ACID_INFO_3.equals(receiveBean.getFunKey())) {
                        mViewModel.parseH1AcidData3(receiveBean.getData());
                    } else if ("STORE_READ_BATTERY_WAKE_UP".equals(receiveBean.getFunKey())) {
                        mViewModel.parseBatteryWakeUpData(receiveBean.getData());
                    }
                });
            } else {
                // Any reply that is not a read is treated as a write reply; the success toast and
                // hiding the indicator happen only through receiveWrite's callback.
                sendHelper.receiveWrite(receiveBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception, such as a failed parse, is only logged and the indicator is closed,
            // so the screen stays usable.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
