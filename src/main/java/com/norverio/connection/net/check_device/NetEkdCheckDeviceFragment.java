/*
 * Shows the EKD measuring-device screen. It reads deviceSn, menuId and menuName from the
 * activity-scoped NetFunDetailViewModel and asks its own NetEkdCheckDeviceViewModel to load. It
 * rebuilds the whole row list each time that view model publishes a CheckDeviceModel. Picker
 * choices go back through the view model's setters, and the save button passes deviceSn and menuId
 * to saveData. Pull to refresh repeats the same load.
 */
package com.norverio.connection.net.check_device;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The measuring device of an EKD device through the cloud: grid type (when it applies), meter
 * manufacturer and meter wiring mode.
 */
public class NetEkdCheckDeviceFragment extends BaseFragment<LocalFragmentCommunicationSettingBinding> {

    /**
     * Taken from the activity's scope, so the device serial, menu id and title set there are
     * visible to this fragment.
     */
    private NetFunDetailViewModel netFunDetailViewModel;
    private NetEkdCheckDeviceViewModel mViewModel;
    private final InfoAdapter infoAdapter = new InfoAdapter();

    @Override
    public void initView(Bundle savedInstanceState) {
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // Scoped to this fragment, so its state lasts as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(NetEkdCheckDeviceViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewModel.checkDeviceModelLiveData.observe(getViewLifecycleOwner(), this::showModel);
        // State 0 shows the progress dialog. Any other value hides it and stops the refresh
        // spinner, so a pull to refresh ends whether the load succeeds or fails.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Both observers are attached before this call, so the load's results reach the screen.
        load();
    }

    @Override
    public void setListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep,
                v -> mViewModel.saveData(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::load);
    }

    private void load() {
        mViewModel.getData(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
    }

    /**
     * Every row's callback stores the chosen bean's value in the view model, and saveData later
     * reads it from there. The grid type row is added only when the model's flag allows it.
     */
    private void showModel(NetEkdCheckDeviceViewModel.CheckDeviceModel model) {
        List<InfoItem> items = new ArrayList<>();
        if (model.isShowGridType) {
            items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_grid_type), model.gridType,
                    mViewModel.getGridTypeList(), bean -> mViewModel.setGridType(bean.getValue())));
        }
        items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_meter_manufacturer), model.meterManufacturer,
                mViewModel.getManufacturerList(), bean -> mViewModel.setMeterManufacturer(bean.getValue())));
        items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_wiring_mode), model.wiringMode,
                mViewModel.getWiringModeList(), bean -> mViewModel.setWireMode(bean.getValue())));
        infoAdapter.setList(items);
    }
}
