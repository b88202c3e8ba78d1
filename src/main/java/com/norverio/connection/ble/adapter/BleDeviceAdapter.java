/*
 * Shows discovered BLE devices as a list of cleaned-up names. Row taps go to a listener set
 * through setOnItemClickListner, which receives the view, the row position and the BleDevice at
 * that position.
 */
package com.norverio.connection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.common.adapter.ListBaseAdapter;

public class BleDeviceAdapter extends ListBaseAdapter<BleDevice> {

    private OnItemClickListner onItemClickListner;


    public BleDeviceAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_ble_list_lib, parent, false);
        return new DeviceItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceItemHolder) {
            DeviceItemHolder itemHolder = (DeviceItemHolder) holder;
            itemHolder.bind(position);
        }
    }

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }


    private class DeviceItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_ble_name;

        DeviceItemHolder(View itemView) {
            super(itemView);
            tv_ble_name = itemView.findViewById(R.id.tv_ble_name);
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            try {
                // Keeps the text before the first '|' and strips "DTU:", so "DTU:eManager01|abc"
                // becomes "eManager01". When the customer check below is true, the fixed substring
                // replacement turns it into "EMS01".
                String ble_name = getItem(position).getName().split("\\|")[0].replace("DTU:", "");
                if(Customer.isLongi()){
                    ble_name=ble_name.replace("eManager","EMS");
                }
                tv_ble_name.setText(ble_name);
            }catch (Exception e){
                e.printStackTrace();
                tv_ble_name.setText(getItem(position).getName());
            }
        }

        @Override
        public void onClick(View v) {
            // Calls the listener directly, so setOnItemClickListner must have been called before a
            // row is tapped.
            onItemClickListner.onItemClickCallBack(v, getAdapterPosition(),getItem(getAdapterPosition()));
        }
    }


    /**
     * Callback for row taps; position is the adapter position at the moment of the tap.
     */
    public interface OnItemClickListner {
        void onItemClickCallBack(View v, int position,BleDevice device);
    }

}
