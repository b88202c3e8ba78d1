/*
 * Base RecyclerView adapter that keeps its rows in its own list and pairs each change with the
 * matching RecyclerView notify call, so subclasses only bind views. Single inserts, updates and
 * removals use targeted notifications. Bulk adds, bulk removals and swaps refresh the whole list.
 * Most mutators synchronize on the adapter instance.
 */
package com.norverio.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter {
    protected List<T> data = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    protected LayoutInflater mInflater;
    public Activity mContext;

    public ListBaseAdapter(RecyclerView view) {
        super();
        mRecyclerView = view;
        // The view's context is cast to Activity, so the RecyclerView must be inflated with an
        // Activity context or construction throws ClassCastException.
        mContext = (Activity) mRecyclerView.getContext();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the live backing list. Changing it directly skips the notify calls, so the
     * RecyclerView is not told about the change.
     */
    public synchronized List<T> getData() {
        return data;
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * so later changes to that list do not reach the adapter.
     */
    public synchronized void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public synchronized void setItem(int position, T data) {
        this.data.set(position, data);
        notifyItemChanged(position);
    }

    public synchronized void addItem(T data) {
        this.data.add(data);
        // After the append the new element sits at size minus one: two rows become three, and
        // index 2 is notified.
        notifyItemInserted(this.data.size() - 1);
    }


    public synchronized void addItem(int pos, T data) {
        this.data.add(pos, data);
        notifyItemInserted(pos);
    }


    public synchronized void addAll(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public synchronized void addAll(int position, List<T> data) {
        this.data.addAll(position, data);
        notifyDataSetChanged();
    }

    public synchronized void removeItem(T data) {
        int position = this.data.indexOf(data);
        this.data.remove(data);
        notifyItemRemoved(position);
    }

    public synchronized void removeItem(int position) {
        this.data.remove(position);
        notifyItemRemoved(position);
    }

    public synchronized void removeAll(List<T> data) {
        this.data.removeAll(data);
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.data.clear();
        notifyDataSetChanged();
    }

    public synchronized void swap(int positionFirst, int positionSecond) {
        Collections.swap(this.data, positionFirst, positionSecond);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so after inserts or removals an id follows the slot, not the
        // element.
        return position;
    }
}
