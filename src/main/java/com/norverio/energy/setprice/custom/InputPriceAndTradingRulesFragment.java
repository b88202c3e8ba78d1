/*
 * Edits peak-power price and trading-rule settings kept in a SelectPeakPowerSettingViewModel that
 * is shared through the hosting activity. initView connects each row to a bottom list, time, day
 * or text dialog, and the chosen value goes to a view-model setter. The view model then publishes
 * a model through selectPeakPowerModelLiveData, and one observer redraws every label, switch,
 * visibility and both lists from it. The Next button checks the required fields one at a time and
 * calls nextEvent only after every check passes. Holiday entries and seasonal prices are shown by
 * two adapters, and price typing writes straight into the MonthSplit objects.
 */
package com.norverio.energy.setprice.custom;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.DayPickerDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TimeStartEndPickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.energy.R;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.databinding.EnergyFragmentInputPriceAndTradingRuleBinding;
import com.norverio.energy.databinding.EnergyItemCustomAddBinding;

import java.util.ArrayList;
import java.util.List;

public class InputPriceAndTradingRulesFragment extends BaseFragment {
    private EnergyFragmentInputPriceAndTradingRuleBinding mViewBinding;
    /**
     * Set in initView and shared with any other fragment of the same activity, because the
     * provider is scoped to requireActivity().
     */
    private SelectPeakPowerSettingViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentInputPriceAndTradingRuleBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Must be assigned first, since every listener and observer registered below reads
        // mViewModel.
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectPeakPowerSettingViewModel.class);

        // Wraps the description in parentheses, so a description "x" is shown as "(x)".
        mViewBinding.tvInputTip.setText(String.format("(%s)", getString(R.string.common_input_price_des)));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_input_price_trade_rules);
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        // Only signals lastEvent; whatever observes that event decides what happens next.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mViewModel.lastEvent.call());
        // Checks run in a fixed order: measure interval, compute type, point count (point type
        // only), day and hour (day type only), low peak period and handling choice, mini peak
        // power, then holidays. The first empty field shows the generic tip followed by that row's
        // title and returns, so only one problem is reported per tap.
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            SelectPeakPowerSettingViewModel.SelectPeakPowerModel selectPeakPowerModel = mViewModel.getSelectPeakPowerModel();
            // Tests the shown label rather than a model field, and the observer fills that label
            // from the model's current selection.
            if (TextUtils.isEmpty(mViewBinding.layoutMeasureInterval.tvValue.getText().toString())) {
                ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.layoutMeasureInterval.tvName.getText());
                return;
            }
            if (TextUtils.isEmpty(mViewBinding.layoutComputeType.tvValue.getText().toString())) {
                ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.layoutComputeType.tvName.getText());
                return;
            }
            if (selectPeakPowerModel.isComputePointType()) {
                if (TextUtils.isEmpty(mViewBinding.layoutComputePoint.tvValue.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.layoutComputePoint.tvName.getText());
                    return;
                }
            }
            if (selectPeakPowerModel.isComputeDayType()) {
                if (TextUtils.isEmpty(mViewBinding.layoutComputeDay.tvValue.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.layoutComputeDay.tvName.getText());
                    return;
                }
                if (TextUtils.isEmpty(mViewBinding.layoutComputeHour.tvValue.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.layoutComputeHour.tvName.getText());
                    return;
                }
            }
            if (selectPeakPowerModel.isEnableLowPeakPower()) {
                if (TextUtils.isEmpty(mViewBinding.tvSelectContent.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.tvSelectTitle.getText());
                    return;
                }
                // One of the two handling rows, layoutPowerReduce or layoutNotAddPeakPower, must
                // have been picked, or the tip names the period title.
                if (!selectPeakPowerModel.isLowPeakPowerHandleNotAdd() && !selectPeakPowerModel.isLowPeakPowerHandleReduce()) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.tvSelectTitle.getText());
                    return;
                }
            }
            if (selectPeakPowerModel.isEnableLowMiniPeakPower()) {
                if (TextUtils.isEmpty(mViewBinding.tvMiniPeakPower.getText().toString())) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.tvMiniPeakPowerTitle.getText());
                    return;
                }
            }
            // With holidays enabled, the list must hold at least one entry and pass the model's
            // checkHoliday. A failed checkHoliday shows the same-holiday message instead of the
            // generic tip.
            if (selectPeakPowerModel.selectHoliday) {
                if (selectPeakPowerModel.holidayModelList.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + getString(R.string.common_holiday));
                    return;
                }
                if (!selectPeakPowerModel.checkHoliday()) {
                    ToastUtils.showShort(R.string.common_same_holiday_tip);
                    return;
                }
            }
            mViewModel.nextEvent.call();
        });

        mViewBinding.layoutMeasureInterval.tvName.setText(R.string.common_measure_interval);
        // Each selector row works the same way: the dialog lists the model's options, and the
        // picked bean's value goes to a setter. The row text is updated only later, when the
        // observer redraws.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutMeasureInterval.layoutBg, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getMeasureIntervalList(),
                bean -> mViewModel.setMeasureInterval(bean.getValue())));

        mViewBinding.layoutComputeType.tvName.setText(R.string.common_month_peak_power_count);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutComputeType.layoutBg, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getComputeTypeList(),
                bean -> mViewModel.setComputeType(bean.getValue())));


        mViewBinding.layoutComputeDay.tvName.setText(R.string.common_compute_day_num);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutComputeDay.layoutBg, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getComputeDayList(),
                bean -> mViewModel.setComputeDay(bean.getValue())));

        mViewBinding.layoutComputeHour.tvName.setText(R.string.common_compute_hour_num);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutComputeHour.layoutBg, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getComputeHoursList(),
                bean -> mViewModel.setComputeHour(bean.getValue())));

        mViewBinding.layoutComputePoint.tvName.setText(R.string.common_compute_point_num);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutComputePoint.layoutBg, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getComputePointsList(),
                bean -> mViewModel.setComputePoint(bean.getValue())));

        // Toggles by sending the negation of the model's current flag, so the switch image changes
        // only after the observer runs.
        ClickUtils.applySingleDebouncing(mViewBinding.ivBottomPeakPowerEnable, v -> mViewModel.setLowPeakPowerEnable(!mViewModel.getSelectPeakPowerModel().isEnableLowPeakPower()));

        ClickUtils.applySingleDebouncing(mViewBinding.ivMiniPeakPowerTip,
                v -> new TipDialog(getContext())
                        .setContent(getString(R.string.common_mini_peak_power_tips))
                        .setConfirmString(getString(R.string.common_i_known), v1 -> true)
                        .show());
        ClickUtils.applySingleDebouncing(mViewBinding.ivMiniPeakPowerEnable, v -> mViewModel.setMiniLowPeakPowerEnable(!mViewModel.getSelectPeakPowerModel().isEnableLowMiniPeakPower()));
        ClickUtils.applySingleDebouncing(mViewBinding.llSelectMiniPeakPower, v -> showSelectDialog(mViewModel.getSelectPeakPowerModel().getLowPeakPowerList(),
                bean -> mViewModel.setMiniLowPeakPower(bean.getValue())));
        // Prefills the picker from the stored bottom peak period, joining hour and minute with ":"
        // (for example "08" and "30" give "08:30"). With no stored period it offers the full day,
        // from "00:00" to "24:00".
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelectBottomPeriod, v -> {
            PeriodModel periodModel = mViewModel.getBottomPeakTime();
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(requireContext(), 1, 2);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(periodModel == null ? "00:00" : periodModel.startHour + ":" + periodModel.startMinute)
                    .setEndTime(periodModel == null ? "24:00" : periodModel.endHour + ":" + periodModel.endMinute)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMinute, endHour, endMinute) -> {
                        // The new range is saved before the dialog closes. Cancel only dismisses
                        // and leaves the stored period unchanged.
                        mViewModel.setBottomPeakTime(startHour, startMinute, endHour, endMinute);
                        dialog.dismiss();
                    })
                    .show();
        });

        // The two handling rows send the codes "1" and "2". The observer reads the result back
        // through isLowPeakPowerHandleReduce and isLowPeakPowerHandleNotAdd.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPowerReduce, v -> mViewModel.setLowPeakPowerHandleType("1"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNotAddPeakPower, v -> mViewModel.setLowPeakPowerHandleType("2"));

        // The weekend and holiday chips toggle the same way as the switches, by negating the
        // current model flag.
        ClickUtils.applySingleDebouncing(mViewBinding.tvWeekend, v -> mViewModel.selectWeekend(!mViewModel.getSelectPeakPowerModel().selectWeekend));
        ClickUtils.applySingleDebouncing(mViewBinding.tvHoliday, v -> mViewModel.selectHoliday(!mViewModel.getSelectPeakPowerModel().selectHoliday));

        (holidayAdapter = new BaseQuickAdapter<HolidayModel, BaseViewHolder>(R.layout.energy_item_custom_price_holiday) {
            // Shows each holiday's name and its start and end as month/day (for example "5" and
            // "1" give "5/1"). The remove icon is hidden in view mode.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HolidayModel item) {
                holder.setText(R.id.tv_name, item.name)
                        .setVisible(R.id.iv_remove, !mViewModel.isViewMode())
                        .setText(R.id.tv_day_start, item.startMonth + "/" + item.startDay)
                        .setText(R.id.tv_day_end, item.endMonth + "/" + item.endDay);
            }
        }).addChildClickViewIds(R.id.v_edit, R.id.iv_remove, R.id.layout_day_start, R.id.layout_day_end);

        // The position indexes holidayModelList, because the observer passes that list to setList.
        // The footer sits after the last row and is not one of these child views.
        holidayAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HolidayModel item = holidayAdapter.getItem(position);
            if (view.getId() == R.id.v_edit) {
                showEditNameDialog(position, item.name);
            } else if (view.getId() == R.id.iv_remove) {
                mViewModel.removeHoliday(position);
            } else if (view.getId() == R.id.layout_day_start) {
                showDayPickDialog(true, position, item.startMonth, item.startDay);
            } else if (view.getId() == R.id.layout_day_end) {
                showDayPickDialog(false, position, item.endMonth, item.endDay);
            }
        });
        mViewBinding.rvHoliday.setAdapter(holidayAdapter);

        mViewBinding.rvHoliday.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Row count changes come only from setList calls, so a fixed size spares the RecyclerView
        // a full relayout on each update.
        mViewBinding.rvHoliday.setHasFixedSize(true);
        mViewBinding.rvHoliday.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every holiday row, including the last.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // One row per MonthSplit, each with an editable price and the model's price unit.
        seasonPriceAdapter = new BaseQuickAdapter<AddPowerPriceRequest.MonthSplit, BaseViewHolder>(R.layout.energy_item_custom_season_price) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AddPowerPriceRequest.MonthSplit monthSplit) {
                holder.setText(R.id.tv_unit, mViewModel.getSelectPeakPowerModel().priceUnit)
                        .setText(R.id.tv_name, String.format("%s (%s)", monthSplit.name, monthSplit.getMonthDisplayString()));
                // The tag holds the watcher bound to this EditText. Without removing it, the
                // setText below would write the new row's price into the previous MonthSplit, and
                // later typing would update both objects.
                final EditText view = holder.getView(R.id.et_price);
                // Detach the watcher left on a recycled view before rebinding it
                if (view.getTag() instanceof TextWatcher) {
                    view.removeTextChangedListener((TextWatcher) view.getTag());
                }
                // Fills the field before the new watcher is attached, so setting the text does not
                // trigger a write-back.
                view.setText(monthSplit.price);
                MyTextWatcher watcher = new MyTextWatcher() {
                    @Override
                    public void onAfterTextChanged(Editable s) {
                        // Stores the trimmed text straight into the model object without going
                        // through a setter. Typing therefore never triggers a LiveData redraw that
                        // would rebind the field under the cursor.
                        monthSplit.price = s.toString().trim();
                    }
                };
                view.addTextChangedListener(watcher);
                // Saving the watcher in the tag lets the next bind of this recycled view find and
                // detach it.
                view.setTag(watcher);
            }
        };
        mViewBinding.rvElectricPriceCompose.setAdapter(seasonPriceAdapter);

        mViewBinding.rvElectricPriceCompose.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvElectricPriceCompose.setHasFixedSize(true);
        mViewBinding.rvElectricPriceCompose.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // A single redraw path for the whole screen. Every setter and toggle above relies on it to
        // refresh the views, and a null model is ignored.
        mViewModel.selectPeakPowerModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                mViewBinding.layoutMeasureInterval.tvValue.setText(ValueBean.getSelectValue(model.getMeasureIntervalList(), model.measureInterval).getName());
                mViewBinding.layoutComputeType.tvValue.setText(ValueBean.getSelectValue(model.getComputeTypeList(), model.peakPowerComputeType).getName());
                // All three compute rows are hidden first, then reshown by type. Day type shows
                // the day and hour rows, point type shows the point row, and any other type shows
                // none.
                mViewBinding.layoutComputeDay.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutComputeHour.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutComputePoint.getRoot().setVisibility(View.GONE);
                if (model.isComputeDayType()) {
                    mViewBinding.layoutComputeDay.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutComputeHour.getRoot().setVisibility(View.VISIBLE);
                } else if (model.isComputePointType()) {
                    mViewBinding.layoutComputePoint.getRoot().setVisibility(View.VISIBLE);
                }
                // Labels are filled even for hidden rows, so switching type shows the stored
                // selection at once.
                mViewBinding.layoutComputeDay.tvValue.setText(ValueBean.getSelectValue(model.getComputeDayList(), model.peakPowerComputeDay).getName());
                mViewBinding.layoutComputeHour.tvValue.setText(ValueBean.getSelectValue(model.getComputeHoursList(), model.peakPowerComputeHour).getName());
                mViewBinding.layoutComputePoint.tvValue.setText(ValueBean.getSelectValue(model.getComputePointsList(), model.peakPowerComputePoint).getName());
                mViewBinding.ivBottomPeakPowerEnable.setImageResource(model.isEnableLowPeakPower() ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                mViewBinding.ivMiniPeakPowerEnable.setImageResource(model.isEnableLowMiniPeakPower() ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
                // Both handling icons are reset to unselected, and then at most one is marked. If
                // neither handling type is set, both stay unselected. layoutDate is shown in both
                // branches.
                if (model.isEnableLowPeakPower()) {
                    mViewBinding.layoutLeakPeakPowerPeriod.setVisibility(View.VISIBLE);
                    mViewBinding.layoutDate.setVisibility(View.VISIBLE);
                    mViewBinding.tvSelectContent.setText(ValueBean.getSelectValue(model.getPeriodList(), model.selectLeakPowerPeriodPos).getName());
                    mViewBinding.ivPeakPowerReduce.setImageResource(R.mipmap.common_icon_no_selected_new);
                    mViewBinding.ivNotAddPeakPower.setImageResource(R.mipmap.common_icon_no_selected_new);
                    if (model.isLowPeakPowerHandleNotAdd()) {
                        mViewBinding.ivNotAddPeakPower.setImageResource(R.mipmap.common_icon_selected_new);
                    } else if (model.isLowPeakPowerHandleReduce()) {
                        mViewBinding.ivPeakPowerReduce.setImageResource(R.mipmap.common_icon_selected_new);
                    }

                } else {
                    mViewBinding.layoutLeakPeakPowerPeriod.setVisibility(View.GONE);
                    mViewBinding.layoutDate.setVisibility(View.VISIBLE);
                }
                // The mini peak power value appears only while its switch is on, and its row is
                // hidden otherwise.
                if (model.isEnableLowMiniPeakPower()) {
                    mViewBinding.clMiniPeakPowerData.setVisibility(View.VISIBLE);
                    mViewBinding.tvMiniPeakPower.setText(model.lowPeakPower);
                } else {
                    mViewBinding.clMiniPeakPowerData.setVisibility(View.GONE);
                }
                mViewBinding.tvWeekend.setTextColor(ContextCompat.getColor(requireContext(), model.selectWeekend ? R.color.common_colorAccent : R.color.common_181D27));
                mViewBinding.tvWeekend.setBackgroundResource(model.selectWeekend ? R.drawable.common_bg_white_stroke_primary_4 : R.drawable.common_bg_white_stroke_4);
                mViewBinding.tvHoliday.setTextColor(ContextCompat.getColor(requireContext(), model.selectHoliday ? R.color.common_colorAccent : R.color.common_181D27));
                mViewBinding.tvHoliday.setBackgroundResource(model.selectHoliday ? R.drawable.common_bg_white_stroke_primary_4 : R.drawable.common_bg_white_stroke_4);
                mViewBinding.rvHoliday.setVisibility(model.selectHoliday ? View.VISIBLE : View.GONE);
                // The footer is removed on each redraw and added again only when more holidays are
                // allowed and the screen is not in view mode. This keeps at most one add button
                // and hides it once getHolidayCountMax is reached.
                if (model.selectHoliday) {
                    if (holidayAdapter != null) {
                        holidayAdapter.setList(model.holidayModelList);
                        holidayAdapter.removeAllFooterView();
                        if (model.holidayModelList.size() < model.getHolidayCountMax()) {
                            if (!mViewModel.isViewMode()) {
                                EnergyItemCustomAddBinding binding = EnergyItemCustomAddBinding.inflate(getLayoutInflater());
                                binding.tvAdd.setText(getString(R.string.common_add_holiday));
                                ClickUtils.applySingleDebouncing(binding.layoutBg, v -> {
                                    mViewModel.addHoliday();
                                    // Scrolls to the index equal to the size of this model's
                                    // holiday list, after addHoliday has run.
                                    mViewBinding.rvHoliday.scrollToPosition(model.holidayModelList.size());
                                });
                                holidayAdapter.setFooterView(binding.getRoot());
                            }
                        }
                    }
                }
                // These are the same MonthSplit objects the price watchers write into, so typed
                // prices are kept in the model list.
                if (seasonPriceAdapter != null) {
                    seasonPriceAdapter.setList(model.monthSplitList);
                }
            }
        });
        // View mode hides Next and passes true to the scroll view's setIntercept. Leaving view
        // mode shows Next and passes false.
        mViewModel.isViewModeLiveDate.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                mViewBinding.tvNext.setVisibility(View.GONE);
                mViewBinding.scrollView.setIntercept(true);
            } else {
                mViewBinding.tvNext.setVisibility(View.VISIBLE);
                mViewBinding.scrollView.setIntercept(false);
            }
        });
        // Runs last, after every listener and both observers exist, so any value these calls
        // publish is drawn by the observer above.
        mViewModel.setInitSeasonData();
        mViewModel.setInitInfo();
    }

    /**
     * Builds one dialog item per ValueBean, in list order, for whichever option list is passed in,
     * despite the parameter name. An empty list gives a dialog with only the cancel action. A null
     * callback is skipped, and each item returns true after running it.
     */
    private void showSelectDialog(List<ValueBean> measureIntervalList, ICallback<ValueBean> callback) {
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        for (ValueBean valueBean : measureIntervalList) {
            itemLists.add(new BottomListDialog.ItemList(valueBean.getName(), v -> {
                if (callback != null) {
                    callback.action(valueBean);
                }
                return true;
            }));
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setCancelString(getContext().getString(com.norverio.common.R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(itemLists)
                .show();

    }

    /**
     * Created in initView. The observer null-checks both adapters before using them.
     */
    private BaseQuickAdapter<HolidayModel, BaseViewHolder> holidayAdapter;
    private BaseQuickAdapter<AddPowerPriceRequest.MonthSplit, BaseViewHolder> seasonPriceAdapter;

    /**
     * Accepts names of 1 to 25 characters inclusive. An empty name or one of 26 characters shows
     * the too-long message and returns false without saving. A valid name is stored at this
     * holiday's index.
     */
    private void showEditNameDialog(int holidayIndex, String content) {
        new InputDialog(requireContext())
                .setTitleString(getString(R.string.common_edit_name))
                .setContent(content)
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), input -> {
                    if (input.length() < 1 || input.length() > 25) {
                        ToastUtils.showShort(R.string.common_holiday_name_is_long);
                        return false;
                    }
                    mViewModel.setHolidayName(holidayIndex, input);
                    return true;
                })
                .show();
    }

    /**
     * The start flag picks both the dialog title and whether the start or end date is saved. The
     * current month and day are preselected, and confirm saves the new date and then dismisses.
     */
    private void showDayPickDialog(boolean start, int holidayIndex, String month, String day) {
        DayPickerDialog dayPickerDialog = new DayPickerDialog(requireContext());
        dayPickerDialog.setTitleString(getString(start ? R.string.common_start_date : R.string.common_plant_end_date))
                .setSelectMonth(month)
                .setSelectDay(day)
                .setCancelString(getString(R.string.common_cancel), dayPickerDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (newMonth, newDay) -> {
                    if (start) {
                        mViewModel.setHolidayStartTime(holidayIndex, newMonth, newDay);
                    } else {
                        mViewModel.setHolidayEndTime(holidayIndex, newMonth, newDay);
                    }
                    dayPickerDialog.dismiss();
                }).show();
    }
}
