/*
 * Binds a battery cluster row, and whether the row can be tapped depends on enableClickClusterSn.
 * When that flag is 1, the row shows the pack count and a right arrow, and a tap opens the cluster
 * screen for the plant, inverter and serial. For any other value, the row shows the translated
 * battery status instead, hides the arrow, and a tap does nothing beyond the base handling.
 */
package com.norverio.battery.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.UnitUtils;

public class BatteryClusterProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return BatteryNode.BATTERY_CLUSTER_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_cluster_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BatteryNode batteryNode = (BatteryNode) item;
        BatteryNode.BatteryClusterModel batteryClusterModel = batteryNode.batteryClusterModel;

        // The cluster title is the localized cluster label with num appended.
        helper.setText(R.id.tv_battery_cluster_name,
                        getContext().getString(R.string.common_battery_cluster)
                                + batteryClusterModel.num)
                .setText(R.id.tv_sn, batteryClusterModel.sn)
                .setText(R.id.tv_battery_box_model, UnitUtils.getDefaultString(batteryClusterModel.batteryBoxModel))
                .setText(R.id.tv_bms_software_version,
                        UnitUtils.getDefaultString(batteryClusterModel.bmsSoftwareVersion))
                .setText(R.id.tv_battery_bms_hardware_version,
                        UnitUtils.getDefaultString(batteryClusterModel.bmsHardwareVersion));
        // Pack count and status swap places, so exactly one of the two label and value pairs is
        // visible after this block, which also resets recycled holders.
        if (batteryClusterModel.enableClickClusterSn == 1) {
            helper.setVisible(R.id.tv_battery_pack_num_tip, true)
                    .setVisible(R.id.tv_battery_pack_num, true);
            helper.setGone(R.id.tv_battery_status_tip, true)
                    .setGone(R.id.tv_battery_status, true);
            helper.setText(R.id.tv_battery_pack_num,
                    UnitUtils.getDefaultString(batteryClusterModel.packNum));

            helper.setVisible(R.id.iv_right, true);
        } else {
            helper.setGone(R.id.tv_battery_pack_num_tip, true)
                    .setGone(R.id.tv_battery_pack_num, true);

            helper.setVisible(R.id.tv_battery_status_tip, true)
                    .setVisible(R.id.tv_battery_status, true);
            helper.setText(R.id.tv_battery_status,
                    BatteryUtils.getBatteryStatus(getContext(), batteryClusterModel.batteryStatus));

            helper.setGone(R.id.iv_right, true);
        }
        // Only the Ekd customer hides the box model when isShowModel is false.
        if (HomeCustomer.isEkd()) {
            helper.setGone(R.id.tv_battery_box_model_tip, !batteryClusterModel.isShowModel)
                    .setGone(R.id.tv_battery_box_model, !batteryClusterModel.isShowModel);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        BatteryNode batteryNode = (BatteryNode) data;
        BatteryNode.BatteryClusterModel batteryClusterModel = batteryNode.batteryClusterModel;
        // Uses the same flag check as convert, so rows drawn without the arrow do not navigate.
        if (batteryClusterModel.enableClickClusterSn == 1) {
            RouteUtil.forwardBatteryCluster(batteryClusterModel.plantUid,
                    batteryClusterModel.inverterSn, batteryClusterModel.sn);
        }
    }
}
