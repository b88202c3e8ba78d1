/*
 * Shows one optimizer in the PV dialog, with chip id, component temperature in degrees Celsius and
 * power in watts, or a no-data placeholder.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MonitorPvOptimizerListBean;
import com.norverio.plant.R;

public class PvOptimizerHomeDialogPVAdapter extends BaseQuickAdapter<MonitorPvOptimizerListBean, BaseViewHolder> {

    public PvOptimizerHomeDialogPVAdapter() {
        super(R.layout.plant_item_dialog_pv_home_optimizer);
    }

    @Override
    protected void convert(BaseViewHolder holder, MonitorPvOptimizerListBean item) {

        // Numbers are joined with their units as plain text, so a temperature of 35 is shown as
        // "35℃" and a power of 120 as "120W".
        holder.setText(R.id.tv_sn, item.getChipId())
                .setText(R.id.tv_temperature, item.getComponentTemperature() + "\u2103")
                .setText(R.id.tv_power, item.getPower() + "W");


        TextView tvNoData = holder.findView(R.id.tv_no_data);
        // An empty or null chip id marks the optimizer as having no data. In that case the data
        // block is hidden and the no-data text is shown in its place.
        if (!TextUtils.isEmpty(item.getChipId())) {
            holder.setVisible(R.id.cl_data, true);
            holder.setGone(R.id.tv_no_data, true);
        } else {
            holder.setGone(R.id.cl_data, true);
            holder.setVisible(R.id.tv_no_data, true);
        }

    }
}
