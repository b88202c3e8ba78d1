/*
 * Draws one battery row: it fills in the name, serial number, model, BMS versions and connection
 * mode, then a status that is either history with the replaced serial or a live status string and
 * colour. An optional cell voltage link opens the cell voltage page, and tapping the row opens the
 * battery detail page for its serial number.
 */
package com.norverio.battery.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;

public class BatteryNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return BatteryNode.BATTERY_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_node;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        // Casting is safe only because BatteryNodeAdapter routes BATTERY_NODE rows here, and those
        // come from batteryNode(), which always sets batteryModel.
        BatteryNode entry = (BatteryNode) item;
        BatteryNode.BatteryModel model = entry.batteryModel;

        View cellTipView = holder.findView(R.id.cl_battery_cell_tip);
        // The title joins the cluster label and num; for example, num 2 gives the label followed
        // by 2. Null text fields go through getDefaultString.
        holder.setText(R.id.tv_battery_name, getContext().getString(R.string.common_battery_cluster) + model.num)
                .setText(R.id.tv_sn, UnitUtils.getDefaultString(model.sn))
                .setText(R.id.tv_model, UnitUtils.getDefaultString(model.model))
                .setText(R.id.tv_bms_software_version, UnitUtils.getDefaultString(model.bmsSoftwareVersion))
                .setText(R.id.tv_bms_hardware_version, UnitUtils.getDefaultString(model.bmsHardwareVersion))
                .setText(R.id.tv_connect_mode, BatteryUtils.getInstallTypeString(getContext(), model.installType));
        // History batteries show a fixed history label and the serial they replaced instead of a
        // live status.
        if (model.isHistory) {
            holder.setText(R.id.tv_status, getContext().getString(R.string.common_battery_history_device))
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100))
                    .setVisible(R.id.tv_replaced_sn_tip, true)
                    .setVisible(R.id.tv_replaced_sn, true)
                    .setText(R.id.tv_replaced_sn, model.replacedSn);
        } else {
            // The replaced-serial views are hidden again here, because a recycled holder may still
            // show them from a history row.
            holder.setText(R.id.tv_status, BatteryUtils.getStatusString(getContext(), model.status))
                    .setTextColor(R.id.tv_status, BatteryUtils.getStatusColor(getContext(), model.status))
                    .setGone(R.id.tv_replaced_sn_tip, true)
                    .setGone(R.id.tv_replaced_sn, true);
        }

        // Only the value 1 shows the cell voltage link; the link passes deviceSn, groupId and
        // clusterId from the model.
        if (model.enableShowSingleVoltageBtn == 1) {
            cellTipView.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(holder.findView(R.id.cl_battery_cell_tip), view -> {
                RouteUtil.forwardBatteryCellVoltage(model.deviceSn, model.groupId, model.clusterId);
            });
        } else {
            // Hiding the view is enough here, since a gone view cannot be tapped even if an old
            // listener remains.
            cellTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        BatteryNode entry = (BatteryNode) data;
        // Reads the serial from the node at click time, so the detail page opens for the row
        // currently bound at this position.
        String sn = entry.batteryModel.sn;
        RouteUtil.forwardBatteryDetail(sn);
    }
}
