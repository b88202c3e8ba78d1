/*
 * Shows one eManager meter from values held in EManagerMeterInfoModel. getInstance packs the
 * meter's name, serial, address and inner-meter flag into arguments. initView copies them into the
 * model, then asks the view model for data. setDataView turns the model into rows of a
 * DeviceAdapter list.
 */
package com.norverio.connection.sep.meter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerMeterInfoBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Read-only page of one eManager meter: its name, serial and address, the totals and the three
 * phases.
 */
public class EManagerMeterInfoFragment extends BaseEmsFragment<LocalFragmentEmanagerMeterInfoBinding, EManagerMeterInfoModel, EManagerMeterInfoViewModel> {
    private DeviceAdapter deviceAdapter;

    /**
     * The argument keys here must match those read back in initView.
     */
    public static EManagerMeterInfoFragment getInstance(String meterName, String meterSn, String address, boolean isInnerMeter) {
        EManagerMeterInfoFragment fragment = new EManagerMeterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_name", meterName);
        bundle.putString("meter_sn", meterSn);
        bundle.putString("meter_address", address);
        bundle.putBoolean("is_inner_meter", isInnerMeter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.local_electric_meter_information;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The arguments reach the model before the first refreshData, so the request is made with
        // this meter's values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.getDataModel().meterName = bundle.getString("meter_name");
            mViewModel.getDataModel().sn = bundle.getString("meter_sn");
            mViewModel.getDataModel().address = bundle.getString("meter_address");
            mViewModel.getDataModel().isInnerMeter = bundle.getBoolean("is_inner_meter");
        }
        refreshData();
    }

    @Override
    protected void setDataView(EManagerMeterInfoModel dataModel) {
        super.setDataView(dataModel);
        // No rows can be built until initView has created the adapter.
        if (deviceAdapter == null) {
            return;
        }
        List<DeviceItem> deviceItems = new ArrayList<>();
        // Header cell: the serial, then meterName on a second line under the model label.
        deviceItems.add(DeviceItem.iconTitle(String.format("%s: %s\n%s: %s",
                getString(R.string.local_sn), dataModel.sn,
                getString(R.string.local_model), dataModel.meterName), R.drawable.local_meter_info));
        // Five totals in a three-column grid, which gives one full row and one of two cells.
        deviceItems.add(DeviceItem.gridItem(new ArrayList<>(Arrays.asList(dataModel.totalActivePower, dataModel.totalReactivePower,
                dataModel.gridFreq, dataModel.totalSaleEnergy, dataModel.totalBuyEnergy)), 3));
        addPhase(deviceItems, "L1", dataModel.powerL1, dataModel.voltL1, dataModel.currL1);
        addPhase(deviceItems, "L2", dataModel.powerL2, dataModel.voltL2, dataModel.currL2);
        addPhase(deviceItems, "L3", dataModel.powerL3, dataModel.voltL3, dataModel.currL3);
        deviceAdapter.setList(deviceItems);
    }

    /**
     * Each phase adds two rows: its title, then power, voltage and current in one three-column
     * grid row.
     */
    private static void addPhase(List<DeviceItem> items, String title, DataIdBean.IdBean power, DataIdBean.IdBean volt, DataIdBean.IdBean curr) {
        items.add(DeviceItem.title(title, ""));
        items.add(DeviceItem.gridItem(new ArrayList<>(Arrays.asList(power, volt, curr)), 3));
    }

    @Override
    protected void refreshData() {
        mViewModel.getData(requireContext());
    }
}
