package com.norverio.connection.ble.adapter.item;

/**
 * Number edit row without bounds: EditItemProvider's row, whose range label stays hidden.
 */
public class NumEditItemProvider extends EditItemProvider {

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_NUM_EDIT;
    }
}
