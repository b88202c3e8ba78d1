/*
 * Edits one BleWorkDays schedule: its start and end time, its weekdays and, when enabled, its
 * power. The schedule comes from the launch intent or from saved state. It is shown, changed in
 * place by the pickers and day buttons, and checked by saveData. Only if every check passes is it
 * posted on EventBus and the screen closed. Day selection lives both in the weeks char array and
 * in seven boolean fields. setDays always rereads the array into the booleans, so the array is the
 * source that is drawn.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleWorkDays;
import com.norverio.connection.ble.fragment.store.BleStoreWorkDaysFragment;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityBleTimeOfUseModeBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 使用分时电价模式
 */
public class BleTimeOfUseModeActivity extends BaseActivity<ActivityBleTimeOfUseModeBinding> {

    /**
     * The schedule being edited. Every edit writes into it, it is posted on save, and it is
     * written out in onSaveInstanceState.
     */
    private BleWorkDays workDays;
    /**
     * These mirror the weeks array: index 1 is Sunday, then Saturday, Friday, Thursday, Wednesday
     * and Tuesday, with index 7 for Monday. Index 0 is never read here.
     */
    private boolean monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    /**
     * These are type tags that tell setTime which field to update.
     */
    private static final int startTimeType = 1;
    private static final int endTimeType = 2;
    /**
     * Created lazily on the first tap of either time row, then shared by the start and end
     * pickers.
     */
    private TimePickerView pvTime;
    private String format = "HH:mm";
    /**
     * These defaults match those used when an extra or a saved key is absent: the power row shows,
     * and the minimum is 0 percent.
     */
    private boolean withPowerSetting = true;
    private int powerMinPercent = 0;
    private static final String WITH_POWER_SETTING = "WITH_POWER_SETTING";
    private static final String POWER_MIN_PERCENT = "POWER_MIN_PERCENT";

    /**
     * Convenience launcher that shows the power setting with a 0 percent minimum.
     */
    public static void launch(Context context, BleWorkDays workDays) {
        launch(context, workDays, true, 0);
    }

    public static void launch(Context context, BleWorkDays workDays, boolean withPowerSetting, int powerMinPercent) {
        Intent intent = new Intent(context, BleTimeOfUseModeActivity.class);
        // The "BleWorkDays" key is used for the intent, the saved bundle and both reads in
        // initViews, so all four must stay identical.
        intent.putExtra("BleWorkDays", workDays);
        intent.putExtra(WITH_POWER_SETTING, withPowerSetting);
        intent.putExtra(POWER_MIN_PERCENT, powerMinPercent);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here so that onExitBleEvent can close the screen. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        // On first creation the values come from the intent. After recreation they come from the
        // bundle, which holds the in-progress edits written by onSaveInstanceState.
        if (savedInstanceState == null) {
            workDays = (BleWorkDays) getIntent().getSerializableExtra("BleWorkDays");
            withPowerSetting = getIntent().getBooleanExtra(WITH_POWER_SETTING, true);
            powerMinPercent = getIntent().getIntExtra(POWER_MIN_PERCENT, 0);
        } else {
            workDays = (BleWorkDays) savedInstanceState.getSerializable("BleWorkDays");
            withPowerSetting = savedInstanceState.getBoolean(WITH_POWER_SETTING, true);
            powerMinPercent = savedInstanceState.getInt(POWER_MIN_PERCENT, 0);
        }
        initData();
    }

    /**
     * The whole setup runs inside one try. If workDays is null, or the stored power or the device
     * subType is not a number, the exception is only logged and every later step is skipped.
     * Times, range and day buttons then stay unfilled.
     */
    private void initData() {
        try {
            mViewBinding.layoutPowerSetting.setVisibility(withPowerSetting ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTitle.tvTitle.setText(workDays.getType() == 1 ? R.string.local_energy_charge_setting : R.string.local_energy_discharge_setting);
            mViewBinding.tvChargePower.setText(workDays.getType() == 1 ? R.string.local_mode_set_buy : R.string.local_mode_set_sell);
            // Power is stored as a percent of rated power, and the device subType string is parsed
            // as that rated power. For example, power "50" with subType "3000" gives 0.5 × 3000 =
            // 1500, which is shown through Utils.set0Rounded.
            double powerRange = Double.parseDouble(workDays.getPower()) / 100;
            double deviceRatedPower = Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
            Double power = powerRange * deviceRatedPower;
            mViewBinding.etChargePowerValue.setText(Utils.set0Rounded(power));

            String startTime = workDays.getStartTime();
            String endTime = workDays.getEndTime();

            mViewBinding.tvStartTime.setText(startTime);
            mViewBinding.tvEndTime.setText(endTime);

            // The range text is built from the same getPowerMin and getPowerMax values that
            // saveData checks against.
            mViewBinding.tvRange.setText(String.format("[%s - %s]", getPowerMin(), getPowerMax()));
            setDays(workDays.getWeeks());
            setOtherStartTime(startTime);
            setOtherEndTime(endTime);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public String getPowerMax() {
        return BleStoreWorkDaysFragment.getTimeOfUsePowerMax();
    }

    /**
     * The result is a double even though powerMinPercent is an int, so there is no integer
     * truncation. For example, 3000 × 10 / 100 = 300.0, which is then formatted through
     * Utils.convertByPattern.
     */
    public String getPowerMin() {
        double deviceRatedPower = Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
        Double power = deviceRatedPower * powerMinPercent / 100;
        return Utils.convertByPattern(String.valueOf(power));
    }

    /**
     * Fills the labels just above and below the chosen start time, one minute earlier and one
     * minute later. "00:00" puts itself in both. For any other time with minute 0, only the top
     * label is set, to the time itself, and the bottom one keeps its earlier text. For example,
     * "08:30" builds the top from hour "08" and minute 29, and the bottom from minute 31. For
     * "08:59" the bottom instead uses hour 9 and "00".
     */
    private void setOtherStartTime(String startTime) {
        if (startTime.equals("00:00")) {
            mViewBinding.tvStartTimeTop.setText(startTime);
            mViewBinding.tvStartTimeBottom.setText(startTime);
        } else {
            String[] split = startTime.split(":");
            int minute = Integer.parseInt(split[1]);
            if (minute == 0) {
                mViewBinding.tvStartTimeTop.setText(startTime);
            } else {
                int s = minute - 1;
                mViewBinding.tvStartTimeTop.setText(String.format("%s:%s", split[0], LocalUtils.sTo2Size(String.valueOf(s))));
                if (minute >= 59) {
                    int h1 = Integer.parseInt(split[0]) + 1;
                    mViewBinding.tvStartTimeBottom.setText(String.format("%s:%s", LocalUtils.sTo2Size(String.valueOf(h1)), "00"));
                } else {
                    mViewBinding.tvStartTimeBottom.setText(String.format("%s:%s", split[0], LocalUtils.sTo2Size(String.valueOf(minute + 1))));
                }
            }
        }
    }

    /**
     * Same neighbour-label rules as setOtherStartTime, applied to the end-time labels.
     */
    private void setOtherEndTime(String endTime) {
        if (endTime.equals("00:00")) {
            mViewBinding.tvEndTimeTop.setText(endTime);
            mViewBinding.tvEndTimeBottom.setText(endTime);
        } else {
            String[] split = endTime.split(":");
            int minute = Integer.parseInt(split[1]);
            if (minute == 0) {
                mViewBinding.tvEndTimeTop.setText(endTime);
            } else {
                int s = minute - 1;
                mViewBinding.tvEndTimeTop.setText(String.format("%s:%s", split[0], LocalUtils.sTo2Size(String.valueOf(s))));
                if (minute >= 59) {
                    int h1 = Integer.parseInt(split[0]) + 1;
                    mViewBinding.tvEndTimeBottom.setText(String.format("%s:%s", LocalUtils.sTo2Size(String.valueOf(h1)), "00"));
                } else {
                    mViewBinding.tvEndTimeBottom.setText(String.format("%s:%s", split[0], LocalUtils.sTo2Size(String.valueOf(minute + 1))));
                }
            }
        }
    }

    /**
     * Each control uses single debouncing, so a rapid repeat tap does not run its handler twice.
     */
    @Override
    public void setListeners() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llStartTime, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.llEndTime, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvMonday, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvTuesday, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvWednesday, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvThursday, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvFriday, this::onBind8Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSaturday, this::onBind9Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvSunday, this::onBind10Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind11Click);
    }

    /**
     * Needs an array with at least eight entries. For example, "00011111" turns Sunday and
     * Saturday off and Friday through Monday on. Selected days get the highlighted text color and
     * background, and unselected ones the gray pair.
     */
    private void setDays(char[] weeks) {
        sunday = String.valueOf(weeks[1]).equals("1");
        saturday = String.valueOf(weeks[2]).equals("1");
        friday = String.valueOf(weeks[3]).equals("1");
        thursday = String.valueOf(weeks[4]).equals("1");
        wednesday = String.valueOf(weeks[5]).equals("1");
        tuesday = String.valueOf(weeks[6]).equals("1");
        monday = String.valueOf(weeks[7]).equals("1");
        if (sunday) {
            mViewBinding.tvSunday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvSunday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvSunday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvSunday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (saturday) {
            mViewBinding.tvSaturday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvSaturday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvSaturday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvSaturday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (friday) {
            mViewBinding.tvFriday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvFriday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvFriday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvFriday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (thursday) {
            mViewBinding.tvThursday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvThursday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvThursday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvThursday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (wednesday) {
            mViewBinding.tvWednesday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvWednesday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvWednesday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvWednesday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (tuesday) {
            mViewBinding.tvTuesday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvTuesday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvTuesday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvTuesday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        if (monday) {
            mViewBinding.tvMonday.setTextColor(mContext.getResources().getColor(R.color.local_select_text_color));
            mViewBinding.tvMonday.setBackgroundResource(R.drawable.shape_bg_react_red_ffffdcdc_12dp);
        } else {
            mViewBinding.tvMonday.setTextColor(mContext.getResources().getColor(R.color.dividerColor));
            mViewBinding.tvMonday.setBackgroundResource(R.drawable.shape_bg_bnt_gray_12dp);
        }
        // The char[] overload of String.valueOf logs the characters themselves, such as
        // "00011111".
        AppLog.d("weeks=" + String.valueOf(weeks));
    }

    /**
     * Stores the current edited schedule and the flags under the same keys initViews reads back
     * after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("BleWorkDays", workDays);
        savedInstanceState.putBoolean(WITH_POWER_SETTING, withPowerSetting);
        savedInstanceState.putInt(POWER_MIN_PERCENT, powerMinPercent);
    }

    /**
     * Closes without posting, so the caller receives none of the edits.
     */
    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
        if (pvTime == null) {
            pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        }
        setTime(startTimeType, pvTime, mViewBinding.tvStartTime);
    }

    public void onBind3Click(View view) {
        if (pvTime == null) {
            pvTime = new TimePickerView(mContext, TimePickerView.Type.HOURS_MINS);
        }
        setTime(endTimeType, pvTime, mViewBinding.tvEndTime);
    }


    /**
     * Each day handler flips its boolean, writes '1' or '0' into its slot of the weeks array
     * (Monday is index 7), and then redraws every day through setDays.
     */
    public void onBind4Click(View view) {
        monday = !monday;
        workDays.getWeeks()[7] = (monday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind5Click(View view) {
        tuesday = !tuesday;
        workDays.getWeeks()[6] = (tuesday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind6Click(View view) {
        wednesday = !wednesday;
        workDays.getWeeks()[5] = (wednesday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind7Click(View view) {
        thursday = !thursday;
        workDays.getWeeks()[4] = (thursday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind8Click(View view) {
        friday = !friday;
        workDays.getWeeks()[3] = (friday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind9Click(View view) {
        saturday = !saturday;
        workDays.getWeeks()[2] = (saturday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    public void onBind10Click(View view) {
        sunday = !sunday;
        workDays.getWeeks()[1] = (sunday ? "1" : "0").charAt(0);
        setDays(workDays.getWeeks());
    }

    /**
     * The title bar's end button triggers validation and saving.
     */
    public void onBind11Click(View view) {
        saveData();
    }

    /**
     * A null or empty pick is ignored. Otherwise ViewUtils.setTime writes the pick into the row,
     * and the stored value is read back from the view's text. workDays and the neighbour labels
     * therefore follow what the view displays.
     */
    private void setTime(int type, TimePickerView pvTime, TextView view) {
        ViewUtils.alertTimerPicker(mContext, pvTime, format, null, view, s -> {
            if (s != null && s.length() >= 1) {
                ViewUtils.setTime(view, s);
                if (type == startTimeType) {
                    String trim = view.getText().toString();
                    workDays.setStartTime(trim);
                    setOtherStartTime(trim);
                    AppLog.d("开始时间：" + trim);
                } else if (type == endTimeType) {
                    String trim = view.getText().toString();
                    workDays.setEndTime(trim);
                    setOtherEndTime(trim);
                    AppLog.d("结束时间：" + trim);
                }
            }
        });
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and returns. Any parse
     * exception, such as a non-numeric power entry, is caught and reported by one generic toast.
     */
    private void saveData() {
        try {
            String start = mViewBinding.tvStartTime.getText().toString().trim();
            String end = mViewBinding.tvEndTime.getText().toString().trim();
            // A start and end of "00:00" together count as no time set.
            if (start.equals("00:00") && end.equals("00:00")) {
                ToastUtils.showShort(R.string.local_please_set_work_days_time);
                return;
            }
            // Removing the colon lets times compare as integers. For example, "08:30" becomes 830
            // and "17:00" becomes 1700, which is accepted. "22:00" to "06:00" gives 2200 ≥ 600 and
            // is rejected, so equal times and ranges past midnight are refused.
            String an = start.replace(":", "");
            String ab = end.replace(":", "");
            AppLog.d("start:" + an + "，end:" + ab);
            if (Integer.parseInt(an) >= Integer.parseInt(ab)) {
                ToastUtils.showShort(R.string.local_register_pricetime_error);
                return;
            }
            if (withPowerSetting) {
                String chargePower = mViewBinding.etChargePowerValue.getText().toString().trim();
                if (TextUtils.isEmpty(chargePower)) {
                    ToastUtils.showShort(mViewBinding.tvChargePower.getText().toString() + " " + getString(R.string.local_setting_param_isNull));
                    return;
                }
                // The typed value is in the same unit as the displayed power and is checked
                // inclusively against both bounds.
                if (Double.parseDouble(chargePower) > Double.parseDouble(getPowerMax()) || Double.parseDouble(chargePower) < Double.parseDouble(getPowerMin())) {
                    ToastUtils.showShort(mViewBinding.tvChargePower.getText().toString() + " " + getString(R.string.local_out_of_range));
                    return;
                }
                double powerRange = Double.parseDouble(chargePower);
                double deviceRatedPower = Double.parseDouble(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
                // Converts back to a percent of rated power and truncates toward zero. For
                // example, 1500 / 3000 × 100 = 50. 1000 / 3000 × 100 = 33.33…, which is stored as
                // "33", so reopening shows 990 instead of 1000.
                int ratio = (int) ((powerRange / deviceRatedPower) * 100);
                AppLog.d("设置功率百分比=" + ratio);
                // Power is written into workDays before the weekday check, so a save that then
                // fails on the day check leaves the new percent in the object.
                workDays.setPower(String.valueOf(ratio));
            }
            // At least one weekday must be selected. This reads the boolean mirrors, which setDays
            // keeps equal to the array.
            if (!sunday && !saturday && !friday && !thursday && !wednesday && !tuesday && !monday) {
                ToastUtils.showShort(R.string.local_must_choose_working_day);
                return;
            }
            // Subscribers receive this edited workDays object.
            EventBus.getDefault().post(workDays);
            finish();
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_my_home_total_power_error);
            AppLog.e(e.toString());
        }
    }

    /**
     * Closes the screen only for mode 2, and any other mode is ignored. It runs on the main thread
     * because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
