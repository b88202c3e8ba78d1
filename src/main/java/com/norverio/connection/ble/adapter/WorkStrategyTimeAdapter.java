/*
 * Binds the editable time periods of one work strategy mode, one WorkTimeBean per row. A tap on
 * the start or end label opens a time picker seeded with the value held at that moment. The picked
 * time is written straight into the bound bean and its label, so the adapter's own list holds the
 * edits with no rebind needed. Each pick then calls the listener's onAddTime. The delete icon only
 * passes the bean to onDeleteTime and leaves the list unchanged.
 */
package com.norverio.connection.ble.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.WorkTimeBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;

/**
 * The time periods of one work strategy mode: start and end open an HH:mm picker that writes into
 * the bound WorkTimeBean; the delete icon hands the period to the listener.
 */
public class WorkStrategyTimeAdapter extends BaseQuickAdapter<WorkTimeBean, BaseViewHolder> {

    /**
     * Optional: while it is null, picks still update the bean and label, but delete taps do
     * nothing.
     */
    private OnTimeChangeListener onTimeChangeListener;

    public WorkStrategyTimeAdapter() {
        super(R.layout.item_work_strategy_time);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener onTimeChangeListener) {
        this.onTimeChangeListener = onTimeChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkTimeBean item) {
        TextView tvStart = holder.findView(R.id.tv_start_time);
        TextView tvEnd = holder.findView(R.id.tv_end_time);
        tvStart.setText(item.getStartTime());
        tvEnd.setText(item.getEndTime());
        // The getter runs inside the click lambda, so the picker opens on the bean's current
        // value, including one set by an earlier pick on this row; debouncing keeps a fast double
        // tap from opening two pickers.
        ClickUtils.applySingleDebouncing(tvStart, v -> showPicker(item.getStartTime(), time -> {
            item.setStartTime(time);
            tvStart.setText(time);
        }));
        ClickUtils.applySingleDebouncing(tvEnd, v -> showPicker(item.getEndTime(), time -> {
            item.setEndTime(time);
            tvEnd.setText(time);
        }));
        // Removal and rebinding are left to the listener; this only reports which bean was tapped.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_delete), v -> {
            if (onTimeChangeListener != null) {
                onTimeChangeListener.onDeleteTime(item);
            }
        });
    }

    private void showPicker(String current, ViewUtils.TimerPickerCallBack callBack) {
        // The last argument is true when the system clock is not set to 24-hour time, so the
        // picker follows the device's setting.
        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
        // The row callback runs before onAddTime, so the listener already sees the new time in the
        // bean and label when it is notified.
        ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", current, null, time -> {
            callBack.onTimeSelect(time);
            if (onTimeChangeListener != null) {
                onTimeChangeListener.onAddTime();
            }
        });
    }

    /**
     * onDeleteTime must remove the period and rebind; onAddTime fires when a period's time is set.
     */
    public interface OnTimeChangeListener {
        void onDeleteTime(WorkTimeBean data);

        void onAddTime();
    }
}
