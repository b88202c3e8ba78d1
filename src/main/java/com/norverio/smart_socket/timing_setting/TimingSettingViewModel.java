/*
 * Holds one model with two lists of timed plans for a smart socket, on plans and off plans, and
 * loads and saves them over Bluetooth or the network. Each load rebuilds both lists from the
 * reply, sorting entries by their open flag, and republishes the same model object through
 * LiveData. The activity's row edits change TimingBean objects in place, and addPlan, deletePlan
 * and changeList change the lists or the flag that says which list is shown. saveData turns both
 * lists into one send list after checking for repeated times, and isConnectByBluetooth picks the
 * transport.
 */
package com.norverio.smart_socket.timing_setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetSmartSocketScheduleResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.smart_socket.data.SmartSocketCmdBean;
import com.norverio.smart_socket.data.SmartSocketCmdParam;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TimingSettingViewModel extends BaseStorageViewModel {
    /**
     * Device serial sent with network reads and writes; the activity sets it from its intent
     * before loading.
     */
    public String deviceSn;
    /**
     * The single model that every LiveData update publishes. Observers receive this same object
     * each time, with its lists changed in place.
     */
    private final TimingSettingModel timingSettingModel = new TimingSettingModel();
    private final MutableLiveData<TimingSettingModel> _timingSettingModel = new MutableLiveData<>();
    public LiveData<TimingSettingModel> timingSettingModelLiveData = _timingSettingModel;

    @Override
    protected void getDataFromBluetooth() {
        // Publishes the current lists first, so the screen shows what is already held before the
        // device answers.
        _timingSettingModel.setValue(timingSettingModel);
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // Asks the device for the timingSetting function; the reply is matched on that same key
        // below.
        sendDataBeans.add(SmartSocketCmdParam.read("timingSetting"));
        CmdSendManager.getInstance().read(sendDataBeans, new CmdSendManager.ICmdCallback<SmartSocketCmdBean>() {
            @Override
            public void onReceive(SendDataBean sendBean, SmartSocketCmdBean data) {
                super.onReceive(sendBean, data);
                CmdUtils.catchException(() -> {
                    if ("timingSetting".equals(sendBean.funKey)) {
                        // A reply without timing data leaves both lists as they were, but the
                        // model is still republished.
                        if (data.getTimingSetting() != null) {
                            timingSettingModel.onList.clear();
                            timingSettingModel.offList.clear();
                            for (SmartSocketCmdBean.TimingSettingBean timingSettingBean : data.getTimingSetting()) {
                                TimingBean timingBean = new TimingBean();
                                timingBean.enable = timingSettingBean.isEnable();
                                timingBean.week = timingSettingBean.getWeekValue();
                                timingBean.hour = timingSettingBean.getHour();
                                timingBean.min = timingSettingBean.getMin();
                                // The open flag decides the list: open plans go to the on list and
                                // all others to the off list.
                                if (timingSettingBean.isOpen()) {
                                    timingSettingModel.onList.add(timingBean);
                                } else {
                                    timingSettingModel.offList.add(timingBean);
                                }
                            }
                        }
                        _timingSettingModel.setValue(timingSettingModel);
                    }
                }, () -> {

                });
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        NetManager.getInstance()
                .getSmartSocketSchedule(deviceSn)
                .startSub(new XYObserver<GetSmartSocketScheduleResponse>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetSmartSocketScheduleResponse getSmartSocketScheduleResponse) {
                        // Both lists are cleared and rebuilt, so each successful load discards
                        // unsaved local edits.
                        timingSettingModel.onList.clear();
                        timingSettingModel.offList.clear();
                        for (GetSmartSocketScheduleResponse.ScheduleBean scheduleBean : getSmartSocketScheduleResponse.getSchedule()) {
                            TimingBean timingBean = new TimingBean();
                            timingBean.enable = scheduleBean.isEnable();
                            timingBean.week = scheduleBean.getWeekValue();
                            timingBean.hour = scheduleBean.getHour();
                            timingBean.min = scheduleBean.getMin();
                            if (scheduleBean.isOpen()) {
                                timingSettingModel.onList.add(timingBean);
                            } else {
                                timingSettingModel.offList.add(timingBean);
                            }
                        }
                        _timingSettingModel.setValue(timingSettingModel);
                    }
                });
    }

    public static final class TimingSettingModel {
        /**
         * Per-list limit enforced only by addPlan; loaded lists are not checked against it.
         */
        public static final int TIMING_MAX_COUNT = 5;
        /**
         * True while the on tab is shown; addPlan and deletePlan act on the list this flag
         * selects.
         */
        public boolean isOnList = true;
        public List<TimingBean> onList = new ArrayList<>();
        public List<TimingBean> offList = new ArrayList<>();
    }

    public static final class TimingBean {
        public boolean enable;
        /**
         * Weekday mask. 127 (bits 0 to 6 all set) means every day and 0 means once; any other
         * value is built by setWeek ORing in the values of the single-day entries from
         * getWeekList.
         */
        public int week;
        public int hour;
        public int min;

        public String getTimeString() {
            return Utils.getNumString(hour) + ":" + Utils.getNumString(min);
        }

        /**
         * Gives the same text as getTimeString; this is the value saveData sends as the plan time.
         */
        public String getTimeValue() {
            return Utils.getNumString(hour) + ":" + Utils.getNumString(min);
        }

        /**
         * 0 (once) clears all days. When the plan is every day, tapping another entry replaces 127
         * with that entry's value. Otherwise the value's bits are toggled: with week 5, tapping 4
         * gives 1 and tapping 2 gives 7, and tapping 127 gives 5 | 127 = 127.
         */
        public void setWeek(int value) {
            if (value == 0) {
                week = 0;
                return;
            }
            if (isEveryDay()) {
                week = value;
                return;
            }
            if (isSelect(value)) {
                week = week & (~value);
            } else {
                week = week | value;
            }
        }

        /**
         * While every day is set, only the 127 entry counts as selected, so the single days show
         * unselected. 0 is selected only for an empty week. Otherwise every bit of value must be
         * set: with week 5, isSelect(4) is true and isSelect(6) is false.
         */
        public boolean isSelect(int value) {
            if (isEveryDay()) {
                return 127 == value;
            }
            if (value == 0) {
                return week == 0;
            }
            return (week & value) == value;
        }

        public boolean isEveryDay() {
            return 127 == this.week;
        }

        /**
         * Builds nine entries: every day first, then seven single days from Utils.setBitOne, then
         * once with value 0, which the activity's grid gives a full row. Labels come from the top
         * activity, so one must exist when this runs, and a new list is built on each call.
         */
        public static List<ValueBean> getWeekList() {
            List<ValueBean> list = new ArrayList<>();
            list.add(new ValueBean(String.valueOf(127), ActivityUtils.getTopActivity().getString(R.string.local_every_day)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 0)), ActivityUtils.getTopActivity().getString(R.string.local_monday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 1)), ActivityUtils.getTopActivity().getString(R.string.local_tuesday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 2)), ActivityUtils.getTopActivity().getString(R.string.local_wednesday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 3)), ActivityUtils.getTopActivity().getString(R.string.local_thursday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 4)), ActivityUtils.getTopActivity().getString(R.string.local_friday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 5)), ActivityUtils.getTopActivity().getString(R.string.local_saturday)));
            list.add(new ValueBean(String.valueOf(Utils.setBitOne(0, 6)), ActivityUtils.getTopActivity().getString(R.string.local_sunday)));
            list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.common_only_once)));
            return list;
        }
    }

    /**
     * Sends the packets through CmdSendManager with a callback that overrides none of its methods.
     */
    private static void writeSmartSocketData(List<SendDataBean> sendDataBeans) {
        CmdSendManager.getInstance().write(sendDataBeans, new CmdSendManager.ICmdCallback() {
        });
    }

    /**
     * Builds one send list, on plans first and then off plans, each tagged with its open flag. A
     * repeated time within the on list or within the off list blocks the save with a toast. A
     * repeat only between an on plan and an off plan asks for confirmation first. With no repeats,
     * the data is sent at once.
     */
    public void saveData() {
        if (isConnectByBluetooth()) {
            List<SmartSocketCmdBean.TimingSettingBean> sendList = new ArrayList<>();
            List<TimingBean> timingList = new ArrayList<>();
            for (TimingBean timingBean : timingSettingModel.onList) {
                SmartSocketCmdBean.TimingSettingBean settingBean = new SmartSocketCmdBean.TimingSettingBean();
                settingBean.setOpen(true);
                settingBean.setEnable(timingBean.enable);
                settingBean.setTime(timingBean.getTimeValue());
                settingBean.setWeekValue(timingBean.week);
                sendList.add(settingBean);
                timingList.add(timingBean);
            }
            for (TimingBean timingBean : timingSettingModel.offList) {
                SmartSocketCmdBean.TimingSettingBean settingBean = new SmartSocketCmdBean.TimingSettingBean();
                settingBean.setOpen(false);
                settingBean.setEnable(timingBean.enable);
                settingBean.setTime(timingBean.getTimeValue());
                settingBean.setWeekValue(timingBean.week);
                sendList.add(settingBean);
                timingList.add(timingBean);
            }
            SmartSocketCmdBean smartSocketCmdBean = new SmartSocketCmdBean();
            smartSocketCmdBean.setTimingSetting(sendList);
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            // The packet is built before the conflict checks but is sent only on two of the three
            // paths below.
            sendDataBeans.add(SmartSocketCmdParam.write("timingSetting", smartSocketCmdBean));
            if (hasTimeConflict(timingSettingModel.onList) || hasTimeConflict(timingSettingModel.offList)) {
                ToastUtils.show(R.string.common_have_already_set_timer_tip);
            } else {
                // timingList holds both lists, and repeats within one list were rejected above, so
                // a match here always pairs an on plan with an off plan.
                if (hasTimeConflict(timingList)) {
                    new TipDialog(ActivityUtils.getTopActivity())
                            .setContent(ActivityUtils.getTopActivity().getString(R.string.common_conflict_with_this_scheduled_task))
                            .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_confirm), v -> {
                                writeSmartSocketData(sendDataBeans);
                                return true;
                            })
                            .setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel), null)
                            .show();
                } else {
                    writeSmartSocketData(sendDataBeans);
                }
            }
            return;
        }
        // The network path mirrors the Bluetooth one, building ScheduleBean entries and applying
        // the same conflict rules.
        List<GetSmartSocketScheduleResponse.ScheduleBean> sendList = new ArrayList<>();
        List<TimingBean> timingList = new ArrayList<>();
        for (TimingBean timingBean : timingSettingModel.onList) {
            GetSmartSocketScheduleResponse.ScheduleBean settingBean = new GetSmartSocketScheduleResponse.ScheduleBean();
            settingBean.setOpen(true);
            settingBean.setEnable(timingBean.enable);
            settingBean.setTime(timingBean.getTimeValue());
            settingBean.setWeekValue(timingBean.week);
            sendList.add(settingBean);
            timingList.add(timingBean);
        }
        for (TimingBean timingBean : timingSettingModel.offList) {
            GetSmartSocketScheduleResponse.ScheduleBean settingBean = new GetSmartSocketScheduleResponse.ScheduleBean();
            settingBean.setOpen(false);
            settingBean.setEnable(timingBean.enable);
            settingBean.setTime(timingBean.getTimeValue());
            settingBean.setWeekValue(timingBean.week);
            sendList.add(settingBean);
            timingList.add(timingBean);
        }
        if (hasTimeConflict(timingSettingModel.onList) || hasTimeConflict(timingSettingModel.offList)) {
            ToastUtils.show(R.string.common_have_already_set_timer_tip);
        } else {
            if (hasTimeConflict(timingList)) {
                new TipDialog(ActivityUtils.getTopActivity())
                        .setContent(ActivityUtils.getTopActivity().getString(R.string.common_conflict_with_this_scheduled_task))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_confirm), v -> {
                            setSmartSocketSchedule(sendList);
                            return true;
                        })
                        .setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel), null)
                        .show();
            } else {
                setSmartSocketSchedule(sendList);
            }
        }
    }


    /**
     * Uploads the full schedule for deviceSn, showing the loading dialog during the request and a
     * success toast when it completes.
     */
    private void setSmartSocketSchedule(List<GetSmartSocketScheduleResponse.ScheduleBean> sendList) {
        NetManager.getInstance().setSmartSocketSchedule(deviceSn, sendList)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
    }

    /**
     * Compares each pair once (n*(n-1)/2 checks) and reports a conflict only when hour, minute and
     * week mask are all equal. A plan with mask 1 and one with mask 127, both at 8:00, do not
     * conflict because their masks differ. A null list or one with fewer than two entries never
     * conflicts.
     */
    public boolean hasTimeConflict(List<TimingBean> bookings) {
        if (bookings == null || bookings.size() < 2) {
            return false;
        }
        for (int i = 0; i < bookings.size(); i++) {
            TimingBean booking1 = bookings.get(i);
            for (int j = i + 1; j < bookings.size(); j++) {
                TimingBean booking2 = bookings.get(j);
                if (booking1.hour == booking2.hour && booking1.min == booking2.min && booking1.week == booking2.week) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addPlan() {
        if (timingSettingModel.isOnList) {
            // The limit is checked against the list currently shown: once it holds 5 plans, a
            // toast appears and nothing is added.
            if (timingSettingModel.onList.size() >= TimingSettingModel.TIMING_MAX_COUNT) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.common_plan_max_limit_tip, TimingSettingModel.TIMING_MAX_COUNT));
                return;
            }
            // New plans go to the top with default values: disabled, week 0 (once), hour 0 and
            // minute 0.
            timingSettingModel.onList.add(0, new TimingBean());
        } else {
            if (timingSettingModel.offList.size() >= TimingSettingModel.TIMING_MAX_COUNT) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.common_plan_max_limit_tip, TimingSettingModel.TIMING_MAX_COUNT));
                return;
            }
            timingSettingModel.offList.add(0, new TimingBean());
        }
        _timingSettingModel.setValue(timingSettingModel);
    }

    /**
     * position must be a valid index in the shown list; it comes from the adapter, which displays
     * that same list.
     */
    public void deletePlan(int position) {
        if (timingSettingModel.isOnList) {
            timingSettingModel.onList.remove(position);
        } else {
            timingSettingModel.offList.remove(position);
        }
        _timingSettingModel.setValue(timingSettingModel);
    }

    /**
     * Only switches which list is shown; both lists keep their edits.
     */
    public void changeList(boolean isOnList) {
        timingSettingModel.isOnList = isOnList;
        _timingSettingModel.setValue(timingSettingModel);
    }
}
