/*
 * Inflates one layout per row and binds by looking up the two text views on every bind, with no
 * view caching in the holder; the base class holds the list.
 */
package com.norverio.connection.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.bean.BatteryVoltBean;

/**
 * One row per cell: battery and cell number, and the voltage in mV.
 */
public class BatVoltAdapter extends ListBaseAdapter<BatteryVoltBean.BatVoltInfoBean> {

    public BatVoltAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_volt, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BatteryVoltBean.BatVoltInfoBean bean = getItem(position);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvValue = holder.itemView.findViewById(R.id.tv_value);
        // The label is the voltage text, then the battery and cell joined by a dash; for example,
        // battery 1 cell 5 gives "… 1-5".
        tvName.setText(String.format("%s %s-%s", mContext.getString(R.string.local_monomer_voltage), bean.getBattery(), bean.getCell()));
        // The unit is appended directly, so 3300 becomes 3300mV.
        tvValue.setText(String.format("%smV", bean.getVolt()));
    }
}
