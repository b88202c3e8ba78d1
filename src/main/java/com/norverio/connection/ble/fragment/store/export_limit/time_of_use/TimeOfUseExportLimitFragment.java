/*
 * Edits a time-of-use export limit: an enable switch plus a list of time periods, each with a
 * repeat type, a date or set of weekdays, start and end times and a power value. Whether data is
 * read from and saved to the network by device serial, or through the base class path, depends on
 * an activity-scoped view model. Dialog edits write straight into the bound period bean and then
 * call refreshData on the view model. setDataView shows the period list only while the switch is
 * on.
 */
package com.norverio.connection.ble.fragment.store.export_limit.time_of_use;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalFragmentTimeOfUseExportLimitBinding;
import com.norverio.connection.databinding.LocalLayoutItemExportLimitTimeBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;
import com.norverio.connection.widget.dialog.MultiChoiceBottomListDialog;
import com.norverio.connection.widget.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ReceiveBinding
public class TimeOfUseExportLimitFragment extends BaseSendFragment<LocalFragmentTimeOfUseExportLimitBinding, TimeOfUseModel, TimeOfUseViewModel> {
    /**
     * Argument key for the module flag, written by getInstance and read back in initView to pass
     * to initData.
     */
    private static final String IS_MODULE = "is_module";

    /**
     * Uses the module flag as false.
     */
    public static TimeOfUseExportLimitFragment getInstance() {
        return getInstance(false);
    }

    /**
     * Keeps the flag in the arguments bundle so initView can read it back.
     */
    public static TimeOfUseExportLimitFragment getInstance(boolean isModule) {
        TimeOfUseExportLimitFragment fragment = new TimeOfUseExportLimitFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_MODULE, isModule);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TimeOfUseExportLimitFragment() {
    }

    /**
     * Shared with the host activity, and tells this fragment whether to use the network path and
     * which deviceSn to use.
     */
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // initNetData runs before initData, so the network flag is set by the time initData sees
        // the module flag.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.initNetData(true);
        }
        Bundle bundle = getArguments();
        // A fragment built with the bare constructor has no arguments, so initData is skipped.
        if (bundle != null) {
            mViewModel.initData(bundle.getBoolean(IS_MODULE, false));
        }
        // Holds the single switch row that setDataView rebuilds.
        settingAdapter = new InfoAdapter();
        mViewBinding.rvSetting.setAdapter(settingAdapter);
        mViewBinding.rvSetting.setLayoutManager(new LinearLayoutManager(requireContext()));


        (timeAdapter = new BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder>(R.layout.local_layout_item_export_limit_time) {
            // Binds one period card. Every listener is created again on each bind and reads the
            // bean passed here, so a recycled view always edits the item it now shows.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TimeOfUseModel.ExportLimitTimeBean bean) {
                LocalLayoutItemExportLimitTimeBinding timeBinding = LocalLayoutItemExportLimitTimeBinding.bind(baseViewHolder.itemView);
                // Numbers cards in reverse: with three items, positions 0, 1 and 2 are labelled 3,
                // 2 and 1.
                timeBinding.tvTitle.setText(getString(R.string.local_setting) + (timeAdapter.getItemCount() - baseViewHolder.getBindingAdapterPosition()));

                // Shows the name of the repeat option whose value matches the bean's repeat type.
                timeBinding.layoutRepeat.tvTip.setText(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), bean.getRepeatType()).getName());
                ClickUtils.applySingleDebouncing(timeBinding.layoutRepeat.getRoot(), v -> {
                    new BottomEmsSingleSelectListDialog(TimeOfUseExportLimitFragment.this.requireContext())
                            .setNewData(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList())
                            .setSelectListener(data -> {
                                bean.setRepeatType(data.getValue());
                                mViewModel.refreshData();
                            }).show();
                });
                timeBinding.layoutDate.tvTip.setText(bean.getDateString());
                ClickUtils.applySingleDebouncing(timeBinding.layoutDate.getRoot(), v -> {
                    // What the date row opens depends on the repeat type: a once-only period gets
                    // a day picker, a repeating one gets a weekday multi-choice list, and any
                    // other type opens nothing.
                    if (bean.isOnlyOnce()) {
                        TimePickerView pickerView = new TimePickerView(TimeOfUseExportLimitFragment.this.requireContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                        // Today is the default. A stored dash-separated string with at least three
                        // parts replaces it, with the year offset by 1900 and the month made
                        // zero-based as java.util.Date expects.
                        pickerView.setTime(new Date());
                        if (!TextUtils.isEmpty(bean.getDateString())) {
                            String[] split = bean.getDateString().split("-");
                            if (split.length >= 3) {
                                Date time = new Date();
                                time.setYear(Integer.parseInt(split[0]) - 1900);
                                time.setMonth(Integer.parseInt(split[1]) - 1);
                                time.setDate(Integer.parseInt(split[2]));
                                pickerView.setTime(time);
                            }
                        }
                        pickerView.setTitle(getString(R.string.local_choose_date));
                        pickerView.setCyclic(false);//不循环
                        pickerView.setOnTimeSelectListener(time -> {
                            // An empty result leaves the stored date unchanged.
                            if (!TextUtils.isEmpty(time)) {
                                bean.setDate(time);
                                mViewModel.refreshData();
                            }
                        });
                        pickerView.showAtLocation(mViewBinding.getRoot(), Gravity.BOTTOM, 0, 0);
                    } else if (bean.isRepeat()) {
                        MultiChoiceBottomListDialog dialog = new MultiChoiceBottomListDialog(TimeOfUseExportLimitFragment.this.requireContext()).setNewData(TimeOfUseModel.ExportLimitTimeBean.getRepeatDayList()).setSelectListener(data -> {
                            bean.setRepeatDay(data);
                            mViewModel.refreshData();
                        });
                        // Pre-ticks the weekdays the bean already holds.
                        dialog.setSelectValue(bean.getSelectRepeatDayList());
                        dialog.show();
                    }
                });
                timeBinding.tvStartTime.setText(bean.getStartTime());
                ClickUtils.applySingleDebouncing(timeBinding.tvStartTime, v -> {
                    // The picker shows 12-hour mode when the device is not set to 24-hour time.
                    TimePickerView timePickerView = new TimePickerView(TimeOfUseExportLimitFragment.this.requireContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(TimeOfUseExportLimitFragment.this.requireContext()));
                    // Opens with the bean's current start hour and minute as the initial value,
                    // and stores the picked text in startTime.
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(bean.getStartHour()) + ":" + Utils.getNumString(bean.getStartMin()), null, (data) -> {
                        bean.startTime.setValue(data);
                        mViewModel.refreshData();
                    });
                });

                timeBinding.tvEndTime.setText(bean.getEndTime());
                ClickUtils.applySingleDebouncing(timeBinding.tvEndTime, v -> {
                    TimePickerView timePickerView = new TimePickerView(TimeOfUseExportLimitFragment.this.requireContext(), TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(TimeOfUseExportLimitFragment.this.requireContext()));
                    // Same as the start time, but reads and writes the end time.
                    ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", Utils.getNumString(bean.getEndHour()) + ":" + Utils.getNumString(bean.getEndMin()), null, (data) -> {
                        bean.endTime.setValue(data);
                        mViewModel.refreshData();
                    });
                });

                timeBinding.layoutPower.tvTip.setText(bean.ctrlValue.name);
                timeBinding.layoutPower.tvUnit.setText(bean.ctrlValue.getUint());
                // Shows the allowed range as "[min - max]" and limits the decimal places the field
                // accepts.
                timeBinding.layoutPower.tvRange.setText(String.format("[%s - %s]", bean.ctrlValue.getMin(), bean.ctrlValue.getMax()));
                timeBinding.layoutPower.etContent.setPointNum(getContext(), bean.ctrlValue.getPointNum());
                // The tag holds the watcher from this view's previous bind. It is removed before
                // setText, otherwise that watcher would copy this item's value into the previous
                // item's bean.
                if (timeBinding.layoutPower.etContent.getTag() instanceof TextWatcher) {
                    timeBinding.layoutPower.etContent.removeTextChangedListener((TextWatcher) timeBinding.layoutPower.etContent.getTag());
                }
                timeBinding.layoutPower.etContent.setText(bean.ctrlValue.getValue());
                MyTextWatcher watcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable editable) {
                        // Power edits update the bean directly and, unlike the dialogs, do not
                        // call refreshData.
                        bean.ctrlValue.setValue(editable.toString().trim());
                    }
                };
                timeBinding.layoutPower.etContent.addTextChangedListener(watcher);
                // Stored so that the next bind of this recycled view can remove it.
                timeBinding.layoutPower.etContent.setTag(watcher);
            }
        }).addChildClickViewIds(R.id.iv_delete);
        // Only the delete icon registered above triggers this, and it removes the period at the
        // clicked adapter position.
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mViewModel.removeTime(position);
        });
        mViewBinding.rvTime.setAdapter(timeAdapter);
        mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 16 dp gap below every card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(16));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddTime, v -> {
            mViewModel.addTime();
        });
        // State 0 shows the progress indicator and any other value hides it.
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    private InfoAdapter settingAdapter;

    private BaseQuickAdapter<TimeOfUseModel.ExportLimitTimeBean, BaseViewHolder> timeAdapter;


    @Override
    protected void setDataView(TimeOfUseModel data) {
        super.setDataView(data);
        List items = new ArrayList<>();
        items.add(data.timeOfUseExportLimitEnable.toHomeSwitchItem(item -> mViewModel.refreshData()));
        settingAdapter.setList(items);
        if (data.timeOfUseExportLimitEnable.isEnable()) {
            mViewBinding.layoutTime.setVisibility(View.VISIBLE);
            timeAdapter.setList(data.exportLimitTimeBeanList);
        } else {
            mViewBinding.layoutTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            if (!mViewModel.exCheckData()) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
        } else {
            super.saveData();
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_time_of_use_export_limit;

    }
}
