/*
 * Menu screen that shows the current work mode and energy efficiency mode and opens their setting
 * screens. initView wires debounced taps that launch BleStoreDeviceSetActivity with a type string.
 * It also decides whether the off-grid entry appears, based on device type and user role. The view
 * model's results reach setDataView, which fills in the mode texts and shows the energy efficiency
 * entry only when the device reports support for it.
 */
package com.norverio.connection.ble.fragment.store.workmode.menu;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.FragmentStoreWorkModeMenuBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.DeviceTypeUtil;

@ReceiveBinding
public class WorkModeMenuFragment extends BaseSendFragment<FragmentStoreWorkModeMenuBinding, WorkModeMenuModel, WorkModeMenuViewModel> {

    /**
     * Set to false after the first onResume so that only later resumes trigger a fresh read.
     */
    private boolean isFirst = true;

    @Override
    protected int getTitle() {
        return R.string.local_work_mode;
    }

    @Override
    protected boolean withSave() {
        // The menu has no save action; all changes are made in the screens it opens.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();

        // Debounced so that a quick double tap does not launch the same screen twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCurMode, (view) -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_WORK_MODE_SETTING");
        });
        ClickUtils.applySingleDebouncing(mViewBinding.rlOffGridMode, (view) -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "34");
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSaveMode, (view) -> {
            BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_ENERGY_EFFICIENCY_SETTING");
        });

        // Starts hidden and is shown only by the branches below; CH2 devices never reach them.
        mViewBinding.rlOffGridMode.setVisibility(View.GONE);

        // Off-grid mode is hidden for CH2 devices; on Asia/Africa devices only for goto type 2 or internal roles
        if (!DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                // On these devices, either goto type 2 or one of three network-derived roles is
                // enough to show the entry.
                if (BleDataManager.getInstance().getGotoType() == 2 ||
                        LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() ||
                        LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() ||
                        LocalAuthManager.getInstance().getLocalUser().isStaffFromNet()) {
                    mViewBinding.rlOffGridMode.setVisibility(View.VISIBLE);
                }
            } else {
                mViewBinding.rlOffGridMode.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from a settings screen opened here, re-read the device
        // so that values changed there are shown.
        if (!isFirst) {
            readData();
        }
        isFirst = false;
    }

    @Override
    protected void setDataView(WorkModeMenuModel dataModel) {
        super.setDataView(dataModel);
        mViewBinding.tvCurMode.setText(dataModel.getWorkModeString());
        mViewBinding.tvSaveMode.setText(dataModel.getEnergyEfficiencyModeString());
        // Hidden until the flag reply sets isSupportEnergyEfficiencyMode, so the row stays hidden
        // on devices without support.
        mViewBinding.layoutSaveMode.setVisibility(dataModel.isSupportEnergyEfficiencyMode ? View.VISIBLE : View.GONE);
    }
}
