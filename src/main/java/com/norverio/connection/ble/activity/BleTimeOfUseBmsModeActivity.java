/*
 * Edits one time-of-use battery schedule entry: its start and end time, weekday mask, SOC limits
 * and forced power. The entry arrives as a Serializable extra, is handed to the view model, and is
 * drawn on screen by a LiveData observer. Text edits are written straight back into the model's
 * timeOfUseBmsMode. Time picks and weekday taps go through view model setters instead. On save,
 * the same object is checked and returned with setResult, and onSaveInstanceState stores it so
 * unsaved edits survive the activity being recreated.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.ble.bean.AcDataBean.TimeOfUseBmsMode;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityBleTimeOfUseBmsModeBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Relies on the base class for mViewBinding and mContext, which every method here uses. All wiring
 * happens in initViews, and setListeners is left empty.
 */
public class BleTimeOfUseBmsModeActivity extends BaseViewBindingActivity<ActivityBleTimeOfUseBmsModeBinding> {

    /**
     * A single key is shared by the launch extra, the saved-state bundle and the result intent, so
     * the caller reads the edited entry back under this same name.
     */
    public static final String TIME_OF_USE_BMS_MODE = "TIME_OF_USE_BMS_MODE";
    /**
     * Private key. When it is absent, initViews falls back to true, so the screen defaults to its
     * charge wording.
     */
    private static final String IS_CHARGE = "is_charge";
    private BleTimeOfUseBmsModeViewModel viewModel;
    /**
     * Created lazily on the first tap of either time row and then shared, so the start and end
     * pickers are one instance.
     */
    private TimePickerView pvTime;
    /**
     * Pattern handed to ViewUtils.alertTimerPicker. setTime later splits its output on ':' and
     * expects two parts.
     */
    private String format = "HH:mm";

    /**
     * Builds the launch intent. The entry travels through the Serializable overload of putExtra,
     * which is why initViews casts getSerializableExtra back to TimeOfUseBmsMode.
     */
    public static Intent createIntent(Context context, TimeOfUseBmsMode timeOfUseBmsMode, boolean is_charge) {
        Intent intent = new Intent(context, BleTimeOfUseBmsModeActivity.class);
        intent.putExtra(TIME_OF_USE_BMS_MODE, timeOfUseBmsMode);
        intent.putExtra(IS_CHARGE, is_charge);
        return intent;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BleTimeOfUseBmsModeViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // On first launch the entry comes from the intent. After recreation it comes from the
        // bundle written in onSaveInstanceState, so edits made before, for example, a rotation
        // replace the original extra.
        if (savedInstanceState == null) {
            viewModel.initData((TimeOfUseBmsMode) getIntent().getSerializableExtra(TIME_OF_USE_BMS_MODE),
                    getIntent().getBooleanExtra(IS_CHARGE, true));
        } else {
            viewModel.initData((TimeOfUseBmsMode) savedInstanceState.getSerializable(TIME_OF_USE_BMS_MODE),
                    savedInstanceState.getBoolean(IS_CHARGE, true));
        }
        // Single debouncing ignores rapid repeat taps, so a double tap cannot open two pickers or
        // finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // The start and end rows differ only in the isStartTime flag and the TextView passed to
        // setTime.
        ClickUtils.applySingleDebouncing(mViewBinding.llStartTime, view -> {
            if (pvTime == null) {
                pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
            }
            setTime(true, pvTime, mViewBinding.tvStartTime);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.llEndTime, view -> {
            if (pvTime == null) {
                pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
            }
            setTime(false, pvTime, mViewBinding.tvEndTime);
        });
        // Day indexes 0 through 6 run Monday to Sunday, the same positions setDays and saveData
        // query for each day.
        ClickUtils.applySingleDebouncing(mViewBinding.tvMonday, view -> {
            viewModel.changeDate(0);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvTuesday, view -> {
            viewModel.changeDate(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvWednesday, view -> {
            viewModel.changeDate(2);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvThursday, view -> {
            viewModel.changeDate(3);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvFriday, view -> {
            viewModel.changeDate(4);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaturday, view -> {
            viewModel.changeDate(5);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSunday, view -> {
            viewModel.changeDate(6);
        });
        // The title bar's end text was relabelled "save" above. Tapping it runs every validation
        // in saveData before anything is returned.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());
        // Each watcher stores the raw text without parsing or range checks. Empty or non-numeric
        // input is caught later, in saveData.
        mViewBinding.etMaxSoc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                // Writes into the view model's shared model object, the same instance that
                // onSaveInstanceState persists and saveData returns.
                viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMax = s.toString();
            }
        });
        mViewBinding.etMinSoc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMin = s.toString();
            }
        });
        mViewBinding.etMandatorySoc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatorySoc = s.toString();
            }
        });
        mViewBinding.etChargePowerValue.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onAfterTextChanged(Editable s) {
                viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatoryPower = s.toString();
            }
        });
        // Runs whenever the LiveData emits and rewrites every field from the model. It checks both
        // the model and its entry for null before touching views.
        viewModel.bleTimeOfUseBmsModeModelLiveData.observe(this, phaseSettingModel -> {
            if (phaseSettingModel != null) {
                // The isCharge flag only switches label strings between charge and discharge
                // wording. The fields and checks are the same in both modes.
                mViewBinding.layoutTitle.tvTitle.setText(phaseSettingModel.isCharge ? R.string.local_energy_charge_setting : R.string.local_energy_discharge_setting);
                mViewBinding.tvMandatorySoc.setText(phaseSettingModel.isCharge ? R.string.local_mandatory_soc_charge : R.string.local_mandatory_soc_discharge);
                mViewBinding.tvChargePower.setText(phaseSettingModel.isCharge ? R.string.local_force_charge_power : R.string.local_force_discharge_power);
                if (phaseSettingModel.timeOfUseBmsMode != null) {
                    setDays(phaseSettingModel.timeOfUseBmsMode.workDay);
                    mViewBinding.etChargePowerValue.setText(phaseSettingModel.timeOfUseBmsMode.mandatoryPower);
                    // The time text comes from getDisplayStartTime and getDisplayEndTime. The same
                    // strings feed the neighbour labels on the next lines and are what saveData
                    // later parses.
                    mViewBinding.tvStartTime.setText(phaseSettingModel.timeOfUseBmsMode.getDisplayStartTime());
                    mViewBinding.tvEndTime.setText(phaseSettingModel.timeOfUseBmsMode.getDisplayEndTime());
                    setOtherStartTime(phaseSettingModel.timeOfUseBmsMode.getDisplayStartTime());
                    setOtherEndTime(phaseSettingModel.timeOfUseBmsMode.getDisplayEndTime());
                    mViewBinding.etMinSoc.setText(phaseSettingModel.timeOfUseBmsMode.socMin);
                    mViewBinding.etMandatorySoc.setText(phaseSettingModel.timeOfUseBmsMode.mandatorySoc);
                    mViewBinding.etMaxSoc.setText(phaseSettingModel.timeOfUseBmsMode.socMax);
                    // Each range label is "[min-max]" built from the model's string bounds. For
                    // example, bounds "0" and "5000" give "[0-5000]". saveData parses these same
                    // bounds with Double.parseDouble.
                    mViewBinding.tvRange.setText(String.format("[%s-%s]", phaseSettingModel.timeOfUseBmsMode.mandatoryPowerMin,
                            phaseSettingModel.timeOfUseBmsMode.mandatoryPowerMax));
                    mViewBinding.tvRangeMinSoc.setText(String.format("[%s-%s]", phaseSettingModel.timeOfUseBmsMode.socMinRangeMin,
                            phaseSettingModel.timeOfUseBmsMode.socMinRangeMax));
                    mViewBinding.tvRangeMaxSoc.setText(String.format("[%s-%s]", phaseSettingModel.timeOfUseBmsMode.socMaxRangeMin,
                            phaseSettingModel.timeOfUseBmsMode.socMaxRangeMax));
                    mViewBinding.tvRangeMandatorySoc.setText(String.format("[%s-%s]", phaseSettingModel.timeOfUseBmsMode.mandatorySocRangeMin,
                            phaseSettingModel.timeOfUseBmsMode.mandatorySocRangeMax));
                }
            }
        });
    }

    /**
     * Left empty, because every listener is attached in initViews.
     */
    @Override
    public void setListeners() {

    }

    /**
     * Fills the labels above and below the start time with the previous and next minute. For
     * example, "08:30" gives top "08:29" and bottom "08:31". The input must contain ':', because
     * the minute part is read from index 1.
     */
    private void setOtherStartTime(String sTime) {
        // Empty or null text shows "00:00" in both neighbour labels.
        if (TextUtils.isEmpty(sTime)) {
            mViewBinding.tvStartTimeTop.setText("00:00");
            mViewBinding.tvStartTimeBottom.setText("00:00");
        } else {
            // Midnight is shown unchanged on both labels, with no minute arithmetic.
            if (sTime.equals("00:00")) {
                mViewBinding.tvStartTimeTop.setText(sTime);
                mViewBinding.tvStartTimeBottom.setText(sTime);
            } else {
                //start_time
                String[] startTimeHH_MM = sTime.split(":");
                int mm = Integer.parseInt(startTimeHH_MM[1]);
                String top_time = "";
                String buttom_time = "";
                // With zero minutes the top label repeats the time, and the bottom label is not
                // written in this branch.
                if (mm == 0) {
                    top_time = sTime;
                    mViewBinding.tvStartTimeTop.setText(top_time);
                } else {
                    top_time =
                            String.format("%s:%s", startTimeHH_MM[0],
                                    LocalUtils.sTo2Size(String.valueOf(mm - 1)));
                    mViewBinding.tvStartTimeTop.setText(top_time);
                    // At minute 59 the bottom label rolls to the next hour with "00". For example,
                    // "08:59" gives top "08:58" and bottom "09:00".
                    if (mm >= 59) {
                        //最大值
                        mViewBinding.tvStartTimeBottom.setText(String.format("%s:%s",
                                LocalUtils.sTo2Size(String.valueOf(Integer.parseInt(startTimeHH_MM[0]) + 1)),
                                "00"));
                    } else {
                        // Ordinary case: same hour, minute plus one. LocalUtils.sTo2Size formats
                        // the minute string.
                        buttom_time =
                                String.format("%s:%s", startTimeHH_MM[0], LocalUtils.sTo2Size(String.valueOf(mm + 1)));
                        mViewBinding.tvStartTimeBottom.setText(buttom_time);
                    }
                }
            }
        }
    }

    /**
     * Same minute-neighbour logic as setOtherStartTime, applied to the end-time labels. For
     * example, "17:00" sets the top label to "17:00" and leaves the bottom one unwritten.
     */
    private void setOtherEndTime(String sTime) {
        if (TextUtils.isEmpty(sTime)) {
            mViewBinding.tvEndTimeTop.setText("00:00");
            mViewBinding.tvEndTimeBottom.setText("00:00");
        } else {
            if (sTime.equals("00:00")) {
                mViewBinding.tvEndTimeTop.setText(sTime);
                mViewBinding.tvEndTimeBottom.setText(sTime);
            } else {
                //end_time
                String[] startTimeHH_MM = sTime.split(":");
                int mm = Integer.parseInt(startTimeHH_MM[1]);
                String top_time = "";
                String buttom_time = "";
                if (mm == 0) {
                    top_time = sTime;
                    mViewBinding.tvEndTimeTop.setText(top_time);
                } else {
                    top_time =
                            String.format("%s:%s", startTimeHH_MM[0],
                                    LocalUtils.sTo2Size(String.valueOf(mm - 1)));
                    mViewBinding.tvEndTimeTop.setText(top_time);
                    // At minute 59 the end time also rolls to the next hour with "00".
                    if (mm >= 59) {
                        //最大值
                        mViewBinding.tvEndTimeBottom.setText(String.format("%s:%s",
                                LocalUtils.sTo2Size(String.valueOf(Integer.parseInt(startTimeHH_MM[0]) + 1)),
                                "00"));
                    } else {
                        buttom_time =
                                String.format("%s:%s", startTimeHH_MM[0], LocalUtils.sTo2Size(String.valueOf(mm + 1)));
                        mViewBinding.tvEndTimeBottom.setText(buttom_time);
                    }
                }
            }
        }
    }

    /**
     * Draws the seven day chips from the workDay mask. Positions 0 to 6 map to Monday through
     * Sunday. A selected day gets the highlight colour and red rounded background, and an
     * unselected day gets the divider colour and gray background.
     */
    private void setDays(int weeks) {
        boolean sunday = Utils.isBitOne(weeks, 6);
        boolean saturday = Utils.isBitOne(weeks, 5);
        boolean friday = Utils.isBitOne(weeks, 4);
        boolean thursday = Utils.isBitOne(weeks, 3);
        boolean wednesday = Utils.isBitOne(weeks, 2);
        boolean tuesday = Utils.isBitOne(weeks, 1);
        boolean monday = Utils.isBitOne(weeks, 0);
        if (sunday) {
            //周日
            mViewBinding.tvSunday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvSunday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvSunday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvSunday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (saturday) {
            //周六
            mViewBinding.tvSaturday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvSaturday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvSaturday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvSaturday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (friday) {
            //周五
            mViewBinding.tvFriday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvFriday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvFriday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvFriday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (thursday) {
            //周四
            mViewBinding.tvThursday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvThursday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvThursday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvThursday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (wednesday) {
            //周三
            mViewBinding.tvWednesday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvWednesday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvWednesday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvWednesday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (tuesday) {
            //周二
            mViewBinding.tvTuesday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvTuesday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvTuesday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvTuesday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (monday) {
            //周一
            mViewBinding.tvMonday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvMonday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvMonday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvMonday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        // Logs the raw mask so the drawn chips can be compared with the stored value.
        AppLog.d("weeks=" + weeks);
    }

    /**
     * Stores the live model object, including edits not yet saved, under the same two keys that
     * initViews reads on recreation.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(TIME_OF_USE_BMS_MODE, viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode);
        outState.putBoolean(IS_CHARGE, viewModel.getBleTimeOfUseBmsModeModel().isCharge);
    }

    /**
     * Opens the shared picker. The chosen "HH:mm" text is split, each part is parsed to an int and
     * rebuilt with Utils.getNumString, and the result is passed to the view model's start or end
     * setter.
     */
    private void setTime(boolean isStartTime, TimePickerView pvTime, TextView tv_time) {
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, tv_time, dateString -> {
            // A null result, or text without ':', is ignored, and the stored time stays as it was.
            if (dateString != null) {
                String[] dateArrays = dateString.split(":");
                if (dateArrays.length >= 2) {
                    if (isStartTime) {
                        viewModel.setStartTime(Utils.getNumString(Integer.parseInt(dateArrays[0])) + ":" + Utils.getNumString(Integer.parseInt(dateArrays[1])));
                    } else {
                        viewModel.setEndTime(Utils.getNumString(Integer.parseInt(dateArrays[0])) + ":" + Utils.getNumString(Integer.parseInt(dateArrays[1])));
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: a time must be set, start must come before end, each value must
     * be in its range, and at least one weekday must be chosen. Only then is the entry returned.
     * Any parse failure along the way lands in the catch.
     */
    private void saveData() {
        try {
            String start_time = mViewBinding.tvStartTime.getText().toString().trim();
            String end_time = mViewBinding.tvEndTime.getText().toString().trim();
            // If both times are still "00:00", no time window was chosen, so the user is asked to
            // set one.
            if (start_time.equals("00:00") && end_time.equals("00:00")) {
                ToastUtils.showShort(R.string.local_please_set_work_days_time);
                return;
            }
            // The colon is removed so times compare as integers. For example, "08:30" becomes 830
            // and "17:00" becomes 1700, and 830 < 1700 passes. Equal times are rejected by the >=
            // check.
            start_time = start_time.replace(":", "");
            end_time = end_time.replace(":", "");
            AppLog.d("start:" + start_time + "，end:" + end_time);
            if (Integer.parseInt(start_time) >= Integer.parseInt(end_time)) {
                //start时间不能大于（不能等于）end时间
                ToastUtils.showShort(R.string.local_register_pricetime_error);
                return;
            }
            // The || chain stops at the first field Utils.isIllegalParam flags. The order is min
            // SOC, mandatory SOC, forced power, then max SOC. A null or non-numeric range bound
            // makes Double.parseDouble throw into the catch below.
            if (Utils.isIllegalParam(BleTimeOfUseBmsModeActivity.this,
                    viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMin,
                    mViewBinding.tvMinSoc,
                    Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMinRangeMin)
                    , Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMinRangeMax))
                    || Utils.isIllegalParam(BleTimeOfUseBmsModeActivity.this,
                    viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatorySoc,
                    mViewBinding.tvMandatorySoc,
                    Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatorySocRangeMin)
                    , Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatorySocRangeMax))
                    || Utils.isIllegalParam(BleTimeOfUseBmsModeActivity.this,
                    viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatoryPower,
                    mViewBinding.tvChargePower,
                    Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatoryPowerMin)
                    , Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.mandatoryPowerMax))
                    || Utils.isIllegalParam(BleTimeOfUseBmsModeActivity.this,
                    viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMax,
                    mViewBinding.tvMaxSoc,
                    Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMaxRangeMin)
                    , Double.parseDouble(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.socMaxRangeMax))
            ) {
                return;
            }
            // The mask is read from the model, not from the chip colours, so it reflects every
            // changeDate call.
            boolean sunday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 6);
            boolean saturday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 5);
            boolean friday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 4);
            boolean thursday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 3);
            boolean wednesday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 2);
            boolean tuesday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 1);
            boolean monday = Utils.isBitOne(viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode.workDay, 0);
            // A mask with none of the seven day positions set is rejected, and nothing is
            // returned.
            if (!sunday && !saturday && !friday && !thursday && !wednesday && !tuesday && !monday) {
                ToastUtils.showShort(R.string.local_must_choose_working_day);
                return;
            }
            Intent intent = new Intent();
            // The result holds the edited entry only. The isCharge flag is not sent back, so the
            // caller must remember which mode it opened.
            intent.putExtra(TIME_OF_USE_BMS_MODE, viewModel.getBleTimeOfUseBmsModeModel().timeOfUseBmsMode);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            AppLog.e(e.toString());
        }
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }
}
