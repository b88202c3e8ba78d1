/*
 * Loads, edits, validates and saves the dry-contact load settings, from the cloud when a cloud EMS
 * serial number is set and otherwise over local EMS commands. Both paths fill
 * dataModel.dryContactSettingBean, which the edit methods change in place and saveInfo writes
 * back. The cloud path takes the settings bean as it comes, while the local path chains three
 * steps: getParamConfig, then getLoadConfig, then setData. setData maps the device's Load1 contact
 * and schedule records into that bean, and saveInfo maps it back in the same shape. Each mutator
 * ends with refreshData so observers see the change.
 */
package com.norverio.connection.sep.dry_contact.load2;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.net.response.GridControlBean;
import com.norverio.connection.net.response.PvControlBean;
import com.norverio.connection.net.response.SocControlBean;
import com.norverio.connection.sep.dry_contact.DryContactAddTaskActivity;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The loaded settings live in the shared dataModel, which every public method below reads or
 * changes in place.
 */
public class EManagerDryContactLoad2SettingViewModel extends BaseEmsViewModel<EManagerDryContactLoad2SettingModel> {

    /**
     * Upper bound on schedule entries; isOverMaxCount reports full once the list reaches this
     * size.
     */
    public static final int SCHEDULE_COUNT = 12;

    /**
     * The cloud serial decides the data source for both getData and saveInfo: a null or empty
     * serial means local device commands.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Stores the device type that saveInfo sends as devType on both paths, then pushes the model
     * to observers.
     */
    public void setDevTpe(String type) {
        dataModel.devType = type;
        refreshData();
    }

    /**
     * Replaces dataModel.dryContactSettingBean from the chosen source; on any failure the current
     * bean stays and only a toast appears.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            //网络获取
            loadingDialogState.showLoadingDialog();
            // The request runs on the IO scheduler and its result comes back on the main thread,
            // where the model and dialog can be touched.
            EmsNetUtils.getDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs both error code "0" and a non-null body; any other reply
                        // shows the server's message if it has one and keeps the old bean.
                        if (!"0".equals(response.getError_code()) || response.getData() == null) {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                            return;
                        }
                        // On the cloud path the server's bean is used whole, and the model is
                        // published through _dataModel directly rather than refreshData.
                        dataModel.dryContactSettingBean = response.getData();
                        _dataModel.setValue(dataModel);
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            //本地获取
            loadingDialogState.showLoadingDialog();
            // On success the loading dialog is not hidden here; it stays up until getLoadConfig
            // finishes, so both reads show as one load.
            EmsCmdManager.getParamConfig(context, paramBean -> {
                // The bean starts fresh, with an empty list so setData and the edit methods can
                // add to it without null checks, and edit mode is reset.
                dataModel.dryContactSettingBean = new DryContactSettingBean();
                dataModel.dryContactSettingBean.setScheduleList(new ArrayList<>());
                dataModel.isEditSchedule = false;
                // Without a safety type none of the DRM, RCR or anti flags are copied and they
                // keep the new bean's defaults.
                if (paramBean.getSafetyType() != null) {
                    String safetyType = paramBean.getSafetyType().getHexType();
                    // DRM and RCR are copied only when the safety type supports that setting and
                    // the device sent the section; anti control needs only the section.
                    if (EmsDataManager.getInstance().isEmanagerWithDrmSetting(safetyType) && paramBean.getDRM() != null) {
                        dataModel.dryContactSettingBean.setHadDrmEnable(paramBean.getDRM().isEnable());
                    }
                    if (EmsDataManager.getInstance().isEmanagerWithRcrSetting(safetyType) && paramBean.getRCR() != null) {
                        dataModel.dryContactSettingBean.setHadRcrEnable(paramBean.getRCR().isEnable());
                    }
                    if (paramBean.getAntiControl() != null) {
                        dataModel.dryContactSettingBean.setHadAntiEnable(paramBean.getAntiControl().isEnable());
                    }
                }
                // The load config is read only after the param config has succeeded, so a param
                // failure skips it entirely.
                getLoadConfig(context);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Second step of the local read; it hides the dialog started in getData on both success and
     * failure.
     */
    private void getLoadConfig(Context context) {
        EmsCmdManager.getLoadConfig(context, emsConfigBean -> {
            loadingDialogState.hideLoadingDialog();
            // The callback's argument is not used; setData reads the config that EmsDataManager
            // holds.
            setData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    /**
     * Copies the Load1 contact control and schedule from the cached EMS config into the bean built
     * in getData, then refreshes even when nothing was found.
     */
    private void setData() {
        // A null config or a missing Load1 section leaves the bean with only the safety flags set
        // earlier.
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null) {
            if (emsConfigBean.getLoadManager() != null && emsConfigBean.getLoadManager().getLoad1() != null) {
                if (emsConfigBean.getLoadManager().getLoad1().getContactCtrl() != null) {
                    dataModel.dryContactSettingBean.setKeepOff(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getKeepOff());
                    dataModel.dryContactSettingBean.setKeepOn(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getKeepOn());
                    dataModel.dryContactSettingBean.setPort(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getPort());
                    dataModel.dryContactSettingBean.setEnable(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().isEnable());
                    // The device's rate power is turned into a string here, and saveInfo parses it
                    // back with Long.parseLong.
                    dataModel.dryContactSettingBean.setRatePower(String.valueOf(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getRatePower()));
                    dataModel.dryContactSettingBean.setMode(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getMode());
                }
                // The manual setting (hand) is copied whenever a schedule exists, even if it has
                // no time entries.
                if (emsConfigBean.getLoadManager().getLoad1().getSchedule() != null) {
                    dataModel.dryContactSettingBean.setHand(emsConfigBean.getLoadManager().getLoad1().getSchedule().getHand());
                    // When the device has no time entries, the empty list created in getData stays
                    // as it is.
                    if (emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime() != null && !emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime().isEmpty()) {
                        dataModel.dryContactSettingBean.getScheduleList().clear();
                        for (EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean : emsConfigBean.getLoadManager().getLoad1().getSchedule().getTime()) {
                            // Each device time entry becomes a TYPE_TASK row with the same enable
                            // flag, weekday bits, mode and HH:mm times.
                            DryContactScheduleBean newInput = new DryContactScheduleBean(DryContactScheduleBean.TYPE_TASK, timeBean.isEnable(), timeBean.getDate(), timeBean.getMode(), timeBean.getStartTime(), timeBean.getEndTime());
                            if (timeBean.getPvControl() != null) {
                                PvControlBean pvControlBean = new PvControlBean();
                                pvControlBean.setOperate(timeBean.getPvControl().getOperate());
                                pvControlBean.setKeep(timeBean.getPvControl().getKeep());
                                // Power values become strings for the edit screens; saveInfo turns
                                // them back with Integer.parseInt, so they must stay whole decimal
                                // numbers.
                                pvControlBean.setPower(String.valueOf(timeBean.getPvControl().getPower()));
                                pvControlBean.setEnable(timeBean.getPvControl().isEnable());
                                newInput.setPvControl(pvControlBean);
                            }
                            if (timeBean.getGridControl() != null) {
                                GridControlBean gridControlBean = new GridControlBean();
                                gridControlBean.setOperate(timeBean.getGridControl().getOperate());
                                gridControlBean.setKeep(timeBean.getGridControl().getKeep());
                                gridControlBean.setPower(String.valueOf(timeBean.getGridControl().getPower()));
                                gridControlBean.setEnable(timeBean.getGridControl().isEnable());
                                newInput.setGridControl(gridControlBean);
                            }
                            if (timeBean.getSocControl() != null) {
                                SocControlBean socControlBean = new SocControlBean();
                                socControlBean.setOperate(timeBean.getSocControl().getOperate());
                                socControlBean.setValue(timeBean.getSocControl().getValue());
                                socControlBean.setEnable(timeBean.getSocControl().isEnable());
                                newInput.setSocControl(socControlBean);
                            }
                            dataModel.dryContactSettingBean.getScheduleList().add(newInput);
                        }
                    }
                }
            }
        }
        // Publishes the model even when the config was null, so the screen still shows the flags
        // set from the param config.
        refreshData();
    }

    /**
     * Extra check before saving: only when the contact is enabled and in auto mode, any two
     * enabled schedules that share a weekday must not overlap in time.
     */
    @Override
    public boolean exCheckData() {
        //启用定时
        if (dataModel.dryContactSettingBean.isEnable()) {
            //自动模式
            if (dataModel.isAutoMode()) {
                //数据不为null
                if (dataModel.dryContactSettingBean.getScheduleList() != null && !dataModel.dryContactSettingBean.getScheduleList().isEmpty()) {
                    // Only hours and minutes are parsed, so all times fall on the same base day
                    // and compare as times of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    List<DryContactScheduleBean> list = dataModel.dryContactSettingBean.getScheduleList();
                    // Every ordered pair is checked, so each pair is compared twice, once from
                    // each side; the check stops at the first conflict.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (i == j) {
                                continue;
                            }
                            DryContactScheduleBean mInput = list.get(i);
                            DryContactScheduleBean otherInput = list.get(j);
                            // Disabled entries are skipped, so two disabled or half-disabled
                            // entries may overlap freely.
                            if (mInput.isEnable() && otherInput.isEnable()) {
                                // Only bits 1 to 7 are compared, so bit 0, which
                                // changeScheduleEnable sets for once entries, never counts as a
                                // shared day.
                                for (int k = 1; k <= 7; k++) {
                                    if (Utils.isBitOne(mInput.getDate(), k) && Utils.isBitOne(otherInput.getDate(), k)) {
                                        // A conflict shows its toast inside checkTime and blocks
                                        // the save, and super.exCheckData is then never called.
                                        if (!checkTime(mInput, otherInput, sdf)) {
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.exCheckData();
    }

    /**
     * Returns false and shows a toast when the two ranges conflict; the same offset is added to
     * all four times, so their order is unchanged.
     */
    private boolean checkTime(DryContactScheduleBean mInput, DryContactScheduleBean otherInput, DateFormat sdf) {
        // times are parsed and shifted by one minute (span 1, unit 60000 ms)
        Date mStartDate = TimeUtils.getDate(mInput.getStartTime(), sdf, 1L, 60000);
        Date mEndDate = TimeUtils.getDate(mInput.getEndTime(), sdf, 1L, 60000);
        Date startDate = TimeUtils.getDate(otherInput.getStartTime(), sdf, 1L, 60000);
        Date endDate = TimeUtils.getDate(otherInput.getEndTime(), sdf, 1L, 60000);
        // Besides what isOverlapping reports, ranges that only touch also conflict: 08:00 to 10:00
        // against 10:00 to 12:00 fails because one end equals the other's start.
        if (Utils.isOverlapping(mStartDate, mEndDate, startDate, endDate) || (mStartDate.getTime() == endDate.getTime() || startDate.getTime() == mEndDate.getTime())) {
            ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
            return false;
        }
        return true;
    }

    /**
     * Writes the edited settings back to the same source that getData uses, showing a toast for
     * success or failure.
     */
    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            //网络
            Map<String, Object> map = new HashMap<>();
            map.put("devType", dataModel.devType);
            // The cloud flag is taken from dataModel.dryContactEnable and sent as 1 or 0, while
            // the local path uses dryContactSettingBean.isEnable.
            map.put("enable", dataModel.dryContactEnable.isEnable() ? 1 : 0);
            map.put("keepOff", dataModel.dryContactSettingBean.getKeepOff());
            map.put("keepOn", dataModel.dryContactSettingBean.getKeepOn());
            map.put("port", dataModel.dryContactSettingBean.getPort());
            map.put("ratePower", dataModel.dryContactSettingBean.getRatePower());
            map.put("mode", dataModel.dryContactSettingBean.getMode());
            if (dataModel.isAutoMode()) {
                // The schedule list is sent as one JSON string inside the map, not as a nested
                // object; it is included only in auto mode.
                map.put("scheduleList", EmsCmdManager.GSON.toJson(dataModel.dryContactSettingBean.getScheduleList()));
            }
            // The hand setting is likewise JSON-encoded and is sent only in manual mode.
            if (dataModel.isManualMode()) {
                map.put("hand", EmsCmdManager.GSON.toJson(dataModel.dryContactSettingBean.getHand()));
            }
            EmsNetUtils.saveDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn(), map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Error code "0" means saved; any other code shows the server message if
                        // present, with no generic fallback.
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                            return;
                        }
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            //本地
            EmsLoadBean emsLoadBean = new EmsLoadBean();
            EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
            emsLoadBean.setLoad1(load1Bean);
            EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = new EmsLoadBean.Load1Bean.ContactCtrlBean();
            contactCtrlBean.setPort(dataModel.dryContactSettingBean.getPort());
            contactCtrlBean.setKeepOn(dataModel.dryContactSettingBean.getKeepOn());
            contactCtrlBean.setKeepOff(dataModel.dryContactSettingBean.getKeepOff());
            contactCtrlBean.setEnable(dataModel.dryContactSettingBean.isEnable());
            // Throws NumberFormatException when ratePower is empty or not a whole decimal number,
            // and the save then stops before any command is sent.
            contactCtrlBean.setRatePower(Long.parseLong(dataModel.dryContactSettingBean.getRatePower()));
            contactCtrlBean.setMode(dataModel.dryContactSettingBean.getMode());
            contactCtrlBean.setDevType(dataModel.devType);
            load1Bean.setContactCtrl(contactCtrlBean);
            // The list is attached to the schedule first and filled in the loop below, one
            // TimeBean per schedule row in the same order.
            if (dataModel.isAutoMode()) {
                List<EmsLoadBean.Load1Bean.ScheduleBean.TimeBean> timeBeans = new ArrayList<>();
                load1Bean.setSchedule(new EmsLoadBean.Load1Bean.ScheduleBean(timeBeans));
                for (DryContactScheduleBean scheduleItem : dataModel.dryContactSettingBean.getScheduleList()) {
                    EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean();
                    timeBean.setStartTime(scheduleItem.getStartTime());
                    timeBean.setEndTime(scheduleItem.getEndTime());
                    timeBean.setDate(scheduleItem.getDate());
                    timeBean.setMode(scheduleItem.getMode());
                    timeBean.setEnable(scheduleItem.isEnable());
                    if (scheduleItem.getPvControl() != null) {
                        EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.PvControlBean pvControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.PvControlBean();
                        pvControlBean.setEnable(scheduleItem.getPvControl().isEnable());
                        // The power string must parse as an int; for example "1500" becomes 1500,
                        // while "1.5" throws.
                        pvControlBean.setPower(Integer.parseInt(scheduleItem.getPvControl().getPower()));
                        pvControlBean.setKeep(scheduleItem.getPvControl().getKeep());
                        pvControlBean.setOperate(scheduleItem.getPvControl().getOperate());
                        timeBean.setPvControl(pvControlBean);
                    }
                    if (scheduleItem.getGridControl() != null) {
                        EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.GridControlBean gridControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.GridControlBean();
                        gridControlBean.setEnable(scheduleItem.getGridControl().isEnable());
                        gridControlBean.setPower(Integer.parseInt(scheduleItem.getGridControl().getPower()));
                        gridControlBean.setKeep(scheduleItem.getGridControl().getKeep());
                        gridControlBean.setOperate(scheduleItem.getGridControl().getOperate());
                        timeBean.setGridControl(gridControlBean);
                    }
                    if (scheduleItem.getSocControl() != null) {
                        EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.SocControlBean socControlBean = new EmsLoadBean.Load1Bean.ScheduleBean.TimeBean.SocControlBean();
                        socControlBean.setEnable(scheduleItem.getSocControl().isEnable());
                        socControlBean.setValue(scheduleItem.getSocControl().getValue());
                        socControlBean.setOperate(scheduleItem.getSocControl().getOperate());
                        timeBean.setSocControl(socControlBean);
                    }
                    timeBeans.add(timeBean);
                }
            }
            // Manual mode builds its schedule from the hand value through a different ScheduleBean
            // constructor.
            if (dataModel.isManualMode()) {
                load1Bean.setSchedule(new EmsLoadBean.Load1Bean.ScheduleBean(dataModel.dryContactSettingBean.getHand()));
            }
            // The dialog is shown only after the bean is built, so a parse failure above never
            // leaves it showing.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setLoadConfig(context, new EmsConfigBean(emsLoadBean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Flips edit mode and copies the new state onto every row, so the list and its items always
     * agree.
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

    /**
     * Replaces the whole settings bean, for example with one returned from a task editor, and
     * pushes it to observers.
     */
    public void setDryContactSetting(DryContactSettingBean dryContactSettingBean) {
        dataModel.dryContactSettingBean = dryContactSettingBean;
        refreshData();
    }

    /**
     * An index outside the list, or a null list, is ignored without refreshing.
     */
    public void removeSchedule(int position) {
        if (dataModel.dryContactSettingBean.getScheduleList() != null
                && position >= 0 && position < dataModel.dryContactSettingBean.getScheduleList().size()) {
            dataModel.dryContactSettingBean.getScheduleList().remove(position);
            refreshData();
        }
    }

    /**
     * Flips the enable flag of one row; an index out of range is ignored.
     */
    public void changeScheduleEnable(int position) {
        if (dataModel.dryContactSettingBean.getScheduleList() != null
                && position >= 0 && position < dataModel.dryContactSettingBean.getScheduleList().size()) {
            DryContactScheduleBean bean = dataModel.dryContactSettingBean.getScheduleList().get(position);
            bean.setEnable(!bean.isEnable());
            // When a once entry is turned on, its date is rebuilt from zero: bit 0 plus the bit
            // getRepeatDay returns for its end time, replacing any earlier day bits.
            if (bean.isEnable() && bean.isOnce()) {
                bean.setDate(Utils.setBitOne(Utils.setBitOne(0, 0), DryContactAddTaskActivity.getRepeatDay(bean.getEndTime())));
            }
            refreshData();
        }
    }

    /**
     * True once the list holds SCHEDULE_COUNT rows, for example 12 of 12; a null list counts as
     * not full.
     */
    public boolean isOverMaxCount() {
        return dataModel.dryContactSettingBean.getScheduleList() != null
                && dataModel.dryContactSettingBean.getScheduleList().size() >= SCHEDULE_COUNT;
    }
}
