/*
 * Builds the G100 settings screen: a mode choice, switches for output and input power limits with
 * their maximum values, and buttons to reset the G100 and clear its error. The save button is made
 * visible here. The save, reset and clear actions hand off to the view model, which also supplies
 * the data that getItemList turns into rows.
 */
package com.norverio.connection.sep.g100;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentBleG100SettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

public class EManagerG100SettingFragment extends BaseEmsFragment<LocalFragmentBleG100SettingBinding, EManagerG100SettingModel, EManagerG100SettingViewModel> {

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debouncing stops a quick double tap from saving twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerG100SettingModel dataModel) {
        itemList.add(dataModel.selectMode.toSingleSelectListItem(iGsBaseViewBean -> mViewModel.refreshData()));
        //出口功率控制
        itemList.add(dataModel.outputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        // A limit field is listed only while its switch is on. Toggling the switch calls
        // refreshData on the view model, so the list can be rebuilt with the field shown or
        // hidden.
        if (dataModel.outputPowerEnable.isEnable()) {
            itemList.add(dataModel.maxOutputPower.toEditItem());
        }

        //入口功率控制
        itemList.add(dataModel.inputPowerEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (dataModel.inputPowerEnable.isEnable()) {
            itemList.add(dataModel.maxInputPower.toEditItem());
        }

        // Reset sends command 2 and clear sends command 1, both through the view model.
        itemList.add(InfoItem.btnItem(
                getString(R.string.local_reset_g100),
                getString(R.string.local_reset),
                v -> mViewModel.reset(requireContext())));

        //清除G100错误表示
        itemList.add(InfoItem.btnItem(
                getString(R.string.local_clear_g100_error),
                getString(R.string.local_clear),
                v -> mViewModel.clearData(requireContext())));
    }


    @Override
    protected int getTitle() {
        return R.string.local_g100_setting;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
