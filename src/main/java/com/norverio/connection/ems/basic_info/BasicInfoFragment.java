/*
 * Lists an EMS's basic information as label/value rows on one screen. initView binds the view
 * model's loading state, hides the next button and starts a load through refreshData. getItemList
 * maps a loaded model to rows.
 */
package com.norverio.connection.ems.basic_info;

import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.sep.basic_info.EManagerBasicInfoModel;
import com.norverio.connection.sep.basic_info.EManagerBasicInfoViewModel;

import java.util.List;

/**
 * Basic information of an EMS: model, serial, versions and the state of each network it has.
 */
public class BasicInfoFragment extends BaseEmsFragment<LocalFragmentEmsItemListBinding, EManagerBasicInfoModel, EManagerBasicInfoViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_basic_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Bound before refreshData runs, so the load it starts has a dialog to drive.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.bntNext.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> items, EManagerBasicInfoModel model) {
        items.add(InfoItem.basicInfoHome(getString(R.string.local_model), model.model));
        items.add(InfoItem.basicInfoHome(getString(R.string.local_sn), model.sn));
        items.add(InfoItem.basicInfoHome(getString(R.string.local_firmware_version), model.firmwareVer));
        // Three fixed rows come first, then two for each network the model marks as shown, so the
        // list holds 3, 5, 7 or 9 rows.
        if (model.showEth) {
            items.add(InfoItem.basicInfoHome(getString(R.string.local_ethernet), model.connectEth));
            items.add(InfoItem.basicInfoHome("IP", model.ipEth));
        }
        if (model.showWifi) {
            items.add(InfoItem.basicInfoHome(getString(R.string.local_wifi), model.connectWifi));
            items.add(InfoItem.basicInfoHome(getString(R.string.local_wifi_name), model.ssidWifi));
        }
        if (model.show4G) {
            items.add(InfoItem.basicInfoHome("4G", model.connect4G));
            items.add(InfoItem.basicInfoHome("IMEI", model.imei4G));
        }
    }

    @Override
    protected void refreshData() {
        // requireContext throws if the fragment is detached, so this must only run while it is
        // attached.
        mViewModel.getData(requireContext());
    }
}
