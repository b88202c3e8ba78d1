/*
 * Lists the parameters of a read-only item, one row per MenuMetaListBean. Each row shows the title
 * and a value string built from the bean's name, value and unit, with "N/A" when there is no
 * value.
 */
package com.norverio.connection.net.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;

/**
 * The parameters of a read-only item, one row each: title, and value with its unit (the chosen
 * name when the parameter is a choice).
 */
public class NetDeviceSetSecondDetailAdapter extends ListBaseAdapter<MenuMetaListBean> {

    public NetDeviceSetSecondDetailAdapter(RecyclerView recyclerView, NetDeviceDataBean item) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_information_basic_lib, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is always an ItemHolder because onCreateViewHolder builds only that type.
        MenuMetaListBean item = getItem(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvName.setText(item.getTitle());
        // The chosen name wins over the raw value, and the raw value is used only when the name is
        // empty.
        String value = TextUtils.isEmpty(item.getActualName()) ? item.getActualVal() : item.getActualName();
        // The unit is appended with no space: value "230" with unit "V" shows "230V". An empty
        // value shows "N/A" with no unit.
        itemHolder.tvContent.setText(TextUtils.isEmpty(value) ? "N/A"
                : value + (TextUtils.isEmpty(item.getUnit()) ? "" : item.getUnit()));
    }

    /**
     * Caches the two text views so binding avoids repeated view lookups.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvContent;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
