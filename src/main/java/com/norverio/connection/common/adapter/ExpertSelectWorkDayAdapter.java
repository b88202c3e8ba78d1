/*
 * Rows bind a day's name and tick from its WorkingDayBean. The click handler is set once per
 * holder; it flips the bean's flag in the list itself and redraws that row, so callers read the
 * choices back from getData().
 */
package com.norverio.connection.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.R;
import com.norverio.connection.common.bean.WorkingDayBean;

/**
 * The seven weekdays with a tick each; a tap toggles the day's select flag between 0 and 1.
 */
public class ExpertSelectWorkDayAdapter extends ListBaseAdapter<WorkingDayBean> {
    /**
     * Indexed by day number mod 7, so 0 and 7 both give Sunday and 1 gives Monday.
     */
    private static final int[] DAY_NAMES = {R.string.local_sunday, R.string.local_monday, R.string.local_tuesday,
            R.string.local_wednesday, R.string.local_thursday, R.string.local_friday, R.string.local_saturday};

    public ExpertSelectWorkDayAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView);
        // The context passed here replaces the one taken from the RecyclerView; it must be an
        // Activity or the cast throws.
        this.mContext = (Activity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_multi_select_item_lib, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DayHolder) holder).bind(getItem(position));
    }

    private class DayHolder extends RecyclerView.ViewHolder {
        private final TextView tvContent;
        private final ImageView ivSelect;

        DayHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivSelect = itemView.findViewById(R.id.iv_select);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, because the holder is reused
                // across rows; a tap while the position is NO_POSITION is ignored.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                WorkingDayBean bean = getItem(position);
                // Any value other than 1 becomes 1.
                bean.setSelect(bean.getSelect() == 1 ? 0 : 1);
                notifyItemChanged(position);
            });
        }

        void bind(WorkingDayBean bean) {
            tvContent.setText(DAY_NAMES[bean.getDayNum() % 7]);
            ivSelect.setImageResource(bean.getSelect() == 1 ? R.drawable.ic_selected : R.drawable.ic_unselect);
        }
    }
}
