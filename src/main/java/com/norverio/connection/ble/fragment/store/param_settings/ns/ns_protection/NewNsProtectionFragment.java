/*
 * Builds this screen's row list from a NewNsProtectionModel. The title comes from a string
 * resource, and each of the model's 30 values becomes one editable row. The generic arguments of
 * the base fragment fix the binding, model and view model types, so this class only chooses the
 * title and the rows.
 */
package com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class NewNsProtectionFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, NewNsProtectionModel, NewNsProtectionViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_ns_protect;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, NewNsProtectionModel dataModel) {
        itemList.add(dataModel.startUpTime.toEditItem());
        itemList.add(dataModel.powerGradient.toEditItem());
        itemList.add(dataModel.maxGridStartVolt.toEditItem());
        itemList.add(dataModel.minGridStartVolt.toEditItem());
        itemList.add(dataModel.maxGridStartFreq.toEditItem());
        itemList.add(dataModel.minGridStartFreq.toEditItem());

        // The first six rows cover the start-up limits. From here the list continues with the
        // grid-error start-up values, the reconnect limits, the 10-minute pair, and then the
        // paired trip levels and times.
        itemList.add(dataModel.startUpTimeGridError.toEditItem());
        itemList.add(dataModel.powerGradientGridError.toEditItem());
        itemList.add(dataModel.maxReconnectVolt.toEditItem());
        itemList.add(dataModel.minReconnectVolt.toEditItem());
        itemList.add(dataModel.maxReconnectFreq.toEditItem());
        itemList.add(dataModel.minReconnectFreq.toEditItem());
        itemList.add(dataModel.voltProtect10Min.toEditItem());
        itemList.add(dataModel.meanDisconnectTime10Min.toEditItem());
        itemList.add(dataModel.overFreqProtectV1.toEditItem());
        itemList.add(dataModel.overFreqDisconnectTime1.toEditItem());
        itemList.add(dataModel.underFreqProtectV1.toEditItem());
        itemList.add(dataModel.underFreqDisconnectTime1.toEditItem());
        itemList.add(dataModel.overFreqProtectV2.toEditItem());
        itemList.add(dataModel.overFreqDisconnectTime2.toEditItem());
        itemList.add(dataModel.underFreqProtectV2.toEditItem());
        itemList.add(dataModel.underFreqDisconnectTime2.toEditItem());
        itemList.add(dataModel.overVoltProtectV1.toEditItem());
        itemList.add(dataModel.overVoltDisconnectTime1.toEditItem());
        itemList.add(dataModel.overVoltProtectV2.toEditItem());
        itemList.add(dataModel.overVoltDisconnectTime2.toEditItem());
        itemList.add(dataModel.underVoltProtectV1.toEditItem());
        itemList.add(dataModel.underVoltDisconnectTime1.toEditItem());
        itemList.add(dataModel.underVoltProtectV2.toEditItem());
        itemList.add(dataModel.underVoltDisconnectTime2.toEditItem());
    }
}
