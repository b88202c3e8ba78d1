/*
 * Renders one battery row inside a cluster node tree and opens that battery's detail screen when
 * the row is tapped. The node adapter sends every node reporting BATTERY_IN_CLUSTER_NODE to this
 * provider, which inflates the cluster row layout. convert then fills the row from the node's
 * batteryModel, and onClick routes using the same model's serial number.
 */
package com.norverio.battery.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.UnitUtils;

public class BatteryInClusterNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // This value must equal the type that BatteryNode items report, or the adapter will not
        // send them to this provider.
        return BatteryNode.BATTERY_IN_CLUSTER_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_node_in_cluster;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter passing only BatteryNode items for this view type; any
        // other node type would throw ClassCastException here.
        BatteryNode batteryNode = (BatteryNode) item;
        BatteryNode.BatteryModel batteryModel = batteryNode.batteryModel;
        // The name is the localized battery label with num appended directly, with no separator,
        // so a num of 3 makes the row read as the label followed by 3.
        helper.setText(R.id.tv_battery_name, getContext().getString(R.string.common_battery_battery) + batteryModel.num)
                .setText(R.id.tv_sn, UnitUtils.getDefaultString(batteryModel.sn))
                .setText(R.id.tv_model, UnitUtils.getDefaultString(batteryModel.model))
                .setText(R.id.tv_bms_software_version_tip, getContext().getString(R.string.common_bat_software_version))
                .setText(R.id.tv_bms_software_version, UnitUtils.getDefaultString(batteryModel.bmsSoftwareVersion))
                .setText(R.id.tv_connect_mode, BatteryUtils.getInstallTypeString(getContext(), batteryModel.installType));
        // Both branches set the replaced-serial views explicitly, because view holders are
        // recycled. A live row reusing a history row's holder would otherwise keep showing the
        // replaced serial.
        if (batteryModel.isHistory) {
            helper.setText(R.id.tv_status, getContext().getString(R.string.common_battery_history_device))
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100))
                    .setVisible(R.id.tv_replaced_sn_tip, true)
                    .setVisible(R.id.tv_replaced_sn, true)
                    .setText(R.id.tv_replaced_sn, batteryModel.replacedSn);
        } else {
            helper.setText(R.id.tv_status, BatteryUtils.getStatusString(getContext(), batteryModel.status))
                    .setTextColor(R.id.tv_status, BatteryUtils.getStatusColor(getContext(), batteryModel.status))
                    .setGone(R.id.tv_replaced_sn_tip, true)
                    .setGone(R.id.tv_replaced_sn, true);
        }

    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        BatteryNode batteryNode = (BatteryNode) data;
        // super runs first so the base provider's click handling still happens before navigating
        // with the tapped battery's serial.
        RouteUtil.forwardBatteryDetail(batteryNode.batteryModel.sn);
    }
}
