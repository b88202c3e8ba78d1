/*
 * Draws the top-level rows of the same expandable selection tree and handles the same two tap
 * targets as the middle rows. A full bind sets the title, the expansion arrow, the three-state
 * check icon and the level-based indent. A tap on the arrow expands or collapses the row with this
 * provider's payload, so only the arrow is refreshed. A tap on the check selects or clears every
 * leaf under the root and then redraws the whole list, so that all derived icons stay consistent.
 */
package com.norverio.plant.company.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.plant.R;

import java.util.List;

public class RootNodeProvider extends BaseNodeProvider {

    /**
     * Kept different from the middle provider's payload (101), so each provider's payload bind
     * handles only its own rows.
     */
    private static final int EXPAND_COLLAPSE_PAYLOAD = 100;

    public RootNodeProvider() {
        addChildClickViewIds(R.id.v_dropdown, R.id.v_select);
    }

    @Override
    public int getItemViewType() {
        return StructureNode.ROOT_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_layout_root_node;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode baseNode) {
        StructureNode node = (StructureNode) baseNode;
        helper.setText(R.id.tv_name, node.title)
                .setImageResource(R.id.iv_dropdown, node.isExpanded() ? R.mipmap.common_icon_up : R.mipmap.common_icon_dropdown_black)
                .setImageResource(R.id.iv_select, node.isAllSelected() ? R.mipmap.plant_icon_optional_selected : node.isPartSelect() ? R.mipmap.plant_icon_optional_part_selected : R.mipmap.plant_icon_optional);
        View vMargin = helper.getView(R.id.v_margin);
        vMargin.setVisibility(View.GONE);
        // Root nodes are built with level 0, so this width is 0 and the root row has no indent.
        vMargin.getLayoutParams().width = SizeUtils.dp2px(25) * node.level;
        // The view is hidden and shown again so that the width, which was changed without
        // setLayoutParams, is laid out again.
        vMargin.setVisibility(View.VISIBLE);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                StructureNode node = (StructureNode) item;
                // Only the arrow is refreshed on an expand or collapse, leaving the title and
                // check icon as they are.
                helper.setImageResource(R.id.iv_dropdown, node.isExpanded() ? R.mipmap.common_icon_up : R.mipmap.common_icon_dropdown_black);
            }
        }
    }

    @Override
    public void onChildClick(@NonNull BaseViewHolder holder, @NonNull View view, BaseNode data, int position) {
        super.onChildClick(holder, view, data, position);
        if (view.getId() == R.id.v_dropdown) {
            // The payload sends the clicked row through the payload bind above instead of a full
            // rebind.
            getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
        } else if (view.getId() == R.id.v_select) {
            StructureNode dropNode = (StructureNode) data;
            // With the whole tree selected this clears every leaf; otherwise it selects all of
            // them.
            dropNode.setSelected(!dropNode.isAllSelected());
            // Every row is redrawn because the selection of descendants, and so their icons,
            // changed as well.
            getAdapter().notifyDataSetChanged();
        }
    }
}
