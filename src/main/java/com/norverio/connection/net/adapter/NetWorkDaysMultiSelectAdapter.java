/*
 * Lets the user pick weekdays for a charge or discharge period, with a "select all" row at
 * position 0 and one day row after it. A day's selection lives only in its actual value, where "1"
 * means selected. After every tap, writeBack rebuilds the parent's comma value and chosen names
 * and recomputes select-all before the list redraws. setBaseData must be called for the parent to
 * receive the choice.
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

import com.norverio.connection.R;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.net.bean.MenuMetaListBean;

/**
 * The weekdays of a charge/discharge period, row 0 being the "select all" placeholder. A tap stores
 * "1" or "0" in the day's actual value and writes the whole choice back into the parent: its value
 * as the comma list of the days' values ("1,0,1,0,0,0,0") and its name as the chosen days' names.
 */
public class NetWorkDaysMultiSelectAdapter extends ListBaseAdapter<MenuMetaListBean> {

    /**
     * State of row 0. The caller gives its starting value, and writeBack recomputes it after each
     * tap.
     */
    private boolean selectAll;
    /**
     * Parent entry receiving the comma value and names. When it is null, taps change only the day
     * rows.
     */
    private MenuMetaListBean baseData;

    public NetWorkDaysMultiSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public void setBaseData(boolean selectAll, MenuMetaListBean baseData) {
        this.selectAll = selectAll;
        this.baseData = baseData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_multi_select_item_lib, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DayHolder) holder).bind(position);
    }

    /**
     * Reads day rows 1 onward. With seven days and days 1 and 3 set to "1" and named Mon and Wed,
     * the value is "1,0,1,0,0,0,0" and the name "Mon,Wed". Any value other than "1", null
     * included, counts as "0". With no day rows, the value is empty and select-all true.
     */
    private void writeBack() {
        StringBuilder value = new StringBuilder();
        StringBuilder name = new StringBuilder();
        selectAll = true;
        for (int i = 1; i < getItemCount(); i++) {
            MenuMetaListBean day = getItem(i);
            boolean select = "1".equals(day.getActualVal());
            if (!select) {
                selectAll = false;
            }
            // The comma is skipped only for the first day, so the value always holds one digit per
            // day row.
            value.append(i > 1 ? "," : "").append(select ? "1" : "0");
            // A selected day with an empty name adds to the value but not to the names.
            if (select && !TextUtils.isEmpty(day.getActualName())) {
                name.append(name.length() > 0 ? "," : "").append(day.getActualName());
            }
        }
        if (baseData != null) {
            baseData.setActualVal(value.toString());
            baseData.setActualName(name.toString());
        }
    }

    private class DayHolder extends RecyclerView.ViewHolder {
        private final TextView tvContent;
        private final ImageView ivSelect;

        DayHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Row 0 clears all days only when every day is already selected; otherwise it
                // selects all. With two of seven selected, select-all is false, so all seven
                // become "1".
                if (position == 0) {
                    String value = selectAll ? "0" : "1";
                    for (int i = 1; i < getItemCount(); i++) {
                        getItem(i).setActualVal(value);
                    }
                } else {
                    MenuMetaListBean day = getItem(position);
                    // Any value other than "1" toggles to "1".
                    day.setActualVal("1".equals(day.getActualVal()) ? "0" : "1");
                }
                // writeBack runs before the redraw so bind reads the updated select-all flag.
                writeBack();
                notifyDataSetChanged();
            });
        }

        void bind(int position) {
            boolean select;
            if (position == 0) {
                tvContent.setText(R.string.local_select_all);
                select = selectAll;
            } else {
                // The row label is the day's actual name, and the check mark follows its actual
                // value.
                tvContent.setText(getItem(position).getActualName());
                select = "1".equals(getItem(position).getActualVal());
            }
            ivSelect.setImageResource(select ? R.drawable.ic_selected : R.drawable.ic_unselect);
        }
    }
}
