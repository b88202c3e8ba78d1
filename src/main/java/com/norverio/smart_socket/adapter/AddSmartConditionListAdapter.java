/*
 * Fills one row per device category, putting the category name into tv_name and its tips text into
 * tv_content, using the storage_item_smart_condition_list layout.
 */
package com.norverio.smart_socket.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceCategoryListBean;
import com.norverio.storage.R;

/**
 * 当前场景条件
 */
public class AddSmartConditionListAdapter extends BaseQuickAdapter<DeviceCategoryListBean, BaseViewHolder> {

    public AddSmartConditionListAdapter() {
        super(R.layout.storage_item_smart_condition_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceCategoryListBean device) {
        holder.setText(R.id.tv_name, device.getName())
                .setText(R.id.tv_content, device.getTips())
        ;
    }
}
