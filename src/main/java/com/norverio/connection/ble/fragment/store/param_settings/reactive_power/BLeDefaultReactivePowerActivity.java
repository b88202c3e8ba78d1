/*
 * Reads reactive-power parameters from a connected device, shows them as five groups of editable
 * rows, and writes each group back on its own. On start and on pull-to-refresh, readData asks the
 * view model for read commands and sends them. Replies come in through receive, which picks a
 * view-model parse method by the reply's function key. The view model's LiveData then fires the
 * observer in initViews, which rebuilds every row from the current model. Each group's save action
 * checks only that group's rows, then sends that group's write commands. After a write succeeds,
 * the user gets either a toast or a restart prompt, depending on device type.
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

/*
 * 默认的无功设置页面
 *
 * */
@ReceiveBinding
public class BLeDefaultReactivePowerActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    /**
     * Opens this screen with an explicit intent that carries no extras; all shown values come from
     * reading the device after the screen starts.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeDefaultReactivePowerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Obtained per activity through ViewModelProvider, so the model outlives configuration changes
     * and the observer redraws from the kept state.
     */
    private BLeDefaultReactivePowerViewModel mViewModel;
    private SendHelper sendHelper;
    private InfoAdapter infoAdapter;
    /**
     * Each listN holds the rows of one group. They are fields so the save lambda of a group
     * validates the rows built in the latest observer pass; every emission clears and refills
     * them.
     */
    private final List<InfoItem> list1 = new ArrayList<>();
    private final List<InfoItem> list2 = new ArrayList<>();
    private final List<InfoItem> list3 = new ArrayList<>();
    private final List<InfoItem> list4 = new ArrayList<>();
    private final List<InfoItem> list5 = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be created before readData runs at the end of this method, since readData goes
        // through it.
        sendHelper = new SendHelper(this);

        mViewModel = new ViewModelProvider(this).get(BLeDefaultReactivePowerViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_reactive_power_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so a quick double tap on back calls finish only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Every emission discards the old rows and rebuilds all five groups into a fresh local
        // list, which is then handed to the adapter in one call.
        mViewModel.reactivePowerModelLiveData.observe(this, model -> {
            if (infoAdapter == null) {
                return;
            }
            List<InfoItem> list = new ArrayList<>();

            list1.clear();
            // The toggle callback only updates the view model; the second lambda is the save
            // action, which sends getCmdList1 only if every row in list1 passes checkData.
            list1.add(InfoItem.switchItem(getString(R.string.local_reactive_power_control), model.isReactivePowerEnable(), isChecked -> mViewModel.setReactivePowerEnable(isChecked), () -> {
                if (!checkData(list1)) {
                    return;
                }
                sendData(mViewModel.getCmdList1());
            }));
            list.addAll(list1);

            list2.clear();
            // Picking an entry passes its value to setMode. The detail rows below are added only
            // when isCosModeEnable is true on the model at the time of this emission.
            list2.add(InfoItem.singleSelectListItem(getString(R.string.local_capacitive_inductive_fixed_power_factor), model.getCosMode(), mViewModel.getCosModeList(this), bean -> mViewModel.setMode(bean.getValue()), () -> {
                if (!checkData(list2)) {
                    return;
                }
                sendData(mViewModel.getCmdList2());
            }));
            if (model.isCosModeEnable()) {
                // The minimum depends on the model: with isInductivePowerFactor true it is
                // minPerceptualFactor, otherwise minCapacitiveFactor; the maximum is "1". Edits
                // are written straight into the view model's model object, so the next getCmdList2
                // picks them up without a new emission.
                list2.add(InfoItem.editItem(getString(R.string.local_power_factor_setting), model.cosPowerFactorSetting, "", 3, model.isInductivePowerFactor() ? model.minPerceptualFactor : model.minCapacitiveFactor, "1", cosPowerFactorSetting -> {
                    mViewModel.getReactivePowerModel().cosPowerFactorSetting = cosPowerFactorSetting;
                }));
                list2.add(InfoItem.editItem(getString(R.string.local_fixed_factor_execution_dealy_time), model.cosDelayTime, "s", 2, "0", "60", cosDelayTime -> {
                    mViewModel.getReactivePowerModel().cosDelayTime = cosDelayTime;
                }));
                list2.add(InfoItem.editItem(getString(R.string.local_fixed_factor_resp_time_constant), model.cosTauValue, "s", 2, "0", "60", cosTauValue -> {
                    mViewModel.getReactivePowerModel().cosTauValue = cosTauValue;
                }));
            }
            list.addAll(list2);

            list3.clear();
            // Uses the same setMode call as the power-factor mode list above, with entries from
            // getFixModeList.
            list3.add(InfoItem.singleSelectListItem(getString(R.string.local_capacitive_inductive_fixed_reactive_power), model.getFixMode(), mViewModel.getFixModeList(this), bean -> mViewModel.setMode(bean.getValue()), () -> {
                if (!checkData(list3)) {
                    return;
                }
                sendData(mViewModel.getCmdList3());
            }));
            if (model.isFixModeEnable()) {
                // The maximum follows the direction: maxCapacitiveReactivePower when
                // isCapacitiveReactivePower is true, otherwise maxInductiveReactivePower.
                list3.add(InfoItem.editItem(getString(R.string.local_reactive_power_per_setting), model.fixSettingReactivePower, "%Sn", 1, "0", model.isCapacitiveReactivePower() ? model.maxCapacitiveReactivePower : model.maxInductiveReactivePower, fixSettingReactivePower -> {
                    mViewModel.getReactivePowerModel().fixSettingReactivePower = fixSettingReactivePower;
                }));
                list3.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_power_time), model.fixDelayTime, "s", 2, "0", "60", fixDelayTime -> {
                    mViewModel.getReactivePowerModel().fixDelayTime = fixDelayTime;
                }));
                list3.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_power_resp_time_constant), model.fixTauValue, "s", 2, "0", "60", fixTauValue -> {
                    mViewModel.getReactivePowerModel().fixTauValue = fixTauValue;
                }));
            }
            list.addAll(list3);

            list4.clear();
            list4.add(InfoItem.switchItem(getString(R.string.local_volt_reactive_resp), model.isVoltReactiveRespEnable(), isChecked -> mViewModel.setVoltReactiveRespEnable(isChecked), () -> {
                if (!checkData(list4)) {
                    return;
                }
                sendData(mViewModel.getCmdList4());
            }));
            // The four voltage nodes all allow 0 to 300 V; the response nodes that follow pass an
            // extra true argument that the voltage rows do not.
            if (model.isVoltReactiveRespEnable()) {
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "1", model.voltNode1, "V", 1, "0", "300", voltNode1 -> {
                    mViewModel.getReactivePowerModel().voltNode1 = voltNode1;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "2", model.voltNode2, "V", 1, "0", "300", voltNode2 -> {
                    mViewModel.getReactivePowerModel().voltNode2 = voltNode2;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "3", model.voltNode3, "V", 1, "0", "300", voltNode3 -> {
                    mViewModel.getReactivePowerModel().voltNode3 = voltNode3;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_change_node) + "4", model.voltNode4, "V", 1, "0", "300", voltNode4 -> {
                    mViewModel.getReactivePowerModel().voltNode4 = voltNode4;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "1", model.reactivePowerNode1, "%PEMax", 1, "0", "100", true, reactivePowerNode1 -> {
                    mViewModel.getReactivePowerModel().reactivePowerNode1 = reactivePowerNode1;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "2", model.reactivePowerNode2, "%PEMax", 1, "0", "100", true, reactivePowerNode2 -> {
                    mViewModel.getReactivePowerModel().reactivePowerNode2 = reactivePowerNode2;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "3", model.reactivePowerNode3, "%PEMax", 1, "0", "100", true, reactivePowerNode3 -> {
                    mViewModel.getReactivePowerModel().reactivePowerNode3 = reactivePowerNode3;
                }));
                // Unlike nodes 1 to 3, node 4 accepts negative values, giving a range of -100 to
                // 100.
                list4.add(InfoItem.editItem(getString(R.string.local_reactive_resp_node) + "4", model.reactivePowerNode4, "%PEMax", 1, "-100", "100", true, reactivePowerNode4 -> {
                    mViewModel.getReactivePowerModel().reactivePowerNode4 = reactivePowerNode4;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_reactive_exe_delay_time), model.quDelayTime, "s", 2, "0", "60", quDelayTime -> {
                    mViewModel.getReactivePowerModel().quDelayTime = quDelayTime;
                }));
                list4.add(InfoItem.editItem(getString(R.string.local_volt_reactive_resp_time_constant), model.quTauValue, "s", 2, "0", "60", quTauValue -> {
                    mViewModel.getReactivePowerModel().quTauValue = quTauValue;
                }));
            }
            list.addAll(list4);

            list5.clear();
            list5.add(InfoItem.switchItem(getString(R.string.local_power_factor), model.isPowerFactorEnable(), isChecked -> mViewModel.setPowerFactorEnable(isChecked), () -> {
                if (!checkData(list5)) {
                    return;
                }
                sendData(mViewModel.getCmdList5());
            }));
            if (model.isPowerFactorEnable()) {
                // Nodes 1 and 2 allow 0 to 1, while node 3 below allows -1 to 1.
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "1", model.pfNode1, "", 3, "0", "1", true, pfNode1 -> {
                    mViewModel.getReactivePowerModel().pfNode1 = pfNode1;
                }));
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "2", model.pfNode2, "", 3, "0", "1", true, pfNode2 -> {
                    mViewModel.getReactivePowerModel().pfNode2 = pfNode2;
                }));
                list5.add(InfoItem.editItem(getString(R.string.local_power_factor_node) + "3", model.pfNode3, "", 3, "-1", "1", true, pfNode3 -> {
                    mViewModel.getReactivePowerModel().pfNode3 = pfNode3;
                }));
                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "1", model.powerNode1, "%Sn", 1, "0", "100", true, powerNode1 -> {
                    mViewModel.getReactivePowerModel().powerNode1 = powerNode1;
                }));
                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "2", model.powerNode2, "%Sn", 1, "0", "100", true, powerNode2 -> {
                    mViewModel.getReactivePowerModel().powerNode2 = powerNode2;
                }));
                list5.add(InfoItem.editItem(getString(R.string.local_power_change_node) + "3", model.powerNode3, "%Sn", 1, "0", "100", true, powerNode3 -> {
                    mViewModel.getReactivePowerModel().powerNode3 = powerNode3;
                }));
                // The last row of this group is built by the model's own value object through
                // toEditItem, not inline like the rows above.
                list5.add(model.powerFactorRespTimeConstant.toEditItem());
            }
            list.addAll(list5);

            infoAdapter.setList(list);
        });

        // The swipe spinner is dismissed at once; readData shows its own progress while the read
        // runs.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    /**
     * If the view model returns no read commands, nothing is sent and no progress is shown.
     */
    private void readData() {
        List<SendDataBean> list = mViewModel.getReadCmd();
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    /**
     * Returns false at the first row whose checkData fails, so later rows are not checked; an
     * empty list passes. Every group list holds at least its header row.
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
     * An empty command list sends nothing and shows no progress; otherwise progress stays up until
     * receive hides it.
     */
    private void sendData(List<SendDataBean> list) {
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.writeData(list);
        }
    }

    /**
     * Checks run in a fixed order: an error code hides progress silently, a timeout also shows a
     * toast, and only after both does the bean go down the read or write path. Any exception hides
     * progress and is logged, so a failed parse does not leave the progress indicator stuck.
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
                // A null result hides progress and stops. Otherwise the parser is chosen by the
                // bean's function key and fed bean.getData(); a key matching none of the three
                // constants parses nothing.
                sendHelper.receiveRead(bean, receiveData -> {
                    if (receiveData == null) {
                        hideProgress();
                        return;
                    }
                    if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_1.equals(bean.getFunKey())) {
                        mViewModel.parseData1(bean.getData());
                    } else if (BleStoreParam.STORE_GET_REACTIVE_POWER_PARAM_21.equals(bean.getFunKey())) {
                        mViewModel.parseData2(bean.getData());
                    } else if (BleStoreParam.GET_REACTIVE_POWER_PARAM_3_C6.equals(bean.getFunKey())) {
                        mViewModel.parseData19(bean.getData());
                    }
                });
            } else {
                // Once the write is confirmed through receiveWrite, progress is hidden and the
                // user is told about a restart.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    showRebootDialog();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Device types for which isParamSettingsNotReboot returns true only get a success toast. For
     * all others, a dialog offers a restart; cancel does nothing.
     */
    private void showRebootDialog() {
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            // The dialog is built inside a runnable posted to mHandler rather than directly in the
            // write callback. It cannot be closed by touching outside.
            mHandler.post(() -> {
                new GoodAlertDialog(mContext).builder()
                        .setTitle(R.string.local_set_success)
                        .setMsg(R.string.local_reboot_tip)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.local_cancel, v -> {
                        }).setPositiveButton(R.string.local_confirm, v -> {
                            //重启设备
                            SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                            // Shown right after the restart command is handed to SendManager,
                            // without waiting for a reply, and it cannot be cancelled.
                            new CountdownAlertDialog(this).builder()
                                    .setCancelable(false)
                                    .setCanceledOnTouchOutside(false)
                                    .show();
                        })
                        .show();
            });
        }
    }

    /**
     * Answers true to the base class hook withExitBluetooth; what that hook does is defined in
     * BaseViewBindingActivity.
     */
    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

}
