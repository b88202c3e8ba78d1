package com.norverio.smart_socket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.storage.R;

/**
 * 当前场景动作
 */
public class SmartDeviceListAdapter extends BaseQuickAdapter<DeviceCategoryListBean, BaseViewHolder> {

    public SmartDeviceListAdapter() {
        super(R.layout.storage_item_smart_device_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceCategoryListBean device) {

        // The category name and its tips are shown in each row.
        holder.setText(R.id.tv_device, device.getName())
                .setText(R.id.tv_content, device.getTips());
        ImageView iv_device = (ImageView) holder.getView(R.id.iv_device);
        // Falls back to the smart socket icon when there is no image.
        GlideUtil.loadImage(getContext(), device.getImgUrl(), R.mipmap.common_ic_smart_socket, iv_device);
    }
}
