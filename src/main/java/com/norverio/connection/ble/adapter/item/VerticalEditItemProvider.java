package com.norverio.connection.ble.adapter.item;

/**
 * Edit row of the vertical lists: the same label, value, range and unit handling as EditItemProvider.
 */
public class VerticalEditItemProvider extends EditItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_VERTICAL_EDIT_ITEM;
    }
}
