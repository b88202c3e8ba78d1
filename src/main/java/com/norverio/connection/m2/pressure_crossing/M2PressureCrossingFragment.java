package com.norverio.connection.m2.pressure_crossing;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * High and low voltage ride-through of the M2: the switch, then, while it is on, the time and
 * voltage points of the high curve and of the low curve.
 */
@ReceiveBinding
public class M2PressureCrossingFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2PressureCrossingModel, M2PressureCrossingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_pressure_crossing;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2PressureCrossingModel model) {
        itemList.add(model.hlvrtEnable.toSwitchItem(v -> mViewModel.refreshData()));
        if (!model.hlvrtEnable.isEnable()) {
            return;
        }
        addCurve(itemList, getString(R.string.local_m2_hvrt_curve), model.high);
        addCurve(itemList, getString(R.string.local_m2_lvrt_curve), model.low);
    }

    private static void addCurve(List<InfoItem> itemList, String title, M2PressureCrossingModel.Curve curve) {
        itemList.add(InfoItem.homeTextItem(title));
        for (int i = 0; i < M2PressureCrossingModel.POINTS; i++) {
            itemList.add(curve.time[i].toEditItem());
            itemList.add(curve.volt[i].toEditItem());
        }
    }
}
