/*
 * Edit screen for one usage habit. It reads the plant, device, mode and habit id from the intent
 * into UsageElectricitySettingViewModel, then turns every click or picker result into a change on
 * that view model followed by notifyChange. A single observer of modelLiveData redraws the whole
 * form from the view model's fields. Save runs the view model's check first and shows its message
 * when one is returned; otherwise it calls save, and the success event posts
 * SaveUsageElectricityEvent and closes the screen. initData loads the appliance list, and in edit
 * mode it also loads the stored habit.
 */
package com.norverio.energy.saving;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.dialog.TimeStartEndPickerDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityUsageElectricitySettingBinding;
import com.norverio.energy.event.SaveUsageElectricityEvent;
import com.norverio.energy.widget.AiUsageDevicesDialog;

/**
 * Adds (usage_enter_type 0) or edits (1, usageId) an electricity usage habit of a device. A saved
 * habit posts SaveUsageElectricityEvent so the habit list reloads.
 */
public class UsageElectricitySettingActivity extends BaseActivity {
    /**
     * Passed to the date picker as its first mode argument for both the start and the end date.
     */
    private static final int DATE_TYPE_DAY = 0;
    private EnergyActivityUsageElectricitySettingBinding mViewBinding;
    private UsageElectricitySettingViewModel mViewModel;
    private TextView[] weekViews;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityUsageElectricitySettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model comes from ViewModelProvider, so it outlives rotation and the form values
        // are kept.
        mViewModel = new ViewModelProvider(this).get(UsageElectricitySettingViewModel.class);
        // Connects the view model's loading-dialog state to this screen's dialog.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        // A missing extra falls back to 0, which means add mode.
        mViewModel.enterType = getIntent().getIntExtra("usage_enter_type", 0);
        mViewModel.usageId = getIntent().getStringExtra("usageId");

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_electricity_usage_habits_settings);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Array index i stands for weekday number i + 1: index 0 is Monday (1) and index 6 is
        // Sunday (7).
        weekViews = new TextView[]{mViewBinding.tvWeek1, mViewBinding.tvWeek2, mViewBinding.tvWeek3,
                mViewBinding.tvWeek4, mViewBinding.tvWeek5, mViewBinding.tvWeek6, mViewBinding.tvWeek7};
        int[] weekNames = {R.string.common_monday, R.string.common_tuesday, R.string.common_wednesday,
                R.string.common_thursday, R.string.common_friday, R.string.common_saturday, R.string.common_sunday};
        for (int i = 0; i < weekViews.length; i++) {
            // The number is copied into a local so each click lambda captures its own day.
            int weekNo = i + 1;
            weekViews[i].setText(weekNames[i]);
            ClickUtils.applySingleDebouncing(weekViews[i], v -> mViewModel.toggleWeekNo(weekNo));
        }

        mViewBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field is updated, with no notifyChange. A redraw on every keystroke
                // would not be needed, and the observer below writes the text back only when it
                // differs.
                mViewModel.name = s.toString();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeWeek, v -> {
            // Changing the type redraws the form, which swaps the weekday row and the date row.
            mViewModel.type = UsageElectricitySettingViewModel.TYPE_WEEK;
            mViewModel.notifyChange();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvTypeDate, v -> {
            mViewModel.type = UsageElectricitySettingViewModel.TYPE_DATE;
            mViewModel.notifyChange();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvStartDate, v ->
                DialogUtil.showTimePickDialog(this, DATE_TYPE_DAY, mViewModel.startDate, true, mViewBinding.getRoot(), date -> {
                    mViewModel.startDate = date;
                    mViewModel.notifyChange();
                }));
        ClickUtils.applySingleDebouncing(mViewBinding.tvEndDate, v ->
                DialogUtil.showTimePickDialog(this, DATE_TYPE_DAY, mViewModel.endDate, true, mViewBinding.getRoot(), date -> {
                    mViewModel.endDate = date;
                    mViewModel.notifyChange();
                }));
        ClickUtils.applySingleDebouncing(mViewBinding.tvTime, v -> {
            // TYPE_MIN_30 is passed to the time range dialog, which opens on the current begin and
            // end times.
            TimeStartEndPickerDialog dialog = new TimeStartEndPickerDialog(this, TimeStartEndPickerDialog.TYPE_MIN_30);
            dialog.setTitleString(getString(R.string.common_piles_choose_time))
                    .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setStartTime(mViewModel.beginTime)
                    .setEndTime(mViewModel.endTime)
                    .setConfirmString(getString(R.string.common_confirm), (startHour, startMin, endHour, endMin) -> {
                        // Picker values are zero-padded, for example "8" and "0" become "08:00".
                        // This keeps times in fixed HH:mm form so check can compare them as text.
                        mViewModel.beginTime = pad(startHour) + ":" + pad(startMin);
                        mViewModel.endTime = pad(endHour) + ":" + pad(endMin);
                        mViewModel.notifyChange();
                        dialog.dismiss();
                    }).show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDevices, v -> {
            AiUsageDevicesDialog dialog = new AiUsageDevicesDialog(this);
            // The dialog gets the full appliance list and the ids already chosen. Confirming
            // replaces the whole selection through setSelectedAppliances.
            dialog.setList(mViewModel.appliancesList, mViewModel.appliancesIds);
            dialog.setOnConfirmClickListener(mViewModel::setSelectedAppliances);
            dialog.show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // check returns a string resource id, or 0 when the habit can be saved.
            int message = mViewModel.check();
            if (message != 0) {
                ToastUtils.show(message);
                return;
            }
            // The screen only closes through saveSuccessEvent, so after a failed request the form
            // stays open for another try.
            mViewModel.save();
        });

        mViewModel.modelLiveData.observe(this, model -> {
            // setText runs only when the text differs, so redraws caused by other fields leave the
            // cursor where the user is typing. Loading an existing habit still fills the field.
            if (!model.name.equals(String.valueOf(mViewBinding.etName.getText()))) {
                mViewBinding.etName.setText(model.name);
            }
            // Stays empty until the appliance list has loaded, because names are looked up in that
            // list.
            mViewBinding.tvDevices.setText(model.getAppliancesNames());
            boolean byWeek = model.type == UsageElectricitySettingViewModel.TYPE_WEEK;
            setSelected(mViewBinding.tvTypeWeek, byWeek);
            setSelected(mViewBinding.tvTypeDate, !byWeek);
            mViewBinding.llWeek.setVisibility(byWeek ? View.VISIBLE : View.GONE);
            mViewBinding.llDate.setVisibility(byWeek ? View.GONE : View.VISIBLE);
            for (int i = 0; i < weekViews.length; i++) {
                setSelected(weekViews[i], model.weekNos.contains(i + 1));
            }
            mViewBinding.tvStartDate.setText(model.startDate);
            mViewBinding.tvEndDate.setText(model.endDate);
            // Shows, for example, "08:00-10:30", or nothing while no begin time is set.
            mViewBinding.tvTime.setText(model.beginTime.isEmpty() ? "" : model.beginTime + "-" + model.endTime);
        });
        mViewModel.saveSuccessEvent.observe(this, unused -> {
            // The event is posted before finish so the habit list can reload.
            EventBusUtil.postEvent(new SaveUsageElectricityEvent());
            finish();
        });
        // The first redraw shows the defaults before any request returns.
        mViewModel.notifyChange();
    }

    @Override
    protected void initData() {
        super.initData();
        // The appliance list is needed in both modes to show names and to fill the picker; the
        // stored habit is loaded only when editing.
        mViewModel.getElectricalAppliancesList();
        if (mViewModel.enterType == 1) {
            mViewModel.getDeviceElectricUsageHabit();
        }
    }

    /**
     * Marks a chip as selected and colours its text to match, blue when selected and dark
     * otherwise.
     */
    private void setSelected(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTextColor(ContextCompat.getColor(this, selected ? R.color.common_007AFF : R.color.common_181D27));
    }

    /**
     * Adds one leading zero to values shorter than two characters, for example "7" becomes "07";
     * longer values are returned unchanged.
     */
    private static String pad(String value) {
        return value.length() < 2 ? "0" + value : value;
    }
}
