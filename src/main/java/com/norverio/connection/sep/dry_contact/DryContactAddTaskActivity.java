/*
 * Edit form for a single dry contact task inside a DryContactSettingBean that is passed in and
 * handed back through the same "dryContactSettingBean" extra. initViews reads the bean and an
 * optional position and seeds the time, mode and date fields. refreshList rebuilds the form rows
 * from those fields. save checks them, packs them into a DryContactScheduleBean, then adds it to
 * the schedule list or replaces the entry at the position. getRepeatDay is public and static, so
 * the settings view model reuses it to set the weekday bit of once-only tasks.
 */
package com.norverio.connection.sep.dry_contact;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalFragmentEmsItemListBinding;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultCallback;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adds a dry contact task to the setting, or edits the one at a position: start and end time,
 * once or repeated on chosen weekdays, and whether the contact is switched on or off. The
 * changed setting goes back as the "dryContactSettingBean" extra.
 * Task date bits: bit 0 once only, bits 1 to 7 Monday to Sunday.
 */
public class DryContactAddTaskActivity extends BaseViewBindingActivity<LocalFragmentEmsItemListBinding> {
    /**
     * Key for both the incoming setting and the result, so the caller gets back the whole schedule
     * list, not only the new task.
     */
    private static final String EXTRA_SETTING = "dryContactSettingBean";
    private static final String EXTRA_IS_ADD = "is_add";
    private static final String EXTRA_POSITION = "position";
    private static final String MODE_ON = "1";
    private static final String MODE_OFF = "0";

    private DryContactSettingBean settingBean;
    private boolean isAdd;
    private int position;
    private final TimeSelectValue startTime = TimeSelectValue.Builder.aTimeSelectValue().build();
    private final TimeSelectValue endTime = TimeSelectValue.Builder.aTimeSelectValue().build();
    private int date;
    private String mode = MODE_ON;
    private InfoAdapter infoAdapter;

    /**
     * Add form: position -1 makes initViews treat the call as an add whatever else is passed.
     */
    public static void launchForResult(Activity activity, DryContactSettingBean bean, boolean isAdd, ActResultCallback callback) {
        launchForResult(activity, bean, isAdd, -1, callback);
    }

    public static void launchForResult(Activity activity, DryContactSettingBean bean, boolean isAdd, int position, ActResultCallback callback) {
        Intent intent = new Intent(activity, DryContactAddTaskActivity.class);
        intent.putExtra(EXTRA_SETTING, bean);
        intent.putExtra(EXTRA_IS_ADD, isAdd);
        intent.putExtra(EXTRA_POSITION, position);
        new ActResultRequest(activity).startForResult(intent, callback);
    }

    /**
     * The weekday bit of the next time the clock reaches endTime ("HH:mm"): today's if it is
     * still ahead, else tomorrow's.
     */
    public static int getRepeatDay(String endTime) {
        // An end time equal to the current minute counts as passed. For example, checked at Friday
        // 18:00 with end "17:30", 1050 <= 1080, so the calendar moves to Saturday and the result
        // is 6. With end "19:00" it stays Friday and gives 5.
        Calendar calendar = Calendar.getInstance();
        TimeSelectValue end = TimeSelectValue.Builder.aTimeSelectValue().build();
        end.setValue(endTime);
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        if (end.getHour() * 60 + end.getMin() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Calendar numbers Sunday 1 to Saturday 7. Subtracting 1 gives Monday 1 to Saturday 6 and
        // Sunday 0, which is mapped to 7 to fit bits 1 to 7.
        int whichDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return whichDay == 0 ? 7 : whichDay;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A missing bean or schedule list is replaced by an empty one, so save can always add to
        // the list.
        settingBean = (DryContactSettingBean) getIntent().getSerializableExtra(EXTRA_SETTING);
        if (settingBean == null) {
            settingBean = new DryContactSettingBean();
        }
        if (settingBean.getScheduleList() == null) {
            settingBean.setScheduleList(new ArrayList<>());
        }
        isAdd = getIntent().getBooleanExtra(EXTRA_IS_ADD, true);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // Editing needs a position inside the list. Any other case becomes an add, so save never
        // calls set with -1 or a stale index.
        if (!isAdd && position >= 0 && position < settingBean.getScheduleList().size()) {
            DryContactScheduleBean task = settingBean.getScheduleList().get(position);
            startTime.setValue(task.getStartTime());
            endTime.setValue(task.getEndTime());
            date = task.getDate();
            mode = task.getMode();
        } else {
            isAdd = true;
        }
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_execute_time);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        mViewBinding.bntNext.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> save());
        refreshList();
    }

    /**
     * Rebuilds every row from the fields. The time pickers and the once switch call it again
     * because they change what is shown: the once switch hides or shows the weekday rows. The mode
     * and weekday switches only update their field.
     */
    private void refreshList() {
        List<InfoItem> items = new ArrayList<>();
        items.add(InfoItem.timeSelectItem(getString(R.string.local_diesel_start_time), startTime.getHour(), startTime.getMin(), s -> {
            startTime.setValue(s);
            refreshList();
        }));
        items.add(InfoItem.timeSelectItem(getString(R.string.local_diesel_maintenance_end_time), endTime.getHour(), endTime.getMin(), s -> {
            endTime.setValue(s);
            refreshList();
        }));
        items.add(InfoItem.switchItem(getString(R.string.local_switch_on), MODE_ON.equals(mode), true, on -> mode = on ? MODE_ON : MODE_OFF));
        // Weekday rows appear only for repeated tasks. Their bits stay in date while once is on,
        // and save then discards them.
        boolean once = Utils.isBitOne(date, 0);
        items.add(InfoItem.switchItem(getString(R.string.local_execute_once), once, true, on -> {
            date = on ? Utils.setBitOne(date, 0) : Utils.setBitZero(date, 0);
            refreshList();
        }));
        if (!once) {
            List<WorkWeekBean> days = ConstantsData.getWeekList(this);
            for (int i = 0; i < days.size(); i++) {
                // Weekday i of the list drives bit i + 1, so the list must start on Monday to
                // match the bit layout.
                final int bit = i + 1;
                items.add(InfoItem.switchItem(days.get(i).getWeekName(), Utils.isBitOne(date, bit), true,
                        on -> date = on ? Utils.setBitOne(date, bit) : Utils.setBitZero(date, bit)));
            }
        }
        infoAdapter.setList(items);
    }

    /**
     * Needs a start before the end and, for a repeated task, at least one weekday. A once-only
     * task runs on the next day its end time comes.
     */
    private void save() {
        // Times are compared as minutes since midnight, so equal times are rejected. A task
        // crossing midnight, such as 22:00 to 02:00, is also rejected because 1320 >= 120.
        if (startTime.getHour() * 60 + startTime.getMin() >= endTime.getHour() * 60 + endTime.getMin()) {
            ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
            return;
        }
        int taskDate = date;
        // A once-only task keeps bit 0 and gets only the bit of the next day its end time comes.
        // For example, saved on Friday before its end time, it carries bits 0 and 5.
        if (Utils.isBitOne(taskDate, 0)) {
            taskDate = Utils.setBitOne(Utils.setBitOne(0, 0), getRepeatDay(endTime.getValue()));
        } else if ((taskDate & 0xFE) == 0) {
            ToastUtils.showShort(R.string.local_export_limit_please_select_repeat);
            return;
        }
        DryContactScheduleBean task = new DryContactScheduleBean(DryContactScheduleBean.TYPE_TASK, true, taskDate, mode,
                startTime.getValue(), endTime.getValue());
        // New tasks go to the end of the list. The limit of twelve is not checked here.
        if (isAdd) {
            settingBean.getScheduleList().add(task);
        } else {
            settingBean.getScheduleList().set(position, task);
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_SETTING, settingBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
