package com.norverio.connection.ble.fragment.store.battery;

import androidx.lifecycle.ViewModel;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryModel;
import com.norverio.connection.common.base.SingleLiveEvent;

/**
 * Shared by the single-volt screen and its list and detail pages: what is shown (funType), which
 * battery group and, when opened for one cluster, which cluster; curPos is 0 on the list and 1 on
 * a detail page.
 */
public class BleBatterySingleVoltViewModel extends ViewModel {
    public String funType;
    /** 1-based. */
    public int batteryGroupNum = 1;
    /** 1-based, -1 when the list is shown. */
    public int clusterNum = -1;
    public int curPos;
    public final SingleLiveEvent<BatteryModel> batteryModelSingleLiveEvent = new SingleLiveEvent<>();

    /** Opened straight on one cluster's detail rather than on the list. */
    public boolean isGoSpecificCluster() {
        return clusterNum != -1;
    }

    public void goBatteryModelDetail(BatteryModel batteryModel) {
        curPos = 1;
        batteryModelSingleLiveEvent.setValue(batteryModel);
    }
}
