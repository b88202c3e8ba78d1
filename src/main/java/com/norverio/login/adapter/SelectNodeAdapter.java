/*
 * Binds each node's localized site name and a red or grey tick that depends on isSelected. The
 * selection lives in the beans, so callers must change isSelected and refresh the rows to move the
 * tick.
 */
package com.norverio.login.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.NodeSiteBean;
import com.norverio.login.R;

/**
 * The server nodes of SelectNodeDialog; the selected one is ticked.
 */
public class SelectNodeAdapter extends BaseQuickAdapter<NodeSiteBean, BaseViewHolder> {

    public SelectNodeAdapter() {
        super(R.layout.login_item_select_node);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NodeSiteBean item) {
        holder.setText(R.id.tv_name, item.getI18nSite())
                .setImageResource(R.id.iv_select, item.isSelected() ? R.mipmap.common_icon_red_selected : R.mipmap.common_icon_gray_selected);
    }
}
