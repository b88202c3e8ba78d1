/*
 * Shows each ReplaceDetailInfoBean as one row of the battery_item_name_value layout, putting its
 * name and value into two text views.
 */
package com.norverio.battery.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.common.net.response.ReplaceDetailInfoBean;

/**
 * Name/value rows of a battery's replacement details.
 */
public class ReplaceDetailInfoAdapter extends BaseQuickAdapter<ReplaceDetailInfoBean, BaseViewHolder> {

    public ReplaceDetailInfoAdapter() {
        super(R.layout.battery_item_name_value);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReplaceDetailInfoBean item) {
        // Each setText call returns the holder, so both calls chain on the same view holder for
        // this row.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
    }
}
