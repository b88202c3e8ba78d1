/*
 * Draws a battery pack header that expands and collapses its child rows. A full bind sets the
 * title, the divider and the arrow. A click with children calls expandOrCollapse with a payload,
 * which leads to the payload bind, where only the arrow icon is redrawn.
 */
package com.norverio.battery.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;

import java.util.List;

public class BatteryPackNodeProvider extends BaseNodeProvider {
    /**
     * Tags the partial refresh that expandOrCollapse triggers, so the payload convert can tell it
     * apart from other payloads and update just the arrow.
     */
    private static final int EXPAND_COLLAPSE_PAYLOAD = 100;

    @Override
    public int getItemViewType() {
        return BatteryNode.BATTERY_PACK_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_pack_node;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        BatteryNode entry = (BatteryNode) item;
        // Packs without children hide the arrow, since onClick will not expand them.
        if (entry.childNode == null || entry.childNode.isEmpty()) {
            holder.setVisible(R.id.iv_dropdown, false);
        } else {
            // The rise icon means expanded and the dropdown icon means collapsed.
            holder.setImageResource(R.id.iv_dropdown, entry.isExpanded() ? R.mipmap.common_icon_battery_pack_rise : R.mipmap.common_icon_battery_pack_dropdown);
        }
        if (entry.batteryPackModel != null) {
            holder.setText(R.id.tv_name, getContext().getString(R.string.local_battery_pack) + entry.batteryPackModel.num);
            // The pack with pos 1 has no divider above it, and every other pack shows one.
            if (entry.batteryPackModel.pos == 1) {
                holder.setVisible(R.id.view_line, false);
            } else {
                holder.setVisible(R.id.view_line, true);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // Other payloads are ignored, so nothing but the arrow is redrawn on an expand toggle.
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                BatteryNode entry = (BatteryNode) item;
                if (entry.childNode == null || entry.childNode.isEmpty()) {
                    holder.setVisible(R.id.iv_dropdown, false);
                } else {
                    holder.setImageResource(R.id.iv_dropdown, entry.isExpanded() ? R.mipmap.common_icon_battery_pack_rise : R.mipmap.common_icon_battery_pack_dropdown);
                }
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        BatteryNode entry = (BatteryNode) data;
        // Leaf packs ignore taps; without this guard, expandOrCollapse would run on a node with
        // nothing to show.
        if (entry.childNode == null || entry.childNode.isEmpty()) {
            return;
        }
        getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
    }
}
