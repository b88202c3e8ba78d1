/*
 * Shows the three under-frequency response values as editable items. The title is switched by the
 * model's European flag.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class BleUnderFreqPowerRespFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, BleUnderFreqPowerRespModel, BleUnderFreqRespViewModel> {
    @Override
    protected int getTitle() {
        if (mViewModel.getDataModel().isEuropeParamSetting) {
            return R.string.local_under_power_resp;
        }
        return R.string.local_under_freq_power_resp;
    }

    @Override
    protected void getItemList(List<InfoItem> list, BleUnderFreqPowerRespModel model) {
        // Items appear in this order. delayTime is listed on every device, although the model sets
        // its canEdit to false on C6.
        list.add(model.powerGradient.toEditItem());
        list.add(model.activeFreq.toEditItem());
        list.add(model.delayTime.toEditItem());
    }

}
