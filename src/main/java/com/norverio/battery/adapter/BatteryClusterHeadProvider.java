/*
 * Binds the header row of a battery cluster view: box model, pack count, BMS versions and serial,
 * plus the replaced serial when the cluster is a history record.
 */
package com.norverio.battery.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.R;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.utils.UnitUtils;

public class BatteryClusterHeadProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return BatteryNode.BATTERY_CLUSTER_HEAD_NODE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_item_battery_cluster_head_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BatteryNode node = (BatteryNode) item;
        BatteryNode.BatteryClusterModel batteryClusterModel = node.batteryClusterModel;

        helper.setText(R.id.tv_battery_box_model, UnitUtils.getDefaultString(batteryClusterModel.batteryBoxModel))
                .setText(R.id.tv_battery_pack_num, UnitUtils.getDefaultString(batteryClusterModel.packNum))
                .setText(R.id.tv_bms_software_version, UnitUtils.getDefaultString(batteryClusterModel.bmsSoftwareVersion))
                .setText(R.id.tv_battery_bms_hardware_version, UnitUtils.getDefaultString(batteryClusterModel.bmsHardwareVersion))
                .setText(R.id.tv_battery_sn, batteryClusterModel.sn);
        // The replaced serial shows only when isHistory is set and the value is non-empty;
        // otherwise both the label and the value are gone.
        if (batteryClusterModel.isHistory && !TextUtils.isEmpty(batteryClusterModel.replacedSn)) {
            helper.setText(R.id.tv_replaced_sn, batteryClusterModel.replacedSn)
                    .setVisible(R.id.tv_replaced_sn_tip, true)
                    .setVisible(R.id.tv_replaced_sn, true);
        }else {
            helper.setGone(R.id.tv_replaced_sn_tip, true)
                    .setGone(R.id.tv_replaced_sn, true);
        }
        // For the Ekd customer, the box model label and value follow isShowModel. For other
        // customers their visibility stays as the layout defines it.
        if (HomeCustomer.isEkd()) {
            helper.setGone(R.id.tv_battery_box_model_tip, !batteryClusterModel.isShowModel)
                    .setGone(R.id.tv_battery_box_model, !batteryClusterModel.isShowModel);
        }
    }
}
