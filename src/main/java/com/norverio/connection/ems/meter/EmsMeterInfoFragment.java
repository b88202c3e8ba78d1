/*
 * Shows one electric meter's details as a list of rows. getInstance packs the serial and model
 * into the arguments, and initView copies them into the view model's data model before asking it
 * to load. setDataView then rebuilds every row from the filled model. The adapter is created in
 * initView, so setDataView adds no rows before that has run.
 */
package com.norverio.connection.ems.meter;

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
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.send.ReceiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 电表信息
 */
@ReceiveBinding
public class EmsMeterInfoFragment extends BaseEmsFragment<LocalFragmentEmanagerMeterInfoBinding, EmsMeterInfoModel, EmsMeterInfoViewModel> {

    /**
     * The two argument keys must match the ones initView reads. A null sn or model is stored as it
     * is and later shows as "null" in the header text.
     */
    public static EmsMeterInfoFragment getInstance(String sn, String model) {
        EmsMeterInfoFragment fragment = new EmsMeterInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("meter_sn", sn);
        bundle.putString("meter_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    private DeviceAdapter deviceAdapter;

    public EmsMeterInfoFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_electric_meter_information;
    }

    @Override
    protected void initView() {
        super.initView();

        // Hands the view model's loading state to the base class, so the show and hide calls made
        // while loading drive this screen's dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);

        Bundle bundle = getArguments();
        // Arguments are copied before the refreshData call below, because the view model looks the
        // meter up by dataModel.sn.
        if (bundle != null) {
            mViewModel.getDataModel().sn = bundle.getString("meter_sn");
            mViewModel.getDataModel().model = bundle.getString("meter_model");
        }

        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10 dp gap under every row, including the last one; the top, left and right
        // offsets stay zero.
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        refreshData();
    }

    @Override
    protected void setDataView(EmsMeterInfoModel dataModel) {
        super.setDataView(dataModel);
        // setDataView can run before initView has created the adapter. In that case the rows are
        // skipped, not queued.
        if (deviceAdapter != null) {
            List data = new ArrayList<>();
            // The header row holds three "label: value" lines joined by newlines. For example, sn
            // "AB01CD" gets the export limit meter name from getMeterName, while an sn of unknown
            // type gets an empty name after its label.
            data.add(DeviceItem.iconTitle(String.format("%s: %s\n%s: %s\n%s: %s", getString(R.string.local_sn), dataModel.sn, getString(R.string.local_policy_name), EmsMeterInfoModel.getMeterName(requireContext(), dataModel.sn), getString(R.string.local_model), dataModel.model), R.drawable.local_meter_info));
            // Summary grid whose beans and labels depend on the meter type; see getDisplayList.
            data.add(DeviceItem.gridItem(dataModel.getDisplayList(requireContext()), 3));
            data.add(DeviceItem.title("L1", ""));
            // Each phase gets a title row and a grid of four beans in the same order: power,
            // voltage, current, power factor. A fresh list is made for each phase so the three
            // grids never share one list.
            List<DataIdBean.IdBean> idBeans = new ArrayList<>();
            idBeans.add(dataModel.powerL1);
            idBeans.add(dataModel.voltL1);
            idBeans.add(dataModel.currL1);
            idBeans.add(dataModel.powerFactorL1);
            data.add(DeviceItem.gridItem(idBeans, 3));
            data.add(DeviceItem.title("L2", ""));
            idBeans = new ArrayList<>();
            idBeans.add(dataModel.powerL2);
            idBeans.add(dataModel.voltL2);
            idBeans.add(dataModel.currL2);
            idBeans.add(dataModel.powerFactorL2);
            data.add(DeviceItem.gridItem(idBeans, 3));
            data.add(DeviceItem.title("L3", ""));
            idBeans = new ArrayList<>();
            idBeans.add(dataModel.powerL3);
            idBeans.add(dataModel.voltL3);
            idBeans.add(dataModel.currL3);
            idBeans.add(dataModel.powerFactorL3);
            data.add(DeviceItem.gridItem(idBeans, 3));
            // Replaces the whole list each time, so every refresh rebuilds all eight rows.
            deviceAdapter.setList(data);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Loading is left to the view model, which picks the cloud or local source; the context is
        // passed for the local command path.
        mViewModel.getData(requireContext());
    }
}
