/*
 * Shows a read-only detail screen for one meter as a vertical list of cards. getInstance packs the
 * meter name, serial, inner-meter flag and ddf into the fragment arguments. initView sets up the
 * list and copies those arguments into the view model's data model. readData hands loading to the
 * view model, and setDataView rebuilds the whole card list from the data model each time it is
 * called. Which blocks appear depends only on how the static helpers of the model class classify
 * the serial: an export-limit section, a PV section built from the separate Ct readings, both, or
 * neither.
 */
package com.norverio.connection.sep.meter.business;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerMeterInfoBinding;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in the base-class hooks: a title, view setup, rendering, data loading and no save option.
 */
@ReceiveBinding
public class EManagerBusinessMeterInfoFragment extends BaseSendFragment<LocalFragmentEmanagerMeterInfoBinding, EManagerBusinessMeterInfoModel, EManagerBusinessMeterInfoViewModel> {
    /**
     * Created in initView; setDataView does nothing while it is still null.
     */
    private DeviceAdapter deviceAdapter;


    /**
     * The bundle keys used here must match those read in initView exactly, or the values arrive as
     * null or false. ddf is passed through unchanged.
     */
    public static EManagerBusinessMeterInfoFragment getInstance(String meterName, String meterSn, boolean isInnerMeter, String ddf) {
        EManagerBusinessMeterInfoFragment meterInfoFragment = new EManagerBusinessMeterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_sn", meterSn);
        bundle.putString("meter_name", meterName);
        bundle.putBoolean("is_inner_meter", isInnerMeter);
        bundle.putString("ddf", ddf);
        meterInfoFragment.setArguments(bundle);
        return meterInfoFragment;
    }


    /**
     * Android recreates fragments through a public no-argument constructor and restores their
     * arguments, which is why the values travel in the bundle and not in constructor parameters.
     */
    public EManagerBusinessMeterInfoFragment() {

    }


    @Override
    protected int getTitle() {
        return R.string.local_electric_meter_information;
    }


    @Override
    protected void initView() {
        // The base setup runs first, so mViewBinding and mViewModel are ready before use.
        super.initView();
        // Shares the view model's loading-dialog state, so its show and hide calls drive the
        // dialog on this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every item, including the last one, and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // With no arguments, the data model keeps its default fields, and the header then shows
        // null serial and model values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mViewModel.getDataModel().meterName = bundle.getString("meter_name");
            mViewModel.getDataModel().sn = bundle.getString("meter_sn");
            mViewModel.getDataModel().ddf = bundle.getString("ddf");
            mViewModel.getDataModel().isInnerMeter = bundle.getBoolean("is_inner_meter");
        }
    }

    @Override
    protected void setDataView(EManagerBusinessMeterInfoModel dataModel) {
        // The whole list is rebuilt on every call, so repeated refreshes replace cards rather than
        // add to them.
        super.setDataView(dataModel);
        if (deviceAdapter != null) {
            List<DeviceItem> deviceItems = new ArrayList<>();
            // title
            DeviceItem item = DeviceItem.iconTitle(
                    String.format("%s: %s\n%s: %s\n%s: %s",
                            getString(R.string.local_sn),
                            dataModel.sn,
                            getString(R.string.local_policy_name),
                            EManagerBusinessMeterInfoModel.getMeterName(requireContext(), dataModel.sn),
                            getString(R.string.local_model),
                            dataModel.meterName
                    ), R.drawable.local_meter_info);
            // The header is always added first. If the serial matches neither classification, it
            // is the only item in the list.
            deviceItems.add(item);

            // 只有关口计才显示的表最上面的第一个模块, 和只有pv计才显示的pv模块
            if (EManagerBusinessMeterInfoModel.isExportLimitAndPvMeter(dataModel.sn) ||
                    EManagerBusinessMeterInfoModel.isExportLimitMeter(dataModel.sn)) {
                // The section heading is added only for the combined type, because only then do
                // two sections follow each other and need labels. A combined meter gives 17 items:
                // the header, 8 export items (heading, totals, and a title plus grid for each of
                // three phases) and 8 PV items. A single-type meter gives 8 items.
                if (EManagerBusinessMeterInfoModel.isExportLimitAndPvMeter(dataModel.sn))
                    deviceItems.add(DeviceItem.title(getString(R.string.local_meter_export_limit), ""));

                // 总量
                List<DataIdBean.IdBean> totalPowerList = new ArrayList<>();
                totalPowerList.add(dataModel.totalActivePower);
                totalPowerList.add(dataModel.totalReactivePower);
                totalPowerList.add(dataModel.totalPowerFactor);
                totalPowerList.add(dataModel.gridFreq);
                totalPowerList.add(dataModel.todaySaleEnergy);
                totalPowerList.add(dataModel.todayBuyEnergy);
                totalPowerList.add(dataModel.totalSaleEnergy);
                totalPowerList.add(dataModel.totalBuyEnergy);
                // Eight totals, including power factor and today's sold and bought energy, which
                // the PV section does not have.
                deviceItems.add(DeviceItem.gridItem(totalPowerList, 3));

                // l1
                deviceItems.add(DeviceItem.title("L1", ""));
                // Export phases carry five values each (power, voltage, current, power factor and
                // frequency), while PV phases carry only three.
                List<DataIdBean.IdBean> l1List = new ArrayList<>();
                l1List.add(dataModel.powerL1);
                l1List.add(dataModel.voltL1);
                l1List.add(dataModel.currL1);
                l1List.add(dataModel.powerFactorL1);
                l1List.add(dataModel.frequencyL1);
                deviceItems.add(DeviceItem.gridItem(l1List, 3));

                // l2
                deviceItems.add(DeviceItem.title("L2", ""));
                List<DataIdBean.IdBean> l2List = new ArrayList<>();
                l2List.add(dataModel.powerL2);
                l2List.add(dataModel.voltL2);
                l2List.add(dataModel.currL2);
                l2List.add(dataModel.powerFactorL2);
                l2List.add(dataModel.frequencyL2);
                deviceItems.add(DeviceItem.gridItem(l2List, 3));

                // l3
                deviceItems.add(DeviceItem.title("L3", ""));
                List<DataIdBean.IdBean> l3List = new ArrayList<>();
                l3List.add(dataModel.powerL3);
                l3List.add(dataModel.voltL3);
                l3List.add(dataModel.currL3);
                l3List.add(dataModel.powerFactorL3);
                l3List.add(dataModel.frequencyL3);
                deviceItems.add(DeviceItem.gridItem(l3List, 3));
            }

            // pvt
            if (EManagerBusinessMeterInfoModel.isExportLimitAndPvMeter(dataModel.sn) ||
                    EManagerBusinessMeterInfoModel.isPvtMeter(dataModel.sn)) {
                // Same labelling rule as the export section: the heading appears only when both
                // sections are shown.
                if (EManagerBusinessMeterInfoModel.isExportLimitAndPvMeter(dataModel.sn))
                    deviceItems.add(DeviceItem.title(getString(R.string.local_pv_meter), ""));

                // 总量
                List<DataIdBean.IdBean> totalPowerList = new ArrayList<>();
                // The Ct-suffixed fields are separate from the export-limit fields, so a combined
                // meter shows two independent sets of readings.
                totalPowerList.add(dataModel.totalActivePowerCt);
                totalPowerList.add(dataModel.totalReactivePowerCt);
                totalPowerList.add(dataModel.gridFreqCt);
                totalPowerList.add(dataModel.totalSaleEnergyCt);
                deviceItems.add(DeviceItem.gridItem(totalPowerList, 3));

                // l1
                deviceItems.add(DeviceItem.title("L1", ""));
                List<DataIdBean.IdBean> l1List = new ArrayList<>();
                l1List.add(dataModel.powerL1Ct);
                l1List.add(dataModel.voltL1Ct);
                l1List.add(dataModel.currL1Ct);
                deviceItems.add(DeviceItem.gridItem(l1List, 3));

                // l2
                deviceItems.add(DeviceItem.title("L2", ""));
                List<DataIdBean.IdBean> l2List = new ArrayList<>();
                l2List.add(dataModel.powerL2Ct);
                l2List.add(dataModel.voltL2Ct);
                l2List.add(dataModel.currL2Ct);
                deviceItems.add(DeviceItem.gridItem(l2List, 3));

                // l3
                deviceItems.add(DeviceItem.title("L3", ""));
                List<DataIdBean.IdBean> l3List = new ArrayList<>();
                l3List.add(dataModel.powerL3Ct);
                l3List.add(dataModel.voltL3Ct);
                l3List.add(dataModel.currL3Ct);
                deviceItems.add(DeviceItem.gridItem(l3List, 3));
            }

            // Replaces the adapter's list with the freshly built one.
            deviceAdapter.setList(deviceItems);
        }
    }

    @Override
    protected void readData() {
        // Loading is delegated to the view model, which needs a Context.
        mViewModel.getData(requireContext());
    }

    @Override
    protected boolean withSave() {
        // Returning false tells the base class this screen has no save option; it only loads and
        // shows data.
        return false;
    }
}
