/*
 * Lists the protection parameters as edit rows, 25 in all: the 10-minute voltage first, then for
 * each stage its over-voltage, under-voltage, over-frequency and under-frequency limits, each
 * followed by its trip time. keptValue is never shown.
 */
package com.norverio.connection.m2.protect_param;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Protection parameters of the M2: the 10-minute mean voltage limit, then three stages of
 * over/under voltage and frequency, each with its trip time.
 */
@ReceiveBinding
public class M2ProtectParamFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2ProtectParamModel, M2ProtectParamViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_protect_parameters;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2ProtectParamModel model) {
        itemList.add(model.gridVolt10m.toEditItem());
        // Rows are grouped by stage, with each limit next to its trip time, which is not the
        // register order of getRegisters; the screen order and the frame order are independent of
        // each other.
        for (int i = 0; i < M2ProtectParamModel.STAGES; i++) {
            itemList.add(model.voltHigh[i].toEditItem());
            itemList.add(model.voltHighTrip[i].toEditItem());
            itemList.add(model.voltLow[i].toEditItem());
            itemList.add(model.voltLowTrip[i].toEditItem());
            itemList.add(model.freqHigh[i].toEditItem());
            itemList.add(model.freqHighTrip[i].toEditItem());
            itemList.add(model.freqLow[i].toEditItem());
            itemList.add(model.freqLowTrip[i].toEditItem());
        }
    }
}
