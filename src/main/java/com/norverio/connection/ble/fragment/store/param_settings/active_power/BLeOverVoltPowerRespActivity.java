/*
 * Shows and edits the over-voltage power-response settings of the connected device over Bluetooth.
 * initViews sets up the title bar, the list and a LiveData observer, then reads all five parameter
 * groups through SendHelper. Replies arrive in receive, which passes each read reply to the
 * matching BLeOverVoltPowerViewModel parse method, and this refreshes the list through LiveData.
 * Saving builds write commands from the edited model. A confirmed write ends in a success toast or
 * a reboot prompt, depending on the device type. Progress is shown before each read or write and
 * hidden on an error, a timeout, a null read value, a confirmed write or an exception.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

@ReceiveBinding
public class BLeOverVoltPowerRespActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding>  implements IReceiveCallback {

    private SendHelper sendHelper;
    private BLeOverVoltPowerViewModel mViewModel;
    private InfoAdapter infoAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeOverVoltPowerRespActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        sendHelper = new SendHelper(this);
        // Scoped to this activity, so the model and any unsaved edits survive a configuration
        // change.
        mViewModel = new ViewModelProvider(this).get(BLeOverVoltPowerViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_over_volt_power_resp);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced, so a quick double tap does not queue the write commands twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            saveData();
        });

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // LiveData delivers the initial model once the activity starts, and that model's enable
        // word is 0. So only the switch row appears until a read or the switch turns the flag on.
        // The whole list is rebuilt each time the model is published again.
        mViewModel.overVoltPowerModelLiveData.observe(this, overVoltPowerModel -> {
            if(infoAdapter != null) {
                List<InfoItem> items = new ArrayList<>();
                // Toggling goes through the ViewModel, which publishes the model again and so adds
                // or removes the rows below.
                items.add(InfoItem.switchItem(getString(R.string.local_over_volt_power_resp), overVoltPowerModel.getOverVoltPowerRespEnable(), aBoolean -> {
                    mViewModel.setVoltPowerRespEnable(aBoolean);
                }));
                // When the switch is off these rows are hidden, but their fields stay in the model
                // and getWriteCmd still sends them.
                if(overVoltPowerModel.getOverVoltPowerRespEnable()) {
                    // The edit callbacks only store the text in the model and do not publish it
                    // again, so typing does not rebuild the list. The values reach the device only
                    // when saved.
                    items.add(InfoItem.editItem(getString(R.string.local_slope_power_change),
                            overVoltPowerModel.powerChangeSlope,
                            "%Sn/V",
                            1,
                            "0", "100",
                            s -> {
                                mViewModel.getOverVoltPowerModel().powerChangeSlope = s;
                            }));
                    // 电压节点
                    items.add(InfoItem.editItem(getString(R.string.local_volt_node) +"1",
                            overVoltPowerModel.volt1,
                            "V",
                            1,
                            "0", "300",
                            s -> {
                                mViewModel.getOverVoltPowerModel().volt1 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_volt_node) +"2",
                            overVoltPowerModel.volt2,
                            "V",
                            1,
                            "0", "300",
                            s -> {
                                mViewModel.getOverVoltPowerModel().volt2 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_volt_node) +"3",
                            overVoltPowerModel.volt3,
                            "V",
                            1,
                            "0", "300",
                            s -> {
                                mViewModel.getOverVoltPowerModel().volt3 = s;
                            }));
                    // 功率节点
                    items.add(InfoItem.editItem(getString(R.string.local_power_change_node) +"1",
                            overVoltPowerModel.powerChangeNode1,
                            "%Sn",
                            1,
                            "0", "100",
                            s -> {
                                mViewModel.getOverVoltPowerModel().powerChangeNode1 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_power_change_node) +"2",
                            overVoltPowerModel.powerChangeNode2,
                            "%Sn",
                            1,
                            "0", "100",
                            s -> {
                                mViewModel.getOverVoltPowerModel().powerChangeNode2 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_power_change_node) +"3",
                            overVoltPowerModel.powerChangeNode3,
                            "%Sn",
                            1,
                            "0", "100",
                            s -> {
                                mViewModel.getOverVoltPowerModel().powerChangeNode3 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_delay_resp_time_0),
                            overVoltPowerModel.delayRespTime0,
                            "s",
                            2,
                            "0", "60",
                            s -> {
                                mViewModel.getOverVoltPowerModel().delayRespTime0 = s;
                            }));
                    items.add(InfoItem.editItem(getString(R.string.local_volt_active_resp_constant),
                            overVoltPowerModel.voltActiveConstant,
                            "s",
                            2,
                            "0", "60",
                            s -> {
                                mViewModel.getOverVoltPowerModel().voltActiveConstant = s;
                            }));

                }
            infoAdapter.setList(items);
            }
        });

        // The swipe spinner is cleared at once because readData shows its own progress indicator.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // Initial read on opening. Until replies arrive, the list shows the model's starting
        // values.
        readData();
    }

    /**
     * getReadCmd in the shown ViewModel always returns five requests, so this shows progress and
     * sends all of them.
     */
    private void readData(){
        final List<SendDataBean> sendCmd = mViewModel.getReadCmd();
        if(!sendCmd.isEmpty()) {
            showProgress();
            sendHelper.readData(sendCmd);
        }
    }

    /**
     * When validation fails, getWriteCmd returns an empty list, so no progress is shown and
     * nothing is sent.
     */
    private void saveData() {
        if(infoAdapter != null) {
            final List<SendDataBean> cmd = mViewModel.getWriteCmd(infoAdapter.getData());
            if(!cmd.isEmpty()) {
                showProgress();
                sendHelper.writeData(cmd);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error replies only hide progress and show no message, while timeouts also show a
            // toast.
            if(receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if(receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if(receiveDataBean.isRead()) {
                // A null value ends the read with progress hidden and no change to the model.
                // Otherwise the raw reply from getData, not value, is parsed by the method chosen
                // by the function key. A key that matches none of the five groups is ignored.
                sendHelper.receiveRead(receiveDataBean, value -> {
                    if (value == null) {
                        hideProgress();
                        return;
                    }
                    if(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_1.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData1(receiveDataBean.getData());
                    } else if(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_2.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData2(receiveDataBean.getData());
                    } else if(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_3.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData3(receiveDataBean.getData());
                    } else if(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_4.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData4(receiveDataBean.getData());
                    } else if(BleStoreParam.STORE_GET_OVER_VOLT_POWER_PARAM_5.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData5(receiveDataBean.getData());
                    }
                });
            } else {
                // Once the write is confirmed, progress is hidden and the user either sees a
                // success message or is asked to reboot.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    showRebootDialog();
                });
            }
        } catch (Exception e){
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showRebootDialog() {
        // Device types for which DeviceTypeUtil.isParamSettingsNotReboot is true get only a
        // success toast; all other types get the reboot prompt.
        String deviceCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        if(DeviceTypeUtil.isParamSettingsNotReboot(deviceCode)){
            ToastUtils.showShort(R.string.local_set_success);
            return;
        }
        // The prompt cannot be closed by touching outside it, and its cancel listener does
        // nothing.
        mHandler.post(() -> new GoodAlertDialog(mContext)
                .builder()
                .setTitle(R.string.local_set_success)
                .setMsg(R.string.local_reboot_tip)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    // Confirming sends a fixed command under the key "factoryReset", then shows a
                    // countdown dialog that cannot be cancelled or closed by touching outside.
                    SendManager.getInstance().write(BLeOverVoltPowerRespActivity.this, "factoryReset", "0110801A0001020001");
                    new CountdownAlertDialog(BLeOverVoltPowerRespActivity.this)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();
                }).show());
    }

}
