/*
 * Builds the CM1 power-regulation screen from the model. The active-limit switch and the
 * reactive-mode picker are always listed, and the edit fields under each appear only for the
 * current switch state or mode.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class Cm1PowerControlFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, Cm1PowerControlModel, Cm1PowerControlViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, Cm1PowerControlModel m) {
        // The switch and mode callbacks call refreshData so the conditional items below can follow
        // the new choice.
        list.add(m.activeLimitEnable.toSwitchItem(enable -> mViewModel.refreshData()));
        if (m.activeLimitEnable.isEnable()) {
            list.add(m.activeLimit.toEditItem());
            list.add(m.activeGradient.toEditItem());
        }
        list.add(m.reactiveMode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        // Mode "0" (off) matches neither branch, so no extra field follows the picker.
        if (m.isPowerFactorMode()) {
            list.add(m.powerFactor.toEditItem());
        } else if (m.isReactivePowerMode()) {
            list.add(m.reactivePower.toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_power_regulation;
    }
}
