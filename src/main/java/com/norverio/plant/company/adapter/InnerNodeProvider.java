/*
 * Draws a leaf office with its name and a tick icon, and toggles its selection when tapped.
 */
package com.norverio.plant.company.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

/**
 * An office without sub offices: a tap ticks or unticks it, which the parents' icons follow.
 */
public class InnerNodeProvider extends BaseNodeProvider {

    /**
     * Matches the type StructureNodeAdapter reads from StructureNode.type, so this provider draws
     * only leaf nodes.
     */
    @Override
    public int getItemViewType() {
        return StructureNode.INNER_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_layout_inner_node;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
        StructureNode node = (StructureNode) baseNode;
        helper.setText(R.id.tv_name, node.title)
                .setImageResource(R.id.iv_select, node.isInnerNodeSelect() ? R.mipmap.plant_icon_optional_selected : R.mipmap.plant_icon_optional);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        StructureNode node = (StructureNode) data;
        node.setSelected(!node.isInnerNodeSelect());
        // The whole list is rebound, not just this row, so the rows of parent offices are drawn
        // again from the new state.
        getAdapter().notifyDataSetChanged();
    }
}
