/*
 * Shows six editable reconnect parameters for the device, reads them when opened or on
 * pull-to-refresh, and writes the edited values when save is tapped. Read commands come from the
 * view model's getReadCmd. Each read response is routed by function key to parseParam1,
 * parseParam2 or parseParam3, and the adapter list is rebuilt whenever
 * deviceReconnectModelLiveData emits. Edits go back into the view model through its setters, and
 * getWriteCmd turns the adapter's current items into write commands. The view model and SendHelper
 * are created in initViews, before readData, saveData or receive can run.
 */
package com.norverio.connection.ble.fragment.store.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreUsDeviceReconnectActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    /**
     * Opens the screen without extras; the values are read from the device after it starts.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BleStoreUsDeviceReconnectActivity.class));
    }

    /**
     * Holds the reconnect model and its LiveData; obtained from ViewModelProvider, so it is scoped
     * to this activity and survives configuration changes.
     */
    private BleStoreUsDeviceReconnectViewModel mViewModel;
    private SendHelper sendHelper;
    private InfoAdapter infoAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreUsDeviceReconnectViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_device_reconnect);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(itemDecoration);
        // Each emission replaces the whole list with six new items built from the emitted model,
        // in a fixed order: voltage up, voltage down, frequency up, frequency down, power rise
        // slope, reconnect time.
        mViewModel.deviceReconnectModelLiveData.observe(this, deviceReconnectModel -> {
            if (null != infoAdapter) {
                List<InfoItem> list = new ArrayList<>();
                // Each editItem gets a label, the model's current value, a unit, an int, two
                // strings and a callback that forwards the entered value to the matching
                // view-model setter.
                InfoItem itemVoltageUp = InfoItem.editItem(getString(R.string.local_error_reconnect_voltage_up), deviceReconnectModel.voltageUp, "V",
                        1, "0", "400", value -> mViewModel.setVoltageUp(value));
                list.add(itemVoltageUp);
                InfoItem itemVoltageDown = InfoItem.editItem(getString(R.string.local_error_reconnect_voltage_down), deviceReconnectModel.voltageDown, "V",
                        1, "0","400", value -> mViewModel.setVoltageDown(value));
                list.add(itemVoltageDown);
                InfoItem itemFreqUp = InfoItem.editItem(getString(R.string.local_error_reconnect_freq_up), deviceReconnectModel.freqUp, "Hz",
                        2, "30", "70", value -> mViewModel.setFreqUp(value));
                list.add(itemFreqUp);
                InfoItem itemFreqDown = InfoItem.editItem(getString(R.string.local_error_reconnect_freq_down), deviceReconnectModel.freqDown, "Hz",
                        2, "30","70", value -> mViewModel.setFreqDown(value));
                list.add(itemFreqDown);
                InfoItem itemPowerRiseSlope = InfoItem.editItem(getString(R.string.local_error_reconnect_power_rise_slope), deviceReconnectModel.powerRiseSlope, "%/min",
                        3, "0", "60", value -> mViewModel.setPowerRiseSlope(value));
                list.add(itemPowerRiseSlope);
                InfoItem itemReconnectTime = InfoItem.editItem(getString(R.string.local_error_reconnect_time), deviceReconnectModel.reconnectTime, "s",
                        3, "0", "1000", value -> mViewModel.setReconnectTime(value));
                list.add(itemReconnectTime);
                infoAdapter.setList(list);
            }
        });
        // The swipe spinner is stopped at once; the progress indicator from readData shows the
        // wait instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // The first read is sent only after the observer and the refresh listener are set up.
        readData();
    }

    /**
     * An empty command list sends nothing and shows no progress.
     */
    private void readData() {
        List<SendDataBean> sendDataBeans = mViewModel.getReadCmd();
        if (!sendDataBeans.isEmpty()) {
            showProgress();
            sendHelper.readData(sendDataBeans);
        }
    }

    /**
     * Triggered by the title's save text; commands are built from the items currently in the
     * adapter, and an empty result sends nothing.
     */
    private void saveData() {
        if (null != infoAdapter) {
            List<SendDataBean> sendDataBeans = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!sendDataBeans.isEmpty()) {
                showProgress();
                sendHelper.writeData(sendDataBeans);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // A read result goes to receiveRead. A null JSON object ends the wait; otherwise the
            // response's function key picks which of the three parse methods gets the raw data,
            // and keys matching none of the three are ignored.
            if (dataBean.isRead()) {
                sendHelper.receiveRead(dataBean, jsonObject -> {
                    if (null == jsonObject) {
                        hideProgress();
                    } else {
                        if (BleStoreParam.STORE_US_GET_RECONNECT_PARAM_1.equals(dataBean.getFunKey())) {
                            mViewModel.parseParam1(dataBean.getData());
                            return;
                        }
                        if (BleStoreParam.STORE_US_GET_RECONNECT_PARAM_2.equals(dataBean.getFunKey())) {
                            mViewModel.parseParam2(dataBean.getData());
                            return;
                        }
                        if (BleStoreParam.STORE_US_GET_RECONNECT_PARAM_3.equals(dataBean.getFunKey())) {
                            mViewModel.parseParam3(dataBean.getData());
                        }
                    }
                });
                // Keeps read responses from also being handled as write results.
                return;
            }
            // Any response that is not an error, timeout or read is treated as a write result; the
            // success toast appears only if receiveWrite runs the callback.
            sendHelper.receiveWrite(dataBean, () -> {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            });
        } catch (Exception e) {
            // Exceptions hide the progress and are only logged, so no toast is shown for them.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

}
