/*
 * Binds one row whose payload is a time-shaving export-limit value into a nested RecyclerView of
 * time periods, with one sub-row per ExportLimitTimeBean. Each sub-row shows a repeat type, a date
 * or repeat-day choice, a start and end time, and a power value. Every dialog and picker writes
 * its result straight into the bean. After each such edit, and after a period is added or removed,
 * refreshTimeList fires the item's actionCallback so the owner can rebind. The power text field
 * instead updates the bean quietly through a TextWatcher.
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
import com.norverio.connection.databinding.LocalLayoutItemTimeShavingExportLimitTimeInListBinding;
import com.norverio.connection.databinding.LocalLayoutTimeShavingExportLimitItemBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.Date;

public class TimeShavingExportLimitItemInListProvider extends BaseInfoItemProvider {

    /**
     * Overwritten by every convert call, so when several rows of this type are bound it refers
     * only to the most recently bound row's inner adapter.
     */
    private BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder> timeAdapter;

    @Override
    public int getItemViewType() {
        // The outer multi-type adapter uses this constant to route InfoItem rows to this provider.
        return InfoItem.INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST;
    }


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_time_shaving_export_limit_item;
    }

    /**
     * Rebuilds the period list for one row: it creates a fresh inner adapter, attaches it to
     * rv_time with a vertical LinearLayoutManager, and fills it from
     * item.timeShavingExportLimitValue. When that value is null the list stays empty, and the add
     * button's visibility and click handler are left untouched.
     */
    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutTimeShavingExportLimitItemBinding binding = LocalLayoutTimeShavingExportLimitItemBinding.bind(helper.itemView);
        //region 时间列表
        (timeAdapter = new BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder>(R.layout.local_layout_item_time_shaving_export_limit_time_in_list) {
            @Override
            protected void convert(BaseViewHolder helper, TimeOfUseModel.ExportLimitTimeBean bean) {
                LocalLayoutItemTimeShavingExportLimitTimeInListBinding binding = LocalLayoutItemTimeShavingExportLimitTimeInListBinding.bind(helper.itemView);
                // The title is the localized setting label followed by the 1-based adapter
                // position, so position 0 shows suffix 1; later periods are renumbered only when
                // the list is rebound.
                binding.tvTitle.setText(String.format("%s%s", getContext().getString(R.string.local_setting), helper.getBindingAdapterPosition() + 1));
                // Finds the option in the repeat-type list whose value matches the bean's repeat
                // type, and shows that option's name.
                binding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), bean.getRepeatType()).getName());
                // A chosen repeat type is stored on the bean and a refresh is requested, because
                // the date control below behaves differently depending on isOnlyOnce and isRepeat.
                ClickUtils.applySingleDebouncing(binding.layoutRepeat.getRoot(), view -> new BottomEmsSingleSelectListDialog(getContext()).
                        setNewData(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList()).
                        setSelectListener(selectBean -> {
                            bean.setRepeatType(selectBean.getValue());
                            refreshTimeList(item);
                        }).show());
                binding.layoutDate.tvTip.setText(bean.getDateString());
                // A one-time period opens a year-month-day picker and a repeating one opens a
                // multi-choice repeat-day dialog; if the bean is in neither mode, the tap does
                // nothing.
                ClickUtils.applySingleDebouncing(binding.layoutDate.getRoot(), view -> {
                    if (bean.isOnlyOnce()) {
                        TimePickerView pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        // Today is the fallback when the bean has no date string or the string
                        // does not split into at least three parts.
                        pvTime.setTime(new Date());
                        if (!TextUtils.isEmpty(bean.getDateString())) {
                            String dateStr = bean.getDateString();
                            // Expects year, month and day joined by hyphens; only the part count
                            // is checked before Integer.parseInt, which throws
                            // NumberFormatException on a non-numeric part.
                            String[] dateArr = dateStr.split("-");
                            if (dateArr.length >= 3) {
                                Date date = new Date();
                                // java.util.Date keeps the year as an offset from 1900 and the
                                // month as zero-based, hence the two subtractions; the day is used
                                // as written.
                                date.setYear(Integer.parseInt(dateArr[0]) - 1900);
                                date.setMonth(Integer.parseInt(dateArr[1]) - 1);
                                date.setDate(Integer.parseInt(dateArr[2]));
                                pvTime.setTime(date);
                            }
                        }
                        pvTime.setTitle(getContext().getString(R.string.local_choose_date));
                        pvTime.setCyclic(false);
                        pvTime.setOnTimeSelectListener(date -> {
                            // An empty result from the picker is ignored, so the bean keeps its
                            // previous date and no refresh is sent.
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
                        // Pre-checks the days already stored on the bean, so reopening the dialog
                        // shows the current choice.
                        dialog.setSelectValue(bean.getSelectRepeatDayList());
                        dialog.show();
                    }
                });
                binding.tvStartTime.setText(bean.getStartTime());
                ClickUtils.applySingleDebouncing(binding.tvStartTime, view -> {
                    // The picker runs in 12-hour mode when the system is not set to 24-hour. Its
                    // initial value is the bean's hour and minute joined by a colon, matching the
                    // "HH:mm" pattern passed with it.
                    TimePickerView hourPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), hourPickerView, "HH:mm", Utils.getNumString(bean.getStartHour()) + ":" + Utils.getNumString(bean.getStartMin()), null, time -> {
                        // The picked time is written to the startTime holder directly, then the
                        // owner is asked to refresh.
                        bean.startTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                binding.tvEndTime.setText(bean.getEndTime());
                ClickUtils.applySingleDebouncing(binding.tvEndTime, view -> {
                    TimePickerView hourPickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()));
                    ViewUtils.alertTimerPicker(getContext(), hourPickerView, "HH:mm", Utils.getNumString(bean.getEndHour()) + ":" + Utils.getNumString(bean.getEndMin()), null, time -> {
                        // Mirrors the start-time handler, but writes to the endTime holder.
                        bean.endTime.setValue(time);
                        refreshTimeList(item);
                    });
                });
                //功率限制
                binding.layoutPower.tvTip.setText(bean.ctrlValue.name);
                binding.layoutPower.tvUnit.setText(bean.ctrlValue.getUint());
                // Shows the allowed range as "[min - max]"; the next line sets the number of
                // decimal places the field accepts.
                binding.layoutPower.tvRange.setText(String.format("[%s - %s]", bean.ctrlValue.getMin(), bean.ctrlValue.getMax()));
                binding.layoutPower.etContent.setPointNum(getContext(), bean.ctrlValue.getPointNum());
                // A recycled EditText still carries, in its tag, the watcher from its previous
                // bind. Detaching it before setText stops the new text from being written into the
                // bean that was bound before.
                if (binding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                    binding.layoutPower.etContent.removeTextChangedListener((TextWatcher) binding.layoutPower.etContent.getTag());
                }
                // No watcher is attached yet, so loading the stored value does not echo back into
                // the model.
                binding.layoutPower.etContent.setText(bean.ctrlValue.getValue());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // Typed text is saved trimmed, and no refresh is sent, so typing does not
                        // fire the owner's callback.
                        bean.ctrlValue.setValue(s.toString().trim());
                    }
                };
                binding.layoutPower.etContent.addTextChangedListener(textWatcher);
                // Keeps the watcher in the view's tag so the next bind of this view can detach it.
                binding.layoutPower.etContent.setTag(textWatcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position matches the index in exportLimitTimeBeanList because the adapter was
            // filled from that list in the same order.
            item.timeShavingExportLimitValue.removeTime(position);
            refreshTimeList(item);
        });
        //endregion
        binding.rvTime.setAdapter(timeAdapter);
        binding.rvTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds the decoration only once per RecyclerView; without this check every rebind would
        // stack another 10dp gap.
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
            // The add button is hidden while isCountLimit() is true and shown otherwise.
            binding.layoutAddTime.setVisibility(item.timeShavingExportLimitValue.isCountLimit() ? View.GONE : View.VISIBLE);
            // The listener is set again on each bind so it acts on the item currently shown in
            // this row.
            ClickUtils.applySingleDebouncing(binding.layoutAddTime, view -> {
                item.timeShavingExportLimitValue.addTime();
                refreshTimeList(item);
            });
        }
    }


    /**
     * Sends a null payload to the row's actionCallback and does nothing when there is none. The
     * provider never rebinds itself, so what appears on screen depends on the callback's owner.
     */
    private void refreshTimeList(InfoItem item) {
        if (item.actionCallback != null) {
            item.actionCallback.action(null);
        }
    }

}
