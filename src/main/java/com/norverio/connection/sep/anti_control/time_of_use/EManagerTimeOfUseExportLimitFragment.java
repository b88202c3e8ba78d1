/*
 * Edits a time-of-use export limit: one switch row in settingAdapter and a list of time slots in
 * timeAdapter that is shown only while the switch is on. Each slot row binds its repeat type, a
 * date or set of repeat days, start and end times, and a power value. Every edit writes into the
 * slot bean and calls mViewModel.refreshData, which leads back to setDataView to redraw. Adding
 * and deleting slots go through the view model. Saving checks the switch items, then exCheckData,
 * and only then calls the view model's saveInfo.
 */
package com.norverio.connection.sep.anti_control.time_of_use;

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
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalFragmentTimeOfUseExportLimitBinding;
import com.norverio.connection.databinding.LocalLayoutItemExportLimitTimeBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EManagerTimeOfUseExportLimitFragment
        extends BaseEmsFragment<LocalFragmentTimeOfUseExportLimitBinding, EManagerTimeOfUseModel, EManagerTimeOfUseViewModel> {

    /**
     * Holds the single enable-switch row built in setDataView.
     */
    private InfoAdapter settingAdapter;
    /**
     * Binds the slot beans from dataModel.exportLimitTimeBeanList; set from setDataView only while
     * the switch is on.
     */
    private BaseQuickAdapter<EManagerTimeOfUseModel.ExportLimitTimeBean, BaseViewHolder> timeAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Ties this screen's loading dialog to the view model's state, so the view model's show
        // and hide calls drive it.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced so that fast repeated taps cannot start several saves at once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveInfo());

        settingAdapter = new InfoAdapter();
        mViewBinding.rvSetting.setAdapter(settingAdapter);
        mViewBinding.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));

        (timeAdapter = new BaseQuickAdapter<EManagerTimeOfUseModel.ExportLimitTimeBean, BaseViewHolder>(R.layout.local_layout_item_export_limit_time) {
            @Override
            protected void convert(BaseViewHolder helper, EManagerTimeOfUseModel.ExportLimitTimeBean item) {
                LocalLayoutItemExportLimitTimeBinding itemBinding = LocalLayoutItemExportLimitTimeBinding.bind(helper.itemView);
                // The numbers count down from the end: with three slots, position 0 is titled with
                // 3 and position 2 with 1.
                itemBinding.tvTitle.setText(getString(R.string.local_setting) + (timeAdapter.getItemCount() - helper.getBindingAdapterPosition()));
                //repeat
                itemBinding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), item.getRepeatType()).getName());
                // The chosen value is written to the bean before refreshData, so the row rebinds
                // and the date field follows the new repeat type.
                ClickUtils.applySingleDebouncing(itemBinding.layoutRepeat.getRoot(), v -> new BottomEmsSingleSelectListDialog(requireContext())
                        .setNewData(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList())
                        .setSelectListener(select -> {
                            item.setRepeatType(select.getValue());
                            mViewModel.refreshData();
                        }).show());
                //date
                itemBinding.layoutDate.tvTip.setText(item.getDateString());
                ClickUtils.applySingleDebouncing(itemBinding.layoutDate.getRoot(), v -> {
                    // One-time slots open a calendar date picker, and repeating slots open a
                    // multi-choice list of repeat days. For any other repeat type a tap does
                    // nothing.
                    if (item.isOnlyOnce()) {
                        //date
                        TimePickerView pickerView = new TimePickerView(requireContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        // Defaults to the current time, which is replaced only when the stored
                        // date splits on "-" into at least three parts.
                        pickerView.setTime(new Date());
                        if (!TextUtils.isEmpty(item.getDateString())) {
                            String[] date = item.getDateString().split("-");
                            if (date.length >= 3) {
                                Date d = new Date();
                                // The deprecated Date setters take the year minus 1900 and a
                                // zero-based month, so a stored month of 12 becomes index 11.
                                d.setYear(Integer.parseInt(date[0]) - 1900);
                                d.setMonth(Integer.parseInt(date[1]) - 1);
                                d.setDate(Integer.parseInt(date[2]));
                                pickerView.setTime(d);
                            }
                        }
                        pickerView.setTitle(getString(R.string.local_choose_date));
                        pickerView.setCyclic(false);
                        pickerView.setOnTimeSelectListener(time -> {
                            // An empty result from the picker is ignored and leaves the stored
                            // date unchanged.
                            if (TextUtils.isEmpty(time))
                                return;
                            String[] date = time.split("-");
                            // The year is kept as returned, while month and day are parsed and
                            // passed through Utils.getNumString before being joined with "-".
                            item.setDateTime(String.format("%s-%s-%s",
                                    date[0],
                                    Utils.getNumString(Integer.parseInt(date[1])),
                                    Utils.getNumString(Integer.parseInt(date[2]))));
                            mViewModel.refreshData();
                        });
                        pickerView.showAtLocation(mViewBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                    } else if (item.isRepeat()) {
                        MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(requireContext())
                                .setNewData(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatDayList())
                                .setSelectListener(result -> {
                                    item.setRepeatDay(result);
                                    mViewModel.refreshData();
                                });
                        dialog.setSelectValue(item.getSelectRepeatDayList());
                        dialog.show();
                    }
                });
                //time
                itemBinding.tvStartTime.setText(item.getStartTime());
                ClickUtils.applySingleDebouncing(itemBinding.tvStartTime, v -> {
                    // The flag asks for 12-hour display when the device is not set to 24-hour
                    // format.
                    TimePickerView timePickerView = new TimePickerView(requireContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(requireContext()));
                    // The picker starts from the stored hour and minute, formatted with
                    // getNumString, and the chosen time is written straight into startTime.
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(item.getStartHour()) + ":" + Utils.getNumString(item.getStartMin()), null,
                            (time) -> {
                                item.startTime.setValue(time);
                                mViewModel.refreshData();
                            });
                });
                itemBinding.tvEndTime.setText(item.getEndTime());
                ClickUtils.applySingleDebouncing(itemBinding.tvEndTime, v -> {
                    TimePickerView timePickerView = new TimePickerView(requireContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(requireContext()));
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(item.getEndHour()) + ":" + Utils.getNumString(item.getEndMin()), null,
                            (time) -> {
                                item.endTime.setValue(time);
                                mViewModel.refreshData();
                            });
                });
                //power
                itemBinding.layoutPower.tvTip.setText(item.ctrlValue.name);
                itemBinding.layoutPower.tvUnit.setText(item.ctrlValue.getUint());
                itemBinding.layoutPower.tvRange.setText(String.format("[%s - %s]", item.ctrlValue.getMin(), item.ctrlValue.getMax()));
                itemBinding.layoutPower.etContent.setPointNum(getContext(), item.ctrlValue.getPointNum());
                // Rows are reused, so the watcher from the previous bind, kept in the tag, is
                // removed before setText. Otherwise setText would push this text into the earlier
                // item's value, and watchers would pile up.
                if (itemBinding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                    itemBinding.layoutPower.etContent.removeTextChangedListener((TextWatcher) itemBinding.layoutPower.etContent.getTag());
                }
                // The new watcher is added only after setText, so filling the field does not write
                // the same value back.
                itemBinding.layoutPower.etContent.setText(item.ctrlValue.getValue());
                MyTextWatcher textWatcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        item.ctrlValue.setValue(editable.toString().trim());
                    }
                };
                itemBinding.layoutPower.etContent.addTextChangedListener(textWatcher);
                // Stores the watcher so the next bind of this view can remove it.
                itemBinding.layoutPower.etContent.setTag(textWatcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);

        // A delete-icon tap removes the slot at that adapter position through the view model.
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.removeTime(position));
        mViewBinding.rvTime.setAdapter(timeAdapter);
        mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(requireContext()));

        mViewBinding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16dp gap below every slot row.
                int padding = SizeUtils.dp2px(16);
                outRect.set(0, 0, 0, padding);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddTime, v -> mViewModel.addTime());

        // Draws the first state once the adapters exist.
        refreshData();
    }

    @Override
    protected void setDataView(EManagerTimeOfUseModel dataModel) {
        super.setDataView(dataModel);

        List<InfoItem> list = new ArrayList<>();
        // Toggling the switch only refreshes, and setDataView then shows or hides the slot list.
        list.add(dataModel.timeOfUseExportLimitEnable.toHomeSwitchItem(infoItem -> {
            mViewModel.refreshData();
        }));

        settingAdapter.setList(list);

        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {
            mViewBinding.layoutTime.setVisibility(View.VISIBLE);
            // When the switch is off the list is only hidden; timeAdapter keeps whatever list it
            // last held.
            timeAdapter.setList(dataModel.exportLimitTimeBeanList);
        } else {
            mViewBinding.layoutTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void saveInfo() {
        // Stops at the first switch item that fails its check and saves nothing.
        for (InfoItem item : settingAdapter.getData()) {
            if (!item.checkData()) {
                return;
            }
        }

        // View-model checks run only after every switch item has passed.
        if (mViewModel.exCheckData()) {
            mViewModel.saveInfo(requireContext());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_time_of_use_export_limit;
    }
}
