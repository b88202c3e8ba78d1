/*
 * Lists the EMS's RS485 ports with their devices. getData asks the EMS for its device
 * configuration, and on success showDevices groups the devices under one title row per port, in
 * PORTS order, before handing the whole list to the adapter. The list is loaded when the view is
 * built and again on each pull-to-refresh. A failed read only shows an error toast and leaves the
 * previous list on screen.
 */
package com.norverio.connection.ems.port_485;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.LocalFragmentEmanagerUpgradeDeviceListBinding;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMS's RS485 ports (485_1 to 485_4) and the devices configured on each, read from the
 * device list of the EMS. Ports without a device are left out.
 */
public class Port485SettingFragment extends BaseViewBindingFragment<LocalFragmentEmanagerUpgradeDeviceListBinding> {
    /**
     * Fixed order of the sections; a device whose port string is not one of these four, or is
     * null, appears under none of them.
     */
    private static final String[] PORTS = {"485_1", "485_2", "485_3", "485_4"};
    private DeviceAdapter deviceAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_485_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once because getData shows its own progress indicator
            // until the reply or the failure arrives.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getData();
        });
        getData();
    }

    private void getData() {
        showProgress();
        EmsCmdManager.getDeviceConfig(requireContext(), devices -> {
            hideProgress();
            showDevices(devices);
        }, () -> {
            hideProgress();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void showDevices(List<EmsDeviceBean> devices) {
        List<DeviceItem> items = new ArrayList<>();
        for (String port : PORTS) {
            List<EmsDeviceBean> onPort = new ArrayList<>();
            for (EmsDeviceBean bean : devices) {
                // Comparing from the constant keeps a device with a null port from throwing; such
                // a device is simply skipped.
                if (port.equals(bean.getPort())) {
                    onPort.add(bean);
                }
            }
            if (onPort.isEmpty()) {
                continue;
            }
            // The title shows the port prefixed with RS and the device count, for example
            // "RS485_2" and "3" for three devices on 485_2.
            items.add(DeviceItem.title("RS" + port, String.valueOf(onPort.size())));
            for (EmsDeviceBean bean : onPort) {
                items.add(DeviceItem.inverterContent(bean.getSn(), bean.getLabel(), bean.getSlave(), null, v -> {
                }));
            }
        }
        // Replaces the whole adapter list, so ports that have lost all their devices since the
        // last load drop out.
        deviceAdapter.setList(items);
    }
}
