/*
 * Binds one list row that edits a list of demand-control time slots: convert creates a new nested
 * adapter over item.timeShavingDemandControlValue.demandControlBeanList and puts it on the row's
 * inner RecyclerView. Each slot row writes picker and dialog results straight into its
 * DemandControlBean and then calls refreshTimeList, which hands control to item.actionCallback so
 * the owner can redraw. Text fields push each edit into the bean through a watcher kept in the
 * field's view tag, so the next bind of a recycled view can detach it. Adding and deleting slots
 * also go through timeShavingDemandControlValue and then refreshTimeList.
 */
package com.norverio.connection.ble.adapter.item;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemTimeShavingDemandControlTimeInListBinding;
import com.norverio.connection.databinding.LocalLayoutTimeShavingDemandControlItemBinding;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue.DemandControlBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Date;

public class TimeShavingDemandControlEmsItemInListProvider extends BaseInfoItemProvider {

    /**
     * Replaced on every outer convert call, so it refers to the adapter of whichever row was bound
     * last, not one adapter per row.
     */
    private BaseQuickAdapter<DemandControlBean, BaseViewHolder> timeAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_time_shaving_demand_control_item;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TIME_SHAVING_DEMAND_CONTROL_IN_LIST_EMS;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutTimeShavingDemandControlItemBinding binding = LocalLayoutTimeShavingDemandControlItemBinding.bind(helper.itemView);
        (timeAdapter = new BaseQuickAdapter<DemandControlBean, BaseViewHolder>(R.layout.local_layout_item_time_shaving_demand_control_time_in_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DemandControlBean bean) {
                LocalLayoutItemTimeShavingDemandControlTimeInListBinding binding = LocalLayoutItemTimeShavingDemandControlTimeInListBinding.bind(helper.itemView);
                // The title is the setting label followed by the 1-based slot number, so the slot
                // at adapter position 0 shows the label followed by 1.
                binding.tvTitle.setText(String.format("%s%s", getContext().getString(R.string.local_setting), helper.getBindingAdapterPosition() + 1));

                // The repeat-type selector is always hidden in this provider, even though its tip
                // text and click handler are still set up below.
                binding.tvRepeatTip.setVisibility(View.GONE);
                binding.layoutRepeat.getRoot().setVisibility(View.GONE);

                // Inner rows are bound only after setList below, which runs only when
                // timeShavingDemandControlValue is non-null, so this read always has a value to
                // work with.
                binding.tvDateTip.setVisibility(item.timeShavingDemandControlValue.withRepeatType ? View.VISIBLE : View.GONE);
                binding.layoutDate.getRoot().setVisibility(item.timeShavingDemandControlValue.withRepeatType ? View.VISIBLE : View.GONE);

                // The tip shows the display name of the option in the repeat-type list whose value
                // matches the bean's current repeat type.
                binding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(DemandControlBean.getRepeatTypeList(), bean.getRepeatType()).getName());
                ClickUtils.applySingleDebouncing(binding.layoutRepeat.getRoot(), view -> {
                    BottomEmsSingleSelectListDialog dialog = new BottomEmsSingleSelectListDialog(getContext());
                    dialog.setNewData(DemandControlBean.getRepeatTypeList()).setSelectListener(bean1 -> {
                        bean.setRepeatType(bean1.getValue());
                        refreshTimeList(item);
                    }).show();
                });
                binding.layoutDate.tvTip.setText(bean.getDateString());
                ClickUtils.applySingleDebouncing(binding.layoutDate.getRoot(), view -> {
                    // A one-off slot opens a year-month-day picker, and a repeating slot opens a
                    // multi-choice weekday dialog; any other repeat type makes the date row do
                    // nothing.
                    if (bean.isOnlyOnce()) {
                        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        timePickerView.setTime(new Date());
                        if (!TextUtils.isEmpty(bean.getDateString())) {
                            // The stored date is split on "-" into year, month and day parts. With
                            // fewer than three parts, the picker stays on the current day.
                            String[] dateArr = bean.getDateString().split("-");
                            if (dateArr.length >= 3) {
                                // The Date setters used here take the year as an offset from 1900
                                // and a 0-based month, so a month part of 3 becomes 2.
                                int year = Integer.parseInt(dateArr[0]) - 1900;
                                int month = Integer.parseInt(dateArr[1]) - 1;
                                int day = Integer.parseInt(dateArr[2]);
                                Date date = new Date();
                                // Start from the 1st so changing year/month cannot roll over into the next month
                                date.setDate(1);
                                date.setYear(year);
                                date.setMonth(month);
                                date.setDate(day);
                                timePickerView.setTime(date);
                            }
                        }
                        timePickerView.setTitle(getContext().getString(R.string.local_choose_date));
                        timePickerView.setCyclic(false);
                        // An empty selection is ignored, and a non-empty one is stored exactly as
                        // the picker returns it.
                        timePickerView.setOnTimeSelectListener(time -> {
                            if (!TextUtils.isEmpty(time)) {
                                bean.setDate(time);
                                refreshTimeList(item);
                            }
                        });
                        timePickerView.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    } else {
                        if (bean.isRepeat()) {
                            MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(getContext())
                                    .setNewData(DemandControlBean.getRepeatDayList(), true)
                                    .setSelectListener(list -> {
                                        bean.setRepeatDay(list);
                                        refreshTimeList(item);
                                    });
                            // The dialog starts with the bean's current weekday selection already
                            // checked.
                            dialog.setSelectValue(bean.getSelectRepeatDayList());
                            dialog.show();
                        }
                    }
                });
                binding.tvStartTime.setText(bean.getStartTime());
                ClickUtils.applySingleDebouncing(binding.tvStartTime, view -> {
                    // The picker runs in 12-hour mode when the device is not set to 24-hour time.
                    // Its starting value joins the stored hour and minute with a colon.
                    TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(bean.getStartHour()) + ":" + Utils.getNumString(bean.getStartMin()), null, time -> {
                        // The picked time replaces the start value, then the owner is told to
                        // redraw, which updates the text shown above.
                        bean.startTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                binding.tvEndTime.setText(bean.getEndTime());
                ClickUtils.applySingleDebouncing(binding.tvEndTime, view -> {
                    TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(bean.getEndHour()) + ":" + Utils.getNumString(bean.getEndMin()), null, time -> {
                        bean.endTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                binding.layoutMode.tvTip.setText(bean.demandControlMode.name);
                // The selected mode's display name is found by matching the mode's value against
                // its own option list.
                binding.layoutMode.tvSelect.setText(ValueBean.getSelectValue(bean.demandControlMode.getValueList(), bean.demandControlMode.getValue()).getName());
                ClickUtils.applySingleDebouncing(binding.layoutMode.layoutSelect, view -> {
                    // This dialog is shown on the top activity rather than on the adapter's
                    // context.
                    ViewUtils.showHomeBottomListDialog(ActivityUtils.getTopActivity(), bean.demandControlMode.getValueList(), bean.demandControlMode.getValue(), bean1 -> {
                        bean.demandControlMode.setValue(bean1.getValue());
                        refreshTimeList(item);
                    });
                });
                // The power block is hidden first and shown again only in power mode, so a
                // recycled view bound earlier for another mode does not keep it visible.
                binding.layoutPower.getRoot().setVisibility(View.GONE);
                if (bean.isDemandControlPowerMode()) {
                    binding.layoutPower.getRoot().setVisibility(View.VISIBLE);
                    binding.layoutPower.tvTip.setText(bean.demandControlLimit.name);
                    binding.layoutPower.tvUnit.setText(bean.demandControlLimit.getUint());
                    binding.layoutPower.tvRange.setText(String.format("[%s - %s]", bean.demandControlLimit.getMin(), bean.demandControlLimit.getMax()));
                    binding.layoutPower.etContent.setPointNum(getContext(), bean.demandControlLimit.getPointNum());
                    // Drop the watcher left by a recycled view before filling in the new value
                    if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                        binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
                    }
                    // The text is set after the old watcher is removed and before the new one is
                    // added, so filling the field writes into neither the old bean nor this one.
                    binding.layoutPower.etContent.setText(bean.demandControlLimit.getValue());
                    MyTextWatcher textWatcher = new MyTextWatcher() {
                        @Override
                        public void onAfterTextChanged(Editable et) {
                            // Each edit stores the trimmed text as-is. The min and max shown above
                            // are only a hint and are not checked here.
                            bean.demandControlLimit.setValue(et.toString().trim());
                        }
                    };
                    binding.layoutPower.etContent.addTextChangedListener(textWatcher);
                    // The watcher is kept in the tag so the next bind of this view can remove it
                    // before reusing the field.
                    binding.layoutPower.etContent.setTag(textWatcher);
                }
                // This is the same hide-then-show step as the power block, applied to the
                // current-limit block when the bean is in current mode.
                binding.layoutCurrent.getRoot().setVisibility(View.GONE);
                if (bean.isDemandControlCurrentMode()) {
                    binding.layoutCurrent.getRoot().setVisibility(View.VISIBLE);
                    binding.layoutCurrent.tvTip.setText(bean.demandControlCurrent.name);
                    binding.layoutCurrent.tvUnit.setText(bean.demandControlCurrent.getUint());
                    binding.layoutCurrent.tvRange.setText(String.format("[%s - %s]", bean.demandControlCurrent.getMin(), bean.demandControlCurrent.getMax()));
                    binding.layoutCurrent.etContent.setPointNum(getContext(), bean.demandControlCurrent.getPointNum());
                    // The previous bind's watcher must be removed here too; otherwise setText and
                    // later edits would also write into the earlier bean.
                    if (binding.layoutCurrent.etContent.getTag() instanceof TextWatcher) {
                        binding.layoutCurrent.etContent.removeTextChangedListener((TextWatcher) binding.layoutCurrent.etContent.getTag());
                    }
                    binding.layoutCurrent.etContent.setText(bean.demandControlCurrent.getValue());
                    MyTextWatcher textWatcher = new MyTextWatcher() {
                        @Override
                        public void onAfterTextChanged(Editable et) {
                            bean.demandControlCurrent.setValue(et.toString().trim());
                        }
                    };
                    binding.layoutCurrent.etContent.addTextChangedListener(textWatcher);
                    binding.layoutCurrent.etContent.setTag(textWatcher);
                }
                // The SOC block has no mode check and is filled on every bind, using the same
                // watcher swap as the two blocks above.
                binding.layoutSoc.tvTip.setText(bean.demandSoc.name);
                binding.layoutSoc.tvUnit.setText(bean.demandSoc.getUint());
                binding.layoutSoc.tvRange.setText(String.format("[%s - %s]", bean.demandSoc.getMin(), bean.demandSoc.getMax()));
                binding.layoutSoc.etContent.setPointNum(getContext(), bean.demandSoc.getPointNum());
                if (binding.layoutSoc.etContent.getTag() instanceof TextWatcher) {
                    binding.layoutSoc.etContent.removeTextChangedListener((TextWatcher) binding.layoutSoc.etContent.getTag());
                }
                binding.layoutSoc.etContent.setText(bean.demandSoc.getValue());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable et) {
                        bean.demandSoc.setValue(et.toString().trim());
                    }
                };
                binding.layoutSoc.etContent.addTextChangedListener(textWatcher);
                binding.layoutSoc.etContent.setTag(textWatcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The slot is removed by its adapter position, then the owner redraws the whole list.
            item.timeShavingDemandControlValue.removeTime(position);
            refreshTimeList(item);
        });
        binding.rvTime.setAdapter(timeAdapter);
        // A new layout manager is set on every bind of the outer row.
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // convert runs again each time the row is rebound to the same RecyclerView. Without this
        // count check, each bind would add another 10dp bottom gap.
        if (binding.rvTime.getItemDecorationCount() < 1) {
            binding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }
        // When the value is null, the inner list stays empty and the add-slot button gets no click
        // handler.
        if (item.timeShavingDemandControlValue != null) {
            timeAdapter.setList(item.timeShavingDemandControlValue.demandControlBeanList);
            // The add-slot button is hidden once isCountLimit reports that the slot limit is
            // reached.
            binding.layoutAddTime.setVisibility(item.timeShavingDemandControlValue.isCountLimit() ? View.GONE : View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutAddTime, view -> {
                item.timeShavingDemandControlValue.addTime();
                refreshTimeList(item);
            });
        }
    }

    /**
     * This method does not notify any adapter itself. With no actionCallback set, edits stay in
     * the beans but nothing is redrawn.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }
}
