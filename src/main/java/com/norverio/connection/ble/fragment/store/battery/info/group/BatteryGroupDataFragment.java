/*
 * Shows one battery group's data without saving. getInstance stores the 1-based group number as an
 * argument, and initView clamps it into the view model, which reads that group's block.
 * getItemList lists the protocol first, then thirteen values of the parsed group model in a fixed
 * row order.
 */
package com.norverio.connection.ble.fragment.store.battery.info.group;

import android.os.Bundle;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Read-only data of one battery group.
 */
@ReceiveBinding
public class BatteryGroupDataFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BatteryGroupDataModel, BatteryGroupDataViewModel> {
    /**
     * The same key is used when writing the argument in getInstance and reading it in initView.
     */
    private static final String GROUP_NUM = "group_num";

    public static BatteryGroupDataFragment getInstance(int groupNum) {
        BatteryGroupDataFragment fragment = new BatteryGroupDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GROUP_NUM, groupNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // Clamped to at least 1, so a 0 argument becomes group 1. The view model computes the
            // block start from groupNum - 1, and group 0 would point one block below the first
            // group.
            mViewModel.groupNum = Math.max(1, getArguments().getInt(GROUP_NUM, 1));
        }
    }

    @Override
    protected void getItemList(List<InfoItem> list, BatteryGroupDataModel data) {
        // This is the group model the view model replaces on each reply. Before the first reply it
        // is the empty model created with the data model.
        BatteryGroupInfoModel m = data.groupInfoModel;
        // The protocol row shows the model's text form of the protocol, not the raw number, under
        // the protocol value's name.
        list.add(InfoItem.displayItem(m.protocol.name, m.getProtocolString()));
        list.add(m.totalEnergy.toDisplayItem());
        list.add(m.soc.toDisplayItem());
        list.add(m.soH.toDisplayItem());
        list.add(m.totalVolt.toDisplayItem());
        list.add(m.totalCurrent.toDisplayItem());
        list.add(m.singleVolMax.toDisplayItem());
        list.add(m.singleVolMin.toDisplayItem());
        list.add(m.maxTemp.toDisplayItem());
        list.add(m.minTemp.toDisplayItem());
        list.add(m.chargeCurrent.toDisplayItem());
        list.add(m.dischargeCurrent.toDisplayItem());
        list.add(m.chargeCutoffVolt.toDisplayItem());
        list.add(m.dischargeCutoffVolt.toDisplayItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_data;
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
