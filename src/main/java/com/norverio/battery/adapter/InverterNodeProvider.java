/*
 * Draws the inverter header that expands and collapses its battery rows. A full bind sets the
 * label, the serial and the arrow icon, using a disabled arrow when there are no children. A tap
 * on a node with children calls expandOrCollapse with a payload, and the payload bind redraws the
 * arrow and shows the divider only while the node is expanded.
 */
package com.norverio.battery.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;

import java.util.List;

public class InverterNodeProvider extends BaseNodeProvider {
    /**
     * Same value as in BatteryPackNodeProvider, but each provider only checks payloads for its own
     * rows.
     */
    private static final int EXPAND_COLLAPSE_PAYLOAD = 100;

    @Override
    public int getItemViewType() {
        return BatteryNode.INVERTER_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_inverter_node;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        BatteryNode entry = (BatteryNode) item;
        // inverterModel is read without a null check, so inverter nodes must be built with a
        // model.
        holder.setText(R.id.tv_inverter_name, getContext().getString(R.string.common_analysis_inverter))
                .setText(R.id.tv_inverter_sn, entry.inverterModel.sn);
        if (entry.childNode == null || entry.childNode.isEmpty()) {
            // A node with null or empty children gets the disabled arrow, and onClick ignores taps
            // on it.
            holder.setImageResource(R.id.iv_dropdown, R.mipmap.common_icon_dropdown_disable);
        } else {
            holder.setImageResource(R.id.iv_dropdown, entry.isExpanded() ? R.mipmap.common_icon_rise : R.mipmap.common_icon_dropdown);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == EXPAND_COLLAPSE_PAYLOAD) {
                BatteryNode entry = (BatteryNode) item;
                if (entry.childNode == null || entry.childNode.isEmpty()) {
                    holder.setImageResource(R.id.iv_dropdown, R.mipmap.common_icon_dropdown_disable);
                } else {
                    holder.setImageResource(R.id.iv_dropdown, entry.isExpanded() ? R.mipmap.common_icon_rise : R.mipmap.common_icon_dropdown);
                    // On a toggle the divider follows the expanded state: it is visible when
                    // expanded and invisible when collapsed.
                    holder.setVisible(R.id.view_line, entry.isExpanded());
                }

            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        BatteryNode entry = (BatteryNode) data;
        // Leaf inverters do nothing on a tap, which matches the disabled arrow.
        if (entry.childNode == null || entry.childNode.isEmpty()) {
            return;
        }
        getAdapter().expandOrCollapse(position, true, true, EXPAND_COLLAPSE_PAYLOAD);
    }
}
