/*
 * The real-time tab shown inside a view pager, listing the M2 values as basic-info rows. Rows run
 * through each of the four PV inputs (voltage, current, power), then today's and total energy,
 * then grid voltage, current, frequency and power.
 */
package com.norverio.connection.m2.basic_info;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.FragmentBleStoreDeviceInfoLibBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Real-time tab of the M2 information page: PV inputs, energy and grid values.
 */
@ReceiveBinding
public class M2RealTimeInfoFragment extends BaseSendFragment<FragmentBleStoreDeviceInfoLibBinding, M2RealTimeInfoModel, M2RealTimeInfoViewModel> {

    @Override
    protected boolean inViewPager() {
        // Tells the base fragment that this page sits in a view pager.
        return true;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2RealTimeInfoModel model) {
        // The bound of 4 must match the length of the PV arrays in M2RealTimeInfoModel.
        for (int i = 0; i < 4; i++) {
            itemList.add(model.pvVolt[i].toBasicInfo());
            itemList.add(model.pvCurr[i].toBasicInfo());
            itemList.add(model.pvPower[i].toBasicInfo());
        }
        itemList.add(model.todayEnergy.toBasicInfo());
        itemList.add(model.totalEnergy.toBasicInfo());
        itemList.add(model.gridVolt.toBasicInfo());
        itemList.add(model.gridCurr.toBasicInfo());
        itemList.add(model.gridFreq.toBasicInfo());
        itemList.add(model.gridPower.toBasicInfo());
    }
}
