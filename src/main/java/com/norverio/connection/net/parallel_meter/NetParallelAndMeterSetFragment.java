/*
 * Builds the parallel and meter settings screen from the model that
 * NetParallelAndMeterSetViewModel publishes. It reads the device serial and the title from the
 * activity-scoped NetFunDetailViewModel. Each model rebuilds the whole row list, and which rows
 * appear depends on that model. Picks go back through the view model's setters, and save and
 * refresh pass only deviceSn.
 */
package com.norverio.connection.net.parallel_meter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Parallel and meter settings through the cloud: parallel mode, then for an open parallel system
 * the number of devices and this device's id, and the meter manufacturer where a meter applies.
 */
public class NetParallelAndMeterSetFragment extends BaseFragment<LocalFragmentCommunicationSettingBinding> {

    private NetFunDetailViewModel netFunDetailViewModel;
    private NetParallelAndMeterSetViewModel mViewModel;
    private final InfoAdapter infoAdapter = new InfoAdapter();

    @Override
    public void initView(Bundle savedInstanceState) {
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel = new ViewModelProvider(this).get(NetParallelAndMeterSetViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(netFunDetailViewModel.menuName);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTip.setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewModel.parallelMeterSettingModelLiveData.observe(getViewLifecycleOwner(), this::showModel);
        // State 0 shows progress. Any other state hides it and stops the refresh spinner.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        // Observers are attached before this call. The same call runs again on pull to refresh.
        mViewModel.getData(netFunDetailViewModel.deviceSn, "");
    }

    @Override
    public void setListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> mViewModel.saveData(netFunDetailViewModel.deviceSn));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> mViewModel.getData(netFunDetailViewModel.deviceSn, ""));
    }

    private void showModel(NetParallelAndMeterSetViewModel.ParallelMeterSettingModel model) {
        List<InfoItem> items = new ArrayList<>();
        // Parallel mode and parallel number are turned into text so they can be compared with the
        // picker's string values.
        items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_parallel_mode), String.valueOf(model.parallelMode),
                mViewModel.getParallelModeList(), bean -> mViewModel.setParallelMode(bean.getValue())));
        if (model.isOpenParallel()) {
            // The count row can be left out even in an open parallel system, while the id row
            // always appears there.
            if (model.withParallelNumSetting()) {
                items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_parallel_device_num), String.valueOf(model.parallelNumber),
                        mViewModel.getParallelNumberList(), bean -> mViewModel.setParallelNumber(bean.getValue())));
            }
            items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_parallel_id_setting), model.parallelId,
                    mViewModel.getParallelIdList(), bean -> mViewModel.setParallelId(bean.getValue())));
        }
        if (model.withMeterSetting()) {
            // The manufacturer list is read once for each rebuild of the rows.
            List<DataCommonBean> manufacturers = mViewModel.getManufacturerList();
            items.add(InfoItem.verticalSingleSelectListItem(getString(R.string.local_meter_manufacturer), model.meterManufacturer,
                    manufacturers, bean -> mViewModel.setMeterManufacturer(bean.getValue())));
        }
        infoAdapter.setList(items);
    }
}
