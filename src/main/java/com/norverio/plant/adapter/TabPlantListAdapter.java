/*
 * Binds one plant card per PlantModel. Each card shows the name, type icon, address, topping and
 * share markers, three or four tip/value metric pairs, a status icon and text, an offline-time
 * line, a favourite heart, a photo and an AI flag. The ifInstallPv value picks which metric set is
 * shown. Partial-offline flags take priority over the plain status colour. The age of
 * onlineStatusChangeTime picks between a day count and the raw timestamp. Each visibility toggle
 * sets both states, so a recycled row never keeps what a previous plant showed.
 */
package com.norverio.plant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.plant.R;
import com.norverio.plant.model.PlantModel;
import com.norverio.plant.utils.PlantUtils;

public class TabPlantListAdapter extends BaseQuickAdapter<PlantModel, BaseViewHolder> {

    /**
     * Context given at construction, used for string resources and Glide. The status block uses
     * the base adapter's getContext() instead.
     */
    private Context mContext;

    /**
     * Inflates plant_item_tab_plant for every row; the context must be non-null because convert
     * dereferences it for each item.
     */
    public TabPlantListAdapter(Context context) {
        super(R.layout.plant_item_tab_plant);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantModel item) {
        ImageView plantStatusImageId = holder.findView(R.id.iv_plant_status);
        TextView plantStatusTextId = holder.findView(R.id.tv_status);
        TextView plantHandleId = holder.findView(R.id.tv_handle);
        TextView extraId1 = holder.findView(R.id.tv_tip_4);
        TextView extraId2 = holder.findView(R.id.tv_value_4);
        ImageView ivPlantImage = holder.getView(R.id.iv_plant);
        holder.setText(R.id.tv_plant_name, item.plantName)
                .setImageResource(R.id.iv_plant_type, item.getTypeIcon())
                .setGone(R.id.iv_topping, !item.isTopping)
                .setText(R.id.tv_plant_location, item.address)
                .setGone(R.id.iv_share, !item.isShare);
        // An ifInstallPv of 0 shows SOC as a percentage plus today's charge and discharge energy,
        // each formatted with its own unit field; the fourth tip/value pair has nothing to show
        // here and is hidden.
        if (item.ifInstallPv == 0) {
            holder.setText(R.id.tv_tip_1, "SOC:")
                    .setText(R.id.tv_value_1, item.soc + "%")
                    .setText(R.id.tv_tip_2, mContext.getString(R.string.common_daily_charging_amount) + ":")
                    .setText(R.id.tv_value_2, UnitUtils.getUnitString(item.todayChgEnergy, item.todayChgEnergyUnit))
                    .setText(R.id.tv_tip_3, mContext.getString(R.string.common_daily_discharging_amount) + ":")
                    .setText(R.id.tv_value_3, UnitUtils.getUnitString(item.todayDisChgEnergy, item.todayDisChgEnergyUnit));
            extraId1.setVisibility(View.GONE);
            extraId2.setVisibility(View.GONE);
        } else {
            // Any other ifInstallPv value shows current power in W, today's energy, capacity
            // through changeUnitKwp and today's equivalent hours with an "h" suffix, and makes the
            // fourth pair visible again.
            holder.setText(R.id.tv_tip_1, mContext.getString(R.string.common_plant_cur_power) + ":")
                    .setText(R.id.tv_value_1, UnitUtils.getUnitString(item.curPower, mContext.getString(R.string.common_unit_w)))
                    .setText(R.id.tv_tip_2, mContext.getString(R.string.common_production_today) + ":")
                    .setText(R.id.tv_value_2, UnitUtils.getUnitString(item.todayEnergy, item.todayEnergyUnit))
                    .setText(R.id.tv_tip_3, mContext.getString(R.string.common_plant_capacity) + ":")
                    .setText(R.id.tv_value_3, UnitUtils.changeUnitKwp(item.systemPower))
                    .setText(R.id.tv_tip_4, mContext.getString(R.string.common_today_equivalent_hours) + ":")
                    .setText(R.id.tv_value_4, item.todayEquivalentHours + "h");
            extraId1.setVisibility(View.VISIBLE);
            extraId2.setVisibility(View.VISIBLE);
        }
        // Partial-offline is checked first, so it wins over the plain status; with isPartOffline
        // 1, status 2 picks the partial-alarm icon and text and any other status the
        // partially-offline ones.
        if (item.isPartOffline == 1 && item.plantStatus != 2) {
            plantStatusImageId.setImageResource(R.mipmap.common_ic_partially_offline_status);
            plantStatusTextId.setText(getContext().getString(R.string.common_plant_partially_offline));
        } else if (item.isPartOffline == 1 && item.plantStatus == 2) {
            plantStatusImageId.setImageResource(R.mipmap.common_ic_partially_alarm_status);
            plantStatusTextId.setText(getContext().getString(R.string.common_partial_alarms));
        } else {
            // Otherwise both the coloured oval and the label are derived from plantStatus by
            // PlantUtils.
            plantStatusImageId.setImageDrawable(ViewUtils.createOval(PlantUtils.getStatusColor(getContext(), item.plantStatus)));
            plantStatusTextId.setText(PlantUtils.getStatusString(getContext(), item.plantStatus));
        }
        if (!TextUtils.isEmpty(item.onlineStatusChangeTime)) {
            holder.setVisible(R.id.group_offline_time, true);
            long endTime = System.currentTimeMillis();
            long startTime = TimeUtil.dateToStamp(item.onlineStatusChangeTime);
            // Elapsed milliseconds from the change time, as parsed by TimeUtil.dateToStamp, up to
            // now.
            long time = endTime - startTime;
            // More than three days: show the offline period in days
            if (time > 259200000L) {
                // Integer division drops the remainder: 4.5 days, or 388,800,000 ms, gives 4.
                long days = time / 86400000L;
                holder.setText(R.id.tv_offline_time,
                        mContext.getString(R.string.common_plant_offline_period)
                                + "："
                                + days
                                + mContext.getString(R.string.common_main_day));
            } else {
                // Up to three days the raw onlineStatusChangeTime string is shown instead of a day
                // count.
                holder.setText(R.id.tv_offline_time,
                        mContext.getString(R.string.common_plant_offline_time)
                                + ": "
                                + item.onlineStatusChangeTime);
            }
        } else {
            holder.setGone(R.id.group_offline_time, true);
        }
        // The handle label appears only for plantStatus 2.
        plantHandleId.setVisibility(item.plantStatus == 2 ? View.VISIBLE : View.GONE);
        // A favourite always gets the selected heart; otherwise status 3 gets the gray heart and
        // every other status the plain one.
        if (item.isFavourite) {
            holder.setImageResource(R.id.iv_plant_love, R.drawable.plant_icon_love_selected);
        } else {
            if (3 == item.plantStatus) {
                holder.setImageResource(R.id.iv_plant_love, R.drawable.plant_icon_love_gray);
            } else {
                holder.setImageResource(R.id.iv_plant_love, R.drawable.plant_icon_love);
            }
        }
        // Loads plantPic through GlideUtil, passing common_icon_home_plant and 4 as its extra
        // arguments.
        GlideUtil.loadImage(mContext, item.plantPic, R.mipmap.common_icon_home_plant, ivPlantImage, 4);
        holder.setVisible(R.id.iv_ai_flag, item.aiSwitchOn == 1);
    }
}
