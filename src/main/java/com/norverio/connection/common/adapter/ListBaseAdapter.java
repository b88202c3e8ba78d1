package com.norverio.connection.common.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T, shown in an Activity (the rows start screens and pickers
 * from mContext). Subclasses create and bind the rows; the list is held by
 * reference, so getData() can be changed in place before notifyDataSetChanged().
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Activity mContext;
    protected RecyclerView mRecyclerView;
    protected List<T> data = new ArrayList<>();

    public ListBaseAdapter(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.mContext = (Activity) recyclerView.getContext();
    }

    public ListBaseAdapter(Context context) {
        this.mContext = (Activity) context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Shows list; null shows nothing.
     */
    public void setData(List<T> list) {
        data = list != null ? list : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }
}
