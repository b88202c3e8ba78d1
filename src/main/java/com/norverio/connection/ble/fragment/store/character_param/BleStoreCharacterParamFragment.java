/*
 * Shows an inverter's characteristic parameters in editable fields and on-screen rows, reads them
 * from the device, and writes edited values back after the user confirms. initView wires the title
 * bar and feature rows, observes two beans exposed by the view model, shows or hides rows from the
 * view model's device flags, and ends by issuing the first read. Text watchers push every edit
 * into the view model, and the save action turns the view model's state into a write command list
 * sent through sendHelper. Device replies arrive in receive(), which routes each read result by
 * function key to a view model setter and ends write replies with a success toast.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.PVInputModeBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreCharacteParamLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * sendHelper is built with this fragment, and replies to the commands it sends are handled by
 * receive(), which this class provides as an IReceiveCallback.
 */
@ReceiveBinding
public class BleStoreCharacterParamFragment extends BaseViewBindingFragment<FragmentBleStoreCharacteParamLibBinding> implements IReceiveCallback {

    /**
     * Holds the parsed parameter values and device-type flags, and builds every read, write and
     * mutation command list that this fragment sends.
     */
    private BleStoreCharacterParamViewModel mViewModel;
    /**
     * Every read and write in this screen goes through this helper, which also decodes replies
     * inside receive() via receiveRead and receiveWrite.
     */
    private SendHelper sendHelper;
    /**
     * Lists the switch, time and value rows of the three mutation protection groups; its items are
     * validated before a save when that list is visible.
     */
    private InfoAdapter infoAdapter;

    @Override
    public void initView(Bundle bundle) {
        // init() must run before the flag checks below, because withMutation, withPvInputMode,
        // isStoreH2High and the others are read straight after it to decide row visibility.
        mViewModel = new ViewModelProvider(this).get(BleStoreCharacterParamViewModel.class);
        mViewModel.init();

        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_characteristic_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Saving goes through a confirmation dialog; cancelling does nothing, and only the
        // positive button builds and sends write commands.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
            goodAlertDialog.builder().setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, view -> {
                    })
                    .setPositiveButton(R.string.local_confirm, view -> {
                        // Validation runs only under the same condition that makes the mutation
                        // list visible. The first item whose checkData() fails ends the handler,
                        // so no part of the save is sent.
                        if(mViewModel.withMutation() && mViewModel.isGfciEnable() && infoAdapter != null){
                            List<InfoItem> data = infoAdapter.getData();
                            for (InfoItem infoItem : data) {
                                if(!infoItem.checkData()){
                                    return;
                                }
                            }
                        }
                        // The view model builds the write commands from its own state and the
                        // current binding; an empty list makes saveData return without showing
                        // progress.
                        saveData(mViewModel.getSaveCmdList(requireContext(), mViewBinding));
                    }).show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeatureSet.llFunctionKey, v -> {
            // The function-key screen is opened for a result; only a result code of -1, the value
            // of Activity.RESULT_OK, triggers a fresh read of the feature parameters, and any
            // other result leaves the shown values untouched.
            Intent intent = BleStoreDeviceSetActivity.createIntent(requireActivity(), "10001");
            ActResultRequest request = new ActResultRequest(requireActivity());
            request.startForResult(intent, (resultCode, data) -> {
                if (-1 == resultCode) {
                    List<SendDataBean> list = mViewModel.getFeatureParamCmdList();
                    // An empty feature command list skips both the progress dialog and the read.
                    if (!list.isEmpty()) {
                        showProgress();
                        sendHelper.readData(list);
                    }
                }
            });
        });
        // This screen is opened without a result callback, so returning from it causes no re-read
        // here.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeatureSet.llSafetyCurveOfInverter, v ->
                BleStoreDeviceSetActivity.launch(requireActivity(), "10002"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeatureSet.llOvervoltageCurve, v -> {
            BLeStoreUsOvervoltageCurveActivity.launch(requireContext());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFeatureSet.llOverFreqUnderFreq, v -> {
            BleStoreUsOverFreqUnderFreqActivity.launch(requireContext());
        });

        // The pull-to-refresh spinner is cleared at once, and readData shows its own progress
        // dialog while the read runs.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        infoAdapter = new InfoAdapter();
        mViewBinding.layoutFeatureSet.rvContent.setAdapter(infoAdapter);
        mViewBinding.layoutFeatureSet.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        mViewBinding.layoutFeatureSet.rvContent.addItemDecoration(decoration);
        // Fills every field and its allowed range from the latest bean, tied to the view
        // lifecycle. The PV mode code is shown as text from the H2 high-voltage table or the R6
        // table, chosen by isStoreH2High.
        mViewModel.bleStoreCharacterParamBeanLiveData.observe(getViewLifecycleOwner(), bean -> {
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etDcComponent, bean.getDCIMax());
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etLocalMaximumLeakageCurrent, bean.getGFCIMax());
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etReconnect, bean.getReConnTime());
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etClearWrong, bean.getErrClrTime());
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etSellPowerMax, bean.getSellPowerMax());

            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvDcComponentRange, bean.getDCIMaxMin(), bean.getDCIMaxMax());
            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvMaximumLeakageCurrentRange, bean.getGFCIMaxMin(), bean.getGFCIMaxMax());
            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvReconnectRange, bean.getReConnTimeMin(), bean.getReConnTimeMax());
            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvClearWrongRange, bean.getErrClrTimeMin(), bean.getErrClrTimeMax());
            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvSellPowerMaxRange, bean.getSellPowerValueMin(), bean.getSellPowerValueMax());

            mViewBinding.layoutFeatureSet.tvPvMode.setText(mViewModel.isStoreH2High ?
                    LocalUtils.matchH2HighPvInputMode(mContext, bean.getpVInputMode()) :
                    LocalUtils.matchR6PVInputMode(mContext, bean.getpVInputMode()));

            // The mutation list is visible only when both withMutation and isGfciEnable hold, but
            // it is rebuilt below whenever withMutation holds, so it is already filled if GFCI
            // becomes enabled later.
            mViewBinding.layoutFeatureSet.rvContent.setVisibility(mViewModel.withMutation() && mViewModel.isGfciEnable() ? View.VISIBLE:View.GONE);
            if(mViewModel.withMutation()){
                List<InfoItem> infoItemList = new ArrayList<>();
                // Each group's switch calls refreshData when toggled. Time and value rows for a
                // group are added only while its switch is enabled; for example, group 1 enabled
                // and groups 2 and 3 disabled gives five rows: switch 1, time 1, value 1, switch
                // 2, switch 3.
                InfoItem item1MutationEnable = bean.mutationEnable1.toSwitchItem(aBoolean -> mViewModel.refreshData());
                infoItemList.add(item1MutationEnable);
                if(bean.mutationEnable1.isEnable()){
                    infoItemList.add(bean.protectTime1.toEditItem());
                    infoItemList.add(bean.protectValue1.toEditItem());
                }
                InfoItem item2MutationEnable = bean.mutationEnable2.toSwitchItem(aBoolean -> mViewModel.refreshData());
                infoItemList.add(item2MutationEnable);
                if(bean.mutationEnable2.isEnable()){
                    infoItemList.add(bean.protectTime2.toEditItem());
                    infoItemList.add(bean.protectValue2.toEditItem());
                }
                InfoItem item3MutationEnable = bean.mutationEnable3.toSwitchItem(aBoolean -> mViewModel.refreshData());
                infoItemList.add(item3MutationEnable);
                if(bean.mutationEnable3.isEnable()){
                    infoItemList.add(bean.protectTime3.toEditItem());
                    infoItemList.add(bean.protectValue3.toEditItem());
                }
                infoAdapter.setList(infoItemList);
            }
        });
        // The ISO limit row is shown only when the view model reports ISO restriction support; its
        // value and range come from the protection bean.
        mViewModel.bleStoreProtectionParamBeanLiveData.observe(this, bean -> {
            mViewBinding.layoutFeatureSet.llIosRestrictions.setVisibility(mViewModel.isWithIsoRestrictions() ? View.VISIBLE : View.GONE);
            LocalUtils.setValue(mViewBinding.layoutFeatureSet.etIosRestrictions, bean.getIsoLimitValue());
            LocalUtils.setValueRange(mViewBinding.layoutFeatureSet.tvIosRestrictionsRange, bean.getIsoLimitMin(), bean.getIsoLimitMax());
        });
        // The PV mode picker is wired only for devices that report PV input mode support;
        // otherwise the row keeps its layout visibility and has no click handler.
        if (mViewModel.withPvInputMode()) {
            mViewBinding.layoutFeatureSet.llPvMode.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutFeatureSet.tvPvMode, v -> {
                List<PVInputModeBean> pvInputModeBeans = new ArrayList<>();
                if (mViewModel.isStoreH2High) {
                    pvInputModeBeans.addAll(LocalUtils.getH2HighPvInputMode(mContext));
                } else {
                    pvInputModeBeans.addAll(LocalUtils.getR6PvInputMode(mContext));
                }
                // The preselected entry is the last one whose code matches the current mode; with
                // no bean yet or no match it stays at index 0. For example, if the third entry
                // matches, the picker opens on index 2.
                int selectedIndex = 0;
                if (mViewModel.bleStoreCharacterParamBeanLiveData.getValue() != null) {
                    for (int i = 0; i < pvInputModeBeans.size(); i++) {
                        if (pvInputModeBeans.get(i).getCode().equals(mViewModel.bleStoreCharacterParamBeanLiveData.getValue().getpVInputMode())) {
                            selectedIndex = i;
                        }
                    }
                }
                ViewUtils.showPvInputModePicker(mContext, pvInputModeBeans, selectedIndex, (index, item) -> {
                    // The choice is only stored in the view model; this handler sends nothing to
                    // the device.
                    mViewModel.setpVInputMode(item.getCode());
                }).show();
            });
        }
        if (mViewModel.withMaxDciVla()) {
            mViewBinding.layoutFeatureSet.layoutMaxDciVla.setVisibility(View.VISIBLE);
        }
        if (mViewModel.withMaxGfci()) {
            mViewBinding.layoutFeatureSet.layoutMaxGfci.setVisibility(View.VISIBLE);
        }
        // H2 high-voltage devices never show the clear-fault row, whatever the other flags say.
        if (mViewModel.isStoreH2High) {
            //混合机无 清除故障选项
            mViewBinding.layoutFeatureSet.llClearErr.setVisibility(View.GONE);
        }
        // US high-voltage storage devices are the only ones that get the over/under frequency,
        // overvoltage curve and sell-power rows.
        if (mViewModel.isStoreH2HighUs) {
            mViewBinding.layoutFeatureSet.llOverFreqUnderFreq.setVisibility(View.VISIBLE);
            mViewBinding.layoutFeatureSet.llOvervoltageCurve.setVisibility(View.VISIBLE);
            mViewBinding.layoutFeatureSet.llSellPowerMax.setVisibility(View.VISIBLE);
        }
        if (!mViewModel.isStoreH2HighUs) {
            //仅罗马尼亚 并网时间
            mViewBinding.layoutFeatureSet.tvReconnectionTime.setText(R.string.local_start_up_time);
            // The device's safety type decides whether the error connect time row is shown; only
            // Romanian safety types show it.
            boolean romaniaSafetyType = SafeTypeUtil.isRomaniaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
            mViewBinding.layoutFeatureSet.llErrorConnectTime.setVisibility(romaniaSafetyType ? View.VISIBLE : View.GONE);
        }
        //美国 并网功率限制 文字变更为 逆变器并网功率限制
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            // Only the label changes here; the field and its setter stay the same.
            mViewBinding.layoutFeatureSet.tvSellPowerMax.setText(R.string.local_inverter_grid_power_limit);
        }

        // The safety curve row is the inverse of withParamSetting: hidden when that flag is true,
        // shown otherwise.
        mViewBinding.layoutFeatureSet.llSafetyCurveOfInverter.setVisibility(mViewModel.withParamSetting() ? View.GONE : View.VISIBLE);
        mViewBinding.layoutFeatureSet.llReconnectTime.setVisibility(mViewModel.withReconnectTime() ? View.VISIBLE : View.GONE);
        // Watchers are attached after all observers and visibility rules are set, and the first
        // read is sent last so its replies find a fully prepared screen.
        initEditView();
        readData();
    }

    private void initEditView() {
        // Each watcher ignores the before and during hooks and passes the trimmed text to the
        // matching view model setter with false, whereas the read path passes true for device
        // values.
        mViewBinding.layoutFeatureSet.etDcComponent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setDCIMax(s.toString().trim(), false);
            }
        });
        mViewBinding.layoutFeatureSet.etLocalMaximumLeakageCurrent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setGFCIMax(s.toString().trim(), false);
            }
        });
        mViewBinding.layoutFeatureSet.etReconnect.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setReConnTime(s.toString().trim(), false);
            }
        });
        mViewBinding.layoutFeatureSet.etClearWrong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setErrClrTime(s.toString().trim(), false);
            }
        });
        mViewBinding.layoutFeatureSet.etSellPowerMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setSellPowerMax(s.toString().trim(), false);
            }
        });
        // MyTextWatcher only needs the after-change hook; the ISO setter takes the trimmed text
        // and no second argument.
        mViewBinding.layoutFeatureSet.etIosRestrictions.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                mViewModel.setIsoLimitValue(s.toString().trim());
            }
        });
    }

    /**
     * Sends the read list built by the view model; an empty list shows no progress and sends
     * nothing.
     */
    private void readData() {
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList();
        if (!readCmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(readCmdList);
        }
    }

    /**
     * Sends the write list built by the view model; when it is empty no progress is shown and
     * nothing is sent.
     */
    private void saveData(List<SendDataBean> writeCmdList) {
        if (writeCmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(writeCmdList);
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        // Checks run in a fixed order: error code, then timeout, then read replies, and anything
        // left is treated as a write reply.
        try {
            //根据状态结果处理
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            //超时
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            // receiveRead hands the decoded result to the callback; a null result hides the
            // progress dialog, while a non-null one is routed by function key to a view model
            // setter.
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, s -> {
                    if (s != null) {
                        // The ISO limit key is handled for every device type, before the H2
                        // branches below.
                        if (BleStoreParam.STORE_GET_ISO_LIMIT.equals(bean.getFunKey())) {
                            mViewModel.setIsoLimit(bean.getData());
                        }
                        if (mViewModel.isStoreH2) {
                            if (mViewModel.isStoreH2High) {
                                // Register values are read from characters 6 to 9 as four hex
                                // digits. For example, "0096" is 150, which times 20 gives 3000
                                // ms, and integer division by 1000 gives 3 s; values under 1000 ms
                                // become 0 s.
                                if ("STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY".equals(bean.getFunKey())) {
                                    if(mViewModel.isStoreH2High){
                                        //混合高压 最优值 需要乘以20
                                        int reConnTime = Integer.parseInt(bean.getData().substring(6, 10),16) * 20;
                                        //时间单位需要由毫秒转为秒
                                        mViewModel.setReConnTime(String.valueOf(reConnTime/1000), true);
                                    }else{
                                        mViewModel.setReConnTime(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)), true);
                                    }
                                } else if ("STORE_H2_GET_PVInputMode_KEY".equals(bean.getFunKey())) {
                                    mViewModel.setpVInputMode(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
                                } else if ("STORE_H2_HIGH_GET_MaxDciVla_KEY".equals(bean.getFunKey())) {
                                    mViewModel.setDCIMax(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)), true);
                                } else if ("STORE_H2_HIGH_GET_MaxGfci_KEY".equals(bean.getFunKey())) {
                                    mViewModel.setGFCIMax(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)), true);
                                } else if (BleStoreParam.STORE_US_GET_GRID_SELL_POWER_MAX.equals(bean.getFunKey())) {
                                    // The raw value is divided by 10 and stored as a decimal
                                    // string; for example, hex "04D2" is 1234, which becomes
                                    // "123.4".
                                    mViewModel.setSellPowerMax(Integer.parseInt(bean.getData().substring(6, 10), 16) / 10.0f + "", true);
                                } else if ("STORE_FEATUREPARAM".equals(bean.getFunKey())) {
                                    //解析功能屏蔽数据
                                    mViewModel.setFunMask(bean.getData().substring(6, 10));
                                    //请求 突变 保护信息
                                    if (mViewModel.withMutation()) {
                                        List<SendDataBean> mutationReadList = mViewModel.getMutationReadCmdList();
                                        sendHelper.exReadData(mutationReadList);
                                        return;
                                    }
                                } else if (BleStoreParam.GET_GFCI_MUTATION_INFO.equals(bean.getFunKey())) {
                                    //解析 突变 保护信息
                                    mViewModel.parseMutation(bean.getData().substring(6));
                                    return;
                                }
                            } else {
                                // Low-voltage H2 devices handle three keys; any other key falls
                                // through the switch and changes nothing.
                                switch (bean.getFunKey()) {
                                    case "STORE_FEATURE_POWER":
                                        // The whole reply string is passed on, so this block's
                                        // layout is parsed by the view model rather than by fixed
                                        // substrings here.
                                        mViewModel.setH2CharacterParam(bean.getData());
                                        break;
                                    case "STORE_H2_GET_ReConnTime_KEY":
                                        mViewModel.setReConnTime(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)), true);
                                        break;
                                    case "STORE_H2_GET_PVInputMode_KEY":
                                        mViewModel.setpVInputMode(LocalUtils.unit16TO10_int(bean.getData().substring(6, 10)));
                                        break;
                                }
                            }
                        } else {
                            // Devices other than H2 handle only the power feature block here; any
                            // other key is ignored.
                            switch (bean.getFunKey()) {
                                case "STORE_FEATURE_POWER":
                                    mViewModel.setCharacterParam(bean.getData());
                                    break;
                            }
                        }
                    } else {
                        hideProgress();
                    }
                });
                // Returning here keeps read replies away from receiveWrite below.
                return;
            }
            // Write replies end with the progress dialog hidden and a success toast once
            // receiveWrite invokes this callback.
            sendHelper.receiveWrite(bean, () -> {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            });
        } catch (Exception e) {
            // Any exception while handling a reply, such as a short data string or non-hex digits,
            // is logged and the progress dialog is hidden so it does not stay on screen.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
