/*
 * Holds the state that the upgrade list screen and its view model share: the module info and
 * online inverters to show, the inverter last picked for a read, and the event that carries its
 * upgrade info back.
 */
package com.norverio.connection.loar.upgrade;

import androidx.annotation.Nullable;

import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.upgrade.UpgradeVersionInfo;

import java.util.ArrayList;
import java.util.List;

public class LoraUpgradeListInfoModel {
    public ModuleinformationBean moduleinformationBean;
    /**
     * Final, so the view model clears and refills this same instance in place.
     */
    public final List<InverterlistBean> inverterList = new ArrayList<>();
    /**
     * Stays null until an inverter row is tapped; parseReadData ignores replies while it is null.
     */
    @Nullable
    public InverterlistBean inverterListBean;
    public SingleLiveEvent<UpgradeVersionInfo> inverterUpgradeEvent = new SingleLiveEvent<>();

    public ModuleinformationBean getModuleinformationBean() {
        return moduleinformationBean;
    }

    public List<InverterlistBean> getInverterList() {
        return inverterList;
    }
}
