/*
 * Binds each CommonTextItemBean of the list to one main_item_card_flow_detail row, putting its
 * name into tv_name and its content into tv_content; the rows have no click handling here.
 */
package com.norverio.main.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommonTextItemBean;
import com.norverio.main.R;

/**
 * Name and value rows of a module's card flow details.
 */
public class CardFlowDetailAdapter extends BaseQuickAdapter<CommonTextItemBean, BaseViewHolder> {

    public CardFlowDetailAdapter() {
        super(R.layout.main_item_card_flow_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommonTextItemBean item) {
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
    }
}
