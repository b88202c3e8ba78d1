/*
 * Lists the editable fields for the over-frequency power response screen and supplies its title.
 * The Europe flag on the model chooses between two sets of three values. Reading and writing those
 * values is handled by the view model named in the class's type parameters.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_freq;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class OverFreqPowerRespNewFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, OverFreqPowerRespNewModel, OverFreqPowerRespNewViewModel> {
    @Override
    protected void getItemList(List<InfoItem> list, OverFreqPowerRespNewModel data) {
        if (data.isEuropeParamSetting) {
            list.add(data.powerDroopAmplitudeEurope.toEditItem());//功率下降幅度
            list.add(data.freqPointPowerRespEurope.toEditItem());//频点功率响应
            list.add(data.delayTimeEurope.toEditItem());//延迟响应时间
        } else {
            list.add(data.freqPointPowerResp.toEditItem());//频点功率响应
            list.add(data.returnWaitTime.toEditItem());//回归等待时间
            list.add(data.returnGradient.toEditItem());//回归梯度
        }

    }

    @Override
    protected int getTitle() {
        return R.string.local_over_freq_power_resp;
    }
}
