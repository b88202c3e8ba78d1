/*
 * Shows the meter information screen as one list built from a LoraMeterInfoModel. initView sets up
 * the adapter and then calls refreshData. In local mode refreshData sends the meter read command,
 * and in cloud mode it sends nothing. setDataView rebuilds the entire list from the model it is
 * given: a tappable header card, then grids for grid totals, phase L1, PV and load.
 */
package com.norverio.connection.loar.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerMeterInfoBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class LoraMeterInfoFragment extends BaseEmsFragment<LocalFragmentEmanagerMeterInfoBinding, LoraMeterInfoModel, LoraMeterInfoViewModel> {

    /**
     * Stays null until initView runs. setDataView checks it, so a model that arrives before the
     * views exist is ignored.
     */
    private DeviceAdapter deviceAdapter;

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
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every item and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Called after the adapter is attached, so results of the first read have somewhere to be
        // shown.
        refreshData();
    }

    @Override
    protected void setDataView(LoraMeterInfoModel dataModel) {
        super.setDataView(dataModel);
        if (deviceAdapter != null) {
            List<DeviceItem> deviceItems = new ArrayList<>();
            // The header shows three "label: value" lines. A field that is still null prints as
            // "null" through String.format, for example an unset model gives a last line ending ":
            // null". Tapping the header opens BleLoraSetActivity with the REMOTE_NLM_DEVICE_INFO
            // key.
            deviceItems.add(
                    DeviceItem.iconTitleAction(
                            String.format(
                                    "%s: %s\n%s: %s\n%s: %s"
                                    ,getString(R.string.local_sn),dataModel.sn
                                    ,getString(R.string.local_policy_name),dataModel.meterName
                                    ,getString(R.string.local_model),dataModel.model
                            )
                            , R.drawable.local_meter_info
                            , v -> BleLoraSetActivity.launch(requireActivity(), "REMOTE_NLM_DEVICE_INFO")
                    )
            );

            List<StringValue> meterItems = new ArrayList<>();
            meterItems.add(dataModel.todaySaleEnergy);
            meterItems.add(dataModel.todayBuyEnergy);
            meterItems.add(dataModel.totalActivePower);
            meterItems.add(dataModel.totalSaleEnergy);
            meterItems.add(dataModel.totalBuyEnergy);
            // All four grids pass the same 3 to stringValueGridItem. This one holds five values,
            // the others three.
            deviceItems.add(DeviceItem.stringValueGridItem(meterItems,3));

            // The L1 title is a literal and is not localized. Its values are copied from meter A
            // by the view model.
            deviceItems.add(DeviceItem.title("L1", ""));
            List<StringValue> meterInModeItems = new ArrayList<>();
            meterInModeItems.add(dataModel.powerL1);
            meterInModeItems.add(dataModel.voltL1);
            meterInModeItems.add(dataModel.currL1);
            deviceItems.add(DeviceItem.stringValueGridItem(meterInModeItems,3));

            // The PV section shows values taken from meter B, and the diesel load section shows
            // values taken from meter C.
            deviceItems.add(DeviceItem.title(getString(R.string.local_lora_photovoltaic), ""));
            List<StringValue> pvItems = new ArrayList<>();
            pvItems.add(dataModel.todayPvEnergy);
            pvItems.add(dataModel.totalPvEnergy);
            pvItems.add(dataModel.totalPvPower);
            deviceItems.add(DeviceItem.stringValueGridItem(pvItems,3));

            deviceItems.add(DeviceItem.title(getString(R.string.local_diesel_load), ""));
            List<StringValue> powerConsumptionItems = new ArrayList<>();
            powerConsumptionItems.add(dataModel.todayPowerConsumption);
            powerConsumptionItems.add(dataModel.totalPowerConsumption);
            powerConsumptionItems.add(dataModel.totalLoadPower);
            deviceItems.add(DeviceItem.stringValueGridItem(powerConsumptionItems,3));

            // Replaces the whole list on every call, so each update rebuilds every item.
            deviceAdapter.setList(deviceItems);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // In cloud mode no read command is sent, and the screen relies on data the view model
        // receives another way.
        if (mViewModel.isFromNet()){
            return;
        }
        // Sends only the index read. The view model queues the A, B and C data reads after the
        // index reply.
        readData(mViewModel.getReadMeterInfoCmd());
    }
}
