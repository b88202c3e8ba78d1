/*
 * Binds one row per PvListBean. Each row shows a numbered PV name, the item's pv_v and pv_a
 * strings, and a pv_set string that is only written for some device kinds. The device kind is read
 * at bind time from the device info held by the BleDataManager singleton.
 */
package com.norverio.connection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.PvListBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;

public class PvListAdapter extends ListBaseAdapter<PvListBean> {

   public PvListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_pv_list_lib, parent, false);
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new ItemHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(position);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_pv_name, tv_pv_v, tv_pv_a, tv_pv_set;

        ItemHolder(View itemView) {
            super(itemView);

            tv_pv_name = itemView.findViewById(R.id.tv_pv_name);
            tv_pv_v = itemView.findViewById(R.id.tv_pv_v);
            tv_pv_a = itemView.findViewById(R.id.tv_pv_a);
            tv_pv_set = itemView.findViewById(R.id.tv_pv_set);
        }

        public void bind(int position) {
            // Names are 1-based: position 0 shows the PV label followed by "1".
            tv_pv_name.setText(String.format("%s%s", mContext.getString(R.string.local_pv),String.valueOf(position+1)));
            tv_pv_v.setText(getItem(position).getPv_v());
            tv_pv_a.setText(getItem(position).getPv_a());

            // The set value is written only for devices whose type code counts as three-phase, or
            // whose subtype hasPvStrCurr accepts; otherwise this method leaves tv_pv_set
            // untouched. Device info must already be present in BleDataManager when rows bind.
            if (DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) == LocalConstants.THREE_PHASE_DEVICE
                    || DeviceTypeUtil.hasPvStrCurr(BleDataManager.getInstance().getBleDeviceInfo().getSubType())
            ) {
                tv_pv_set.setText(getItem(position).getPv_set());
            }
        }
    }
}
