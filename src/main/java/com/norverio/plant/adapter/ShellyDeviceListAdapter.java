/*
 * Lists Shelly device types, each with its name and an icon loaded from the item's image source.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ShellyDeviceBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class ShellyDeviceListAdapter extends BaseQuickAdapter<ShellyDeviceBean, BaseViewHolder> {

    public ShellyDeviceListAdapter() {
        super(R.layout.plant_item_shelly_device_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShellyDeviceBean item) {
        holder.setText(R.id.tv_name, item.getDeviceTypeName());
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        // The icon is loaded asynchronously through the shared Glide helper into the row's
        // ImageView.
        GlideUtil.loadImage(getContext(), item.getDeviceTypeImg(), ivIcon);
    }
}
