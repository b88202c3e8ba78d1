/*
 * Builds the firmware-upgrade device list from the EMS config held by EmsDataManager. It shows a
 * title and one row for the EMS module, then a title with a count and one row for each inverter
 * marked as added. Tapping a row launches EmsUpgradeActivity with the local module serial and an
 * UpgradeVersionInfo for that device. The EMS row passes true and a module type derived from its
 * serial, while inverter rows pass false and the inverter's type code. Pull-to-refresh rebuilds
 * the list from the same stored config.
 */
package com.norverio.connection.ems.upgrade;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerUpgradeDeviceListBinding;
import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeVersionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The EMS and the inverters added to it; tapping one opens its firmware upgrade.
 */
public class EmsUpgradeListFragment extends BaseViewBindingFragment<LocalFragmentEmanagerUpgradeDeviceListBinding> {
    private DeviceAdapter deviceAdapter;

    @Override
    public void initView(android.os.Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_firmware_upgade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debouncing keeps a double tap from finishing the host activity twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once because showList works synchronously from
            // EmsDataManager's config.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            showList();
        });
        // The adapter must exist before the first showList, which hands it the list.
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        showList();
    }

    private void showList() {
        EmsConfigBean configBean = EmsDataManager.getInstance().getEmsConfigBean();
        List<DeviceItem> deviceItems = new ArrayList<>();
        // The local module serial is used both for the EMS row and as the EMS serial passed with
        // every inverter launch.
        String emsSn = EmsDataManager.getInstance().getLocalModuleSn();
        // The EMS section appears only when the config has base info; otherwise the list starts
        // with the inverters.
        if (configBean != null && configBean.getParam() != null && configBean.getParam().getBase() != null) {
            String model = configBean.getParam().getBase().getModel();
            String version = configBean.getParam().getBase().getFwVersion();
            deviceItems.add(DeviceItem.title(getString(R.string.local_ems), ""));
            deviceItems.add(DeviceItem.moduleContent(emsSn, model, version, v -> {
                UpgradeVersionInfo info = new UpgradeVersionInfo(true, emsSn);
                info.setDeviceType(UpgradeInfoConstants.getModuleType(emsSn));
                EmsUpgradeActivity.launch(requireActivity(), emsSn, info, 1);
            }));
        }
        List<EmsDeviceBean> inverters = new ArrayList<>();
        if (configBean != null && configBean.getDevices() != null) {
            for (EmsDeviceBean bean : configBean.getDevices()) {
                // Only inverters marked as added are listed; other device kinds and inverters not
                // added are left out.
                if (bean.isInverter() && bean.isAdd()) {
                    inverters.add(bean);
                }
            }
        }
        // The header and count appear only when there is at least one inverter; for example, three
        // added inverters give a title with "3" followed by three rows.
        if (!inverters.isEmpty()) {
            deviceItems.add(DeviceItem.title(getString(R.string.local_inverter), String.valueOf(inverters.size())));
            for (EmsDeviceBean bean : inverters) {
                // The version column is passed as null for inverter rows.
                deviceItems.add(DeviceItem.inverterContent(bean.getSn(), bean.getLabel(), bean.getSlave(), null, v -> {
                    UpgradeVersionInfo info = new UpgradeVersionInfo(false, bean.getSn());
                    info.setDeviceTypeCode(bean.getDeviceTypeCode());
                    EmsUpgradeActivity.launch(requireActivity(), emsSn, info, 1);
                }));
            }
        }
        // Replaces the whole list each time; with no config the list ends up empty.
        deviceAdapter.setList(deviceItems);
    }
}
