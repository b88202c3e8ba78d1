/*
 * Shows a charger row of the plant device list from item.chargerInfo and opens that charger by SN
 * on tap. It fills three label/value rows with current power, work mode and charged energy.
 * ChargerUtils supplies the status icon, and the server's status name supplies the text.
 */
package com.norverio.plant.inverter.adapter.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.pile.ChargerUtils;
import com.norverio.plant.R;

/**
 * Charger of chargerType 1 (a plain charger, not a third-generation charging pile): status, power,
 * mode and energy; a tap opens the charger.
 */
class ChargerInfoProvider extends BaseItemProvider<DeviceListItem> {

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_CHARGER_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_charging_pile_info;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeviceListItem item) {
        DeviceListItem.ChargerInfo info = item.chargerInfo;
        // The fourth row and the more arrow are hidden because this row has only three values. The
        // AI flag shows only when evChargerAiSwitch is exactly 1.
        helper.setText(R.id.tv_inverter_sn, info.chargerDeviceSn)
                .setImageDrawable(R.id.iv_inverter_status, ChargerUtils.getChargerStatusIcon(getContext(), info.chargeStatus))
                .setText(R.id.tv_status, info.chargeStatusName)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_cur_power) + ":")
                .setText(R.id.tv_value_1, info.chargePower)
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_battery_work_mode) + ":")
                .setText(R.id.tv_value_2, info.workModeName)
                .setText(R.id.tv_tip_3, getContext().getString(R.string.common_current_charging_amount) + ":")
                .setText(R.id.tv_value_3, info.chargeEnergy)
                .setGone(R.id.tv_tip_4, true)
                .setGone(R.id.tv_value_4, true)
                .setGone(R.id.iv_more, true)
                .setVisible(R.id.iv_ai_flag, info.evChargerAiSwitch == 1);
        // The alias shows only when it is non-empty and differs from the SN; an alias equal to the
        // SN hides the line instead of printing the SN twice.
        boolean showAlias = !TextUtils.isEmpty(info.carAlias) && !info.carAlias.equals(info.chargerDeviceSn);
        // The text is cleared as well as hidden, so a recycled row cannot keep an alias from
        // another charger.
        helper.setText(R.id.tv_inverter_alias, showAlias ? info.carAlias : "")
                .setGone(R.id.tv_inverter_alias, !showAlias);
        ImageView ivInverter = helper.getView(R.id.iv_inverter);
        // The charger pile image is passed as the default when picUrl cannot supply one.
        GlideUtil.loadImage(getContext(), info.picUrl, R.mipmap.plant_ic_charger_pile, ivInverter);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Only the charger SN is passed to the route.
        RouteUtil.forwardChargingPile(data.chargerInfo.chargerDeviceSn);
    }
}
