/*
 * Loads and saves the dry contact settings held in dataModel.dryContactSettingBean. When a cloud
 * EMS serial is set, getData and saveInfo go through EmsNetUtils. Otherwise getData reads the
 * parameter config and then the load config over the device link, and saveInfo writes a load
 * config that carries only load 1. The remaining methods change the schedule list in place and
 * call refreshData so the view redraws. Every change stays local until saveInfo runs.
 */
package com.norverio.connection.sep.dry_contact;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dry contact (DO) control of the eManager: the switch, the port, the on/off hold times and the
 * timed tasks, read and saved through the cloud when a cloud EMS is open, else through the load
 * configuration of the device (load 1).
 */
public class EManagerDryContactSettingViewModel extends BaseEmsViewModel<EManagerDryContactSettingModel> {
    /**
     * Most tasks allowed; isOverMaxCount compares the list size against it.
     */
    public static final int SCHEDULE_COUNT = 12;

    /**
     * A non-empty cloud EMS serial selects the cloud path in getData and saveInfo.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * The loading dialog is shown once here and hidden at each success or failure end of whichever
     * path runs.
     */
    public void getData(Context context) {
        loadingDialogState.showLoadingDialog();
        if (isFromNet()) {
            EmsNetUtils.getDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Error code "0" with data replaces the whole bean. Other replies show the
                        // server message only when one is present, and "0" without data changes
                        // nothing.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.dryContactSettingBean = response.getData();
                            refreshData();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        // Two reads in order: the parameter config gives the DRM, RCR and export-limit flags, then
        // the load config gives the contact settings and tasks. A failure in either shows a data
        // error and leaves the model as it was before that read.
        EmsCmdManager.getParamConfig(context, paramBean -> {
            DryContactSettingBean bean = new DryContactSettingBean();
            bean.setScheduleList(new ArrayList<>());
            // The DRM and RCR flags are copied only for safety types that EmsDataManager says have
            // those settings. Otherwise the bean keeps its defaults.
            if (paramBean.getSafetyType() != null) {
                String safetyType = paramBean.getSafetyType().getHexType();
                if (EmsDataManager.getInstance().isEmanagerWithDrmSetting(safetyType) && paramBean.getDRM() != null) {
                    bean.setHadDrmEnable(paramBean.getDRM().isEnable());
                }
                if (EmsDataManager.getInstance().isEmanagerWithRcrSetting(safetyType) && paramBean.getRCR() != null) {
                    bean.setHadRcrEnable(paramBean.getRCR().isEnable());
                }
            }
            if (paramBean.getAntiControl() != null) {
                bean.setHadAntiEnable(paramBean.getAntiControl().isEnable());
            }
            // The bean becomes the model before the load config arrives, and edit mode is switched
            // off. The cloud path does not reset edit mode.
            dataModel.dryContactSettingBean = bean;
            dataModel.isEditSchedule = false;
            EmsCmdManager.getLoadConfig(context, emsConfigBean -> {
                loadingDialogState.hideLoadingDialog();
                // setLoadData reads the configuration cached in EmsDataManager, not the callback's
                // argument.
                setLoadData(bean);
                refreshData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Copies load 1 of the cached load configuration into the bean.
     */
    private void setLoadData(DryContactSettingBean bean) {
        // With no load 1 the bean keeps its empty schedule list and default contact values.
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean == null || emsConfigBean.getLoadManager() == null || emsConfigBean.getLoadManager().getLoad1() == null) {
            return;
        }
        EmsLoadBean.Load1Bean load1 = emsConfigBean.getLoadManager().getLoad1();
        if (load1.getContactCtrl() != null) {
            bean.setEnable(load1.getContactCtrl().isEnable());
            bean.setPort(load1.getContactCtrl().getPort());
            bean.setKeepOn(load1.getContactCtrl().getKeepOn());
            bean.setKeepOff(load1.getContactCtrl().getKeepOff());
        }
        if (load1.getSchedule() != null && load1.getSchedule().getTime() != null) {
            // Each time entry becomes a task row, in device order, with its enable flag kept.
            for (EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean : load1.getSchedule().getTime()) {
                bean.getScheduleList().add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_TASK, timeBean.isEnable(),
                        timeBean.getDate(), timeBean.getMode(), timeBean.getStartTime(), timeBean.getEndTime()));
            }
        }
    }

    @Override
    public void saveInfo(Context context) {
        DryContactSettingBean bean = dataModel.dryContactSettingBean;
        // A null list is sent as empty, which clears every task on the target.
        List<DryContactScheduleBean> scheduleList = bean.getScheduleList() == null ? new ArrayList<>() : bean.getScheduleList();
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            // The cloud takes the switch as 1 or 0, and the task list as one JSON string inside
            // the form map.
            map.put("enable", bean.isEnable() ? 1 : 0);
            map.put("port", bean.getPort());
            map.put("keepOn", bean.getKeepOn());
            map.put("keepOff", bean.getKeepOff());
            map.put("scheduleList", EmsCmdManager.GSON.toJson(scheduleList));
            EmsNetUtils.saveDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn(), map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(loadingDialogState::showLoadingDialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }
        // The local write fills only load 1: the contact control and every task, with the
        // display-only fields dropped.
        EmsLoadBean emsLoadBean = new EmsLoadBean();
        EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
        emsLoadBean.setLoad1(load1Bean);
        EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = new EmsLoadBean.Load1Bean.ContactCtrlBean();
        contactCtrlBean.setEnable(bean.isEnable());
        contactCtrlBean.setPort(bean.getPort());
        contactCtrlBean.setKeepOn(bean.getKeepOn());
        contactCtrlBean.setKeepOff(bean.getKeepOff());
        load1Bean.setContactCtrl(contactCtrlBean);
        List<EmsLoadBean.Load1Bean.ScheduleBean.TimeBean> timeBeans = new ArrayList<>();
        for (DryContactScheduleBean scheduleItem : scheduleList) {
            EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean();
            timeBean.setStartTime(scheduleItem.getStartTime());
            timeBean.setEndTime(scheduleItem.getEndTime());
            timeBean.setDate(scheduleItem.getDate());
            timeBean.setMode(scheduleItem.getMode());
            timeBean.setEnable(scheduleItem.isEnable());
            timeBeans.add(timeBean);
        }
        load1Bean.setSchedule(new EmsLoadBean.Load1Bean.ScheduleBean(timeBeans));
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setLoadConfig(context, new EmsConfigBean(emsLoadBean), () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_set_success);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * Flips edit mode and copies it onto each task so every row shows the same state.
     */
    public void changeEditStatus() {
        dataModel.isEditSchedule = !dataModel.isEditSchedule;
        if (dataModel.dryContactSettingBean.getScheduleList() != null) {
            for (DryContactScheduleBean bean : dataModel.dryContactSettingBean.getScheduleList()) {
                bean.setEdit(dataModel.isEditSchedule);
            }
        }
        refreshData();
    }

    public void setDryContactSetting(DryContactSettingBean dryContactSettingBean) {
        dataModel.dryContactSettingBean = dryContactSettingBean;
        refreshData();
    }

    public void removeSchedule(int position) {
        List<DryContactScheduleBean> list = dataModel.dryContactSettingBean.getScheduleList();
        // Positions outside the list are ignored, with no redraw.
        if (list != null && position >= 0 && position < list.size()) {
            list.remove(position);
            refreshData();
        }
    }

    /**
     * Re-enabling a once-only task moves it to the day its end time comes next.
     */
    public void changeScheduleEnable(int position) {
        List<DryContactScheduleBean> list = dataModel.dryContactSettingBean.getScheduleList();
        if (list != null && position >= 0 && position < list.size()) {
            DryContactScheduleBean bean = list.get(position);
            bean.setEnable(!bean.isEnable());
            // Only enabling a once-only task rewrites its date, to bit 0 plus the next day its end
            // time comes. Disabling keeps the old date.
            if (bean.isEnable() && bean.isOnce()) {
                bean.setDate(Utils.setBitOne(Utils.setBitOne(0, 0), DryContactAddTaskActivity.getRepeatDay(bean.getEndTime())));
            }
            refreshData();
        }
    }

    /**
     * A null list counts as not full. Twelve or more tasks means full.
     */
    public boolean isOverMaxCount() {
        return dataModel.dryContactSettingBean.getScheduleList() != null
                && dataModel.dryContactSettingBean.getScheduleList().size() >= SCHEDULE_COUNT;
    }
}
