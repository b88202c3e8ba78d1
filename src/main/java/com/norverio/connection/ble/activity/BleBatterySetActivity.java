/*
 * Shows a list of battery-setting entries for the connected device and opens the matching battery
 * screen when one is tapped. Each time the screen resumes or is pulled to refresh, readData sends
 * a batch of read commands through SendHelper. Replies arrive in receive, which stores parsed
 * values in the view model's single DataModel and may queue follow-up brand reads. When
 * receiveRead passes a null message, refreshData re-emits the DataModel and the LiveData observer
 * rebuilds the whole list from the device type code, the launch extra and the values read so far.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity;
import com.norverio.connection.ble.fragment.store.battery.BleMultiBatteryListActivity;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.databinding.ActivityBleBatterySetBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleBatterySetActivity extends BaseViewBindingActivity<ActivityBleBatterySetBinding> implements IReceiveCallback {

    /**
     * Intent extra key under which launch stores the caller's device type; initViews reads it once
     * and hands it to the view model.
     */
    private static final String DEVICE_TYPE = "device_type";
    /**
     * Selects the store branch of the list; any other value than this or DEVICE_TYPE_AC, including
     * a missing extra, gives an empty list unless the device follows CM1 logic.
     */
    public static final String DEVICE_TYPE_STORE = "from_store";
    public static final String DEVICE_TYPE_AC = "from_ac";

    /**
     * Starts this screen with deviceType as the extra; callers pass DEVICE_TYPE_STORE or
     * DEVICE_TYPE_AC.
     */
    public static void launch(Activity activity, String deviceType) {
        Intent intent = new Intent(activity, BleBatterySetActivity.class);
        intent.putExtra(DEVICE_TYPE, deviceType);
        activity.startActivity(intent);
    }

    private SendHelper sendHelper;


    private BleBatterySetActivityViewModel mViewModel;
    private BaseQuickAdapter<ListItem, BaseViewHolder> mAdapter;

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must exist before readData runs from onResume; readData and receive both go through this
        // helper.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleBatterySetActivityViewModel.class);
        // setDeviceType also sets the LiveData value, so the observer registered below gets it
        // once the activity is started and builds a first list before any reply arrives.
        mViewModel.setDeviceType(getIntent().getStringExtra(DEVICE_TYPE));

        // 标题栏
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        // Debounced so repeated taps on back close the screen only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.local_layout_list_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, ListItem listItem) {
                baseViewHolder.setText(R.id.tv_name, listItem.name);
            }
        };
        // Each row carries its own navigation as a Runnable; a row whose action is null does
        // nothing on tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ListItem item = mAdapter.getItem(position);
            if (item.action != null) {
                item.action.run();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(itemDecoration);

        // Rebuilds the list from scratch on every emission. DataModel is one shared instance, so
        // the click lambdas read its fields at tap time, not when the row was built.
        mViewModel.dataModelLiveData.observe(this, dataModel -> {
            if (mAdapter == null) return;
            List<ListItem> data = new ArrayList<>();
            // CM1-logic devices take this branch whatever deviceType the screen was launched with;
            // CM2 devices additionally get the brand and cell-voltage rows around the parameter
            // row.
            if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                if (DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    data.add(new ListItem(getString(R.string.local_battery_brand), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_brand_store")));
                }
                // Passes 1 and false as fixed arguments, whereas the store branch computes them
                // from the read values.
                data.add(new ListItem(getString(R.string.local_battery_params_set), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_set", 1, false)));
                if (DeviceTypeUtil.isCm2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    data.add(new ListItem(getString(R.string.local_monomer_voltage_en), () -> BleMultiBatteryListActivity.launch(BleBatterySetActivity.this, "battery_volt")));
                }
            } else if (DEVICE_TYPE_STORE.equals(dataModel.deviceType)) {
                // 电池品牌
                if (!Customer.isEkdHome() && !DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    // The brand row is hidden for the EkdHome customer and for US low-voltage
                    // devices.
                    data.add(new ListItem(getString(R.string.local_battery_brand), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_brand_store")));
                }

                // 电池设置
                if (DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || dataModel.batteryBrandHelper.withBattery()) {
                    // Shown for US low-voltage devices even when withBattery is false; other
                    // devices need withBattery to be true after the brand reads.
                    data.add(new ListItem(getString(R.string.local_battery_params_set), () -> {
                        // Porsche devices always open the single battery screen and skip the group
                        // checks below.
                        if (EkdConfig.isEkdPorscheDevice()) {
                            BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_set");
                            return;
                        }
                        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || dataModel.batteryBrandHelper.isAsiaAfricaDeviceSpecialBattery()) {
                            // In parallel input mode one battery screen opens directly, numbered
                            // by getFirstNotNoBrandBatteryNum; otherwise the multi-battery list
                            // opens. batteryInputMode is 0 until its reply is parsed, so "0" is
                            // what gets tested before that.
                            if (DeviceTypeUtil.isWithBatteryInputMode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && BatteryBrandHelper.isBatteryParallelInputMode(String.valueOf(dataModel.batteryInputMode))) {
                                BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_set", dataModel.batteryBrandHelper.getFirstNotNoBrandBatteryNum(), true);
                            } else {
                                BleMultiBatteryListActivity.launch(BleBatterySetActivity.this, "param_setting");
                            }
                        } else {
                            BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_set");
                        }
                    }));
                }

                // 电池单体电压
                if (dataModel.batteryBrandHelper.withBattery()) {
                    // The cell-voltage row is skipped for the GH style customer and for the two
                    // battery kinds the helper flags here.
                    if (!Customer.isGhStyle() && !dataModel.batteryBrandHelper.isCh2pylonBattery() && !dataModel.batteryBrandHelper.isUniversalLithiumBattery()) {
                        data.add(new ListItem(getString(R.string.local_monomer_voltage_en), () -> {
                            if (EkdConfig.isEkdPorscheDevice()) {
                                BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_volt_store");
                                return;
                            }
                            // Order matters: isAsiaAfricaDeviceSpecialBattery wins over
                            // multi-group support, and both over the plain single screen.
                            if (dataModel.batteryBrandHelper.isAsiaAfricaDeviceSpecialBattery()) {
                                BleMultiBatteryListActivity.launch(BleBatterySetActivity.this, "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT");
                            } else if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                                BleMultiBatteryListActivity.launch(BleBatterySetActivity.this, "battery_volt");
                            } else {
                                BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_volt_store");
                            }
                        }));
                    }
                    // 电池加热模式
                    if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && dataModel.isSupportBatteryHeatMode()) {
                        // Needs a CH2 device and the heat flag taken from funFlag5, which stays 0
                        // until the funFlag5 reply is parsed.
                        data.add(new ListItem(getString(R.string.local_battery_heat_mode), () -> BleStoreDeviceSetActivity.launch(mContext, "CH7AE998AC-E2E3-4FCE-B221-C6124D4C2CAA")));
                    }
                }
            } else if (DEVICE_TYPE_AC.equals(dataModel.deviceType)) {
                // The AC branch does not depend on read values; its rows are fixed apart from the
                // GH style check on cell voltage.
                data.add(new ListItem(getString(R.string.local_battery_brand), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_brand_ac")));
                data.add(new ListItem(getString(R.string.local_battery_params_set), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_set_ac")));

                if (!Customer.isGhStyle()) {
                    data.add(new ListItem(getString(R.string.local_monomer_voltage_en), () -> BleBatteryFunActivity.launch(BleBatterySetActivity.this, "fun_battery_volt_ac")));
                }
            }
            // Replaces the adapter's whole data set with the freshly built rows.
            mAdapter.setList(data);
        });

        // The swipe spinner is stopped at once because readData shows its own progress indicator.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads again on every resume, so values changed on a sub-screen show up when returning
        // here.
        readData();
    }

    /**
     * Builds the read batch: funFlag5 always, battery input mode only for devices that have one,
     * then whatever brand reads the helper asks for.
     */
    private void readData() {
        List<SendDataBean> readCmd = new ArrayList<>();
        readCmd.add(new SendDataBean(BleStoreParam.getFunFlag5()));
        if (DeviceTypeUtil.isWithBatteryInputMode(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            readCmd.add(new SendDataBean(BleStoreParam.GET_BATTERY_INPUT_MODE_PARAM, BleStoreParam.GET_BATTERY_INPUT_MODE_PARAM));
        }
        readCmd.addAll(mViewModel.getDataModel().batteryBrandHelper.getReadBatteryBrandCmd());
        if (!readCmd.isEmpty()) {
            showProgress();
            // Progress is shown before sending; receive hides it on an error, a timeout, an
            // exception, or when receiveRead passes null.
            sendHelper.readData(readCmd);
        }
    }

    @Override
    public void receive(ReceiveDataBean beanData) {
        try {
            // Error replies only end the progress; nothing is parsed or refreshed.
            if (beanData.isErrorCode()) {
                hideProgress();
            } else if (beanData.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (beanData.isRead()) {
                // When receiveRead passes null, progress is hidden and refreshData re-emits the
                // DataModel, so every value stored by earlier replies appears in one rebuild.
                sendHelper.receiveRead(beanData, msg -> {
                    if (msg == null) {
                        hideProgress();
                        mViewModel.refreshData();
                        return;
                    }

                    // Every reply goes to the brand helper first; any further reads it returns are
                    // queued with exReadData.
                    List<SendDataBean> exReadCmd = mViewModel.getDataModel().batteryBrandHelper.parseBatteryBrandData(beanData.getFunKey(), beanData.getData());
                    if (exReadCmd != null && !exReadCmd.isEmpty()) {
                        sendHelper.exReadData(exReadCmd);
                    }

                    if (BleStoreParam.getFunFlag5().equals(beanData.getFunKey())) {
                        // Characters 6 to 9 of the hex reply string are parsed as one 16-bit
                        // value, e.g. "001A" gives 26. setFunFlag5 does not notify observers, so
                        // the list sees it only at the next refresh; a short reply throws and
                        // lands in the catch below.
                        mViewModel.setFunFlag5(Integer.parseInt(beanData.getData().substring(6, 10), 16));
                    }
                    if (BleStoreParam.GET_BATTERY_INPUT_MODE_PARAM.equals(beanData.getFunKey())) {
                        // Same field position as funFlag5; written straight into the DataModel and
                        // read by the battery-settings tap handler.
                        mViewModel.getDataModel().batteryInputMode = Integer.parseInt(beanData.getData().substring(6, 10), 16);
                    }
                });
            }
        } catch (Exception e) {
            // A parse or format failure ends the progress and is logged, leaving the current list
            // untouched.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * One row: the label bound to tv_name and the action run when it is tapped.
     */
    public static class ListItem {
        public String name;
        public Runnable action;

        public ListItem(String name, Runnable action) {
            this.name = name;
            this.action = action;
        }
    }
}
