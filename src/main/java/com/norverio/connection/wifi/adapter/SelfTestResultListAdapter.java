/*
 * Lists the self-test result strings in a RecyclerView, reusing a device-row layout with its image
 * hidden. The data is loaded once in the constructor, each bind only fills the row's text, and
 * each row's click handler, set up in its holder, passes the tapped position to whatever listener
 * the adapter holds at that moment.
 */
package com.norverio.connection.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.LocalUtils;

/**
 * The self-test items, one row each; a tap reports the row's position, which is the item's
 * index in the report.
 */
public class SelfTestResultListAdapter extends ListBaseAdapter<String> {

    private OnSetItemClickListener onSetItemClickListener;

    public SelfTestResultListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Rows come from LocalUtils at construction; nothing in this class reloads them later.
        setData(LocalUtils.getSelfTestResults());
    }

    public void setOnSetItemClickListener(OnSetItemClickListener onSetItemClickListener) {
        this.onSetItemClickListener = onSetItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_ble_device_item_lib, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).tvName.setText(getItem(position));
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        ItemHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ImageView imageView = itemView.findViewById(R.id.imageView);
            // The shared layout's image is hidden because these rows carry only text.
            imageView.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not when the row was bound, so it is
                // still right after rows move. NO_POSITION, during a pending layout or removal, is
                // ignored, and so is a tap made before any listener is set.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onSetItemClickListener != null) {
                    onSetItemClickListener.ItemClick(position);
                }
            });
        }
    }

    public interface OnSetItemClickListener {
        void ItemClick(int position);
    }
}
