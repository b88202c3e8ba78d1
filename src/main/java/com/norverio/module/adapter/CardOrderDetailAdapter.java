/*
 * Binds NetCardDetail items as name and content rows in a BaseQuickAdapter list, colouring the
 * content text per item.
 */
package com.norverio.module.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NetCardDetail;
import com.norverio.module.R;

public class CardOrderDetailAdapter extends BaseQuickAdapter<NetCardDetail, BaseViewHolder> {
    public CardOrderDetailAdapter() {
        super(R.layout.module_item_net_card_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetCardDetail item) {
        TextView tvContent = (TextView) helper.findView(R.id.tv_content);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
        // A colour of 0 means none was given, so the default common_181D27 is used. Setting the
        // colour in both branches keeps a recycled row from keeping the previous item's colour.
        if (item.getTextColor() != 0) {
            tvContent.setTextColor(item.getTextColor());
        } else {
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.common_181D27));
        }

    }


}
