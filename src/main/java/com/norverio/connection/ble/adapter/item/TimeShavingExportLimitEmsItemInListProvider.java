/*
 * Binds one list row that edits a list of export-limit time slots: convert creates a new nested
 * adapter over item.timeShavingExportLimitEmsValue.exportLimitTimeBeanList and puts it on the
 * row's inner RecyclerView. Each slot row writes repeat type, date or weekdays, start and end
 * time, and one control value into its ExportLimitTimeBean, then calls refreshTimeList to hand
 * control to item.actionCallback. The control-value field keeps its watcher in the view tag so a
 * recycled view can detach it before rebinding. Adding and deleting slots go through
 * timeShavingExportLimitEmsValue, followed by the same refresh.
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

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemTimeShavingExportLimitTimeInListBinding;
import com.norverio.connection.databinding.LocalLayoutTimeShavingExportLimitItemBinding;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue.ExportLimitTimeBean;
import com.norverio.connection.sep.anti_control.time_of_use.EManagerTimeOfUseModel;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Date;

public class TimeShavingExportLimitEmsItemInListProvider extends BaseInfoItemProvider {

    /**
     * Replaced on every outer convert call, so it holds the adapter of the most recently bound
     * row.
     */
    private BaseQuickAdapter<ExportLimitTimeBean, BaseViewHolder> timeAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_time_shaving_export_limit_item;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST_EMS;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutTimeShavingExportLimitItemBinding binding = LocalLayoutTimeShavingExportLimitItemBinding.bind(helper.itemView);
        (timeAdapter = new BaseQuickAdapter<ExportLimitTimeBean, BaseViewHolder>(R.layout.local_layout_item_time_shaving_export_limit_time_in_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ExportLimitTimeBean bean) {
                LocalLayoutItemTimeShavingExportLimitTimeInListBinding binding = LocalLayoutItemTimeShavingExportLimitTimeInListBinding.bind(helper.itemView);
                // The slot title is the setting label plus the 1-based position, so the slot at
                // position 1 shows the label followed by 2.
                binding.tvTitle.setText(String.format("%s%s", getContext().getString(R.string.local_setting), helper.getBindingAdapterPosition() + 1));

                // The option names come from the repeat-type list on
                // EManagerTimeOfUseModel.ExportLimitTimeBean, not from the imported bean class,
                // while the selected value comes from this bean.
                binding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), bean.getRepeatType()).getName());
                // The repeat and date rows, with their tips, are all shown only when withTimeMode
                // is set. The value is non-null here because inner rows are bound only after
                // setList below.
                binding.tvRepeatTip.setVisibility(item.timeShavingExportLimitEmsValue.withTimeMode ? View.VISIBLE : View.GONE);
                binding.layoutRepeat.getRoot().setVisibility(item.timeShavingExportLimitEmsValue.withTimeMode ? View.VISIBLE : View.GONE);
                binding.tvDateTip.setVisibility(item.timeShavingExportLimitEmsValue.withTimeMode ? View.VISIBLE : View.GONE);
                binding.layoutDate.getRoot().setVisibility(item.timeShavingExportLimitEmsValue.withTimeMode ? View.VISIBLE : View.GONE);

                // The chosen option's value becomes the slot's repeat type, and the redraw then
                // changes what the date row opens.
                ClickUtils.applySingleDebouncing(binding.layoutRepeat.getRoot(), view -> {
                    BottomEmsSingleSelectListDialog dialog = new BottomEmsSingleSelectListDialog(getContext());
                    dialog.setNewData(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList()).setSelectListener(bean1 -> {
                        bean.setRepeatType(bean1.getValue());
                        refreshTimeList(item);
                    }).show();
                });
                binding.layoutDate.tvTip.setText(bean.getDateString());
                ClickUtils.applySingleDebouncing(binding.layoutDate.getRoot(), view -> {
                    // A one-off slot opens a date picker, a repeating slot opens a weekday dialog,
                    // and any other type does nothing.
                    if (bean.isOnlyOnce()) {
                        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        timePickerView.setTime(new Date());
                        if (!TextUtils.isEmpty(bean.getDateString())) {
                            // The stored date must have at least three "-" parts to preset the
                            // picker; otherwise the picker starts at the current day.
                            String[] dateArr = bean.getDateString().split("-");
                            if (dateArr.length >= 3) {
                                // The Date setters take the year as an offset from 1900 and a
                                // 0-based month, so a month part of 1 becomes 0.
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
                        timePickerView.setOnTimeSelectListener(time -> {
                            if (!TextUtils.isEmpty(time)) {
                                // The picked string is split on "-", and month and day are parsed
                                // and passed through Utils.getNumString, so the stored value is
                                // rebuilt in year-month-day form.
                                String[] timeArr = time.split("-");
                                bean.setDateTime(String.format("%s-%s-%s", timeArr[0], Utils.getNumString(Integer.parseInt(timeArr[1])), Utils.getNumString(Integer.parseInt(timeArr[2]))));
                                refreshTimeList(item);
                            }
                        });
                        timePickerView.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    } else {
                        if (bean.isRepeat()) {
                            MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(getContext())
                                    .setNewData(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatDayList())
                                    .setSelectListener(list -> {
                                        bean.setRepeatDay(list);
                                        refreshTimeList(item);
                                    });
                            // The weekday dialog starts with the bean's current selection already
                            // checked.
                            dialog.setSelectValue(bean.getSelectRepeatDayList());
                            dialog.show();
                        }
                    }
                });
                binding.tvStartTime.setText(bean.getStartTime());
                ClickUtils.applySingleDebouncing(binding.tvStartTime, view -> {
                    // The picker uses 12-hour mode when the device is not set to 24-hour time, and
                    // starts from the stored hour and minute joined by a colon.
                    TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(bean.getStartHour()) + ":" + Utils.getNumString(bean.getStartMin()), null, time -> {
                        // The new start time is stored, then the owner redraws so the label above
                        // shows it.
                        bean.startTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                binding.tvEndTime.setText(bean.getEndTime());
                ClickUtils.applySingleDebouncing(binding.tvEndTime, view -> {
                    TimePickerView timerPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    // Mirrors the start-time flow, using the end hour and minute and writing to
                    // endTime.
                    ViewUtils.alertTimerPicker(getContext(), timerPickerView, "HH:mm", Utils.getNumString(bean.getEndHour()) + ":" + Utils.getNumString(bean.getEndMin()), null, time -> {
                        bean.endTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                // The control-value block is filled on every bind with no mode check, showing
                // name, unit, min-max range and allowed decimal places.
                binding.layoutPower.tvTip.setText(bean.ctrlValue.name);
                binding.layoutPower.tvUnit.setText(bean.ctrlValue.getUint());
                binding.layoutPower.tvRange.setText(String.format("[%s - %s]", bean.ctrlValue.getMin(), bean.ctrlValue.getMax()));
                binding.layoutPower.etContent.setPointNum(getContext(), bean.ctrlValue.getPointNum());
                // Drop the watcher left by a recycled view before filling in the new value
                if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                    binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
                }
                // The value is set after the old watcher is gone and before the new one is added,
                // so loading it writes into no bean.
                binding.layoutPower.etContent.setText(bean.ctrlValue.getValue());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable et) {
                        // Every edit stores the trimmed text as-is; the range shown above is not
                        // enforced here.
                        bean.ctrlValue.setValue(et.toString().trim());
                    }
                };
                binding.layoutPower.etContent.addTextChangedListener(textWatcher);
                // The tag keeps this watcher so the next bind of this view can remove it.
                binding.layoutPower.etContent.setTag(textWatcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The slot is removed by its adapter position from the delete icon's child click, then
            // the list is redrawn through the owner.
            item.timeShavingExportLimitEmsValue.removeTime(position);
            refreshTimeList(item);
        });
        binding.rvTime.setAdapter(timeAdapter);
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer row can be rebound to the same RecyclerView many times; this count check keeps
        // the 10dp bottom gap from being added again on each bind.
        if (binding.rvTime.getItemDecorationCount() < 1) {
            binding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }
        // When the value is null, the inner list stays empty and the add button gets no click
        // handler.
        if (item.timeShavingExportLimitEmsValue != null) {
            timeAdapter.setList(item.timeShavingExportLimitEmsValue.exportLimitTimeBeanList);
            // The add button is hidden once isCountLimit reports that the slot limit is reached.
            binding.layoutAddTime.setVisibility(item.timeShavingExportLimitEmsValue.isCountLimit() ? View.GONE : View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.layoutAddTime, view -> {
                item.timeShavingExportLimitEmsValue.addTime();
                refreshTimeList(item);
            });
        }
    }

    /**
     * This method only forwards to actionCallback with a null argument; when no callback is set,
     * changes are kept in the beans but not redrawn.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }

}
