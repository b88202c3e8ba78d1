/*
 * Binds one communication module or local meter during registration, with its SN, a label chosen
 * by the meter flag and a nested list of bound devices. Each device row has a remove button. After
 * the delete dialog is confirmed, the button removes that device from the module's list, reposts
 * the list, updates the directly connected count and hides the device block once the list is
 * empty.
 */
package com.norverio.plant.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.ViewUtils;

import java.util.List;

public class RegisterEmsPlantAdapter extends BaseQuickAdapter<CheckFirstScanSnInfoResponse.EmsModuleInfoBean, BaseViewHolder> {
    public RegisterEmsPlantAdapter() {
        super(R.layout.plant_register_item_add_ems);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CheckFirstScanSnInfoResponse.EmsModuleInfoBean item) {
        View clDevice = holder.findView(R.id.cl_device);
        View llDirectlyDevices = holder.findView(R.id.ll_directly_devices);
        RecyclerView rvDevice = holder.findView(R.id.rv_device);
        holder.setText(R.id.tv_ems_sn, item.getEmsModuleSn());
        List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = item.getBindDeviceList();
        // A meter flag of 1 shows the export-limit label, the directly connected count and an info
        // icon. Any other value shows the communication-module label and hides that section.
        if (item.getIfLoraMeter() == 1){
            holder.setText(R.id.tv_ems, getContext().getString(R.string.local_meter_export_limit));
            llDirectlyDevices.setVisibility(View.VISIBLE);
            // Debouncing keeps a quick double tap from opening two tip dialogs.
            ClickUtils.applySingleDebouncing(holder.findView(R.id.iv_directly_devices), v -> new TipDialog(getContext())
                    .setContent(getContext().getString(R.string.common_directly_connected_tips))
                    .setConfirmString(getContext().getString(R.string.common_i_known), null)
                    .show());
            if (bindDeviceList != null) {
                // The count is the list size followed by a unit string, e.g. 3 devices gives ": 3"
                // after the label, then the unit. The count is left unset when the list is null.
                holder.setText(R.id.tv_directly_devices, getContext().getString(R.string.common_directly_connected_device) + ": " + bindDeviceList.size() + getContext().getString(R.string.common_units_tai));
            }
        }else {
            holder.setText(R.id.tv_ems, getContext().getString(R.string.local_communication_module));
            llDirectlyDevices.setVisibility(View.GONE);
        }

        List<CheckFirstScanSnInfoResponse.InverterInfoBean> deviceSnList = item.getBindDeviceList();
        // With devices present, the device block is shown and the tips text is hidden. With a null
        // or empty list, the block is hidden and the tips text is shown.
        if (deviceSnList != null && !deviceSnList.isEmpty()) {
            clDevice.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_tips, true);
        } else {
            clDevice.setVisibility(View.GONE);
            holder.setGone(R.id.tv_tips, false);
        }

        // A new child adapter is built on each bind, so its removal callback always closes over
        // this row's item, holder and list.
        RegisterEmsItemAdapter mAdapter = new RegisterEmsItemAdapter();
        mAdapter.addChildClickViewIds(R.id.iv_remove);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_remove) {
                ViewUtils.showDeleteDialog(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        if (deviceSnList != null) {
                            // The position is the one captured when the remove button was tapped,
                            // and it is used only after the dialog is confirmed.
                            deviceSnList.remove(position);
                            // The shortened list is reposted so that the child rows and their
                            // positions match the data again.
                            mAdapter.setList(deviceSnList);
                            if (item.getIfLoraMeter() == 1) {
                                holder.setText(R.id.tv_directly_devices, getContext().getString(R.string.common_directly_connected_device) + ": " + deviceSnList.size() + getContext().getString(R.string.common_units_tai));
                            }
                            if (deviceSnList.isEmpty()) {
                                clDevice.setVisibility(View.GONE);
                                holder.setGone(R.id.tv_tips, false);
                            }
                        }
                    }
                });
            }
        });
        rvDevice.setAdapter(mAdapter);
        rvDevice.setHasFixedSize(true);
        rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        // The device list is set last, after the adapter and layout manager are attached.
        mAdapter.setList(deviceSnList);
    }
}
