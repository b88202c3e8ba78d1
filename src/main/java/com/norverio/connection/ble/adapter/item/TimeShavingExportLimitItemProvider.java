/*
 * Binds a row whose payload is a time-shaving export-limit value into an inner list of time
 * periods, one sub-row per ExportLimitTimeBean, using the non-list period layout. Each sub-row
 * edits a repeat type, a date or set of repeat days, start and end times, and a power value. The
 * dialogs and pickers write into the bean and then call refreshTimeList, which fires the item's
 * actionCallback. Adding and deleting periods do the same, while the power field updates the bean
 * through a TextWatcher without a callback.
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
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseModel;
import com.norverio.connection.databinding.LocalLayoutItemTimeShavingExportLimitTimeBinding;
import com.norverio.connection.databinding.LocalLayoutTimeShavingExportLimitItemBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Date;

public class TimeShavingExportLimitItemProvider extends BaseInfoItemProvider {

    /**
     * Replaced on every convert call, so it only ever points at the inner adapter of the row bound
     * last.
     */
    private BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder> timeAdapter;

    @Override
    public int getItemViewType() {
        // The outer multi-type adapter matches InfoItem view types against this constant to select
        // this provider.
        return InfoItem.INFO_TIME_SHAVING_EXPORT_LIMIT;
    }


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_time_shaving_export_limit_item;
    }

    /**
     * Each bind creates a new inner adapter, attaches it to rv_time with a vertical
     * LinearLayoutManager, and loads periods from item.timeShavingExportLimitValue. If that value
     * is null, no periods are loaded and the add button keeps whatever state it had before.
     */
    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutTimeShavingExportLimitItemBinding binding = LocalLayoutTimeShavingExportLimitItemBinding.bind(helper.itemView);
        //region 时间列表
        (timeAdapter = new BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder>(R.layout.local_layout_item_time_shaving_export_limit_time) {
            @Override
            protected void convert(BaseViewHolder helper, TimeOfUseModel.ExportLimitTimeBean bean) {
                LocalLayoutItemTimeShavingExportLimitTimeBinding binding = LocalLayoutItemTimeShavingExportLimitTimeBinding.bind(helper.itemView);
                // The label is the localized setting string plus the position counted from 1, so
                // the first period reads with suffix 1; numbers update only when the list is
                // rebound.
                binding.tvTitle.setText(String.format("%s%s", getContext().getString(R.string.local_setting), helper.getBindingAdapterPosition() + 1));
                // Shows the name of the repeat-type option whose value equals the bean's repeat
                // type.
                binding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), bean.getRepeatType()).getName());
                // Saving the chosen repeat type and requesting a refresh matters because the date
                // control's branch depends on isOnlyOnce and isRepeat.
                ClickUtils.applySingleDebouncing(binding.layoutRepeat.getRoot(), view -> new BottomEmsSingleSelectListDialog(getContext()).
                        setNewData(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList()).
                        setSelectListener(selectBean -> {
                            bean.setRepeatType(selectBean.getValue());
                            refreshTimeList(item);
                        }).show());
                binding.layoutDate.tvTip.setText(bean.getDateString());
                // One-time periods get a year-month-day picker and repeating periods get a
                // multi-choice day dialog; any other mode ignores the tap.
                ClickUtils.applySingleDebouncing(binding.layoutDate.getRoot(), view -> {
                    if (bean.isOnlyOnce()) {
                        TimePickerView pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        // Today is used whenever there is no stored date or it has fewer than
                        // three hyphen-separated parts.
                        pvTime.setTime(new Date());
                        if (!TextUtils.isEmpty(bean.getDateString())) {
                            String dateStr = bean.getDateString();
                            // Only the part count is validated; Integer.parseInt throws
                            // NumberFormatException if a part is not a number.
                            String[] dateArr = dateStr.split("-");
                            if (dateArr.length >= 3) {
                                Date date = new Date();
                                // Date stores the year relative to 1900 and months from 0, so the
                                // parsed year and month are shifted before being set.
                                date.setYear(Integer.parseInt(dateArr[0]) - 1900);
                                date.setMonth(Integer.parseInt(dateArr[1]) - 1);
                                date.setDate(Integer.parseInt(dateArr[2]));
                                pvTime.setTime(date);
                            }
                        }
                        pvTime.setTitle(getContext().getString(R.string.local_choose_date));
                        pvTime.setCyclic(false);
                        pvTime.setOnTimeSelectListener(date -> {
                            // A blank picker result is skipped, so the stored date and the list
                            // stay as they were.
                            if (!TextUtils.isEmpty(date)) {
                                bean.setDate(date);
                                refreshTimeList(item);
                            }
                        });
                        pvTime.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                    } else if (bean.isRepeat()) {
                        MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(getContext())
                                .setNewData(TimeOfUseModel.ExportLimitTimeBean.getRepeatDayList())
                                .setSelectListener(list -> {
                                    bean.setRepeatDay(list);
                                    refreshTimeList(item);
                                });
                        // Marks the days already saved on the bean as checked before the dialog
                        // opens.
                        dialog.setSelectValue(bean.getSelectRepeatDayList());
                        dialog.show();
                    }
                });
                binding.tvStartTime.setText(bean.getStartTime());
                ClickUtils.applySingleDebouncing(binding.tvStartTime, view -> {
                    // Uses 12-hour mode unless the system uses 24-hour time. The initial value
                    // joins the bean's hour and minute with a colon to fit the "HH:mm" pattern.
                    TimePickerView hourPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), hourPickerView, "HH:mm", Utils.getNumString(bean.getStartHour()) + ":" + Utils.getNumString(bean.getStartMin()), null, time -> {
                        // Stores the result on the startTime holder itself and then requests a
                        // refresh.
                        bean.startTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                binding.tvEndTime.setText(bean.getEndTime());
                ClickUtils.applySingleDebouncing(binding.tvEndTime, view -> {
                    TimePickerView hourPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), hourPickerView, "HH:mm", Utils.getNumString(bean.getEndHour()) + ":" + Utils.getNumString(bean.getEndMin()), null, time -> {
                        // Same flow as the start time, but the value goes to the endTime holder.
                        bean.endTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                //功率限制
                binding.layoutPower.tvTip.setText(bean.ctrlValue.name);
                binding.layoutPower.tvUnit.setText(bean.ctrlValue.getUint());
                // The range is shown as "[min - max]"; the line after it limits the decimal places
                // to ctrlValue's point count.
                binding.layoutPower.tvRange.setText(String.format("[%s - %s]", bean.ctrlValue.getMin(), bean.ctrlValue.getMax()));
                binding.layoutPower.etContent.setPointNum(getContext(), bean.ctrlValue.getPointNum());
                // The tag holds the watcher from the view's last bind. Removing it first keeps
                // setText from copying this bean's value into the previously bound bean.
                if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                    binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
                }
                // With no watcher attached, setting the stored value does not write back into the
                // model.
                binding.layoutPower.etContent.setText(bean.ctrlValue.getValue());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // The bean receives the trimmed text. No refresh is requested, so editing
                        // does not trigger the owner's callback.
                        bean.ctrlValue.setValue(s.toString().trim());
                    }
                };
                binding.layoutPower.etContent.addTextChangedListener(textWatcher);
                // Stores the watcher so it can be removed the next time this view is bound.
                binding.layoutPower.etContent.setTag(textWatcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The inner position lines up with exportLimitTimeBeanList because the adapter was
            // filled from that list in order.
            item.timeShavingExportLimitValue.removeTime(position);
            refreshTimeList(item);
        });
        //endregion
        binding.rvTime.setAdapter(timeAdapter);
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // Guards against adding another 10dp decoration on every rebind of the same RecyclerView.
        if (binding.rvTime.getItemDecorationCount() < 1) {
            binding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                }
            });
        }
        if (item.timeShavingExportLimitValue != null) {
            timeAdapter.setList(item.timeShavingExportLimitValue.exportLimitTimeBeanList);
            // The add button is gone while isCountLimit() is true and visible otherwise.
            binding.layoutAddTime.setVisibility(item.timeShavingExportLimitValue.isCountLimit() ? View.GONE : View.VISIBLE);
            // The click handler is replaced on each bind so it captures the current item.
            ClickUtils.applySingleDebouncing(binding.layoutAddTime, view -> {
                item.timeShavingExportLimitValue.addTime();
                refreshTimeList(item);
            });
        }
    }


    /**
     * Notifies the owner through actionCallback with a null payload, if a callback is set; any
     * re-render is up to the owner.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }

}
