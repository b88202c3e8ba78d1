/*
 * Maintenance cycle page: lists the maintenance switch and, while it is on, the start and end
 * times and the period. Reads and saves go through the cloud when the activity's
 * NetFunDetailViewModel reports isFromNet, and over BLE through the base fragment otherwise.
 */
package com.norverio.connection.ble.fragment.store.diesel_generator.us.high;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Maintenance cycle of the diesel generator: the switch and, while on, the window and the period.
 */
@ReceiveBinding
public class UsHighMaintainCycleSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, UsHighDieselGeneratorSettingModel, UsHighMaintainCycleSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        // Taken from the activity's store, so this fragment shares the instance that holds the
        // device serial, menu id and batch flag for the whole activity.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        super.initView();
        // State 0 shows the progress indicator, and any other state hides it.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        // The null check lets the read fall back to BLE when the shared view model has not been
        // set yet.
        if (netFunDetailViewModel != null && netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // A cloud save needs the item list to exist and to pass checkData; saveDataToNet then
            // runs the page's own time check.
            if (infoAdapter != null && mViewModel.checkData(infoAdapter.getData())) {
                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId, netFunDetailViewModel.isParallelBatchSetting);
            }
        } else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> list, UsHighDieselGeneratorSettingModel model) {
        // Turning the switch refreshes the page, which rebuilds the list so the three dependent
        // items appear or disappear.
        list.add(model.maintenanceEnable.toHomeSwitchItem(enable -> mViewModel.refreshData()));
        if (model.maintenanceEnable.isEnable()) {
            list.add(model.maintenanceStartTime.toTimeSelectItem(time -> mViewModel.refreshData()));
            list.add(model.maintenanceEndTime.toTimeSelectItem(time -> mViewModel.refreshData()));
            list.add(model.maintenanceFreq.toHomeEditNumItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_maintain_setting;
    }
}
