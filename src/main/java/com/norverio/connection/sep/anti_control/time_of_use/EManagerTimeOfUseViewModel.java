/*
 * Loads, validates and saves the time-of-use export limit for the EMS, sending each request either
 * through the cloud API or through local device commands depending on dataModel.isFromNet. getInfo
 * fetches the anti-reflux time control and setAntiTimeControlData copies it into
 * EManagerTimeOfUseModel, converting dates from yyyyMMdd to yyyy-MM-dd. exCheckData checks each
 * entry, and saveInfo turns the entries back into TimeBeans in their original order. A loading
 * dialog wraps each request and is hidden in both success and error callbacks, and toasts report
 * failures.
 */
package com.norverio.connection.sep.anti_control.time_of_use;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.sep.anti_control.time_of_use.EManagerTimeOfUseModel.ExportLimitTimeBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerTimeOfUseViewModel extends BaseEmsViewModel<EManagerTimeOfUseModel> {


    @Override
    public void getInfo(Context context) {
        super.getInfo(context);
        // Cloud path: an error_code of "0" with data counts as success. Any other reply only
        // toasts its message when one is present.
        if (dataModel.isFromNet) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getAntiTimeConfig(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            setAntiTimeControlData(response.getData().getAntiTimeControl());
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // Local path: the device callback hands over the parsed bean directly, and the second
            // callback covers failure.
            EmsCmdManager.getAntiRefluxConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                setAntiTimeControlData(bean.getAntiTimeControl());
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });

        }
    }

    /**
     * Also reached with a null bean, in which case only refreshData runs and the model keeps its
     * current values.
     */
    private void setAntiTimeControlData(EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean bean) {
        if (bean != null) {
            dataModel.timeOfUseExportLimitEnable.setEnable(bean.isEnable());
            // Set before any entry is created, because createExportLimitTimeBean copies these
            // bounds into each new entry's power limit.
            dataModel.powerMax = String.valueOf(bean.getAntiMax());
            dataModel.powerMin = "0";
            if (bean.getTime() != null) {
                // The list is only replaced when the reply carries a time list. A null list leaves
                // existing entries as they are.
                dataModel.exportLimitTimeBeanList.clear();
                for (EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean.TimeBean timeBean : bean.getTime()) {
                    ExportLimitTimeBean exportLimitTimeBean = dataModel.createExportLimitTimeBean();
                    // The received mask is taken as is, so position 0 and the weekday bits keep
                    // the device's meaning.
                    exportLimitTimeBean.date = timeBean.getDate();
                    exportLimitTimeBean.ctrlValue.setValue(String.valueOf(timeBean.getAntiVal()));

                    // Incoming dates are yyyyMMdd, while the model and getStartTimeSec expect
                    // yyyy-MM-dd.
                    if (!TextUtils.isEmpty(timeBean.getDateTime())) {
                        Date datetime = TimeUtils.string2Date(timeBean.getDateTime(), "yyyyMMdd");
                        exportLimitTimeBean.dateTime = TimeUtils.date2String(datetime, "yyyy-MM-dd");
                    }

                    exportLimitTimeBean.startTime.setValue(timeBean.getStartTime());
                    exportLimitTimeBean.endTime.setValue(timeBean.getEndTime());
                    // Inserting at index 0 reverses the received order. saveInfo iterates
                    // backwards to undo this.
                    dataModel.exportLimitTimeBeanList.add(0, exportLimitTimeBean);
                }
            }
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        super.saveInfo(context);
        EmsAntiRefluxConfigBean.AntiConfigBean antiConfig = new EmsAntiRefluxConfigBean.AntiConfigBean();
        EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean antiTimeControl = new EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean();
        antiConfig.setAntiTimeControl(antiTimeControl);
        antiTimeControl.setEnable(dataModel.timeOfUseExportLimitEnable.isEnable());
        // When the switch is off, only the disabled flag is sent and no time list is attached.
        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {
            List<EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean.TimeBean> timeList = new ArrayList<>();
            // Walks from the last index down to 0 so the device receives entries in the order it
            // originally sent them.
            for (int i = dataModel.exportLimitTimeBeanList.size() - 1; i >= 0; i--) {
                ExportLimitTimeBean exportLimitTimeBean = dataModel.exportLimitTimeBeanList.get(i);
                EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean.TimeBean timeBean = new EmsAntiRefluxConfigBean.AntiConfigBean.AntiTimeControlBean.TimeBean();
                timeBean.setStartTime(exportLimitTimeBean.getSetStartTime());
                timeBean.setEndTime(exportLimitTimeBean.getSetEndTime());
                // One-time entries get their weekday bit recomputed from dateTime here. Repeat
                // masks pass through unchanged.
                timeBean.setDate(exportLimitTimeBean.setDayOfWeek(exportLimitTimeBean.date, exportLimitTimeBean.dateTime));
                if (exportLimitTimeBean.isOnlyOnce()) {
                    Date datetime = TimeUtils.string2Date(exportLimitTimeBean.dateTime, "yyyy-MM-dd");
                    timeBean.setDateTime(TimeUtils.date2String(datetime, "yyyyMMdd"));
                } else {
                    // Repeat entries have no chosen date, so today's date (a zero offset from now)
                    // in yyyyMMdd is sent in its place.
                    timeBean.setDateTime(TimeUtils.getStringByNow(0L, TimeUtils.getSafeDateFormat("yyyyMMdd"), 24 * 60 * 60 * 1000));
                }
                // Parsed as an int here, whereas exCheckData only checks the value as a double.
                timeBean.setAntiVal(Integer.parseInt(exportLimitTimeBean.ctrlValue.getValue()));
                timeList.add(timeBean);
            }
            antiTimeControl.setTime(timeList);
        }

        // The cloud call takes only the time control part, while the local command gets the whole
        // AntiConfigBean wrapping it.
        if (dataModel.isFromNet) {
            EmsNetUtils.setAntiTimeConfig(EmsDataManager.getInstance().getCloudEmsSn(), antiTimeControl)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setAntiConfig(context, antiConfig, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    @Override
    public boolean exCheckData() {
        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {
            if (dataModel.exportLimitTimeBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            }
            for (int index = 0; index < dataModel.exportLimitTimeBeanList.size(); index++) {
                ExportLimitTimeBean bean = dataModel.exportLimitTimeBeanList.get(index);
                // Numbers entries in saved order: with three entries, index 0 (the newest, shown
                // first) is reported as entry 3.
                int position = dataModel.exportLimitTimeBeanList.size() - index;
                if (TextUtils.isEmpty(ValueBean.getSelectValue(ExportLimitTimeBean.getRepeatTypeList(), bean.getRepeatType()).getName())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_repeat, position));
                    return false;
                }
                if (TextUtils.isEmpty(bean.getDateString())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_date, position));
                    return false;
                }
                // Compares hours, then minutes on equal hours, so 09:30–10:00 passes but
                // 10:00–10:00 and 10:30–10:00 fail. End times on the next day are not allowed.
                if (bean.getStartHour() > bean.getEndHour()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
                if (bean.getStartHour() == bean.getEndHour() && bean.getStartMin() >= bean.getEndMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
                if (bean.isOnlyOnce()) {
                    // Once end > start is known, this in effect rejects any one-time entry whose
                    // start has already passed in curTimeZoneId.
                    if (bean.getCurTimeSec() > bean.getStartTimeSec() || bean.getCurTimeSec() > bean.getEndTimeSec()) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_time_later_than_today, position));
                        return false;
                    }
                }
                if (TextUtils.isEmpty(bean.ctrlValue.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_set_power, position));
                    return false;
                }
                // Bounds come from the entry's powerMin and powerMax strings. With max "5000", a
                // value of "6000" is rejected.
                if (Double.parseDouble(bean.ctrlValue.getValue()) > Double.parseDouble(bean.ctrlValue.getMax())
                        || Double.parseDouble(bean.ctrlValue.getValue()) < Double.parseDouble(bean.ctrlValue.getMin())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_power_limit, position));
                    return false;
                }
            }
        }
        return super.exCheckData();
    }

    /**
     * New entries start as one-time, with no date or days, and are put at the top of the list, so
     * the list never grows past TIME_COUNT_MAX.
     */
    public void addTime() {
        if (dataModel.exportLimitTimeBeanList.size() >= EManagerTimeOfUseModel.TIME_COUNT_MAX) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_max_count_tip, EManagerTimeOfUseModel.TIME_COUNT_MAX));
            return;
        }
        EManagerTimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.createExportLimitTimeBean();
        exportLimitTimeBean.setRepeatType(EManagerTimeOfUseModel.ExportLimitTimeBean.EXECUTE_TYPE_ONLY_ONCE);
        dataModel.exportLimitTimeBeanList.add(0, exportLimitTimeBean);
        refreshData();
    }

    /**
     * index is a position in the displayed list, where 0 is the newest entry.
     */
    public void removeTime(int index) {
        dataModel.exportLimitTimeBeanList.remove(index);
        refreshData();
    }


}
