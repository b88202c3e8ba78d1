/*
 * Binds historical battery rows: serial, model, BMS version, warranty range, the install type in
 * parentheses, and a status label with a matching coloured dot. Every row uses the same fixed
 * offline icon.
 */
package com.norverio.battery.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.HistoricalBatteryViewModel;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.utils.view.ViewUtils;

public class BatteryHistoryListAdapter extends BaseQuickAdapter<HistoricalBatteryViewModel.BatteryModel, BaseViewHolder> {

    public BatteryHistoryListAdapter() {
        super(R.layout.battery_item_battery_history_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoricalBatteryViewModel.BatteryModel item) {
        // The status colour from BatteryUtils is drawn as an oval through ViewUtils.createOval.
        // The version label switches on isHighVolt between the battery software version string and
        // the BMS software version string.
        helper.setText(R.id.tv_battery_sn, item.sn)
                .setText(R.id.tv_model, item.model)
                .setText(R.id.tv_bms_software_version, item.bmsSoftwareVersion)
                .setText(R.id.tv_warranty_start, item.warrantyStart)
                .setText(R.id.tv_warranty_end, item.warrantyEnd)
                .setImageResource(R.id.iv_inverter, R.mipmap.common_icon_home_battery_offline)
                .setText(R.id.tv_status, BatteryUtils.getStatusString(getContext(), item.status))
                .setImageDrawable(R.id.iv_inverter_status,
                        ViewUtils.createOval(
                                BatteryUtils.getStatusColor(getContext(), item.status)))
                .setText(R.id.tv_connect_mode,
                        String.format("(%s)", BatteryUtils.getInstallTypeString(getContext(), item.installType)))
                .setText(R.id.tv_bms_software_version_tip,
                        item.isHighVolt ? R.string.common_bat_software_version : R.string.common_battery_bms_software_version);
    }
}
