/*
 * Builds the dry-contact settings menu, which holds no device data of its own and adds one action
 * row that opens the DI setting screen. DryContactMenuViewModel reads nothing, so the rows come
 * only from the base list plus the entry added here.
 */
package com.norverio.connection.ble.fragment.store.dry_contact;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class DryContactMenuFragment extends
        BaseSendFragment<LocalActivityBleStoreUsFunListBinding, DryContactMenuModel, DryContactMenuViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_dry_contact_setting;
    }

    @Override
    protected boolean withSave() {
        // Returning false turns off the base class's save behaviour, since this menu has no values
        // to write.
        return false;
    }

    @Override
    protected void getItemList(List<InfoItem> items, DryContactMenuModel dataModel) {
        // The base class fills its items first, so the DI action is added after them.
        super.getItemList(items, dataModel);
        // The "TYPE_DI_SETTING" string must match the type the launched activity expects, or the
        // DI screen will not open.
        items.add(InfoItem.actionItem(getString(R.string.local_di_setting), v ->
                BleStoreDeviceSetActivity.launch(requireActivity(), "TYPE_DI_SETTING"))
        );
    }
}
