/*
 * Edits one battery heating time slot (start time, end time, active weekdays and heating mode) and
 * returns it to the caller as an activity result. The screen holds no state of its own: every
 * picker, dialog and weekday tap writes into the shared view model, and the view model republishes
 * the whole setting so one observer redraws every field. The caller supplies the starting setting,
 * or null for a new slot, through launch(). The edited object comes back under the same "setting"
 * extra, but only after saveData() accepts it.
 */
package com.norverio.connection.ble.fragment.store.battery.heat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.WorkStrategyWeekAdapter;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.ActivityAddBatteryHeatingSettingBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AddBatteryHeatingSettingActivity extends BaseViewBindingActivity<ActivityAddBatteryHeatingSettingBinding> {

    private AddBatteryHeatingSettingViewModel mViewModel;
    private WorkStrategyWeekAdapter mWeekAdapter;

    /**
     * The setting travels as a Serializable extra, so the editor works on its own deserialized
     * copy. The callback receives the result intent when the screen closes.
     */
    public static void launch(Activity activity, BatteryHeatModel.BatteryHeatTimeSetting setting, ActResultCallback callback) {
        Intent intent = new Intent(activity, AddBatteryHeatingSettingActivity.class);
        intent.putExtra("setting", setting);
        ActResultRequest actResultRequest = new ActResultRequest(activity);
        actResultRequest.startForResult(intent, callback);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be created before any listener or observer below can fire, since they all read or
        // write through it.
        mViewModel = new ViewModelProvider(this).get(AddBatteryHeatingSettingViewModel.class);
        //week
        mWeekAdapter = new WorkStrategyWeekAdapter();
        mViewBinding.rvWeek.setAdapter(mWeekAdapter);
        mViewBinding.rvWeek.setLayoutManager(new GridLayoutManager(this, 4));
        mViewBinding.rvWeek.setHasFixedSize(true);
        mViewBinding.rvWeek.setNestedScrollingEnabled(false);
        // A tap only toggles the weekday in the model. The observer then rebuilds the adapter
        // list, so the highlight follows the stored weekday value.
        mWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewModel.selectWeek(position);
        });
        // Shows the weekdays with nothing selected until the observer applies the stored weekdays.
        mWeekAdapter.setList(ConstantsData.getWeekList(this));

        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, view -> {
            // The picker is seeded with the current start time, for example "08:05". Its result is
            // read back as "hour:minute", so it is split on ':' and both parts are parsed as
            // integers.
            ViewUtils.alertTimerPicker(this, new TimePickerView(this, TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(this)), "HH:mm", Utils.getNumString(mViewModel.getSetting().startHour) + ":" + Utils.getNumString(mViewModel.getSetting().startMin), null, date -> {
                String[] strings = date.split(":");
                mViewModel.setStartTime(Integer.parseInt(strings[0]),Integer.parseInt(strings[1]));
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clEndTime, view -> {
            // Same flow as the start picker, but for the end time.
            ViewUtils.alertTimerPicker(this, new TimePickerView(this, TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(this)), "HH:mm", Utils.getNumString(mViewModel.getSetting().endHour) + ":" + Utils.getNumString(mViewModel.getSetting().endMin), null, date -> {
                String[] strings = date.split(":");
                mViewModel.setEndTime(Integer.parseInt(strings[0]),Integer.parseInt(strings[1]));
            });
        });

        ClickUtils.applySingleDebouncing(mViewBinding.clMode, view -> {
            // The selected option's value is the mode number as text ("1" or "2" in the mode
            // list), so it is parsed straight into the mode field.
            ViewUtils.showBottomSelectDialog(ActivityUtils.getTopActivity(), BatteryHeatModel.BatteryHeatTimeSetting.getBatteryHeatModeList(ActivityUtils.getTopActivity()), valueBean -> {
                mViewModel.setMode(Integer.parseInt(valueBean.getValue()));
            });
        });

        //title
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_add_setting);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            saveData();
        });
        // Runs on every refreshData(). It always starts from a fresh weekday list, so a weekday
        // whose bit was cleared also loses its highlight.
        mViewModel.batteryHeatTimeSettingLiveData.observe(this, batteryHeatTimeSetting -> {
            if (batteryHeatTimeSetting != null){
                List<WorkWeekBean> weekBeanList = ConstantsData.getWeekList(this);


                // Index i of the weekday list is paired with bit i of week, the same order
                // getWorkDayString() uses.
                for (int i = 0; i < 7; i++) {
                    if (Utils.isBitOne(batteryHeatTimeSetting.week, i)) {
                        weekBeanList.get(i).setSelected(true);
                    }
                }
                mWeekAdapter.setList(weekBeanList);


                mViewBinding.tvStartTime.setText(batteryHeatTimeSetting.getStartTime());
                mViewBinding.tvEndTime.setText(batteryHeatTimeSetting.getEndTime());
                mViewBinding.tvMode.setText(batteryHeatTimeSetting.getCurMode());
            }
        });
        // Called last so the first emission reaches an observer that is already registered. A null
        // extra, as for a new slot, keeps the view model's default setting.
        mViewModel.initData((BatteryHeatModel.BatteryHeatTimeSetting) getIntent().getSerializableExtra("setting"));

    }

    /**
     * Runs three checks in order: start before end, at least one weekday, and a mode label
     * present. On the first failure it shows a toast and returns, leaving the screen open and no
     * result set.
     */
    private void saveData() {
        // Both times are measured in minutes from the current time using the same format, so
        // comparing the two spans compares the times of day. For example, 22:00 to 06:00 is
        // rejected, and so is a start equal to the end.
        long startTimeSpan = TimeUtils.getTimeSpanByNow(mViewModel.getSetting().startHour + ":" + Utils.getNumString(mViewModel.getSetting().startMin), new SimpleDateFormat("HH:mm", Locale.US), TimeConstants.MIN);
        long endTimeSpan = TimeUtils.getTimeSpanByNow(mViewModel.getSetting().endHour + ":" + Utils.getNumString(mViewModel.getSetting().endMin), new SimpleDateFormat("HH:mm", Locale.US), TimeConstants.MIN);

        if (startTimeSpan >= endTimeSpan) {
            ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
            return;
        }

        boolean isChoseWeek = false;
        // Reads the selection from the adapter's items, which the observer keeps in step with the
        // week bits.
        for (int i = 0; i < mWeekAdapter.getData().size(); i++) {
            if (mWeekAdapter.getData().get(i).isSelected()) {
                isChoseWeek = true;
                break;
            }
        }
        if (!isChoseWeek) {
            ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.tvWeekTip.getText().toString());
            return;
        }

        // The mode is checked through its displayed label rather than the mode field, so a mode
        // with no matching label counts as unset.
        if (TextUtils.isEmpty(mViewBinding.tvMode.getText().toString())) {
            ToastUtils.showShort(getString(R.string.local_expert_param_tips) + " " + mViewBinding.tvModeTip.getText().toString());
            return;
        }

        Intent intent = new Intent();
        // Returns the view model's own setting object, including every change made on this screen.
        intent.putExtra("setting", mViewModel.getSetting());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
