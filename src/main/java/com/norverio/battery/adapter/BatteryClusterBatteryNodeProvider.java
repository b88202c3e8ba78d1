/*
 * Renders a single battery under a cluster in a node-tree list and opens that battery's detail
 * screen, by serial number, when the row is tapped. convert fills the identity fields. It then
 * picks either a history display (a fixed label plus the replaced serial) or a live status label
 * and colour, and shows or hides the DC-DC version rows. A cell-voltage shortcut appears only when
 * the view model grants permission and the node allows it. The view model is read only for that
 * permission and may be null.
 */
package com.norverio.battery.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.BatteryListViewModel;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;

public class BatteryClusterBatteryNodeProvider extends BaseNodeProvider {

    /**
     * Read only for enableShowSinglePermission; when it is null, convert never sets the visibility
     * of the cell-voltage shortcut.
     */
    private BatteryListViewModel mViewModel;

    public BatteryClusterBatteryNodeProvider(BatteryListViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return BatteryNode.BATTERY_CLUSTER_BATTERY_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BatteryNode node = (BatteryNode) item;
        BatteryNode.BatteryClusterModel batteryClusterModel = node.batteryClusterModel;

        View clBatteryCell = helper.findView(R.id.cl_battery_cell_tip);

        // The title is the localized cluster label with num appended.
        helper.setText(R.id.tv_battery_name,
                getContext().getString(R.string.common_battery_cluster) + batteryClusterModel.num)
                .setText(R.id.tv_sn, UnitUtils.getDefaultString(batteryClusterModel.sn))
                .setText(R.id.tv_model, UnitUtils.getDefaultString(batteryClusterModel.batteryBoxModel))
                .setText(R.id.tv_bms_software_version, UnitUtils.getDefaultString(batteryClusterModel.bmsSoftwareVersion))
                .setText(R.id.tv_bms_hardware_version, UnitUtils.getDefaultString(batteryClusterModel.bmsHardwareVersion))
                .setText(R.id.tv_connect_mode, BatteryUtils.getInstallTypeString(getContext(), batteryClusterModel.installType));

        // History rows and live rows share one layout, so each branch sets the replaced-serial
        // views explicitly to override whatever a recycled holder showed last.
        if(batteryClusterModel.isHistory) {
            helper.setText(R.id.tv_status, getContext().getString(R.string.common_battery_history_device))
                    .setTextColor(R.id.tv_status,
                            ContextCompat.getColor(getContext(), R.color.common_text_color_primary_100))
                    .setVisible(R.id.tv_replaced_sn_tip, true)
                    .setVisible(R.id.tv_replaced_sn, true)
                    .setText(R.id.tv_replaced_sn, batteryClusterModel.replacedSn);
        }else {
            helper.setText(R.id.tv_status,
                            BatteryUtils.getStatusString(getContext(), batteryClusterModel.batteryStatus))
                    .setTextColor(R.id.tv_status,
                            BatteryUtils.getStatusColor(getContext(), batteryClusterModel.batteryStatus))
                    .setGone(R.id.tv_replaced_sn_tip, true)
                    .setGone(R.id.tv_replaced_sn, true);
        }

        // All four DC-DC views toggle together, so a label never appears without its value.
        if (batteryClusterModel.isShowDcdcVersion) {
            helper.setVisible(R.id.tv_dcdc_software_version_tip, true)
                    .setVisible(R.id.tv_dcdc_software_version, true)
                    .setVisible(R.id.tv_dcdc_hardware_version_tip, true)
                    .setVisible(R.id.tv_dcdc_hardware_version, true);
            helper.setText(R.id.tv_dcdc_software_version,
                    UnitUtils.getDefaultString(batteryClusterModel.dcdcSoftwareVersion))
                    .setText(R.id.tv_dcdc_hardware_version,
                            UnitUtils.getDefaultString(batteryClusterModel.dcdcHardwareVersion));
        } else {
            helper.setGone(R.id.tv_dcdc_software_version_tip, true)
                    .setGone(R.id.tv_dcdc_software_version, true)
                    .setGone(R.id.tv_dcdc_hardware_version_tip, true)
                    .setGone(R.id.tv_dcdc_hardware_version, true);
        }

        if (mViewModel != null) {
            // Both conditions are needed: permission from the view model and a flag equal to 1.
            // Any other flag value hides the shortcut.
            if (mViewModel.enableShowSinglePermission
                    && batteryClusterModel.enableShowSingleVoltageBtn == 1) {
                clBatteryCell.setVisibility(View.VISIBLE);
                // The debounced listener opens cell voltages for inverterSn, groupId and batIndex.
                // It is applied again on every bind, so it always follows the current item.
                ClickUtils.applySingleDebouncing(helper.findView(R.id.cl_battery_cell_tip),
                        v -> RouteUtil.forwardBatteryCellVoltage(batteryClusterModel.inverterSn,
                                batteryClusterModel.groupId,batteryClusterModel.batIndex));
            } else {
                clBatteryCell.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // A tap on the whole row opens the detail screen for this node's sn.
        super.onClick(helper, view, data, position);
        BatteryNode node = (BatteryNode) data;
        RouteUtil.forwardBatteryDetail(node.batteryClusterModel.sn);
    }

}
