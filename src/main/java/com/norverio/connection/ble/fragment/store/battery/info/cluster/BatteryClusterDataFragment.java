/*
 * Shows the data of one battery cluster as a list that cannot be saved. getInstance stores the
 * group and cluster numbers as fragment arguments, and initView copies them into the view model.
 * getItemList then turns fifty-one model values into display rows in a fixed order.
 */
package com.norverio.connection.ble.fragment.store.battery.info.cluster;

import android.os.Bundle;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Read-only data of one battery cluster.
 */
@ReceiveBinding
public class BatteryClusterDataFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BatteryClusterDataModel, BatteryClusterDataViewModel> {
    /**
     * These Bundle keys are shared by getInstance and initView, so both must use the same strings.
     */
    private static final String GROUP_NUM = "group_num";
    private static final String CLUSTER_NUM = "cluster_num";

    /**
     * Both numbers are 1-based. Keeping them as arguments means Android restores them when it
     * recreates the fragment.
     */
    public static BatteryClusterDataFragment getInstance(int groupNum, int clusterNum) {
        BatteryClusterDataFragment fragment = new BatteryClusterDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GROUP_NUM, groupNum);
        bundle.putInt(CLUSTER_NUM, clusterNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, the view model keeps its own default numbers.
        if (getArguments() != null) {
            // The group number falls back to 1 when the key is missing, but it is not clamped,
            // unlike the cluster number below.
            mViewModel.groupNum = getArguments().getInt(GROUP_NUM, 1);
            // Clamped to at least 1, so a passed 0 or -1 becomes cluster 1.
            mViewModel.clusterNum = Math.max(1, getArguments().getInt(CLUSTER_NUM, 1));
        }
    }

    @Override
    protected void getItemList(List<InfoItem> list, BatteryClusterDataModel m) {
        // The order of this array is the row order on screen. A model field that is not listed
        // here is never shown.
        StringValue[] values = {m.bms1_sn1, m.bms1_sn2, m.bms1HarVersion, m.bms1SoftVersion, m.masterBatType, m.masterBatPower,
                m.systemState, m.switchState, m.batState, m.systharStatic, m.broadid, m.batTotalSell, m.batNum, m.batSell,
                m.volLevel, m.batCapcity, m.aveaVol, m.maxVol, m.maxVolNum, m.minVol, m.minVolNum, m.maxTemp, m.maxTempNum,
                m.minTemp, m.minTempNum, m.maxBroad, m.maxBroadNum, m.environTemp, m.aveaTemp, m.socDisplay, m.socReal,
                m.socAvailable, m.soh, m.interVol, m.outerVol, m.totalCur, m.chgStopVol, m.disChgStopVol, m.chgMaxCur,
                m.dischgMaxCur, m.totalDischgKWH, m.totalChgKWH, m.totalDischgAH, m.totalchgAH, m.highTempDischgKWH,
                m.highTempChgKWH, m.highTempDischgAH, m.highTempChgAH, m.alarmInfo, m.faultInfo, m.dod};
        for (StringValue value : values) {
            // Each value becomes its own display row, using the value's name and formatted text.
            list.add(value.toDisplayItem());
        }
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
