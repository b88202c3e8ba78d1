/*
 * Binds a list of error events to rows showing a 1-based row number, time, error code and error
 * name, plus an optional extra line. The extra line shows the battery cluster number when one is
 * present, otherwise a custom tip and its content, otherwise it is hidden. Inflation and string
 * lookups use the Context passed to the constructor rather than the parent's.
 */
package com.norverio.connection.ble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.common.adapter.ListBaseAdapter;

public class BleEventInfoAdapter extends ListBaseAdapter<BleErrorDataList> {

    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View itemView;
    private Context mCntext;


    public BleEventInfoAdapter(Context cntext, RecyclerView mRecyclerView) {
        super(mRecyclerView);
        mCntext = cntext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the constructor's context and given the parent's layout params without
        // being attached (attachToRoot false), as RecyclerView adds it itself.
        itemView = LayoutInflater.from(mCntext).inflate(R.layout.view_event_info_item_lib, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.bind(position);
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_item_num;
        TextView tv_datetime;
        TextView tv_number;
        TextView tv_content;
        LinearLayout ll_item;
        ViewGroup layout_cluster_des;
        TextView tv_cluster_tip;
        TextView tv_cluster_num;

        ItemViewHolder(View itemView) {
            super(itemView);

            tv_item_num = itemView.findViewById(R.id.tv_item_num);
            tv_datetime = itemView.findViewById(R.id.tv_datetime);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_item = itemView.findViewById(R.id.ll_item);
            layout_cluster_des = itemView.findViewById(R.id.layout_cluster_des);
            tv_cluster_tip = itemView.findViewById(R.id.tv_cluster_tip);
            tv_cluster_num = itemView.findViewById(R.id.tv_cluster_num);
        }

        void bind(int position) {
            BleErrorDataList gridEvent = getItem(position);
            // Row number is position + 1, so the first event reads 1.
            tv_item_num.setText(String.valueOf(position + 1));
            tv_datetime.setText(gridEvent.getErrorTime());
            tv_number.setText(gridEvent.getErrCode());
            tv_content.setText(gridEvent.getErrName());

            // The cluster description wins over desTip, so if both are set only the cluster line
            // appears. A description of "2" shows the cluster-owner label with a colon, then the
            // cluster label followed by 2.
            if(!TextUtils.isEmpty(gridEvent.getClusterNumDescription())){//显示电池簇号
                layout_cluster_des.setVisibility(View.VISIBLE);
                tv_cluster_tip.setText(String.format("%s:",mCntext.getString(R.string.local_battery_cluster_owner)));
                tv_cluster_num.setText(String.format("%s%s",mCntext.getString(R.string.local_cluster),gridEvent.getClusterNumDescription()));
            }else if(!TextUtils.isEmpty(gridEvent.getDesTip())){//显示新增描述
                layout_cluster_des.setVisibility(View.VISIBLE);
                tv_cluster_tip.setText(String.format("%s:",gridEvent.getDesTip()));
                // The content is shown as-is; only the tip gets a trailing colon.
                tv_cluster_num.setText(String.format("%s",gridEvent.getDesContent()));
            }else {
                // GONE is set explicitly so a recycled row that showed an extra line does not keep
                // it.
                layout_cluster_des.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

        }

    }
}
