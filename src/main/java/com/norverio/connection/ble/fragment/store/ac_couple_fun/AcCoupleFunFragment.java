/*
 * Builds the AC coupling list from the model and adds dependent items only when their conditions
 * hold. Changing the port or the function calls refreshData, which rebuilds the list so items
 * appear or vanish with the new choice. The view model can request a fresh read from the device
 * through readDataEvent.
 */
package com.norverio.connection.ble.fragment.store.ac_couple_fun;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * AC coupling function. The function and the micro inverter window are shown while a PV device
 * port is chosen; the window only with a lithium battery.
 */
@ReceiveBinding
public class AcCoupleFunFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, AcCoupleFunModel, AcCoupleViewModel> {

    @Override
    protected void initView() {
        super.initView();
        mViewModel.readDataEvent.observe(getViewLifecycleOwner(), v -> readData());
    }

    @Override
    protected void getItemList(List<InfoItem> list, AcCoupleFunModel data) {
        // A port of "0" hides every item below it, so the function and the micro inverter window
        // are neither shown nor edited.
        list.add(data.pvDevicePort.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (data.isPvDeviceConnect()) {
            list.add(data.funSel.toSingleSelectListItem(bean -> mViewModel.refreshData()));
            if (data.isLithiumBattery()) {
                list.add(data.microStartSoc.toEditItem());
                list.add(data.microCloseSoc.toEditItem());
                list.add(data.microStartFreq.toEditItem());
                list.add(data.microEndFreq.toEditItem());
                list.add(data.microRatedPower.toEditItem());
            }
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_ac_couple_fun;
    }
}
