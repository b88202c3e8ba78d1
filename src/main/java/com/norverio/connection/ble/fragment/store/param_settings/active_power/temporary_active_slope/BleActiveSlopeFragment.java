package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_slope;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * The value row is shown while its enable switch is on; save writes the enable word and, when on,
 * the value.
 */
@ReceiveBinding
public class BleActiveSlopeFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, BleActiveSlopeModel, BleActiveSlopeViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_temporary_active_slope_control;
    }

    @Override
    protected void getItemList(List<InfoItem> list, BleActiveSlopeModel model) {
        list.add(model.activeSlopeEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (model.activeSlopeEnable.isEnable()) {
            list.add(model.activeSlope.toEditItem());
        }
    }
}
