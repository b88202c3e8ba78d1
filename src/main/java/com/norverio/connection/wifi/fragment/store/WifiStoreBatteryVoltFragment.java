/*
 * Reads battery cell voltages from the device over Wi-Fi as a chain of requests and shows them in
 * a vertical list. showData starts the chain. Each reply arrives as a WifiNotifyDataEvent on the
 * main thread, is parsed into one shared BatteryVoltBean, and decides either the next request or
 * the final display. EventBus registration starts in initView and ends in onDestroyView, so
 * replies are handled only while the view exists.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.BatVoltAdapter;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.BatteryVoltBean;
import com.norverio.connection.databinding.FragmentStoreBatteryVoltLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiStoreBatterySetActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 储能电池电压
 */
public class WifiStoreBatteryVoltFragment extends BaseFragment<FragmentStoreBatteryVoltLibBinding> {
    /**
     * Set by showData. When it is null, back closes the host activity instead of switching its
     * page.
     */
    private WifiStoreBatterySetActivity bleStoreBatterySetActivity;
    private BatVoltAdapter batVoltAdapter;
    /**
     * Created lazily by getDadaBean and kept across the whole request chain, so the battery count
     * parsed from the first reply is still there when the voltage replies arrive.
     */
    private BatteryVoltBean batteryVoltBean;

    /**
     * Entry point used by the host activity. It stores the host, replaces the title set in
     * initView with the cell-voltage title, and starts the read chain; any exception is only
     * logged.
     */
    public void showData(WifiStoreBatterySetActivity bleStoreBatterySetActivity) {
        try {
            this.bleStoreBatterySetActivity = bleStoreBatterySetActivity;

            // 设置标题
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_monomer_voltage);
            readData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void readData() {
        // Progress stays visible until the chain ends, which happens on an error reply, the last
        // voltage reply, or an exception.
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_BATTERY_NUM", "0103A0000001");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // 标题栏返回
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // 设置标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_cloud_expert_battery_set);
        initData();
    }

    private void initData() {
        batVoltAdapter = new BatVoltAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerView.setAdapter(batVoltAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();

        // Debounced so that rapid taps on back fire only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    /**
     * 返回
     */
    public void onBind1Click(View view) {
        if (bleStoreBatterySetActivity != null) {
            bleStoreBatterySetActivity.changePage(0);
        } else {
            mContext.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // An error-code reply stops the chain here: no further request is sent and the list
            // keeps its previous content.
            if (LocalUtils.isErrorCode(event.getData())) {
                hideProgress();
                return;
            }
            switch (event.getDataType()) {
                case "STORE_BATTERY_NUM":
                    getDadaBean().parseBatteryNum(event.getData());
                    // The first voltage request depends on the model. H2 devices send a different
                    // command string under the same data type, so the next step handles both.
                    if (DeviceTypeUtil.isStoreH2()) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BatUnit_Voltage1", "0103A08E0050");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BatUnit_Voltage1", "0103A08E0040");
                    }
                    break;
                case "STORE_GET_BatUnit_Voltage1":
                    getDadaBean().parseBatUnitVoltage1(DeviceTypeUtil.isStoreH2(), event.getData());
                    // Example: a non-H2 device reporting 6 batteries gets a third request for the
                    // second voltage block. A count of 4, or any H2 device, ends here and fills
                    // the list from the first block alone.
                    if (!DeviceTypeUtil.isStoreH2() && getDadaBean().getBatNum() > 4) {
                        WifiDataController.getInstance().sendWifiInstructions("STORE_GET_BatUnit_Voltage2", "0103A1280040");
                    } else {
                        hideProgress();
                        batVoltAdapter.setData(getDadaBean().getBatVoltInfoBeans());
                    }
                    break;
                case "STORE_GET_BatUnit_Voltage2":
                    // Last step of the chain for non-H2 devices with more than four batteries; the
                    // list is filled from both parsed blocks.
                    hideProgress();
                    getDadaBean().parseBatUnitVoltage2(event.getData());
                    batVoltAdapter.setData(getDadaBean().getBatVoltInfoBeans());
                    break;
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    /**
     * Lazily creates the bean so that every step of the chain parses into the same instance.
     */
    private BatteryVoltBean getDadaBean() {
        if (batteryVoltBean == null) {
            batteryVoltBean = new BatteryVoltBean();
        }
        return batteryVoltBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus subscription taken in initView.
        EventBus.getDefault().unregister(this);
    }
}
