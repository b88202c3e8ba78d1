/*
 * Shows the two rated values of M2RatedParamModel as edit rows, rated power and then rated
 * voltage. Reading, writing and parsing are done by M2RatedParamViewModel, the view model named in
 * the class's type parameters.
 */
package com.norverio.connection.m2.rated_param;

import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseCertificationFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

/**
 * Rated power and voltage of the M2; a save may be followed by a reboot.
 */
@ReceiveBinding
public class M2RatedParamFragment extends BaseCertificationFragment<LocalActivityBleStoreUsFunListBinding, M2RatedParamModel, M2RatedParamViewModel> {
    @Override
    protected int getTitle() {
        // The title reuses the rated power label string.
        return R.string.local_m2_rated_power;
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, M2RatedParamModel model) {
        itemList.add(model.ratedPower.toEditItem());
        itemList.add(model.ratedVolt.toEditItem());
    }
}
