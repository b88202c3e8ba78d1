/*
 * Lists the Puerto Rico protection parameters as edit items. The 10-minute voltage comes first,
 * then for each of the three stages the over/under voltage and over/under frequency limits, each
 * directly followed by its trip time.
 */
package com.norverio.connection.ble.fragment.store.protect_param;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Protection parameters of US low-voltage inverters on a Puerto Rico safety code: all three stages
 * with their trip times.
 */
@ReceiveBinding
public class BleStoreProtectParamPuertoRicoFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BleStoreProtectParamPuertoRicoModel, BleStoreProtectParamPuertoRicoViewModel> {

    @Override
    protected void getItemList(List<InfoItem> list, BleStoreProtectParamPuertoRicoModel m) {
        list.add(m.gridVolt10m.toEditItem());
        // This order of 1 + 3 × 8 = 25 items is for display only; reads and writes use the model's
        // getRegisters order instead.
        for (int i = 0; i < 3; i++) {
            list.add(m.voltHigh[i].toEditItem());
            list.add(m.voltHighTrip[i].toEditItem());
            list.add(m.voltLow[i].toEditItem());
            list.add(m.voltLowTrip[i].toEditItem());
            list.add(m.freqHigh[i].toEditItem());
            list.add(m.freqHighTrip[i].toEditItem());
            list.add(m.freqLow[i].toEditItem());
            list.add(m.freqLowTrip[i].toEditItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_protect_parameters;
    }
}
