/*
 * Binds each WorkStrategyMode row with a 1-based title, a mode label that opens a four-choice
 * picker, a delete control, a nested four-column weekday grid and a nested list of time entries.
 * The weekday selection is rebuilt from the mode's effective-week string on every bind. Weekday
 * toggles, time entries and mode-type picks are written straight into the bound WorkStrategyMode
 * and its lists. The host hears about deletion and changes through OnModeChangeListener. Adding a
 * time entry is limited both per mode and across all modes in the adapter.
 */
package com.norverio.connection.ble.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.WorkStrategyMode;
import com.norverio.connection.ble.data.WorkTimeBean;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.dialog.ClickListener;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkStrategyModeAdapter extends BaseQuickAdapter<WorkStrategyMode, BaseViewHolder> {

    /**
     * Cap on time entries within one mode. At or above this count the add control is dimmed to 0.3
     * alpha, and a tap on it is refused with a toast.
     */
    public static final int MODE_TIME_COUNT = 3;
    /**
     * Cap on time entries summed over every mode in the adapter's data. The add control checks
     * this total after the per-mode cap and before appending.
     */
    public static final int DATE_TIME_COUNT = 24;

    public WorkStrategyModeAdapter() {
        super(R.layout.item_work_strategy_mode);
    }

    /**
     * Receives deletion and change notices. It may stay null, and every call site checks for null
     * before using it.
     */
    private OnModeChangeListener onModeChangeListener;

    public void setOnModeChangeListener(OnModeChangeListener onModeChangeListener) {
        this.onModeChangeListener = onModeChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WorkStrategyMode workStrategyMode) {
        RecyclerView rvWeek = baseViewHolder.findView(R.id.rv_week);
        RecyclerView rvTime = baseViewHolder.findView(R.id.rv_time);
        LinearLayout llAddTime = baseViewHolder.findView(R.id.ll_add_time);
        TextView tvTitle = baseViewHolder.findView(R.id.tv_title);
        LinearLayout llDelete = baseViewHolder.findView(R.id.ll_delete);
        TextView tvMode = baseViewHolder.findView(R.id.tv_mode);
        tvMode.setText(WorkStrategyMode.getModeNameByType(getContext(), workStrategyMode.getTimePeriodMode()));
        // The number is the row position plus one. For example, row index 2 shows the local_mode
        // text followed by "3".
        tvTitle.setText(String.format("%s%s", getContext().getString(R.string.local_mode), getItemPosition(workStrategyMode) + 1));
        // With only one mode the control becomes INVISIBLE, keeping its layout space, so the last
        // remaining mode cannot be deleted from this row.
        llDelete.setVisibility(getData().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        ClickUtils.applySingleDebouncing(llDelete, v -> {
            // Removal is left to the listener; this adapter does not drop the item from its own
            // data.
            new TipDialog(getContext())
                    .setTitle(getContext().getString(R.string.tips))
                    .setContent(getContext().getString(R.string.local_delete_mode_tips))
                    .setCancelString(getContext().getString(R.string.local_cancel), null)
                    .setConfirmString(getContext().getString(R.string.local_confirm), new Runnable() {
                        @Override
                        public void run() {
                            if(onModeChangeListener != null){
                                onModeChangeListener.onDeleteMode(workStrategyMode);
                            }

                        }
                    }).show();
        });
        WorkStrategyWeekAdapter mWeekAdapter = new WorkStrategyWeekAdapter();
        rvWeek.setAdapter(mWeekAdapter);
        rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvWeek.setHasFixedSize(true);
        rvWeek.setNestedScrollingEnabled(false);
        // Index 0 of the week list acts as an "all days" entry. Selecting it clears every other
        // day, and selecting any single day clears it. For example, with index 0 on, tapping index
        // 3 turns 3 on and 0 off. Deselecting a day does not turn index 0 back on, so every entry
        // can end up off.
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                WorkWeekBean workWeekBean = mWeekAdapter.getData().get(i);
                workWeekBean.setSelected(!workWeekBean.isSelected());
                if (i == 0) {
                    if (workWeekBean.isSelected()) {
                        List<WorkWeekBean> weekBeans = mWeekAdapter.getData();
                        for (int j = 0; j < weekBeans.size(); j++) {
                            if (j == 0) {
                                weekBeans.get(j).setSelected(true);
                            } else {
                                weekBeans.get(j).setSelected(false);
                            }
                        }
                    }
                } else {
                    if (workWeekBean.isSelected()) {
                        mWeekAdapter.getData().get(0).setSelected(false);
                    }
                }
                // A full refresh is needed because one tap may change several entries.
                mWeekAdapter.notifyDataSetChanged();
                if(onModeChangeListener!=null){
                    onModeChangeListener.onTimeChange();
                }
            }
        });
        // This is the mode's own list, so flags set below persist in the mode object. Single days
        // are only ever switched on here, so flags already set on these beans are kept.
        List<WorkWeekBean> workWeekBeans = workStrategyMode.getWeekList();
        String effectiveWeek = workStrategyMode.getEffectiveWeek();
        // Character i of the string maps to week-list index i + 1, because index 0 is the all-days
        // entry. For example, "0100010" selects indexes 2 and 6. Both "1111111" and an empty or
        // null string select only the all-days entry.
        if (!TextUtils.isEmpty(effectiveWeek)) {
            List<Integer> weeks = new ArrayList<>();
            for (int i = 0; i < effectiveWeek.length(); i++) {
                // Each character must be a decimal digit, or Integer.parseInt throws
                // NumberFormatException.
                weeks.add(Integer.parseInt(String.valueOf(effectiveWeek.charAt(i))));
            }
            if ("1111111".equals(effectiveWeek)) {
                setSelectWeek(workWeekBeans, 0);
            } else {
                // Every position holding 1 must fall within the week list, or setSelectWeek throws
                // IndexOutOfBoundsException.
                for (int i = 0; i < weeks.size(); i++) {
                    if (weeks.get(i) == 1) {
                        setSelectWeek(workWeekBeans, i + 1);
                    }
                }
            }
        } else {
            setSelectWeek(workWeekBeans, 0);
        }
        mWeekAdapter.setList(workWeekBeans);

        WorkStrategyTimeAdapter mTimeAdapter = new WorkStrategyTimeAdapter();
        mTimeAdapter.setOnTimeChangeListener(new WorkStrategyTimeAdapter.OnTimeChangeListener() {
            @Override
            public void onDeleteTime(WorkTimeBean data) {
                List<WorkTimeBean> timeList = workStrategyMode.getTimeList();
                timeList.remove(data);
                if (timeList.size() < MODE_TIME_COUNT) {
                    llAddTime.setAlpha(1f);
                } else {
                    llAddTime.setAlpha(0.3f);
                }
                mTimeAdapter.setList(timeList);
            }

            @Override
            public void onAddTime() {
                if (onModeChangeListener != null) {
                    onModeChangeListener.onTimeChange();
                }
            }
        });
        rvTime.setAdapter(mTimeAdapter);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTime.setHasFixedSize(true);
        rvTime.setNestedScrollingEnabled(false);
        // Debounced, so rapid taps do not open several pickers.
        ClickUtils.applySingleDebouncing(tvMode, v -> {
            showWorkModeDialog(tvMode, workStrategyMode);
        });
        llAddTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The per-mode cap is checked first, then the total across modes. For example,
                // twelve modes holding 2 entries each total 24, which blocks the add even though
                // this mode is below 3.
                List<WorkTimeBean> timeList = workStrategyMode.getTimeList();
                if (timeList != null && timeList.size() >= MODE_TIME_COUNT) {
                    ToastUtils.showShort(getContext().getString(R.string.local_mode_tip_1, MODE_TIME_COUNT));
                    return;
                }
                List<WorkStrategyMode> adapterData = getData();
                if (adapterData != null && !adapterData.isEmpty()) {
                    int timeCount = 0;
                    for (WorkStrategyMode data : adapterData) {
                        timeCount += data.getTimeList().size();
                    }
                    if (timeCount >= DATE_TIME_COUNT) {
                        ToastUtils.showShort(getContext().getString(R.string.local_mode_tip_2, DATE_TIME_COUNT));
                        return;
                    }
                }
                // The new entry goes into the mode's own list, so the next click counts it in both
                // checks.
                timeList.add(new WorkTimeBean());
                if(timeList.size() >= MODE_TIME_COUNT){
                    llAddTime.setAlpha(0.3f);
                }else{
                    llAddTime.setAlpha(1f);
                }
                mTimeAdapter.setList(timeList);
            }
        });
        // Sets the initial dimming from the count at bind time. A null list leaves the alpha as it
        // was.
        if (workStrategyMode.getTimeList() != null) {
            if (workStrategyMode.getTimeList().size() >= MODE_TIME_COUNT) {
                llAddTime.setAlpha(0.3f);
            } else {
                llAddTime.setAlpha(1f);
            }
        }
        mTimeAdapter.setList(workStrategyMode.getTimeList());
    }

    /**
     * Position 0 selects the all-days entry and clears all others. Any other position only
     * switches that single entry on and leaves the rest unchanged.
     */
    public void setSelectWeek(List<WorkWeekBean> workWeekBeans, int position) {
        if (position == 0) {
            for (int i = 0; i < workWeekBeans.size(); i++) {
                if (i == 0) {
                    workWeekBeans.get(i).setSelected(true);
                } else {
                    workWeekBeans.get(i).setSelected(false);
                }
            }
        } else {
            workWeekBeans.get(position).setSelected(true);
        }
    }


    /**
     * Offers four mode types tagged 0 to 3. The chosen tag is stored with setTimePeriodMode and
     * turned into the label text by getModeNameByType. A pick updates the mode object and the
     * label directly, without notifying onModeChangeListener.
     */
    private void showWorkModeDialog(TextView textView, WorkStrategyMode data) {
        List<BottomListDialog.ItemList> dataList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = item -> {
            int type = (int) item.getTag();
            data.setTimePeriodMode(type);
            textView.setText(WorkStrategyMode.getModeNameByType(getContext(), type));
            return true;
        };
        dataList.add(new BottomListDialog.ItemList(getContext().getString(R.string.local_off_peak), 0, clickListener));
        dataList.add(new BottomListDialog.ItemList(getContext().getString(R.string.local_on_peak), 1, clickListener));
        dataList.add(new BottomListDialog.ItemList(getContext().getString(R.string.local_min_peak), 2, clickListener));
        dataList.add(new BottomListDialog.ItemList(getContext().getString(R.string.local_super_peak), 3, clickListener));
        // Stays -1 when the current mode matches none of the four tags, and -1 is then passed to
        // setSelectPosition.
        int selectIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (data.getTimePeriodMode() == (int) dataList.get(i).getTag()) {
                selectIndex = i;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(R.string.local_cancel), bottomListDialog::dismiss)
                .setNewData(dataList)
                .setSelectPosition(selectIndex)
                .show();
    }

    /**
     * Callbacks to the adapter's owner. onDeleteMode receives the mode the user confirmed for
     * deletion; onTimeChange signals that weekday or time data changed.
     */
    public interface OnModeChangeListener {
        void onDeleteMode(WorkStrategyMode item);

        void onTimeChange();
    }
}
