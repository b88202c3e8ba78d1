package com.norverio.connection.ble.adapter.item;

/**
 * Select row with its own Save button (saveCallback), drawn like SingleSelectListItemProvider.
 */
public class SwitchSelectSaveListItemProvider extends SingleSelectListItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SWITCH_SELECT_SAVE;
    }
}
