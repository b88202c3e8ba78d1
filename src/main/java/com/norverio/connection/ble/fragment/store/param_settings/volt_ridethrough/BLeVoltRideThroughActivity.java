/*
 * Shows voltage ride-through settings as a list of switches and number fields, loads them from the
 * device over Bluetooth and writes them back on Save. initViews wires the title bar, the list and
 * pull-to-refresh, then starts the first read. Replies reach receive, which routes each read by
 * function key to a parse method on the view model. The view model's LiveData drives the list:
 * each change rebuilds all rows, and row callbacks write edits into the view model's model object.
 * After a write completes, showRebootDialog either just confirms or offers a reboot command,
 * depending on device type.
 */
package com.norverio.connection.ble.fragment.store.param_settings.volt_ridethrough;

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
public class BLeVoltRideThroughActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {
    private InfoAdapter infoAdapter;
    /**
     * Created in initViews before the first read; all reads, writes and reply handling go through
     * it.
     */
    private SendHelper sendHelper;
    private BLeVoltRideThroughViewModel mViewModel;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeVoltRideThroughActivity.class);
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
        // Obtained through ViewModelProvider, so the same view model and its loaded data outlive
        // configuration changes of this activity.
        mViewModel = new ViewModelProvider(this).get(BLeVoltRideThroughViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_volt_ridethrough);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Save builds the write commands from the adapter's current rows.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            saveData();
        });

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Rebuilds the whole row list on every model update. The high and low sections appear only
        // when the device supports them, and their fields only when enabled; the zero-volt switch
        // is always shown. Switches go through view model setters, while edit rows assign the
        // model fields directly.
        mViewModel.voltRideThroughModelLiveData.observe(this, model -> {
            if (infoAdapter != null) {
                List<InfoItem> infoItems = new ArrayList<>();
                if (model.isSupportHighVolt()) {
                    infoItems.add(InfoItem.switchItem(getString(R.string.local_high_volt_ride_through_enable), model.isHighVoltEnable(), isEnable -> mViewModel.setHighVoltEnable(isEnable)));
                    if (model.isHighVoltEnable()) {
                        // Time rows accept 0 to 60 s. Voltage rows take their upper bound from the
                        // model; V1 here, for example, is capped by getHighVoltRangeMax.
                        infoItems.add(InfoItem.editItem("T1", model.highT1, "s", 2, "0", "60", highT1 -> mViewModel.getVoltRideThroughModel().highT1 = highT1));
                        infoItems.add(InfoItem.editItem("V1", model.highV1, "%Un", "0", model.getHighVoltRangeMax(), highV1 -> mViewModel.getVoltRideThroughModel().highV1 = highV1));
                        infoItems.add(InfoItem.editItem("T2", model.highT2, "s", 2, "0", "60", highT2 -> mViewModel.getVoltRideThroughModel().highT2 = highT2));
                        infoItems.add(InfoItem.editItem("V2", model.highV2, "%Un", "0", model.getHighVoltRangeMax(), highV2 -> mViewModel.getVoltRideThroughModel().highV2 = highV2));
                        infoItems.add(InfoItem.editItem("T3", model.highT3, "s", 2, "0", "60", highT3 -> mViewModel.getVoltRideThroughModel().highT3 = highT3));
                        infoItems.add(InfoItem.editItem("V3", model.highV3, "%Un", "0", model.getHighVoltRangeMax(), highV3 -> mViewModel.getVoltRideThroughModel().highV3 = highV3));
                    }
                }

                if (model.isSupportLowVolt()) {
                    infoItems.add(InfoItem.switchItem(getString(R.string.local_low_volt_ride_through_enable), model.isLowVoltEnable(), isEnable -> mViewModel.setLowVoltEnable(isEnable)));
                    if (model.isLowVoltEnable()) {
                        // The low-voltage section has six time/voltage pairs against three for
                        // high voltage, and all its voltage rows share getLowVoltRangeMax as the
                        // upper limit.
                        infoItems.add(InfoItem.editItem("T1", model.lowT1, "s", 2, "0", "60", lowT1 -> mViewModel.getVoltRideThroughModel().lowT1 = lowT1));
                        infoItems.add(InfoItem.editItem("V1", model.lowV1, "%Un", "0", model.getLowVoltRangeMax(), lowV1 -> mViewModel.getVoltRideThroughModel().lowV1 = lowV1));
                        infoItems.add(InfoItem.editItem("T2", model.lowT2, "s", 2, "0", "60", lowT2 -> mViewModel.getVoltRideThroughModel().lowT2 = lowT2));
                        infoItems.add(InfoItem.editItem("V2", model.lowV2, "%Un", "0", model.getLowVoltRangeMax(), lowV2 -> mViewModel.getVoltRideThroughModel().lowV2 = lowV2));
                        infoItems.add(InfoItem.editItem("T3", model.lowT3, "s", 2, "0", "60", lowT3 -> mViewModel.getVoltRideThroughModel().lowT3 = lowT3));
                        infoItems.add(InfoItem.editItem("V3", model.lowV3, "%Un", "0", model.getLowVoltRangeMax(), lowV3 -> mViewModel.getVoltRideThroughModel().lowV3 = lowV3));
                        infoItems.add(InfoItem.editItem("T4", model.lowT4, "s", 2, "0", "60", lowT4 -> mViewModel.getVoltRideThroughModel().lowT4 = lowT4));
                        infoItems.add(InfoItem.editItem("V4", model.lowV4, "%Un", "0", model.getLowVoltRangeMax(), lowV4 -> mViewModel.getVoltRideThroughModel().lowV4 = lowV4));
                        infoItems.add(InfoItem.editItem("T5", model.lowT5, "s", 2, "0", "60", lowT5 -> mViewModel.getVoltRideThroughModel().lowT5 = lowT5));
                        infoItems.add(InfoItem.editItem("V5", model.lowV5, "%Un", "0", model.getLowVoltRangeMax(), lowV5 -> mViewModel.getVoltRideThroughModel().lowV5 = lowV5));
                        infoItems.add(InfoItem.editItem("T6", model.lowT6, "s", 2, "0", "60", lowT6 -> mViewModel.getVoltRideThroughModel().lowT6 = lowT6));
                        infoItems.add(InfoItem.editItem("V6", model.lowV6, "%Un", "0", model.getLowVoltRangeMax(), lowV6 -> mViewModel.getVoltRideThroughModel().lowV6 = lowV6));
                    }
                }

                infoItems.add(InfoItem.switchItem(getString(R.string.local_zero_volt_ride_through_enable), model.isZeroVoltEnable(), isEnable -> mViewModel.setZeroVoltEnable(isEnable)));
                if (model.isZeroVoltEnable()) {
                    // Unlike the other voltage rows, V7 has a fixed upper bound of 100 %Un.
                    infoItems.add(InfoItem.editItem("V7", model.zeroV7, "%Un", "0", "100", zeroV7 -> mViewModel.getVoltRideThroughModel().zeroV7 = zeroV7));
                }

                infoAdapter.setList(infoItems);
            }
        });

        // The swipe spinner is cleared at once, because readData shows its own progress indicator
        // instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    /**
     * Progress is shown only when there are commands to send, so an empty list never leaves a
     * spinner waiting for replies.
     */
    private void readData() {
        List<SendDataBean> readDataList = mViewModel.getReadCmd();
        if (!readDataList.isEmpty()) {
            showProgress();
            sendHelper.readData(readDataList);
        }
    }

    /**
     * Passes the adapter's rows to getWriteCmd; if that yields no commands, nothing is sent and no
     * progress appears.
     */
    private void saveData() {
        if (infoAdapter != null) {
            List<SendDataBean> writeDataList = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!writeDataList.isEmpty()) {
                showProgress();
                sendHelper.writeData(writeDataList);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies end the operation quietly, while timeouts also show a toast. Both hide
            // progress and skip parsing.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            //读数据
            if (bean.isRead()) {
                // Only a null readBean hides progress here. Non-null replies are routed by the
                // reply's function key, and unknown keys are ignored. The rated voltage reply is
                // parsed apart from the seven parameter groups.
                sendHelper.receiveRead(bean, readBean -> {
                    if (readBean != null) {
                        if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_RATED_VOLT.equals(bean.getFunKey())) {
                            mViewModel.parseRatedVolt(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_1.equals(bean.getFunKey())) {
                            mViewModel.parseData1(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_2.equals(bean.getFunKey())) {
                            mViewModel.parseData2(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_3.equals(bean.getFunKey())) {
                            mViewModel.parseData3(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_4.equals(bean.getFunKey())) {
                            mViewModel.parseData4(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_5.equals(bean.getFunKey())) {
                            mViewModel.parseData5(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_6.equals(bean.getFunKey())) {
                            mViewModel.parseData6(bean.getData());
                        } else if (BleStoreParam.STORE_GET_VOLT_RIDE_THROUGH_PARAM_7.equals(bean.getFunKey())) {
                            mViewModel.parseData7(bean.getData());
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                //写数据
                sendHelper.receiveWrite(bean, () -> {
                    // Progress is hidden before the success handling, which may open a dialog.
                    hideProgress();
                    showRebootDialog();
                });
            }
        } catch (Exception e) {
            // Any exception from parsing or dispatch hides progress and is logged instead of
            // propagating.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showRebootDialog() {
        // Device types for which isParamSettingsNotReboot holds get only a success toast; all
        // others get a dialog asking to reboot.
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            // The dialog is posted through mHandler and can't be dismissed by tapping outside it.
            // Cancel closes it with no further action.
            mHandler.post(() -> new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(R.string.local_set_success)
                    .setMsg(R.string.local_reboot_tip)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {
                    })
                    .setPositiveButton(R.string.local_confirm, v -> {
                        // Confirm sends the fixed command under the key "factoryReset", then shows
                        // a countdown dialog that neither back nor an outside tap can dismiss.
                        SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                        new CountdownAlertDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
                    })
                    .show());
        }
    }
}
