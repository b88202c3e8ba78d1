/*
 * Shows the module serial and an editable upload point for the logged-in user's device, loading
 * and saving both through the view model with that device's serial. initView wires the loading
 * dialog, the save button and its enabled state before the first load. The button follows the view
 * model's canEdit value, so saving is possible only while canEdit is true. getItemList turns the
 * loaded model into two rows.
 */
package com.norverio.connection.net.activity.communication_sys;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.databinding.LocalFragmentCommunicationSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

/**
 * The communication system setting of the remote menu: shows the module and saves the upload
 * point, which can be changed only 10 minutes after the configuration was created.
 */
public class CommunicationSysSettingFragment extends BaseEmsFragment<LocalFragmentCommunicationSettingBinding, CommunicationSysSettingModel, CommunicationSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_communication_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Debouncing drops repeated taps, so a quick double tap sends one save.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveInfo());
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        mViewModel.canEdit.observe(getViewLifecycleOwner(), canEdit -> mViewBinding.layoutBottomBnt.tvNextStep.setEnabled(canEdit));
        refreshData();
    }

    @Override
    protected void refreshData() {
        mViewModel.getData(requireContext(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
    }

    @Override
    protected void saveInfo() {
        mViewModel.saveData(requireContext(), LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, CommunicationSysSettingModel data) {
        // The serial row is first and read-only; the upload point row follows and is the only
        // editable one.
        itemList.add(data.moduleSn.toDisplayItem());
        itemList.add(data.uploadPoint.toHomeEditTextItem());
    }
}
