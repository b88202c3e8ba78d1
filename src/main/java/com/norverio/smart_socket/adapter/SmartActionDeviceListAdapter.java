/*
 * Shows each smart device with its type name, serial number, device name and a picture loaded from
 * the device's image address.
 */
package com.norverio.smart_socket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.storage.R;

/**
 * 当前场景动作
 */
public class SmartActionDeviceListAdapter extends BaseQuickAdapter<SmartDeviceBean, BaseViewHolder> {

    public SmartActionDeviceListAdapter() {
        super(R.layout.storage_item_smart_action_device_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmartDeviceBean device) {

        holder.setText(R.id.tv_device_type, device.getSmartAutoSceneDeviceTypeName())
                .setText(R.id.tv_device_sn, "SN:"+device.getDeviceSn())
                .setText(R.id.tv_device_name, device.getDeviceName());
        ImageView iv_device = (ImageView) holder.getView(R.id.iv_device);

        // The smart-socket mipmap stands in while the picture loads or when it cannot be shown.
        GlideUtil.loadImage(getContext(), device.getDevicePic(), R.mipmap.common_ic_smart_socket, iv_device);

    }
}
