/*
 * Edits the over-frequency power response settings. Three read replies fill a model, and the
 * observer turns it into three editable rows. Each row's callback writes edits into the view
 * model's model, while saving builds commands from the adapter's current rows. After a write
 * succeeds, the user gets a success toast or, depending on device type, a dialog. That dialog's
 * confirm button sends a fixed command under the factoryReset key and shows a countdown.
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

/**
 * 过频功率响应
 */
@ReceiveBinding
public class BLeOverFreqPowerRespActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeOverFreqPowerRespActivity.class);
        context.startActivity(intent);
    }

    private BLeOverFreqPowerRespViewModel mViewModel;
    private SendHelper sendHelper;
    /**
     * Kept as a field because saveData reads the rows back from it.
     */
    private InfoAdapter infoAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BLeOverFreqPowerRespViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_over_freq_power_resp);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // The title bar's end text is turned into a visible save button. Taps are debounced so one
        // press sends one batch of writes.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Every emission rebuilds all three rows from the model's current values. Edits not yet
        // saved are replaced by the freshly read values.
        mViewModel.overFreqPowerModelLiveData.observe(this, model -> {
            if (infoAdapter != null) {
                List<InfoItem> infoItems = new ArrayList<>();
                // The range is fixed at 2 to 12 percent, and the callback stores edits straight
                // into the view model's model.
                infoItems.add(InfoItem.editItem(
                        getString(R.string.local_power_droop_amplitude),
                        model.powerDroopAmplitude,
                        "%",
                        1,
                        "2", "12",
                        data -> mViewModel.getOverFreqPowerModel().powerDroopAmplitude = data
                ));
                // Unlike the other two rows, its limits come from the model's getters rather than
                // constants.
                infoItems.add(InfoItem.editItem(
                        getString(R.string.local_freq_point_power_resp),
                        model.freqPointPowerResp,
                        "Hz",
                        2,
                        model.getFreqPointPowerRespRangeMin(), model.getFreqPointPowerRespRangeMax(),
                        data -> mViewModel.getOverFreqPowerModel().freqPointPowerResp = data
                ));
                // The range is fixed at 0 to 60 seconds.
                infoItems.add(InfoItem.editItem(
                        getString(R.string.local_delay_resp_time_0),
                        model.delayRespTime,
                        "s",
                        2,
                        "0", "60",
                        data -> mViewModel.getOverFreqPowerModel().delayRespTime = data
                ));

                infoAdapter.setList(infoItems);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once and the progress dialog covers the read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    private void readData() {
        List<SendDataBean> list = mViewModel.getReadCmd();
        // Unlike the active power menu, an empty command list does nothing, and the list stays as
        // it was.
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    private void saveData() {
        if (infoAdapter != null) {
            // Commands are built from the rows the adapter holds now. An empty result sends
            // nothing and shows no progress.
            List<SendDataBean> list = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!list.isEmpty()) {
                showProgress();
                sendHelper.writeData(list);
            }
        }
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void receive(final ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            // Timeouts show a toast before closing progress, while device error codes close it
            // without a message.
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // 读写具体实现方法
            if (receiveDataBean.isRead()) {
                // Each read reply is routed by function key to one of three parsers; a key
                // matching none of them is ignored.
                sendHelper.receiveRead(receiveDataBean, data -> {
                    if (data != null) {
                        // 数据处理
                        if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_1.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseData1(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_2.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseData2(receiveDataBean.getData());
                        } else if (BleStoreParam.STORE_GET_OVER_FREQ_POWER_PARAM_3.equals(receiveDataBean.getFunKey())) {
                            mViewModel.parseData3(receiveDataBean.getData());
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                // Any reply that is not a read is handled as a write result. The callback closes
                // progress and then shows the reboot prompt.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    showRebootDialog();
                });
            }
        } catch (Exception e) {
            // 检测到发生异常关闭加载框
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showRebootDialog() {
        // Device types listed here get only a success toast and no reboot prompt.
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
        } else {
            // Posted through mHandler rather than shown directly from the receive callback.
            // Touching outside does not dismiss it, and cancel just closes it.
            mHandler.post(() -> new GoodAlertDialog(mContext)
                    .builder()
                    .setTitle(R.string.local_set_success)
                    .setMsg(R.string.local_reboot_tip)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v -> {

                    })
                    .setPositiveButton(R.string.local_confirm, v -> {
                        // Confirm sends this fixed command without waiting for a reply, then shows
                        // a countdown dialog that cannot be cancelled or dismissed from outside.
                        SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                        new CountdownAlertDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                    })
                    .show());
        }


    }
}
