/*
 * Shows the active power control menu. It requests whatever data the view model needs and rebuilds
 * the list of entries each time the model is published. Replies arrive through receive, which
 * passes successful reads to the view model. The view model then publishes to the LiveData
 * observer that builds the list. When there are no read commands, refreshData publishes directly
 * so the menu still appears. Branch order sets precedence: C6 first, then Australian settings,
 * then German safe type or default or European settings, and otherwise a generic pair.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power;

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
import com.norverio.connection.ble.fragment.BleContainerSetActivity;
import com.norverio.connection.ble.fragment.ContainerConstants;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 有功控制
 */
@ReceiveBinding
public class BLeActivePowerActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeActivePowerActivity.class);
        context.startActivity(intent);
    }


    /**
     * Obtained from ViewModelProvider for this activity, so it outlives configuration changes,
     * while sendHelper is created again on each initViews.
     */
    private BleActivePowerViewModel mViewModel;
    private SendHelper sendHelper;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(BleActivePowerViewModel.class);
        sendHelper = new SendHelper(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_active_power_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so quick repeated taps on back do not call finish more than once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        final InfoAdapter infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // A null model is ignored and the list on screen is kept. Otherwise a new list is built on
        // every emission.
        mViewModel.bleActivePowerViewModelLiveData.observe(this, model -> {
            if (model != null) {
                List<InfoItem> powerItems = new ArrayList<>();

                // isC6 is checked before any model flag, so a C6 device gets these four entries
                // whatever its safe type or region flags.
                if (DeviceTypeUtil.isC6()) {
                    // C6单独配置
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_over_freq_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_OVER_FREQ_POWER_RESP_C6)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_under_freq_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_UNDER_FREQ_POWER_RESP)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_power_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_POWER_CONTROL)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_slope_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_SLOPE_CONTROL)
                    ));
                } else if (model.isAustraliaParamSetting) {// 澳洲参数管理跳转页面
                    // 过压功率响应
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_over_volt_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_OVER_VOLT_POWER_RESP)
                    ));
                    // The Australian branch adds six entries: over and under voltage, the NEW over
                    // and under frequency functions, and the two temporary controls.
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_under_volt_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_UNDER_VOLT_POWER_RESP)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_over_freq_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_OVER_FREQ_POWER_RESP_NEW)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_under_power_resp),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_UNDER_FREQ_POWER_RESP_NEW)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_power_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_POWER_CONTROL)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_slope_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_SLOPE_CONTROL)
                    ));
                } else if (SafeTypeUtil.isGermanySafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType()) || model.isDefaultParamSetting || model.isEuropeParamSetting) {
                    // 德规
                    if (model.isSupportOverFreqPowerResp()) {
                        // Added only when the model reports support, which is checked again on
                        // each rebuild.
                        powerItems.add(InfoItem.actionItem(
                                getString(R.string.local_over_freq_power_resp),
                                v -> {
                                    // European settings go to the NEW container function. German
                                    // safe type or default settings open the dedicated activity
                                    // instead.
                                    if (model.isEuropeParamSetting) {
                                        BleContainerSetActivity.launch(this, ContainerConstants.FUN_OVER_FREQ_POWER_RESP_NEW);
                                    } else {
                                        BLeOverFreqPowerRespActivity.launch(this);
                                    }

                                }
                        ));
                    }
                    if (model.isSupportUnderFreqPowerResp()) {
                        // Every case opens the same container function, but European settings swap
                        // the label to the under-power string.
                        powerItems.add(InfoItem.actionItem(
                                getString(model.isEuropeParamSetting ? R.string.local_under_power_resp : R.string.local_under_freq_power_resp),
                                v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_UNDER_FREQ_POWER_RESP)
                        ));
                    }
                    // Both temporary control entries are always added in this branch, whatever the
                    // support checks return.
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_power_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_POWER_CONTROL)
                    ));
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_temporary_active_slope_control),
                            v -> BleContainerSetActivity.launch(this, ContainerConstants.FUN_TEMPORARY_ACTIVE_SLOPE_CONTROL)
                    ));
                } else {
                    // 非德规
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_over_volt_power_resp),
                            v -> BLeOverVoltPowerRespActivity.launch(this)
                    ));
                    // Devices outside all earlier cases get only these two entries, and both open
                    // dedicated activities instead of container pages.
                    powerItems.add(InfoItem.actionItem(
                            getString(R.string.local_over_freq_power_resp),
                            v -> BLeOverFreqPowerRespActivity.launch(this)
                    ));
                }
                // Replaces the whole list, so entries from an earlier branch or read do not
                // remain.
                infoAdapter.setList(powerItems);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the progress dialog from readData covers the
            // read instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // First read on creation; the list appears once the view model publishes.
        readData();
    }

    private void readData() {
        List<SendDataBean> list = mViewModel.getReadCmdList();
        // A null or empty command list skips Bluetooth and asks the view model to publish its
        // current model, so the menu is still built.
        if (list != null && !list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        } else {
            mViewModel.refreshData();
        }
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void receive(final ReceiveDataBean receiveDataBean) {
        try {
            // Error codes and timeouts both just close the progress dialog, with no message to the
            // user.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                hideProgress();
                return;
            }
            // 读写具体实现方法
            if (receiveDataBean.isRead()) {
                // Only read replies are handled, and this screen only sends reads. A null result
                // closes the progress dialog; otherwise the whole bean goes to the view model.
                sendHelper.receiveRead(receiveDataBean, data -> {
                    if (data != null) {
                        // 数据处理
                        mViewModel.parseReadData(receiveDataBean);
                    } else {
                        hideProgress();
                    }
                });
            }
        } catch (Exception e) {
            // 检测到发生异常关闭加载框
            hideProgress();
            // Exceptions are logged and swallowed, so one bad reply does not close the screen.
            AppLog.d(e.toString());
        }
    }
}
