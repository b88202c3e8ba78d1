/*
 * Shows the under-frequency power-response settings as a list of three editable items: frequency
 * point F1, return wait time and return gradient. The base fragment pairs this screen with the
 * model and view model named in its type parameters, and the items are built from the model's
 * fields.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq.aus;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class UnderFreqPowerRespAusFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, UnderFreqPowerRespAusModel, UnderFreqPowerRespAusViewModel> {
    /**
     * The order of the items sets only the order on screen. It is the reverse of the order the
     * view model packs the same fields into its write frame and reads them from the reply.
     */
    @Override
    protected void getItemList(List<InfoItem> itemList, UnderFreqPowerRespAusModel dataModel) {
        //频率点功率响应值F1
        itemList.add(dataModel.freqPointPowerResp.toEditItem());
        //返回等待时间
        itemList.add(dataModel.returnWaitTime.toEditItem());
        //返回梯度
        itemList.add(dataModel.returnGradient.toEditItem());
    }

    @Override
    protected int getTitle() {
        return R.string.local_under_power_resp;
    }
}
