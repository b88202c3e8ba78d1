/*
 * Single-layout adapter for agreement and policy rows that reuses the settings row layout.
 */
package com.norverio.main.my.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ProtocolAndPolicyBean;
import com.norverio.main.R;

/**
 * Agreement and policy rows, one name each.
 */
public class PrivacyListAdapter extends BaseQuickAdapter<ProtocolAndPolicyBean, BaseViewHolder> {

    public PrivacyListAdapter() {
        super(R.layout.main_item_setting_info_content_action);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProtocolAndPolicyBean item) {
        // Only the tip text is set, to the protocol name; the layout's other views keep their
        // layout values.
        holder.setText(R.id.tv_tip, item.getProtocolName());
    }
}
