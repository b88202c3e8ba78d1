/*
 * Provider for INFO_ERROR_INFO rows. Each row reads the BleErrorDataList in the item's
 * errorDataList. The optional lower block comes from one of two sources: the cluster description,
 * or a tip and content pair.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;

/**
 * One event of the device's event log: its number in the list, time, code and name, and the
 * cluster or SN it concerns when there is one.
 */
public class ErrorInfoProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_event_info_item_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ERROR_INFO;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem data) {
        BleErrorDataList item = data.errorDataList;
        // The number is the binding adapter position plus one, so the first row shows "1", the
        // tenth "10". It is computed on each bind.
        holder.setText(R.id.tv_item_num, String.valueOf(holder.getBindingAdapterPosition() + 1))
                .setText(R.id.tv_datetime, item.getErrorTime())
                .setText(R.id.tv_number, item.getErrCode())
                .setText(R.id.tv_content, item.getErrName());
        // The lower block is hidden only when both the cluster description and desTip are empty.
        // If either has text, the block is shown.
        holder.setGone(R.id.layout_cluster_des, TextUtils.isEmpty(item.getClusterNumDescription()) && TextUtils.isEmpty(item.getDesTip()));
        // A cluster description wins over desTip. For example, cluster "2" shows the owner label
        // with ":" and the cluster label followed by "2".
        if (!TextUtils.isEmpty(item.getClusterNumDescription())) {
            holder.setText(R.id.tv_cluster_tip, getContext().getString(R.string.local_battery_cluster_owner) + ":")
                    .setText(R.id.tv_cluster_num, getContext().getString(R.string.local_cluster) + item.getClusterNumDescription());
        } else if (!TextUtils.isEmpty(item.getDesTip())) {
            // String.format turns a null desContent into the text "null".
            holder.setText(R.id.tv_cluster_tip, String.format("%s:", item.getDesTip()))
                    .setText(R.id.tv_cluster_num, String.format("%s", item.getDesContent()));
        }
    }
}
