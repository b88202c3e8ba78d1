/*
 * Shows and edits the connected device's reactive power settings over Bluetooth. On start it asks
 * the view model for read commands and sends them through SendHelper. Each read reply is routed by
 * its function key to the matching parseData method, and the view model then publishes a model
 * whose observer rebuilds five groups of rows. Each group's first row holds a switch or
 * single-select plus a save action. That action validates only that group's rows and writes the
 * view model's command list for that group. A successful write ends in either a toast or a reboot
 * prompt, chosen by the device type code.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own IReceiveCallback, so the reply beans for every read and write it starts
 * arrive in receive(). One progress dialog is shared by reads and writes.
 */
@ReceiveBinding
public class BLeReactivePowerActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    /**
     * Created in initViews with this activity. It sends the read and write command lists and
     * unpacks replies in receiveRead and receiveWrite.
     */
    private SendHelper sendHelper;

    /**
     * Holds the model that every edit row changes in place. It also decides the region or
     * safety-type branches and builds the read and write command lists.
     */
    private BLeReactivePowerViewModel mViewModel;
    private InfoAdapter infoAdapter;
    /**
     * One list per group, kept as fields so a group's save action checks that group's current rows
     * when tapped. All five are cleared and refilled on every model emission, so an action never
     * sees rows from an older build.
     */
    private final List<InfoItem> list1 = new ArrayList<>();
    private final List<InfoItem> list2 = new ArrayList<>();
    private final List<InfoItem> list3 = new ArrayList<>();
    private final List<InfoItem> list4 = new ArrayList<>();
    private final List<InfoItem> list5 = new ArrayList<>();

    /**
     * Carries no extras, so everything shown is read from the device after the screen opens.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeReactivePowerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must exist before readData runs at the end of this method, because readData sends
        // through it.
        sendHelper = new SendHelper(this);

        mViewModel = new ViewModelProvider(this).get(BLeReactivePowerViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_reactive_power_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Single debouncing keeps a quick double tap on back from running finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Rebuilds the whole list on each emission instead of patching rows. Edit callbacks assign
        // straight into mViewModel.getReactivePowerModel() fields, and the switch and select
        // callbacks go through view model setters.
        mViewModel.reactivePowerModelLiveData.observe(this, reactivePowerModel -> {
            if (null == infoAdapter) {
                return;
            }
            List<InfoItem> items = new ArrayList<>();

            list1.clear();
            // For Germany, group 1 stays empty, so neither the reactive power switch nor a save
            // action for getCmdList1 appears.
            if (!mViewModel.isGermany()) {
                list1.add(InfoItem.switchItem(getString(R.string.local_reactive_power_control),
                        reactivePowerModel.isReactivePowerEnable(),
                        mViewModel::setReactivePowerEnable, () -> {
                            if (!checkData(list1)) {
                                return;
                            }
                            sendData(mViewModel.getCmdList1());
                        }));
                // The detail rows need both the switch on and a safety type other than 50549.
                // Austria gets four rows of its own, and every other region gets the four power
                // point and maximum reactive power rows. Both paths then end with the response
                // time constant row.
                if (!mViewModel.isSafeType50549() && reactivePowerModel.isReactivePowerEnable()) {
                    if (mViewModel.isAustria()) {
                        // Each editItem takes a label, the current value, a unit, a number, and
                        // min and max bounds as strings. For example, power output is bounded "0"
                        // to "20" in %Sn.
                        list1.add(InfoItem.editItem(getString(R.string.local_power_output),
                                reactivePowerModel.pOut, "%Sn", 1, "0", "20",
                                pOut -> mViewModel.getReactivePowerModel().pOut = pOut));
                        list1.add(InfoItem.editItem(getString(R.string.local_volt_reactive_power_delay_time),
                                reactivePowerModel.voltReactivePowerDelayTime, "s", 2, "0", "60",
                                voltReactivePowerDelayTime -> mViewModel.getReactivePowerModel().voltReactivePowerDelayTime = voltReactivePowerDelayTime));
                        // The two Austria factor rows share the bounds "0.4" to "1", which is
                        // narrower than the "0" to "1" used by the group 5 power factor nodes.
                        list1.add(InfoItem.editItem(getString(R.string.local_min_perceptual_factor),
                                reactivePowerModel.minPerceptualFactor, "", 3, "0.4", "1",
                                minPerceptualFactor -> mViewModel.getReactivePowerModel().minPerceptualFactor = minPerceptualFactor));
                        list1.add(InfoItem.editItem(getString(R.string.local_min_capacitive_factor),
                                reactivePowerModel.minCapacitiveFactor, "", 3, "0.4", "1",
                                minCapacitiveFactor -> mViewModel.getReactivePowerModel().minCapacitiveFactor = minCapacitiveFactor));
                    } else {
                        list1.add(InfoItem.editItem(getString(R.string.local_enable_power_point),
                                reactivePowerModel.enablePowerPoint, "%Sn", 1, "0", "100",
                                enablePowerPoint -> mViewModel.getReactivePowerModel().enablePowerPoint = enablePowerPoint));
                        list1.add(InfoItem.editItem(getString(R.string.local_turn_off_power_point),
                                reactivePowerModel.turnOffPowerPoint, "%Sn", 1, "0", "100",
                                turnOffPowerPoint -> mViewModel.getReactivePowerModel().turnOffPowerPoint = turnOffPowerPoint));
                        list1.add(InfoItem.editItem(getString(R.string.local_max_inductive_reactive_power),
                                reactivePowerModel.maxInductiveReactivePower, "%Sn", 1, "0", "100",
                                maxInductiveReactivePower -> mViewModel.getReactivePowerModel().maxInductiveReactivePower = maxInductiveReactivePower));
                        list1.add(InfoItem.editItem(getString(R.string.local_max_capacitive_reactive_power),
                                reactivePowerModel.maxCapacitiveReactivePower, "%Sn", 1, "0", "100",
                                maxCapacitiveReactivePower -> mViewModel.getReactivePowerModel().maxCapacitiveReactivePower = maxCapacitiveReactivePower));
                    }
                    list1.add(InfoItem.editItem(getString(R.string.local_volt_reactive_resp_time_constant),
                            reactivePowerModel.voltReactiveRespTimeConstant, "s", 2, "0", "60",
                            voltReactiveRespTimeConstant -> mViewModel.getReactivePowerModel().voltReactiveRespTimeConstant = voltReactiveRespTimeConstant));
                }
            }
            items.addAll(list1);

            list2.clear();
            // The selector calls setMode with the chosen bean's value. The group 3 selector calls
            // the same setMode, so both groups change the mode through one setter.
            list2.add(InfoItem.singleSelectListItem(getString(R.string.local_capacitive_inductive_fixed_power_factor),
                    reactivePowerModel.getCosMode(), mViewModel.getCosModeList(this),
                    bean -> mViewModel.setMode(bean.getValue()), () -> {
                        if (!checkData(list2)) {
                            return;
                        }
                        sendData(mViewModel.getCmdList2());
                    }));
            // The three fixed power factor rows appear only while isCosModeEnable is true. When it
            // is false, saving checks and sends with only the selector row in list2.
            if (reactivePowerModel.isCosModeEnable()) {
                list2.add(InfoItem.editItem(getString(R.string.local_power_factor_setting),
                        reactivePowerModel.cosPowerFactorSetting, "", 3, "0.8", "1",
                        cosPowerFactorSetting -> mViewModel.getReactivePowerModel().cosPowerFactorSetting = cosPowerFactorSetting));
                list2.add(InfoItem.editItem(getString(R.string.local_fixed_factor_execution_dealy_time),
                        reactivePowerModel.cosDelayTime, "s", 2, "0", "60",
                        cosDelayTime -> mViewModel.getReactivePowerModel().cosDelayTime = cosDelayTime));
                list2.add(InfoItem.editItem(getString(R.string.local_fixed_factor_resp_time_constant),
                        reactivePowerModel.cosTauValue, "s", 2, "0", "60",
                        cosTauValue -> mViewModel.getReactivePowerModel().cosTauValue = cosTauValue));
            }
            items.addAll(list2);

            list3.clear();
            // Same shape as group 2, but the options come from getFixModeList, the detail rows
            // depend on isFixModeEnable, and saving sends getCmdList3.
            list3.add(InfoItem.singleSelectListItem(getString(R.string.local_capacitive_inductive_fixed_reactive_power),
                    reactivePowerModel.getFixMode(), mViewModel.getFixModeList(this),
                    bean -> mViewModel.setMode(bean.getValue()), () -> {
                        if (!checkData(list3)) {
                            return;
                        }
                        sendData(mViewModel.getCmdList3());
                    }));
            if (reactivePowerModel.isFixModeEnable()) {
                list3.add(InfoItem.editItem(getString(R.string.local_reactive_power_per_setting),
                        reactivePowerModel.fixSettingReactivePower, "%Sn", 1, "0", "100",
                        fixSettingReactivePower -> mViewModel.getReactivePowerModel().fixSettingReactivePower = fixSettingReactivePower));
                list3.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_power_time),
                        reactivePowerModel.fixDelayTime, "s", 2, "0", "60",
                        fixDelayTime -> mViewModel.getReactivePowerModel().fixDelayTime = fixDelayTime));
                list3.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_power_resp_time_constant),
                        reactivePowerModel.fixTauValue, "s", 2, "0", "60",
                        fixTauValue -> mViewModel.getReactivePowerModel().fixTauValue = fixTauValue));
            }
            items.addAll(list3);

            list4.clear();
            // The volt-reactive response switch controls ten detail rows: four voltage nodes, four
            // reactive power nodes, and two timing values.
            list4.add(InfoItem.switchItem(getString(R.string.local_volt_reactive_resp),
                    reactivePowerModel.isVoltReactiveRespEnable(),
                    mViewModel::setVoltReactiveRespEnable, () -> {
                        if (!checkData(list4)) {
                            return;
                        }
                        sendData(mViewModel.getCmdList4());
                    }));
            if (reactivePowerModel.isVoltReactiveRespEnable()) {
                // The node index is added as a plain digit after the translated label, which gives
                // labels like the change node label followed by "1".
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "1",
                        reactivePowerModel.voltNode1, "V", 1, "0", "300",
                        voltNode1 -> mViewModel.getReactivePowerModel().voltNode1 = voltNode1));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "2",
                        reactivePowerModel.voltNode2, "V", 1, "0", "300",
                        voltNode2 -> mViewModel.getReactivePowerModel().voltNode2 = voltNode2));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "3",
                        reactivePowerModel.voltNode3, "V", 1, "0", "300",
                        voltNode3 -> mViewModel.getReactivePowerModel().voltNode3 = voltNode3));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "4",
                        reactivePowerModel.voltNode4, "V", 1, "0", "300",
                        voltNode4 -> mViewModel.getReactivePowerModel().voltNode4 = voltNode4));

                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "1",
                        reactivePowerModel.reactivePowerNode1, "%PEMax", 1, "0", "100",
                        reactivePowerNode1 -> mViewModel.getReactivePowerModel().reactivePowerNode1 = reactivePowerNode1));
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "2",
                        reactivePowerModel.reactivePowerNode2, "%PEMax", 1, "0", "100",
                        reactivePowerNode2 -> mViewModel.getReactivePowerModel().reactivePowerNode2 = reactivePowerNode2));
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "3",
                        reactivePowerModel.reactivePowerNode3, "%PEMax", 1, "0", "100",
                        reactivePowerNode3 -> mViewModel.getReactivePowerModel().reactivePowerNode3 = reactivePowerNode3));
                // Unlike nodes 1 to 3, which are bounded "0" to "100", node 4 accepts "-100" to
                // "100" and passes an extra true flag to editItem.
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "4",
                        reactivePowerModel.reactivePowerNode4, "%PEMax", 1, "-100", "100", true,
                        reactivePowerNode4 -> mViewModel.getReactivePowerModel().reactivePowerNode4 = reactivePowerNode4));

                list4.add(InfoItem.editItem(getString(R.string.local_volt_reactive_exe_delay_time),
                        reactivePowerModel.quDelayTime, "s", 2, "0", "60",
                        quDelayTime -> mViewModel.getReactivePowerModel().quDelayTime = quDelayTime));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_reactive_resp_time_constant),
                        reactivePowerModel.quTauValue, "s", 2, "0", "60",
                        quTauValue -> mViewModel.getReactivePowerModel().quTauValue = quTauValue));
            }
            items.addAll(list4);

            list5.clear();
            // Power factor group: while the switch is on, it shows three factor nodes and three
            // power nodes. A seventh row is added only for Germany or safety type 50549.
            list5.add(InfoItem.switchItem(getString(R.string.local_power_factor),
                    reactivePowerModel.isPowerFactorEnable(), mViewModel::setPowerFactorEnable, () -> {
                        if (!checkData(list5)) {
                            return;
                        }
                        sendData(mViewModel.getCmdList5());
                    }));
            if (reactivePowerModel.isPowerFactorEnable()) {
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "1",
                        reactivePowerModel.pfNode1, "", 3, "0", "1",
                        pfNode1 -> mViewModel.getReactivePowerModel().pfNode1 = pfNode1));
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "2",
                        reactivePowerModel.pfNode2, "", 3, "0", "1",
                        pfNode2 -> mViewModel.getReactivePowerModel().pfNode2 = pfNode2));
                // pfNode3 is the only factor node with a range from "-1" to "1" and the extra true
                // flag. Nodes 1 and 2 stay within "0" to "1".
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "3",
                        reactivePowerModel.pfNode3, "", 3, "-1", "1", true,
                        pfNode3 -> mViewModel.getReactivePowerModel().pfNode3 = pfNode3));

                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "1",
                        reactivePowerModel.powerNode1, "%Sn", 1, "0", "100",
                        powerNode1 -> mViewModel.getReactivePowerModel().powerNode1 = powerNode1));
                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "2",
                        reactivePowerModel.powerNode2, "%Sn", 1, "0", "100",
                        powerNode2 -> mViewModel.getReactivePowerModel().powerNode2 = powerNode2));
                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "3",
                        reactivePowerModel.powerNode3, "%Sn", 1, "0", "100",
                        powerNode3 -> mViewModel.getReactivePowerModel().powerNode3 = powerNode3));

                if (mViewModel.isGermany() || mViewModel.isSafeType50549()) {
                    // This row is built by the model field's own toEditItem rather than by an
                    // inline editItem call, so its label, bounds and callback come from that
                    // field.
                    list5.add(reactivePowerModel.powerFactorRespTimeConstant.toEditItem());
                }
            }
            items.addAll(list5);

            // Replaces the adapter content with the groups joined in order 1 to 5. If group 1 is
            // empty, as it is for Germany, the list starts with the group 2 selector.
            infoAdapter.setList(items);
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops right away, and the progress dialog that readData shows is
            // the only busy indicator while the reads run.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    /**
     * Sends whatever read commands the view model builds. If the list is empty, no progress dialog
     * is shown and nothing is sent, so no reply has to hide it.
     */
    private void readData() {
        List<SendDataBean> cmdList = mViewModel.getReadCmd();
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(cmdList);
        }
    }

    /**
     * Stops at the first row whose checkData fails, so later rows are not checked. An empty list
     * returns true. For example, group 2 with cos mode on has four rows, and if row 2 fails, rows
     * 3 and 4 are skipped and nothing is written.
     */
    private boolean checkData(List<InfoItem> list) {
        for (InfoItem infoItem : list) {
            if (!infoItem.checkData()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Has the same empty-list guard as readData, so a group with no write commands never leaves
     * the progress dialog showing.
     */
    private void sendData(List<SendDataBean> cmdList) {
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.writeData(cmdList);
        }
    }

    /**
     * Checks run in a fixed order: error code, then timeout, then read reply. Anything else is
     * treated as a write reply.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // An error reply only hides the progress dialog. Unlike a timeout, it shows no toast.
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
                // A null readResult hides the progress dialog. Otherwise the reply's function key
                // picks one of eighteen parse methods, and a key that matches none is ignored.
                sendHelper.receiveRead(bean, readResult -> {
                    if (readResult == null) {
                        hideProgress();
                        return;
                    }
                    // Calling equals on the constant rather than on getFunKey means a null
                    // function key just falls through every branch without throwing.
                    if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1.equals(bean.getFunKey())) {
                        mViewModel.parseData1(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_2.equals(bean.getFunKey())) {
                        mViewModel.parseData2(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_3.equals(bean.getFunKey())) {
                        mViewModel.parseData3(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_4.equals(bean.getFunKey())) {
                        mViewModel.parseData4(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_5.equals(bean.getFunKey())) {
                        mViewModel.parseData5(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_6.equals(bean.getFunKey())) {
                        mViewModel.parseData6(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_7.equals(bean.getFunKey())) {
                        mViewModel.parseData7(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_8.equals(bean.getFunKey())) {
                        mViewModel.parseData8(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_9.equals(bean.getFunKey())) {
                        mViewModel.parseData9(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_10.equals(bean.getFunKey())) {
                        mViewModel.parseData10(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_11.equals(bean.getFunKey())) {
                        mViewModel.parseData11(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_12.equals(bean.getFunKey())) {
                        mViewModel.parseData12(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_13.equals(bean.getFunKey())) {
                        mViewModel.parseData13(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_14.equals(bean.getFunKey())) {
                        mViewModel.parseData14(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_15.equals(bean.getFunKey())) {
                        mViewModel.parseData15(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_16.equals(bean.getFunKey())) {
                        mViewModel.parseData16(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_17.equals(bean.getFunKey())) {
                        mViewModel.parseData17(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_18.equals(bean.getFunKey())) {
                        mViewModel.parseData18(bean.getData());
                    }
                });
                // Without this return, a read reply would also go through receiveWrite below.
                return;
            }
            // The callback passed here hides the progress dialog and then shows either the success
            // toast or the reboot prompt.
            sendHelper.receiveWrite(bean, () -> {
                hideProgress();
                showRebootDialog();
            });
        } catch (Exception e) {
            // Any exception while handling a reply hides the progress dialog and logs the error
            // through AppLog.d, so a bad reply cannot leave the dialog up.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showRebootDialog() {
        // If the device type code is one that isParamSettingsNotReboot accepts, a success toast is
        // shown and the reboot prompt is skipped.
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
            return;
        }
        // The dialog is built in a Runnable posted to mHandler rather than directly in the write
        // callback. It cannot be dismissed by touching outside it, and its cancel listener is
        // empty.
        mHandler.post(() -> {
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_set_success)
                    .setMsg(R.string.local_reboot_tip)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_confirm, v -> {
                        // Confirm writes a fixed command under the key "factoryReset" through the
                        // SendManager singleton rather than sendHelper. It then shows a countdown
                        // dialog that cannot be cancelled.
                        SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(this);
                        countdownAlertDialog.builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                    })
                    .show();
        });
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
