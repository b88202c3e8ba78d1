/*
 * Lets the user create or edit a timed boost plan for one heater slot: start time, a duration
 * capped at eight hours, and the days it runs. initData copies the intent extras into the view
 * model. For entry type 2 with a plan bean, it prefills the times and day chips; otherwise the day
 * list is built from a null week value. The time pickers write into mStartTime/mDurationTime and
 * the text views. Saving reads the text views, strips the colons and sends the times with the day
 * string from getEffectiveWeek.
 */
package com.norverio.water_heater.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.CommonWeekBean;
import com.norverio.common.net.response.PlanBoostTimeBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityWaterHeaterAddPlantBinding;
import com.norverio.water_heater.adapter.HeaterWorkWeekAdapter;
import com.norverio.water_heater.util.WaterHeaterUtil;

import java.util.List;

/**
 * 储水式热水器设置计划时间
 */
public class WaterHeaterAddPlantActivity extends BaseActivity {

    private StorageActivityWaterHeaterAddPlantBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityWaterHeaterAddPlantBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    private WaterHeaterAddPlantViewModel mViewModel;
    private HeaterWorkWeekAdapter mWeekAdapter;
    /**
     * Also used as the initial value handed to the time picker, kept in "HH:mm" form.
     */
    private String mStartTime;
    private String mDurationTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(WaterHeaterAddPlantViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add_and_modify_plan);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mWeekAdapter = new HeaterWorkWeekAdapter();
        mViewBinding.rvContent.setAdapter(mWeekAdapter);
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        // Toggles the tapped day in place and refreshes the grid; getEffectiveWeek later reads
        // these flags.
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommonWeekBean item = mWeekAdapter.getData().get(position);
                item.setSelected(!item.isSelected());
                mWeekAdapter.notifyDataSetChanged();
            }
        });



        // The start picker passes isHours false and the duration picker passes true; both request
        // minutes.
        ClickUtils.applySingleDebouncing(mViewBinding.clStartTime, v ->
                showTimePickDialog(mStartTime, false,true, new ICallback<String>() {
                    @Override
                    public void action(String startTime) {
                        mStartTime = startTime;
                        mViewBinding.tvStartTime.setText(mStartTime);
                    }
                }));

        ClickUtils.applySingleDebouncing(mViewBinding.clDurationTime, v ->
                showTimePickDialog(mDurationTime, true,true, new ICallback<String>() {
                    @Override
                    public void action(String time) {
                        mDurationTime = time;
                        mViewBinding.tvDurationTime.setText(mDurationTime);
                    }
                }));

        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // Values come from the text views, not the fields. So in add mode the user must pick
            // both times before saving, even though the fields default to "00:00".
            String slotStartTime = mViewBinding.tvStartTime.getText().toString();
            if (TextUtils.isEmpty(slotStartTime)) {
                ToastUtils.showShort(getString(R.string.common_please_select_start_time));
                return;
            }
            String slotDurationTime = mViewBinding.tvDurationTime.getText().toString();
            if (TextUtils.isEmpty(slotDurationTime)) {
                ToastUtils.showShort(getString(R.string.common_please_select_duration_time));
                return;
            }

            // Hours above 8, or exactly 8 with any minutes, are rejected. So "08:00" passes, while
            // "08:01" and "09:00" fail.
            String[] split = slotDurationTime.split(":");
            int hour = Integer.valueOf(split[0]);
            if(hour > 8 || (hour == 8 && Integer.valueOf(split[1]) > 0)){
                ToastUtils.showShort(getString(R.string.common_the_maximum_duration_is_8_hours));
                return;
            }

            // Colons are removed, so "06:30" is sent as "0630", a form that initData and the plan
            // list split back into first two and last two characters.
            mViewModel.saveEddiBoostTime(
                    mViewModel.slot,
                    slotStartTime.replace(":", ""),
                    slotDurationTime.replace(":", ""),
                    getEffectiveWeek()
            );
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // When the extras are absent, the entry type defaults to 1 (add) and the heater number to
        // 1; the slot and device serial may be null.
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.slot = getIntent().getStringExtra("heater_slot");
        mViewModel.heaterNum = getIntent().getIntExtra("heater_num", 1);
        // mWeekAdapter must already exist, so initView has to run before this method.
        mPlanBoostTimeBean = (PlanBoostTimeBean) getIntent().getSerializableExtra("plan_boost_time_bean");

        if (mViewModel.enterType == 2 &&  mPlanBoostTimeBean != null) {
            String startTime = mPlanBoostTimeBean.getStartTime();
            // Stored times are split into their first two and last two characters, so "0630"
            // becomes "06:30".
            if (!TextUtils.isEmpty(startTime)) {
                String hour = startTime.substring(0, 2);
                String min = startTime.substring(startTime.length() - 2);
                mStartTime = hour + ":" + min;
                mViewBinding.tvStartTime.setText(mStartTime);
            }
            String duration = mPlanBoostTimeBean.getDuration();
            if (!TextUtils.isEmpty(duration)) {
                String hour = duration.substring(0, 2);
                String min = duration.substring(duration.length() - 2);
                mDurationTime = hour + ":" + min;
                mViewBinding.tvDurationTime.setText(mDurationTime);
            }
            List<CommonWeekBean> weekList = WaterHeaterUtil.getWeekList(getContext(), mPlanBoostTimeBean.getEffectiveWeek());
            mWeekAdapter.setList(weekList);
        } else {
            // Only the picker start values are set here; the text views stay empty until a time is
            // chosen.
            mStartTime = "00:00";
            mDurationTime = "00:00";
            List<CommonWeekBean> weekList = WaterHeaterUtil.getWeekList(getContext(), null);
            mWeekAdapter.setList(weekList);
        }
    }

    private PlanBoostTimeBean mPlanBoostTimeBean;

    /**
     * Wraps the shared picker dialog and normalizes its result to zero-padded "HH:mm", so "6:5"
     * becomes "06:05". An empty result is passed on as an empty string.
     */
    private void showTimePickDialog(String time, boolean isHours, boolean hasMinutes, ICallback<String> iCallback) {
        TimePickerView timePickerView = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS, false, isHours, hasMinutes);
        timePickerView.setTitle(getContext().getString(R.string.local_choose_time));
        ViewUtils.alertWaterHeaterTimerPicker(getContext(), timePickerView, "HH:mm",
                time, isHours, hasMinutes,null, mResultTime -> {
                    String result = "";
                    if (!TextUtils.isEmpty(mResultTime)) {
                        String[] split = mResultTime.split(":");
                        if (split[0].length() < 2) {
                            split[0] = "0" + split[0];
                        }
                        if (split[1].length() < 2) {
                            split[1] = "0" + split[1];
                        }
                        result = split[0] + ":" + split[1];
                    }

                    if (iCallback != null) {
                        iCallback.action(result);
                    }
                });
    }

    /**
     * Returns one character per day entry in adapter order: "1" for selected, "0" otherwise. For
     * seven entries with only the first and third selected it returns "1010000"; an empty list
     * yields "".
     */
    public String getEffectiveWeek() {
        List<CommonWeekBean> data = mWeekAdapter.getData();
        StringBuilder weekStr = new StringBuilder();
        for (CommonWeekBean weekBean : data) {
            weekStr.append(weekBean.isSelected() ? "1" : "0");
        }
        return weekStr.toString();
    }
}
