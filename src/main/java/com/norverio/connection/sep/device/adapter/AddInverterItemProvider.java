/*
 * Binds one inverter row of the add-device list. It shows a row label numbered from its adapter
 * position, plus the device's serial number, type name and slave address. The error tip is visible
 * only when the device reports an error.
 */
package com.norverio.connection.sep.device.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

public class AddInverterItemProvider extends BaseAddDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_emanager_add_device;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, EmanagerAddDeviceItem emanagerAddDeviceItem) {
        // The label numbers rows from 1. For example, the first row reads as the device string
        // followed by 1.
        baseViewHolder.setText(R.id.tv_device_name,
                        String.format("%s %s", getContext().getString(R.string.local_device), (baseViewHolder.getBindingAdapterPosition() + 1)))
                .setText(R.id.tv_sn, emanagerAddDeviceItem.deviceBean.getSn())
                .setText(R.id.tv_device_type, emanagerAddDeviceItem.deviceBean.getDeviceTypeName(getContext()))
                .setText(R.id.tv_address, emanagerAddDeviceItem.deviceBean.getSlave())
                .setGone(R.id.tv_error_tip, !emanagerAddDeviceItem.deviceBean.isShowError());
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this type to send inverter items to this provider.
        return EmanagerAddDeviceItem.TYPE_ADD_INVERTER;
    }
}
