/*
 * Shows the options of a multi-select parameter with a "select all" row at position 0 and option
 * rows after it. setBaseData gives the starting select-all state and the meta list that mirrors
 * the choice. Each tap updates the DataList flag and writes "1" or "0" to the paired meta entry.
 * Without setBaseData, taps change only the DataList flags.
 */
package com.norverio.connection.net.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.net.bean.DataList;
import com.norverio.connection.net.bean.MenuMetaListBean;
import com.norverio.connection.net.bean.NetDeviceDataBean;

import java.util.List;

/**
 * Options of a multi-select parameter, row 0 being "select all". Row i (i >= 1) pairs with entry
 * i - 1 of the menu meta list (or of the detail list): a tap stores "1" or "0" there as its actual
 * value, so the holder shows the choice once the popup is confirmed.
 */
public class NetMultiSelectAdapter extends ListBaseAdapter<DataList> {

    /**
     * State of row 0. The caller gives its starting value, and every tap recomputes or toggles it.
     */
    private boolean selectAll;
    /**
     * Meta entries mirroring option rows: entry i - 1 belongs to row i. It is null until
     * setBaseData is called.
     */
    private List<MenuMetaListBean> metaList;

    public NetMultiSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Mirrors the selection into the item's top-level meta list.
     */
    public void setBaseData(boolean selectAll, NetDeviceDataBean baseData) {
        this.selectAll = selectAll;
        this.metaList = baseData.getMenuMetaList();
    }

    /**
     * Mirrors the selection into one meta entry's detail list.
     */
    public void setBaseData(boolean selectAll, MenuMetaListBean baseData) {
        this.selectAll = selectAll;
        this.metaList = baseData.getMenuMetaDetailList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_multi_select_item_lib, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SelectHolder) holder).bind(position);
    }

    /**
     * Callers pass only positions from 1 upward, so the meta index is never negative. Row 3 writes
     * to meta entry 2. Rows past the end of the meta list, or any row when the list is null,
     * change only their DataList flag.
     */
    private void select(int position, boolean select) {
        getItem(position).setSelect(select);
        if (metaList != null && position - 1 < metaList.size()) {
            metaList.get(position - 1).setActualVal(select ? "1" : "0");
        }
    }

    private class SelectHolder extends RecyclerView.ViewHolder {
        private final TextView tvContent;
        private final ImageView ivSelect;

        SelectHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(v -> {
                // The position is NO_POSITION while the row is being removed or laid out; such
                // taps are ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Row 0 flips select-all and applies it to every option. With three unchecked
                // options, one tap sets all three flags and writes "1" to their meta entries.
                if (position == 0) {
                    selectAll = !selectAll;
                    for (int i = 1; i < getItemCount(); i++) {
                        select(i, selectAll);
                    }
                } else {
                    select(position, !getItem(position).isSelect());
                    // select-all stays true only if every option row is selected; with no option
                    // rows it remains true.
                    selectAll = true;
                    for (int i = 1; i < getItemCount(); i++) {
                        if (!getItem(i).isSelect()) {
                            selectAll = false;
                        }
                    }
                }
                // The whole list is redrawn, because one tap can change row 0 as well as the
                // tapped row.
                notifyDataSetChanged();
            });
        }

        /**
         * Row 0 shows the fixed "select all" text and the adapter flag; its own DataList item is
         * never read.
         */
        void bind(int position) {
            boolean select;
            if (position == 0) {
                tvContent.setText(R.string.local_select_all);
                select = selectAll;
            } else {
                tvContent.setText(getItem(position).getName());
                select = getItem(position).isSelect();
            }
            ivSelect.setImageResource(select ? R.drawable.ic_selected : R.drawable.ic_unselect);
        }
    }
}
