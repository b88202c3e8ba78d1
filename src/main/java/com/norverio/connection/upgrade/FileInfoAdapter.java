/*
 * A RecyclerView adapter that keeps its own copy of the names and builds each row in code as a
 * plain full-width TextView, with no layout resource; setData swaps the whole list at once.
 */
package com.norverio.connection.upgrade;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists firmware file names found on the device, one text row each.
 */
public class FileInfoAdapter extends RecyclerView.Adapter<FileInfoAdapter.Holder> {
    /**
     * Filled by addAll in setData, so later changes to the caller's list do not reach the rows
     * until setData is called again.
     */
    private final List<String> data = new ArrayList<>();

    public void setData(List<String> fileNames) {
        data.clear();
        // A null list just leaves the rows empty.
        if (fileNames != null) {
            data.addAll(fileNames);
        }
        // Every row is redrawn, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
