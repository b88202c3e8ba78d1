/*
 * A bottom-aligned filter dialog with three inputs: a toggle list of parameters, a single-choice
 * grid of time steps, and begin and end hours picked from a secondary list. The old fields record
 * the first value given for the step and for each hour. On Confirm, the current choices are
 * compared with those first values to pick onSelect or onRefresh. Confirm first refuses an empty
 * parameter choice and a begin hour that is not before the end hour. setHourBegin and setHourEnd
 * must run before Confirm, and every setter needs initView to have run, because they touch the
 * adapters or the bound views.
 */
package com.norverio.analysis.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisDialogEnergyFilterBinding;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.data.analysis.TimeStepBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.common.widget.dialog.BottomListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filter of the energy statistics card: parameters, time step and hour window. Confirm calls
 * onSelect when only the parameters changed (the loaded data is redrawn) and onRefresh when the
 * time step or the window changed (the data has to be requested again).
 */
public class EnergyAnalysisFilterDialog extends BaseViewBindingDialog<AnalysisDialogEnergyFilterBinding> {
    private BaseQuickAdapter<ParamBean, BaseViewHolder> paramAdapter;
    private BaseQuickAdapter<TimeStepBean, BaseViewHolder> stepAdapter;
    /**
     * Items match by ParamBean equality, as in the toggle handler and the tick in convert.
     */
    private final List<ParamBean> checkedList = new ArrayList<>();
    /**
     * timeStep, hourBegin and hourEnd hold the current choices, changed by taps and by the
     * setters.
     */
    private String timeStep;
    private String hourBegin;
    private String hourEnd;
    /**
     * The old fields are assigned only while null, so they keep the first value given for the
     * dialog's lifetime and serve as the baseline for Confirm.
     */
    private String oldTimeStep;
    private String oldHourBegin;
    private String oldHourEnd;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onSelect(List<ParamBean> dataList);

        void onRefresh(String timeStepIndex, String hourBegin, String hourEnd, List<ParamBean> dataList);
    }

    public EnergyAnalysisFilterDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        setGravity(Gravity.BOTTOM);
        paramAdapter = new BaseQuickAdapter<ParamBean, BaseViewHolder>(R.layout.analysis_item_chart_param) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ParamBean item) {
                holder.setGone(R.id.tv_group, true)
                        .setText(R.id.tv_name, item.getTagName())
                        .setImageResource(R.id.iv_select, checkedList.contains(item) ? R.drawable.common_icon_select : R.drawable.common_icon_unselect);
            }
        };
        paramAdapter.setOnItemClickListener((adapter, view, position) -> {
            ParamBean item = paramAdapter.getItem(position);
            // Because remove returns false when the item was absent, one call toggles it.
            if (!checkedList.remove(item)) {
                checkedList.add(item);
            }
            paramAdapter.notifyItemChanged(position);
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(paramAdapter);

        stepAdapter = new BaseQuickAdapter<TimeStepBean, BaseViewHolder>(R.layout.analysis_item_chart_param) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TimeStepBean item) {
                holder.setGone(R.id.tv_group, true)
                        .setText(R.id.tv_name, item.getName())
                        .setImageResource(R.id.iv_select, TextUtils.equals(item.getValue(), timeStep) ? R.drawable.common_icon_select : R.drawable.common_icon_unselect);
            }
        };
        stepAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A single choice is kept as the step's value. The whole list is rebound so the
            // previous tick clears.
            timeStep = stepAdapter.getItem(position).getValue();
            stepAdapter.notifyDataSetChanged();
        });
        // The flexbox layout wraps the step items across lines instead of stacking them.
        mViewBinding.rvTimeStep.setLayoutManager(new FlexboxLayoutManager(getContext()));
        mViewBinding.rvTimeStep.setAdapter(stepAdapter);

        ClickUtils.applySingleDebouncing(mViewBinding.tvHourBegin, v -> showHourDialog(true));
        ClickUtils.applySingleDebouncing(mViewBinding.tvHourEnd, v -> showHourDialog(false));
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            if (checkedList.isEmpty()) {
                ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                return;
            }
            // The hours are "HH:00" strings padded to two digits, so string order matches hour
            // order. Example: "09:00" against "10:00" passes, while equal hours or "18:00" against
            // "08:00" are refused.
            if (hourBegin.compareTo(hourEnd) >= 0) {
                ToastUtils.showShort(getContext().getString(R.string.common_start_time_cant_bigger_end_time));
                return;
            }
            if (listener != null) {
                // timeStep can be null when no steps were given, so TextUtils.equals is used for
                // it. The hours are dereferenced directly. Parameter-only changes go to onSelect.
                // A step or hour that is changed and then set back to its first value also counts
                // as unchanged.
                if (TextUtils.equals(timeStep, oldTimeStep) && hourBegin.equals(oldHourBegin) && hourEnd.equals(oldHourEnd)) {
                    listener.onSelect(new ArrayList<>(checkedList));
                } else {
                    listener.onRefresh(timeStep, hourBegin, hourEnd, new ArrayList<>(checkedList));
                }
            }
            dismiss();
        });
    }

    /**
     * Whole hours "00:00" to "24:00".
     */
    private void showHourDialog(boolean isBegin) {
        // The list always has 25 entries, "00:00" through "24:00". Entry index equals the hour, so
        // select can be used as the position. Example: a current value of "08:00" selects position
        // 8. A value not in the list, or null, leaves select at -1.
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        String current = isBegin ? hourBegin : hourEnd;
        int select = -1;
        for (int hour = 0; hour <= 24; hour++) {
            // Locale.US keeps the digits ASCII, so the strings match stored values and compare in
            // order.
            String time = String.format(Locale.US, "%02d:00", hour);
            if (time.equals(current)) {
                select = hour;
            }
            // Picking an entry goes through the setters. They update the label and the current
            // hour, and set the baseline only if none exists yet.
            list.add(new BottomListDialog.ItemList(time, item -> {
                if (isBegin) {
                    setHourBegin(item.getItemName());
                } else {
                    setHourEnd(item.getItemName());
                }
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setSelectPosition(select)
                .show();
    }

    /**
     * The groups are flattened without headers, because convert hides the group text. The
     * selection is replaced, not merged.
     */
    public EnergyAnalysisFilterDialog setParamsData(List<GroupParamBean> groupList, List<ParamBean> selectList) {
        List<ParamBean> all = new ArrayList<>();
        if (groupList != null) {
            for (GroupParamBean group : groupList) {
                all.addAll(group.getParamList());
            }
        }
        checkedList.clear();
        if (selectList != null) {
            checkedList.addAll(selectList);
        }
        paramAdapter.setList(all);
        return this;
    }

    /**
     * The first step is preselected until another is chosen.
     */
    public EnergyAnalysisFilterDialog setTimeStepData(List<TimeStepBean> timeStepList) {
        // The null check keeps a later call from overriding a step already chosen, and the
        // baseline is set with it. A null or empty list leaves timeStep null.
        if (timeStepList != null && !timeStepList.isEmpty() && timeStep == null) {
            timeStep = timeStepList.get(0).getValue();
            oldTimeStep = timeStep;
        }
        stepAdapter.setList(timeStepList);
        return this;
    }

    public EnergyAnalysisFilterDialog setHourBegin(String hourBegin) {
        this.hourBegin = hourBegin;
        // The first call fixes the baseline that Confirm compares against. Later calls, including
        // picks from the hour list, change only the current value.
        if (oldHourBegin == null) {
            oldHourBegin = hourBegin;
        }
        mViewBinding.tvHourBegin.setText(hourBegin);
        return this;
    }

    public EnergyAnalysisFilterDialog setHourEnd(String hourEnd) {
        this.hourEnd = hourEnd;
        if (oldHourEnd == null) {
            oldHourEnd = hourEnd;
        }
        mViewBinding.tvHourEnd.setText(hourEnd);
        return this;
    }

    public EnergyAnalysisFilterDialog setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
