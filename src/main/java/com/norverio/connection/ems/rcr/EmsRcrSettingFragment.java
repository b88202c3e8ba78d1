/*
 * Shows and saves the RCR setting of an EMS using the eManager view model and model. getItemList
 * builds the rows from the model. The switch row triggers the view model refresh, so the four
 * level rows appear or vanish with it. A successful save shows a toast and reloads.
 */
package com.norverio.connection.ems.rcr;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.sep.rcr.EManagerRcrSettingModel;
import com.norverio.connection.sep.rcr.EManagerRcrSettingViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * RCR setting of an EMS: the switch and, while it is on, the four power levels. The EMS keeps its
 * RCR settings in the same parameter block (and cloud call) as an eManager.
 */
public class EmsRcrSettingFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, EManagerRcrSettingModel, EManagerRcrSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_rcr_power_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.bntNext.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        // After a save the data is reloaded with false, while refreshData passes true to the same
        // getData call.
        mViewModel.setRcrSuccess.observe(this, aVoid -> {
            ToastUtils.show(R.string.local_set_success);
            mViewModel.getData(requireContext(), false);
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> items, EManagerRcrSettingModel model) {
        super.getItemList(items, model);
        // Toggling only refreshes the view model, which rebuilds these rows from the updated
        // switch state.
        items.add(model.rcrEnable.toOnOffItem(aBoolean -> mViewModel.refreshData()));
        // Level rows are left out while RCR is off, so they cannot be edited then.
        if (model.rcrEnable.isEnable()) {
            items.add(model.level1.toEditHomeItem());
            items.add(model.level2.toEditHomeItem());
            items.add(model.level3.toEditHomeItem());
            items.add(model.level4.toEditHomeItem());
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext(), true);
    }
}
