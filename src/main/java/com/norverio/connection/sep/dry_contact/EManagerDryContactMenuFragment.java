/*
 * Builds the dry contact menu with one action row per key the view model puts in the model's menu
 * key list. Each row opens BleEmsSetActivity with that key. initView binds the loading dialog and
 * then triggers refreshData, which asks the view model to rebuild the key list.
 */
package com.norverio.connection.sep.dry_contact;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

public class EManagerDryContactMenuFragment extends BaseEmsFragment<LocalActivityEmsMenuListBinding, EManagerDryContractMenuModel, EManagerDryContactMenuViewModel> {


    @Override
    protected int getTitle() {
        return R.string.local_dry_contact_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading state is bound before refreshData starts the first load, so that load can
        // show the dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> list, EManagerDryContractMenuModel dataModel) {
        super.getItemList(list, dataModel);
        // Rows follow the key list order, and keys not matched here add no row. Only the DO row
        // carries a description line.
        for (String key : dataModel.menuKeyList) {
            switch (key) {
                case "REMOTE_NLM_DI_SETTINGS":
                    list.add(InfoItem.emsActionItem(
                            getString(R.string.local_di_setting),
                            v -> BleEmsSetActivity.launch(requireActivity(), key)));
                    break;
                case "REMOTE_NLM_DO_SETTINGS":
                    list.add(InfoItem.emsActionItem(
                            getString(R.string.local_do_setting),
                            getString(R.string.local_do_setting_des),
                            v -> BleEmsSetActivity.launch(requireActivity(), key)));
                    break;
            }
        }
    }
}
