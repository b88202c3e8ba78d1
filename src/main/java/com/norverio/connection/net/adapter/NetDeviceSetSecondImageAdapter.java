/*
 * Lists pictures of an option, each row showing a MenuMetaListBean's title and, when it has one,
 * the image loaded with Glide. Rows without an image address show the title alone.
 */
package com.norverio.connection.net.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;

/**
 * The pictures of the chosen option (e.g. wiring diagrams), each with its title; an entry without
 * a picture shows its title only.
 */
public class NetDeviceSetSecondImageAdapter extends ListBaseAdapter<MenuMetaListBean> {

    public NetDeviceSetSecondImageAdapter(RecyclerView recyclerView, NetDeviceDataBean item) {
        super(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_check_device, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows come from the list held by ListBaseAdapter, one per bean.
        MenuMetaListBean item = getItem(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tvTip.setText(item.getTitle());
        // Holders are recycled, so both branches set visibility; otherwise a row with an image
        // could stay hidden after showing a row without one.
        if (TextUtils.isEmpty(item.getImg())) {
            itemHolder.ivImage.setVisibility(View.GONE);
        } else {
            itemHolder.ivImage.setVisibility(View.VISIBLE);
            // Glide loads the address in the background and puts it into the view when ready.
            Glide.with(mContext).load(item.getImg()).into(itemHolder.ivImage);
        }
    }

    /**
     * Holds the title and image views of one row.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvTip;
        private final ImageView ivImage;

        ItemHolder(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
