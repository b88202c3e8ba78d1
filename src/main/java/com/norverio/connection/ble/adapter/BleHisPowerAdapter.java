/*
 * Lists historical energy entries, one row each, with the entry's time string as the label and its
 * power value suffixed with kWh.
 */
package com.norverio.connection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleGridPowerBean;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.AppLog;

public class BleHisPowerAdapter extends ListBaseAdapter<BleGridPowerBean> {

    private View itemView;


    public BleHisPowerAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the base class's mContext; the last inflated view is also kept in
        // itemView.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_power_item_lib, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bind(position);
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_num;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
        }

        public void bind(int position) {
            try {
                BleGridPowerBean hisPowerBean = getItem(position);
                // The time string is displayed as the row label without any formatting.
                tv_name.setText(hisPowerBean.getTime());
                // The value is inserted as text without conversion, so power "12.5" reads
                // "12.5kWh".
                tv_num.setText(String.format("%skWh", hisPowerBean.getPower()));
            }catch (Exception ex){
                // Any failure in binding, such as a missing item, is only logged and the row keeps
                // its previous text.
                AppLog.e(ex.toString());
            }

        }
    }

}
