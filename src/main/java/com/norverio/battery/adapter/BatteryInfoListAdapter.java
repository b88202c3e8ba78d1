/*
 * Binds a flat list of battery records into cards that show serial, model, firmware, warranty
 * range, status icon and dot, connection mode and an optional heating icon. convert fills each
 * card from its own record alone. The one shared state is enableReplaceBattery, which applies to
 * every row at once and decides whether the overflow icon is shown.
 */
package com.norverio.battery.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.BatteryInformationViewModel;
import com.norverio.battery.R;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.common.utils.view.ViewUtils;

public class BatteryInfoListAdapter extends BaseQuickAdapter<BatteryInformationViewModel.BatteryModel, BaseViewHolder> {
    /**
     * Package-private and read in convert for every row, so changing it affects all cards, not
     * just one.
     */
    boolean enableReplaceBattery;

    public void setEnableReplaceBattery(boolean enableReplaceBattery) {
        this.enableReplaceBattery = enableReplaceBattery;
        // notifyDataSetChanged rebinds every visible row, so the overflow icon appears or
        // disappears without new data being set.
        notifyDataSetChanged();
    }

    public BatteryInfoListAdapter() {
        super(R.layout.battery_item_battery_info_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BatteryInformationViewModel.BatteryModel item) {
        // Status 4 or 5 selects the offline battery picture, and the status text and the oval dot
        // colour both come from the same status code. The connection mode is wrapped in
        // parentheses. The firmware caption text depends on isHighVolt.
        holder.setText(R.id.tv_battery_sn, item.sn)
                .setText(R.id.tv_model, item.model)
                .setText(R.id.tv_bms_software_version, item.bmsSoftwareVersion)
                .setText(R.id.tv_warranty_start, item.warrantyStart)
                .setText(R.id.tv_warranty_end, item.warrantyEnd)
                .setImageResource(R.id.iv_inverter, item.status == 4 || item.status == 5 ? R.mipmap.common_icon_home_battery_offline : R.mipmap.common_icon_home_battery)
                .setText(R.id.tv_status, BatteryUtils.getStatusString(getContext(), item.status))
                .setImageDrawable(R.id.iv_inverter_status, ViewUtils.createOval(BatteryUtils.getStatusColor(getContext(), item.status)))
                .setText(R.id.tv_connect_mode, String.format("(%s)", BatteryUtils.getInstallTypeString(getContext(), item.installType)))
                .setText(R.id.tv_bms_software_version_tip,
                        item.isHighVolt ? R.string.common_bat_software_version : R.string.common_battery_bms_software_version);
        // Both branches are needed because holders are recycled. Only setting visibility in one
        // case would leave a reused row's icon in its previous state.
        if (enableReplaceBattery) {
            holder.setVisible(R.id.iv_more,true);
        } else {
            holder.setGone(R.id.iv_more,true);
        }

        // Only an offlineGray of exactly 1 gives the gray background; any other value, including
        // 0, gives white.
        if (item.offlineGray == 1) {
            holder.findView(R.id.layout_bg).setBackgroundResource(R.drawable.common_bg_gray_10);
        } else {
            holder.findView(R.id.layout_bg).setBackgroundResource(R.drawable.common_bg_white_10);
        }

        // The icon is hidden first and shown again only for "1" (heating picture) or "2" (alarm
        // picture). Null, empty or any other status leaves it gone, which also clears a recycled
        // row.
        holder.setGone(R.id.iv_heat_status, true);
        if (!TextUtils.isEmpty(item.batHeatFilmStatus)) {
            if ("1".equals(item.batHeatFilmStatus)) {
                holder.setVisible(R.id.iv_heat_status, true);
                holder.setImageResource(R.id.iv_heat_status, R.mipmap.common_ic_battery_heating);
            } else if ("2".equals(item.batHeatFilmStatus)) {
                holder.setVisible(R.id.iv_heat_status, true);
                holder.setImageResource(R.id.iv_heat_status, R.mipmap.common_ic_battery_heat_alarm);
            }
        }


    }


}
