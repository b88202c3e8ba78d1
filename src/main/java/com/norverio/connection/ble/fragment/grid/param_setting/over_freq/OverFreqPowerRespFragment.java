/*
 * Shows the over-frequency response page as three editable rows, power gradient, start frequency
 * and delay time, under the over-frequency power response title; OverFreqPowerRespViewModel reads,
 * writes and parses the values.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.over_freq;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class OverFreqPowerRespFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, OverFreqPowerRespModel, OverFreqPowerRespViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_over_freq_power_resp;
    }

    @Override
    protected void getItemList(List<InfoItem> list, OverFreqPowerRespModel model) {
        // Row order matches the order of the three read and write commands in the view model.
        list.add(model.powerGradient.toEditItem());
        list.add(model.activeFreq.toEditItem());
        list.add(model.delayTime.toEditItem());
    }
}
